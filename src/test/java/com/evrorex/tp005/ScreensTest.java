/*
 * Checks single screens one at a time against the stub server: the goods list and detail, the
 * article and store details, search, the web view, login, the user centre's sign-in state, and
 * publishing supply and buy requests. Tests fill fields and tap as a user would, then wait on the
 * looper for a reply's effect: a filled view, a toast or the activity finishing. The publishing
 * tests query the stub server directly with answer, to confirm that the new record reached its
 * data. The last test stops the server to get the failure toast and restarts it in finally,
 * because every later test shares it.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.Personal_Center.publish.NewSellFabu;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex.tp005.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class ScreensTest extends AppTest {

    @Test
    public void mallListShowsTheTypesGoodsAndOpensOne() {
        // Filtering by mycatid 2 yields three goods, and the first row carries goods id 2.
        MallList list = start(MallList.class, with(MallList.class, "mycatid", "2", "name", "鞋包"));
        ListView lv = view(list, "lv");
        waitFor(() -> lv.getCount() > 0);
        assertEquals("鞋包", text(list, "txt_title"));
        assertEquals(3, lv.getCount());
        clickItem(lv, 0);
        Intent show = next(list);
        assertEquals(MallShow.class.getName(), show.getComponent().getClassName());
        assertEquals("2", show.getStringExtra("id"));
    }

    @Test
    public void mallListOfAnEmptyCategorySaysSo() {
        // Category 99 has no goods in the stub data, so the screen raises the no-data toast and
        // leaves the list empty.
        MallList list = start(MallList.class, with(MallList.class, "id", "99", "name", "空"));
        waitFor(() -> "暂无数据".equals(toast()));
        assertEquals(0, ((ListView) view(list, "lv")).getCount());
    }

    @Test
    public void mallShowShowsTheGoods() {
        MallShow show = start(MallShow.class, with(MallShow.class, "id", "3"));
        // The title is awaited before the description is read, because both come from the same
        // reply.
        waitFor(() -> !text(show, "title").isEmpty());
        assertEquals("保温杯", text(show, "title"));
        assertEquals("保温杯的详细介绍。", text(show, "content"));
    }

    @Test
    public void articleShowShowsTheArticle() {
        ArticleShow show = start(ArticleShow.class, with(ArticleShow.class, "id", "2", "catid", "1"));
        waitFor(() -> !text(show, "title").isEmpty());
        // This reads the bar's txt_title once the title view has text, so both are set by then.
        assertEquals("新品发布会圆满举行", text(show, "txt_title"));
    }

    @Test
    public void enterpriseShowShowsTheStore() {
        EnterpriseShow show = start(EnterpriseShow.class, with(EnterpriseShow.class, "id", "2"));
        waitFor(() -> !text(show, "title").isEmpty());
        assertEquals("红星家居店", text(show, "title"));
        // The content view joins several fields with '|', starting with the city and address, so
        // only its start is compared.
        assertTrue(text(show, "content").startsWith("上海|人民路2号"));
    }

    @Test
    public void searchListsGoodsWhoseTitleHoldsTheKeyword() {
        // The keyword is set before the tap so that the search sends it; two goods titles contain
        // it, and the first row is checked.
        SerchFylist search = start(SerchFylist.class, with(SerchFylist.class));
        ((EditText) view(search, "edit")).setText("茶");
        tap(view(search, "search"));
        ListView lv = view(search, "lv");
        waitFor(() -> lv.getCount() > 0);
        assertEquals(2, lv.getCount());
        assertEquals("陶瓷茶具", text(search, "title"));
    }

    @Test
    public void webViewLoadsTheAddressUnderItsTitle() {
        // No reply is needed here: the bar title comes from the extra, and the WebView shadow
        // records the address passed to it without fetching it.
        WebViewActivty web = start(WebViewActivty.class, with(WebViewActivty.class, "data", "http://127.0.0.1:8765/a", "title", "广告"));
        assertEquals("广告", text(web, "txt_title"));
        assertEquals("http://127.0.0.1:8765/a", shadowOf((WebView) view(web, "web")).getLastLoadedUrl());
    }

    private static void login(Login login, String name, String password) {
        ((EditText) view(login, "username")).setText(name);
        ((EditText) view(login, "password")).setText(password);
        tap(view(login, "login"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordsAndKeepsTheUser() {
        Login login = start(Login.class, with(Login.class));
        // An empty password is refused before any request is sent, so its toast is there at once.
        // A wrong password needs the server's reply, which is why that toast is awaited.
        login(login, "demo", "");
        assertEquals("请输入用户名和密码", toast());
        login(login, "demo", "wrong");
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        login(login, "demo", "123456");
        // A good login finishes the screen after storing the auth id and user name under the same
        // preference keys that signIn writes.
        waitFor(login::isFinishing);
        SharedPrefUtil prefs = new SharedPrefUtil(login, "dianzan");
        assertEquals("7f3a9c", prefs.getString("appauthid", ""));
        assertEquals("demo", prefs.getString("username", ""));
    }

    @Test
    public void userCentreInTheBottomBarSignsInAndOut() {
        // The activity is built here rather than through start, so that its controller can take
        // the screen through a restart after signIn and make it read the preferences again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(((LinearLayout) view(main, "bar")).getChildAt(3));
        assertEquals("未登录", text(main, "username"));
        tap(view(main, "login"));
        assertEquals(Login.class.getName(), next(main).getComponent().getClassName());
        signIn();
        controller.pause().stop().restart().start().resume();
        assertEquals("demo", text(main, "username"));
        // While signed in, the same button signs out and resets the name at once, with no reply to
        // wait for.
        tap(view(main, "login"));
        assertEquals("未登录", text(main, "username"));
    }

    @Test
    public void publishingSupplyNeedsSignInAndBothFields() {
        NewSellFabu fabu = start(NewSellFabu.class, with(NewSellFabu.class, "itemid", "-1"));
        publish(fabu, "供应茶叶", "明前龙井");
        // Signed out, submitting a supply request leads to Login instead of sending it.
        assertEquals(Login.class.getName(), next(fabu).getComponent().getClassName());
        signIn();
        // An empty title is refused with a toast before any request is sent.
        publish(fabu, "", "明前龙井");
        assertEquals("请填写标题和内容", toast());
        publish(fabu, "供应茶叶", "明前龙井");
        waitFor(fabu::isFinishing);
        assertEquals("发布成功", toast());
        // The stub is asked for module 5 records whose title matches, which proves the content was
        // stored there.
        assertTrue(server.answer(Map.of("act", "list", "mid", "5", "kw", "供应茶叶")).toString().contains("明前龙井"));
    }

    @Test
    public void publishingABuyRequestAddsItToBuys() {
        signIn();
        NewBuyFabu fabu = start(NewBuyFabu.class, with(NewBuyFabu.class, "itemid", "-1"));
        publish(fabu, "求购大米", "十吨");
        waitFor(fabu::isFinishing);
        // Buy requests are checked in module 6, just as supply requests are checked in module 5.
        assertTrue(server.answer(Map.of("act", "list", "mid", "6", "kw", "求购大米")).toString().contains("十吨"));
    }

    @Test
    public void aFailedRequestSaysSo() throws Exception {
        // With the server stopped, the detail request fails; start runs in finally so the server,
        // kept in a static field, still serves the tests that follow.
        server.stop();
        try {
            start(MallShow.class, with(MallShow.class, "id", "3"));
            waitFor(() -> "网络连接失败".equals(toast()));
        } finally {
            server.start();
        }
    }
}
