/*
 * Holds one entry with levelname, id, money, score and an is_select flag. money is a String while
 * score is an int, so only score can be compared numerically without parsing.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 会员等级
 */
public class LevelPro extends BaseBean {
    private String levelname;


    private int id;
    private String money;
    private int score;
    /**
     * Defaults to false. Its getter is named is_select(), matching the field name, not
     * getIs_select.
     */
    private boolean is_select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }
}
