/*
 * Tests the Home9 page in MainActivity, where the eight cells of tools_view switch the single
 * sy_list_view between stores and other kinds of record. startHome waits until tools_view has its
 * 8 cells, the stores list has rows and title5 has text. The tab test selects each cell in turn
 * and waits for a new adapter before checking its size and the screen its second row opens. Other
 * tests cover liking a store, refreshes that keep the selected tab, and banner cleanup.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.SharedPrefUtil;

import org.junit.Test;

public class Home9Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home9.class);
        waitFor(() -> count(main, "tools_view") == 8 && count(main, "sy_list_view") > 0 && text(main, "title5").length() > 0);
        return main;
    }

    /**
     * The list is looked up afresh on each call, so callers read whatever adapter it holds at that
     * moment.
     */
    private static AdapterView<?> list(MainActivity main) {
        return view(main, "sy_list_view");
    }

    @Test
    public void storesTabAndCategoriesAreFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(4, count(main, "sy_list_view"));
        assertEquals("美妆个护", text(main, "title5"));
    }

    @Test
    public void eachTabShowsItsOwnListOnceLoadedAndOpensItsOwnScreen() {
        MainActivity main = startHome();
        // Each row holds a tools_view position, the row count that tab must show, and the screen
        // its second row opens with id 2; tab 0 is the stores list that startHome already loaded.
        Object[][] tabs = {{0, 4, EnterpriseShow.class}, {1, 9, SellShow.class}, {2, 9, BuyShow.class}, {3, 9, JobShow.class},
                {4, 10, MallShow.class}, {5, 9, ExhibitShow.class}, {6, 9, InfoShow.class}, {7, 9, ArticleShow.class}};
        for (Object[] tab : tabs) {
            AdapterView<?> before = (AdapterView<?>) view(main, "sy_list_view");
            Object old = before.getAdapter();
            clickItem(view(main, "tools_view"), (Integer) tab[0]);
            // Tab 0 keeps the stores adapter already set, so only the other tabs wait for the
            // adapter to differ from the one read before the click.
            if ((Integer) tab[0] > 0) {
                waitFor(() -> list(main).getAdapter() != old);
            }
            assertEquals(tab[1], list(main).getAdapter().getCount());
            clickItem(list(main), 1);
            assertOpens(main, (Class<?>) tab[2], "id", "2");
        }
        // a tab seen before shows its list again without asking the server
        server.data.getJSONObject("modules").getJSONArray("5").clear();
        // Tab 1 was filled from module 5, which is now empty, so seeing 9 rows here shows the
        // earlier load was reused.
        clickItem(view(main, "tools_view"), 1);
        assertEquals(9, list(main).getAdapter().getCount());
    }

    @Test
    public void everyOtherTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll5"));
        assertOpens(main, MallList.class, "id", "5", "name", "美妆个护");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void likingAStoreSendsClikeAndRecordsIt() {
        MainActivity main = startHome();
        // The first tap on store row 1's like icon must toast success and store "1" under key
        // 2dianzan/dp in the dianzan preferences; the 2 matches the id that row opens. A second
        // tap on the same row must give the already-liked toast.
        tap(view(((ViewGroup) list(main)).getChildAt(1), "dianzan_iv"));
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals("1", new SharedPrefUtil(main, "dianzan").getString("2dianzan/dp", ""));
        tap(view(((ViewGroup) list(main)).getChildAt(1), "dianzan_iv"));
        assertEquals("您已经赞过", toast());
    }

    @Test
    public void pullToRefreshReloadsTheStores() {
        MainActivity main = startHome();
        // Removing one store takes the stores tab from 4 rows to 3.
        server.data.getJSONArray("stores").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> list(main).getAdapter().getCount() == 3);
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsOrAdKeepsWorking() {
        MainActivity main = startHome();
        // The index_center ad list is emptied before the refresh with fewer banners and module 21;
        // the last tab's second row must still open article 2.
        server.data.getJSONObject("ads").getJSONArray("index_center").clear();
        refreshToFewerBanners(main, "21");
        clickItem(view(main, "tools_view"), 7);
        clickItem(list(main), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
    }

    @Test
    public void aRefreshLeavesTheSelectedTabsRows() {
        MainActivity main = startHome();
        // Tab 3 is selected and loaded first; after the pull and awaitReplies, the list must still
        // hold that tab's 9 rows rather than the stores' 4, and row 1 must open JobShow.
        clickItem(view(main, "tools_view"), 3);
        waitFor(() -> list(main).getAdapter().getCount() == 9);
        pull(view(main, "refresh_lv"));
        awaitReplies();
        assertEquals(9, list(main).getAdapter().getCount());
        clickItem(list(main), 1);
        assertOpens(main, JobShow.class, "id", "2");
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        // banners(12) runs before startHome, so the page is created with it in effect.
        banners(12);
        MainActivity main = startHome();
        assertBannerRemovesPagesItLeaves(view(main, "pager"));
        assertNothingRunsOnAfterClosing();
    }
}
