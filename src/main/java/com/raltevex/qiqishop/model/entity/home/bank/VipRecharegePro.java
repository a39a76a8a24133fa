/*
 * Carries the data for the member upgrade and recharge page in one bean: the current user, the
 * levels that can be bought, an offline-payment block, past payment logs, and page flags and
 * texts. It only stores and returns values. Each getter hands back the same reference its setter
 * received, so a caller that edits a returned list also changes this bean's list. Int fields read
 * 0 until set and object or list fields read null, so check for null before iterating.
 */
package com.raltevex.qiqishop.model.entity.home.bank;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.user.UserPro;

import java.io.Serializable;
import java.util.List;

public class VipRecharegePro extends BaseBean implements Serializable {

    /**
     * logs : [{"pay_sn":"123455","order_sn":"123","john":"100","method":"alipay","check_time":"2018-12-14 14:20:30","check_user":"我自己","pay_body":"购物订单","type":1,"pay_type":"支付宝支付","status":"1"}]
     * have_upgrade : 1
     * levels : [{"levelname":"普通用户","level":0,"payprice":0,"coin_bt":2,"coin_zt":5},{"levelname":"敬业用户","level":1,"payprice":100,"coin_bt":15,"coin_zt":20},{"levelname":"优质用户","level":2,"payprice":200,"coin_bt":15,"coin_zt":20,"isSelect":true},{"levelname":"卓越用户","level":3,"payprice":500,"coin_bt":15,"coin_zt":20}]
     */

    private UserPro user;
    /**
     * A plain int flag; the sample gives 1, and it stays 0 if never set.
     */
    private int have_upgrade;
    /**
     * In the sample the levels run 0 to 3 with payprice 0, 100, 200 and 500, one entry per tier in
     * ascending order, and one entry is marked isSelect.
     */
    private List<LevelPro> levels;
    private OffLinePro offline;
    private List<RechargeListPro> logs;
    private int no_checked;//是否存在待审核订单 1是，0否
    /**
     * Whole units only, since it is an int.
     */
    private int renew_fee;//续费金额
    private String mzsm_url;//免责声明
    private String viptop;//会员权利头部标题

    public String getViptop() {
        return viptop;
    }

    public void setViptop(String viptop) {
        this.viptop = viptop;
    }

    public String getMzsm_url() {
        return mzsm_url;
    }

    public void setMzsm_url(String mzsm_url) {
        this.mzsm_url = mzsm_url;
    }

    public List<RechargeListPro> getLogs() {
        return logs;
    }

    public void setLogs(List<RechargeListPro> logs) {
        this.logs = logs;
    }

    public int getNo_checked() {
        return no_checked;
    }

    public void setNo_checked(int no_checked) {
        this.no_checked = no_checked;
    }

    public int getRenew_fee() {
        return renew_fee;
    }

    public void setRenew_fee(int renew_fee) {
        this.renew_fee = renew_fee;
    }

    public int getHave_upgrade() {
        return have_upgrade;
    }

    public void setHave_upgrade(int have_upgrade) {
        this.have_upgrade = have_upgrade;
    }

    public List<LevelPro> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelPro> levels) {
        this.levels = levels;
    }

    public UserPro getUser() {
        return user;
    }

    public void setUser(UserPro user) {
        this.user = user;
    }

    public OffLinePro getOffline() {
        return offline;
    }

    public void setOffline(OffLinePro offline) {
        this.offline = offline;
    }

}
