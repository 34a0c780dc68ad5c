/*
 * Tests the Home7 page in MainActivity, whose list sections are named in LISTS. startHome waits
 * until each of them has rows, the shop-type pager has pages and the banner pager has an adapter.
 * The tests check fixture counts, taps on the third row of each list, the bar buttons and scan.
 * They also cover a refresh that empties the buy-request module, and a refresh missing several
 * modules and all stores after which the lists still open their earlier rows.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellShow;

import org.junit.Test;

public class Home7Test extends AppTest {
    /**
     * Every one of these must report rows before startHome returns.
     */
    private static final String[] LISTS = {"mgv", "mlist", "zxlist", "sy_qg_lv", "sy_stores_lv"};

    private MainActivity startHome() {
        MainActivity main = host(Home7.class);
        waitFor(() -> {
            for (String list : LISTS) {
                if (count(main, list) == 0) {
                    return false;
                }
            }
            return ((ViewPager) view(main, "myviewpager")).getChildCount() > 0 && ((ViewPager) view(main, "pager")).getAdapter() != null;
        });
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        assertEquals(6, count(main, "mgv"));
        assertEquals(10, count(main, "mlist"));
        assertEquals(9, count(main, "zxlist"));
        assertEquals(3, count(main, "sy_qg_lv"));
        assertEquals(3, count(main, "sy_stores_lv"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        tap(view(typesPage.getChildAt(0), "rl"));
        assertOpens(main, MallList.class, "mycatid", "1", "name", "服装");
        // Each pair is a list id and the screen its third row (position 2) must open with id 3;
        // the stores list is checked after the loop with the same row.
        Object[][] taps = {{"mgv", SellShow.class}, {"mlist", MallShow.class}, {"zxlist", ArticleShow.class}, {"sy_qg_lv", BuyShow.class}};
        for (Object[] tap : taps) {
            clickItem(view(main, (String) tap[0]), 2);
            assertOpens(main, (Class<?>) tap[1], "id", "3");
        }
        clickItem(view(main, "sy_stores_lv"), 2);
        assertOpens(main, EnterpriseShow.class, "id", "3");
        tap(view(main, "btn_right"));
        assertOpens(main, Center_Index.class);
        tap(view(main, "lp"));
        assertOpens(main, SerchFylist.class);
        tap(view(main, "btn_left"));
        assertScans(main);
    }

    @Test
    public void pullToRefreshReloadsTheBuyRequests() {
        MainActivity main = startHome();
        // Clearing module 6 leaves no buy requests, so after the pull the adapter of sy_qg_lv must
        // count 0, which shows the old rows were replaced.
        server.data.getJSONObject("modules").getJSONArray("6").clear();
        pull(view(main, "refresh_lv"));
        waitFor(() -> ((AdapterView<?>) view(main, "sy_qg_lv")).getAdapter().getCount() == 0);
    }

    @Test
    public void aRefreshWithNoSuppliesGoodsNewsStoresOrBuyRequestsKeepsEveryListWorking() {
        MainActivity main = startHome();
        // Stores are cleared in server.data while modules 21, 16, 5 and 6 go to refreshWithNo; the
        // news, goods and store lists must still open their second rows with id 2.
        server.data.getJSONArray("stores").clear();
        refreshWithNo(main, "21", "16", "5", "6");
        clickItem(view(main, "zxlist"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
        clickItem(view(main, "mlist"), 1);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "sy_stores_lv"), 1);
        assertOpens(main, EnterpriseShow.class, "id", "2");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        // banners(12) runs before startHome, so the page is created with it in effect.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
