/*
 * Copies a list of BaseBean into a new list typed as T by casting each element.
 */
package com.raltevex.qiqishop.utils;

import com.common.library.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ObjectToInfoUtil<T> {
    public List<T> getList(List<BaseBean> list) {
        List<T> mlist = new ArrayList<>();
        for (BaseBean baseBean : list) {
            // The cast is unchecked because T is erased, so a wrong element type only throws
            // ClassCastException later, where a caller reads it as T.
            T articleInfo = (T) baseBean;
            mlist.add(articleInfo);
        }

        return mlist;
    }
}
