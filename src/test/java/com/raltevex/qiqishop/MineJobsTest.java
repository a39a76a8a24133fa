/*
 * Checks the mine tab and the balance screens under Robolectric against the test server's db. The
 * tab must send a logged-out user to login and show a logged-in user's profile, and each entry
 * must open its screen. Further tests cover top-up validation and its offline, Alipay and WeChat
 * outcomes, withdrawal rules and the resulting balance, paging of balance movements, and the web
 * page screen. The shared flows topUp() and withdraw() type an amount, press the action, settle
 * and hand back the screen or toast that the assertions read.
 */
package com.raltevex.qiqishop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltevex.qiqishop.ui.activity.home.mybank.PersonalDataActivity;
import com.raltevex.qiqishop.ui.activity.home.mybank.RechargeMemberActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAddressActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAttendShareActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCouponActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyDepositActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyRemainDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.OrderListActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.RemainAddActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.RemainAddLogoActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.RemainBalanceActivity;
import com.raltevex.qiqishop.ui.activity.user.BidingCardActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.ui.activity.web.SysetmWebActivity;
import com.raltevex.qiqishop.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's jobs: the personal centre, top-up, withdrawal, balance movements, the web page. */
public class MineJobsTest extends AppTest {

    @Test
    public void mineTabShowsTheUserOpensItsScreensAndLogsOut() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_more);
        // Before login, the mine tab opens LoginActivity instead of showing the profile.
        assertEquals(LoginActivity.class.getName(), next(main));

        JSONObject user = login("张三", "13800000001");
        // These fields are set on the logged-in user's row before MainActivity starts, so the tab
        // shows them on first load.
        user.fluentPut("recharge_price", "88.50").fluentPut("fkjj", "12.00").fluentPut("level", "银卡会员");
        main = start(MainActivity.class, null);
        // Draining the intents started during launch leaves only the ones caused by the clicks
        // below.
        while (nextStarted(main) != null) {
        }
        click(main, R.id.rb_more);
        settle();
        View mine = main.mMyFragment.getView();
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals("88.50", text(mine, R.id.tv_remain));
        assertEquals("银卡会员", text(mine, R.id.tv_recharge));
        // The queue points render as 0 and the risk fund as 12, without the decimals of 12.00.
        assertEquals("排队积分：0", text(mine, R.id.tv_paidui_jifen));
        assertEquals("风控基金：12", text(mine, R.id.tv_fenggu));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_my_post).getVisibility());
        // ids and screens are parallel arrays; index i pairs a clicked view with the activity it
        // must start.
        int[] ids = {R.id.ll_my_cart, R.id.ll_my_money, R.id.ll_remain_info, R.id.ll_remain_balance, R.id.ll_remain_add,
                R.id.ll_my_coupon, R.id.ll_my_share, R.id.ll_goods_order, R.id.img_header, R.id.tv_recharge, R.id.ll_address};
        Class<?>[] screens = {MyCartActivity.class, MyDepositActivity.class, MyRemainDetailsActivity.class,
                RemainBalanceActivity.class, RemainAddActivity.class, MyCouponActivity.class, MyAttendShareActivity.class,
                OrderListActivity.class, PersonalDataActivity.class, RechargeMemberActivity.class, MyAddressActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(mine, ids[i]);
            assertEquals(screens[i].getName(), next(main));
        }
        click(mine, R.id.tv_gg);
        Intent web = nextStarted(main);
        assertEquals(text(mine, R.id.tv_gg), web.getStringExtra("title"));
        // The notice link passes an inline HTML data URL rather than a web address.
        assertTrue(web.getStringExtra("url").startsWith("data:text/html"));

        // ll_back logs out: it opens login and clears the cached user, after which guarded entries
        // go to login again.
        click(mine, R.id.ll_back);
        assertEquals(LoginActivity.class.getName(), next(main));
        assertNull(cached());
        click(mine, R.id.ll_remain_add);
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void topUpOfflineAlipayWechatAndItsLog() {
        JSONObject user = login("张三", "13800000001");
        user.put("recharge_price", "20.00");
        RemainAddActivity add = start(RemainAddActivity.class, null);
        assertEquals("¥20.00", text(add, R.id.tv_remain));
        assertEquals("6222 0000 0000 0001", text(add, R.id.tv_bank_no));
        click(add, R.id.tv_recharge);
        // Blank, zero and negative amounts are refused with different toasts, and none of them
        // creates a recharge log.
        assertEquals("充值金额不能为空", toast());
        type(add, R.id.et_money, "0");
        click(add, R.id.tv_recharge);
        assertEquals("充值金额不能为0", toast());
        topUp("-5", R.id.tv_outline);
        assertEquals("请输入充值金额", toast());

        // An offline top-up finishes the screen at once, while the cancelled Alipay one keeps it
        // open.
        assertTrue(topUp("100", R.id.tv_outline).isFinishing());
        assertEquals("订单信息已生成成功，请及时进行线下转账", toast());
        add = topUp("50", R.id.tv_alipay);
        assertTrue(idleUntil(() -> "支付失败：用户取消支付".equals(toast())));
        assertTrue(!add.isFinishing());
        alipayPaid(true);
        RemainAddActivity paid = topUp("40", R.id.tv_alipay);
        // The Alipay result arrives later, so the test idles until the screen finishes.
        assertTrue(idleUntil(paid::isFinishing));
        assertEquals("支付成功", toast());
        add = topUp("30", R.id.tv_weixin);
        assertEquals(WXPayEntryActivity.class.getName(), next(add));

        List<JSONObject> logs = server.db.where("recharge_logs", "uid", user.get("id"));
        // The four logs are 100 offline, 50 Alipay cancelled, 40 Alipay paid and 30 WeChat
        // pending. The balance remains 20.00 after all of them.
        assertEquals(4, logs.size());
        assertEquals("offline", logs.get(0).getString("pay_method"));
        assertEquals("100.00", logs.get(0).getString("money"));
        assertEquals("20.00", user.getString("recharge_price"));
        click(add, R.id.tv_remain_add_log);
        RemainAddLogoActivity log = start(RemainAddLogoActivity.class, nextStarted(add));
        RecyclerView rv = list(log, RV);
        assertEquals(4, count(log, RV));
        // The log list is newest first, so row 0 is the WeChat top-up and row 3 is the 100.00
        // offline one.
        assertEquals("余额充值（微信支付，待付款）", text(row(rv, 0), R.id.tv_title));
        assertEquals("¥100.00", text(row(rv, 3), R.id.tv_money));
    }

    @Test
    public void withdrawNeedsACardAndNotAboveTheBalance() {
        JSONObject user = login("张三", "13800000001");
        user.put("recharge_price", "100.00");
        RemainBalanceActivity w = start(RemainBalanceActivity.class, null);
        assertEquals("¥100.00", text(w, R.id.tv_balance_money));
        // Without a bound card the bind-card row shows, and amounts are still checked before the
        // card is needed.
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_bd_bank).getVisibility());
        click(w, R.id.tv_bd_bank);
        assertEquals(BidingCardActivity.class.getName(), next(w));
        assertEquals("请填写提现金额", withdraw(w, ""));
        assertEquals("提现金额不能为0", withdraw(w, "0"));
        assertEquals("请填写正确的提现金额", withdraw(w, "."));

        // Adding card fields and restarting the screen switches it to the card row. 100.01 is then
        // above the 100.00 balance, and 30 leaves 70.00.
        user.fluentPut("bank_number", "6222021234567890").fluentPut("bank_bname", "中国银行");
        w = start(RemainBalanceActivity.class, null);
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_balance_bank).getVisibility());
        assertEquals("中国银行", text(w, R.id.tv_bank_name));
        assertEquals("提现金额不能大于余额", withdraw(w, "100.01"));
        assertEquals("提现申请提交成功", withdraw(w, "30"));
        assertTrue(w.isFinishing());
        assertEquals("70.00", user.getString("recharge_price"));
        assertEquals("30.00", server.db.find("balance_withdraws", "uid", user.get("id")).getString("price"));
    }

    @Test
    public void balanceDetailsListEveryMovementPaged() {
        JSONObject user = login("张三", "13800000001");
        // Twenty withdrawals of 1.00, then one 100.00 and one 69.00 entry, all share one time. The
        // list's order therefore comes from insertion, newest first.
        for (int i = 0; i < 22; i++) {
            String log = i < 20 ? "{title:'余额提现',price:'-1.00'}" : i < 21 ? "{title:'购买会员',price:'-100.00'}" : "{title:'商城购物',price:'-69.00'}";
            server.db.insert("balance_logs", JSON.parseObject(log).fluentPut("uid", user.get("id")).fluentPut("time", "2024-05-01 10:00:00"));
        }
        MyRemainDetailsActivity details = start(MyRemainDetailsActivity.class, null);
        RecyclerView rv = list(details, RV);
        // The first page holds 20 rows, and one load-more adds the last 2.
        assertEquals(20, count(details, RV));
        ((SmartRefreshLayout) details.findViewById(R.id.refreshLayout)).autoLoadmore();
        settle();
        assertEquals(22, count(details, RV));
        assertEquals("商城购物", text(row(rv, 0), R.id.tv_title));
        assertEquals("-69.00元", text(row(rv, 0), R.id.tv_money));
        assertEquals("-100.00元", text(row(rv, 1), R.id.tv_money));
        assertTrue(!text(row(rv, 1), R.id.tv_time).isEmpty());
        assertEquals("余额提现", text(row(rv, 21), R.id.tv_title));
        assertEquals("-1.00元", text(row(rv, 21), R.id.tv_money));
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() {
        String url = server.url() + "/about";
        SysetmWebActivity web = start(SysetmWebActivity.class, new Intent().putExtra("title", "会员公告").putExtra("url", url));
        assertEquals("会员公告", text(web, R.id.tv_pagetitle));
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_webView)).getLastLoadedUrl());
    }

    /**
     * A fresh screen is started on each call, so earlier input or dialog state does not carry
     * over; the payment method is picked in the dialog before the recharge is pressed.
     */
    private RemainAddActivity topUp(String money, int pay) {
        RemainAddActivity add = start(RemainAddActivity.class, null);
        type(add, R.id.et_money, money);
        click(add, R.id.tv_pay);
        click(dialog(), pay);
        click(add, R.id.tv_recharge);
        settle();
        return add;
    }

    /**
     * Returns the toast so each rule can be checked in one line; the same screen is reused between
     * calls.
     */
    private String withdraw(RemainBalanceActivity w, String money) {
        type(w, R.id.et_money, money);
        click(w, R.id.tv_balance);
        settle();
        return toast();
    }
}
