package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.index.MainActivity;

import org.junit.Test;

public class Home1Test extends AppTest {

    private MainActivity startHome() {
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> ((ListView) view(main, "hot_goods1")).getCount() > 0 && ((ListView) view(main, "defult2list")).getCount() > 0
                && ((AdapterView<?>) view(main, "dp_tj")).getCount() > 0 && ((LinearLayout) view(main, "ll")).getChildCount() > 0
                && ((AdapterView<?>) view(main, "tools")).getCount() > 0 && ((AdapterView<?>) view(main, "mall_cate")).getCount() > 0);
        return main;
    }

    @Test
    public void startShowsHomeFilledFromServer() {
        MainActivity main = startHome();
        assertEquals(3, ((LinearLayout) view(main, "ll")).getChildCount());
        assertEquals(8, ((AdapterView<?>) view(main, "tools")).getCount());
        assertEquals(5, ((ListView) view(main, "defult2list")).getCount());
        assertEquals(4, ((ListView) view(main, "hot_goods1")).getCount());
        assertEquals(4, ((ListView) view(main, "hot_goods2")).getCount());
        assertEquals(4, ((AdapterView<?>) view(main, "dp_tj")).getCount());
        assertEquals(2, ((AdapterView<?>) view(main, "mall_cate")).getCount());
    }

    @Test
    public void categoryTapOpensItsGoods() {
        MainActivity main = startHome();
        clickItem(view(main, "tools"), 1);
        Intent intent = next(main);
        assertEquals("com.evrorex.tp005.mall.MallList", intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("mycatid"));
        assertEquals("鞋包", intent.getStringExtra("name"));
        assertTrue(true);
    }
}
