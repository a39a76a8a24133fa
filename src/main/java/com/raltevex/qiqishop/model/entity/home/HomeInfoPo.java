/*
 * Response bean holding a list of HomeInfo in a field named List; the accessors spell the type as
 * java.util.List.
 */
package com.raltevex.qiqishop.model.entity.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeInfoPo extends BaseBean implements Serializable {

    private List<HomeInfo> List;

    public java.util.List<HomeInfo> getList() {
        return List;
    }

    public void setList(java.util.List<HomeInfo> list) {
        List = list;
    }
}
