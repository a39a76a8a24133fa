/*
 * Holds integer codes that name the app's presenter requests and screens. A caller tags a request
 * with one of these codes so that the result can be matched to it. The fields are public static
 * but not final, so they can be reassigned at runtime. They are also not compile-time constants,
 * which means they cannot appear as switch case labels, and callers must compare them with ==.
 * Every name has a distinct value, and new codes should keep it that way so that two requests
 * never share a code.
 */
package com.raltevex.qiqishop.utils;

public class PresenterUtil {
    /**
     * The low codes run from 1 to 15 and are grouped by screen: search and login, then the home
     * section, the experiment section and the exam section.
     */
    public static int UserSearchFragment = 1;
    public static int USER_LOGIN = 2;

    //首页
    public static int HOME_INDEX = 3;//首页
    public static int CHAPTER_LIST = 4;//章节列表
    public static int BRIEF = 5;//公告列表
    public static int BRIEF_DETL = 6;//公告详情
    public static int HOME_WORK_LIST = 7;//作业列表
    public static int HOME_WORK_DETL = 8;
    public static int HOME_STUDENT_LIST = 9;
    public static int HOME_HOMEDD = 10;//首页底部数据


    //实验过程
    public static int ExperimentsMessageFragment = 11;

    //考卷
    public static int ExaminationMessageFragment =12;
    public static int SY_DETAILE = 13;//实验过程详情

    public static int ExaminationPaperListActivity = 14;
    public static int ExaminationPaperDetailsActivity = 15;



    /**
     * The shop codes start at 210 and run in sequence through WEIXIN_PAY_CODE = 308. The only
     * exceptions are the content list and detail codes, which sit apart at 700 and 701. The next
     * free code in the sequence is 309.
     */
    public static int GET_INDEX_CODE = 210;//首页列表
    public static int GET_GOODS_DETAILS_CODE = 211;//商品详情
    public static int GET_SHARE_CODE = 212;//获取分享的链接
    public static int GET_STORE_CODE = 213;//是否添加商品到商城
    public static int ADD_CART_CODE = 214;//是否添加到购物车
    public static int GET_CODE = 215;//发送验证码
    public static int GET_REG_USER_CODE = 216;//注册用户
    /**
     * These two lie outside the 210–308 run, so adding one to the last shop code will not collide
     * with them.
     */
    public static int CONTENT_LIST_CODE = 700;//商品列表
    public static int CONTENT_DETAIL_CODE = 701;
    /**
     * The sequence picks up at 217 here, after the 700 pair.
     */
    public static int GET_USER_DATA_CODE = 217;//用户登录
    public static int GET_PERSONAL_CODE = 218;//获取个人详情
    public static int HEADER_IMG_CODE = 219;//设置头像
    public static int SHOP_DETAILS_CODE = 220;//商品详情查看
    public static int ADD_CART_SURE_CODE = 221;//添加到购物车
    public static int CART_LIST_CODE = 222;//购物车列表
    public static int UPDATE_CART_CODE = 223;//更新购物车
    public static int DELETE_CART_CODE = 224;//删除购物车商品
    public static int SRUE_ORDER_CODE = 225;//确认订单
    public static int BANK_DATA_CODE = 226;//银行列表
    public static int ADDRESS_LIST_CODE = 227;//地址列表
    public static int DELETE_ADDRESS_CODE = 228;//删除地址
    public static int UPDATE_ADDRESS_CODE = 229;//更新地址
    public static int ADD_ADDRESS_CODE = 230;//添加地址
    public static int UPDATA_PERSON_DATA_CODE = 231;//更新个人信息
    public static int ADD_BANK_CODE = 232;//添加银行卡
    public static int UPDATE_PHONE_CODE = 233;//更换手机号
    public static int SHARE_DETAILS_CODE = 234;//分享商品详情
    public static int RENT_DETAILS_CODE = 235;//租赁商品详情
    public static int RENT_ORDER_CODE = 236;//立即购买商品
    public static int PROMOTION_INCOME_CODE = 237;//推广收益
    public static int MY_JIFEN_CODE = 238;//我的积分
    public static int SELECT_ADDRESS_CODE = 239;//选择地址
    public static int SHARE_ORDER_CODE = 240;//分享订单列表        共享订单
    public static int JIFEN_RECHARGE_CODE = 241;//积分充值
    public static int JIFEN_TRANSFER_CODE = 242;//积分转让
    public static int SHARE_COIN_CODE = 243;//分享币转换
    public static int WITHDRAW_SHARE_COIN_CODE = 244;//提现分享币
    public static int MY_ERWEIMA_CODE = 245;//我的二维码
    public static int SET_RETURN_TYPE_CODE = 246;//返还类型选择
    public static int RETURN_SCORE_RECORD_CODE = 247;//返还积分记录
    public static int RETURN_SCORE_LINE_CODE = 248;//返还积分统计
    public static int HAND_SET_CODE = 249;//晒手设置
    public static int MY_SHAREOU_BONUS_CODE = 250;//我的晒手奖金
    public static int SERVICE_CODE = 251;
    public static int GET_CSHOP_CODE = 252;//创想列表
    public static int DONATION_CODE = 253;//创想奉献
    public static int DONATION_ITEM_CODE = 254;//创想奉献
    public static int RECOMMEND_CODE = 255;
    public static int RECHARGE_MEMBER_CODE = 256;//充值会员
    public static int RECHARGE_VIP_DATA_CODE = 257;//充值会员详情
    public static int ORDER_LIST_CODE = 258;//订单列表
    public static int ORDER_DETAILS_CODE = 259;//订单详情
    public static int ORDER_STATUS_DATA = 260;//订单状态
    public static int MY_POST_SHARE_CODE = 261;//我的发布共享
    public static int MY_POST_RENT_CODE = 262;//我的发布租赁
    public static int UPLOAD_FILE_CODE = 263;
    public static int POST_SHARE_CODE = 264;
    public static int GET_SHOP_CATE_CODE = 265;//获取分类
    public static int GET_SHOP_OLD_CODE = 266;//获取商品旧品
    public static int GET_SCORE_PER_CODE = 267;//获取积分信息
    public static int POST_RENT_CODE = 268;//发布租赁
    public static int POST_SHARE_DATA_CODE = 269;
    public static int POST_RENT_DATA_CODE = 270;
    public static int ATTEND_SHARE_CODE = 271;//参与共享
    public static int ATTEND_SHARE_ORDER_DETAILS_CODE = 272;//参与共享提交详情
    public static int ATTEND_SHARE_UPDATE_CODE = 273;
    public static int ATTEND_RENT_CODE = 274;//参与租赁
    public static int ATTEND_RENT_DETAILS_CODE = 275;
    public static int ATTEND_RENT_UPDATE_CODE = 276;
    public static int COUPON_CODE = 277;
    public static int REMAIN_ADD_CODE = 278;
    public static int RECHARGE_CODE = 279;
    public static int REMIAN_BALANCE_DATA_CODE = 280;
    public static int REMIAN_BALANCE_CODE = 281;//用户余额有，主要是积分余额
    public static int REMIAN_BALANCE_INFO_CODE = 282;//用户余额有，主要是积分余额
    public static int POST_SHARE_DETAILS_CODE = 283;//我发布的共享详情
    public static int POST_RENT_DETAILS_CODE = 284;
    public static int LOG_IMG_CODE = 285;//获取向上日志
    public static int BANK_TYPE_CODE = 286;//银行类型选择
    public static int MY_DEPOSIT_CODE = 287;
    public static int MY_SHOP_SHARE_ORDER_CODE = 288;//商家共享订单列表
    public static int MY_SHOP_RENT_ORDER_CODE = 289;//商家租赁订单列表
    public static int MY_SHOP_SHARE_ORDER_DETAILS_CODE = 290;//商家共享订单详情
    public static int MY_SHOP_SHARE_ORDER_UPDATE_CODE = 291;//商家共享订单更新
    /**
     * SHOP_EDIT_CODE (292) and SHOP_UPDATE_CODE (295) carry the same note but are separate codes,
     * and the same holds for the two reply codes below (293 and 294).
     */
    public static int SHOP_EDIT_CODE = 292;//商品编辑
    public static int ORDER_APPRISE_CODE = 293;//订单与商品回复
    public static int GOODS_APPRISE_CODE = 294;//订单与商品回复
    public static int SHOP_UPDATE_CODE = 295;//商品编辑
    public static int SHARE_GOODS_LIST_CODE = 296;//共享商品列表
    public static int CREATE_SHARE_ORDER_CODE = 297;//创建-共享订单
    public static int CREATE_RENT_ORDER_CODE = 298;//创建-租赁订单
    public static int APPRISE_ORDER_CODE = 299;
    /**
     * The two codes noted as member payment, 300 and 302, are separate values.
     * CANCEL_RECHARGE_VIP_CODE sits between them at 301.
     */
    public static int PAY_RECHARGE_VIP_CODE = 300;//支付会员
    public static int CANCEL_RECHARGE_VIP_CODE = 301;
    public static int RECHARGE_VIP_CODE = 302;//支付会员
    public static int RENT_GOODS_LIST_CODE = 303;
    public static int MY_SHOP_RENT_ORDER_DETAILS_CODE = 304;//商家租赁订单详情
    public static int MY_SHOP_RENT_ORDER_UPDATE_CODE = 305;//商家租赁订单更新
    public static int SHOP_CART_CODE = 306;//购物车
    /**
     * PAY_CODE and WEIXIN_PAY_CODE share a note but differ, at 307 and 308.
     */
    public static int PAY_CODE = 307;//支付订单
    public static int WEIXIN_PAY_CODE = 308;//支付订单

}
