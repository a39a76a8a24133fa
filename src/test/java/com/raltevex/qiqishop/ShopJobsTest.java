/*
 * Drives the home shop's screens under Robolectric and checks each buyer job by its toasts, screen
 * text and the rows left in server.db. The tests cover the home tab, search and sorting, goods
 * details, adding to the cart, selecting and checking out, confirming with an address and coupon,
 * the outcome of each pay method, order tabs and their status buttons, reviews, addresses, coupons
 * and deposits. Fixtures such as cart lines and orders are written straight into server.db or
 * posted to the API, and the screens are then opened on them. Cart rows returned by cart are the
 * stored objects, so quantity changes made through the screens can be read from them.
 */
package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.alibaba.fastjson.*;
import com.raltevex.qiqishop.ui.activity.home.GoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ConfirmOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.goods.*;
import com.raltevex.qiqishop.ui.activity.home.personal.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home shop's jobs through the app's screens and the backend stand-in. */
public class ShopJobsTest extends AppTest {

    @Test
    public void homeTabShowsTheShopAndOpensItsPages() {
        // One rice line in the cart makes the badge read 1.
        cart(user(), 1, 1);
        MainActivity main = start(MainActivity.class, null);
        // The main list, the goods strip and the badge show 8, 4 and 1.
        assertEquals("8 4 1", count(main, RV) + " " + count(main, R.id.goods_recycler_view) + " " + text(main, R.id.tv_car_number));
        assertEquals(4, list(main, R.id.recycler_view).getChildCount());
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Every banner child is clicked, and the next started intent must carry the activity/2
        // link.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
        }
        assertEquals("https://shop.example/activity/2", nextStarted(main).getStringExtra("url"));
        row(main, RV, 1).performClick();
        // Row 1 opens goods id 2, and category row 0 passes its type id "1" as a String.
        assertEquals(2, nextStarted(main).getIntExtra("GOODS_ID", 0));
        row(main, R.id.recycler_view, 0).performClick();
        assertEquals("1", nextStarted(main).getStringExtra(GoodsListActivity.INTENT_REQUEST_CODE_TYPE_ID));
    }

    @Test
    public void searchSortsAndFiltersByCategory() {
        MainActivity main = start(MainActivity.class, null);
        type(main, R.id.et_search, "毛巾");
        click(main, R.id.iv_search);
        GoodsListActivity goods = start(GoodsListActivity.class, nextStarted(main));
        assertEquals(1, count(goods, RV));
        View cell = list(goods, RV).getChildAt(0);
        // The title must take more than half the cell's width, so it is not squeezed by the other
        // views in the cell.
        assertTrue(cell.findViewById(R.id.tv_title).getWidth() * 2 > cell.getWidth());
        type(goods, R.id.et_search, "耳机");
        click(goods, R.id.iv_search);
        settle();
        assertEquals("1蓝牙耳机", count(goods, RV) + title(list(goods, RV), 0));
        EditText search = (EditText) goods.findViewById(R.id.et_search);
        // Clearing the box and sending the IME search action brings back all 8 goods.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        String firsts = "" + count(goods, RV);
        // Price is clicked twice: the first item goes from 竹纤维毛巾 to 蓝牙耳机, so the second click
        // reverses the order, and sorting by sales then puts 竹纤维毛巾 first again.
        for (int sort : new int[]{R.id.tv_order_price, R.id.tv_order_price, R.id.tv_order_xl}) {
            click(goods, sort);
            settle();
            firsts += title(list(goods, RV), 0);
        }
        assertEquals("8竹纤维毛巾蓝牙耳机竹纤维毛巾", firsts);
        click(goods, R.id.tv_order_type);
        // The category list opens in a popup window, reached through the application shadow; its
        // row 1 narrows the list to 2 goods.
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), RV, 1).performClick();
        settle();
        assertEquals(2, count(goods, RV));
    }

    @Test
    public void goodsDetailsShowAndShare() {
        GoodsDetailsActivity details = details(1);
        int[] bar = new int[2];
        view(details, R.id.tv_add_cart).getLocationInWindow(bar);
        // The add-to-cart bar's bottom must lie within the decor view, so the bar stays on screen.
        assertTrue(bar[1] + view(details, R.id.tv_add_cart).getHeight() <= details.getWindow().getDecorView().getHeight());
        assertEquals("有机大米5kg ¥59.00 满99.00元免邮 3", text(details, R.id.tv_goods_name) + " " + text(details, R.id.tv_goods_price)
                + " " + text(details, R.id.tv_free_delivery) + " " + count(details, RV));
        click(details, R.id.img_share);
        click(dialog(), R.id.tv_wechat);
        // Without a WeChat client, sharing stops at the install prompt.
        assertEquals("请安装微信客户端", toast());
    }

    @Test
    public void addToCartFromDetailsListAndHome() {
        JSONObject user = user();
        GoodsDetailsActivity details = details(1);
        click(details, R.id.tv_add_cart);
        settle();
        // add_btn raises the dialog quantity to 2 and buy_now submits it, giving one cart line of
        // 2.
        dialogClick(R.id.add_btn);
        dialogClick(R.id.buy_now);
        JSONObject rice = server.db.find("carts", "uid", user.get("id"));
        // The badge counts cart lines, not units: 1 here with 2 rice.
        assertEquals("添加购物车成功 2 1", toast() + " " + rice.get("product_num") + " " + text(details, R.id.tv_car_number));
        GoodsListActivity goods = start(GoodsListActivity.class, null);
        addFrom(goods, RV, 0);
        // rice is the stored row, so the add from the list shows in it: 2 + 1 = 3.
        assertEquals("3", String.valueOf(rice.get("product_num")));
        MainActivity main = start(MainActivity.class, null);
        addFrom(main, R.id.goods_recycler_view, 0);
        // An add from the goods strip goes on to MyCartActivity, while an add from main row 1
        // starts nothing and raises the badge to 2.
        assertEquals(MyCartActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        addFrom(main, RV, 1);
        assertNull(nextStarted(main));
        assertEquals("2", text(main, R.id.tv_car_number));
    }

    @Test
    public void cartSelectsTotalsEditsDeletesAndChecksOut() {
        JSONObject user = user();
        // Rice 2, towel 1 and goods 8; goods 8 is the line short of stock, so select-all and
        // ticking row 2 are both refused.
        JSONObject rice = cart(user, 1, 2), towel = cart(user, 3, 1);
        cart(user, 8, 1);
        MyCartActivity cart = start(MyCartActivity.class, null);
        click(cart, R.id.tv_pay_number);
        assertEquals("请勾选结算商品", toast());
        click(cart, R.id.lly_all);
        assertEquals("有商品库存不足，不能全选", toast());
        tap(cart, 2, R.id.choose_circle);
        assertEquals("库存不足", toast());
        tap(cart, 0, R.id.choose_circle);
        // Rice alone is 2 × 59.00 = 118.00; one more unit gives 3 × 59.00 = 177.00 and a count of
        // 3.
        assertEquals("￥118.00", text(cart, R.id.tv_goods_price));
        tap(cart, 0, R.id.add_btn);
        assertEquals("3 ￥177.00 结算(3)", rice.get("product_num") + " " + text(cart, R.id.tv_goods_price) + " " + text(cart, R.id.tv_pay_number));
        tap(cart, 2, R.id.img_del);
        assertEquals("删除成功", toast());
        assertEquals(2, server.db.where("carts", "uid", user.get("id")).size());
        tap(cart, 0, R.id.choose_circle);
        tap(cart, 1, R.id.choose_circle);
        // After the two toggles, select-all clears every tick, giving 0.00; pressing it again
        // ticks both lines, 177.00 + 19.90 = 196.90 for 4 units.
        click(cart, R.id.lly_all);
        assertEquals("￥0.00 结算(0)", text(cart, R.id.tv_goods_price) + " " + text(cart, R.id.tv_pay_number));
        click(cart, R.id.lly_all);
        assertEquals("￥196.90 结算(4)", text(cart, R.id.tv_goods_price) + " " + text(cart, R.id.tv_pay_number));
        click(cart, R.id.tv_pay_number);
        settle();
        // Checkout passes the ticked cart ids in list order.
        assertEquals(Arrays.asList(rice.getString("id"), towel.getString("id")),
                nextStarted(cart).getStringArrayListExtra(ConfirmOrderDetailsActivity.INTENT_REQUEST_CODE_CAR_ID));
    }

    @Test
    public void confirmPicksAddressDropsCouponAndPaysFromBalance() {
        JSONObject user = user();
        ConfirmOrderDetailsActivity confirm = confirm(user, 2);
        // One unit of goods 2 totals 128.00.
        assertEquals("¥128.00", text(confirm, R.id.total_money));
        click(confirm, R.id.tv_commit);
        assertEquals("请添加收货地址", toast());
        click(confirm, R.id.ll_shouhuo_address);
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        nextStarted(confirm);
        // The address is created after the picker was requested but before its screen starts, so
        // its list holds it.
        address(user);
        MyAddressActivity addresses = start(MyAddressActivity.class, pick.intent);
        row(addresses, RV, 0).performClick();
        settle();
        // The picker's result code and intent are handed to confirm with receiveResult, which
        // fills in the chosen address.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("深圳市南山区3号", text(confirm, R.id.tv_address));
        click(confirm, R.id.img_ticket);
        // The coupon takes 10.00 off (128.00 to 118.00); tapping it again removes it, so the order
        // is stored with ticket_id 0.
        assertEquals("¥118.00", text(confirm, R.id.total_money));
        click(confirm, R.id.img_ticket);
        Intent paid = pay(confirm, R.id.tv_mAmount);
        JSONObject order = server.db.find("orders", "uid", user.get("id"));
        // Paying from the balance leaves 500.00 − 128.00 = 372.00 and puts the order at status 2.
        assertEquals("支付成功 2 0 372.00", toast() + " " + order.get("order_status") + " " + order.get("ticket_id") + " " + user.get("recharge_price"));
        assertEquals(String.valueOf(order.get("id")), paid.getStringExtra("id"));
    }

    @Test
    public void payMethodsEndPaidOrUnpaid() {
        JSONObject user = user();
        address(user);
        String lands = "";
        int[] methods = {R.id.tv_weixin, R.id.tv_outline, R.id.tv_alipay, R.id.tv_alipay};
        for (int i = 0; i < 4; i++) {
            // alipayPaid(i == 3) lets only the last Alipay run succeed, so one Alipay run fails
            // and one pays.
            alipayPaid(i == 3);
            Intent next = pay(confirm(user, 3), methods[i]);
            // Only the class name after the last dot is kept, and a toast is read for every method
            // but WeChat.
            lands += next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (i == 0 ? "" : " " + toast()) + ",";
        }
        assertEquals("OrderDetailsActivity,PaySuccessActivity 订单已经生成,"
                + "OrderDetailsActivity 支付失败：用户取消支付,PaySuccessActivity 支付成功,", lands);
        // Every order row stays at status 1, the Alipay run reported paid included.
        for (JSONObject o : server.db.where("orders", "uid", user.get("id"))) {
            assertEquals(1, o.getIntValue("order_status"));
        }
    }

    @Test
    public void ordersByTabAndTheirStatusActions() throws IOException {
        JSONObject user = user();
        // The 5.00 coupon is used only by the third order, the only one whose details should show
        // ll_coupon.
        int coupon = server.db.insert("user_coupons", new JSONObject().fluentPut("uid", user.get("id")).fluentPut("money", "5.00")).getIntValue("id");
        // Each row gives the pay method, the order_status and unret to preset, then the expected
        // button label and the status and unret after the tap, or gone when the order is deleted.
        String[][] rows = {{"offline", "1", "0", "取消订单 gone"}, {"alipay", "1", "0", "立即支付 1 0"},
                {"money", "2", "0", "确认不退货 2 1"}, {"money", "3", "1", "确认收货 5 1"}, {"money", "4", "0", "退货申请 6 0"}};
        String[] ids = new String[5];
        for (int i = 0; i < 5; i++) {
            ids[i] = order(user, rows[i][0], i == 2 ? coupon : 0);
            server.db.byId("orders", ids[i]).fluentPut("order_status", Integer.valueOf(rows[i][1])).put("unret", Integer.valueOf(rows[i][2]));
        }
        OrderListActivity list = start(OrderListActivity.class, null);
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        String counts = "";
        // Pages are visited from 3 down to 0; counts of 1, 1, 2 and 5 make "1125", page 0 holding
        // all five.
        for (int i = 3; i >= 0; i--) {
            pager.setCurrentItem(i);
            settle();
            counts += count(page(list, i), RV);
        }
        assertEquals("1125", counts);
        // Row 4 of page 0 is the first order placed, so the list shows the newest first.
        row(page(list, 0), RV, 4).performClick();
        assertEquals(ids[0], nextStarted(list).getStringExtra(OrderDetailsActivity.ORDER_ID));
        for (int i = 0; i < 5; i++) {
            JSONObject o = server.db.byId("orders", ids[i]);
            OrderDetailsActivity details = order(ids[i]);
            // tv_sure is used when its text begins the expected label, otherwise tv_tuihuo.
            int button = rows[i][3].startsWith(text(details, R.id.tv_sure)) ? R.id.tv_sure : R.id.tv_tuihuo;
            ShadowToast.reset();
            click(details, button);
            // The toast is cleared first, so the wait for a non-null toast waits for this click's
            // reply.
            idleUntil(() -> toast() != null);
            // o was read before the click and still shows the server's change, since it is the
            // stored row.
            String after = server.db.byId("orders", ids[i]) == null ? "gone" : o.get("order_status") + " " + o.get("unret");
            assertEquals(rows[i][3], text(details, button) + " " + after);
            assertEquals(i == 2, details.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void reviewShowsUnderTheGoods() throws IOException {
        String id = order(user(), "money", 0);
        // Status 4 is set in server.db so the details screen offers the review.
        server.db.byId("orders", id).put("order_status", 4);
        OrderDetailsActivity details = order(id);
        click(details, R.id.tv_apprise);
        OrderAppriseActivity apprise = start(OrderAppriseActivity.class, nextStarted(details));
        assertEquals(server.db.byId("orders", id).getString("no"), text(apprise, R.id.tv_order_no));
        View form = row(apprise, RV, 0);
        ((RatingBar) form.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) form.findViewById(R.id.et_content)).setText("米很香");
        click(apprise, R.id.tv_apprise);
        settle();
        // Four stars are stored as discripe 4, and the review text then shows under goods 1.
        assertEquals("评价成功 4", toast() + " " + server.db.find("reviews", "order_id", id).get("discripe"));
        assertEquals("[米很香]", reviews(details(1)));
    }

    @Test
    public void addressesAddEditDefaultDelete() {
        JSONObject user = user();
        Intent manage = new Intent().putExtra(MyAddressActivity.TYPE, "1");
        MyAddressActivity addresses = start(MyAddressActivity.class, manage);
        click(addresses, R.id.add_address);
        fill(nextStarted(addresses), "李四", "广州1号", "添加成功");
        address(user);
        addresses = start(MyAddressActivity.class, manage);
        // Row 0 is 李四, added through the form earlier; its tv_btn1 edits it to 李四四.
        row(addresses, RV, 0).findViewById(R.id.tv_btn1).performClick();
        fill(nextStarted(addresses), "李四四", "广州2号", "修改成功");
        // Tapping row 1 makes that address the default, leaving 李四四 at is_default 0.
        row(addresses, RV, 1).performClick();
        settle();
        assertEquals("设置成功 0", toast() + " " + server.db.find("addresses", "name", "李四四").get("is_default"));
        row(addresses, RV, 0).findViewById(R.id.tv_btn2).performClick();
        dialogClick(R.id.sure_btn);
        // Deleting row 0 after the confirm dialog leaves one address in server.db and one row on
        // screen.
        assertEquals("删除成功 1 1", toast() + " " + server.db.where("addresses", "uid", user.get("id")).size() + " " + count(addresses, RV));
    }

    @Test
    public void couponsAndDepositList() {
        JSONObject user = user();
        MyCouponActivity coupons = start(MyCouponActivity.class, null);
        // The user starts with 2 coupons, 新人优惠券 first.
        assertEquals("2 新人优惠券", count(coupons, RV) + " " + title(list(coupons, RV), 0));
        // A rent order at status 2 with a 300.00 deposit is what the deposit screen should total
        // and list.
        server.db.insert("rent_orders", new JSONObject().fluentPut("uid", user.get("id")).fluentPut("order_status", 2).fluentPut("yajin", "300.00")
                .fluentPut("products", new JSONArray().fluentAdd(new JSONObject().fluentPut("name", "帐篷"))));
        MyDepositActivity deposit = start(MyDepositActivity.class, null);
        assertEquals("¥300.00 帐篷", text(deposit, R.id.tv_deposit) + " " + title(list(deposit, RV), 0));
    }

    private JSONObject user() {
        // Every test starts with a 500.00 balance.
        return login("张三", "13800000001").fluentPut("recharge_price", "500.00");
    }

    private OrderDetailsActivity order(String id) {
        return start(OrderDetailsActivity.class, new Intent().putExtra(OrderDetailsActivity.ORDER_ID, id));
    }

    private GoodsDetailsActivity details(int id) {
        return start(GoodsDetailsActivity.class, new Intent().putExtra("GOODS_ID", id));
    }

    private String reviews(GoodsDetailsActivity details) {
        ViewPager pager = (ViewPager) details.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        settle();
        // The review page's view is taken from the adapter's second fragment, and the tv_info text
        // of each row is collected, e.g. [米很香].
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < count(page, RV); i++) {
            out.add(text(row(page, RV, i), R.id.tv_info));
        }
        return out.toString();
    }

    private void addFrom(Activity activity, int list, int pos) {
        // tv_btn1 in a goods row opens the add dialog, and buy_now submits it.
        row(activity, list, pos).findViewById(R.id.tv_btn1).performClick();
        settle();
        dialogClick(R.id.buy_now);
    }

    private void tap(Activity activity, int pos, int id) {
        row(activity, RV, pos).findViewById(id).performClick();
        settle();
    }

    private ConfirmOrderDetailsActivity confirm(JSONObject user, int goods) {
        // A fresh single-unit cart line is made and only its id is passed, so the confirm screen
        // holds just that goods.
        return start(ConfirmOrderDetailsActivity.class, new Intent().putStringArrayListExtra(
                ConfirmOrderDetailsActivity.INTENT_REQUEST_CODE_CAR_ID, new ArrayList<>(Arrays.asList(cart(user, goods, 1).getString("id")))));
    }

    private void fill(Intent intent, String name, String address, String said) {
        AddAddressActivity add = start(AddAddressActivity.class, intent);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, "13900000001");
        type(add, R.id.et_address, address);
        click(add, R.id.tv_sure_address);
        settle();
        // Both the toast and the address stored under that name must match.
        assertEquals(said + " " + address, toast() + " " + server.db.find("addresses", "name", name).get("address"));
    }

    private JSONObject cart(JSONObject user, int goods, int num) {
        // The row is inserted directly and returned, so later quantity changes made through the
        // screens can be read from it.
        return server.db.insert("carts", new JSONObject().fluentPut("uid", user.get("id")).fluentPut("product_id", goods).fluentPut("product_num", num));
    }

    /** Places an order of one rice through the server as the confirm screen does; returns its id. */
    private String order(JSONObject user, String pay, int ticket) throws IOException {
        // A new cart line of one rice and a fresh address make up the body; ticket 0 means no
        // coupon.
        JSONObject body = new JSONObject().fluentPut("select_cart", new JSONArray().fluentAdd(cart(user, 1, 1).get("id")))
                .fluentPut("address_id", address(user).get("id")).fluentPut("pay_method", pay).fluentPut("ticket_id", ticket);
        // The path is the server's route as spelled; the id comes back as a String from
        // data.pay_data.id.
        return call("/api/shop/ceate_order", body, user).getJSONObject("data").getJSONObject("pay_data").getString("id");
    }
}
