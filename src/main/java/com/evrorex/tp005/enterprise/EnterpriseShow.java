/*
 * Shows one store on MallShow's detail screen. It uses the "id" extra as the userid in an act
 * "list_store" request. The reply's JSON object reaches show(), which fills the title, text and
 * logo.
 */
package com.evrorex.tp005.enterprise;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.mall.MallShow;
import com.loopj.android.http.RequestParams;

/**
 * A store, extra "id" being its userid: its name, logo, address and newest offer.
 */
public class EnterpriseShow extends MallShow {
    @Override
    protected void initData() {
        // The "name" extra is shown as the heading while the request runs. show() later replaces
        // it with the company name.
        titleText.setText(getIntent().getStringExtra("name"));
        RequestParams params = new RequestParams();
        params.put("act", "list_store");
        params.put("userid", getIntent().getStringExtra("id"));
        setRequst(params, "show");
    }

    @Override
    protected void show(JSONObject store) {
        titleText.setText(store.getString("company"));
        title.setText(store.getString("company"));
        // For example, area "A", address "B" and new_title "C" give "A|B" on one line and "C"
        // below it.
        content.setText(store.getString("area") + "|" + store.getString("address") + "\n" + store.getString("new_title"));
        imageLoadUtil.display(store.getString("thumb"), img, gRes.getDrawableId("defaultbj"));
    }
}
