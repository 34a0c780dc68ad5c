/*
 * Exercises the Home4 page in MainActivity. startHome waits until the goods grid, the article
 * list, the shop-type pager, the store pager dp_pager, the banner pager and the title1 label are
 * filled. The tests then compare section sizes with the server fixture, tap each area and check
 * the screen and extras it starts. They also cover pull-to-refresh of goods, loading more articles
 * at the list end, a refresh with fewer banners and no news, and banner cleanup after closing.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class Home4Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home4.class);
        waitFor(() -> ((AdapterView<?>) view(main, "index2_goods")).getCount() > 0 && ((ListView) view(main, "defult2list")).getCount() > 0
                && ((ViewPager) view(main, "myviewpager")).getAdapter() != null && ((ViewGroup) view(main, "dp_pager")).getChildCount() > 0
                && ((ViewGroup) view(main, "pager")).getChildCount() > 0 && ((TextView) view(main, "title1")).length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((ViewPager) view(main, "myviewpager")).getAdapter().getCount());
        // The adapters of dp_pager and pager count two pages beyond the fixture's items, so the
        // test subtracts 2: four stores mean an adapter count of 6, and three banners a count of
        // 5.
        assertEquals(4, ((ViewPager) view(main, "dp_pager")).getAdapter().getCount() - 2);
        assertEquals(3, ((ViewPager) view(main, "pager")).getAdapter().getCount() - 2);
        assertEquals("服饰鞋包", ((TextView) view(main, "title1")).getText().toString());
        assertEquals(8, ((AdapterView<?>) view(main, "index2_goods")).getCount());
        assertEquals(5, ((ListView) view(main, "defult2list")).getCount());
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll3"));
        assertOpens(main, MallList.class, "id", "3", "name", "数码家电");
        GridView typesPage = (GridView) ((ViewPager) view(main, "myviewpager")).getChildAt(0);
        // The first cell of the first pager page opens mycatid 1, its position plus one.
        tap(view(typesPage.getChildAt(0), "rl"));
        assertOpens(main, MallList.class, "mycatid", "1", "name", "服装");
        clickItem(view(main, "index2_goods"), 2);
        assertOpens(main, MallShow.class, "id", "3");
        clickItem(view(main, "defult2list"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
        tap(view(main, "lbtext"));
        assertOpens(main, ArticleShow.class, "id", "1");
        tap(view(main, "search"));
        assertOpens(main, SerchFylist.class);
        // The store shown on the first page is not fixed, so the expected id is derived from its
        // name's place in the fixture list: for example, the third name gives indexOf 2, plus 1,
        // so id 3.
        View store = ((ViewGroup) view(main, "dp_pager")).getChildAt(0);
        List<String> stores = Arrays.asList("山水茶行", "红星家居店", "蓝天数码", "绿野食品店");
        String userid = String.valueOf(stores.indexOf(((TextView) view(store, "store_name")).getText().toString()) + 1);
        tap(view(store, "ll"));
        assertOpens(main, EnterpriseShow.class, "id", userid);
    }

    @Test
    public void pullToRefreshReloadsTheGoods() {
        MainActivity main = startHome();
        // Retitling record 0 of module 16 means the first goods cell shows the new title only if
        // the pull really reloaded.
        serverRecord("16", 0, "title", "新款T恤");
        pull(view(main, "refresh_lv"));
        waitFor(() -> "新款T恤".equals(((TextView) view(((AdapterView<?>) view(main, "index2_goods")).getChildAt(0), "title")).getText().toString()));
    }

    @Test
    public void scrollingToTheEndLoadsMoreArticles() {
        MainActivity main = startHome();
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        // Reaching the end must take the article list from 5 rows to exactly 9.
        waitFor(() -> ((ListView) view(main, "defult2list")).getCount() == 9);
        assertEquals("抱歉，暂无相关数据", toast());
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsKeepsTheNewsShown() {
        MainActivity main = startHome();
        // After refreshToFewerBanners with module 21, the third article row must still open
        // article 3.
        refreshToFewerBanners(main, "21");
        clickItem(view(main, "defult2list"), 2);
        assertOpens(main, ArticleShow.class, "id", "3");
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        // banners(12) runs before startHome, so the page is created with it in effect.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
        assertNothingRunsOnAfterClosing();
    }
}
