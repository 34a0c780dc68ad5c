/*
 * Checks the Home8 page in MainActivity. startHome waits until the tools grid, the article list,
 * the store list and the goods grid have rows and the title2 label has text. The tests compare
 * these with the fixture and follow each tap, including store names and the bar. They also cover
 * pull-to-refresh of stores, loading more articles, and banner cleanup after closing.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;

public class Home8Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home8.class);
        waitFor(() -> count(main, "tools") > 0 && count(main, "defult2list") > 0 && count(main, "sy_stores_lv") > 0
                && count(main, "index2_goods") > 0 && text(main, "title2").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(8, count(main, "tools"));
        assertEquals(5, count(main, "defult2list"));
        assertEquals(3, count(main, "sy_stores_lv"));
        assertEquals(10, count(main, "index2_goods"));
        assertEquals("家居生活", text(main, "title2"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll2"));
        assertOpens(main, MallList.class, "id", "2", "name", "家居生活");
        // Position 4 opens mycatid 5, its position plus one, as the shop-type pagers do in the
        // other pages.
        clickItem(view(main, "tools"), 4);
        assertOpens(main, MallList.class, "mycatid", "5", "name", "食品");
        clickItem(view(main, "index2_goods"), 0);
        assertOpens(main, MallShow.class, "id", "1");
        clickItem(view(main, "defult2list"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
        // The store row is opened by tapping its name view inside row 1, not by a list item click.
        tap(view(((ViewGroup) view(main, "sy_stores_lv")).getChildAt(1), "name"));
        assertOpens(main, EnterpriseShow.class, "id", "2");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheStores() {
        MainActivity main = startHome();
        // Removing two stores takes the list from 3 rows to 2 after the pull.
        server.data.getJSONArray("stores").remove(0);
        server.data.getJSONArray("stores").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_stores_lv") == 2);
    }

    @Test
    public void scrollingToTheEndLoadsMoreArticlesWithoutRepeats() {
        MainActivity main = startHome();
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        // Requiring exactly 9 rows, rather than at least 9, catches a page that was appended
        // twice.
        waitFor(() -> count(main, "defult2list") == 9);
        assertEquals("抱歉，暂无相关数据", toast());
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        // banners(12) runs before startHome, so the page is created with it in effect.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
        assertNothingRunsOnAfterClosing();
    }
}
