/*
 * Drives the community screens end to end under Robolectric and checks what they show and start
 * against rows held in the test server's db. The tests cover the nearby-store and
 * recommended-goods tab, searching, sorting, filtering and paging of share and rent goods, and a
 * store's intro, reviews and goods. They also cover buying, renting and gifting items with
 * balance, offline, Alipay and WeChat payment. Each test starts an activity, clicks or types,
 * calls settle() so queued work runs, and then asserts on views, toasts, started intents or db
 * rows. land() and last() condense the result of a payment into one comparable string and one
 * order row.
 */
package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.common.library.utils.FileCache;
import com.raltevex.qiqishop.model.entity.LocationData;
import com.raltevex.qiqishop.ui.activity.home.community.CommunityShopActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ConfirmRentOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ConfirmShareDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.RentGoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsLineActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShopDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShopGoodsLineActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community's jobs through the app's screens and the backend stand-in. */
public class CommunityJobsTest extends AppTest {

    @Test
    public void communityTabShowsNearbyStoresAndRecommendedGoods() {
        // The location is cached before MainActivity starts, so it is already in place when the
        // community tab loads its nearby stores.
        FileCache.get(RuntimeEnvironment.getApplication()).put("BDLOCATION_DATA",
                new LocationData(116.40, 39.90, 30f, "北京市东城区", "北京市"));
        MainActivity main = start(MainActivity.class, null);
        // Switching to the community tab creates mBBSFragment, whose view is read next; settle()
        // lets its requests complete first.
        click(main, R.id.rb_metting);
        settle();
        View tab = main.mBBSFragment.getView();
        RecyclerView stores = list(tab, R.id.store_recyclerview);
        assertEquals(3, stores.getAdapter().getItemCount());
        assertEquals("朝阳亲子租赁屋", title(stores, 0));
        // Four category entries are expected in the tab's recycler_view; the first one's title is
        // checked when it is clicked at the end.
        assertEquals(4, count(tab, R.id.recycler_view));
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager);
        assertEquals("北欧实木餐椅", title(list(page(tab, 0), RV), 0));
        ((ViewGroup) tab.findViewById(R.id.title_tab)).getChildAt(1).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("家用投影仪", title(list(page(tab, 1), RV), 0));
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Every banner child is clicked because which child maps to the activity link is not
        // fixed; only the first intent started is read afterwards.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
        }
        assertEquals("https://shop.example/share/activity", nextStarted(main).getStringExtra("url"));
        row(stores, 0).performClick();
        // SHOP_ID defaults to 0 here, so a missing extra fails the check instead of throwing.
        assertEquals(3, nextStarted(main).getIntExtra("SHOP_ID", 0));
        row(list(tab, R.id.recycler_view), 0).performClick();
        assertEquals("生活家居", nextStarted(main).getStringExtra("INTENT_REQUEST_CODT_TITLE"));
    }

    @Test
    public void searchSortFilterAndPageShareAndRentGoods() {
        // Nine clones of rent 3 lose their id so insert gives each a new one; with the three
        // seeded rents this makes 12. The first page shows 10 and one load-more brings in the
        // remaining 2.
        for (int i = 0; i < 9; i++) {
            JSONObject copy = (JSONObject) server.db.byId("rents", 3).clone();
            copy.remove("id");
            server.db.insert("rents", copy.fluentPut("name", "睡袋" + i));
        }
        ShareGoodsLineActivity line = start(ShareGoodsLineActivity.class, null);
        RecyclerView shares = list(line, RV);
        assertEquals(4, shares.getAdapter().getItemCount());
        click(line, R.id.tv_order_price);
        settle();
        assertEquals("经典文学套装", title(shares, 0));
        click(line, R.id.tv_order_type);
        settle();
        // The type filter opens as a popup window, so its list is reached through the shadow
        // application rather than the activity.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(list(menu, RV), 1).performClick();
        settle();
        // Choosing the second filter entry narrows the four share goods to one.
        assertEquals(1, shares.getAdapter().getItemCount());
        assertEquals("单反相机套机", title(shares, 0));
        // Only the share list exists until rb_rent is clicked; that click creates
        // mRentGoodsLineFragment.
        click(line, R.id.rb_rent);
        settle();
        View rentPage = line.mRentGoodsLineFragment.getView();
        RecyclerView rents = list(rentPage, RV);
        assertEquals(10, rents.getAdapter().getItemCount());
        ((SmartRefreshLayout) rentPage.findViewById(R.id.refreshLayout)).autoLoadmore();
        settle();
        assertEquals(12, rents.getAdapter().getItemCount());
        // Searching replaces the paged list of 12 with a single match.
        type(line, R.id.et_search, "帐篷");
        click(line, R.id.iv_search);
        settle();
        assertEquals("户外露营帐篷", title(rents, 0));
        assertEquals(1, rents.getAdapter().getItemCount());
    }

    @Test
    public void storesOfACategoryWithIntroReviewsAndGoods() {
        // Both extras use the exact key spellings the screen reads, including the CODT spelling of
        // the title key.
        CommunityShopActivity shops = start(CommunityShopActivity.class, new Intent()
                .putExtra("INTENT_REQUEST_CODE_TYPE_ID", "1").putExtra("INTENT_REQUEST_CODT_TITLE", "生活家居"));
        assertEquals("生活家居", text(shops, R.id.tv_pagetitle));
        RecyclerView rv = list(shops, RV);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        // The intent from the row click is fed to start() by hand, because Robolectric records
        // started activities but does not launch them.
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, nextStarted(shops));
        assertEquals("09:00-21:00", text(shop, R.id.tv_shop_time));
        assertEquals("广东省广州市天河区", text(shop, R.id.tv_shop_address));
        ViewGroup tabs = (ViewGroup) shop.findViewById(R.id.title_tab);
        tabs.getChildAt(2).performClick();
        settle();
        // The third tab holds the reviews fragment, which exists only after it is clicked and
        // settled.
        assertEquals("椅子很结实，到店自提很方便。", text(row(shop.mShopAppriseFragment.getView(), RV, 0), R.id.tv_info));
        tabs.getChildAt(1).performClick();
        ShopGoodsLineActivity goods = start(ShopGoodsLineActivity.class, nextStarted(shop));
        RecyclerView shares = list(goods.mShopGoodsLineFragment.getView(), RV);
        assertEquals(2, shares.getAdapter().getItemCount());
        click(goods, R.id.rb_rent);
        settle();
        assertEquals("户外露营帐篷", title(list(goods.mShopRentGoodsFragment.getView(), RV), 0));
        // Shop 99 has no row, so opening its review tab must leave mShopAppriseFragment null
        // rather than fail.
        ShopDetailsActivity missing = start(ShopDetailsActivity.class, new Intent().putExtra(ShopDetailsActivity.SHOP_ID, 99));
        ((ViewGroup) missing.findViewById(R.id.title_tab)).getChildAt(2).performClick();
        settle();
        assertNull(missing.mShopAppriseFragment);
    }

    @Test
    public void buyASharedItemForPickupPaidFromBalance() {
        JSONObject user = login("张三", "13800000001");
        // Balance 500.00 minus the order total of 240.00 gives the 260.00 checked at the end.
        user.put("recharge_price", "500.00");
        ShareGoodsDetailsActivity details = start(ShareGoodsDetailsActivity.class, new Intent().putExtra("SHARE_ID", 1));
        assertEquals("北欧实木餐椅", text(details, R.id.shop_name));
        // The gift button stays hidden for a user without a VIP level.
        assertEquals(View.GONE, details.findViewById(R.id.tv_share).getVisibility());
        ViewPager pager = (ViewPager) details.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle();
        assertEquals("椅子很结实，到店自提很方便。", text(row(page(details, 1), RV, 0), R.id.tv_info));
        click(details, R.id.tv_buy);
        // One add_btn tap before buy_now gives the ¥240.00 total. Paying it from balance leaves
        // the item's storage at 3.
        dialogClick(R.id.add_btn);
        dialogClick(R.id.buy_now);
        ConfirmShareDetailsActivity confirm = start(ConfirmShareDetailsActivity.class, nextStarted(details));
        assertEquals("¥240.00", text(confirm, R.id.total_money));
        // Self-pickup is chosen, and the first commit without a payment method only toasts.
        click(confirm, R.id.ll_shop_extraction);
        click(confirm, R.id.tv_commit);
        assertEquals("请选择支付方式", toast());
        String land = land(confirm, R.id.tv_mAmount);
        JSONObject order = last("share_orders");
        assertEquals("PaySuccessActivity 支付成功 " + order.get("id"), land);
        // order_status 12, order_type 2 and result_price 240.00 are joined into one string so a
        // single assert reports every field.
        assertEquals("12 2 240.00", order.get("order_status") + " " + order.get("order_type") + " " + order.get("result_price"));
        assertEquals("260.00", user.getString("recharge_price"));
        assertEquals(3, server.db.byId("shares", 1).getIntValue("storage"));
    }

    @Test
    public void rentAnItemForThreeDaysPaidFromBalance() {
        JSONObject user = login("张三", "13800000001");
        // Two add_btn taps make a 3-day rental. The ¥590.00 total is the 500.00 deposit plus 90.00
        // rent, and 1000.00 minus 590.00 leaves 410.00.
        user.put("recharge_price", "1000.00");
        RentGoodsDetailsActivity details = start(RentGoodsDetailsActivity.class, new Intent().putExtra("RENT_ID", 1));
        click(details, R.id.tv_rent);
        dialogClick(R.id.add_btn);
        dialogClick(R.id.add_btn);
        dialogClick(R.id.buy_now);
        ConfirmRentOrderDetailsActivity confirm = start(ConfirmRentOrderDetailsActivity.class, nextStarted(details));
        assertEquals("3天", text(confirm, R.id.tv_day_num));
        assertEquals("¥590.00", text(confirm, R.id.total_money));
        String land = land(confirm, R.id.tv_mAmount);
        JSONObject order = last("rent_orders");
        assertEquals("PaySuccessActivity 支付成功 " + order.get("id"), land);
        assertEquals("2 3 500.00 590.00", order.get("order_status") + " " + order.get("day") + " " + order.get("deposit") + " " + order.get("result_price"));
        assertEquals("410.00", user.getString("recharge_price"));
        assertEquals(1, server.db.byId("rents", 1).getIntValue("storage"));
    }

    @Test
    public void giftOnlyForVipExpressAddsFreightAndPayMethodsLand() {
        JSONObject user = login("张三", "13800000001");
        address(user);
        // Share 4 opened with use_method 2 is the gift path; without a VIP level the confirm
        // screen only toasts.
        Intent gift = new Intent().putExtra("SHARE_ID", 4).putExtra("use_method", 2).putExtra("SHARE_GOODS_NUMBER", "1");
        start(ConfirmShareDetailsActivity.class, gift);
        assertEquals("仅VIP会员可以分享赠送", toast());
        // A level_id of 1 unlocks gifting, so tv_share now leads on to the confirm screen.
        user.put("level_id", 1);
        ShareGoodsDetailsActivity details = start(ShareGoodsDetailsActivity.class, gift);
        click(details, R.id.tv_share);
        dialogClick(R.id.buy_now);
        assertEquals(2, nextStarted(details).getIntExtra("use_method", 0));
        String[] lands = new String[3];
        int[] methods = {R.id.tv_outline, R.id.tv_alipay, R.id.tv_weixin};
        for (int i = 0; i < 3; i++) {
            // Each pass opens a fresh confirm screen from the same intent and creates one new
            // order with a different payment method.
            ConfirmShareDetailsActivity confirm = start(ConfirmShareDetailsActivity.class, gift);
            assertEquals("¥70.00", text(confirm, R.id.total_money));
            if (i == 1) {
                // Only the Alipay pass switches to self-pickup, which drops the total from ¥70.00
                // to ¥60.00; the ¥10.00 difference is the express freight.
                click(confirm, R.id.ll_shop_extraction);
                assertEquals("¥60.00", text(confirm, R.id.total_money));
            }
            lands[i] = land(confirm, methods[i]);
            JSONObject o = last("share_orders");
            // The leading i only labels a failing pass. order_status stays 1 and use_method stays
            // 2 in all three passes.
            assertEquals(i + " 1 2 " + (i == 1 ? "60.00" : "70.00"), i + " " + o.get("order_status") + " " + o.get("use_method") + " " + o.get("result_price"));
            // The order id differs on each pass, so it is replaced with # before the landing
            // strings are compared.
            lands[i] = lands[i].replace(o.getString("id"), "#");
        }
        assertEquals("PaySuccessActivity 订单已经生成 #", lands[0]);
        assertEquals("AttendShareOrderDetailsActivity 支付失败：用户取消支付 #", lands[1]);
        // WeChat's message is not fixed, so only the landing screen and the order id placeholder
        // are matched.
        assertTrue(lands[2], lands[2].matches("AttendShareOrderDetailsActivity .* #"));
    }

    @Test
    public void rentDaysEndAtTheItemsEndAndPayMethodsLand() {
        login("张三", "13800000001");
        // An end_time of today limits rent 2 to one day. Asking for 2 days on the confirm screen
        // and adding a day in the dialog are both refused.
        server.db.byId("rents", 2).put("end_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        start(ConfirmRentOrderDetailsActivity.class, new Intent().putExtra("ORDER_ID", 2).putExtra("ORDER_DAY", 2));
        assertEquals("最多租赁1天", toast());
        RentGoodsDetailsActivity details = start(RentGoodsDetailsActivity.class, new Intent().putExtra("RENT_ID", 2));
        click(details, R.id.tv_rent);
        dialogClick(R.id.add_btn);
        assertEquals("最多1天", toast());
        dialogClick(R.id.buy_now);
        Intent rent = nextStarted(details);
        String[] lands = new String[3];
        // Alipay is used twice: alipayPaid(i == 1) makes only the second attempt succeed, so the
        // first lands on the order details with a cancel message.
        int[] methods = {R.id.tv_alipay, R.id.tv_alipay, R.id.tv_weixin};
        for (int i = 0; i < 3; i++) {
            alipayPaid(i == 1);
            ConfirmRentOrderDetailsActivity confirm = start(ConfirmRentOrderDetailsActivity.class, rent);
            assertEquals("¥310.00", text(confirm, R.id.total_money));
            lands[i] = land(confirm, methods[i]).replace(last("rent_orders").getString("id"), "#");
            // order_status is 1 after every pass, including the successful one.
            assertEquals(1, last("rent_orders").getIntValue("order_status"));
        }
        assertEquals("AttendRentOrderDetailsActivity 支付失败：用户取消支付 #", lands[0]);
        assertEquals("PaySuccessActivity 支付成功 #", lands[1]);
        assertTrue(lands[2], lands[2].matches("AttendRentOrderDetailsActivity .* #"));
    }

    /** Pays by that method; returns the screen it lands on, the toast and the order id. */
    private String land(Activity confirm, int method) {
        // pay() returns the intent the payment screen starts; its short class name loses the
        // package prefix through the regex.
        Intent next = pay(confirm, method);
        // Screens differ in the key they use for the order id, so "id" is used when present and
        // ORDER_ID otherwise.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + toast() + " "
                + next.getStringExtra(next.hasExtra("id") ? "id" : "ORDER_ID");
    }

    private JSONObject last(String table) {
        // The newest row is taken as the last element, so this relies on insert appending to the
        // table.
        return server.db.table(table).getJSONObject(server.db.table(table).size() - 1);
    }
}
