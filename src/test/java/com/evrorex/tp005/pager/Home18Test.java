/*
 * Checks the Home18 home page as hosted by MainActivity. The tests wait for the goods grid, the
 * news list and two text fields, then check counts, category and store texts, and the screens that
 * taps open. This template keeps its search, user centre and scan buttons in the list header, so
 * those views are looked up under refresh_lv rather than through the shared bar helper.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;

import org.junit.Test;

public class Home18Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home18.class);
        // The name4 and company_name2 texts come from the categories and stores, so waiting on
        // them covers those replies too.
        waitFor(() -> count(main, "sy_goods_gv") > 0 && count(main, "sy_news_lv") > 0 && text(main, "name4").length() > 0
                && text(main, "company_name2").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(10, count(main, "sy_goods_gv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals("数码", text(main, "name4"));
        assertEquals("红星家居店", text(main, "company_name2"));
        assertEquals("新品运动鞋上市", text(main, "company_news2"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        // The third category row opens MallList with mycatid 3, and the second store opens
        // EnterpriseShow with id 2.
        tap(view(main, "class_ll3"));
        assertOpens(main, MallList.class, "mycatid", "3", "name", "家居");
        tap(view(main, "store2"));
        assertOpens(main, EnterpriseShow.class, "id", "2");
        clickItem(view(main, "sy_goods_gv"), 0);
        assertOpens(main, MallShow.class, "id", "1");
        clickItem(view(main, "sy_news_lv"), 0);
        assertOpens(main, ArticleShow.class, "id", "1");
        // this template's own search and buttons are in its header, not in the layout's bar
        View header = view(main, "refresh_lv");
        tap(view(header, "search"));
        assertOpens(main, SerchFylist.class);
        tap(view(header, "imgv"));
        assertOpens(main, Center_Index.class);
        tap(view(header, "shoucang"));
        // The header's collect button starts the scanner, checked the same way as elsewhere.
        assertScans(main);
    }

    @Test
    public void pullToRefreshReloadsTheStores() {
        MainActivity main = startHome();
        // Removing the store at index 1 moves the third store into the second slot, so after the
        // pull company_name2 shows that store's name.
        server.data.getJSONArray("stores").remove(1);
        pull(view(main, "refresh_lv"));
        waitFor(() -> "蓝天数码".equals(text(main, "company_name2")));
    }

    @Test
    public void aRefreshWithFewerBannersAndNoNewsKeepsTheNewsShown() {
        MainActivity main = startHome();
        // Only module 21 is passed; the nine news rows stay, and index 0 still opens id 1.
        refreshToFewerBanners(main, "21");
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_news_lv"), 0);
        assertOpens(main, ArticleShow.class, "id", "1");
    }

    @Test
    public void nothingRunsOnAfterClosing() {
        startHome();
        // Starts the page with nothing else done, so the closing check covers only the page's own
        // start-up work.
        assertNothingRunsOnAfterClosing();
    }
}
