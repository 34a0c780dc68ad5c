/*
 * Covers the Home5 page inside MainActivity. startHome waits until the goods grid, the article
 * list and the category grid have rows, the shop-type pager has child pages, and the banner pager
 * has an adapter. The tests check section sizes and the title1 label against the fixture, follow
 * each tap to the screen and extras it starts, and check pull-to-refresh, loading more articles
 * and banner cleanup.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;

public class Home5Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home5.class);
        // myviewpager is judged by its child pages because the tap test reads type cells from
        // getChildAt(0); pager only needs an adapter.
        waitFor(() -> count(main, "index2_goods") > 0 && count(main, "defult2list") > 0 && count(main, "index2_gridview") > 0
                && ((ViewPager) view(main, "myviewpager")).getChildCount() > 0 && ((ViewPager) view(main, "pager")).getAdapter() != null);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        assertEquals("服饰鞋包", text(main, "title1"));
        assertEquals(3, count(main, "index2_gridview"));
        assertEquals(6, count(main, "index2_goods"));
        assertEquals(5, count(main, "defult2list"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll1"));
        assertOpens(main, MallList.class, "id", "1", "name", "服饰鞋包");
        // The ids follow the fixture, not the position: the grid's first category has id 4 (as
        // Home2Test's position 0 shows), so position 2 gives id 6.
        clickItem(view(main, "index2_gridview"), 2);
        assertOpens(main, MallList.class, "id", "6", "name", "运动户外");
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        tap(view(typesPage.getChildAt(3), "rl"));
        assertOpens(main, MallList.class, "mycatid", "4", "name", "数码");
        clickItem(view(main, "index2_goods"), 0);
        assertOpens(main, MallShow.class, "id", "1");
        clickItem(view(main, "defult2list"), 4);
        assertOpens(main, ArticleShow.class, "id", "5");
        tap(view(main, "imgv"));
        assertOpens(main, Center_Index.class);
        tap(view(main, "lp"));
        assertOpens(main, SerchFylist.class);
    }

    @Test
    public void pullToRefreshReloadsTheGoods() {
        MainActivity main = startHome();
        serverRecord("16", 0, "price", "9.9");
        pull(view(main, "refresh_lv"));
        // Price 9.9, set on record 0 of module 16, must appear in the first goods cell as ¥9.9, so
        // the cell puts a ¥ sign before the server value.
        waitFor(() -> "¥9.9".equals(((android.widget.TextView) view(((GridView) view(main, "index2_goods")).getChildAt(0), "price")).getText().toString()));
    }

    @Test
    public void scrollingToTheEndLoadsMoreArticles() {
        MainActivity main = startHome();
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        // Only the row count is checked here, and it must rise from 5 to 9.
        waitFor(() -> count(main, "defult2list") == 9);
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        // banners(12) runs before startHome, so the page is created with it in effect.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
        assertNothingRunsOnAfterClosing();
    }
}
