/*
 * Displays up to four categories, one page of a longer list, as tiles with an icon, a name and a
 * background from the fenlei_icon set. The constructor extracts the page's items into a private
 * list. A click on a tile opens MallList with the item's typeid and typename as extras.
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

public class AppAdapter6 extends BaseAdapter {
    /**
     * Page size. The constructor copies at most this many items.
     */
    public static final int APP_PAGE_SIZE = 4;
	private Context mContext;
	private MCResource gRes;
	private String image;
	private List<CateListBean> mList;
	private PackageManager pm;
	private CateListBean bean;
	private TextView collection_tv;
	private ImageLoader imageLoader;
	private TextView title;
	private TextView content;
	private ImageView imgv,imgv1;
	private LinearLayout myll;
	private ImageLoadUtil loadUtil;
	public AppAdapter6(Context context, List<CateListBean> mList, int page) {
		this.mContext = context;
		this.gRes = MCResource.getInstance(mContext);
		this.pm = context.getPackageManager();
		this.mList = new ArrayList<CateListBean>();
		// Page 0 takes source indices 0 through 3, and page 1 takes 4 through 7. Indices beyond
		// the source's size are skipped, so an out-of-range page leaves the adapter empty.
		int pageStart = page * APP_PAGE_SIZE, pageEnd = pageStart+APP_PAGE_SIZE;
		loadUtil = new ImageLoadUtil();
		// The parameter mList shadows the field, and the loop copies from the parameter into the
		// adapter's own new list.
		for (int i = pageStart; i < mList.size() && i < pageEnd; i ++) {
			this.mList.add(mList.get(i));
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
		
		// fenlei_icon1 to fenlei_icon4 repeat four times. With at most four tiles, position 0 gets
		// icon1 and position 3 gets icon4.
		int[] bg_id = {
				gRes.getDrawableId("fenlei_icon1"),
				gRes.getDrawableId("fenlei_icon2"),
				gRes.getDrawableId("fenlei_icon3"),
				gRes.getDrawableId("fenlei_icon4"),
				gRes.getDrawableId("fenlei_icon1"),
				gRes.getDrawableId("fenlei_icon2"),
				gRes.getDrawableId("fenlei_icon3"),
				gRes.getDrawableId("fenlei_icon4"),
				gRes.getDrawableId("fenlei_icon1"),
				gRes.getDrawableId("fenlei_icon2"),
				gRes.getDrawableId("fenlei_icon3"),
				gRes.getDrawableId("fenlei_icon4"),
				gRes.getDrawableId("fenlei_icon1"),
				gRes.getDrawableId("fenlei_icon2"),
				gRes.getDrawableId("fenlei_icon3"),
				gRes.getDrawableId("fenlei_icon4"),
				
		};
		// A new tile is inflated on every call, and convertView is not reused.
		View view = View.inflate(mContext, gRes.getLayoutId("index_tools_item114"), null);
		LinearLayout llbg = (LinearLayout)view.findViewById(gRes.getViewId("ll_tab_bg"));
		TextView name = (TextView)view.findViewById(gRes.getViewId("name"));
		ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
		myll = (LinearLayout)view.findViewById(gRes.getViewId("rl"));
		
		//点击之后的跳转和传值
		myll.setTag(position);
		
		// A null or empty thumb shows default_lm. Any other value is loaded as a URL with
		// default_lm as the placeholder. The background is set identically in each branch.
		String imgurl =	mList.get(position).thumb;
		
		if (imgurl != null) {
			if (imgurl.equals("")) {
				img.setImageResource(gRes.getDrawableId("default_lm"));
				llbg.setBackgroundResource(bg_id[position]);
			}else{
				loadUtil.display(imgurl, img, gRes.getDrawableId("default_lm"));
				llbg.setBackgroundResource(bg_id[position]);
			}
		} else {
			img.setImageResource(gRes.getDrawableId("default_lm"));
			llbg.setBackgroundResource(bg_id[position]);
		}
		name.setText(mList.get(position).typename);
		
		myll.setOnClickListener(new View.OnClickListener() {
			private CateListBean goodsBean;
			@Override
			public void onClick(View v) {
				// The tag holds the tile's position within this page, which indexes this adapter's
				// list of at most four items.
				int tag = (Integer) v.getTag();
				goodsBean = mList.get(tag);
			
				Intent mIntent = new Intent(mContext,MallList.class);
				mIntent.putExtra("mycatid", goodsBean.typeid);
				mIntent.putExtra("name", goodsBean.typename);
				mContext.startActivity(mIntent);
			}
		});
		
		return view;
	}
}
