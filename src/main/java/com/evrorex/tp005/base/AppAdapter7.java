/*
 * Shows one page of category entries, at most four, as tiles with a thumbnail and a name, and
 * opens MallList for the tapped tile. The constructor copies only the slice of the given list that
 * belongs to the requested page into mList, so getCount, getItem and getView all index that
 * page-local list from zero. getView inflates each tile fresh from index_tools_item116 and tags
 * its clickable container with the position. The click handler reads that tag back to find which
 * entry to open.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.MCResource;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter7 extends BaseAdapter {

    // 每一页显示的个数
    public static final int APP_PAGE_SIZE = 4;

    private LinearLayout myll;
    private CateListBean bean;
    private Context mContext;
    /**
     * Holds only this page's entries, renumbered from zero; it is the only list the other methods
     * read.
     */
    private List<CateListBean> mList;
    private ImageLoadUtil loadUtil;

    private PackageManager pm;
    private MCResource gRes;

    private TextView content;
    private TextView title, collection_tv;
    private String image;
    private ImageView imgv, imgv1;
    private ImageLoader imageLoader;

    public AppAdapter7(Context context, List<CateListBean> cateList,
                       int page) {
        mContext = context;

        gRes = MCResource.getInstance(mContext);
        pm = context.getPackageManager();
        mList = new ArrayList<CateListBean>();
        // 当前是第几页乘以每页显示的个数就是起始的位置
        int iBegin = (page * APP_PAGE_SIZE);
        // 初始位置加上每页显示的个数就是结束的位置
        int iEnd = iBegin + APP_PAGE_SIZE;
        loadUtil = new ImageLoadUtil();

        // page is zero-based: page 2 gives iBegin 8 and iEnd 12, so indices 8 to 11 are copied.
        // With a 10-item list only 8 and 9 are copied, and a page past the end leaves mList empty,
        // so getCount returns 0.
        for (int i = iBegin; i < cateList.size() && i < iEnd; i++) {
            mList.add(cateList.get(i));
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = View.inflate(mContext,
                gRes.getLayoutId("index_tools_item116"), null);
        LinearLayout ll_tab_bg = (LinearLayout) convertView
                .findViewById(gRes.getViewId("ll_tab_bg"));
        TextView name = (TextView) convertView.findViewById(gRes.getViewId("name"));
        ImageView img = (ImageView) convertView.findViewById(gRes.getViewId("img"));
        myll = (LinearLayout) convertView.findViewById(gRes.getViewId("rl"));

        // The position is stored on the view itself because myll is overwritten on every getView
        // call. The listener therefore reads v.getTag() so that each tile opens its own entry.
        myll.setTag(position);
        String imgurl = mList.get(position).thumb;
        // A null or empty thumb shows default_lm directly; otherwise ImageLoadUtil loads the URL
        // with default_lm as its fallback image.
        if (imgurl != null) {
            if (imgurl.equals("")) {
                img.setImageResource(gRes.getDrawableId("default_lm"));
            } else {
                loadUtil.display(imgurl, img,
                        gRes.getDrawableId("default_lm"));
            }
        } else {
            img.setImageResource(gRes.getDrawableId("default_lm"));
        }
        name.setText(mList.get(position).typename);

        myll.setOnClickListener(new View.OnClickListener() {
            private CateListBean goodsBean;

            @Override
            public void onClick(View v) {
                // tag is a position within this page, so it indexes mList rather than the full
                // category list passed to the constructor.
                int tag = (Integer) v.getTag();
                goodsBean = mList.get(tag);

                Intent mIntent = new Intent(mContext, MallList.class);
                // MallList receives the entry's typeid under the key mycatid and its typename
                // under the key name.
                mIntent.putExtra("mycatid", goodsBean.typeid);
                mIntent.putExtra("name", goodsBean.typename);
                mContext.startActivity(mIntent);


            }
        });

        return convertView;
    }

}
