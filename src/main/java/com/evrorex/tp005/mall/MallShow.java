/*
 * Shows one record. initData sends act "list" with mid() and the intent's itemid through setRequst
 * as "show"; onfinish parses the reply as a JSON array and passes its first object to show, which
 * fills the title bar, heading, body text and picture. SellShow changes only mid(), to 5.
 */
package com.evrorex.tp005.mall;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.BaseActivity;
import com.loopj.android.http.RequestParams;

/**
 * One record, extra "id" being its itemid, loaded from the server's list of module mid(): its
 * title, picture and text. The other modules' detail screens are this one with their own mid.
 */
public class MallShow extends BaseActivity {
    protected TextView titleText, title, content;
    protected ImageView img;

    /** The module the record is in: 16, goods. */
    protected String mid() {
        return "16";
    }

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("show"));
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(gRes.getViewId("txt_title"));
        title = (TextView) findViewById(gRes.getViewId("title"));
        content = (TextView) findViewById(gRes.getViewId("content"));
        img = (ImageView) findViewById(gRes.getViewId("img"));
    }

    @Override
    protected void setOnClickListener() {
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", mid());
        params.put("itemid", getIntent().getStringExtra("id"));
        setRequst(params, "show");
    }

    @Override
    protected void onfinish(String content, String threadName) {
        // Only the first element is used; a null or empty reply gives a toast and leaves the views
        // blank.
        JSONArray records = JSON.parseArray(content);
        if (records == null || records.isEmpty()) {
            alertToast("暂无数据");
        } else {
            show(records.getJSONObject(0));
        }
    }

    protected void show(JSONObject record) {
        // The record's title fills both the bar and the heading.
        titleText.setText(record.getString("title"));
        title.setText(record.getString("title"));
        String text = record.getString("introduce");
        // The body falls back to "content" when "introduce" is missing or empty: with introduce ""
        // and content "abc", abc is shown.
        content.setText(text == null || text.equals("") ? record.getString("content") : text);
        imageLoadUtil.display(record.getString("thumb"), img, gRes.getDrawableId("defaultbj"));
    }
}
