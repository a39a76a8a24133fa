/*
 * Drives the account screens end to end under Robolectric against the server AppTest starts,
 * checking each step's toast and the server's database rows. Steps run in a fixed order: start an
 * activity, type, click, then settle so requests finish before toast() or a row is read. Rows
 * returned by server.db are the objects the server changes, so a test keeps one and asserts on it
 * after a request. follow moves from screen to screen through the intent a click started, askCode
 * takes the SMS code the server recorded, and pickFirstList answers list pickers in dialogs.
 */
package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.library.base.BaseBean;
import com.lzy.okgo.model.HttpParams;
import com.raltevex.qiqishop.base.BaseRequestBean;
import com.raltevex.qiqishop.http.HttpApi;
import com.raltevex.qiqishop.http.HttpCallBack;
import com.raltevex.qiqishop.ui.activity.home.mybank.PersonalDataActivity;
import com.raltevex.qiqishop.ui.activity.user.BankCardActivity;
import com.raltevex.qiqishop.ui.activity.user.BidingCardActivity;
import com.raltevex.qiqishop.ui.activity.user.ForgetPosswordActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.ui.activity.user.RegistActivity;
import com.raltevex.qiqishop.ui.activity.user.UpdatePhoneActivity;
import com.raltevex.qiqishop.ui.activity.user.UserShopUpdateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import backend.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: register, log in and out, recover the password, personal data, phone, bank card, shop, invite QR. */
public class AccountJobsTest extends AppTest {

    /**
     * Taps the view, checks that the next intent the source started targets type, then builds that
     * activity from the same intent so its extras reach it.
     */
    private <T extends Activity> T follow(Activity from, View view, Class<T> type) {
        view.performClick();
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Types the phone and taps the send button, then loops until the server has recorded a code
     * for that phone (idleUntil gives up after five seconds). It settles so the send toast shows,
     * and returns the recorded code, or null if none came.
     */
    private String askCode(Activity a, int phoneId, String phone, int buttonId) {
        type(a, phoneId, phone);
        click(a, buttonId);
        idleUntil(() -> server.smsCodes.containsKey(phone));
        settle();
        return server.smsCodes.get(phone);
    }

    /**
     * Phone 13900000002 and password abc123 are fixed, so passing an `again` other than abc123
     * makes the passwords differ.
     */
    private void fillRegister(Activity a, String code, String again) {
        type(a, R.id.et_name, "李四");
        type(a, R.id.et_phone, "13900000002");
        type(a, R.id.et_code, code);
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_again_password, again);
        click(a, R.id.register);
        settle();
    }

    /**
     * A new LoginActivity on each call, so earlier typing does not carry over.
     */
    private void signIn(String phone, String pwd) {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, pwd);
        click(a, R.id.tv_login);
        settle();
    }

    /** Clicks row `row` of the latest picker's first list, then its "确定". */
    private static void pickFirstList(int row) {
        // performItemClick gets row as both the position and the id.
        views(dialog(), ListView.class, null).get(0).performItemClick(null, row, row);
        views(dialog(), Button.class, "确定").get(0).performClick();
    }

    @Test
    public void registerCreatesAccountAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        RegistActivity a = follow(login, login.findViewById(R.id.tv_register), RegistActivity.class);
        // An empty code is reported first. The next call uses a made-up code with differing
        // passwords and gets the mismatch toast, so the password check comes before the code is
        // verified.
        fillRegister(a, "", "abc123");
        assertEquals("请输入验证码", toast());
        fillRegister(a, "111111", "abc999");
        assertEquals("请输入相同的密码", toast());
        String code = askCode(a, R.id.et_phone, "13900000002", R.id.tv_code);
        assertEquals("验证码发送成功", toast());
        // Chooses a code that can't match the one sent: 222222 if the server sent 111111,
        // otherwise 111111.
        fillRegister(a, code.equals("111111") ? "222222" : "111111", "abc123");
        assertEquals("验证码错误", toast());
        fillRegister(a, code, "abc123");
        assertEquals("注册成功", toast());
        JSONObject user = server.db.find("users", "phone", "13900000002");
        assertEquals("abc123", user.getString("pwd"));
        // Registering also logs in: the cached user carries the token the server stored for the
        // new row.
        assertEquals(user.getString("token"), cached().getToken());

        // A second sign-up with the same phone is turned away as soon as a code is asked for.
        RegistActivity again = start(RegistActivity.class, null);
        type(again, R.id.et_phone, "13900000002");
        click(again, R.id.tv_code);
        settle();
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void loginShowsUserAndLogoutClearsIt() {
        // The row is inserted directly, so the password to log in with is the one given to
        // newUser.
        server.db.insert("users", AccountApi.newUser("王五", "13700000003", "pw1234"));
        signIn("13700000003", "wrong");
        assertEquals("手机号或密码错误", toast());
        // A refused login stores no user.
        assertNull(cached());
        signIn("13700000003", "pw1234");
        assertEquals("登录成功", toast());
        assertEquals("王五", cached().getName());

        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_more);
        settle();
        // The "more" tab shows mMyFragment, whose name field comes from the cached user.
        View my = main.mMyFragment.getView();
        assertEquals("王五", text(my, R.id.tv_name));
        // Tapping ll_back logs out: it opens LoginActivity and clears the cached user.
        follow(main, my.findViewById(R.id.ll_back), LoginActivity.class);
        assertNull(cached());
    }

    @Test
    public void recoveredPasswordLogsIn() {
        server.db.insert("users", AccountApi.newUser("赵六", "13600000004", "old123"));
        LoginActivity login = start(LoginActivity.class, null);
        ForgetPosswordActivity a = follow(login, login.findViewById(R.id.tv_forget), ForgetPosswordActivity.class);
        // The code from askCode goes straight into the code field. This screen submits through the
        // view with id register.
        type(a, R.id.et_code, askCode(a, R.id.et_phone, "13600000004", R.id.tv_code));
        type(a, R.id.et_password, "new123");
        type(a, R.id.et_again_password, "new123");
        click(a, R.id.register);
        settle();
        assertEquals("找回成功，可以登录", toast());
        signIn("13600000004", "new123");
        assertEquals("赵六", cached().getName());
    }

    @Test
    public void personalDataShowsAndSavesProfileAndAvatar() throws IOException {
        // login creates the account with password 123456 and caches it, so the screens open as
        // that user.
        JSONObject user = login("张三", "13800000001");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.rb_more);
        PersonalDataActivity a = follow(main, main.mMyFragment.getView().findViewById(R.id.img_header), PersonalDataActivity.class);
        assertEquals("张三", text(a, R.id.nickname));
        assertEquals("13800000001", text(a, R.id.ph_number));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("未绑定银行卡", text(a, R.id.bank));

        click(a, R.id.tv_header);
        // pick answers the image picker with an 8×8 PNG; the upload stores an avatar URL under the
        // server's /uploads/ path.
        pick(a, 8);
        assertTrue(user.getString("avatar").startsWith(server.url() + "/uploads/"));

        // typeIn opens the field's edit dialog, types the text and confirms it.
        typeIn(a, R.id.rl_nickname, "小张");
        click(a, R.id.rl_sex);
        click(dialog(), R.id.tv_sex_woman);
        click(dialog(), R.id.sure_btn);
        typeIn(a, R.id.rl_city, "杭州");
        click(a, R.id.tv_update);
        settle();
        assertEquals("修改成功", toast());
        assertEquals("小张", user.getString("name"));
        // Choosing woman is stored on the server as "2".
        assertEquals("2", user.getString("sex"));
        assertEquals("杭州", user.getString("address"));
    }

    @Test
    public void changePhone() {
        JSONObject user = login("张三", "13800000001");
        PersonalDataActivity personal = start(PersonalDataActivity.class, null);
        UpdatePhoneActivity a = follow(personal, personal.findViewById(R.id.rl_phone), UpdatePhoneActivity.class);
        // The code is asked for the new number, 13500000005, not the one logged in.
        type(a, R.id.et_code, askCode(a, R.id.et_phone, "13500000005", R.id.tv_code));
        click(a, R.id.tv_update_phone);
        settle();
        assertEquals("修改成功", toast());
        assertEquals("13500000005", user.getString("phone"));
    }

    @Test
    public void bindBankCardThenShowMasked() {
        JSONObject user = login("张三", "13800000001");
        PersonalDataActivity personal = start(PersonalDataActivity.class, null);
        BankCardActivity cards = follow(personal, personal.findViewById(R.id.rl_binding_bank), BankCardActivity.class);
        // With no card bound yet, the add button is visible.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_add_bank).getVisibility());
        BidingCardActivity a = follow(cards, cards.findViewById(R.id.tv_add_bank), BidingCardActivity.class);
        type(a, R.id.et_card_name, "张三");
        type(a, R.id.et_card_no, "6222020012345678");
        type(a, R.id.et_net, "天河支行");
        click(a, R.id.tv_card_type);
        settle();
        // Row 1 of the card type list is the bank asserted below.
        pickFirstList(1);
        type(a, R.id.et_code, askCode(a, R.id.et_phone, "13800000001", R.id.tv_code_btn));
        click(a, R.id.tv_save);
        settle();
        assertEquals("绑定银行卡成功", toast());
        assertEquals("中国建设银行", user.getString("bank_bname"));

        cards = start(BankCardActivity.class, null);
        // Only the last four digits show: the 16-digit number becomes 12 asterisks followed by
        // 5678.
        assertEquals("************5678", text(cards, R.id.tv_bank_no));
        assertEquals("中国建设银行", text(cards, R.id.tv_bank_name));
    }

    @Test
    public void editAllianceShop() throws IOException {
        // fastjson accepts unquoted keys and single quotes here. preview is a relative path.
        JSONObject shop = JSON.parseObject("{name:'小店',hours:'9-18',weixin:'wx',phone:'020123',address:'体育西路1号',desc:'好店',"
                + "preview:'/uploads/shop.jpg',province:'广东省',city:'广州市',district:'天河区',province_id:'440000',city_id:'440100',district_id:'440106'}");
        // uid is the logged-in user's id, so the shop appears in that user's personal data list.
        shop.put("uid", login("张三", "13800000001").get("id"));
        server.db.insert("shops", shop);
        PersonalDataActivity personal = start(PersonalDataActivity.class, null);
        RecyclerView list = (RecyclerView) personal.findViewById(R.id.recyclerview);
        // The first row opens the editor; its intent is kept in edit so the same shop can be
        // reopened.
        UserShopUpdateActivity a = follow(personal, list.findViewHolderForAdapterPosition(0).itemView, UserShopUpdateActivity.class);
        Intent edit = a.getIntent();
        assertEquals("小店", text(a, R.id.name));
        // Province, city and district are shown joined with no separator.
        assertEquals("广东省广州市天河区", text(a, R.id.tv_district));
        type(a, R.id.name, "新店名");
        click(a, R.id.tv_update);
        settle();
        assertEquals("保存成功", toast());
        assertEquals("新店名", shop.getString("name"));
        // Saving without touching the area keeps the stored ids, and the relative preview comes
        // back as a full URL with the server's address in front.
        assertEquals("440106", shop.getString("district_id"));
        assertEquals(server.url() + "/uploads/shop.jpg", shop.getString("preview"));

        a = start(UserShopUpdateActivity.class, edit);
        click(a, R.id.ll_area);
        // Row 1 of the first list gives the province and district asserted below.
        pickFirstList(1);
        click(a, R.id.upload_image);
        pick(a, 8);
        click(a, R.id.tv_update);
        settle();
        assertEquals("浙江省", shop.getString("province"));
        assertEquals("330102", shop.getString("district_id"));
        assertTrue(shop.getString("preview").startsWith(server.url() + "/uploads/"));

        String preview = shop.getString("preview");
        a = start(UserShopUpdateActivity.class, edit);
        click(a, R.id.ll_area);
        // The area picker holds its levels as lists. Row 3 of the first and row 2 of the third
        // give the city and district checked at the end.
        List<ListView> levels = views(dialog(), ListView.class, null);
        levels.get(0).performItemClick(null, 3, 3);
        levels.get(2).performItemClick(null, 2, 2);
        views(dialog(), Button.class, "确定").get(0).performClick();
        click(a, R.id.upload_image);
        pick(a, 8);
        settle();
        // Removing the picture just picked leaves preview at its earlier value.
        click(a, R.id.view_matter_remove_image);
        click(a, R.id.tv_update);
        settle();
        assertEquals("南京市 320106", shop.getString("city") + " " + shop.getString("district_id"));
        assertEquals(preview, shop.getString("preview"));
    }

    @Test
    public void inviteQrOpensRegisterWithInviter() throws Exception {
        // insert returns the stored row, id included.
        JSONObject inviter = server.db.insert("users", AccountApi.newUser("邀请人", "13100000009", "x12345"));
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.img_code);
        // The scanner is answered with the text decoded from the server's QR image for
        // /qr/usid/<id>. MainActivity then opens RegistActivity with that id under CODE_URL.
        answer(main, new Intent().putExtra("result", qrText(server.url() + "/qr/usid/" + inviter.get("id"))));
        Intent reg = nextStarted(main);
        assertEquals(inviter.getString("id"), reg.getStringExtra(RegistActivity.CODE_URL));
        RegistActivity a = start(RegistActivity.class, reg);
        fillRegister(a, askCode(a, R.id.et_phone, "13900000002", R.id.tv_code), "abc123");
        // The new account stores the inviter's id as upid.
        assertEquals(inviter.get("id"), server.db.find("users", "phone", "13900000002").get("upid"));

        click(main, R.id.img_code);
        // Scan text that isn't an invite address gives 无效二维码.
        answer(main, new Intent().putExtra("result", "hello"));
        assertEquals("无效二维码", toast());
    }

    @Test
    public void envelopeRules() {
        // Changing the token on the server row makes the cached token stale. The server refuses
        // it, the app shows 请先登录, opens LoginActivity and clears the cached user.
        login("张三", "13800000001").put("token", "other");
        BankCardActivity a = start(BankCardActivity.class, null);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), next(a));
        assertNull(cached());

        List<String> got = new ArrayList<>();
        // Records each error message and failure in the order they arrive.
        HttpCallBack record = new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean item) {
            }

            @Override
            public void onSuccess(String data, List<BaseBean> list) {
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                got.add(errorMsg);
            }

            @Override
            public void onFailure() {
                got.add("onFailure");
            }

            @Override
            public void onFinished() {
            }
        };
        // An address that answers with no JSON. Each of the four request helpers reports 数据获取失败
        // through onErrorCode and then calls onFailure.
        String noJson = server.url() + "/uploads/none";
        HttpApi.httpPost(a, noJson, new HashMap<String, String>(), BaseBean.class, true, record);
        HttpApi.httpPost(a, noJson, new BaseRequestBean(), BaseBean.class, true, record);
        HttpApi.httpFormPost(a, noJson, new HttpParams(), BaseBean.class, true, record);
        HttpApi.httpGet(a, noJson, new HttpParams(), BaseBean.class, true, record);
        settle();
        // The four pairs are identical, so only the order inside each pair is checked: the message
        // before onFailure.
        assertEquals("[" + String.join(", ", Collections.nCopies(4, "数据获取失败, onFailure")) + "]", got.toString());

        // With no active network, the app refuses to send the request and shows 请检查网络连接, so the
        // server never records a code.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RegistActivity reg = start(RegistActivity.class, null);
        type(reg, R.id.et_phone, "13900000002");
        click(reg, R.id.tv_code);
        settle();
        assertEquals("请检查网络连接", toast());
        assertFalse(server.smsCodes.containsKey("13900000002"));
    }
}
