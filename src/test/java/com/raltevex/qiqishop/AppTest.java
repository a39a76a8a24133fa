package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.library.utils.FileCache;
import com.lzy.okgo.OkGo;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.AccountApi;
import backend.BackendServer;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the backend stand-in, points the app at it and drives the main looper
 * until the server's answers have come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = BackendServer.start();
        System.setProperty("api.server", server.url());
        // UserDataUtil keeps the first file cache it is given; each test has a new cache folder.
        Field cache = UserDataUtil.class.getDeclaredField("mFileCache");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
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
        FileCache.get(RuntimeEnvironment.getApplication())
                .put("LOGIN_USER_DATA", JSON.parseObject(user.toJSONString(), UserPro.class));
        return user;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
