/*
 * Builds a home screen whose pull-to-refresh list has no rows of its own and only hosts one
 * inflated header, which holds a category grid, a flash-sale strip, a store list, a goods grid and
 * a news list. initData sends tagged requests through setRequst. Each response comes back to
 * onfinish with its tag, is parsed by fastjson into the matching field list and is bound to a new
 * adapter. Every response also ends the refresh. The click handlers and several adapters read
 * those same field lists by position, so a list and what its widget shows must stay in step.
 * setOnClickListener uses views found in initView, so it needs initView to have run first.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.enterprise.StoreAttImglistBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The two page-change interfaces are implemented with empty bodies; only the refresh listener does
 * work, by rerunning initData.
 */
public class Home19 extends BaseActivity implements RefreshListView.OnRefreshListener,
		LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

	/**
	 * Outer list; all visible content lives in its header view reFview, so its own adapter reports
	 * no rows.
	 */
	private RefreshListView refresh_lv;
	private ImageView image;
	private LoopViewPager loopViewPager;
	private ArrayList<GridView> array;
	private TextView search;
	private int mPosition;

	private MyListView sy_store_lv, sy_news_lv;
	private MyGridView sy_tools_gv, sy_goods_gv;

	private List<Def1LbtBean> lbtList;
	/**
	 * Category list from the "zxcate1" response; read directly by ToolsViewAdapter and by the tool
	 * grid click handler, and checked in initData to decide whether to fetch again.
	 */
	private List<CateListBean> cateList;
	private List<CateListBean> mallCateList;
	/**
	 * Set only from a non-empty "list1" response, so an empty response keeps the previous news
	 * list.
	 */
	private List<ArticleListBean> artiList;
	/**
	 * Set only from a non-empty "goodsList" response; the goods grid click handler indexes it by
	 * grid position.
	 */
	private List<MallBean> mallList;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;

	// 抢购列表
	private List<SellBean> sellBeans;
	/**
	 * Horizontal strip for the "gylist" results; its adapter and click handler both index
	 * sellBeans.
	 */
	private HorizontalListView qg_tj;
	/**
	 * Header layout inflated once in initView; every sub-view below is looked up inside it rather
	 * than in the activity layout.
	 */
	private View reFview;

	private int lbindex = 0;
	private boolean islubo = true;
	private ImageButton qrcode;
	/**
	 * Request code used when the QR scanner is started for a result.
	 */
	private static final int REQUEST_CODE_SCAN = 0;

	private List<EnterpriseBean> storeList;
	private ImageButton btn_right;

	/**
	 * Preference store opened under the name "dianzan"; gylistRequest reads "appauthid" from it.
	 */
	private SharedPrefUtil prefUtil;

	@Override
	protected void setContentView() {
		// The layout id is resolved by name through gRes, as are all view, layout and drawable ids
		// in this class.
		super.setContentView(gRes.getLayoutId("index19"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		// Must be created before initData runs, because gylistRequest reads from it.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		
		image = (ImageView) findViewById(gRes.getViewId("image"));
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));

		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		reFview = View.inflate(context, gRes.getLayoutId("pager_index119"),
				null);
		// The header is added before initRefresh_lv sets the adapter; older ListView versions
		// reject addHeaderView after setAdapter.
		refresh_lv.addHeaderView(reFview);

		// These widgets sit inside the header, so they are found on reFview; findViewById on the
		// activity would not reach them.
		sy_tools_gv = (MyGridView) reFview
				.findViewById(gRes.getViewId("sy_tools_gv"));
		sy_goods_gv = (MyGridView) reFview
				.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_news_lv = (MyListView) reFview
				.findViewById(gRes.getViewId("sy_news_lv"));
		sy_store_lv = (MyListView) reFview
				.findViewById(gRes.getViewId("sy_store_lv"));
		qg_tj = (HorizontalListView) reFview.findViewById(gRes
				.getViewId("qg_tj"));
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// empty adapter; the list only hosts the header view
		refresh_lv.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return 0;
			}
		});
		// A pull gesture calls onRefresh, which reruns initData; onfinish closes the refresh when
		// responses arrive.
		refresh_lv.setOnRefreshListener(this);

	}

	/**
	 * Estimates the scroll offset from the first visible child, taking all rows to be as tall as
	 * it. Example: first visible position 2, child height 100, top -30 gives 30 + 200 - 100 = 130.
	 */
	public int getScrollY() {
		// Child 0 is the first visible row; before layout there is none, and 0 is returned.
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
	}

	@Override
	protected void setOnClickListener() {
		// Grid positions match cateList indices because ToolsViewAdapter shows the first entries
		// in list order.
		sy_tools_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// An out-of-range index or a null list is caught here; the tap then only prints a
				// stack trace and opens nothing.
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(position).typeid);
					mIntent.putExtra("name", cateList.get(position).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		// Positions index sellBeans, the list GYAdapter draws; catid is passed as an empty string.
		qg_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					Intent intent = new Intent(context, SellShow.class);
					intent.putExtra("id", sellBeans.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(context, MallShow.class);
				// Unlike the other item handlers this one has no try; mallList is always the list
				// the grid shows.
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);

			}
		});

		// Starts the scanner through the context cast to MainActivity, so this button needs
		// context to be a MainActivity or the cast throws ClassCastException.
		qrcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) context)
						.startActivityForResult(intent, REQUEST_CODE_SCAN);

			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);

			}
		});
		// Positions index artiList, which onfinish also passes to the news adapter.
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/* 初始化数据 */
	@Override
	protected void initData() {

		// Categories are fetched again only while the list is null or holds at most one entry.
		// Example: size 1 triggers the request on refresh; size 6 skips it.
		if (cateList == null || cateList.size() <= 1) {
			cateRequest();
		}

		// Each request is routed back by the tag given as setRequst's second argument; the tags
		// must match the branch strings in onfinish.
		gylistRequest();
		storeListRequest();
		GoodsListRequest();
		zxListRequest("", "");

	}

	/**
	 * Sends fixed parameters (mid "21", ten entries) under the tag "list1"; the catid and keyword
	 * arguments are not put into the request.
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "10");
		setRequst(params, "list1");

	}
	
	/**
	 * Sends the stored "appauthid" as appauth, or "" when none is stored, with 200 by 200 image
	 * size parameters, under the tag "gylist".
	 */
	private void gylistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "5");
		params.put("msgtypeid", "3");
		params.put("pagenum", "10");
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("width", "200");
		params.put("height", "200");
		setRequst(params, "gylist");

	}

	/**
	 * Asks for the first page of eight stores under the tag "storeList1".
	 */
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "8");
		setRequst(params, "storeList1");
	}

	/**
	 * Asks for ten entries with mid "16" and 200 by 200 image size parameters, under the tag
	 * "goodsList".
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "10");
		setRequst(params, "goodsList");
	}

	/**
	 * Asks for the mall category list under the tag "zxcate1".
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate1");
	}

	/**
	 * Dispatches on the request tag; a tag that matches no branch only completes the refresh.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		/* ----------------商品分类---------------- */
		if (threadName.equals("zxcate1")) {
			// The field is overwritten before the size check, so the adapter, which reads cateList
			// directly, always sees the latest response.
			cateList = JSON.parseArray(content, CateListBean.class);

			if (cateList != null && cateList.size() > 0) {
				try {
					// The adapter keeps no list of its own; it reads the outer cateList on every
					// call.
					ToolsViewAdapter toolsViewAdapter = new ToolsViewAdapter();
					sy_tools_gv.setAdapter(toolsViewAdapter);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (threadName.equals("list1")){
			// Parsed into a local so that an empty response leaves the current artiList and
			// adapter untouched and shows a toast instead.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(
						artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);
			}else {
				alertToast("抱歉，暂无相关数据");
			}
			
		} else if (threadName.equals("goodsList")) {
			// A parse failure is caught and leaves list null, so a bad payload keeps the goods
			// already shown.
			List<MallBean> list = null;
			try {
				list = JSON.parseArray(content, MallBean.class);

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (list != null && list.size() > 0) {
				mallList = list;
				MallListAdapter jiListAdapter = new MallListAdapter(mallList);
				sy_goods_gv.setAdapter(jiListAdapter);
			}
		} else if (threadName.equals("storeList1")) {
			try {
				// Any exception from parsing or from binding the adapter is caught, leaving the
				// store list as it was.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
				sy_store_lv.setAdapter(new DPAdapter(context.getApplicationContext(), storeList));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (threadName.equals("gylist")) {
			// The old list is cleared before being replaced, and an adapter still bound to it is
			// told, so it shows no rows until the new adapter is set.
			if (sellBeans != null) {
				sellBeans.clear();
				if (qg_tj.getAdapter() != null)
					((BaseAdapter) qg_tj.getAdapter()).notifyDataSetChanged();
			}
			// Assigned whether or not parsing yields entries; the new adapter is bound only when
			// the list is non-empty.
			sellBeans = JSON.parseArray(content, SellBean.class);
			if (sellBeans != null && sellBeans.size() > 0) {
				GYAdapter<Object,SellBean> gyAdapter = new GYAdapter<Object, SellBean>(
						sellBeans, context);
				qg_tj.setAdapter(gyAdapter);
			}
		}
		// Runs for every response, whatever its tag, so the refresh indicator closes when the
		// first response arrives.
		refresh_lv.onRefreshComplete();

	}

	/**
	 * The pager callbacks have empty bodies, so page changes do nothing here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Category grid adapter that shows at most six entries from the outer cateList.
	 */
	class ToolsViewAdapter extends BaseAdapter {

		ImageLoadUtil imageLoad = new ImageLoadUtil();

		@Override
		public int getCount() {
			// Caps the count at six. Example: eight categories give 6; three give 3.
			return cateList.size() > 5 ? 6 : cateList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new view is inflated on each call; convertView is not reused.
			View view = View.inflate(context,
					gRes.getLayoutId("index_tools_item119"), null);
			LinearLayout llbg = (LinearLayout) view.findViewById(gRes
					.getViewId("ll_tab_bg"));
			TextView name = (TextView) view.findViewById(gRes
					.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes
					.getViewId("img"));

			String thumb = cateList.get(position).thumb;
			// Positions 1 and 4 share one background and every other position gets the other one.
			if (position == 1) {
				llbg.setBackgroundResource(gRes.getDrawableId("home_sy_class2"));
			} else if (position == 4) {
				llbg.setBackgroundResource(gRes.getDrawableId("home_sy_class2"));
			} else {
				llbg.setBackgroundResource(gRes.getDrawableId("home_sy_class1"));
			}

			// A null or empty thumb sets the default drawable directly instead of passing it to
			// the image loader.
			if (thumb != null) {
				if (thumb.equals(""))
					img.setImageResource(gRes.getDrawableId("default_lm"));
				else
					imageLoad.display(thumb, img,
							gRes.getDrawableId("default_lm"));
			} else
				img.setImageResource(gRes.getDrawableId("default_lm"));
			name.setText(cateList.get(position).typename);

			return view;
		}

	}

	/**
	 * Store row adapter; rows read only mList, the list given to the constructor, and the Context
	 * argument is not stored.
	 */
	class DPAdapter extends BaseAdapter {
		private List<EnterpriseBean> mList;

		public DPAdapter(Context applicationContext,
				List<EnterpriseBean> storeList) {
			this.mList = storeList;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A fresh holder is made for each call and is never attached to the view, so it is
			// only a local bundle of references.
			final viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_store_list119"), null);
			viewHolder.item_gv = (MyGridView) v.findViewById(gRes
					.getViewId("item_gv"));
			viewHolder.logo = (ImageView) v.findViewById(gRes
					.getViewId("storeatt_item_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes
					.getViewId("store_name"));
			viewHolder.tejia = (TextView) v
					.findViewById(gRes.getViewId("tejia"));
			viewHolder.address = (TextView) v.findViewById(gRes
					.getViewId("address"));
			viewHolder.hits = (TextView) v.findViewById(gRes
					.getViewId("hits"));
			viewHolder.ll = (LinearLayout) v.findViewById(gRes.getViewId("ll"));
			// The first row gets its own background; all later rows share the other one.
			if (position == 0) {
				viewHolder.ll.setBackgroundResource(gRes
						.getDrawableId("drawpict_white_bottom_10"));
			} else {
				viewHolder.ll.setBackgroundResource(gRes
						.getDrawableId("drawpict_white_10"));
			}
			EnterpriseBean item = mList.get(position);
			if (item != null) {
				imageLoadUtil.display(item.thumb, viewHolder.logo,
						gRes.getDrawableId("defaultbj"));
				viewHolder.storeName.setText(item.company);
				viewHolder.tejia.setText(item.new_title);
				// always four cells: take up to four thumbs, pad the rest with blanks
				List<StoreAttImglistBean> mall_thumb = new ArrayList<StoreAttImglistBean>();
				// Example: six thumbs copy only the first four; two thumbs copy two and add two
				// blank entries. When mall_thumb is null the list stays empty and the inner grid
				// shows no cells.
				if (item.mall_thumb != null) {
					if (item.mall_thumb.size() >= 5) {
						StoreAttImglistBean bean1 = new StoreAttImglistBean();
						bean1.thumb = item.mall_thumb.get(0).thumb;
						bean1.price = item.mall_thumb.get(0).price;

						StoreAttImglistBean bean2 = new StoreAttImglistBean();
						bean2.thumb = item.mall_thumb.get(1).thumb;
						bean2.price = item.mall_thumb.get(1).price;

						StoreAttImglistBean bean3 = new StoreAttImglistBean();
						bean3.thumb = item.mall_thumb.get(2).thumb;
						bean3.price = item.mall_thumb.get(2).price;

						StoreAttImglistBean bean4 = new StoreAttImglistBean();
						bean4.thumb = item.mall_thumb.get(3).thumb;
						bean4.price = item.mall_thumb.get(3).price;
						mall_thumb.add(bean1);
						mall_thumb.add(bean2);
						mall_thumb.add(bean3);
						mall_thumb.add(bean4);
					} else if (item.mall_thumb.size() == 4) {
						StoreAttImglistBean bean1 = new StoreAttImglistBean();
						bean1.thumb = item.mall_thumb.get(0).thumb;
						bean1.price = item.mall_thumb.get(0).price;

						StoreAttImglistBean bean2 = new StoreAttImglistBean();
						bean2.thumb = item.mall_thumb.get(1).thumb;
						bean2.price = item.mall_thumb.get(1).price;

						StoreAttImglistBean bean3 = new StoreAttImglistBean();
						bean3.thumb = item.mall_thumb.get(2).thumb;
						bean3.price = item.mall_thumb.get(2).price;

						StoreAttImglistBean bean4 = new StoreAttImglistBean();
						bean4.thumb = item.mall_thumb.get(3).thumb;
						bean4.price = item.mall_thumb.get(3).price;

						mall_thumb.add(bean1);
						mall_thumb.add(bean2);
						mall_thumb.add(bean3);
						mall_thumb.add(bean4);
					} else if (item.mall_thumb.size() == 3) {
						StoreAttImglistBean bean1 = new StoreAttImglistBean();
						bean1.thumb = item.mall_thumb.get(0).thumb;
						bean1.price = item.mall_thumb.get(0).price;

						StoreAttImglistBean bean2 = new StoreAttImglistBean();
						bean2.thumb = item.mall_thumb.get(1).thumb;
						bean2.price = item.mall_thumb.get(1).price;

						StoreAttImglistBean bean3 = new StoreAttImglistBean();
						bean3.thumb = item.mall_thumb.get(2).thumb;
						bean3.price = item.mall_thumb.get(2).price;

						StoreAttImglistBean bean4 = new StoreAttImglistBean();
						bean4.thumb = "";
						bean4.price = "";

						mall_thumb.add(bean1);
						mall_thumb.add(bean2);
						mall_thumb.add(bean3);
						mall_thumb.add(bean4);
					} else if (item.mall_thumb.size() == 2) {
						StoreAttImglistBean bean1 = new StoreAttImglistBean();
						bean1.thumb = item.mall_thumb.get(0).thumb;
						bean1.price = item.mall_thumb.get(0).price;

						StoreAttImglistBean bean2 = new StoreAttImglistBean();
						bean2.thumb = item.mall_thumb.get(1).thumb;
						bean2.price = item.mall_thumb.get(1).price;

						StoreAttImglistBean bean3 = new StoreAttImglistBean();
						bean3.thumb = "";
						bean3.price = "";

						StoreAttImglistBean bean4 = new StoreAttImglistBean();
						bean4.thumb = "";
						bean4.price = "";

						mall_thumb.add(bean1);
						mall_thumb.add(bean2);
						mall_thumb.add(bean3);
						mall_thumb.add(bean4);
					} else if (item.mall_thumb.size() == 1) {

						StoreAttImglistBean bean1 = new StoreAttImglistBean();
						bean1.thumb = item.mall_thumb.get(0).thumb;
						bean1.price = item.mall_thumb.get(0).price;

						StoreAttImglistBean bean2 = new StoreAttImglistBean();
						bean2.thumb = "";
						bean2.price = "";

						StoreAttImglistBean bean3 = new StoreAttImglistBean();
						bean3.thumb = "";
						bean3.price = "";

						StoreAttImglistBean bean4 = new StoreAttImglistBean();
						bean4.thumb = "";
						bean4.price = "";

						mall_thumb.add(bean1);
						mall_thumb.add(bean2);
						mall_thumb.add(bean3);
						mall_thumb.add(bean4);
					} else if (item.mall_thumb.size() == 0) {

						StoreAttImglistBean bean1 = new StoreAttImglistBean();
						bean1.thumb = "";
						bean1.price = "";

						StoreAttImglistBean bean2 = new StoreAttImglistBean();
						bean2.thumb = "";
						bean2.price = "";

						StoreAttImglistBean bean3 = new StoreAttImglistBean();
						bean3.thumb = "";
						bean3.price = "";

						StoreAttImglistBean bean4 = new StoreAttImglistBean();
						bean4.thumb = "";
						bean4.price = "";

						mall_thumb.add(bean1);
						mall_thumb.add(bean2);
						mall_thumb.add(bean3);
						mall_thumb.add(bean4);
					}
				}
				// Logs the row position and cell count at error level under the tag "info".
				Log.e("info", "pos===" + position + "size====" + mall_thumb.size());
				MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
				viewHolder.item_gv.setAdapter(myhorListAdapter);
			}

			// The row and each of its cells open the same store, looked up by the row's userid
			// through the captured final position.
			viewHolder.ll.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", mList.get(position).userid);
					context.startActivity(intent);
				}
			});
			viewHolder.item_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", mList.get(position).userid);
					context.startActivity(intent);
				}
			});
			return v;
		}
	}

	/** 资讯分类列表Adpter */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private TextView day, title, body, yuedu, time, author, mouth, toutiao,
				pinglun, zhiding;
		private ImageView image, image1;
		private RelativeLayout ll;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View view = View.inflate(context,
					gRes.getLayoutId("zx_gridview_item119"), null);
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			ll = (RelativeLayout) view.findViewById(gRes.getViewId("ll"));
			// The last row gets a different background from all rows above it.
			if (position == artiList.size() - 1) {
				ll.setBackgroundResource(gRes
						.getDrawableId("drawpict_gray_bottom_10"));
			} else {
				ll.setBackgroundResource(gRes
						.getDrawableId("drawpict_gray_bottom_10_1"));
			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			// Shows the comment count followed by the suffix "评论".
			yuedu.setText(artiList.get(position).comment + "评论");

			// addtime is read as seconds since the epoch and scaled to milliseconds, so "60"
			// becomes 60000 ms; a null or non-numeric value makes parseLong throw
			// NumberFormatException.
			String addtime = artiList.get(position).addtime;
			// The pattern is applied in the device's default time zone and locale.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			Date date = new Date(Long.parseLong(addtime) * 1000);
			String timesString = sdf.format(date);
			time.setText(timesString);

			return view;
		}
	}

	/** 商品分类列表Adpter */
	class MallListAdapter extends BaseAdapter {

		private List<MallBean> mList;

		/**
		 * Keeps the passed list; onfinish hands it mallList, which the goods click handler also
		 * indexes.
		 */
		public MallListAdapter(List<MallBean> mallList) {
			this.mList = mallList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final viewHolder viewHolder = new viewHolder();

			View v = View.inflate(context,
					gRes.getLayoutId("item_index_goods_list119"), null);

			viewHolder.thumb = (ImageView) v.findViewById(gRes
					.getViewId("thumb"));
			viewHolder.price = (TextView) v
					.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v
					.findViewById(gRes.getViewId("title"));
			// Thumb height is half the screen width minus 45 pixels; a 1080-pixel-wide screen
			// gives 495.
			ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
			params.height = ScreenUtils.getScreenWidth(context) / 2 - 45;
			viewHolder.thumb.setLayoutParams(params);
			
			MallBean item = mList.get(position);
			if (item != null) {
				imageLoadUtil.display(item.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				viewHolder.price.setText(item.price);
				viewHolder.title.setText(item.title);
			}

			return v;
		}

	}

	/** 抢购分类列表Adpter */
	class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private TextView title, address, date, money, pinglun, xiangqing, price;
		private ImageView buy_image, image;
		private String unit;
		private ImageView item_img;
		private LinearLayout qg_ll;

		/**
		 * Reads the outer sellBeans rather than its own data; onfinish passes that same list to
		 * the constructor.
		 */
		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View view = View.inflate(context,
					gRes.getLayoutId("sell_list_gridview_item119"), null);
			qg_ll = (LinearLayout) view.findViewById(gRes
					.getViewId("qg_ll"));
			buy_image = (ImageView) view.findViewById(gRes
					.getViewId("buy_image"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			xiangqing = (TextView) view.findViewById(gRes
					.getViewId("xiangqing"));
			price = (TextView) view.findViewById(gRes.getViewId("price"));
			ViewGroup.LayoutParams params = qg_ll.getLayoutParams();
			// Each card is the screen width minus 100 pixels wide; 1080 gives 980.
			params.width = ScreenUtils.getScreenWidth(context) - 100;
			qg_ll.setLayoutParams(params);
			imageLoadUtil.display(sellBeans.get(position).thumb, buy_image,
					gRes.getDrawableId("defaultbj"));
			title.setText(sellBeans.get(position).title);
			// The price is prefixed with "￥".
			price.setText("￥"+sellBeans.get(position).price);
			xiangqing.setText(sellBeans.get(position).introduce);
			return view;
		}
	}

	// 轮播图适配器
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private List<Def1LbtBean> lbtList;
		private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> list) {
			this.mContext = context;
			this.lbtList = list;
		}

		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so a page is matched to its key by
			// identity.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			String thumb = lbtList.get(position).getThumb(); // ==>图片网址

			View tempview = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);
			ImageView iv = (ImageView) tempview.findViewById(gRes
					.getViewId("header_imageview"));
			// The banner image gets a click listener with an empty body.
			iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			imageLoadUtil.display(thumb, iv, gRes.getDrawableId("defaultbj"));
			// The views are kept in mAdView until destroyItem removes them from it and the
			// container.
			mAdView.add(tempview);
			container.addView(tempview);
			return tempview;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Undoes instantiateItem: the view leaves both the container and mAdView.
			container.removeView((View) object);
			mAdView.remove(object);
		}

	}

	/**
	 * Pull-to-refresh simply reruns the whole initData sequence.
	 */
	@Override
	public void onRefresh() {

		initData();

	}

	/**
	 * Shared bag of view references; DPAdapter and MallListAdapter each fill only the fields they
	 * need.
	 */
	public class viewHolder {

		public ImageView thumb;
		public TextView price;
		public ImageView store_img;
		public TextView storeName;
		public TextView tejia;
		public TextView address;
		public TextView ind;
		public TextView zxzx;
		public TextView hits;
		public TextView update;
		public TextView fans;
		public TextView yishou;
		public TextView dianzan;
		public MyGridView item_gv;
		public HorizontalListView horizon_list;
		public LinearLayout ll;
		public ImageView goods_img;
		public ImageView cart_iv;
		public ImageView logo;
		ImageView image;
		TextView title, time, author, pinglun;
	}

	/**
	 * Adapter for the cells inside one store row; DPAdapter gives it up to four entries, padding
	 * with blanks where a store has fewer.
	 */
	class MyhorListAdapter extends BaseAdapter {

		List<StoreAttImglistBean> mall_thumb;

		public MyhorListAdapter(List<StoreAttImglistBean> mall_thumb) {
			this.mall_thumb = mall_thumb;
		}

		@Override
		public int getCount() {
			return mall_thumb.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = View.inflate(context,
					gRes.getLayoutId("item_img_list119"), null);
			ImageView item_img = (ImageView) convertView
					.findViewById(gRes.getViewId("item_img"));
			TextView price = (TextView) convertView
					.findViewById(gRes.getViewId("price"));

			ViewGroup.LayoutParams params = item_img.getLayoutParams();
			// Cells are square at a quarter of the screen width minus 20 pixels; a 1080-pixel-wide
			// screen gives 250.
			params.width = ScreenUtils.getScreenWidth(context) / 4 - 20;
			params.height = ScreenUtils.getScreenWidth(context) / 4 - 20;
			item_img.setLayoutParams(params);
			// Blank padding entries carry an empty price, so their cell shows no price text, and
			// the loader is given their empty thumb.
			if (!mall_thumb.get(position).price.equals(""))
				price.setText("￥" + mall_thumb.get(position).price);
			imageLoadUtil.display(mall_thumb.get(position).thumb, item_img,
					gRes.getDrawableId("defaultbj"));
			return convertView;
		}

	}
}
