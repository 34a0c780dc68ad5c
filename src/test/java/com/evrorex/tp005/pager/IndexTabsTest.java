/*
 * Drives the main activity's news and exhibition tabs under Robolectric against the server data
 * reached through AppTest, checking list counts, taps that open other activities, the filter
 * popups, paging and pull-to-refresh. Each test opens a tab through the bottom bar, waits for the
 * lists to fill, then acts through views looked up by their id names. Some tests change
 * server.data before the activity starts, so the app's first replies already include the change.
 * Popups and the date picker are reached as the newest window, so a popup is fetched again after
 * each tap that opens a new one.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.byl.testdate.widget.WheelView;
import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex.tp005.view.RefreshListView;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

public class IndexTabsTest extends AppTest {

    /** MainActivity with the bottom button of tab (1 news, 2 exhibitions) chosen. */
    private MainActivity startTab(int tab) {
        MainActivity main = start(MainActivity.class, null);
        tap(((ViewGroup) view(main, "bar")).getChildAt(tab));
        // The tab counts as built only once both the category row and the article list have rows.
        waitFor(() -> count(main, "tools_view2") > 0 && count(main, "defult2list") > 0);
        // the page asks for its lists when built and again when shown: let both replies land
        awaitReplies();
        return main;
    }

    /** The window shown last, a popup's. */
    private static View popup() {
        // Running the main looper's queued work first lets a popup that a tap asked for be added
        // before the window list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window is last in the list, so this gives the popup or picker opened most
        // recently rather than the activity's own window.
        return windows.get(windows.size() - 1);
    }

    @Test
    public void newsTabShowsItsTitleCategoriesAndArticles() {
        MainActivity main = startTab(1);
        assertEquals("资讯", text(main, "txt_title"));
        assertEquals(4, count(main, "tools_view2"));
        assertEquals(9, count(main, "defult2list"));
    }

    @Test
    public void newsTapsOpenTheAdTheArticleAndFilterByCategory() {
        MainActivity main = startTab(1);
        waitFor(() -> view(main, "guanggaowei").hasOnClickListeners());
        tap(view(main, "guanggaowei"));
        // Tapping that view opens the web view with the served image address as its data and the
        // news heading as its title.
        assertOpens(main, WebViewActivty.class, "data", "http://127.0.0.1:8765/thumb.png", "title", "资讯推荐");
        clickItem(view(main, "defult2list"), 0);
        assertOpens(main, ArticleShow.class, "id", "1");
        tap(view(main, "btn_right"));
        assertOpens(main, Center_Index.class);
        // Category 2 narrows the nine articles to three, and the wait gives the reply time to
        // replace the list.
        clickItem(view(main, "tools_view2"), 2);
        waitFor(() -> count(main, "defult2list") == 3);
    }

    @Test
    public void newsFilterPopupFiltersByCategoryAndKeywordAndResets() {
        MainActivity main = startTab(1);
        tap(view(main, "btn_left"));
        View popup = popup();
        // Category 1 together with the keyword set below leaves one article, whose title holds the
        // keyword.
        clickItem(view(popup, "fenlei"), 1);
        ((EditText) view(popup, "edit")).setText("展望");
        tap(view(popup, "yes"));
        waitFor(() -> count(main, "defult2list") == 1);
        assertEquals("行业展望：明年市场走势", ((TextView) view(((ViewGroup) view(main, "defult2list")).getChildAt(0), "title")).getText().toString());
        tap(view(main, "btn_left"));
        // Reset and confirm clear both the category and the keyword, so all nine articles come
        // back.
        tap(view(popup(), "chongzhi"));
        tap(view(popup(), "yes"));
        waitFor(() -> count(main, "defult2list") == 9);
    }

    /** Three more records of module mid (itemids 10 to 12), so that its list has a second page. */
    private static JSONArray addThreeRecords(String mid) {
        // The records are added to the server's data before the activity starts, so its first
        // request already sees twelve: a first page of ten leaves two for the next page. Each copy
        // is taken from the module's second record and shares that record's other fields, so the
        // module needs at least two records.
        JSONArray records = server.data.getJSONObject("modules").getJSONArray(mid);
        for (int i = 10; i <= 12; i++) {
            JSONObject more = (JSONObject) records.getJSONObject(1).clone();
            more.put("itemid", String.valueOf(i));
            more.put("title", "快讯" + i);
            records.add(more);
        }
        return records;
    }

    @Test
    public void newsPullsToRefreshAndLoadsTheNextPageBelowTheFirst() {
        JSONArray articles = addThreeRecords("21");
        MainActivity main = startTab(1);
        assertEquals(10, count(main, "defult2list"));
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        waitFor(() -> count(main, "defult2list") == 12);
        // Dropping the server's first record lets a real reload be told apart from a kept list.
        // Eleven records remain, so the refreshed first page holds ten with a different first
        // title, and the next page adds one.
        articles.remove(0);
        RefreshListView list = view(main, "refresh_lv");
        list.setSelection(0);
        // The pull below is made only once the list is back at its top row.
        waitFor(() -> list.getFirstVisiblePosition() <= 1 && list.getChildAt(0).getTop() >= 0);
        pull(list);
        waitFor(() -> count(main, "defult2list") == 10 && !"行业展望：明年市场走势".equals(
                ((TextView) view(((ViewGroup) view(main, "defult2list")).getChildAt(0), "title")).getText().toString()));
        // the next page after a refresh is the second again
        scrollToEnd(list);
        waitFor(() -> count(main, "defult2list") == 11);
    }

    @Test
    public void newsKeepsItsCategoryThroughRefreshes() {
        MainActivity main = startTab(1);
        // Category 2 leaves three articles, and the two refreshes below must reload within that
        // category, not the whole module.
        clickItem(view(main, "tools_view2"), 2);
        waitFor(() -> count(main, "defult2list") == 3);
        for (int i = 0; i < 2; i++) {
            pull(view(main, "refresh_lv"));
            awaitReplies();
        }
        assertEquals(3, count(main, "defult2list"));
    }

    @Test
    public void bothFiltersResetBeforeTheirCategoriesAndCitiesCome() {
        // News (module 21) and exhibitions (module 8) get no categories and there are no cities,
        // so each filter popup opens with nothing to choose from. Reset and confirm must still
        // reload all nine records of each tab.
        server.data.getJSONObject("columns").getJSONArray("21").clear();
        server.data.getJSONObject("columns").getJSONArray("8").clear();
        server.data.getJSONArray("areas").clear();
        MainActivity main = start(MainActivity.class, null);
        for (int tab = 1; tab <= 2; tab++) {
            tap(((ViewGroup) view(main, "bar")).getChildAt(tab));
            waitFor(() -> count(main, "defult2list") > 0);
            tap(view(main, "btn_left"));
            tap(view(popup(), "chongzhi"));
            tap(view(popup(), "yes"));
            awaitReplies();
            assertEquals(9, count(main, "defult2list"));
        }
    }

    @Test
    public void exhibitionTabShowsItsExhibitionsAndOpensOne() {
        MainActivity main = startTab(2);
        assertEquals("展会", text(main, "txt_title"));
        assertEquals(9, count(main, "defult2list"));
        // The fourth row opens the exhibition whose id is 4.
        clickItem(view(main, "defult2list"), 3);
        assertOpens(main, ExhibitShow.class, "id", "4");
    }

    @Test
    public void exhibitionCategoryStaysThroughFilterPageSwitchAndRefreshAndAFullOneLoadsMoreAfterAShortOne() {
        addThreeRecords("8");
        MainActivity main = startTab(2);
        // Category 3 holds three exhibitions. Confirming the filter, switching tabs and back, and
        // pulling to refresh must each keep that category.
        clickItem(view(main, "tools_view2"), 3);
        waitFor(() -> count(main, "defult2list") == 3);
        tap(view(main, "btn_left"));
        tap(view(popup(), "yes"));
        awaitReplies();
        assertEquals(3, count(main, "defult2list"));
        tap(((ViewGroup) view(main, "bar")).getChildAt(1));
        tap(((ViewGroup) view(main, "bar")).getChildAt(2));
        awaitReplies();
        pull(view(main, "refresh_lv"));
        awaitReplies();
        assertEquals(3, count(main, "defult2list"));
        // Category 0 then brings back a full first page of ten. Scrolling to the end must still
        // load the last two even though the list before it was short.
        clickItem(view(main, "tools_view2"), 0);
        waitFor(() -> count(main, "defult2list") == 10);
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        waitFor(() -> count(main, "defult2list") == 12);
    }

    @Test
    public void theYearWheelStartsAtThisYearAndTurnsBackToItsLast() {
        MainActivity main = startTab(2);
        tap(view(main, "btn_left"));
        View filter = popup();
        // The year wheel's item 0 is this year, so last year asks for item -1. The stub wheel
        // wraps that to its last item only when it is cyclic, and the expected text shows that
        // last year.
        pickDate(view(filter, "start"), Calendar.getInstance().get(Calendar.YEAR) - 1, 1, 1);
        assertEquals("2500-1-1", ((TextView) view(filter, "start")).getText().toString());
    }

    @Test
    public void exhibitionsLoadTheNextPageBelowTheFirst() {
        addThreeRecords("8");
        MainActivity main = startTab(2);
        assertEquals(10, count(main, "defult2list"));
        scrollToEnd((RefreshListView) view(main, "refresh_lv"));
        waitFor(() -> count(main, "defult2list") == 12);
    }

    /**
     * The year wheel's item 0 is taken as this year, and the month and day wheels as starting at
     * 1. So 2031, 4, 1 selects items 2031 minus this year, 3 and 0, and gives the field the text
     * 2031-4-1. The tap on the field must open a picker that becomes the newest window.
     */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        View picker = popup();
        ((WheelView) view(picker, "year")).setCurrentItem(year - Calendar.getInstance().get(Calendar.YEAR));
        ((WheelView) view(picker, "month")).setCurrentItem(month - 1);
        ((WheelView) view(picker, "day")).setCurrentItem(day - 1);
        tap(view(picker, "set"));
    }

    @Test
    public void exhibitionFilterNarrowsByCityAndDates() {
        MainActivity main = startTab(2);
        tap(view(main, "btn_left"));
        View filter = popup();
        // A start date is chosen first so that the reset below has one to clear.
        pickDate(view(filter, "start"), 2031, 1, 5);
        // reset chooses the first city (北京) and no dates: the end is refused until a start is chosen
        tap(view(filter, "chongzhi"));
        tap(view(filter, "end"));
        assertEquals("请先选择开始时间！", toast());
        // a start of any length is followed by an end: 北京 from 1 April to 1 July
        pickDate(view(filter, "start"), 2031, 4, 1);
        pickDate(view(filter, "end"), 2031, 7, 1);
        assertEquals("2031-4-1", ((TextView) view(filter, "start")).getText().toString());
        tap(view(filter, "yes"));
        // Only one exhibition matches both the city and the dates.
        waitFor(() -> count(main, "defult2list") == 1);
        assertEquals("建材家居博览会", ((TextView) view(((ViewGroup) view(main, "defult2list")).getChildAt(0), "title")).getText().toString());
        tap(view(main, "btn_left"));
        filter = popup();
        // a new popup starts without dates: the city alone (上海) now
        clickItem(view(filter, "shenfen"), 1);
        tap(view(filter, "yes"));
        // Three rows show that the dates of the earlier popup no longer apply.
        waitFor(() -> count(main, "defult2list") == 3);
    }
}
