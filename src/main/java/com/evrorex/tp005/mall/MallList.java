/*
 * Lists one category's goods. initData builds the request from goodsParams plus the intent's "id"
 * and "mycatid" and sends it through setRequst as "list"; onfinish parses the JSON reply into
 * mList and binds it to lv; a tapped row hands its itemid to MallShow. goodsParams and rowText are
 * the points subclasses build on: SerchFylist sends goodsParams with a keyword, and ShoppingCart
 * passes stored lines straight to onfinish. The row listener reads mList, which is set only when
 * onfinish runs.
 */
package com.evrorex.tp005.mall;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * The goods of one category, extra "id" a catid or "mycatid" a typeid, under the title "name".
 * A row opens the goods in MallShow.
 */
public class MallList extends BaseActivity {
    protected TextView titleText;
    protected ListView lv;
    protected List<MallBean> mList;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("mall_list"));
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(gRes.getViewId("txt_title"));
        lv = (ListView) findViewById(gRes.getViewId("lv"));
        titleText.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void setOnClickListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MallShow.class);
                // Only the itemid travels; MallShow fetches the rest of the record by it.
                intent.putExtra("id", mList.get(position).itemid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        RequestParams params = goodsParams();
        // The extras come from whoever opened the screen: a category passes "id", a type passes
        // "mycatid".
        params.put("catid", getIntent().getStringExtra("id"));
        params.put("mycatid", getIntent().getStringExtra("mycatid"));
        setRequst(params, "list");
    }

    protected RequestParams goodsParams() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        // Module 16 is the same mid that MallShow.mid() returns for goods; the request asks for
        // the first page of 20.
        params.put("mid", "16");
        params.put("page", "1");
        params.put("pagenum", "20");
        return params;
    }

    /**
     * The second line of each row, open to subclasses; for price "12.5" the row reads ¥12.5.
     */
    protected String rowText(MallBean bean) {
        return "¥" + bean.price;
    }

    @Override
    protected void onfinish(String content, String threadName) {
        // mList is replaced before the adapter is built, so getView and the row listener read the
        // same list.
        mList = JSON.parseArray(content, MallBean.class);
        if (mList.isEmpty()) {
            // The adapter is still set after the toast, so a list shown earlier is replaced by the
            // empty one.
            alertToast("暂无数据");
        }
        lv.setAdapter(new MyBaseAdapter<MallBean, Object>(mList, context) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated for every position and convertView is not used, so no
                // earlier row's text or picture carries over.
                View view = View.inflate(context, gRes.getLayoutId("list_item"), null);
                MallBean bean = mList.get(position);
                ((TextView) view.findViewById(gRes.getViewId("title"))).setText(bean.title);
                ((TextView) view.findViewById(gRes.getViewId("text"))).setText(rowText(bean));
                // defaultbj shows while the picture loads, where thumb is empty and where loading
                // fails.
                imageLoadUtil.display(bean.thumb, (ImageView) view.findViewById(gRes.getViewId("img")), gRes.getDrawableId("defaultbj"));
                return view;
            }
        });
    }
}
