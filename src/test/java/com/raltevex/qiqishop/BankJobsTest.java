/*
 * Tests the wallet screens: the bank tab, buying and moving points, share coin withdrawal, VIP,
 * donation, referrals, consumption return, fees, bonus and the invite QR. The user row from login
 * is a live server object: tests change its fields to set balances and read it again after a
 * request. of and texts join values with spaces so one assertEquals checks several fields, and
 * page finds a fragment's view by its class. login caches the user it creates, so after making a
 * second user a test calls use to switch back.
 */
package com.raltevex.qiqishop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltevex.qiqishop.ui.activity.home.community.CommunityShopActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.*;
import com.raltevex.qiqishop.ui.activity.home.personal.RechargeDataActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.ui.fragment.mybank.*;
import com.raltevex.qiqishop.wxapi.WXPayEntryActivity;

import org.junit.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet jobs: bank tab, points, share coins, VIP, donation, referrals, returns, fees, bonus, QR. */
public class BankJobsTest extends AppTest {

    @Test
    public void bankTabShowsTheWalletAndOpensEachScreen() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_contacts);
        // Without a login, the bank tab sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(main));
        JSONObject user = login("张三", "13800000001");
        user.putAll(JSON.parseObject("{score:'120',share_coin:'3.50',is_cshop:1}"));
        // This second login caches 李四, so use(user) makes 张三 the logged-in user again.
        login("李四", "13800000002").put("upid", user.get("id"));
        use(user);
        // Switching away and back makes the bank tab load the wallet again.
        click(main, R.id.rb_message);
        click(main, R.id.rb_contacts);
        settle();
        View bank = main.mBankFragment.getView();
        // share_coin 3.50 is shown as 3.5.
        assertEquals("120 3.5 1", texts(bank, R.id.tv_score, R.id.tv_share_coin, R.id.tv_re_score));
        // Pairs of a view id and the activity its tap must open; the loop steps by two.
        Object[] links = {R.id.ll_erweima, MyTwoCodeActivity.class, R.id.ll_promotion, PromotionIncomeActivity.class,
                R.id.ll_recommend, MyRecommendActivity.class, R.id.ll_return, ReturnCurrencyActivity.class,
                R.id.ll_search, CommunityShopActivity.class, R.id.ll_share_bonus, ShareoutBonusActivity.class,
                R.id.ll_service, ServiceChargeActivity.class, R.id.img_header, PersonalDataActivity.class,
                R.id.tv_recharge, RechargeMemberActivity.class, R.id.tv_my_jf_number, MyJiFenActivity.class,
                R.id.tv_my_money_number, MyShareCoinActivity.class, R.id.ll_donation, DonationWelfareActivity.class};
        for (int i = 0; i < links.length; i += 2) {
            click(bank, (Integer) links[i]);
            assertEquals(((Class<?>) links[i + 1]).getName(), next(main));
        }
    }

    @Test
    public void pointsAreBoughtByThePayMethodChosen() {
        JSONObject user = login("张三", "13800000001");
        user.putAll(JSON.parseObject("{recharge_price:'100.00',share_coin:'100.00'}"));
        MyJiFenActivity points = start(MyJiFenActivity.class, null);
        click(points, R.id.tv_jf_pay);
        // Opens the buy screen from the intent MyJiFenActivity started.
        JiFenRechargeActivity buy = start(JiFenRechargeActivity.class, nextStarted(points));
        buy(buy, "30", R.id.tv_mAmount);
        assertEquals("支付成功", toast());
        assertTrue(buy.isFinishing());
        // Paying 30 points from the balance: recharge_price goes from 100.00 to 70.00 and score
        // becomes 30.
        assertEquals("30 70.00", of(user, "score", "recharge_price"));
        buy(start(JiFenRechargeActivity.class, null), "30", R.id.tv_share_coin);
        // Paying by share coins: share_coin drops from 100.00 to 64.71, which is 35.29 for 30
        // points; reshare_coin becomes 3.53 and score 60.
        assertEquals("60 64.71 3.53", of(user, "score", "share_coin", "reshare_coin"));
        buy(start(JiFenRechargeActivity.class, null), "10", R.id.tv_outline);
        // The offline method only submits the order.
        assertEquals("提交成功", toast());
        buy(start(JiFenRechargeActivity.class, null), "10", R.id.tv_alipay);
        // Without alipayPaid(true), the Alipay attempt ends with the cancel toast.
        assertTrue(idleUntil(() -> "支付失败：用户取消支付".equals(toast())));
        // Paying by WeChat opens WXPayEntryActivity.
        assertEquals(WXPayEntryActivity.class.getName(), buy(start(JiFenRechargeActivity.class, null), "10", R.id.tv_weixin));
        alipayPaid(true);
        JiFenRechargeActivity paid = start(JiFenRechargeActivity.class, null);
        buy(paid, "10", R.id.tv_alipay);
        assertTrue(idleUntil(paid::isFinishing));
        assertEquals(4, server.db.where("bank_orders", "status", "0").size());
        points = start(MyJiFenActivity.class, null);
        // The points screen shows the score of 60 reached after the two paid purchases.
        assertEquals("60", text(points, R.id.tv_count_number));
        assertEquals(2, count(points, RV));
    }

    @Test
    public void pointsGoToAnotherUsersPhone() {
        JSONObject other = login("李四", "13800000002");
        JSONObject user = login("张三", "13800000001");
        user.put("score", "100");
        // Each entry is phone, points and the toast expected; only the last one is valid.
        String[][] tries = {{"", "5", "请输入手机号"}, {"13800000002", "", "请输入积分"}, {"13800000002", "500", "积分不足"},
                {"13800000002", "40", "转账成功"}};
        JiFenTransferActivity transfer = start(JiFenTransferActivity.class, null);
        assertEquals("100", text(transfer, R.id.tv_score));
        for (String[] t : tries) {
            type(transfer, R.id.et_phone, t[0]);
            type(transfer, R.id.et_score, t[1]);
            click(transfer, R.id.tv_trans);
            settle();
            assertEquals(t[2], toast());
        }
        // A successful transfer finishes the screen.
        assertTrue(transfer.isFinishing());
        // 40 points move: 100 becomes 60 for the sender, and the receiver gets 40.
        assertEquals("60 40", user.getString("score") + " " + other.getString("score"));
    }

    @Test
    public void shareCoinsAreWithdrawnWithTheDialogsSplit() {
        JSONObject user = login("张三", "13800000001");
        user.put("share_coin", "500.00");
        MyShareCoinActivity coins = start(MyShareCoinActivity.class, null);
        click(coins, R.id.ll_tx);
        View dialog = dialog();
        // Empty, below the 100 minimum and above the 500.00 balance are refused before anything is
        // sent.
        String[][] tries = {{"", "提现金额不能为空"}, {"50", "分享币提现最低为100"}, {"600", "分享币提现金额最多为500.00"}};
        for (String[] t : tries) {
            type(dialog, R.id.et_coin, t[0]);
            click(dialog, R.id.tv_withdraw);
            assertEquals(t[1], toast());
        }
        type(dialog, R.id.et_coin, "200");
        // For 200 the dialog shows the split: a 10.00 fee, 20.00 to buy coins, 40.00 coins, 40
        // points, and 130.00 paid out (200 − 10 − 20 − 40).
        assertEquals("￥10.00 20.00 40.00 40 130.00", texts(dialog, R.id.tv_fl, R.id.tv_buy_coin, R.id.tv_coin_num, R.id.tv_score, R.id.tv_fact_coin));
        click(dialog, R.id.tv_withdraw);
        settle();
        assertEquals("提现提交成功", toast());
        // After the request the server has share_coin 500.00 − 200 = 300.00, reshare_coin 20.00,
        // recharge_price 130.00 and score 40.
        assertEquals("300.00 20.00 130.00 40", of(user, "share_coin", "reshare_coin", "recharge_price", "score"));
        assertEquals("130.00", text(coins, R.id.tv_tx_coin));
        assertEquals(1, count(page(coins, ShareCoinRecordFragment.class), RV));
        assertEquals(1, count(page(coins, ShareCoinConsumeFragment.class), RV));
    }

    @Test
    public void vipIsBoughtAndItsOrdersPaidAgainOrCancelled() {
        JSONObject user = login("张三", "13800000001");
        user.put("recharge_price", "500.00");
        RechargeMemberActivity member = start(RechargeMemberActivity.class, null);
        // Row 1 of the VIP list: tv_btn1 opens a confirm dialog, and its sure button starts
        // RechargeDataActivity.
        click(row(page(member, BuyVipFragment.class), RV, 1), R.id.tv_btn1);
        click(dialog(), R.id.sure_btn);
        Intent next = nextStarted(member);
        RechargeDataActivity data = start(RechargeDataActivity.class, next);
        assertEquals("350", text(data, R.id.tv_score));
        payVip(data, R.id.img_remain);
        assertEquals("支付成功", toast());
        // Paying from the balance takes 300.00 of the 500.00 and sets the level.
        assertEquals("金卡会员 200.00", of(user, "level", "recharge_price"));
        payVip(start(RechargeDataActivity.class, next), R.id.img_alipay);
        payVip(start(RechargeDataActivity.class, next), R.id.img_underline);
        assertEquals("提交成功", toast());
        member = start(RechargeMemberActivity.class, null);
        View record = page(member, BuyRecordFragment.class);
        assertEquals("（到期时间：" + user.getString("level_lasttime") + "）", text(record, R.id.tv_time));
        // The three orders are the balance, Alipay and offline ones.
        assertEquals(3, count(record, RV));
        // Cancelling row 0 sets the offline order's status to "2", so that row is the offline
        // order.
        click(row(record, RV, 0), R.id.tv_btn2);
        settle();
        assertEquals("取消成功", toast());
        assertEquals("2", server.db.find("bank_orders", "method", "offline").getString("status"));
        alipayPaid(true);
        // Row 1 is paid again through Alipay, now set to succeed.
        click(row(record, RV, 1), R.id.tv_btn1);
        assertTrue(idleUntil(() -> "支付成功".equals(toast())));
    }

    @Test
    public void donationSpendsShareCoinsAndIsLogged() {
        JSONObject user = login("张三", "13800000001");
        user.put("share_coin", "50.00");
        DonationWelfareActivity donate = start(DonationWelfareActivity.class, null);
        // 0.5 counts as zero and is refused.
        type(donate, R.id.et_donation, "0.5");
        click(donate, R.id.tv_donation);
        assertEquals("捐赠数量不能为0", toast());
        type(donate, R.id.et_donation, "20");
        click(donate, R.id.tv_donation);
        ((RadioGroup) dialog().findViewById(R.id.rg_item)).check(2);
        // Checking radio id 2 gives its text the colour 0xFF333333.
        assertEquals(0xFF333333, ((TextView) dialog().findViewById(2)).getCurrentTextColor());
        click(dialog(), R.id.sure_btn);
        settle();
        assertEquals("捐赠成功", toast());
        // Donating 20 of 50.00 leaves 30.00, and the donated total shows 20.
        assertEquals("20 30.00", text(donate, R.id.tv_yx_number) + " " + user.getString("share_coin"));
        assertEquals(1, count(donate, RV));
    }

    @Test
    public void referralsAndTheirIncomeAreListed() {
        JSONObject user = login("张三", "13800000001");
        // The income row is inserted directly. 李四's upid makes him a referral of 张三.
        server.db.insert("bank_extend_income", new JSONObject().fluentPut("uid", user.get("id")).fluentPut("sharecoin", "10.00"));
        login("李四", "13800000002").put("upid", user.get("id"));
        use(user);
        assertEquals(1, count(page(start(MyRecommendActivity.class, null), RecommendRecordFragment.class), RV));
        assertEquals(1, count(start(PromotionIncomeActivity.class, null), RV));
    }

    @Test
    public void consumptionReturnIsSetAndTriggered() {
        JSONObject user = login("张三", "13800000001");
        user.putAll(JSON.parseObject("{score:'300',rscore:'200'}"));
        // One queued return of 200 points for the user, status 0.
        server.db.insert("bank_return_queue", JSON.parseObject("{title:'赠送',score:200,status:0,uid:" + user.get("id") + "}"));
        ReturnCurrencyActivity ret = start(ReturnCurrencyActivity.class, null);
        assertEquals("200", text(ret, R.id.tv_userful_score));
        // The return button starts hidden; tapping img_one turns is_auto_sharecoin on.
        assertEquals(View.GONE, ret.findViewById(R.id.tv_return).getVisibility());
        assertEquals(1, count(page(ret, ReturnLineFragment.class), RV));
        click(ret, R.id.img_one);
        settle();
        assertEquals("设置成功", toast());
        assertEquals(1, user.getIntValue("is_auto_sharecoin"));
        click(ret, R.id.tv_return);
        settle();
        // The 200 rscore becomes 200.00 share coins and score drops from 300 to 100. The queued
        // row leaves the line and shows up in the records.
        assertEquals("已将200积分转为200.00分享币", toast());
        assertEquals("100 200.00", text(ret, R.id.tv_score) + " " + user.getString("share_coin"));
        assertEquals(0, count(page(ret, ReturnLineFragment.class), RV));
        assertEquals(1, count(page(ret, ReturnRecordFragment.class), RV));
    }

    @Test
    public void withdrawalFeesAndTheReferrersBonusAreListed() {
        JSONObject user = login("张三", "13800000001");
        // 李四, now logged in, is 张三's referral with 400.00 share coins. Withdrawing 200 costs the
        // same 10.00 fee as above.
        login("李四", "13800000002").putAll(JSON.parseObject("{upid:" + user.get("id") + ",share_coin:'400.00'}"));
        click(start(MyShareCoinActivity.class, null), R.id.ll_tx);
        type(dialog(), R.id.et_coin, "200");
        click(dialog(), R.id.tv_withdraw);
        settle();
        ServiceChargeActivity fees = start(ServiceChargeActivity.class, null);
        assertEquals("10.00分享币", text(fees, R.id.share_coin));
        assertEquals(1, count(fees, RV));
        // Back as 张三, the bonus list has one row from that withdrawal.
        use(user);
        assertEquals(1, count(start(ShareoutBonusActivity.class, null), RV));
    }

    @Test
    public void myQrCodeIsThisUsersInvite() {
        login("张三", "13800000001");
        // The QR screen's title is 我是 followed by the user's name.
        assertEquals("我是张三", text(start(MyTwoCodeActivity.class, null), R.id.tv_title));
    }

    /** Buys the points by the method; returns the screen it opened, or "". */
    private String buy(JiFenRechargeActivity buy, String score, int method) {
        // Types the amount, opens the method dialog and picks the method, then taps recharge and
        // confirms. After settling, it returns the class name of the activity started next, or "".
        type(buy, R.id.et_money, score);
        click(buy, R.id.tv_pay);
        click(dialog(), method);
        click(buy, R.id.tv_recharge);
        click(dialog(), R.id.sure_btn);
        settle();
        return next(buy);
    }

    private void payVip(RechargeDataActivity data, int method) {
        // Picks the method by its image and commits, then settles so the request finishes.
        click(data, method);
        click(data, R.id.tv_commit);
        settle();
    }

    private static String of(JSONObject user, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            // A missing key appends "null", since getString returns null.
            out.append(out.length() > 0 ? " " : "").append(user.getString(key));
        }
        return out.toString();
    }

    private static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Same joining as of, for the text views under root.
            out.append(out.length() > 0 ? " " : "").append(text(root, id));
        }
        return out.toString();
    }

    /**
     * Returns the view of the last attached fragment of that type, or null if there is none.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            view = type.isInstance(f) ? f.getView() : view;
        }
        return view;
    }
}
