/*
 * Checks the Home22 home page as hosted by MainActivity. The tests wait for the goods grid, news
 * list and sixth class title, then check counts and the screens taps open. They also cover a pull
 * after a goods title is changed on the server, and a refresh with fewer banners and no news or
 * goods.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home22Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home22.class);
        // The sixth class title is filled from a separate reply, so it is waited on alongside both
        // lists.
        waitFor(() -> count(main, "sy_goods_gv") > 0 && count(main, "sy_news_lv") > 0 && text(main, "class_title_tv6").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(10, count(main, "sy_goods_gv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals("运动户外", text(main, "class_title_tv6"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        // The fifth class title opens MallList with id 5.
        tap(view(main, "class_title_tv5"));
        assertOpens(main, MallList.class, "id", "5", "name", "美妆个护");
        // Position 6 opens id 7 in both lists, one more than the position.
        clickItem(view(main, "sy_goods_gv"), 6);
        assertOpens(main, MallShow.class, "id", "7");
        clickItem(view(main, "sy_news_lv"), 6);
        assertOpens(main, ArticleShow.class, "id", "7");
    }

    @Test
    public void pullToRefreshReloadsTheGoods() {
        MainActivity main = startHome();
        // serverRecord changes the title of module 16's first record, so after the pull the first
        // grid cell should show that new title.
        serverRecord("16", 0, "title", "新款T恤");
        pull(view(main, "refresh_lv"));
        waitFor(() -> "新款T恤".equals(((TextView) view(((ViewGroup) view(main, "sy_goods_gv")).getChildAt(0), "title")).getText().toString()));
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsOrGoodsKeepsThemShown() {
        MainActivity main = startHome();
        // The nine news rows stay after this refresh, and index 6 still opens id 7.
        refreshToFewerBanners(main, "21", "16");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_news_lv"), 6);
        assertOpens(main, ArticleShow.class, "id", "7");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
