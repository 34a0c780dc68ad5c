/*
 * Exercises the Home3 page in MainActivity, whose sections are the lists in LISTS plus the brand
 * row pp_tj and the tools pager. startHome waits for all of them, and tests that need different
 * server answers edit server.data before startHome for the first load or after it for a refresh.
 * Besides counts and taps, the tests check that a menu_set switch hides the job section, that
 * posts made through the sell and buy publish screens lead their lists, that a scan result opens a
 * web view, and that refreshes keep rows shown.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.Personal_Center.publish.NewSellFabu;
import com.evrorex.tp005.brand.BrandShow;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex.tp005.sell.SellShow;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class Home3Test extends AppTest {
    /**
     * These lists must all have rows before startHome returns; sy_job_lv is left out because a
     * switched-off job section stays empty, as the first test shows.
     */
    private static final String[] LISTS = {"sy_goods_gv", "sy_zh_gv", "sy_stores_lv", "sy_qg_lv", "sy_gy_lv", "sy_news_lv", "sy_zs_lv"};

    private MainActivity startHome() {
        MainActivity main = host(Home3.class);
        waitFor(() -> {
            for (String list : LISTS) {
                if (count(main, list) == 0) {
                    return false;
                }
            }
            // The brand row and the tools pager are judged by getChildCount rather than
            // count(...).
            return ((ViewGroup) view(main, "pp_tj")).getChildCount() > 0 && ((ViewGroup) view(main, "toolsview")).getChildCount() > 0;
        });
        return main;
    }

    @Test
    public void everySectionSwitchedOnIsFilledAndOneSwitchedOffIsHidden() {
        // Setting entry 9 of menu_set to 0 before startHome switches one section off: the asserts
        // below find sy_job_ll GONE and sy_job_lv empty, while sy_gy_ll stays visible.
        server.data.getJSONObject("menu_set").getJSONObject("9").put("setting", "0");
        MainActivity main = startHome();
        assertEquals(10, count(main, "sy_goods_gv"));
        assertEquals(4, count(main, "sy_stores_lv"));
        assertEquals(9, count(main, "sy_qg_lv"));
        assertEquals(9, count(main, "sy_news_lv"));
        assertEquals(3, ((LinearLayout) view(main, "ll")).getChildCount());
        assertEquals(View.GONE, view(main, "sy_job_ll").getVisibility());
        assertEquals(View.VISIBLE, view(main, "sy_gy_ll").getVisibility());
        assertEquals(0, count(main, "sy_job_lv"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        // The job list is not in LISTS, so it gets its own wait before its row is tapped.
        waitFor(() -> count(main, "sy_job_lv") > 0);
        // Each pair is a list id and the screen its second row (position 1) must open with id 2.
        Object[][] taps = {{"sy_goods_gv", MallShow.class}, {"sy_zh_gv", ExhibitShow.class}, {"sy_qg_lv", BuyShow.class},
                {"sy_gy_lv", SellShow.class}, {"sy_job_lv", JobShow.class}, {"sy_news_lv", ArticleShow.class}, {"sy_zs_lv", InfoShow.class}};
        for (Object[] tap : taps) {
            clickItem(view(main, (String) tap[0]), 1);
            assertOpens(main, (Class<?>) tap[1], "id", "2");
        }
        clickItem(view(main, "sy_stores_lv"), 1);
        assertOpens(main, EnterpriseShow.class, "id", "2");
        ViewGroup brands = view(main, "pp_tj");
        // Every child of pp_tj whose view id is 0 has its thumb tapped before the single check
        // that BrandShow opens with id 1.
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (brands.getChildAt(i).getId() == 0) {
                tap(view(brands.getChildAt(i), "thumb"));
            }
        }
        assertOpens(main, BrandShow.class, "id", "1");
        GridView typesPage = (GridView) ((ViewPager) view(main, "toolsview")).getChildAt(0);
        tap(view(typesPage.getChildAt(3), "rl"));
        assertOpens(main, MallList.class, "mycatid", "4", "name", "数码");
        tap(view(main, "search"));
        assertOpens(main, SerchFylist.class);
        tap(view(main, "imgv"));
        assertOpens(main, Center_Index.class);
    }

    @Test
    public void publishedSupplyAndBuyRequestShowFirstInTheirLists() {
        // Both posts are made before startHome, so the home page's first load already includes
        // them.
        signIn();
        NewSellFabu sell = start(NewSellFabu.class, with(NewSellFabu.class, "itemid", "-1"));
        publish(sell, "供应红茶", "云南滇红五百斤");
        NewBuyFabu buy = start(NewBuyFabu.class, with(NewBuyFabu.class, "itemid", "-1"));
        publish(buy, "求购大米", "十吨");
        // Waiting until both publish screens are finishing ensures both posts are done before the
        // home page asks for data.
        waitFor(() -> sell.isFinishing() && buy.isFinishing());
        MainActivity main = startHome();
        // Position 0 of each list must be the new post: the supply row shows its title, and the
        // buy-request row shows its detail text in xiangqing.
        View supply = ((ViewGroup) view(main, "sy_gy_lv")).getChildAt(0);
        assertEquals("供应红茶", ((TextView) view(supply, "title")).getText().toString());
        View request = ((ViewGroup) view(main, "sy_qg_lv")).getChildAt(0);
        assertEquals("十吨", ((TextView) view(request, "xiangqing")).getText().toString());
    }

    @Test
    public void scanGoesThroughMainActivity() {
        MainActivity main = startHome();
        tap(view(main, "shoucang"));
        // Tapping shoucang must start an activity for result with request code 0; returning
        // RESULT_OK with a result URL must make MainActivity open WebViewActivty with that URL as
        // data.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(0, scan.requestCode);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "http://127.0.0.1:8765/x"));
        assertOpens(main, WebViewActivty.class, "data", "http://127.0.0.1:8765/x");
    }

    @Test
    public void pullToRefreshReloadsTheSections() {
        MainActivity main = startHome();
        // Dropping the first store takes sy_stores_lv from 4 rows to 3 once the pull has reloaded.
        server.data.getJSONArray("stores").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "sy_stores_lv") == 3);
    }

    @Test
    public void rowsWithoutThumbAreShownAndARefreshWithNoNewsKeepsTheNewsShown() {
        // Removing thumb from the first record of modules 21 and 5 before startHome shows that
        // rows without an image still load; after refreshWithNo with module 21, the second news
        // row must still open article 2.
        server.data.getJSONObject("modules").getJSONArray("21").getJSONObject(0).remove("thumb");
        server.data.getJSONObject("modules").getJSONArray("5").getJSONObject(0).remove("thumb");
        MainActivity main = startHome();
        refreshWithNo(main, "21");
        clickItem(view(main, "sy_news_lv"), 1);
        assertOpens(main, ArticleShow.class, "id", "2");
    }

    @Test
    public void bannerRemovesThePagesItLeavesAndNothingRunsOnAfterClosing() {
        // banners(12) runs before startHome, so the page is created with it in effect.
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
        assertNothingRunsOnAfterClosing();
    }
}
