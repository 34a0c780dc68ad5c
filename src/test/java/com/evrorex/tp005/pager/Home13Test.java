/*
 * Hosts the Home13 page inside MainActivity and checks its four-entry tool grid, its goods grid,
 * its news list and its title5 heading against the stub data. It also checks the screen each entry
 * opens, that a pull refetches the articles, and a refresh in which the banners are fewer and the
 * goods and news modules return nothing.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home13Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home13.class);
        waitFor(() -> count(main, "tools") > 0 && count(main, "sy_goods_gv") > 0 && count(main, "sy_news_lv") > 0 && text(main, "title5").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(4, count(main, "tools"));
        assertEquals(6, count(main, "sy_goods_gv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals("美妆个护", text(main, "title5"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll5"));
        assertOpens(main, MallList.class, "id", "5", "name", "美妆个护");
        // Tool entries open MallList by mycatid; the fourth tool is category 4.
        clickItem(view(main, "tools"), 3);
        assertOpens(main, MallList.class, "mycatid", "4", "name", "数码");
        clickItem(view(main, "sy_goods_gv"), 2);
        assertOpens(main, MallShow.class, "id", "3");
        clickItem(view(main, "sy_news_lv"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheArticles() {
        MainActivity main = startHome();
        // The news list shows eight rows only if the refresh fetched module 21 again.
        server.data.getJSONObject("modules").getJSONArray("21").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_news_lv") == 8);
    }

    @Test
    public void anArticleWithoutThumbIsShownAndARefreshWithFewerBannersAndNoGoodsOrNewsKeepsThem() {
        // The thumb is removed before startHome, so the first load already meets an article
        // without one; startHome waiting for news rows then shows that the article was still
        // listed.
        server.data.getJSONObject("modules").getJSONArray("21").getJSONObject(0).remove("thumb");
        MainActivity main = startHome();
        // Modules 21 and 16 are both emptied, yet the news list keeps its nine rows, and row 2 in
        // each list still opens goods 3 and article 3.
        refreshToFewerBanners(main, "21", "16");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_goods_gv"), 2);
        assertOpens(main, MallShow.class, "id", "3");
        clickItem(view(main, "sy_news_lv"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
    }
}
