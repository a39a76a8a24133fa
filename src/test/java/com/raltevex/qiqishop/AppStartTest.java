/*
 * Walks through the app's start: the guide on a first launch, the main screen with the home tab's
 * recommended goods, the four tabs, and the start image on a later launch. shot saves a PNG of
 * each screen to target/screens/. It waits a second first and skips a window with no size. Native
 * graphics mode makes views draw real pixels, and the qualifiers fix the screen at 360×640 dp.
 */
package com.raltevex.qiqishop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: a new install shows the guide, its last page opens the main screen with the home tab's
 * goods from the server, and each tab can be switched to. A PNG of each screen, at a phone's size once its
 * pictures have loaded, goes to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest extends AppTest {

    @Test
    public void newInstallShowsGuideThenHomeGoods() {
        SplashActivity splash = start(SplashActivity.class, null);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide has four pages, so index 3 is the last.
        assertEquals(4, guide.getAdapter().getCount());
        shot(splash, "01_guide");

        guide.setCurrentItem(3);
        settle();
        // Taps any child view that has a click listener, so the last page's enter button is found
        // without knowing its id.
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) {
                guide.getChildAt(i).performClick();
            }
        }
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        RecyclerView goods = (RecyclerView) main.findViewById(R.id.goods_recycler_view);
        // The goods arrive by an asynchronous request. The list must match the server's goods with
        // is_recom 1.
        assertTrue(idleUntil(() -> goods.getAdapter().getItemCount() > 0));
        assertEquals(server.db.where("goods", "is_recom", 1).size(), goods.getAdapter().getItemCount());
        shot(main, "02_home");
        // Opens and shoots each activity the main screen started while loading.
        follow(main);
    }

    @Test
    public void tabsSwitchBetweenTheFourPages() {
        MainActivity main = start(MainActivity.class, null);
        // The arrays are parallel: tapping tabs[i] must show only pages[i], and the last tap
        // returns to the home page.
        int[] tabs = {R.id.rb_metting, R.id.rb_contacts, R.id.rb_more, R.id.rb_message};
        String[] names = {"03_community", "04_bank", "05_mine", "06_home_again"};
        Fragment[] pages = {main.mBBSFragment, main.mBankFragment, main.mMyFragment, main.mHomeShopFragment};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            settle();
            for (Fragment page : pages) {
                // Each page is hidden except the one the current tab selects.
                assertEquals(page == pages[i], !page.isHidden());
            }
            shot(main, names[i]);
        }
    }

    @Test
    public void secondLaunchZoomsIntoTheMainScreen() {
        // A first launch that is closed right away makes the next launch show the start image, not
        // the guide.
        start(SplashActivity.class, null).finish();
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.viewpager).getVisibility());
        shot(splash, "07_start");
        // Lets 1.1 seconds pass before draining the looper, so the splash's timed move to the main
        // screen has come due.
        SystemClock.sleep(1100);
        settle();
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    /** Opens, for a moment each, the activities the screen started, and shoots them. */
    private void follow(Activity from) {
        Intent next;
        // Stops after five intents or as soon as none is left.
        for (int i = 0; i < 5 && (next = nextStarted(from)) != null; i++) {
            try {
                // Builds the activity from the intent's class name, so any activity the screen
                // started can be opened; setup runs it to the resumed state.
                Activity opened = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                settle();
                shot(opened, "opened_" + opened.getClass().getSimpleName());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void shot(Activity activity, String name) {
        // Loops the main looper for a full second so pictures can load before drawing.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        // A window that hasn't been laid out has no size to draw, so no file is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A file with the same name is overwritten.
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
