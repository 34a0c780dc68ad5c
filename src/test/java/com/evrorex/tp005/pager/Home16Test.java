/*
 * Checks the Home16 home page as hosted by MainActivity. The tests wait for the category pager,
 * the first goods grid, the buy-request list and the news list, then check counts and the screen
 * each tap opens. Two tests shrink or clear server modules 6 and 21 before a pull to see what each
 * list does with the new reply. The first eight goods are split four and four across two grids.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home16Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home16.class);
        // Only the first goods grid is waited on; the second is asserted right after, on the same
        // reply.
        waitFor(() -> count(main, "sy_goods_gv1") > 0 && count(main, "sy_qg_lv") > 0 && count(main, "sy_zx_lv") > 0
                && ((ViewPager) view(main, "myviewpager")).getChildCount() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        // The category pager is expected to hold three pages.
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        assertEquals(4, count(main, "sy_goods_gv1"));
        assertEquals(4, count(main, "sy_goods_gv2"));
        assertEquals(6, count(main, "sy_qg_lv"));
        assertEquals(5, count(main, "sy_zx_lv"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        // The third category cell, at index 2, opens mycatid 3.
        tap(view(typesPage.getChildAt(2), "rl"));
        assertOpens(main, MallList.class, "mycatid", "3", "name", "家居");
        // the first four goods in one grid, the next four in the other
        clickItem(view(main, "sy_goods_gv1"), 1);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "sy_goods_gv2"), 1);
        // Index 1 of the second grid is the sixth goods overall (four in the first grid plus two),
        // so it opens id 6.
        assertOpens(main, MallShow.class, "id", "6");
        clickItem(view(main, "sy_zx_lv"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
        clickItem(view(main, "sy_qg_lv"), 1);
        assertOpens(main, BuyShow.class, "id", "2");
        tap(view(main, "sy_qg_tv"));
        // Tapping the buy-request title opens a new, empty request form with itemid -1.
        assertOpens(main, NewBuyFabu.class, "itemid", "-1");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheBuyRequests() {
        MainActivity main = startHome();
        // Four records are removed from module 6, yet the list goes from six rows to five rather
        // than two, so the first load showed only part of the server's buy requests.
        server.data.getJSONObject("modules").getJSONArray("6").remove(0);
        server.data.getJSONObject("modules").getJSONArray("6").remove(0);
        server.data.getJSONObject("modules").getJSONArray("6").remove(0);
        server.data.getJSONObject("modules").getJSONArray("6").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_qg_lv") == 5);
    }

    @Test
    public void aRefreshWithNoNewsOrBuyRequestsKeepsTheNewsAndEmptiesTheBuyList() {
        MainActivity main = startHome();
        server.data.getJSONObject("modules").getJSONArray("21").clear();
        server.data.getJSONObject("modules").getJSONArray("6").clear();
        pull(view(main, "refresh_lv"));
        // Here the two lists differ on an empty reply: the buy list empties while the news keeps
        // its five rows, and index 1 still opens id 2.
        awaitReplies();
        assertEquals(0, count(main, "sy_qg_lv"));
        assertEquals(5, count(main, "sy_zx_lv"));
        clickItem(view(main, "sy_zx_lv"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
