/*
 * Checks the Home14 home page, as hosted by MainActivity, against the test server's data. Each
 * test first waits until the category pager, goods grid, news list and second title are filled. It
 * then checks counts, the screen each tap opens, what a refresh keeps when replies come back
 * empty, and how the banner treats its pages. A test edits server.data in place before a pull so
 * that the next load reads the changed data.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home14Test extends AppTest {

    /**
     * All four conditions are needed because the sections fill on separate replies, so asserting
     * after only one of them could still see empty views.
     */
    private MainActivity startHome() {
        MainActivity main = host(Home14.class);
        waitFor(() -> count(main, "sy_goods_gv") > 0 && count(main, "sy_news_lv") > 0 && text(main, "title2").length() > 0
                && ((ViewPager) view(main, "myviewpager")).getChildCount() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        // The category pager is expected to hold three pages.
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        assertEquals(6, count(main, "sy_goods_gv"));
        assertEquals(4, count(main, "sy_news_lv"));
        assertEquals("家居生活", text(main, "title2"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll2"));
        assertOpens(main, MallList.class, "id", "2", "name", "家居生活");
        // The pager's first child is a GridView page of category cells; the cell at index 1 opens
        // MallList with mycatid 2, so a cell's catid is its index plus one.
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        tap(view(typesPage.getChildAt(1), "rl"));
        assertOpens(main, MallList.class, "mycatid", "2", "name", "鞋包");
        clickItem(view(main, "sy_goods_gv"), 0);
        assertOpens(main, MallShow.class, "id", "1");
        clickItem(view(main, "sy_news_lv"), 0);
        assertOpens(main, ArticleShow.class, "id", "1");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void aRefreshWithFewerBannersAndNoGoodsOrNewsKeepsThemShown() {
        MainActivity main = startHome();
        // After this refresh the news list keeps its four rows, and the items at index 2 still
        // open id 3, so rows from the earlier load stay when modules 21 and 16 come back empty.
        refreshToFewerBanners(main, "21", "16");
        assertEquals(4, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_goods_gv"), 2);
        assertOpens(main, MallShow.class, "id", "3");
        clickItem(view(main, "sy_news_lv"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }

    @Test
    public void pullToRefreshReloadsTheArticles() {
        MainActivity main = startHome();
        // Clearing module 21 before the pull makes the reload find no articles, which the page
        // reports with the empty-data toast.
        server.data.getJSONObject("modules").getJSONArray("21").clear();
        pull(view(main, "refresh_lv"));
        waitFor(() -> "抱歉，暂无相关数据".equals(toast()));
    }
}
