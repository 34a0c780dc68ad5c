/*
 * Checks the Home15 home page as hosted by MainActivity. The tests wait for the supply grid, hot
 * goods, store recommendations and both sixth titles, then check counts and the screens taps open.
 * One test follows the cart icon through to a started ShoppingCart, and another trims the server's
 * categories and goods attributes before hosting the page. Because server.data is edited before
 * host, that test waits on its own conditions instead of calling startHome.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.shoppingcart.ShoppingCart;

import org.junit.Test;

public class Home15Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home15.class);
        // Both sixth titles must be non-empty, so the category rows have finished filling as well
        // as the lists.
        waitFor(() -> count(main, "sy_gy_gv") > 0 && count(main, "hot_goods1") > 0 && count(main, "dp_tj") > 0
                && text(main, "class_title_tv6").length() > 0 && text(main, "mall_title_tv6").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(6, count(main, "sy_gy_gv"));
        assertEquals(5, count(main, "hot_goods1"));
        assertEquals(4, count(main, "dp_tj"));
        assertEquals("运动户外", text(main, "class_title_tv6"));
        assertEquals("美妆", text(main, "mall_title_tv6"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        // A class title opens MallList with an "id" extra, while the mall title below opens it
        // with "mycatid"; the two rows pass different keys.
        tap(view(main, "class_title_tv6"));
        assertOpens(main, MallList.class, "id", "6", "name", "运动户外");
        tap(view(main, "mall_title_tv2"));
        assertOpens(main, MallList.class, "mycatid", "2", "name", "鞋包");
        clickItem(view(main, "sy_gy_gv"), 0);
        assertOpens(main, SellShow.class, "id", "1");
        clickItem(view(main, "hot_goods2"), 0);
        assertOpens(main, MallShow.class, "id", "1");
        clickItem(view(main, "dp_tj"), 0);
        assertOpens(main, EnterpriseShow.class, "id", "1");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void theCartButtonAddsTheGoodsToTheCart() {
        MainActivity main = startHome();
        // The cart icon sits inside the first row of hot_goods1, so the row is looked up first and
        // the icon found within it.
        tap(view(((ViewGroup) view(main, "hot_goods1")).getChildAt(0), "cart_iv"));
        assertEquals("已加入购物车", toast());
        // The cart is started as its own activity to show that the add reached it: one row, titled
        // with the goods name.
        ShoppingCart cart = start(ShoppingCart.class, with(ShoppingCart.class));
        assertEquals(1, count(cart, "lv"));
        assertEquals("运动鞋", text(cart, "title"));
    }

    @Test
    public void fewerThanSixCategoriesAreShownAndGoodsWithoutAnAttributeGoInTheCart() {
        // subList(3, 10).clear() removes indexes 3 through 9 of the mall categories and leaves the
        // first three, so the fourth title stays empty; the list needs at least ten entries or
        // subList throws.
        server.data.getJSONObject("types").getJSONArray("mall").subList(3, 10).clear();
        // Dropping attr2 from module 16's second record lets the cart tap cover goods that lack
        // that attribute.
        server.data.getJSONObject("modules").getJSONArray("16").getJSONObject(1).remove("attr2");
        // startHome cannot be used here: it waits for mall_title_tv6, which stays empty once only
        // three categories are left.
        MainActivity main = host(Home15.class);
        waitFor(() -> text(main, "mall_title_tv3").length() > 0 && count(main, "hot_goods1") > 0);
        assertEquals("", text(main, "mall_title_tv4"));
        tap(view(((ViewGroup) view(main, "hot_goods1")).getChildAt(0), "cart_iv"));
        assertEquals("已加入购物车", toast());
    }

    @Test
    public void bannerRemovesThePagesItLeaves() {
        banners(12);
        assertBannerRemovesPagesItLeaves(view(startHome(), "pager"));
    }
}
