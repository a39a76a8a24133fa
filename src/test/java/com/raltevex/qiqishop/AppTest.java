package com.raltevex.qiqishop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.common.library.utils.FileCache;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.raltevex.qiqishop.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.AccountApi;
import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the backend stand-in, points the app at it and drives the main looper
 * until the server's answers have come back; finds, reads and taps the screens' views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final int RV = R.id.recyclerview;
    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = BackendServer.start();
        System.setProperty("api.server", server.url());
        // UserDataUtil keeps the first file cache it is given; each test has a new cache folder.
        Field cache = UserDataUtil.class.getDeclaredField("mFileCache");
        cache.setAccessible(true);
        cache.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
        alipayPaid(false);
    }

    /** Runs the main looper until the condition holds (or five seconds pass); returns the condition. */
    protected boolean idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call() || System.currentTimeMillis() > end) {
                    return condition.call();
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper for a while and until no request is in flight. */
    protected void settle() {
        long end = System.currentTimeMillis() + 400;
        Dispatcher requests = OkGo.getInstance().client.dispatcher();
        idleUntil(() -> System.currentTimeMillis() > end && requests.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates an account on the server and stores it in the app as the logged-in user. */
    protected JSONObject login(String name, String phone) {
        JSONObject user = server.db.insert("users", AccountApi.newUser(name, phone, "123456"));
        user.put("token", "token-" + phone);
        use(user);
        return user;
    }

    /** Stores the server's user in the app as the logged-in one. */
    protected static void use(JSONObject user) {
        FileCache.get(RuntimeEnvironment.getApplication())
                .put("LOGIN_USER_DATA", JSON.parseObject(user.toJSONString(), UserPro.class));
    }

    /** The user the app keeps as logged in, or null. */
    protected static UserPro cached() {
        return (UserPro) FileCache.get(RuntimeEnvironment.getApplication()).getAsObject("LOGIN_USER_DATA");
    }

    protected JSONObject address(JSONObject user) {
        return server.db.insert("addresses", new JSONObject().fluentPut("uid", user.get("id")).fluentPut("name", "赵六")
                .fluentPut("telephone", "13700000000").fluentPut("address", "深圳市南山区3号"));
    }

    /** Calls the server as that user, for setups the screens would take long to make. */
    protected JSONObject call(String path, JSONObject body, JSONObject user) throws IOException {
        Request req = new Request.Builder().url(server.url() + path).header("token", user.getString("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        return JSON.parseObject(new OkHttpClient().newCall(req).execute().body().string());
    }

    /** The text of the QR code in the picture at that address. */
    protected static String qrText(String url) throws IOException, ReaderException {
        BufferedImage image = ImageIO.read(new URL(url));
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
    }

    protected static void alipayPaid(boolean paid) {
        PayTask.sResultStatus = paid ? "9000" : "6001";
        PayTask.sResult = paid ? "{\"alipay_trade_app_pay_response\":{}}" : "";
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the activity started next, or "". */
    protected String next(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? "" : next.getComponent().getClassName();
    }

    /** Answers the picker or scanner the activity started last. */
    protected void answer(Activity activity, Intent data) {
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, data);
        settle();
    }

    /** Answers the image picker the activity started last with a new picture of size x size. */
    protected void pick(Activity activity, int size) throws IOException {
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(activity, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(f.getPath()))));
    }

    /** Pays on a confirm screen by that method; returns the screen it lands on, past WeChat's answer. */
    protected Intent pay(Activity confirm, int method) {
        click(confirm, R.id.tv_pay);
        dialogClick(method);
        click(confirm, R.id.tv_commit);
        idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = nextStarted(confirm);
        if (next.getComponent().getClassName().equals(WXPayEntryActivity.class.getName())) {
            start(WXPayEntryActivity.class, next);
            next = nextStarted(confirm);
        }
        return next;
    }

    /** The view of that id inside an activity or a view. */
    protected static View view(Object in, int id) {
        return (in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in).findViewById(id);
    }

    protected static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    protected static void type(Object in, int id, String text) {
        ((EditText) view(in, id)).setText(text);
    }

    protected static void click(Object in, int id) {
        view(in, id).performClick();
    }

    protected static RecyclerView list(Object in, int id) {
        return (RecyclerView) view(in, id);
    }

    protected static int count(Object in, int id) {
        return list(in, id).getAdapter().getItemCount();
    }

    /** The laid-out row at pos of the list. */
    protected static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        rv.scrollToPosition(pos);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static View row(Object in, int id, int pos) {
        return row(list(in, id), pos);
    }

    protected static String title(RecyclerView rv, int pos) {
        return text(row(rv, pos), R.id.tv_title);
    }

    /** The view of page i of the view pager inside an activity or a view. */
    protected static View page(Object in, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) view(in, R.id.viewpager)).getAdapter()).getItem(i).getView();
    }

    /** The views of that type (and text, unless null) at or under v. */
    protected static <T extends View> List<T> views(View v, Class<T> type, String text) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            out.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) v).getChildAt(i), type, text));
        }
        return out;
    }

    /** The latest dialog's views. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected void dialogClick(int id) {
        click(dialog(), id);
        settle();
    }

    /** Taps the field, types the text into the dialog it opens and confirms it. */
    protected void typeIn(Activity activity, int field, String text) {
        click(activity, field);
        type(dialog(), R.id.et_content, text);
        dialogClick(R.id.sure_btn);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
