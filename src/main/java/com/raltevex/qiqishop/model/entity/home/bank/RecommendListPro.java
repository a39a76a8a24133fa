/*
 * Holds added_time, avatar, level and name, all as Strings with plain accessors. level is text
 * rather than a number, so ordering by it needs parsing. Every field is null until set.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

/**
 * 推荐记录
 */
public class RecommendListPro extends BaseBean {
    private String added_time;
    private String avatar;
    private String level;
    private String name;

    public String getAdded_time() {
        return added_time;
    }

    public void setAdded_time(String added_time) {
        this.added_time = added_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
