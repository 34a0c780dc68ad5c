/*
 * Searches goods by keyword on top of MallList's list, rows and row taps. Nothing loads at start,
 * since initData is empty; each tap on the search button sends goodsParams plus the trimmed "kw"
 * as a "list" request, and the reply fills lv through MallList.onfinish.
 */
package com.evrorex.tp005.other;

import android.view.View;
import android.widget.EditText;

import com.evrorex.tp005.mall.MallList;
import com.loopj.android.http.RequestParams;

/**
 * Search: the goods whose title holds the keyword typed, listed as MallList lists them.
 */
public class SerchFylist extends MallList {
    private EditText edit;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("serch"));
    }

    @Override
    protected void initView() {
        // super.initView looks up txt_title and lv and sets the title from the "name" extra, so
        // the serch layout must hold both views.
        super.initView();
        edit = (EditText) findViewById(gRes.getViewId("edit"));
    }

    @Override
    protected void setOnClickListener() {
        // Keeps MallList's row tap that opens MallShow.
        super.setOnClickListener();
        findViewById(gRes.getViewId("search")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = goodsParams();
                params.put("kw", edit.getText().toString().trim());
                setRequst(params, "list");
            }
        });
    }

    @Override
    protected void initData() {
    }
}
