/*
 * Response bean holding two int values, two String values, an int switch and two lists of
 * different element types, logs of ReturnRecordPro and list of ReturnLinePro.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 返现
 */
public class ReturnPro extends BaseBean {
    private int score;
    private int rscore;
    /**
     * Kept as a String, as is scoretosharecoin, so numeric use needs parsing.
     */
    private String maxreturnday;
    private String scoretosharecoin;
    /**
     * The setter accepts any int; nothing here limits it to 0 or 1.
     */
    private int is_auto_sharecoin;    //是否自动返现 0为否 1为是
    /**
     * logs and list hold different types and are set independently; either may be null while the
     * other is filled.
     */
    private List<ReturnRecordPro> logs;
    private List<ReturnLinePro> list;

    public int getIs_auto_sharecoin() {
        return is_auto_sharecoin;
    }

    public void setIs_auto_sharecoin(int is_auto_sharecoin) {
        this.is_auto_sharecoin = is_auto_sharecoin;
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

    public String getMaxreturnday() {
        return maxreturnday;
    }

    public void setMaxreturnday(String maxreturnday) {
        this.maxreturnday = maxreturnday;
    }

    public String getScoretosharecoin() {
        return scoretosharecoin;
    }

    public void setScoretosharecoin(String scoretosharecoin) {
        this.scoretosharecoin = scoretosharecoin;
    }

    public List<ReturnRecordPro> getLogs() {
        return logs;
    }

    public void setLogs(List<ReturnRecordPro> logs) {
        this.logs = logs;
    }

    public List<ReturnLinePro> getList() {
        return list;
    }

    public void setList(List<ReturnLinePro> list) {
        this.list = list;
    }
}
