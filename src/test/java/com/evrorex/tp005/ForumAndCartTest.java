/*
 * Drives the category detail screens, the forum, the user centre's forum entry and the shopping
 * cart against the shared stub server, checking what each screen shows and which screen a tap
 * opens. Each test starts its activity with an intent built by with and, where a server reply
 * fills the screen, polls with waitFor until a view is filled before asserting. The forum tests
 * reach the thread list only after signIn has stored the user in preferences. The paging test
 * relies on the stub serving ten rows first, then two more, then none.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.Personal_Center.ForumActivity;
import com.evrorex.tp005.Personal_Center.ForumListActivity;
import com.evrorex.tp005.brand.BrandShow;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;

public class ForumAndCartTest extends AppTest {

    @Test
    public void eachDetailScreenShowsItsModulesRecord() {
        // Each pair holds a detail screen and the title of record 3 in its module's stub data; the
        // loop starts every screen as a MallShow with id 3.
        Object[][] screens = {{SellShow.class, "供应棉纱"}, {BuyShow.class, "求购包装纸箱"}, {JobShow.class, "招聘软件工程师"},
                {InfoShow.class, "代理招商：家纺"}, {ExhibitShow.class, "电子产品交易会"}, {BrandShow.class, "蓝天电器"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            MallShow show = start((Class<MallShow>) screen[0], with((Class<?>) screen[0], "id", "3", "catid", "3"));
            TextView title = view(show, "title");
            // The title stays empty until the reply arrives, so any text at all means the record
            // has been shown.
            waitFor(() -> title.length() > 0);
            assertEquals(screen[1], title.getText().toString());
        }
    }

    private static ForumActivity startForum() {
        ForumActivity forum = start(ForumActivity.class, with(ForumActivity.class));
        // The adapter is set only once the first page arrives, so a non-null adapter marks the
        // load as done.
        waitFor(() -> ((ListView) view(forum, "lv")).getAdapter() != null);
        return forum;
    }

    /**
     * The adapter count includes the refresh header and load-more footer views, so both are
     * subtracted to count data rows only.
     */
    private static int rows(RefreshListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    @Test
    public void forumLoadsMorePagesUntilAnEmptyOneAndRefreshesToTheFirst() {
        ForumActivity forum = startForum();
        RefreshListView lv = view(forum, "lv");
        assertEquals(10, rows(lv));
        // Scrolling to the end asks for page two, which adds two rows to the first ten.
        scrollToEnd(lv);
        waitFor(() -> rows(lv) == 12);
        scrollToEnd(lv);
        // Page three is empty, so it adds no rows and only raises this toast, which leaves the
        // count at twelve.
        waitFor(() -> "没有更多数据".equals(toast()));
        assertEquals(12, rows(lv));
        // The pull gesture refreshes only from the top, so the list is scrolled back first; the
        // refresh reloads page one and drops the extra rows.
        lv.setSelection(0);
        pull(lv);
        waitFor(() -> rows(lv) == 10);
    }

    @Test
    public void forumCategoryOpensLoginSignedOutAndItsThreadsSignedIn() {
        ForumActivity forum = startForum();
        ListView lv = view(forum, "lv");
        // Signed out, tapping a category sends the user to Login instead of its threads.
        clickItem(lv, 2);
        assertEquals(Login.class.getName(), next(forum).getComponent().getClassName());
        // signIn writes the preferences that the tap reads, so the same row now opens the thread
        // list with that category's title and id.
        signIn();
        clickItem(lv, 2);
        Intent threads = next(forum);
        assertEquals(ForumListActivity.class.getName(), threads.getComponent().getClassName());
        assertEquals("论坛版块2", threads.getStringExtra("title"));
        assertEquals("2", threads.getStringExtra("catid"));
    }

    @Test
    public void forumListShowsTheCategorysThreads() {
        ForumListActivity list = start(ForumListActivity.class, with(ForumListActivity.class, "title", "论坛版块1", "catid", "1"));
        ListView lv = view(list, "lv");
        waitFor(() -> lv.getCount() > 0);
        assertEquals(3, lv.getCount());
        assertEquals("论坛版块1", ((TextView) view(list, "txt_title")).getText().toString());
        assertEquals("帖子1的内容", ((TextView) view(list, "text")).getText().toString());
    }

    @Test
    public void userCentreOpensTheForum() {
        MainActivity main = start(MainActivity.class, null);
        // The fourth bottom-bar entry switches to the user centre, which shows the forum entry so
        // that tap can reach it.
        tap(((LinearLayout) view(main, "bar")).getChildAt(3));
        tap(view(main, "forum"));
        assertEquals(ForumActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aLineAddedToTheCartShowsInTheCart() {
        MallShow show = start(MallShow.class, with(MallShow.class, "id", "1"));
        // addcart raises its toast without waiting for a reply, so the toast is read at once; the
        // cart then shows the one line with the price prefixed by ¥.
        show.addcart("1", "纯棉T恤", "19", "/thumb.png", "红色", "大号", "标准", "0", "0", "0", "颜色", "尺寸", "款式",
                "红色", "大号", "标准", "1", "2", "3");
        assertEquals("已加入购物车", toast());
        ShoppingCart cart = start(ShoppingCart.class, with(ShoppingCart.class));
        ListView lv = view(cart, "lv");
        assertEquals(1, lv.getCount());
        assertEquals("纯棉T恤", ((TextView) view(cart, "title")).getText().toString());
        assertEquals("¥19", ((TextView) view(cart, "text")).getText().toString());
        clickItem(lv, 0);
        assertEquals("1", next(cart).getStringExtra("id"));
    }
}
