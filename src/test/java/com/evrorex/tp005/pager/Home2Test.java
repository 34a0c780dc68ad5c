/*
 * Checks the Home2 page hosted in MainActivity against the server fixture. startHome waits until
 * the goods grid, the article list, the shop-type pager, the category grid, the ll row and the ad
 * title are all filled. everySectionIsFilledFromServer compares each section's size or text with
 * the fixture, and everyTapOpensItsScreen walks each clickable area to the screen and extras it
 * must start. The remaining tests cover pull-to-refresh, loading more at the list end, and banner
 * cleanup after closing.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;

public class Home2Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home2.class);
        // myviewpager is checked for a non-null adapter rather than a count, so the later
        // getAdapter().getCount() call never meets a null adapter.
        waitFor(() -> ((AdapterView<?>) view(main, "index2_goods")).getCount() > 0 && ((ListView) view(main, "defult2list")).getCount() > 0
                && ((ViewPager) view(main, "myviewpager")).getAdapter() != null && ((AdapterView<?>) view(main, "index2_gridview")).getCount() > 0
                && ((LinearLayout) view(main, "ll")).getChildCount() > 0 && ((TextView) view(main, "guanggaotitle")).length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((LinearLayout) view(main, "ll")).getChildCount());
        // ten shop types, four a page
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        // ll_points2 has as many children as myviewpager has pages, 3 here.
        assertEquals(3, ((LinearLayout) view(main, "ll_points2")).getChildCount());
        assertEquals("数码家电", ((TextView) view(main, "title3")).getText().toString());
        assertEquals(3, ((AdapterView<?>) view(main, "index2_gridview")).getCount());
        assertEquals(4, ((AdapterView<?>) view(main, "index2_goods")).getCount());
        assertEquals(5, ((ListView) view(main, "defult2list")).getCount());
        assertEquals("会员专享", ((TextView) view(main, "guanggaotitle")).getText().toString());
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll2"));
        assertOpens(main, MallList.class, "id", "2", "name", "家居生活");
        clickItem(view(main, "index2_gridview"), 0);
        assertOpens(main, MallList.class, "id", "4", "name", "食品生鲜");
        // The pager's pages are GridViews, and the tap goes to the rl area inside the second cell
        // of the first page; that cell must open mycatid 2, its position plus one.
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        tap(view(typesPage.getChildAt(1), "rl"));
        assertOpens(main, MallList.class, "mycatid", "2", "name", "鞋包");
        clickItem(view(main, "index2_goods"), 1);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "defult2list"), 0);
        assertOpens(main, ArticleShow.class, "id", "1");
        tap(view(main, "lbtext"));
        assertOpens(main, ArticleShow.class, "id", "1");
        tap(view(main, "lp"));
        assertOpens(main, SerchFylist.class);
        tap(view(main, "shoucang"));
        assertOpens(main, ShoppingCart.class);
        tap(view(main, "imgv"));
        assertOpens(main, Center_Index.class);
    }

    @Test
    public void pullToRefreshReloadsTheGoods() {
        MainActivity main = startHome();
        // Raising hits on record 5 of module 16 changes what the goods grid must show first after
        // the pull, so old rows kept from the first load would fail the wait.
        serverRecord("16", 5, "hits", "999");
        pull(view(main, "refresh_lv"));
        // getItemAtPosition(0) is checked first, so the title of cell 0 is read only once the grid
        // holds an item.
        waitFor(() -> ((AdapterView<?>) view(main, "index2_goods")).getItemAtPosition(0) != null
                && "台灯".equals(((TextView) view(((AdapterView<?>) view(main, "index2_goods")).getChildAt(0), "title")).getText().toString()));
    }

    @Test
    public void scrollingToTheEndLoadsMoreArticles() {
        MainActivity main = startHome();
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        // Reaching the end must take the article list from 5 rows to exactly 9, and then the toast
        // text is checked.
        waitFor(() -> ((ListView) view(main, "defult2list")).getCount() == 9);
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
