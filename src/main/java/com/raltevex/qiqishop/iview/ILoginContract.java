/*
 * Pairs an empty View, typed by BaseView to this Presenter, with an empty Presenter extending
 * BasePresenter.
 */
package com.raltevex.qiqishop.iview;

import com.raltevex.qiqishop.base.BasePresenter;
import com.raltevex.qiqishop.base.BaseView;

public interface ILoginContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter{
    }
}
