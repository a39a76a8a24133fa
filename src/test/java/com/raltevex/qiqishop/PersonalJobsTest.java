/*
 * Drives the personal-centre screens under Robolectric, checking each user job by its toasts,
 * screen text and the rows left in server.db. The jobs are: posting share and rent items with
 * pictures, finding one's own posts, paying for and moving joined orders through their steps,
 * moving the shop's own orders through shipping and return, and reviewing a received order once.
 * Each test logs in, opens real activities from intents and taps their views. Private helpers at
 * the end wrap the recurring gestures and the status lookups. The JSONObject that login returns
 * reflects later server changes, as the balance check after payment relies on.
 */
package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;
import android.widget.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltevex.qiqishop.ui.activity.home.goods.OrderAppriseActivity;
import com.raltevex.qiqishop.ui.activity.home.community.GoodsListLineActivity;
import com.raltevex.qiqishop.ui.activity.home.community.RentGoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendRentOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendShareOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyAttendShareActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyPostShareActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyShopOrderActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.PostRentActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.PostShareGoodsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.ShopRentOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.ShopShareOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Posting, my posts, joined orders and my shop's orders through the screens and the backend stand-in. */
public class PersonalJobsTest extends AppTest {

    @Test
    public void postShareItemKeepsTheImagesLeft() throws IOException {
        JSONObject me = login("张三", "13800000001");
        me.put("is_cshop", 1);
        MyPostShareActivity posts = start(MyPostShareActivity.class, fromMy(R.id.ll_my_post));
        PostShareGoodsActivity form = start(PostShareGoodsActivity.class, agree(posts));
        // An empty form stops at its first check, the description prompt.
        click(form, R.id.tv_post_btn);
        assertEquals("请输入商品描述", toast());
        // Cell 0 is deleted after the 8- and 16-pixel images are added, and the expected album [8,
        // 24] shows that cell 0 held the 16-pixel picture at that point.
        addImage(form, 8);
        addImage(form, 16);
        click(row(form, RV, 0), R.id.iv_delete);
        addImage(form, 24);
        type(form, R.id.et_title, "童车");
        type(form, R.id.et_content, "新");
        // choose picks a list position, not a value; the assertion below expects tv_old position 1
        // to be stored as old_id 2 and tv_scoreper position 5 as score_per 10.
        choose(form, R.id.tv_cate, 0);
        choose(form, R.id.tv_old, 1);
        typeIn(form, R.id.tv_cate_num, "3");
        typeIn(form, R.id.tv_appraisement, "88");
        choose(form, R.id.tv_scoreper, 5);
        click(form, R.id.tv_post_btn);
        settle();
        assertEquals("发布成功", toast());
        JSONObject share = server.db.find("shares", "uid", me.get("id"));
        // The typed price 88 comes back as "88.00", and shop_id must be the id of the shop row
        // whose uid is this user.
        assertEquals("[8, 24] 3 88.00 10 2 " + server.db.find("shops", "uid", me.get("id")).get("id"), widths(share)
                + " " + share.get("storage") + " " + share.get("price") + " " + share.get("score_per") + " " + share.get("old_id") + " " + share.get("shop_id"));
        // The new share must be the first row of the line list.
        assertEquals("童车", title(list(start(GoodsListLineActivity.class, null), RV), 0));
    }

    @Test
    public void postRentItemEndingAfterToday() throws IOException {
        JSONObject me = login("张三", "13800000001");
        me.put("is_cshop", 1);
        MyPostShareActivity posts = start(MyPostShareActivity.class, null);
        TextView tab = (TextView) ((ViewGroup) posts.findViewById(R.id.title_tab)).getChildAt(1);
        // The tab's content height must fit at least one line of text, so its label is not
        // clipped.
        assertTrue(tab.getHeight() - tab.getPaddingTop() - tab.getPaddingBottom() >= tab.getLineHeight());
        // The rent tab is selected before the post button is pressed, so the rent form is the one
        // filled below.
        tab.performClick();
        PostRentActivity form = start(PostRentActivity.class, agree(posts));
        click(form, R.id.tv_post_btn);
        assertEquals("请输入商品描述", toast());
        addImage(form, 8);
        type(form, R.id.et_title, "帐篷");
        type(form, R.id.et_content, "新");
        choose(form, R.id.tv_cate, 1);
        typeIn(form, R.id.tv_day_price, "15");
        // An end date of today is refused with a toast; three days on is accepted and stored in
        // the form LocalDate prints.
        date(form, 0);
        assertEquals("时间应该大于当天", toast());
        date(form, 3);
        typeIn(form, R.id.tv_address, "杭州");
        // Position 0 of the score list is expected to be stored as score_per 5.
        choose(form, R.id.tv_scoreper, 0);
        click(form, R.id.tv_post_btn);
        settle();
        assertEquals("发布成功", toast());
        JSONObject rent = server.db.find("rents", "uid", me.get("id"));
        assertEquals("[8] 15.00 5 杭州 " + LocalDate.now().plusDays(3), widths(rent) + " " + rent.get("price")
                + " " + rent.get("score_per") + " " + rent.get("address") + " " + rent.get("end_time"));
    }

    @Test
    public void myPostsOpenInOwnPostMode() {
        JSONObject me = login("张三", "13800000001");
        // mine copies share 1 and rent 1 under this user with new names, so each of the two pages
        // should list just that copy.
        mine("shares", me, "我的台灯");
        mine("rents", me, "我的帐篷");
        MyPostShareActivity posts = start(MyPostShareActivity.class, null);
        RecyclerView shares = list(page(posts, 0), RV), rents = list(page(posts, 1), RV);
        // Item counts cannot be negative, so a product of 1 means both pages hold exactly one row.
        assertEquals(1, shares.getAdapter().getItemCount() * rents.getAdapter().getItemCount());
        row(shares, 0).performClick();
        // The details opened from the user's own row show the copy's name, not that of the row it
        // was copied from.
        assertEquals("我的台灯", text(start(ShareGoodsDetailsActivity.class, nextStarted(posts)), R.id.shop_name));
        row(rents, 0).performClick();
        assertEquals("我的帐篷", text(start(RentGoodsDetailsActivity.class, nextStarted(posts)), R.id.shop_name));
    }

    @Test
    public void joinedOrdersMoveOnThroughTheirDetails() throws IOException {
        JSONObject me = login("张三", "13800000001");
        // The balance starts at 500.00 so the balance payment later in the test has funds.
        me.put("recharge_price", "500.00");
        // A pick-up share order (order type 2) and a rent order, both placed by Alipay with
        // use_method 1.
        int share = order(me, "/api/share/shareorder", "alipay", 2, 1);
        int rent = order(me, "/api/share/rentorder", "alipay", 0, 1);
        MyAttendShareActivity joined = start(MyAttendShareActivity.class, fromMy(R.id.ll_my_share));
        assertEquals(2, ((ViewPager) joined.findViewById(R.id.viewpager)).getAdapter().getCount());
        row(page(joined, 0), RV, 0).performClick();
        Intent details = nextStarted(joined);
        // The Alipay attempt ends with the cancel message; the pay method is then changed in
        // server.db so the same button pays from the balance.
        assertEquals("支付失败：用户取消支付", tap(AttendShareOrderDetailsActivity.class, details, R.id.tv_commitone, "立即支付"));
        server.db.byId("share_orders", share).fluentPut("pay_method", "money").put("pay_name", "余额支付");
        assertEquals("支付成功", tap(AttendShareOrderDetailsActivity.class, details, R.id.tv_commitone, "立即支付"));
        // Payment sets status 12 and takes 500 − 380 = 120 from the balance, which the me object
        // shows without a new login.
        assertEquals("12 380.0", status(share) + " " + me.getDoubleValue("recharge_price"));
        assertEquals("提交成功", tap(AttendShareOrderDetailsActivity.class, details, R.id.tv_commit, "已提货"));
        // After pick-up the same tv_commitone reads the return request, which moves the order to
        // status 6.
        assertEquals("提交成功", tap(AttendShareOrderDetailsActivity.class, details, R.id.tv_commitone, "退货申请"));
        assertEquals("6", status(share));
        row(page(joined, 1), RV, 0).performClick();
        assertEquals("提交成功", tap(AttendRentOrderDetailsActivity.class, nextStarted(joined), R.id.tv_commit, "取消订单"));
        // Cancelling the rent order deletes its row instead of changing its status.
        assertEquals(null, server.db.byId("rent_orders", rent));
    }

    @Test
    public void myShopMovesItsOrdersOn() throws IOException {
        // The seller logs in second and the shop screens below act for the seller; use(buyer)
        // later switches to the buyer for the buyer-side steps.
        JSONObject buyer = login("王五", "13800000023"), seller = login("张三", "13800000001");
        shops(seller);
        // A mailed share order (order type 1) and a rent order, both paid offline.
        int share = order(buyer, "/api/share/shareorder", "offline", 1, 1);
        int rent = order(buyer, "/api/share/rentorder", "offline", 0, 1);
        MyShopOrderActivity orders = start(MyShopOrderActivity.class, fromMy(R.id.ll_shop_order));
        row(page(orders, 0), RV, 0).performClick();
        Intent details = nextStarted(orders);
        assertEquals("提交成功", tap(ShopShareOrderDetailsActivity.class, details, R.id.tv_commit, "已付款"));
        ShopShareOrderDetailsActivity ship = start(ShopShareOrderDetailsActivity.class, details);
        // With both fields empty the courier check refuses and the dialog stays open, so the same
        // dialog is then filled and confirmed.
        click(ship, R.id.tv_commit);
        dialogClick(R.id.sure_btn);
        assertEquals("所填快递单位不能为空", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(dialog(), R.id.et_ship_method, "顺丰");
        type(dialog(), R.id.et_ship_method_code, "SF1001");
        dialogClick(R.id.sure_btn);
        JSONObject o = server.db.byId("share_orders", share);
        // Shipping sets status 3 and stores both courier fields as typed.
        assertEquals("3 顺丰 SF1001", o.get("order_status") + " " + o.get("ship_method") + " " + o.get("ship_method_code"));
        row(page(orders, 1), RV, 0).performClick();
        details = nextStarted(orders);
        assertEquals("提交成功", tap(ShopRentOrderDetailsActivity.class, details, R.id.tv_commit, "已付款"));
        assertEquals("提交成功", tap(ShopRentOrderDetailsActivity.class, details, R.id.tv_commit, "租赁中"));
        // end_time is set to today before the return step; the rent order then ends at 16 and the
        // buyer's balance equals rent 1's deposit.
        server.db.byId("rent_orders", rent).put("end_time", LocalDate.now().toString());
        assertEquals("提交成功", tap(ShopRentOrderDetailsActivity.class, details, R.id.tv_commit, "已退还"));
        assertEquals("16 " + server.db.byId("rents", 1).getString("deposit"), status(rent) + " " + buyer.getString("recharge_price"));
        // With level_id 1 the buyer places a pick-up order with use_method 2, which the seller
        // takes through paid, picked up and returned to status 8.
        buyer.put("level_id", 1);
        int gift = order(buyer, "/api/share/shareorder", "offline", 2, 2);
        for (String step : new String[]{"已付款", "已提货", "已退还"}) {
            assertEquals("提交成功", tap(ShopShareOrderDetailsActivity.class, new Intent().putExtra("ORDER_ID", gift), R.id.tv_commit, step));
        }
        assertEquals("8", status(gift));
        // The buyer then confirms receipt of the first, mailed share order and declines a return,
        // ending it at status 5.
        use(buyer);
        for (String step : new String[]{"确认收货", "确认不退货"}) {
            assertEquals("提交成功", tap(AttendShareOrderDetailsActivity.class, new Intent().putExtra("ORDER_ID", "" + share), R.id.tv_commit, step));
        }
        assertEquals("5", status(share));
    }

    @Test
    public void receivedShareOrderIsReviewedOnceUnderItsItem() throws IOException {
        JSONObject me = login("张三", "13800000001");
        int share = order(me, "/api/share/shareorder", "offline", 2, 1);
        // Status 13 is set directly in server.db so the details screen offers the review button.
        server.db.byId("share_orders", share).put("order_status", 13);
        Intent details = new Intent().putExtra("ORDER_ID", "" + share);
        AttendShareOrderDetailsActivity d = start(AttendShareOrderDetailsActivity.class, details);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_apprise).getVisibility());
        click(d, R.id.tv_apprise);
        OrderAppriseActivity form = start(OrderAppriseActivity.class, nextStarted(d));
        type(row(form, RV, 0), R.id.et_content, "很好用");
        click(form, R.id.tv_apprise);
        settle();
        assertEquals("评价成功", toast());
        JSONObject review = server.db.find("reviews", "order_id", share);
        // The review keeps the reviewer's name, type 2 and proid 1, share 1 being the item
        // ordered.
        assertEquals("很好用 张三 2 1", review.get("content") + " " + review.get("name") + " " + review.get("type") + " " + review.get("proid"));
        d = start(AttendShareOrderDetailsActivity.class, details);
        // Reopening the same order hides the button, so an order is reviewed once.
        assertEquals(View.GONE, d.findViewById(R.id.tv_apprise).getVisibility());
    }

    /**
     * Opens the main screen, switches to the rb_more tab, taps the given entry and returns the
     * intent it started; settle lets the tab's content load before the entry is clicked.
     */
    private Intent fromMy(int entry) {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_more);
        settle();
        click(main, entry);
        return nextStarted(main);
    }

    /** Taps the post button, agrees to the disclaimer and returns the form it opens. */
    private Intent agree(Activity posts) {
        click(posts, R.id.tv_post);
        settle();
        click(dialog(), R.id.sure_btn);
        return nextStarted(posts);
    }

    /** Adds a picture of size x size through the form's last grid cell. */
    private void addImage(Activity form, int size) throws IOException {
        // The last grid cell is the add slot, so the cells are counted again on each call; pick
        // then supplies a square picture of the given size.
        click(row(form, RV, count(form, RV) - 1), R.id.iv_img);
        pick(form, size);
    }

    /**
     * Opens the field's list dialog, taps the row at position and confirms with tv_sure; what gets
     * stored is whatever the app maps that position to.
     */
    private static void choose(Activity form, int field, int position) {
        click(form, field);
        row(dialog(), RV, position).performClick();
        click(dialog(), R.id.tv_sure);
    }

    /** Sets the date picker to that many days from today and confirms it. */
    private void date(Activity form, int days) {
        click(form, R.id.tv_date_time);
        LocalDate d = LocalDate.now().plusDays(days);
        // DatePicker months count from 0 while LocalDate's count from 1, hence the minus one; the
        // picker is the first DatePicker in the dialog.
        views(dialog(), DatePicker.class, null).get(0).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // The second Button in the dialog is taken as the confirm button.
        views(dialog(), Button.class, null).get(1).performClick();
    }

    /** The widths of the item's images as the server keeps them. */
    private static String widths(JSONObject item) throws IOException {
        // Each album URL is fetched and decoded, so the result reflects the pictures the server
        // actually serves, e.g. [8, 24] for 8- and 24-pixel squares.
        List<Integer> out = new ArrayList<>();
        for (Object url : item.getJSONArray("album")) {
            byte[] b = new OkHttpClient().newCall(new Request.Builder().url((String) url).build()).execute().body().bytes();
            out.add(BitmapFactory.decodeByteArray(b, 0, b.length).getWidth());
        }
        return out.toString();
    }

    private void mine(String table, JSONObject me, String name) {
        // A round trip through JSON text gives a separate copy, so row 1 is left as it was;
        // removing id keeps the copy from carrying row 1's id.
        JSONObject row = JSON.parseObject(server.db.byId(table, 1).toJSONString()).fluentRemove("id");
        server.db.insert(table, row.fluentPut("uid", me.get("id")).fluentPut("name", name));
    }

    /** Gives the seller the shops of share 1 and rent 1. */
    private void shops(JSONObject seller) {
        for (String table : new String[]{"shares", "rents"}) {
            // Owning both shops lets the seller's shop-order screens list orders of share 1 and
            // rent 1.
            server.db.byId("shops", server.db.byId(table, 1).get("shop_id")).put("uid", seller.get("id"));
        }
    }

    /** Places an order of share 1 (order type 1 mail, 2 pick-up) or rent 1; returns its id. */
    private int order(JSONObject buyer, String path, String pay, int orderType, int use) throws IOException {
        // The new order's id is read from data.pay_data.id of the reply; the delivery address
        // comes from address(buyer).
        return call(path, new JSONObject().fluentPut("id", 1).fluentPut("pay_method", pay).fluentPut("order_type", orderType)
                .fluentPut("use_method", use).fluentPut("address_id", address(buyer).get("id")), buyer).getJSONObject("data").getJSONObject("pay_data").getIntValue("id");
    }

    private String status(int id) {
        JSONObject o = server.db.byId("share_orders", id);
        // share_orders is tried first and rent_orders only when no share order has that id; the
        // status comes back as text, e.g. "12".
        return (o != null ? o : server.db.byId("rent_orders", id)).getString("order_status");
    }

    /** Opens the detail screen, taps the button showing label, returns the toast. */
    private String tap(Class<? extends Activity> type, Intent details, int button, String label) {
        // A fresh activity per call shows the latest server state, and the label check makes sure
        // the order is at the expected step before the click.
        Activity d = start(type, details);
        assertEquals(label, text(d, button));
        click(d, button);
        settle();
        return toast();
    }
}
