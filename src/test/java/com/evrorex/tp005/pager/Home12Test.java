/*
 * Hosts the Home12 page inside MainActivity and checks the stub data in its eight-entry tool grid,
 * its two hot goods lists, its dp_tj store list and its title4 heading. It then checks the screen
 * each entry opens and that a pull fetches the stores again.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;

import org.junit.Test;

public class Home12Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = host(Home12.class);
        waitFor(() -> count(main, "tools") > 0 && count(main, "hot_goods1") > 0 && count(main, "dp_tj") > 0 && text(main, "title4").length() > 0);
        return main;
    }

    @Test
    public void everySectionIsFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(8, count(main, "tools"));
        assertEquals(5, count(main, "hot_goods1"));
        assertEquals(5, count(main, "hot_goods2"));
        assertEquals(4, count(main, "dp_tj"));
        assertEquals("食品生鲜", text(main, "title4"));
    }

    @Test
    public void everyTapOpensItsScreen() {
        MainActivity main = startHome();
        tap(view(main, "onclickll4"));
        assertOpens(main, MallList.class, "id", "4", "name", "食品生鲜");
        // Tool entries open MallList by mycatid, whereas the heading's onclickll4 passes id; the
        // eighth tool is category 8.
        clickItem(view(main, "tools"), 7);
        assertOpens(main, MallList.class, "mycatid", "8", "name", "运动");
        clickItem(view(main, "hot_goods2"), 1);
        assertOpens(main, MallShow.class, "id", "3");
        clickItem(view(main, "hot_goods1"), 1);
        assertOpens(main, MallShow.class, "id", "4");
        clickItem(view(main, "dp_tj"), 3);
        assertOpens(main, EnterpriseShow.class, "id", "4");
        assertBarOpensSearchUserCentreAndScan(main);
    }

    @Test
    public void pullToRefreshReloadsTheStores() {
        MainActivity main = startHome();
        // Removing the first store on the server makes the refreshed list drop from four rows to
        // three, which shows the stores were fetched again.
        server.data.getJSONArray("stores").remove(0);
        pull(view(main, "refresh_lv"));
        waitFor(() -> count(main, "dp_tj") == 3);
    }
}
