/*
 * Checks the Home19 home page as hosted by MainActivity. The tests wait for the tool grid, goods
 * grid, news list, store list and supply list, then check counts and the screens taps open.
 * Refresh tests remove or clear server modules 5, 16 and 21 before a pull. The user-centre and
 * scan buttons are tapped directly on the page rather than through the shared bar helper.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.SellShow;

import org.junit.Test;

public class Home19Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home19.class);
        // All five sections must have rows, since each fills from a separate reply.
        waitFor(() -> count(main, "sy_tools_gv") > 0 && count(main, "sy_goods_gv") > 0 && count(main, "sy_news_lv") > 0
                && count(main, "sy_store_lv") > 0 && count(main, "qg_tj") > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(6, count(main, "sy_tools_gv"));
        assertEquals(10, count(main, "sy_goods_gv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals(4, count(main, "sy_store_lv"));
        assertEquals(9, count(main, "qg_tj"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        // The tool at index 5 opens mycatid 6, one more than its position.
        clickItem(view(main, "sy_tools_gv"), 5);
        assertOpens(main, MallList.class, "mycatid", "6", "name", "美妆");
        clickItem(view(main, "qg_tj"), 1);
        assertOpens(main, SellShow.class, "id", "2");
        clickItem(view(main, "sy_goods_gv"), 1);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "sy_news_lv"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
        // A store row is opened by tapping an inner view of the row at index 1, not by an item
        // click, and it opens id 2.
        tap(view(((ViewGroup) view(main, "sy_store_lv")).getChildAt(1), "ll"));
        assertOpens(main, EnterpriseShow.class, "id", "2");
        tap(view(main, "imgv"));
        assertOpens(main, Center_Index.class);
        tap(view(main, "shoucang"));
        assertScans(main);
    }

    @Test
    public void pullToRefreshReloadsTheSupplies() {
        MainActivity main = startHome();
        // With the first supply removed on the server, the pull brings qg_tj from nine rows to
        // eight.
        server.data.getJSONObject("modules").getJSONArray("5").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "qg_tj") == 8);
    }

    @Test
    public void aRefreshWithNoNewsGoodsOrSuppliesKeepsTheNewsAndGoodsAndEmptiesTheSupplies() {
        MainActivity main = startHome();
        // Clearing news, goods and supplies together shows the different outcomes: supplies empty
        // to zero, while news keeps nine rows and goods still open their old ids.
        for (String mid : new String[] {"21", "16", "5"}) {
            server.data.getJSONObject("modules").getJSONArray(mid).clear();
        }
        pull(view(main, "refresh_lv"));
        awaitReplies();
        assertEquals(0, count(main, "qg_tj"));
        assertEquals(9, count(main, "sy_news_lv"));
        clickItem(view(main, "sy_goods_gv"), 1);
        assertOpens(main, MallShow.class, "id", "2");
        clickItem(view(main, "sy_news_lv"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
    }
}
