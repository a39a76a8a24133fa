/*
 * Pairs a SharedListInfo with a list of SharedInfo through getters and setters, and implements
 * Serializable. The setters store references without copying them.
 */
package com.raltevex.qiqishop.model.entity.user.shared;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SharedPro extends BaseBean implements Serializable {

    public SharedListInfo getListInfo() {
        return ListInfo;
    }

    private SharedListInfo ListInfo;

    private List<SharedInfo> List;

    /**
     * Assigns the field without this., because the parameter name differs from the field only in
     * case.
     */
    public void setListInfo(SharedListInfo listInfo) {
        ListInfo = listInfo;
    }

    public List<SharedInfo> getList() {
        return List;
    }

    public void setList(List<SharedInfo> list) {
        List = list;
    }

    public static class ListInfoBean {
    }

}
