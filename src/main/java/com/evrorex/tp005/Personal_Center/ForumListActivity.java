/*
 * Lists the threads of one forum category on MallList's list screen. It takes the category from
 * the "catid" extra and the heading from the "title" extra. It asks for act "forum", type "2" and
 * fills each row with the thread's introduce text.
 */
package com.evrorex.tp005.Personal_Center;

import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.loopj.android.http.RequestParams;

/**
 * The threads of one forum category, extra "catid", under the title "title".
 */
public class ForumListActivity extends MallList {
    @Override
    protected void initView() {
        super.initView();
        titleText.setText(getIntent().getStringExtra("title"));
    }

    /**
     * Left empty so that no click handlers are wired on this list.
     */
    @Override
    protected void setOnClickListener() {
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("act", "forum");
        params.put("type", "2");
        params.put("catid", getIntent().getStringExtra("catid"));
        // Only the first page is requested.
        params.put("page", "1");
        setRequst(params, "list");
    }

    @Override
    protected String rowText(MallBean bean) {
        return bean.introduce;
    }
}
