/*
 * Drives the Home23 page hosted in MainActivity against the JSON held in server.data. Every test
 * first calls startHome, then checks row counts, taps that open list or detail screens,
 * pull-to-refresh, and the banner pager. Tests that edit server.data do so after startHome, so the
 * first load uses the unchanged data and only the refresh sees the edit.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home23Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home23.class);
        // All three sections must have rows before returning, because the tests read all three at
        // once and would otherwise meet a still-empty list.
        waitFor(() -> count(main, "sy_tools_gv") > 0 && count(main, "sy_goods_lv") > 0 && count(main, "sy_news_lv") > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(8, count(main, "sy_tools_gv"));
        assertEquals(10, count(main, "sy_goods_lv"));
        assertEquals(9, count(main, "sy_news_lv"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        clickItem(view(main, "sy_tools_gv"), 6);
        assertOpens(main, MallList.class, "mycatid", "7", "name", "母婴");
        clickItem(view(main, "sy_goods_lv"), 8);
        assertOpens(main, MallShow.class, "id", "9");
        clickItem(view(main, "sy_news_lv"), 8);
        assertOpens(main, ArticleShow.class, "id", "9");
    }

    @Test
    public void pullToRefreshReloadsTheArticles() {
        MainActivity main = startHome();
        // Removing the first entry of module 21 leaves one news row fewer, so the refresh is
        // proven when the count drops from 9 to 8.
        server.data.getJSONObject("modules").getJSONArray("21").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_news_lv") == 8);
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsOrGoodsKeepsThemShown() {
        MainActivity main = startHome();
        refreshToFewerBanners(main, "21", "16");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_news_lv"), 8);
        assertOpens(main, ArticleShow.class, "id", "9");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        // banners(12) is called before startHome, so the page is first built with it in effect.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
