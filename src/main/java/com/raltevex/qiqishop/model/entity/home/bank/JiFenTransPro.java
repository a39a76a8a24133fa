/*
 * Holds a String msg and an int score. Unlike in JiFenPro, score here is an int, and it defaults
 * to 0 when never set.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 积分转让结果
 */
public class JiFenTransPro extends BaseBean {

    private String msg;
    private int score;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
