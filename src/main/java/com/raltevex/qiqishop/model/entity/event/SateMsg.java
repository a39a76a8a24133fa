/*
 * Names integer message codes as public static final int constants; the class holds nothing else,
 * so callers compare received ints against these names.
 */
package com.raltevex.qiqishop.model.entity.event;

public class SateMsg {
    public static final int SELECT_MENU = 1;
    public static final int UserLoginOut = 2;
    public static final int EditDetail = 3;
    public static final int UserLogin_OK = 4;

    /**
     * 租临
     */
    public static final int ZULIN_STATE_OK = 5;
    /**
     * From here codes run upward from 102 with 113 unused; each code must stay unique, since
     * receivers comparing ints cannot tell equal values apart.
     */
    public static final int REGISTER = 102;
    public static final int LOGIN_OK = 103;
    public static final int BINGD_EMAIL = 104;
    public static final int MODIFY_PHONE = 105;
    public static final int ADD_BANK_SUCCESS = 106;
    public static final int POST_QUAN_SUCCESS = 107;
    public static final int JOB_APPLY_SUCCESS = 108;
    public static final int SET_FACE_SUCCESS = 109;
    public static final int SKILL_ADD_SUCCESS = 110;
    public static final int SETTING_OK = 111;
    public static final int ORDER_DETAILS_OK = 112;
    public static final int SHOP_CART_OK = 114;
    public static final int SURE_ORDER = 115;
    /**
     * 重要(商城支付成功)
     */
    public static final int WEIXINPAY_OK = 9999999;

    /**
     * 微信支付取消或失败
     */
    public static final int WEIXINPAY_CANCEL = 116;




    public static final int INDEX_ADDRESS_BAIDUDATA = 600;

    /**
     * 设置TopBar_Color
     */
    public static final int SET_TOPBAR_COLOR = 2121;


    public static final int IM_SHOW_NUMBER = 999;

    public static final int ADD_FRIDENT_STATE = 1040; //验证添加好友返回状态码
    public static final int ADD_FRIDENT_STATE_OK = 1041; // 验证添加好友返回状态码 通过

}
