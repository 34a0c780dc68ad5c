/*
 * Hosts the Home11 page inside MainActivity and checks its goods grid, its title3 heading and a
 * three-tab tool strip. Each tab swaps the adapter of one shared list, showing supply, articles or
 * stores. A tab click loads its list asynchronously, so the tests keep the old adapter and wait
 * until a new one is set before counting rows. The tests also cover liking a store, a refresh
 * keeping the selected tab's rows, an empty supply module emptying its tab, and the banner.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.SharedPrefUtil;

import org.junit.Test;

public class Home11Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home11.class);
        // The wait covers all three tool tabs as well as the grid, the list and the heading, since
        // each comes from its own reply.
        waitFor(() -> count(main, "tools_view") == 3 && count(main, "sy_goods_gv") > 0 && count(main, "sy_list_view") > 0
                && text(main, "title3").length() > 0);
        return main;
    }

    private static AdapterView<?> list(MainActivity main) {
        return view(main, "sy_list_view");
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(6, count(main, "sy_goods_gv"));
        assertEquals(9, count(main, "sy_list_view"));
        assertEquals("数码家电", text(main, "title3"));
    }

    @Test
    public void eachTabShowsItsOwnListAndOpensItsOwnScreen() {
        MainActivity main = startHome();
        // Each row gives the tab position, the expected row count, the screen that list row 1
        // opens and that row's id.
        Object[][] tabs = {{1, 9, ArticleShow.class, "2"}, {2, 4, EnterpriseShow.class, "2"}, {0, 9, SellShow.class, "2"}};
        for (Object[] tab : tabs) {
            Object old = list(main).getAdapter();
            clickItem(view(main, "tools_view"), (Integer) tab[0]);
            // The wait is on a new adapter because a count alone could match the old list: the
            // article and supply tabs both have nine rows.
            waitFor(() -> list(main).getAdapter() != old);
            assertEquals(tab[1], list(main).getAdapter().getCount());
            clickItem(list(main), 1);
            assertOpens(main, (Class<?>) tab[2], "id", (String) tab[3]);
        }
    }

    @Test
    public void everyOtherTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll2"));
        assertOpens(main, MallList.class, "id", "2", "name", "家居生活");
        clickItem(view(main, "sy_goods_gv"), 5);
        assertOpens(main, MallShow.class, "id", "6");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void likingAStoreSendsClikeAndRecordsIt() {
        MainActivity main = startHome();
        Object old = list(main).getAdapter();
        // The stores tab has to load before its first row, and that row's like button, exist.
        clickItem(view(main, "tools_view"), 2);
        waitFor(() -> list(main).getAdapter() != old && ((ViewGroup) list(main)).getChildCount() > 0);
        TextView like = view(((ViewGroup) list(main)).getChildAt(0), "storeatt_item_dianzan_tv");
        // The tap raises the shown count to 4 at once, but the like is recorded under its
        // preference key only after the server replies, which is why the key is awaited.
        tap(like);
        assertEquals("4", like.getText().toString());
        waitFor(() -> !new SharedPrefUtil(main, "dianzan").getString("1dianzan/dp", "").isEmpty());
        // With the like recorded, a second tap is refused with a toast.
        tap(like);
        assertEquals("您已经赞过", toast());
    }

    @Test
    public void aRefreshLeavesTheSelectedTabsRowsAndAnEmptySupplyListEmptiesItsTab() {
        // With the stores tab selected, a refresh leaves its four rows in place.
        MainActivity main = startHome();
        clickItem(view(main, "tools_view"), 2);
        waitFor(() -> list(main).getAdapter().getCount() == 4);
        pull(view(main, "refresh_lv"));
        awaitReplies();
        assertEquals(4, count(main, "sy_list_view"));
        // After switching to the supply tab and emptying module 5 on the server, a refresh leaves
        // that tab with no rows.
        clickItem(view(main, "tools_view"), 0);
        server.data.getJSONObject("modules").getJSONArray("5").clear();
        pull(view(main, "refresh_lv"));
        awaitReplies();
        assertEquals(0, count(main, "sy_list_view"));
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
