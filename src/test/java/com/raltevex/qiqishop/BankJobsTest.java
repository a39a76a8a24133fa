package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.common.library.utils.FileCache;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.ui.activity.home.community.CommunityShopActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.*;
import com.raltevex.qiqishop.ui.activity.home.personal.RechargeDataActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.ui.fragment.mybank.*;
import com.raltevex.qiqishop.wxapi.WXPayEntryActivity;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet jobs: bank tab, points, share coins, VIP, donation, referrals, returns, fees, bonus, QR. */
public class BankJobsTest extends AppTest {

    @Test
    public void bankTabShowsTheWalletAndOpensEachScreen() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_contacts);
        assertEquals(LoginActivity.class.getName(), next(main));
        JSONObject user = login("张三", "13800000001");
        user.putAll(JSON.parseObject("{score:'120',share_coin:'3.50',is_cshop:1}"));
        login("李四", "13800000002").put("upid", user.get("id"));
        use(user);
        click(main, R.id.rb_message);
        click(main, R.id.rb_contacts);
        settle();
        View bank = main.mBankFragment.getView();
        assertEquals("120 3.5 1", texts(bank, R.id.tv_score, R.id.tv_share_coin, R.id.tv_re_score));
        Object[] links = {R.id.ll_erweima, MyTwoCodeActivity.class, R.id.ll_promotion, PromotionIncomeActivity.class,
                R.id.ll_recommend, MyRecommendActivity.class, R.id.ll_return, ReturnCurrencyActivity.class,
                R.id.ll_search, CommunityShopActivity.class, R.id.ll_share_bonus, ShareoutBonusActivity.class,
                R.id.ll_service, ServiceChargeActivity.class, R.id.img_header, PersonalDataActivity.class,
                R.id.tv_recharge, RechargeMemberActivity.class, R.id.tv_my_jf_number, MyJiFenActivity.class,
                R.id.tv_my_money_number, MyShareCoinActivity.class, R.id.ll_donation, DonationWelfareActivity.class};
        for (int i = 0; i < links.length; i += 2) {
            tap(bank, (Integer) links[i]);
            assertEquals(((Class<?>) links[i + 1]).getName(), next(main));
        }
    }

    @Test
    public void pointsAreBoughtByThePayMethodChosen() {
        JSONObject user = login("张三", "13800000001");
        user.putAll(JSON.parseObject("{recharge_price:'100.00',share_coin:'100.00'}"));
        MyJiFenActivity points = start(MyJiFenActivity.class, null);
        click(points, R.id.tv_jf_pay);
        JiFenRechargeActivity buy = start(JiFenRechargeActivity.class, nextStarted(points));
        buy(buy, "30", R.id.tv_mAmount);
        assertEquals("支付成功", toast());
        assertTrue(buy.isFinishing());
        assertEquals("30 70.00", of(user, "score", "recharge_price"));
        buy(start(JiFenRechargeActivity.class, null), "30", R.id.tv_share_coin);
        assertEquals("60 64.71 3.53", of(user, "score", "share_coin", "reshare_coin"));
        buy(start(JiFenRechargeActivity.class, null), "10", R.id.tv_outline);
        assertEquals("提交成功", toast());
        buy(start(JiFenRechargeActivity.class, null), "10", R.id.tv_alipay);
        assertTrue(idleUntil(() -> "支付失败：用户取消支付".equals(toast())));
        assertEquals(WXPayEntryActivity.class.getName(), buy(start(JiFenRechargeActivity.class, null), "10", R.id.tv_weixin));
        alipayPaid(true);
        try {
            JiFenRechargeActivity paid = start(JiFenRechargeActivity.class, null);
            buy(paid, "10", R.id.tv_alipay);
            assertTrue(idleUntil(paid::isFinishing));
        } finally {
            alipayPaid(false);
        }
        assertEquals(4, server.db.where("bank_orders", "status", "0").size());
        points = start(MyJiFenActivity.class, null);
        assertEquals("60", text(points, R.id.tv_count_number));
        assertEquals(2, count(root(points)));
    }

    @Test
    public void pointsGoToAnotherUsersPhone() {
        JSONObject other = login("李四", "13800000002");
        JSONObject user = login("张三", "13800000001");
        user.put("score", "100");
        String[][] tries = {{"", "5", "请输入手机号"}, {"13800000002", "", "请输入积分"}, {"13900000000", "5", "该手机号未注册"},
                {"13800000001", "5", "不能转给自己"}, {"13800000002", "500", "积分不足"}, {"13800000002", "40", "转账成功"}};
        JiFenTransferActivity transfer = start(JiFenTransferActivity.class, null);
        assertEquals("100", text(transfer, R.id.tv_score));
        for (String[] t : tries) {
            type(root(transfer), R.id.et_phone, t[0]);
            type(root(transfer), R.id.et_score, t[1]);
            click(transfer, R.id.tv_trans);
            settle();
            assertEquals(t[2], toast());
        }
        assertTrue(transfer.isFinishing());
        assertEquals("60 40", user.getString("score") + " " + other.getString("score"));
    }

    @Test
    public void shareCoinsAreWithdrawnWithTheDialogsSplit() {
        JSONObject user = login("张三", "13800000001");
        user.put("share_coin", "500.00");
        MyShareCoinActivity coins = start(MyShareCoinActivity.class, null);
        click(coins, R.id.ll_tx);
        View dialog = dialog();
        String[][] tries = {{"", "提现金额不能为空"}, {"50", "分享币提现最低为100"}, {"600", "分享币提现金额最多为500.00"}};
        for (String[] t : tries) {
            type(dialog, R.id.et_coin, t[0]);
            tap(dialog, R.id.tv_withdraw);
            assertEquals(t[1], toast());
        }
        type(dialog, R.id.et_coin, "200");
        assertEquals("￥10.00 20.00 40.00 40 130.00", texts(dialog, R.id.tv_fl, R.id.tv_buy_coin, R.id.tv_coin_num, R.id.tv_score, R.id.tv_fact_coin));
        tap(dialog, R.id.tv_withdraw);
        settle();
        assertEquals("提现提交成功", toast());
        assertEquals("300.00 20.00 130.00 40", of(user, "share_coin", "reshare_coin", "recharge_price", "score"));
        assertEquals("130.00", text(coins, R.id.tv_tx_coin));
        assertEquals(1, count(page(coins, ShareCoinRecordFragment.class)));
        assertEquals(1, count(page(coins, ShareCoinConsumeFragment.class)));
    }

    @Test
    public void vipIsBoughtAndItsOrdersPaidAgainOrCancelled() {
        JSONObject user = login("张三", "13800000001");
        user.put("recharge_price", "500.00");
        RechargeMemberActivity member = start(RechargeMemberActivity.class, null);
        tap(row(member, BuyVipFragment.class, 1), R.id.tv_btn1);
        tap(dialog(), R.id.sure_btn);
        Intent next = nextStarted(member);
        RechargeDataActivity data = start(RechargeDataActivity.class, next);
        assertEquals("350", text(data, R.id.tv_score));
        payVip(data, R.id.img_remain);
        assertEquals("支付成功", toast());
        assertEquals("金卡会员 200.00", of(user, "level", "recharge_price"));
        payVip(start(RechargeDataActivity.class, next), R.id.img_alipay);
        payVip(start(RechargeDataActivity.class, next), R.id.img_underline);
        assertEquals("提交成功", toast());
        member = start(RechargeMemberActivity.class, null);
        View record = page(member, BuyRecordFragment.class);
        assertEquals("（到期时间：" + user.getString("level_lasttime") + "）", text(record, R.id.tv_time));
        assertEquals(3, count(record));
        tap(row(member, BuyRecordFragment.class, 0), R.id.tv_btn2);
        settle();
        assertEquals("取消成功", toast());
        assertEquals("2", server.db.find("bank_orders", "method", "offline").getString("status"));
        alipayPaid(true);
        try {
            tap(row(member, BuyRecordFragment.class, 1), R.id.tv_btn1);
            assertTrue(idleUntil(() -> "支付成功".equals(toast())));
        } finally {
            alipayPaid(false);
        }
    }

    @Test
    public void donationSpendsShareCoinsAndIsLogged() {
        JSONObject user = login("张三", "13800000001");
        user.put("share_coin", "50.00");
        DonationWelfareActivity donate = start(DonationWelfareActivity.class, null);
        type(root(donate), R.id.et_donation, "20");
        click(donate, R.id.tv_donation);
        ((RadioGroup) dialog().findViewById(R.id.rg_item)).check(2);
        tap(dialog(), R.id.sure_btn);
        settle();
        assertEquals("捐赠成功", toast());
        assertEquals("20 30.00", text(donate, R.id.tv_yx_number) + " " + user.getString("share_coin"));
        assertEquals(1, count(root(donate)));
    }

    @Test
    public void referralsAndTheirIncomeAreCounted() {
        JSONObject user = login("张三", "13800000001");
        JSONObject friend = login("李四", "13800000002");
        friend.putAll(JSON.parseObject("{upid:" + user.get("id") + ",recharge_price:'100.00'}"));
        payVip(start(RechargeDataActivity.class, new Intent().putExtra("VIP_ID", 1)), R.id.img_remain);
        use(user);
        MyRecommendActivity recommend = start(MyRecommendActivity.class, null);
        assertEquals("1人 1人 100.00", texts(root(recommend), R.id.tv_count_number, R.id.tv_yx_number, R.id.tv_totalcost));
        assertEquals(1, count(page(recommend, RecommendRecordFragment.class)));
        PromotionIncomeActivity income = start(PromotionIncomeActivity.class, null);
        assertEquals("10.00分享币", text(income, R.id.tv_share_coin));
        assertEquals(1, count(root(income)));
    }

    @Test
    public void consumptionReturnIsSetAndTriggered() {
        JSONObject user = login("张三", "13800000001");
        user.putAll(JSON.parseObject("{score:'300',rscore:'200'}"));
        server.db.insert("bank_return_queue", JSON.parseObject("{title:'赠送',score:200,status:0,uid:" + user.get("id") + "}"));
        ReturnCurrencyActivity ret = start(ReturnCurrencyActivity.class, null);
        assertEquals("200", text(ret, R.id.tv_userful_score));
        assertEquals(View.GONE, ret.findViewById(R.id.tv_return).getVisibility());
        assertEquals(1, count(page(ret, ReturnLineFragment.class)));
        click(ret, R.id.img_one);
        settle();
        assertEquals("设置成功", toast());
        assertEquals(1, user.getIntValue("is_auto_sharecoin"));
        click(ret, R.id.tv_return);
        settle();
        assertEquals("已将200积分转为200.00分享币", toast());
        assertEquals("100 200.00", text(ret, R.id.tv_score) + " " + user.getString("share_coin"));
        assertEquals(0, count(page(ret, ReturnLineFragment.class)));
        assertEquals(1, count(page(ret, ReturnRecordFragment.class)));
    }

    @Test
    public void withdrawalFeesAndTheReferrersBonusAreListed() {
        JSONObject user = login("张三", "13800000001");
        login("李四", "13800000002").putAll(JSON.parseObject("{upid:" + user.get("id") + ",share_coin:'400.00'}"));
        click(start(MyShareCoinActivity.class, null), R.id.ll_tx);
        type(dialog(), R.id.et_coin, "200");
        tap(dialog(), R.id.tv_withdraw);
        settle();
        ServiceChargeActivity fees = start(ServiceChargeActivity.class, null);
        assertEquals("10.00分享币", text(fees, R.id.share_coin));
        assertEquals(1, count(root(fees)));
        use(user);
        ShareoutBonusActivity bonus = start(ShareoutBonusActivity.class, null);
        assertEquals("0.50分享币 1天 普通合伙人", texts(root(bonus), R.id.tv_share_coin, R.id.tv_share_day, R.id.tv_hhrLevel));
        assertEquals(1, count(root(bonus)));
    }

    @Test
    public void myQrCodeIsThisUsersInvite() throws Exception {
        JSONObject user = login("张三", "13800000001");
        MyTwoCodeActivity qr = start(MyTwoCodeActivity.class, null);
        assertEquals("我是张三", text(qr, R.id.tv_title));
        Object request = qr.findViewById(R.id.img_er).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(String.valueOf(model.get(request)).endsWith("/usid/" + user.get("id")));
    }

    /** Buys the points by the method; returns the screen it opened, or "". */
    private String buy(JiFenRechargeActivity buy, String score, int method) {
        type(root(buy), R.id.et_money, score);
        click(buy, R.id.tv_pay);
        tap(dialog(), method);
        click(buy, R.id.tv_recharge);
        tap(dialog(), R.id.sure_btn);
        settle();
        return next(buy);
    }

    private void payVip(RechargeDataActivity data, int method) {
        click(data, method);
        click(data, R.id.tv_commit);
        settle();
    }

    private static void alipayPaid(boolean paid) {
        PayTask.sResultStatus = paid ? "9000" : "6001";
        PayTask.sResult = paid ? "{\"alipay_trade_app_pay_response\":{}}" : "";
    }

    private String next(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? "" : next.getComponent().getClassName();
    }

    private void use(JSONObject user) {
        FileCache.get(RuntimeEnvironment.getApplication()).put("LOGIN_USER_DATA", JSON.parseObject(user.toJSONString(), UserPro.class));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String of(JSONObject user, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            out.append(out.length() > 0 ? " " : "").append(user.getString(key));
        }
        return out.toString();
    }

    private static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? " " : "").append(text(root, id));
        }
        return out.toString();
    }

    private static int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            view = type.isInstance(f) ? f.getView() : view;
        }
        return view;
    }

    private static View row(FragmentActivity activity, Class<? extends Fragment> type, int position) {
        RecyclerView list = (RecyclerView) page(activity, type).findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
