/*
 * Response bean carrying a single int Code, which stays 0 until setCode stores a value.
 */
package com.raltevex.qiqishop.model.entity.code;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class GetCodePo extends BaseBean implements Serializable {
    int Code;


    public int getCode() {
        return Code;
    }

    public void setCode(int mCode) {
        this.Code = mCode;
    }
}
