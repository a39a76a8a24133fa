/*
 * Response bean with three int values, score, rscore and is_cshop, plus a list of JiFenPro in
 * logs.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.util.List;

public class MyJiFenDetails extends BaseBean {
    private int score;
    private int rscore;
    /**
     * Ints default to 0, so an unset value reads the same as a real 0; logs stays null until set.
     */
    private int is_cshop;
    private List<JiFenPro> logs;

    public List<JiFenPro> getLogs() {
        return logs;
    }

    public void setLogs(List<JiFenPro> logs) {
        this.logs = logs;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRscore() {
        return rscore;
    }

    public void setRscore(int rscore) {
        this.rscore = rscore;
    }

    public int getIs_cshop() {
        return is_cshop;
    }

    public void setIs_cshop(int is_cshop) {
        this.is_cshop = is_cshop;
    }
}
