/*
 * Tests the Home6 page inside MainActivity. startHome waits for the mgv grid, the mlist and
 * defult2list lists, the shop-type pager's pages and a banner adapter. The tests compare section
 * sizes with the fixture and follow taps, including the bar buttons and scan. They also check the
 * go-to-top button that appears after scrolling down, pull-to-refresh of the supply list, and
 * banner cleanup.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class Home6Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home6.class);
        waitFor(() -> count(main, "mgv") > 0 && count(main, "defult2list") > 0 && count(main, "mlist") > 0
                && ((ViewPager) view(main, "myviewpager")).getChildCount() > 0 && ((ViewPager) view(main, "pager")).getAdapter() != null);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        assertEquals(8, count(main, "mgv"));
        assertEquals(9, count(main, "mlist"));
        assertEquals(3, count(main, "defult2list"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        // The third cell of the first pager page opens mycatid 3, its position plus one.
        tap(view(typesPage.getChildAt(2), "rl"));
        assertOpens(main, MallList.class, "mycatid", "3", "name", "家居");
        clickItem(view(main, "mgv"), 1);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "mlist"), 1);
        assertOpens(main, SellShow.class, "id", "2");
        clickItem(view(main, "defult2list"), 0);
        assertOpens(main, ArticleShow.class, "id", "1");
        tap(view(main, "btn_right"));
        assertOpens(main, Center_Index.class);
        tap(view(main, "lp"));
        assertOpens(main, SerchFylist.class);
        tap(view(main, "btn_left"));
        assertScans(main);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void goToTopShowsWhenScrolledDownAndTakesTheListBack() {
        MainActivity main = startHome();
        RefreshListView list = view(main, "refresh_lv");
        View gofirst = view(main, "gofirst");
        scrollToEnd(list);
        // gofirst must become VISIBLE once the list has scrolled to its end.
        waitFor(() -> gofirst.getVisibility() == View.VISIBLE);
        tap(gofirst);
        // The list counts as back at the top when it cannot scroll up or its first visible
        // position is 0 or 1, and gofirst must then be GONE again.
        waitFor(() -> !list.canScrollVertically(-1) || list.getFirstVisiblePosition() <= 1);
        assertEquals(View.GONE, gofirst.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheSupplies() {
        MainActivity main = startHome();
        // Removing the first supply record in module 5 takes mlist from 9 rows to 8 after the
        // pull.
        server.data.getJSONObject("modules").getJSONArray("5").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "mlist") == 8);
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
