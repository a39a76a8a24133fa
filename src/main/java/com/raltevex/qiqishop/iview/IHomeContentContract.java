/*
 * Groups an empty View, bound through BaseView to this Presenter, with an empty Presenter that
 * extends BasePresenter.
 */
package com.raltevex.qiqishop.iview;

import com.raltevex.qiqishop.base.BasePresenter;
import com.raltevex.qiqishop.base.BaseView;

//主页子界面
public interface IHomeContentContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter{

    }
}
