/*
 * Builds a home screen: a pull-to-refresh list with no rows of its own, whose header view holds
 * all the content. That content is a looping banner pager, three featured categories, a hot-goods
 * grid, and a three-tab tool bar above a list that switches between supply listings, articles and
 * stores. initData sends requests through setRequst, each tagged with a name, and onfinish
 * dispatches on that tag to parse the JSON with fastjson and bind a fresh adapter. The selected
 * tab index clickIndex is shared by three places: the tool-bar adapter uses it for highlighting,
 * the tab click handler uses it to pick or request data, and onfinish attaches a new adapter only
 * while its tab is shown. Pull-to-refresh reruns initData, and store likes are kept in
 * SharedPrefUtil under a per-store key so the liked icon survives redraws.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.Dp2pxUtil;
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

/***
 * 首页
 ***/
public class Home11 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

	/**
	 * Outer list; its adapter reports zero rows, so the header reFview is the only thing it
	 * scrolls.
	 */
	private RefreshListView refresh_lv;
	private View reFview;
	private LoopViewPager loopViewPager;
	private int mPosition;
	/**
	 * currentItem and oldPosition both receive the selected banner page in onPageSelected.
	 */
	private int currentItem;
	private int oldPosition;
	/**
	 * Preferences file "dianzan": holds the like flags keyed by store userid plus "dianzan/dp",
	 * and is also read for "appauthid" when requesting supply listings.
	 */
	private SharedPrefUtil prefUtil;
	// 工具栏
	private MyGridView toolsView;
	private ArrayList<String> toolList;
	private TextView search;
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private TextView title1;
	private TextView intro1;
	private TextView title2;
	private TextView intro2;
	private TextView title3;
	private TextView intro3;
	private LinearLayout onclickll1;
	private LinearLayout onclickll2;
	private LinearLayout onclickll3;
	private ImageButton qrcode;
	/**
	 * Row index in storeList of the store whose like was last sent; onfinish reads it for the
	 * "aritclezc" response to decide which key to mark.
	 */
	private int itemid;
	private ImageView image;
	private MyGridView sy_goods_gv;
	/**
	 * Holds the "goodsList" response; the goods grid click handler indexes it by grid position.
	 */
	private List<MallBean> mallList;
	private List<EnterpriseBean> storeList;
	private List<ArticleListBean> artiList;
	private List<CateListBean> cateList;
	private List<Def1LbtBean> lbtList;
	private MyListView sy_stores_lv;
	private List<CateListBean> mallCateList;
	// 工具图标
	private int[] ids = { gRes.getDrawableId("bg_icon1"), gRes.getDrawableId("bg_icon2"), gRes.getDrawableId("bg_icon3"),
			gRes.getDrawableId("bg_icon4"), gRes.getDrawableId("bg_icon1"), gRes.getDrawableId("bg_icon2"), gRes.getDrawableId("bg_icon3"),
			gRes.getDrawableId("bg_icon4"), gRes.getDrawableId("bg_icon1"), gRes.getDrawableId("bg_icon2"), gRes.getDrawableId("bg_icon3"),
			gRes.getDrawableId("bg_icon4"), gRes.getDrawableId("bg_icon1"), gRes.getDrawableId("bg_icon2"), gRes.getDrawableId("bg_icon3"),
			gRes.getDrawableId("bg_icon4") };
	private MyListView sy_list_view;
	/**
	 * Category list from the "mcate" response; the three featured-category click handlers read
	 * indices 0, 1 and 2 from it.
	 */
	private List<CateListBean> mCateList;
	private ImageButton btn_right;
	private MyListAdapter myListAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	/**
	 * Sent with startActivityForResult through the hosting MainActivity, so the scan result is
	 * delivered to that activity.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	/**
	 * Selected tab: 0 is supply, 1 is articles, 2 is stores. It starts at 0, which matches
	 * initData always requesting the supply list.
	 */
	private int clickIndex = 0;
	private List<SellBean> sellBeans;
	private GYAdapter<Object, SellBean> gyAdapter;
	/**
	 * Kept so the tab click handler can call notifyDataSetChanged and repaint the highlight after
	 * clickIndex changes.
	 */
	private ToolsViewAdapter toolsViewAdapter;
	
	// 填充布局
	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index18"));
	}

	@SuppressLint("NewApi")
	// 实例化布局
	@Override
	public void initView() {
		// Opened first because initData, which runs gylistRequest and reads "appauthid", depends
		// on it.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		// 实例化刷新列表
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The title-bar image starts fully transparent; the scroll listener below fades it in as
		// the list scrolls.
		image.setAlpha(0f);

		// 实例化个人中心按钮
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		// 实例化扫码按钮
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		// 实例化headviewpager布局
		reFview = View.inflate(context, gRes.getLayoutId("pager_index111"), null);
		// The header is added before initRefresh_lv sets the adapter, because older Android
		// ListView versions reject addHeaderView once an adapter is set.
		refresh_lv.addHeaderView(reFview);
		// 实例化工具
		toolsView = (MyGridView) reFview.findViewById(gRes.getViewId("tools_view"));
		// 实例化商品条目
		sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_list_view = (MyListView) reFview.findViewById(gRes.getViewId("sy_list_view"));
		// 实例化热门分类的文本
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		// 实例化搜索中的文本
		search = (TextView) findViewById(gRes.getViewId("search"));

		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));

		// 实例化轮播图

		initViews(reFview);

		initRefresh_lv();
	}

	// 适配器
	private void initRefresh_lv() {
		// The adapter returns zero items, so the list shows only the header. This still gives the
		// header scrolling and pull-to-refresh.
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
		refresh_lv.setOnRefreshListener(this);
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
				// Opacity grows linearly with the scroll estimate over 500 pixels. For example, a
				// scroll value of 400 gives alpha 0.8.
				image.setAlpha(getScrollY() / 500f);
			}
		});

	}

	// -----获取listview已经滚动的位置----//
	public int getScrollY() {
		// Estimates the scroll offset by assuming every row above has the height of the first
		// visible row, then subtracts one row height. Example: first visible position 2, row
		// height 300, top -100 gives 2*300 - (-100) - 300 = 400.
		int i;
		View c = refresh_lv.getChildAt(0); // this is the first visible row
		// With no child laid out yet, the offset is taken as 0.
		if (c == null) {
			i = 0;
		} else {
			// 减去一个条目的高度
			int scrollY = refresh_lv.getFirstVisiblePosition() * c.getHeight() - c.getTop() - c.getHeight();
			i = scrollY;
		}
		return i;
	}

	// 实例化轮播图
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		// 计算轮播图的大小
		RelativeLayout.LayoutParams linearParams = (android.widget.RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// Sizes the banner to the screen height divided by 3.15. For example, a 1920-pixel-tall
		// screen gives 609 pixels, after the int cast truncates.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current one alive, so neighbouring banners are
		// already inflated when swiped to.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// Page changes are reported to this activity's onPageSelected.
		loopViewPager.setOnPageChangeListener(this);
	}

	// 设置监听事件
	@Override
	protected void setOnClickListener() {
		// Opens the mall list for category 0. A null mCateList shows a toast. A list too short for
		// the index throws inside the try, and the catch shows the same toast.
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(0).catid);
						intent.putExtra("name", mCateList.get(0).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});
		// Same as the first featured category, but for category index 1.
		onclickll2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(1).catid);
						intent.putExtra("name", mCateList.get(1).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});
		// Same again, for category index 2.
		onclickll3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(2).catid);
						intent.putExtra("name", mCateList.get(2).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});

		// The grid position indexes mallList, the same list the grid's adapter was built from in
		// onfinish.
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});

		// Casts context to MainActivity to start the scanner for a result, so this button requires
		// the screen to be hosted by MainActivity.
		qrcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});
		// 列表条目点击
		sy_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position is looked up in the list that matches the current tab. Any
				// exception, such as an out-of-range position, is printed and the click is
				// ignored.
				if (clickIndex == 0) {// 供应
					try {
						Intent intent = new Intent(context, SellShow.class);
						// The "catid" extra is sent as an empty string for supply and article
						// details.
						intent.putExtra("id", sellBeans.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (clickIndex == 1) {// 资讯
					try {
						Intent intent = new Intent(context, ArticleShow.class);
						intent.putExtra("id", artiList.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (clickIndex == 2) {// 热门店铺
					try {
						Intent intent = new Intent(context, EnterpriseShow.class);
						// Store details are opened by userid rather than itemid.
						intent.putExtra("id", storeList.get(position).userid);
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});
		toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Updates the shared tab index before repainting, so ToolsViewAdapter highlights
				// the newly chosen tab.
				clickIndex = position;
				toolsViewAdapter.notifyDataSetChanged();
				// Each tab reuses its cached adapter when its list has data. Otherwise it sends a
				// request, and onfinish attaches the adapter because clickIndex already equals
				// this tab.
				if (position == 2) {
					sy_list_view.setDividerHeight(2);
					if (storeList == null || storeList.size() <= 0) {// 热门店铺内容为空时
						storeListRequest();
					} else {
						sy_list_view.setAdapter(myListAdapter);
					}
				} else if (position == 0) {
					sy_list_view.setDividerHeight(2);
					if (sellBeans == null || sellBeans.size() <= 0) {// 供应内容为空时
						gylistRequest();
					} else {
						sy_list_view.setAdapter(gyAdapter);
					}
				} else if (position == 1) {
					sy_list_view.setDividerHeight(2);
					if (artiList == null || artiList.size() <= 0) {// 产品资讯内容为空时
						zxListRequest("", "");
					} else {
						sy_list_view.setAdapter(gridViewAdapter);
					}
				}
			}
		});
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Runs at startup and again on every pull-to-refresh through onRefresh.
	 */
	@Override
	protected void initData() {
		// 获取首页轮播图
		lbtRequest();
		// 获取热门商品
		GoodsListRequest();
		// 获取分类
		if (cateList == null || cateList.size() <= 1) {// 为空时再去加载，否则不再加载
			cateRequest();
		}

		// The supply list is always reloaded because supply is the default tab.
		gylistRequest();
		// 工具栏选项
		toolList = new ArrayList<String>();
		toolList.add("产品供应");
		toolList.add("行业资讯");
		toolList.add("热门店铺");
		toolsViewAdapter = new ToolsViewAdapter(toolList, context);
		toolsView.setAdapter(toolsViewAdapter);
	}

	// 轮播图请求
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		// Tag "lbt" routes the response to the banner branch of onfinish.
		setRequst(params, "lbt");
	}

	// 供应请求
	private void gylistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "5");
		params.put("width", "100");
		params.put("height", "100");
		params.put("msgtypeid", "3");
		// Falls back to an empty string when no "appauthid" has been stored.
		params.put("appauth", prefUtil.getString("appauthid", ""));

		setRequst(params, "gylist");
	}

	/**
	 * Asks for the first page of 10 stores; the response is tagged "storeList1".
	 */
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}

	// 产品资讯请求
	private void zxListRequest(String catid, String keyword) {
		// The response is tagged "list1" and parsed into artiList.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("width", "100");
		params.put("height", "100");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}

	// 商品请求
	private void GoodsListRequest() {
		// Asks for the first 6 goods, ordered by the "hits" field in descending order.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("width", "100");
		params.put("height", "100");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "6");
		setRequst(params, "goodsList");
	}

	// 分类请求
	private void cateRequest() {
		// The response is tagged "mcate" and fills the three featured categories.
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}

	/**
	 * Sends a like for the given store userid with op "1". The reply, tagged "aritclezc", is what
	 * records the like locally.
	 */
	private void zcRequest(String itemid) {
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemid);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}

	// 服务器响应回调
	@Override
	protected void onfinish(String content, String threadName) {
		// 轮播图请求
		if (threadName.equals("lbt")) {
			// The banner adapter is replaced only when the parse yields items; an empty or null
			// result keeps the current pager content.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		}
		// 热门分类请求
		else if (threadName.equals("mcate")) {
			// mCateList is stored even when it has fewer than 3 entries. setData runs only at 3 or
			// more, because it reads indices 0 to 2.
			mCateList = JSON.parseArray(content, CateListBean.class);
			if (mCateList != null && mCateList.size() >= 3) {
				setData(mCateList);
			}

		}
		// 供应
		else if (threadName.equals("gylist")) {
			// The old list is emptied, and its adapter told, before the new parse result replaces
			// it; if the parse yields an empty list or null, the list view keeps its previous
			// adapter, now empty. A new adapter is shown only while its tab is selected.
			if (sellBeans != null) {
				sellBeans.clear();
				if (gyAdapter != null)
					gyAdapter.notifyDataSetChanged();
			}
			sellBeans = JSON.parseArray(content, SellBean.class);

			if (sellBeans != null && sellBeans.size() > 0) {
				// Built with a raw type from SellBean data. The adapter itself reads the outer
				// sellBeans list by position.
				gyAdapter = new GYAdapter(sellBeans, context);
				if (clickIndex == 0)
					sy_list_view.setAdapter(gyAdapter);
			}
		} else if (threadName.equals("storeList1")) {
			try {
				// If parsing throws, storeList keeps its previous value, and the following check
				// works on that value.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (storeList != null && storeList.size() > 0) {
				myListAdapter = new MyListAdapter(storeList);
				if (clickIndex == 2)
					sy_list_view.setAdapter(myListAdapter);
			}

		}
		// 产品资讯
		else if (threadName.equals("list1")) {
			// Unlike the other branches, an empty article result shows the no-data toast.
			artiList = JSON.parseArray(content, ArticleListBean.class);
			if (artiList != null && artiList.size() > 0) {
				// The cast from the raw GridViewAdapter is unchecked; the adapter reads rows from
				// the outer artiList.
				gridViewAdapter = (GridViewAdapter<Object, ArticleListBean>) new GridViewAdapter(artiList, context);
				if (clickIndex == 1)
					sy_list_view.setAdapter(gridViewAdapter);
			} else {
				alertToast("抱歉，暂无相关数据");
			}
		}
		// 商品
		else if (threadName.equals("goodsList")) {
			try {
				// Parse errors are swallowed, so mallList keeps its previous value and the grid is
				// left unchanged.
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
			}
			if (mallList != null && mallList.size() > 0) {
				MallListAdapter jiListAdapter = new MallListAdapter(mallList);
				sy_goods_gv.setAdapter(jiListAdapter);
			}
		} else if (threadName.equals("aritclezc")) {
			// When status equals "1", the store at itemid is flagged as liked, so MyListAdapter
			// draws the selected icon and blocks a second like.
			TongYongBean parseObject = JSON.parseObject(content, TongYongBean.class);
			if (parseObject.status.equals("1")) {
				prefUtil.putString(storeList.get(itemid).userid + "dianzan/dp", "1");
				prefUtil.commit();
			}
		}
		// Reached after whichever branch ran, so every handled response, including one for a tag
		// not listed above, ends the refresh animation.
		refresh_lv.onRefreshComplete();
	}

	/**
	 * Fills the three featured slots from entries 0, 1 and 2. Any exception is printed, which
	 * leaves the slots partly filled.
	 */
	private void setData(List<CateListBean> mCateList) {
		try {
			title1.setText(mCateList.get(0).catname);
			title2.setText(mCateList.get(1).catname);
			title3.setText(mCateList.get(2).catname);
			intro1.setText(mCateList.get(0).introduce);
			intro2.setText(mCateList.get(1).introduce);
			intro3.setText(mCateList.get(2).introduce);
			imageLoadUtil.displayYuan(mCateList.get(0).thumb, image1, gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList.get(1).thumb, image2, gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList.get(2).thumb, image3, gRes.getDrawableId("defaultbj_yuan"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 商品列表适配器
	 */
	class MallListAdapter extends BaseAdapter {

		/**
		 * Backs the hot-goods grid; getView reads rows from this list.
		 */
		private List<MallBean> mList;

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused. The holder is
			// only a local grouping of the found views.
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(Home11.this.context, gRes.getLayoutId("item_index_goods_list111"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));

			MallBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
				// Prefixes the price with the yen/yuan sign U+00A5.
				viewHolder.price.setText("\u00A5" + enterpriseBean.price);
				viewHolder.title.setText("" + enterpriseBean.title);
			}
			return v;
		}

	}

	/**
	 * 小列表适配器
	 */
	class MyhorListAdapter extends BaseAdapter {
		/**
		 * Draws a store's product thumbnails, one square image per string, for the small grid
		 * inside each store row.
		 */
		List<String> mall_thumb;

		public MyhorListAdapter(List<String> mall_thumb) {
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

		@SuppressLint("InflateParams")
		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View inflate = View.inflate(context, gRes.getLayoutId("item_img_list1"), null);
			ImageView item_img = (ImageView) inflate.findViewById(gRes.getViewId("item_img"));
			ViewGroup.LayoutParams layoutParams = item_img.getLayoutParams();
			// Makes each thumbnail square at a quarter of the screen width minus 20 pixels. For
			// example, a 1080-pixel-wide screen gives 250 by 250.
			layoutParams.width = ScreenUtils.getScreenWidth(context) / 4 - 20;
			layoutParams.height = ScreenUtils.getScreenWidth(context) / 4 - 20;
			item_img.setLayoutParams(layoutParams);
			imageLoadUtil.display(mall_thumb.get(position), item_img, gRes.getDrawableId("defaultbj"));
			return inflate;

		}
	}

	/**
	 * 热门店铺列表适配器
	 */
	class MyListAdapter extends BaseAdapter {

		/**
		 * Backs the hot-stores list; each row shows store details, up to four product thumbnails
		 * and a like counter.
		 */
		private List<EnterpriseBean> mList;

		public MyListAdapter(List<EnterpriseBean> mList) {
			this.mList = mList;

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final viewHolder viewHolder = new viewHolder();
			View v = View.inflate(Home11.this.context, gRes.getLayoutId("item_store_list111"), null);
			viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
			viewHolder.item_gv = (MyGridView) v.findViewById(gRes.getViewId("item_gv"));
			viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
			viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
			
			viewHolder.address = (TextView) v.findViewById(gRes.getViewId("address"));

			viewHolder.hits = (TextView) v.findViewById(gRes.getViewId("hits"));
			viewHolder.dianzan = (TextView) v.findViewById(gRes.getViewId("storeatt_item_dianzan_tv"));
			// Stores the row index on the like view so its click listener can find the row's bean.
			viewHolder.dianzan.setTag(position);

			EnterpriseBean enterpriseBean = mList.get(position);

			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, gRes.getDrawableId("defaultbj"));
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.hits.setText(enterpriseBean.hits);
				viewHolder.address.setText(enterpriseBean.area + "|" + enterpriseBean.address);
				viewHolder.tejia.setText(enterpriseBean.new_title);
				// 商品缩略图固定4格，不足的用空串补齐
				List<String> mall_thumb = new ArrayList<>();
				// More than four thumbnails are cut to the first four. When mall_thumb is null,
				// the inner grid gets no adapter.
				if (enterpriseBean.mall_thumb != null) {
					if (enterpriseBean.mall_thumb.size() >= 4) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(2).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(3).thumb);
					} else if (enterpriseBean.mall_thumb.size() == 3) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(2).thumb);
						mall_thumb.add("");
					} else if (enterpriseBean.mall_thumb.size() == 2) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
					} else if (enterpriseBean.mall_thumb.size() == 1) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					} else if (enterpriseBean.mall_thumb.size() == 0) {
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					}

					MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
					viewHolder.item_gv.setAdapter(myhorListAdapter);

				}
				// Any non-empty stored value for this store's key counts as already liked.
				if (!prefUtil.getString(mList.get(position).userid + "dianzan/dp", "").equals("")) {
					Drawable nav_up = Home11.this.context.getResources().getDrawable(gRes.getDrawableId("dp_zan_sel"));
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
				} else {
					Drawable nav_up = Home11.this.context.getResources().getDrawable(gRes.getDrawableId("zan_pingdefult"));
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
				}
				viewHolder.dianzan.setText(mList.get(position).agree);
			}
			// The listener is attached even when the bean is null, and it reads mList by the tag,
			// not by the captured position.
			viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					if (!prefUtil.getString(mList.get(tag).userid + "dianzan/dp", "").equals("")) {
						alertToast("您已经赞过");
					} else {

						// Shows the count plus one by parsing agree, so agree must be an integer
						// string; for example, "12" is shown as "13". Only the TextView changes,
						// and the bean's agree value stays as it was.
						viewHolder.dianzan.setText("" + (Integer.parseInt(mList.get(tag).agree) + 1));
						Drawable nav_up = Home11.this.context.getResources().getDrawable(gRes.getDrawableId("dp_zan_sel"));
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
						// The preference flag is not written here. It is set in onfinish when the
						// reply has status "1", using itemid assigned on the next line.
						zcRequest(mList.get(tag).userid);
						itemid = tag;
					}
				}
			});
			// Tapping any thumbnail cell opens the whole store, whichever cell was tapped.
			viewHolder.item_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", mList.get(position).userid);
					context.startActivity(intent);
				}
			});

			return v;
		}
	}

	/**
	 * 轮播图数据适配器
	 *
	 */
	private class MyAdapter extends PagerAdapter {
		/**
		 * Tracks the page views currently attached to the pager. instantiateItem adds to it and
		 * destroyItem removes from it.
		 */
		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			// Receives the application context from onfinish; it is used only to inflate page
			// layouts.
			mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// its key object.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			// Attaching a listener makes the image clickable, but the handler does nothing.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			imageLoadUtil.display(imageUrl, imageView, gRes.getDrawableId("defaultbj"));
			// Views are kept in mAdView until destroyItem removes them from it and the container.
			mAdView.add(view);

			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the page that instantiateItem returned and drops it from mAdView.
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only records the selected page; the other two pager callbacks are empty.
		currentItem = position;
		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		// A refresh reruns every request in initData, and onfinish closes the refresh indicator.
		Home11.this.initData();

	}

	/**
	 * Field bag shared by the goods and store adapters. A new instance is created per getView and
	 * is not stored on the view.
	 */
	public class viewHolder {

		ImageView image;
		TextView time, author, title, pinglun;

		public ImageView thumb;
		public TextView price;

		public TextView tejia;
		public TextView storeName;
		public ImageView logo;

		public TextView address;

		public MyGridView item_gv;
		public TextView hits;
		public TextView dianzan;
		public TextView zxzx;
		public TextView yishou;
		public TextView fans;
		public ImageView store_img, goods_img;
		public HorizontalListView horizon_list;
		public TextView ind;
		public TextView update;
		public LinearLayout ll;

	}

	/**
	 * 热门资讯适配器
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		/**
		 * These fields are overwritten on each getView call, so they refer only to the row most
		 * recently inflated.
		 */
		private ImageView image;
		private ImageView image1;
		private TextView title, body, time, yuedu, pinglun, zhiding;
		private TextView author;
		private LinearLayout ll;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item111"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			// Both branches make the same call; an empty or null thumb is still handed to
			// displayRoude with the default image.
			if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
				imageLoadUtil.displayRoude(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			} else {
				imageLoadUtil.displayRoude(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			}

			title.setText(artiList.get(position).title);

			body.setText(artiList.get(position).introduce);
			yuedu.setText(artiList.get(position).comment + "评论");
			String addtime = artiList.get(position).addtime;
			// Formats with the device's default locale and time zone.
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is a string of seconds and is scaled to milliseconds; for example, 86400
			// becomes 86400000. A non-numeric value throws NumberFormatException.
			Date date = new Date(Long.parseLong(addtime) * 1000L);// 时间戳以秒为单位
			String times1 = sdf1.format(date);
			time.setText(times1);

			return view;
		}

	}

	/**
	 * 供应列表适配器
	 */
	class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		/**
		 * Renders supply rows from the outer sellBeans list by position, not from the list passed
		 * to the constructor.
		 */
		private ImageView image, shoucang;
		private TextView title, money, address, pinglun, yishou, qiding, date;
		private String unit;
		private LinearLayout ll;

		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final View view = View.inflate(context, gRes.getLayoutId("sell_list_gridview_item19"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			money = (TextView) view.findViewById(gRes.getViewId("money"));
			qiding = (TextView) view.findViewById(gRes.getViewId("qiding"));

			address = (TextView) view.findViewById(gRes.getViewId("address"));

			// The layout is made visible in both branches; the image is loaded only when thumb is
			// non-empty.
			if (sellBeans.get(position).thumb == null || sellBeans.get(position).thumb.equals("")) {
				ll.setVisibility(View.VISIBLE);
			} else {
				ll.setVisibility(View.VISIBLE);
				imageLoadUtil.display(sellBeans.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			}
			title.setText(sellBeans.get(position).title);

			address.setText(sellBeans.get(position).area);
			// An empty unit falls back to "个". unit must be non-null for equals to be called.
			if (sellBeans.get(position).unit.equals("")) {
				unit = "个";
			} else {
				unit = sellBeans.get(position).unit;
			}
			// Joins minimum amount and unit; for example, minamount "10" with unit "件" shows
			// "10件起订".
			qiding.setText(sellBeans.get(position).minamount + unit + "起订");

			// The price is shown per unit, as "￥", the price, "/", then the unit.
			money.setText("￥" + sellBeans.get(position).price + "/" + unit);
			return view;
		}

	}

	/**
	 * 工具栏加载适配器
	 *
	 * @param <T>
	 * @param <Q>
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		/**
		 * Holds the paint of the most recently drawn tab label; it is reassigned on every getView
		 * call.
		 */
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("tools_listview_item"), null);

			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			TextView flag = (TextView) view.findViewById(gRes.getViewId("flag_tv"));

			// The selected tab is drawn black, bold, at 17dp with its flag shown. The others are
			// gray, regular, at 15dp with the flag gone. Sizes are converted to pixels by
			// Dp2pxUtil.
			if (clickIndex == position) {
				name.setTextColor(Color.BLACK);
				tp = name.getPaint();
				tp.setFakeBoldText(true);
				tp.setTextSize(Dp2pxUtil.dip2px(context, 17));
				flag.setVisibility(View.VISIBLE);
			} else {
				tp = name.getPaint();
				name.setTextColor(Color.GRAY);
				tp.setFakeBoldText(false);
				tp.setTextSize(Dp2pxUtil.dip2px(context, 15));
				flag.setVisibility(View.GONE);
			}
			// Reads labels from the outer toolList by position.
			name.setText(toolList.get(position));
			return view;
		}

	}

	/**
	 * Shows categories after the first three, at most three of them.
	 */
	class IndexGridViewAdapter extends BaseAdapter {
		List<CateListBean> mCateList;
		private View inflate;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {
			// Counts the entries beyond index 2, capped at 3. For example, a size of 5 gives 2 and
			// a size of 8 gives 3.
			return mCateList.size() - 3 >= 3 ? 3 : mCateList.size() - 3;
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
			inflate = View.inflate(Home11.this.context, gRes.getLayoutId("item_index_goods_cate15"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
			// Offsets by 3 so grid cell 0 shows category index 3.
			mtitile.setText(mCateList.get(position + 3).catname);
			mintro.setText(mCateList.get(position + 3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb, gRes.getDrawableId("defaultbj_yuan"));
			return inflate;
		}

	}

	class hoder {
		GridView gv, gv1;
	}
}
