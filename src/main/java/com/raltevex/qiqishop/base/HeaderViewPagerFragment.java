package com.raltevex.qiqishop.base;

import com.lzy.widget.HeaderScrollHelper;

/**
 * ScrollableHelper 类似于ListView的使用方法，需要返回一个 ScrollableContainer，
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

}
