/*
 * Checks the default home page, which MainActivity shows when started with no intent. Once the
 * banner, tools, categories, articles, both goods columns and store recommendations are filled,
 * the tests check counts, article order and the screens that taps open. They also cover the scan
 * result handled through MainActivity, reloading on pull, loading more articles at the list's end,
 * and liking a store. That last check reads SharedPrefUtil and the server's store list to show the
 * like was stored once.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.Personal_Center.publish.NewSellFabu;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

public class Home1Test extends AppTest {

    private MainActivity startHome() {
        // A null intent starts the activity with its own home page rather than a hosted template.
        MainActivity main = start(MainActivity.class, null);
        // All six views are checked because each fills from its own reply; the banner is counted
        // by the children of ll.
        waitFor(() -> ((ListView) view(main, "hot_goods1")).getCount() > 0 && ((ListView) view(main, "defult2list")).getCount() > 0
                && ((AdapterView<?>) view(main, "dp_tj")).getCount() > 0 && ((LinearLayout) view(main, "ll")).getChildCount() > 0
                && ((AdapterView<?>) view(main, "tools")).getCount() > 0 && ((AdapterView<?>) view(main, "mall_cate")).getCount() > 0);
        return main;
    }

    /**
     * Calling this again after a refresh reads whichever row is first at that moment, so a rebuilt
     * list is not read through an old row reference.
     */
    private static TextView likeOfFirstStore(MainActivity main) {
        return view(((AdapterView<?>) view(main, "dp_tj")).getChildAt(0), "storeatt_item_dianzan_tv");
    }

    @Test
    public void startShowsHomeFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((LinearLayout) view(main, "ll")).getChildCount());
        assertEquals(8, ((AdapterView<?>) view(main, "tools")).getCount());
        assertEquals(5, ((ListView) view(main, "defult2list")).getCount());
        assertEquals(4, ((ListView) view(main, "hot_goods1")).getCount());
        assertEquals(4, ((ListView) view(main, "hot_goods2")).getCount());
        assertEquals(4, ((AdapterView<?>) view(main, "dp_tj")).getCount());
        assertEquals(2, ((AdapterView<?>) view(main, "mall_cate")).getCount());
        // pinned first, then by hits
        assertEquals("行业展望：明年市场走势", ((TextView) view(((ListView) view(main, "defult2list")).getChildAt(0), "title")).getText().toString());
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        clickItem(view(main, "tools"), 1);
        assertOpens(main, MallList.class, "mycatid", "2", "name", "鞋包");
        clickItem(view(main, "mall_cate"), 0);
        assertOpens(main, MallList.class, "id", "1", "name", "服饰鞋包");
        // goods by hits: even positions in the left column (hot_goods2), odd in the right
        clickItem(view(main, "hot_goods2"), 0);
        assertOpens(main, MallShow.class, "id", "1");
        clickItem(view(main, "hot_goods1"), 0);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "defult2list"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
        // The scrolling headline opens article id 1, the pinned first article.
        tap(view(main, "lbtext"));
        assertOpens(main, ArticleShow.class, "id", "1");
        clickItem(view(main, "dp_tj"), 2);
        assertOpens(main, EnterpriseShow.class, "id", "3");
        // Both publish buttons open empty forms, marked by itemid -1.
        tap(view(main, "fbgy"));
        assertOpens(main, NewSellFabu.class, "itemid", "-1");
        tap(view(main, "fbqg"));
        assertOpens(main, NewBuyFabu.class, "itemid", "-1");
        tap(view(main, "search"));
        assertOpens(main, SerchFylist.class);
        tap(view(main, "imgv"));
        assertOpens(main, Center_Index.class);
    }

    @Test
    public void scanGoesThroughMainActivityToTheAddress() {
        MainActivity main = startHome();
        tap(view(main, "shoucang"));
        // The scan starts the capture activity for a result with request code 0; feeding back a
        // URL in the "result" extra makes MainActivity open the web view with that URL as "data".
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.zxing.zxingdemoforlm.CaptureActivity", scan.intent.getComponent().getClassName());
        assertEquals(0, scan.requestCode);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "http://127.0.0.1:8765/code"));
        assertOpens(main, WebViewActivty.class, "data", "http://127.0.0.1:8765/code");
    }

    @Test
    public void pullToRefreshReloadsFromServer() {
        MainActivity main = startHome();
        assertEquals("3", likeOfFirstStore(main).getText().toString());
        // A like recorded through the server's clike action raises store 1 from 3 to 4, so after
        // the pull the first store's text should read 4.
        server.answer(Map.of("act", "clike", "mid", "4", "itemid", "1"));
        RefreshListView list = view(main, "refresh_lv");
        pull(list);
        waitFor(() -> likeOfFirstStore(main).getText().toString().equals("4"));
    }

    @Test
    public void scrollingToTheEndLoadsMoreArticlesUntilAShortPage() {
        MainActivity main = startHome();
        RefreshListView list = view(main, "refresh_lv");
        // Scrolling to the end loads more articles, growing the list from five rows to nine; the
        // empty-data toast shows that the next request returned nothing more.
        scrollToEnd(list);
        waitFor(() -> ((ListView) view(main, "defult2list")).getCount() == 9);
        assertEquals("抱歉，暂无相关数据", toast());
    }

    @Test
    public void likingAStoreCountsOnceAndIsKept() {
        MainActivity main = startHome();
        TextView like = likeOfFirstStore(main);
        // The count changes to 4 at once, before the server's success toast arrives.
        tap(like);
        assertEquals("4", like.getText().toString());
        waitFor(() -> "点赞成功".equals(toast()));
        // The like is marked in the "dianzan" preferences under the store's id plus "dianzan/dp",
        // with value 1.
        assertEquals("1", new SharedPrefUtil(main, "dianzan").getString("1dianzan/dp", ""));
        // The second tap is refused by that stored mark, and the server's count stays at 4, so the
        // like is counted once.
        tap(like);
        assertEquals("您已经赞过", toast());
        assertTrue(server.answer(Map.of("act", "list_store", "userid", "1")).toString().contains("\"agree\":\"4\""));
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        // Twelve banners give the banner enough pages to check removal of the ones it leaves.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
        assertNothingRunsOnAfterClosing();
    }
}
