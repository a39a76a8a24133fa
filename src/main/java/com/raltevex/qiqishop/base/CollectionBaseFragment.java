/*
 * Adds to BaseFragment the abstract setChoose, setDone and goneLayout hooks that every concrete
 * subclass must implement.
 */
package com.raltevex.qiqishop.base;

public abstract class CollectionBaseFragment extends BaseFragment {

    /**
     * 设置已选
     */
    public abstract void setChoose();

    /**
     * 设置完成
     */
    public abstract void setDone();

    /**
     * 关闭
     */
    public abstract void goneLayout();
}
