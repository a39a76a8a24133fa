/*
 * Carries a UserPro, a Hygg object and six scalar fields, each read and written through its own
 * getter and setter with no checks. hygg, hygg_id and hygg_url are stored separately, so nothing
 * keeps the id or url in step with the Hygg object, and callers must set each one they need.
 * list_score and list_score_text are independent in the same way.
 */
package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.user.UserPro;

public class PersonPro extends BaseBean {

    private UserPro user;
    private Hygg hygg;
    /**
     * Int fields like this read 0 until set, and the String fields read null.
     */
    private int is_cshop;
    private int fkjj;
    private int list_score;
    private String list_score_text;
    private int hygg_id;
    private String hygg_url;

    public String getList_score_text() {
        return list_score_text;
    }

    public void setList_score_text(String list_score_text) {
        this.list_score_text = list_score_text;
    }

    public int getList_score() {
        return list_score;
    }

    public void setList_score(int list_score) {
        this.list_score = list_score;
    }

    public int getFkjj() {
        return fkjj;
    }

    public void setFkjj(int fkjj) {
        this.fkjj = fkjj;
    }

    public int getIs_cshop() {
        return is_cshop;
    }

    public void setIs_cshop(int is_cshop) {
        this.is_cshop = is_cshop;
    }

    public Hygg getHygg() {
        return hygg;
    }

    public void setHygg(Hygg hygg) {
        this.hygg = hygg;
    }

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }



    public int getHygg_id() {
        return hygg_id;
    }

    public void setHygg_id(int hygg_id) {
        this.hygg_id = hygg_id;
    }

    public String getHygg_url() {
        return hygg_url;
    }

    public void setHygg_url(String hygg_url) {
        this.hygg_url = hygg_url;
    }
}
