/*
 * Checks the Home21 home page as hosted by MainActivity, which shows one section at a time behind
 * tabs. Only the selected tab's list is found in the view tree; the other sections' views look up
 * as null. Each test therefore taps a tab and waits for its list to exist and fill before using
 * it. The tests cover tab switching, the screens taps open, a pull that drops a goods record, and
 * a refresh returning no goods or news.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home21Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home21.class);
        // The category tab is shown first, so only the tools grid is waited on.
        waitFor(() -> count(main, "tools") > 0);
        return main;
    }

    @Test
    public void eachTabShowsItsOwnSectionFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(6, count(main, "tools"));
        tap(view(main, "sy_goods_tv"));
        // The null check comes first because the goods list does not exist until its tab is
        // selected.
        waitFor(() -> view(main, "sy_goods_lv") != null && count(main, "sy_goods_lv") > 0);
        assertEquals(View.VISIBLE, view(main, "red_line2").getVisibility());
        // Switching to goods removes the tools grid, so looking it up returns null.
        assertNull(view(main, "tools"));
        assertEquals(10, count(main, "sy_goods_lv"));
        tap(view(main, "sy_news_tv"));
        waitFor(() -> view(main, "sy_news_lv") != null && count(main, "sy_news_lv") > 0);
        assertEquals(9, count(main, "sy_news_lv"));
        tap(view(main, "sy_fl_tv"));
        waitFor(() -> view(main, "tools") != null);
        // After returning to categories, the third tab's underline is hidden.
        assertEquals(View.INVISIBLE, view(main, "red_line3").getVisibility());
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        clickItem(view(main, "tools"), 0);
        assertOpens(main, MallList.class, "mycatid", "1", "name", "服装");
        tap(view(main, "sy_goods_tv"));
        waitFor(() -> view(main, "sy_goods_lv") != null && count(main, "sy_goods_lv") > 0);
        clickItem(view(main, "sy_goods_lv"), 2);
        assertOpens(main, MallShow.class, "id", "3");
        tap(view(main, "sy_news_tv"));
        waitFor(() -> view(main, "sy_news_lv") != null && count(main, "sy_news_lv") > 0);
        clickItem(view(main, "sy_news_lv"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
    }

    @Test
    public void pullToRefreshReloadsTheGoods() {
        MainActivity main = startHome();
        // The goods tab is tapped after the pull; the list still has ten rows, but its first title
        // changes to the next record's, so ten of the server's records are shown.
        server.data.getJSONObject("modules").getJSONArray("16").remove(0);
        pull(view(main, "refresh_lv"));
        tap(view(main, "sy_goods_tv"));
        waitFor(() -> view(main, "sy_goods_lv") != null && count(main, "sy_goods_lv") == 10
                && "运动鞋".equals(((TextView) view(((ViewGroup) view(main, "sy_goods_lv")).getChildAt(0), "title")).getText().toString()));
    }

    @Test
    public void aRefreshWithNoNewsOrGoodsKeepsThemShown() {
        MainActivity main = startHome();
        // The news tab is opened before the refresh so that its list exists when the empty reply
        // arrives.
        tap(view(main, "sy_news_tv"));
        waitFor(() -> view(main, "sy_news_lv") != null && count(main, "sy_news_lv") > 0);
        server.data.getJSONObject("modules").getJSONArray("21").clear();
        server.data.getJSONObject("modules").getJSONArray("16").clear();
        pull(view(main, "refresh_lv"));
        awaitReplies();
        // After the empty reply, index 2 still opens id 3, so the earlier rows stay.
        clickItem(view(main, "sy_news_lv"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
        tap(view(main, "sy_goods_tv"));
        waitFor(() -> view(main, "sy_goods_lv") != null && count(main, "sy_goods_lv") > 0);
        clickItem(view(main, "sy_goods_lv"), 2);
        assertOpens(main, MallShow.class, "id", "3");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
