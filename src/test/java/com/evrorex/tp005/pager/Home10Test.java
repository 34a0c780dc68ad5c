/*
 * Hosts the Home10 page inside MainActivity and checks its store, goods and news lists and its
 * title4 category heading against the stub data. It also checks the screen each tap opens, that a
 * pull refetches the goods, and that the banner removes pages it leaves. startHome waits until all
 * three lists and the heading are filled, since each comes from its own reply.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home10Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home10.class);
        waitFor(() -> count(main, "sy_stores_lv") > 0 && count(main, "sy_goods_lv") > 0 && count(main, "sy_news_lv") > 0
                && text(main, "title4").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, count(main, "sy_stores_lv"));
        assertEquals(10, count(main, "sy_goods_lv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals("食品生鲜", text(main, "title4"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll4"));
        assertOpens(main, MallList.class, "id", "4", "name", "食品生鲜");
        clickItem(view(main, "sy_goods_lv"), 3);
        assertOpens(main, MallShow.class, "id", "4");
        clickItem(view(main, "sy_stores_lv"), 0);
        assertOpens(main, EnterpriseShow.class, "id", "1");
        clickItem(view(main, "sy_news_lv"), 3);
        assertOpens(main, ArticleShow.class, "id", "4");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheGoods() {
        MainActivity main = startHome();
        // The first goods record changes on the server before the pull, so the new title can show
        // only if the refresh fetched the goods again.
        serverRecord("16", 0, "title", "新款T恤");
        pull(view(main, "refresh_lv"));
        waitFor(() -> "新款T恤".equals(((TextView) view(((ViewGroup) view(main, "sy_goods_lv")).getChildAt(0), "title")).getText().toString()));
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsKeepsTheNewsShown() {
        MainActivity main = startHome();
        // Module 21 is emptied before the refresh, yet the news list keeps its nine rows, and row
        // 3 still opens article 4.
        refreshToFewerBanners(main, "21");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_news_lv"), 3);
        assertOpens(main, ArticleShow.class, "id", "4");
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        // Twelve banners exceed what the pager keeps around the current page, so leftover pages
        // would push up its child count.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
