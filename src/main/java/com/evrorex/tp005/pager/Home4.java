/*
 * Builds a scrolling page from seven independent requests: banners, a side ad, three category
 * tiles, pages of category grids, article headlines, store cards and a goods grid, all placed in a
 * header view inside refresh_lv. initView inflates that header and sizes the two looping pagers,
 * and initData sends each request with a tag string that onfinish matches to parse the JSON with
 * fastjson and bind one view. The article list artiList is shared by the list adapter, the
 * rotating headline task on mHandler and the load-more path, which appends pages of five.
 * Pull-to-refresh reruns initData, and onDestroy cancels the headline timer.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.base.AppAdapter3;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both pager listener interfaces with a single set of methods; initViews registers this
 * object on loopViewPager, so onPageSelected below drives the banner dots, while the refresh and
 * load-more callbacks are registered in initRefresh_lv.
 */
public class Home4 extends BaseActivity implements RefreshListView.OnRefreshListener,RefreshListView.OnLoadMoreListener,
		LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
	private RefreshListView refresh_lv;
	private View reFview;
	private MyGridView toolsView;
	private int i = 0;
	private int width;
	private LinearLayout ll;
	private ImageView guanggao;
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView fbgy;
	private ImageView fbqg;
	private MyViewPagerAdapter mygoodPageradapter;
	/**
	 * Written by onPageSelected with the banner page just selected.
	 */
	private int currentItem;
	private TextView yes;
	private MyListView defult2List;
	private PopupWindow window1;
	private ArrayList<GridView> array;
	private ViewPager viewPager2;
	private SxGridViewAdapter sxGridViewAdapter;
	/**
	 * Index of the dot in ll that onPageSelected last highlighted; reset to 0 whenever the dots
	 * are rebuilt, so it always points at an existing child.
	 */
	private int oldPosition;
	private LoopViewPager loopViewPager;
	private MyGridView mall_cate;
	private LoopViewPager dpViewPager;
	private TextView search;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private Animation animation;
	private TextView text;
	private TextView remen;
	private TextView title;
	private TextView title1;
	private TextView title2;
	private TextView title3;
	private TextView intro1;
	private TextView intro2;
	private TextView intro3;
	/**
	 * Opened with the name "dianzan" in setContentView; nothing else in this class reads it.
	 */
	private SharedPrefUtil prefUtil;
	private LinearLayout lbtext;
	private TextView start;
	private TextView end;
	private HorizontalListView dp_tj;
	private EditText edit;
	private LinearLayout onclickll1;
	private LinearLayout onclickll2;
	private LinearLayout onclickll3;
	private MyGridView index2_goods;

	@SuppressLint("NewApi")
	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index_14"));
		// Created here rather than in initView, so it exists as soon as the layout is set.
		prefUtil = new SharedPrefUtil(context, "dianzan");

	}

	private List<Def1LbtBean> lbtList;
	private List<CateListBean> cateList;
	private List<ArticleListBean> artiList;
	private List<Def1LbtBean> guanggaoList;
	private ArrayList<String> imageUris;
	private List<CateListBean> mallCateList;
	private List<CateListBean> mCateList;
	private List<EnterpriseBean> storeList;
	/**
	 * Index into artiList of the headline now shown; mImageTimerTask advances it and the lbtext
	 * click opens the article it points at.
	 */
	private int lbindex = 0;
	/**
	 * Stays true until the first non-empty article list arrives, so the headline timer is posted
	 * only once even though refreshes deliver list1 again.
	 */
	private boolean islubo = true;
	/**
	 * Item that SxGridViewAdapter draws as selected; nothing in this class changes it from 0.
	 */
	private int clickIndex = 0;
	/**
	 * Last article page asked for; the first request is page 1, so onLoadMore increments before
	 * sending and the first load asks for page 2.
	 */
	private int page = 1;
	/**
	 * Sent unchanged as catid by both article requests; nothing in this class assigns it.
	 */
	private String mCatid = "";
	private TextView chongzhi;
	private List<MallBean> mallList;

	@Override
	public void initView() {
		refresh_lv = (RefreshListView) findViewById(gRes
				.getViewId("refresh_lv"));
		// The whole page body lives in this header view, so it scrolls together with refresh_lv
		// and its pull and load-more gestures.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index14_1"),
				null);
		// Added before initRefresh_lv calls setAdapter, since older ListView versions reject
		// addHeaderView once an adapter is set.
		refresh_lv.addHeaderView(reFview);
		// toolsView and search are looked up in the activity layout, not in the header.
		toolsView = (MyGridView) findViewById(gRes.getViewId("tools"));
		defult2List = (MyListView) reFview
				.findViewById(gRes.getViewId("defult2list"));

		title = (TextView) reFview.findViewById(gRes.getViewId("title"));
		remen = (TextView) reFview.findViewById(gRes.getViewId("remen"));
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		onclickll1 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll3"));

		search = (TextView) findViewById(gRes.getViewId("search"));
		viewPager2 = (ViewPager) reFview.findViewById(gRes
				.getViewId("myviewpager"));
		fbgy = ((ImageView) reFview.findViewById(gRes.getViewId("fbgy")));
		fbqg = ((ImageView) reFview.findViewById(gRes.getViewId("fbqg")));
		image1 = ((ImageView) reFview.findViewById(gRes.getViewId("image1")));
		image2 = ((ImageView) reFview.findViewById(gRes.getViewId("image2")));
		image3 = ((ImageView) reFview.findViewById(gRes.getViewId("image3")));
		guanggao = ((ImageView) reFview.findViewById(gRes
				.getViewId("guanggaowei")));
		text = ((TextView) reFview.findViewById(gRes.getViewId("text")));
		mall_cate = ((MyGridView) reFview.findViewById(gRes
				.getViewId("mall_cate")));

		index2_goods = ((MyGridView) reFview.findViewById(gRes
				.getViewId("index2_goods")));
		lbtext = ((LinearLayout) reFview.findViewById(gRes
				.getViewId("lbtext")));
		dp_tj = (HorizontalListView) reFview.findViewById(gRes
				.getViewId("dp_tj"));
		ll = ((LinearLayout) reFview.findViewById(gRes.getViewId("ll")));
		initViews(reFview);
		// Runs last so the header is already attached when the adapter is set.
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// An adapter with zero rows: getCount returns 0, so getView is never asked for a row and
		// the list only hosts the header and the refresh and load-more gestures.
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
		refresh_lv.setOnLoadListener(this);
	}

	private void initViews(View reFview) {
		imageUris = new ArrayList<String>();
		loopViewPager = (LoopViewPager) reFview.findViewById(gRes
				.getViewId("pager"));
		// The cast assumes the pager's parent is a RelativeLayout; any other parent would throw
		// ClassCastException here.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager
				.getLayoutParams();
		// 高度按屏幕高度比例设置
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		// With a 1920-pixel screen height the banner becomes 1920 / 3.15 = 609.52, truncated to
		// 609 pixels; the params must be set back for the new height to apply.
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current one alive.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// Page changes reach onPageSelected below, which moves the highlighted dot.
		loopViewPager.setOnPageChangeListener(this);
		dpViewPager = (LoopViewPager) reFview.findViewById(gRes
				.getViewId("dp_pager"));
		RelativeLayout.LayoutParams linearParamsdp = (RelativeLayout.LayoutParams) dpViewPager
				.getLayoutParams();
		linearParamsdp.height = (int) (ScreenUtils.getScreenHeight(context) / 3f);
		// On a 1080-pixel-wide screen the store pager is 930 pixels wide and one third of the
		// screen height tall.
		linearParamsdp.width = ScreenUtils.getScreenWidth(context) - 150;
		dpViewPager.setLayoutParams(linearParamsdp);
		dpViewPager.setOffscreenPageLimit(2);
		dpViewPager.setBoundaryCaching(true);
		// Called here and again on every page selection through the listener set in setpoint.
		dpViewPager.stopImageTimerTask();
	}

	@Override
	protected void setOnClickListener() {
		// The three tile handlers differ only in the index used, 0, 1 or 2, into mCateList. A null
		// list shows the no-data toast, and a shorter list throws IndexOutOfBoundsException, which
		// is caught and shows the same toast; with two categories, only the third tile reacts this
		// way.
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(mCateList==null)
					{
						alertToast("抱歉，暂无相关数据");
					}else
					{
					Intent intent = new Intent(context, MallList.class);
					// MallList receives the category's catid as "id" and its catname as "name".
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
		onclickll2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(mCateList==null)
					{
						alertToast("抱歉，暂无相关数据");
					}else
					{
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
		onclickll3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(mCateList==null)
					{
						alertToast("抱歉，暂无相关数据");
					}else
					{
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
		// Positions match mallList because MallListAdapter wraps that same list, and the grid has
		// no items to click until the goodsList branch sets its adapter.
		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(context,MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		// The catid sent is always that of the first zxcate category, not the article's own; a
		// null cateList or artiList is caught and the click does nothing.
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int postion,
					long id) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(postion).itemid);
					intent.putExtra("catid", cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Opens the article at lbindex; before the first article list arrives artiList is null,
		// and the exception is caught so the click does nothing.
		lbtext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(lbindex).itemid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts the search screen without extras.
				Intent intent=new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * All seven requests go out back to back; each response is handled by its own branch in
	 * onfinish, so their arrival order does not matter. onRefresh calls this method again.
	 */
	@Override
	protected void initData() {
		lbtRequest();
		cateRequest();
		zxListRequest(mCatid, "");
		cateClassRequest();
		guangGaoRequest();
		storeListRequest();
		GoodsListRequest();

	}

	/**
	 * 轮播
	 */
	private void lbtRequest() {
		// Handled by the "lbt" branch, which builds one dot per banner and the banner adapter.
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	private void guangGaoRequest() {
		// The "guangGao" branch shows only the first returned item's thumb.
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * 咨询列表
	 */
	private void zxListRequest(String catid, String keyword) {
		// Asks for page 1 with five items; that size is what the list1 branch compares against
		// (fewer than 5 ends paging) and what the more branch expects (exactly 5 keeps paging).
		// ordertype and orderby each carry two pipe-separated values.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		// 模块id
		params.put("mid", "21");
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", keyword);
		params.put("width", "200");
		params.put("height", "100");
		params.put("ordertype", "top|hits");
		params.put("orderby", "desc|desc");
		params.put("pagenum", "5");
		setRequst(params, "list1");
	}

	/**
	 * 爆品推荐
	 */
	private void GoodsListRequest() {
		// Eight goods with no page parameter, so the goods grid is never paged.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "8");
		setRequst(params, "goodsList");
	}

	/**
	 * 店铺列表
	 */
	private void storeListRequest() {
		// First ten stores, handled by the storeList1 branch, which fills the store pager.
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}

	/**
	 * 查看更多
	 */
	private void listMoreRequest(String catid, String page) {
		// Same module and page size as zxListRequest, but ordered by top|addtime instead of
		// top|hits and sent without kw, width and height; results go to the "more" branch.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		// 模块id
		params.put("mid", "21");
		params.put("page", page);
		params.put("catid", catid);
		params.put("pagenum", "5");
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		setRequst(params, "more");
	}

	/**
	 * 大类
	 */
	private void cateRequest() {
		// Its "mcate" result fills the three tiles through setData and is the list the three tile
		// clicks index into.
		RequestParams params = new RequestParams();
		params.put("act", "column");
		// 商城
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}

	/**
	 * 商品,分类
	 */
	private void cateClassRequest() {
		// Its "zxcate" result is split into pages of four categories for viewPager2.
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		// 个人商城类型
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("width", "100");
		params.put("height", "100");
		setRequst(params, "zxcate");
	}

	/**
	 * 点赞
	 * 
	 * @param itemid
	 */
	private void zcRequest(String itemid) {
		// Sends a like for one item; onfinish has no branch for the aritclezc tag.
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemid);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}

	/**
	 * Dispatches on the tag given to setRequst; threadName must be non-null since equals is called
	 * on it. Whatever the tag, control falls through to onRefreshComplete at the end.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				// Old dots are removed first, so a refresh does not double them, and oldPosition
				// goes back to the first dot.
				ll.removeAllViews();
				oldPosition = 0;
				// One dot per banner, each 10 pixels from the previous one, so the dot count
				// equals MyAdapter.getCount and getChildAt(position) in onPageSelected stays in
				// range.
				for (Def1LbtBean def1LbtBean : lbtList) {
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(gRes.getDrawableId("btn")); // 设置小点的图标
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// 设置显示的小点之间的距离
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp); // 设置每个小点的格式
					ll.addView(imageView); // 添加小点
					ll.setGravity(Gravity.CENTER);
				}
				// A new adapter on each response, given the application context rather than the
				// activity.
				loopViewPager.setAdapter(new MyAdapter(context
						.getApplicationContext(), lbtList));
			}
		} else if (threadName.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size() > 0) {
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao,
						gRes.getDrawableId("defaultbj"));
			}
		} else if (threadName.equals("zxcate")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				// A partial last page counts: 7 categories give 2 pages, and 3 give 1.
				int PageCount = (int) Math.ceil(cateList.size() / 4d);
				// One hoder is reused; each pass assigns a new GridView to hoder.gv, so array
				// still holds distinct grids. With 7 categories, PageCount is 2 and AppAdapter3
				// receives page indexes 0 and 1.
				array = new ArrayList<GridView>();
				hoder hoder = new hoder();
				for (int i = 0; i < PageCount; i++) {
					hoder.gv = new GridView(context);
					hoder.gv.setAdapter(new AppAdapter3(context, cateList, i));
					hoder.gv.setNumColumns(4);
					hoder.gv.setHorizontalSpacing(1);
					array.add(hoder.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context, array);
				viewPager2.setAdapter(mygoodPageradapter);
				// Installs the page listeners on viewPager2 and dpViewPager.
				setpoint(PageCount);
			}
		} else if (threadName.equals("mcate")) {
			// mCateList is stored before the size check, so an empty result still reaches the tile
			// clicks, where get(0) throws and the catch shows the toast.
			mCateList = JSON.parseArray(content, CateListBean.class);
			if (mCateList != null && mCateList.size() > 0) {
				setData(mCateList);
			}
		} else if (threadName.equals("mallcate")) {
		} else if (threadName.equals("list1")) {
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				// artiList is replaced only by a non-empty result; an empty or null one keeps the
				// previous list and turns off load-more.
				artiList = list;
				if (islubo) {
					// The timer starts only after artiList is non-empty, because mImageTimerTask
					// indexes into it; it then posts itself every 3000 ms.
					mHandler.postDelayed(mImageTimerTask, 3000);// 开始轮播
					islubo = false;
				}
				// A new adapter per first page; later pages are appended to artiList and shown
				// through notifyDataSetChanged on this adapter.
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(
						artiList, context);
				defult2List.setAdapter(gridViewAdapter);
				// A short first page is the last one: 3 articles end loading, while exactly 5
				// leave load-more on.
				if (artiList.size() < 5) {
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			} else {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		} else if (threadName.equals("more")) {
			List<ArticleListBean> moreList = JSON.parseArray(content,
					ArticleListBean.class);
			// Any page that is not exactly 5 items ends paging: a page of 2 shows the toast, turns
			// off load-more and is still appended below.
			if (moreList.size() != 5) {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			// GridViewAdapter reads the activity's artiList in getView, so appending here is what
			// makes the new rows appear.
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();
		} else if (threadName.equals("storeList1")) {
			// A parse failure is caught and leaves storeList at its previous value, so the pager
			// keeps its old stores.
			try {
				storeList = JSON.parseArray(content,EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (storeList != null && storeList.size() > 0) {
				dpViewPager.setAdapter(new DPAdapter(
						context.getApplicationContext(), storeList));
			}
		} else if (threadName.equals("goodsList")) {
			try {
				// A parse failure is swallowed and mallList keeps its previous value.
				mallList=JSON.parseArray(content,MallBean.class);
			} catch (Exception e) {
			}
			if(mallList!=null&&mallList.size()>0)
			{
				MallListAdapter jiListAdapter=new MallListAdapter(mallList);
				index2_goods.setAdapter(jiListAdapter);
			}

		}
		// Ends the refresh indicator after any response, even while other requests are still
		// outstanding.
		refresh_lv.onRefreshComplete();
	}

	private void setData(List<CateListBean> mCateList2) {
		// Fills the three tiles in order: titles, then intros, then images. With only 2
		// categories, title1 and title2 are set, get(2) throws, and the intros and images are left
		// as they were.
		try {
			title1.setText(mCateList2.get(0).catname);
			title2.setText(mCateList2.get(1).catname);
			title3.setText(mCateList2.get(2).catname);
			intro1.setText(mCateList2.get(0).introduce);
			intro2.setText(mCateList2.get(1).introduce);
			intro3.setText(mCateList2.get(2).introduce);
			imageLoadUtil.displayYuan(mCateList2.get(0).thumb, image1,gRes.getDrawableId("defaultbj"));
			imageLoadUtil.displayYuan(mCateList2.get(1).thumb, image2,gRes.getDrawableId("defaultbj"));
			imageLoadUtil.displayYuan(mCateList2.get(2).thumb, image3,gRes.getDrawableId("defaultbj"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * viewPager2 gets a listener whose methods do nothing; dpViewPager gets one that calls
	 * stopImageTimerTask on every page selection.
	 */
	private void setpoint(int pageCount) {
		viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			private int currentItem2;
			private int oldPosition2;

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		dpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				dpViewPager.stopImageTimerTask();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});

	}

	/**
	 * Holds the GridView being built in the zxcate loop.
	 */
	class hoder {
		GridView gv;
		GridView gv1;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Restores the previous dot, then highlights the new one: moving from page 0 to page 1
		// resets child 0 to "btn" and sets child 1 to "btn_cur".
		ll.getChildAt(oldPosition).setBackgroundResource(
				gRes.getDrawableId("btn")); // 还原
		ll.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur")); // 设置为选中状态
		currentItem = position;
		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		// Reruns all seven requests; islubo is already false, so the headline timer is not posted
		// a second time.
		initData();
	}

	@Override
	public void onLoadMore() {
		page++;
		// The page number goes out as a decimal string, for example "2" on the first load.
		listMoreRequest(mCatid, page + "");
	}

	/**
	 * Reads names from the activity's cateList, not from the list given to the constructor, and
	 * inflates a new view on every call. The item at clickIndex gets the "border" background, a
	 * visible icon and red text; the others get a gray text color and a hidden icon.
	 */
	class SxGridViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,
					gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv = (ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view
					.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));

			tv.setText(cateList.get(position).name);
			if (position == clickIndex) {
				rl_bj.setBackgroundResource(gRes.getDrawableId("border"));
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(Color.RED);
			} else {
				rl_bj.setBackgroundResource(gRes
						.getDrawableId("shaixuan_drawpict"));
				iv.setVisibility(View.GONE);
				tv.setTextColor(Color.parseColor("#999999"));
			}
			return view;
		}

	}

	/**
	 * 滚动条开始动画
	 */
	protected void aphltext(final View newscontent, final int i) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			private Animation animation2;

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).introduce);// 设置新的
				remen.setText(artiList.get(i).catname);// 设置新的
				animation2 = AnimationUtils.loadAnimation(context,
						R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});

	}

	/**
	 * 二级分类中四个图片加简介
	 */
	class IndexGridViewAdapter extends BaseAdapter {

		List<CateListBean> mCateList;
		private View inflate;

		public IndexGridViewAdapter(List<CateListBean> mCateList2) {
			mCateList = mCateList2;
		}

		@Override
		public int getCount() {
			return mCateList.size() - 3;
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
			if (position < 3) {
				inflate = View.inflate(context,
						gRes.getLayoutId("item_index__goods_cate2"), null);
				ImageView thumb = (ImageView) inflate.findViewById(gRes
						.getViewId("thumb2"));
				TextView mtitile = (TextView) inflate.findViewById(gRes
						.getViewId("mtitile"));
				TextView mintro = (TextView) inflate.findViewById(gRes
						.getViewId("mintro"));
				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);
				imageLoadUtil.display(mCateList.get(position + 3).thumb, thumb,
						gRes.getDrawableId("defaultbj"));

			} else {
				inflate = View.inflate(context,
						gRes.getLayoutId("item_index__goods_cate"), null);
				ImageView thumb = (ImageView) inflate.findViewById(gRes
						.getViewId("thumb2"));
				TextView mtitile = (TextView) inflate.findViewById(gRes
						.getViewId("mtitile"));
				TextView mintro = (TextView) inflate.findViewById(gRes
						.getViewId("mintro"));
				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);
				if (position == 4) {
					mtitile.setTextColor(Color.parseColor("#e43f50"));
				} else if (position == 5) {
					mtitile.setTextColor(Color.parseColor("#538db7"));
				} else {
					mtitile.setTextColor(Color.parseColor("#e48712"));
				}
				imageLoadUtil.display(mCateList.get(position + 3).thumb, thumb,
						gRes.getDrawableId("defaultbj"));
			}
			return inflate;
		}
	}

	// 轮播图
	private Handler mHandler = new Handler();
	/**
	 * Advances lbindex cyclically and reschedules itself every 3000 ms. With 5 articles it goes 1,
	 * 2, 3, 4, 0, so the first tick shows index 1, not 0. The only place it is removed from
	 * mHandler is onDestroy.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (lbtext != null) {
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext, lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Cancels the pending headline tick before the activity is torn down, so the self-posting
		// task stops.
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDestroy();
	}

	/**
	 * Pager for the banner images; mAdView tracks the pages currently attached.
	 */
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			// Equal to the number of dots built in the lbt branch.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Each page's object key is its own root view, so destroyItem can remove the object
			// directly.
			return view == obj;
		}

		/**
		 * A view is inflated on every call; destroyItem removes it from the container and
		 * mAdView. mOptions is never assigned, so displayImage receives null options.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes
					.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			ImageLoader.getInstance().displayImage(imageUrl, imageView,
					mOptions);
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}

	/**
	 * Shared by DPAdapter, MallCateAdapter and MallListAdapter; each fills only the fields its
	 * layout has.
	 */
	public class viewHolder {

		TextView title;
		TextView pinglun;
		ImageView image;
		public TextView zxzx;
		public TextView price;
		public TextView storeName;
		public TextView dianzan;
		public HorizontalListView horizon_list;
		public ImageView thumb;
		public TextView ind;
		public TextView hits;
		public TextView tejia;
		public TextView address;
		public TextView fans;
		public TextView update;
		public ImageView logo;
		public MyGridView item_gv;
		public TextView yishou;
		public LinearLayout ll;
		TextView author;
		TextView time;
	}

	/**
	 * Pager of store cards built from storeList, each with a logo, name, address, hits and a
	 * four-cell thumbnail grid.
	 */
	private class DPAdapter extends PagerAdapter {
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private List<EnterpriseBean> mList;

		public DPAdapter(Context context, List<EnterpriseBean> mList) {
			mContext = context;
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@SuppressLint("NewApi")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_store_list14"), null);
			viewHolder.item_gv = (MyGridView) v.findViewById(gRes
					.getViewId("item_gv"));
			viewHolder.logo = (ImageView) v.findViewById(gRes
					.getViewId("storeatt_item_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes
					.getViewId("store_name"));
			viewHolder.tejia = (TextView) v.findViewById(gRes
					.getViewId("tejia"));
			viewHolder.address = (TextView) v.findViewById(gRes
					.getViewId("address"));
			viewHolder.hits = (TextView) v.findViewById(gRes.getViewId("hits"));
			viewHolder.ll=(LinearLayout)v.findViewById(gRes.getViewId("ll"));
			final EnterpriseBean mallBean = mList.get(position);
			// For a null entry the texts and grid are left empty, but the click listeners below
			// are still attached.
			if (mallBean != null) {
				ImageLoader.getInstance().displayImage(mallBean.thumb,
						viewHolder.logo,
						ImageLoadUtil.MyDisplayImageOptions(gRes.getDrawableId("defaultbj")));
				viewHolder.storeName.setText(mallBean.company);
				viewHolder.address.setText(mallBean.area + "|"
						+ mallBean.address);
				viewHolder.tejia.setText(mallBean.new_title);
				viewHolder.hits.setText("浏览：" + mallBean.hits + "次");

				// Padded or trimmed to four entries so the grid always has four cells: two thumbs
				// give two URLs and two padding entries, and five or more keep only the first
				// four. When mall_thumb is null the list stays empty and the grid has no cells.
				List<String> mall_thumb = new ArrayList<String>();
				if (mallBean.mall_thumb != null) {
					if (mallBean.mall_thumb.size() >= 5) {
						mall_thumb.add(mallBean.mall_thumb.get(0).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(1).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(2).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(3).thumb);
					} else if (mallBean.mall_thumb.size() == 4) {
						mall_thumb.add(mallBean.mall_thumb.get(0).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(1).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(2).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(3).thumb);
					} else if (mallBean.mall_thumb.size() == 3) {
						mall_thumb.add(mallBean.mall_thumb.get(0).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(1).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(2).thumb);
						mall_thumb.add("");
					} else if (mallBean.mall_thumb.size() == 2) {
						mall_thumb.add(mallBean.mall_thumb.get(0).thumb);
						mall_thumb.add(mallBean.mall_thumb.get(1).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
					} else if (mallBean.mall_thumb.size() == 1) {
						mall_thumb.add(mallBean.mall_thumb.get(0).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					} else if (mallBean.mall_thumb.size() == 0) {
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					}
				}
				Log.e("info", "pos===" + position + "size===="
						+ mall_thumb.size());
				MyhorListAdapter myhorListAdapter = new MyhorListAdapter(
						mall_thumb);
				viewHolder.item_gv.setAdapter(myhorListAdapter);
			}
			// Tapping the card or any of its thumbnails opens EnterpriseShow with the same store's
			// userid, taken from the captured position.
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
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", mList.get(position).userid);
					context.startActivity(intent);

				}
			});
			mAdView.add(v);
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}

	/**
	 * The type parameters are swapped relative to MyBaseAdapter, so GridViewAdapter<Object,
	 * ArticleListBean> takes a List<ArticleListBean> in its constructor. getView reads the
	 * activity's artiList, not the adapter's own list.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView title;
		private ImageView image;
		private TextView time_day;
		private TextView pinglun;
		private TextView time_mouth;
		private ImageView zhiding;
		private LinearLayout ll;
		private TextView author;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,
					gRes.getLayoutId("zx_gridview_item14"), null);
			image = ((ImageView) view.findViewById(gRes.getViewId("img")));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			time_mouth = (TextView) view.findViewById(gRes
					.getViewId("time_mouth"));
			time_day = (TextView) view.findViewById(gRes.getViewId("time_day"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText(artiList.get(position).comment);
			title.setText(artiList.get(position).title);
			String addtime = artiList.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("MM");
			// addtime is in seconds and is multiplied by 1000 for Date; a non-numeric value throws
			// NumberFormatException. Month and day are formatted separately, "MM" and "/dd", in
			// the default time zone.
			Date date = new Date(Long.parseLong(addtime) * 1000);
			String formatTime = format.format(date);
			time_mouth.setText(formatTime);
			SimpleDateFormat format_day = new SimpleDateFormat("/dd");
			Date date1 = new Date(Long.parseLong(addtime) * 1000);
			String formatTime1 = format_day.format(date1);
			time_day.setText(formatTime1);
			imageLoadUtil.display(artiList.get(position).thumb,
					image, gRes.getDrawableId("defaultbj"));
			return view;
		}

	}

	class MallCateAdapter extends BaseAdapter {
		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			mList = mallCateList;
		}

		@Override
		public int getCount() {
			// Capped at two cells: 5 categories give 2, and 1 gives 1.
			return mList.size() > 2 ? 2 : mList.size();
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
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_mallcate_list"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes
					.getViewId("thumb"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
			viewHolder.title = (TextView) v.findViewById(gRes
					.getViewId("title"));
			final CateListBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				viewHolder.ind.setText(enterpriseBean.introduce);
				viewHolder.title.setText(enterpriseBean.catname);
			}
			return v;
		}
	}
	/**
	 * Goods grid over mallList; each cell shows the thumb, the price after a "¥" sign, and the
	 * title.
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
			mList = mallList;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_goods_list14"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes
					.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes
					.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes
					.getViewId("title"));
			final MallBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				viewHolder.price.setText("¥"+enterpriseBean.price);
				// Concatenating with "" turns a null title into the text "null" instead of
				// throwing.
				viewHolder.title.setText(""+enterpriseBean.title);
			}
			return v;
		}
	}

	/**
	 * Thumbnail strip inside each store card, fed the four-entry list built in DPAdapter.
	 */
	class MyhorListAdapter extends BaseAdapter {
		List<String> mall_thumb;

		public MyhorListAdapter(List<String> mall_thumb) {
			super();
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
			View inflate = View.inflate(context,
					gRes.getLayoutId("item_img_list1"), null);
			ImageView item_img = (ImageView) inflate.findViewById(gRes
					.getViewId("item_img"));
			ViewGroup.LayoutParams layoutParams = item_img.getLayoutParams();
			// Square cells of a quarter screen width minus 70 pixels: on a 1080-pixel-wide screen,
			// 270 - 70 = 200 pixels per side.
			layoutParams.width = ScreenUtils.getScreenWidth(context) / 4 - 70;
			layoutParams.height = ScreenUtils.getScreenWidth(context) / 4 - 70;
			item_img.setLayoutParams(layoutParams);

			imageLoadUtil.display(mall_thumb.get(position), item_img,
					gRes.getDrawableId("defaultbj"));
			return inflate;
		}

	}
}
