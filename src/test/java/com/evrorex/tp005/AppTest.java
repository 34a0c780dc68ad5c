package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.Personal_Center.publish.NewSellFabu;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSONArray;
import com.zxing.zxingdemoforlm.CaptureActivity;

import stub.StubServer;

/**
 * Runs the tests against one stub server, its data as data.json holds it at the start of each;
 * helpers wait for its replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static ActivityController<?> started;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer().start();
        } else {
            server.reset();
        }
    }

    /** Runs the main looper, frames included, until done holds, as replies come in. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + toast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets replies that change nothing on screen come in: runs the looper for half a second. */
    protected static void awaitReplies() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started = controller;
        return controller.get();
    }

    /** MainActivity with the home template page hosted in its frame, as it hosts the first of pages. */
    protected static MainActivity host(Class<? extends BaseActivity> page) {
        MainActivity main = start(MainActivity.class, null);
        FrameLayout frame = view(main, "content");
        frame.removeAllViews();
        try {
            frame.addView(page.newInstance().host(main));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Closes the activity started last as a user leaves it: afterwards nothing of it runs on. */
    protected static void assertNothingRunsOnAfterClosing() {
        started.pause().stop().destroy();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    /** The server's banner ads (place APP), made count long by repeating them. */
    protected static void banners(int count) {
        JSONArray ads = server.data.getJSONObject("ads").getJSONArray("APP");
        while (ads.size() < count) {
            ads.add(ads.get(ads.size() % 3));
        }
    }

    /**
     * Turns the banner to its third page; the server then drops a banner and empties the records
     * of the modules given; the page is pulled to refresh, left running a while and turned again.
     */
    protected static void refreshToFewerBanners(MainActivity main, String... emptied) {
        ViewPager pager = view(main, "pager");
        pager.setCurrentItem(2, false);
        Object old = pager.getAdapter();
        server.data.getJSONObject("ads").getJSONArray("APP").remove(2);
        refreshWithNo(main, emptied);
        waitFor(() -> pager.getAdapter() != old);
        pager.setCurrentItem(1, false);
    }

    /** The server empties the records of the modules given; the page is pulled to refresh and left running a while. */
    protected static void refreshWithNo(MainActivity main, String... emptied) {
        for (String mid : emptied) {
            server.data.getJSONObject("modules").getJSONArray(mid).clear();
        }
        pull(view(main, "refresh_lv"));
        awaitReplies();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    /** Turns the banner twice round: the pages it leaves are removed, so it holds only those it keeps. */
    protected static void assertBannerRemovesPagesItLeaves(ViewPager pager) {
        for (int i = 0; i < 2 * pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pager.getChildCount() + " pages", pager.getChildCount() <= 2 * pager.getOffscreenPageLimit() + 5);
    }

    protected static void assertOpens(Activity from, Class<?> screen, String... extras) {
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /** The scan was started for its result, through MainActivity, with request code 0. */
    protected static void assertScans(MainActivity main) {
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(0, scan.requestCode);
    }

    /** The title bar's search, user centre and scan buttons, as most templates name them. */
    protected static void assertBarOpensSearchUserCentreAndScan(MainActivity main) {
        tap(view(main, "search"));
        assertOpens(main, SerchFylist.class);
        tap(view(main, "imgv"));
        assertOpens(main, Center_Index.class);
        tap(view(main, "shoucang"));
        assertScans(main);
    }

    /** Taps a view as a user can: only once it is shown with a width and a height on screen. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no size on screen: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    protected static int count(Activity activity, String id) {
        return ((AdapterView<?>) view(activity, id)).getCount();
    }

    protected static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Sets a field of record index (from 0) of module mid in the stub server's data. */
    protected void serverRecord(String mid, int index, String field, String value) {
        server.data.getJSONObject("modules").getJSONArray(mid).getJSONObject(index).put(field, value);
    }

    protected static <T extends View> T view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    protected static <T extends View> T view(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    protected static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
    }

    /** Pulls the list down from its top and lets go, as a user refreshes it. */
    protected static void pull(RefreshListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Fills in a supply or buy request and sends it, as a user publishes one. */
    protected static void publish(NewSellFabu fabu, String title, String content) {
        ((EditText) view(fabu, "title")).setText(title);
        ((EditText) view(fabu, "content")).setText(content);
        tap(view(fabu, "submit"));
    }

    /** Signs in as the stub server's user, as Login keeps it. */
    protected static void signIn() {
        SharedPrefUtil prefs = new SharedPrefUtil(RuntimeEnvironment.getApplication(), "dianzan");
        prefs.putString("appauthid", "7f3a9c");
        prefs.putString("username", "demo");
        prefs.commit();
    }

    protected static Intent with(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Scrolls as a user does until the list can go no further, and lets it come to rest. */
    protected static void scrollToEnd(RefreshListView list) {
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
