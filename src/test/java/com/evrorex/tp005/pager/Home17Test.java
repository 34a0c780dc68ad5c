/*
 * Checks the Home17 home page as hosted by MainActivity. The tests wait for the tool grid, goods
 * grid, class grid and news list, then check counts and the screens taps open. They also check a
 * pull after one article is removed, a refresh that returns no news, and that no work runs on once
 * the page is closed.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home17Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home17.class);
        // All four sections must have rows before any test asserts, because they fill
        // asynchronously.
        waitFor(() -> count(main, "tools") > 0 && count(main, "sy_goods_gv") > 0 && count(main, "sy_class_gv") > 0 && count(main, "sy_news_lv") > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(5, count(main, "tools"));
        assertEquals(10, count(main, "sy_goods_gv"));
        assertEquals(4, count(main, "sy_class_gv"));
        assertEquals(9, count(main, "sy_news_lv"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        clickItem(view(main, "sy_class_gv"), 2);
        assertOpens(main, MallList.class, "id", "3", "name", "数码家电");
        // The tool at index 4 opens mycatid 5, and the goods at index 9 opens id 10: a position
        // plus one gives the id.
        clickItem(view(main, "tools"), 4);
        assertOpens(main, MallList.class, "mycatid", "5", "name", "食品");
        clickItem(view(main, "sy_goods_gv"), 9);
        assertOpens(main, MallShow.class, "id", "10");
        clickItem(view(main, "sy_news_lv"), 8);
        assertOpens(main, ArticleShow.class, "id", "9");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheArticles() {
        MainActivity main = startHome();
        // With the first article removed on the server, the pull should bring the news list from
        // nine rows to eight.
        server.data.getJSONObject("modules").getJSONArray("21").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_news_lv") == 8);
    }

    @Test
    public void aRefreshWithNoNewsKeepsTheNewsAndTheirTitlesTurning() {
        MainActivity main = startHome();
        // Only module 21 is passed, so only the news comes back empty; the nine rows remain and
        // index 8 still opens id 9.
        refreshToFewerBanners(main, "21");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_news_lv"), 8);
        assertOpens(main, ArticleShow.class, "id", "9");
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
        // Runs after the banner check, so the closing check also covers work started by the
        // banner.
        assertNothingRunsOnAfterClosing();
    }
}
