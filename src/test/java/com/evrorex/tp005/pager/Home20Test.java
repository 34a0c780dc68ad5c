/*
 * Checks the Home20 home page as hosted by MainActivity. The tests wait for the goods grid, the
 * news list and two category texts, then check counts and the screens taps open. They also check a
 * pull after one article is removed, and a refresh with fewer banners and no news or goods.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home20Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home20.class);
        // name4 and title3 come from different category sources, so both are waited on.
        waitFor(() -> count(main, "sy_goods_gv") > 0 && count(main, "sy_news_lv") > 0 && text(main, "name4").length() > 0
                && text(main, "title3").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(10, count(main, "sy_goods_gv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals("数码", text(main, "name4"));
        assertEquals("数码家电", text(main, "title3"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        // The category row opens MallList with "mycatid", while the column title opens it with
        // "id"; the two keys differ.
        tap(view(main, "class_ll2"));
        assertOpens(main, MallList.class, "mycatid", "2", "name", "鞋包");
        tap(view(main, "lanmu3"));
        assertOpens(main, MallList.class, "id", "3", "name", "数码家电");
        // Position 4 opens id 5 in both lists, one more than the position.
        clickItem(view(main, "sy_goods_gv"), 4);
        assertOpens(main, MallShow.class, "id", "5");
        clickItem(view(main, "sy_news_lv"), 4);
        assertOpens(main, ArticleShow.class, "id", "5");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheArticles() {
        MainActivity main = startHome();
        // Removing the first article makes the pull bring the news list from nine rows to eight.
        server.data.getJSONObject("modules").getJSONArray("21").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_news_lv") == 8);
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsOrGoodsKeepsThemShown() {
        MainActivity main = startHome();
        // The nine news rows stay after the empty reply, and index 4 still opens id 5.
        refreshToFewerBanners(main, "21", "16");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_news_lv"), 4);
        assertOpens(main, ArticleShow.class, "id", "5");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
