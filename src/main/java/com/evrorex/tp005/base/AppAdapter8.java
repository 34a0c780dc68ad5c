/*
 * Lists up to four category entries of one page as tiles, inflated from index_tools_item_1, each
 * showing a thumbnail and the category name. A tap starts MallList for that entry. The constructor
 * fills mList with just the page's slice of the full list, and every other method indexes that
 * slice from zero. Positions travel from getView to the click handler through the tag on each
 * tile's container view.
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

public class AppAdapter8 extends BaseAdapter {

    // 每一页显示的个数
    public static final int APP_PAGE_SIZE = 4;

    private LinearLayout myll;
    private CateListBean bean;
    private Context mContext;
    /**
     * Page-local copy of the entries; position 0 here is the first entry of the requested page.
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

    public AppAdapter8(Context context, List<CateListBean> cateList,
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

        // Example: page 1 yields iBegin 4 and iEnd 8, copying indices 4 to 7. A shorter source
        // list stops the loop early, and an empty one leaves the adapter with no items.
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
                gRes.getLayoutId("index_tools_item_1"), null);
        LinearLayout ll_tab_bg = (LinearLayout) convertView
                .findViewById(gRes.getViewId("ll_tab_bg"));
        TextView name = (TextView) convertView.findViewById(gRes.getViewId("name"));
        ImageView img = (ImageView) convertView.findViewById(gRes.getViewId("img"));
        myll = (LinearLayout) convertView.findViewById(gRes.getViewId("rl"));

        // myll is a shared field reassigned on each call, so the position is kept on the view
        // where the listener can read it back.
        myll.setTag(position);
        String imgurl = mList.get(position).thumb;
        // A non-empty thumb is loaded through ImageLoadUtil with default_lm as placeholder; a null
        // thumb shows default_lm at once.
        if (imgurl != null) {
            if (imgurl.equals("")) {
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
                // The tag holds an Integer set in getView; it is unboxed here to index mList.
                int tag = (Integer) v.getTag();
                goodsBean = mList.get(tag);

                Intent mIntent = new Intent(mContext, MallList.class);
                // The category id and name are passed as the extras mycatid and name for MallList
                // to read.
                mIntent.putExtra("mycatid", goodsBean.typeid);
                mIntent.putExtra("name", goodsBean.typename);
                mContext.startActivity(mIntent);


            }
        });

        return convertView;
    }

}
