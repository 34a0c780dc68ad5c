/*
 * Builds a home screen inside a pull-to-refresh list: a header view carries a looping banner with
 * dot indicators, one ad image, a paged category grid, and several horizontal and vertical lists.
 * initData sends a set of requests through setRequst, each with a string tag, and onfinish matches
 * the reply's tag, parses the JSON into a bean list held in a field and sets a fresh adapter.
 * Several adapters read those fields directly instead of their own data, so a field and its
 * adapter must be replaced together. Item clicks open detail screens with the tapped bean's id,
 * and pulling to refresh runs initData again.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter5;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.DateUtils;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh listener and the banner's page-change listener, so onRefresh and
 * onPageSelected below are called by refresh_lv and loopViewPager.
 */
public class Home7 extends BaseActivity implements RefreshListView.OnRefreshListener,
		LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
	/**
	 * gofirst is the back-to-top button, shown only past the scroll threshold checked in
	 * setOnClickListener; guanggao shows the first ad image from the guangGao reply.
	 */
	private ImageView gofirst, guanggao;
	private TextView search;
	private RefreshListView refresh_lv;// 主页的刷新控件
	private SharedPrefUtil prefUtil;// 存放本地数据的工具类
	private ImageView btn_right,btn_left;// 个人中心

	private View reFview;
	private ViewPager viewPager2;// 功能testGridview
	private LoopViewPager loopViewPager;// 轮播

	private MyViewPagerAdapter mygoodPageradapter;// 功能的adapter
	private ArrayList<GridView> array;
	private LinearLayout ll;// 轮播的点
	private List<Def1LbtBean> lbtList;// 轮播列表
	private List<Def1LbtBean> guanggaoList;// 广告列表
	private List<CateListBean> mCateList;// 分类
	private List<BuyBean> buyBeans;// 求购
	private List<SellBean> sellBeans;// 企业供应
	private List<ArticleListBean> artiList;// 资讯
	private List<MallBean> mallList;// 微商名品
	private List<EnterpriseBean> storeList;
	/**
	 * Index of the dot currently drawn as selected; onPageSelected resets that dot, and onfinish
	 * sets this back to 0 whenever it rebuilds the dots.
	 */
	private int oldPosition;// 记录上一次点的位置
	private int currentItem;// 当前位置
	private int mPosition;
	private MyGridView mall_cate;
	private List<CateListBean> mallCateList;
	private List<CateListBean> cateList;
	private MyListAdapter myListAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private HorizontalListView sy_gy_lv;
	private HorizontalListView sy_zx_lv;
	private MyListView sy_qg_lv;
	private MyListView sy_stores_lv;
	private MyGridView index2_goods;
	private MyGridView index2_gridview;
	private MyGridView toolsView;
	/**
	 * Request code for the scanner screen, started through MainActivity, so the result is
	 * delivered to that activity.
	 */
	private static final int REQUEST_CODE_SCAN = 0;

	@Override
	protected void setContentView() {
		// Layouts, views and drawables are looked up by name at run time through gRes rather than
		// through generated resource constants.
		setContentView(gRes.getLayoutId("index17"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		// Preferences file from which gylistRequest later reads the appauthid value.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		btn_right = (ImageView) findViewById(gRes.getViewId("btn_right"));
		btn_left = (ImageView) findViewById(gRes.getViewId("btn_left"));
		gofirst = (ImageView) findViewById(gRes.getViewId("gofirst"));
		toolsView = (MyGridView) findViewById(gRes.getViewId("toolsview"));
		search = (TextView) findViewById(gRes.getViewId("lp"));
		// The header is inflated without a parent and added to the list, so banner, grids and
		// sublists scroll with the list; every lookup below must go through reFview, not the
		// activity.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index17"), null);
		refresh_lv.addHeaderView(reFview);
		viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
		index2_goods = (MyGridView) reFview.findViewById(gRes.getViewId("mgv"));
		index2_gridview = (MyGridView) reFview.findViewById(gRes.getViewId("index2_gridview"));
		sy_gy_lv = (HorizontalListView) reFview.findViewById(gRes.getViewId("mlist"));
		sy_zx_lv = (HorizontalListView) reFview.findViewById(gRes.getViewId("zxlist"));
		sy_qg_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_qg_lv"));
		sy_stores_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_stores_lv"));

		// 轮播的点的ll
		ll = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		// 设置轮播
		initViews(reFview);
		// 刷新数据
		initRefresh_lv();

	}



	/**
	 * 刷新数据
	 */
	private void initRefresh_lv() {
		// With a count of 0 the list has no rows of its own; everything visible is the header view
		// added in initView.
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
		// Scroll listener with an empty body; setOnClickListener sets a second scroll listener
		// later.
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount,
					int pTotalItemCount) {
			}

			});
	}
	
	/**
	 * Estimates the vertical scroll from the first visible child: its height times the first
	 * visible position, minus one child height, minus its top offset. With children 200 px tall,
	 * first visible position 3 and top -50, it returns 50 + (600 - 200) = 450. It takes every row
	 * to be as tall as the first child and returns 0 when the list has no children.
	 */
	public int getScrollY() {
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		return -top +((c.getHeight() * firstVisiblePosition - c.getHeight()));
	}

	/**
	 * 轮播的view的初始化
	 */
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		// The cast needs the pager's parent in the header layout to be a RelativeLayout; any other
		// parent makes it throw ClassCastException.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();// 取控件当前的布局参数
		// On a screen 1920 px tall this gives (int)(1920 / 3.15) = 609 px.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);// 控件的高设为屏幕高度的1/3.15
		loopViewPager.setLayoutParams(linearParams);// 使设置好的布局参数应用到控件
		// Keeping two pages on each side and caching the boundaries lets the looping pager wrap
		// without rebuilding views; the adapter's destroyItem removes the pages the pager drops.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// Page changes reach this activity's onPageSelected, which moves the highlighted dot.
		loopViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Each item handler looks up the tapped position in the field list that onfinish stored
	 * together with that list's adapter, so positions line up with the rows shown.
	 */
	@Override
	protected void setOnClickListener() {
		
		
			sy_stores_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> AdapterView, View view, int position, long id) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					// Stores are opened by the owning userid, not by an item id.
					intent.putExtra("id", storeList.get(position).userid);
					context.startActivity(intent);

				}

			});
			
			sy_qg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> AdapterView, View view, int position, long id) {
					// Any exception while building or starting the intent is printed and the click
					// then does nothing.
					try {
						Intent intent = new Intent(context, BuyShow.class);
						intent.putExtra("id", buyBeans.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			// The horizontal supply strip is filled by goodsList replies, so its clicks read
			// mallList and open MallShow.
			sy_gy_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> AdapterView, View view, int position, long id) {
					Intent intent = new Intent(context, MallShow.class);
					intent.putExtra("id", mallList.get(position).itemid);
					context.startActivity(intent);

				}

			});

			// 右上角
			btn_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Center_Index.class);
					context.startActivity(intent);

				}
			});
			btn_left.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The cast requires context to be a MainActivity, or it throws
					// ClassCastException; the scan result comes back to that activity under
					// REQUEST_CODE_SCAN.
					Intent intent = new Intent(context, CaptureActivity.class);
					((MainActivity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);
					
				}});

			// 资讯
			sy_zx_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> AdapterView, View view, int position, long id) {
					try {
						Intent intent = new Intent(context, ArticleShow.class);
						intent.putExtra("id", artiList.get(position).itemid);
						// The catid is taken from the first entry of cateList, filled by the
						// zxcate reply; if that list is still null the exception is caught and no
						// screen opens.
						intent.putExtra("catid", cateList.get(0).catid);
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			// 精品头条
			index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> AdapterView, View view, int position, long id) {
					try {
						Intent intent = new Intent(context, SellShow.class);
						// index2_goods shows the gylist results, so its clicks read sellBeans and
						// open SellShow.
						intent.putExtra("id", sellBeans.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
			// 搜索
			search.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, SerchFylist.class);
					context.startActivity(intent);
				}
			});
	

		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount,
					int pTotalItemCount) {

				// getScrollY only feeds this log line; the visibility check below uses the list's
				// own getMscrollY.
				Log.e("scrollY", getScrollY()/500.f+"");
				//判断是该布局否隐藏
				if (refresh_lv.getMscrollY() > 900) {
					// Past 900 the button is shown and enabled; at 900 or below it is hidden with
					// GONE and disabled, so it takes no layout space and no taps.
					gofirst.setVisibility(View.VISIBLE);
					gofirst.setEnabled(true);
				} else {
					gofirst.setVisibility(View.GONE);
					gofirst.setEnabled(false);
				}

			}
		});
		
		gofirst.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Jumps straight to the first row with no offset, without smooth scrolling, then
				// hides the button at once instead of waiting for the next scroll callback.
				refresh_lv.setSelectionFromTop(0, 0);
				gofirst.setVisibility(View.GONE);
			}

		});
	}

	/**
	 * Runs on first load and on every pull to refresh. Ads, supply, goods, stores and wanted lists
	 * are requested every time, but the banner only while ll has no dots, the category grid only
	 * while cateList has at most one entry, and articles only while artiList is empty, so a
	 * refresh leaves those three as already loaded.
	 */
	@Override
	protected void initData() {

		guangGaoRequest();
		gylistRequest();
		GoodsListRequest();
		if (ll == null || ll.getChildCount() <= 0) {
			lbtRequest();
		}
		if (cateList == null || cateList.size() <= 1) {
			cateClassRequest();
		}
		if (artiList == null || artiList.size() <= 0) {
			zxListRequest("", "");
		}
		storeListRequest();
		qglistRequest();
	}

	/**
	 * 轮播数据请求
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		// The second argument tags the request; onfinish branches on the same string.
		setRequst(params, "lbt");
	}
private void storeListRequest(){
	RequestParams params=new RequestParams();
	params.put("act", "list_store");
	params.put("page", "1");
	// Asks for the first page only, three stores per page.
	params.put("pagenum", "3");
	setRequst(params, "storeList1");
}
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * 供应列表
	 */
	private void gylistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "5");
		params.put("msgtypeid", "3");
		params.put("pagenum", "6");
		params.put("width", "100");
		params.put("height", "100");
		// appauth comes from the preferences opened in initView; an empty string is sent when none
		// is stored.
		params.put("appauth", prefUtil.getString("appauthid", ""));
		setRequst(params, "gylist");

	}

	/**
	 * 资讯列表
	 */

	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "10");
		setRequst(params, "zxlist");

	}

	/**
	 * 商品列表
	 */

	private void GoodsListRequest() {
		// Asks for ten goods ordered by hits, highest first; the reply fills the horizontal supply
		// strip through the goodsList branch.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("width", "100");
		params.put("height", "100");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "10");
		setRequst(params, "goodsList");
	}

	/**
	 * 商城分类
	 */
	private void cateClassRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate");
	}

	/**
	 * 求购列表
	 */
	private void qglistRequest() {
		// Asks for three wanted entries; the reply is handled in the qglist branch.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "6");
		params.put("width", "100");
		params.put("height", "100");
		params.put("msgtypeid", "3");
		params.put("pagenum", "3");
		setRequst(params, "qglist");

	}

	/**
	 * Compares the tag with each known string in turn and runs only the first match; an unknown
	 * tag updates nothing. onRefreshComplete is called after every reply, whatever its tag.
	 */
	@Override
	protected void onfinish(String content, String threadName) {

		if (threadName.equals("lbt")) {
			// A null or empty parse still clears the dots below but leaves the previous banner
			// adapter on the pager.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			// 此步骤将LinearLayout对象清空先
			ll.removeAllViews();
			oldPosition = 0;
			if (lbtList != null && lbtList.size() > 0) {
				for (Def1LbtBean bean : lbtList) {
					// 每条轮播数据对应一个点
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(gRes.getDrawableId("btn"));
					// lp标识它所在布局的参数
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					ll.addView(imageView);
					ll.setGravity(Gravity.CENTER);
				}
				// One dot is added per banner item, so the dot count equals the page count, which
				// onPageSelected relies on when it indexes ll by page position. The adapter
				// inflates its pages with the application context.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		}
		else if (threadName.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size() > 0) {
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, gRes.getDrawableId("defaultbj"));
			}
		} else if (threadName.equals("zxcate")) { // 分类
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				// Nine categories give ceil(9 / 4.0) = 3 pages, the last holding one. Each page's
				// AppAdapter5 receives the full list together with its page index i.
				int PageCount = (int) Math.ceil(cateList.size() / 4d); // 每页4个，不足一页也算一页
				array = new ArrayList<GridView>();
				// 实例化各个界面的布局
				hoder hoder1 = new hoder();
				for (int i = 0; i < PageCount; i++) {
					// The same holder field takes a new GridView on each pass; array keeps every
					// instance, the holder only the last.
					hoder1.gv = new GridView(context);
					hoder1.gv.setAdapter(new AppAdapter5(context, cateList, i));
					// Four columns match the four categories per page.
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context, array);
				// 设定适配器
				viewPager2.setAdapter(mygoodPageradapter);
			}

		} else if (threadName.equals("gylist")) {
			if (sellBeans != null) {
				// The old list is cleared before being replaced. The previous adapter still points
				// to it and is told, so it shows empty until the new adapter is set, and stays
				// empty if the new result is empty.
				sellBeans.clear();
				if (index2_goods.getAdapter() != null)
					((BaseAdapter) index2_goods.getAdapter()).notifyDataSetChanged();
			}
			sellBeans = JSON.parseArray(content, SellBean.class);
			if (sellBeans != null && sellBeans.size() > 0) {
				MallListAdapter jiListAdapter = new MallListAdapter(sellBeans);
				index2_goods.setAdapter(jiListAdapter);
			}
		} else if (threadName.equals("zxlist")) {
			// artiList is replaced only when the reply has entries; an empty or failed parse keeps
			// the old list and adapter, shows a toast and ends load-more.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
		
			if (list != null && list.size() > 0) {
				artiList = list;
				gridViewAdapter = new GridViewAdapter<>(artiList, context);
				sy_zx_lv.setAdapter(gridViewAdapter);
				// Fewer than five articles ends and disables load-more; with five or more the
				// load-more state is left as it was.
				if (artiList.size() < 5) {
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			} else {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		}
		else if (threadName.equals("goodsList")) {
			try {
				// A parse exception is printed and leaves mallList and the strip unchanged.
				List<MallBean> list = JSON.parseArray(content, MallBean.class);
				if (list != null && list.size() > 0) {
					mallList = list;
					GYAdapter<Object, MallBean> gyAdapter = new GYAdapter<>(mallList, context);
					sy_gy_lv.setAdapter(gyAdapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (threadName.equals("storeList1")) {
			List<EnterpriseBean> list = null;
			try {
				 // A parse failure or an empty reply leaves the previous storeList in place, so the
				 // old stores stay clickable.
				 list=JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
				
			if(list!=null&&list.size()>0){
			storeList = list;
			myListAdapter=new MyListAdapter(storeList);
			sy_stores_lv.setAdapter(myListAdapter);
			}
		}
		else if(threadName.equals("qglist")){
			if (buyBeans != null) {
				// Same as the gylist branch: clearing the old list empties the current adapter's
				// data, and tells it, before the new parse.
				buyBeans.clear();
				if (sy_qg_lv.getAdapter() != null)
					((BaseAdapter) sy_qg_lv.getAdapter()).notifyDataSetChanged();
			}

			buyBeans = JSON.parseArray(content, BuyBean.class);
		// QGAdapter rows read the buyBeans field itself, so the adapter is built from that same
		// list here.
		if(buyBeans!=null&&buyBeans.size()>0){
			QGAdapter<Object,BuyBean> qgAdapter=new QGAdapter<>(buyBeans, context);
			sy_qg_lv.setAdapter(qgAdapter);
		}
		
		}
		// Runs after every branch, including replies that changed nothing.
		refresh_lv.onRefreshComplete();
	}

	/**
	 * 功能页的页面切换监听
	 *
	 * @param pageCount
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

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Moves the highlight from the dot at oldPosition to the dot at the new position: going from
	 * page 0 to page 2, dot 0 gets btn and dot 2 gets btn_cur. It expects ll to hold a dot for
	 * every position the pager reports.
	 */
	@Override
	public void onPageSelected(int position) {
		ll.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn")); // 得到上一次选中默认的
																						// 把它设为未选中的状态
		ll.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur")); // 把现在选中的设为焦点对象
		currentItem = position;// 跟新index
		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Pull to refresh runs the whole initData request set again.
	 */
	@Override
	public void onRefresh() {
		initData();

	}

	/**
	 * 轮播的适配器
	 */
	private class MyAdapter extends PagerAdapter {

		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			// One page per banner item, the same count as the dots built in onfinish.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns each page's root view as its key object, so comparing
			// identities is enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = lbtList.get(position).getThumb();
			// Inflated without a parent and added to the container by hand below, since
			// instantiateItem must attach its own view.
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			// 点击事件的实例化
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
			// Views are collected in mAdView until destroyItem removes them from it and the
			// container.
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
	 * Holds the category GridViews built one per page in the zxcate branch.
	 */
	class hoder {
		GridView gv;
		GridView gv1;
	}
	
	/***
	 * 以下为各个listView，gridView 的数据适配器	
	 */
	class MyListAdapter extends BaseAdapter {

		/**
		 * The list given at construction is storeList at that moment; onfinish sets a new adapter
		 * whenever it replaces storeList.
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
			// Returns the position itself, not the bean; click handlers read the bean from
			// storeList instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not reused, so this holder
			// lives only for the current call.
			viewHolder viewHolder = new viewHolder();
			convertView = View.inflate(context, gRes.getLayoutId("item_index_store_list17"), null);
			viewHolder.tejia=(TextView) convertView.findViewById(gRes.getViewId("tejia"));
			viewHolder.logo = (ImageView) convertView.findViewById(gRes.getViewId("logo"));
			viewHolder.storeName = (TextView) convertView.findViewById(gRes.getViewId("name"));
			EnterpriseBean enterpriseBean = mList.get(position);
			// A null entry in the parsed list gives a blank row instead of an exception.
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.
						thumb, viewHolder.logo, gRes.getDrawableId("defaultbj"));
						viewHolder.storeName.setText(enterpriseBean.company);
						viewHolder.tejia.setText(enterpriseBean.new_title);
			}
			return convertView;
		}
		
	}
	/**
	 * Shared set of view references for the row adapters here; each adapter fills only the views
	 * its own layout has.
	 */
	public class viewHolder {
		public ImageView logo;
		public TextView yishou;
		public ImageView thumb;
		TextView title;
		ImageView image;
		/**
		 * 店铺名称
		 */
		public TextView storeName;
		public TextView tejia,zxzx,hits;
		public TextView ind,dianzan;
		public HorizontalListView horizon_list;
		public TextView address,update;
		public TextView price;
		public TextView fans;
		public ImageView store_img;
		public LinearLayout ll;
		TextView author,time,pinglun;
	}

	/**
	 * 资讯适配器
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView title;
		private TextView body;
		private ImageView image;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item17"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			// A null or empty thumb starts no image load and leaves the image view as inflated.
			if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {

			} else {
				ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, Home7.this.mOptions);

			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			return view;
		}
	}
	/**
	 * 名品的适配器
	 */
	class MallListAdapter extends BaseAdapter{
		/**
		 * Keeps the list it was built with; the gylist branch clears that same list before parsing
		 * a new reply, so getCount then returns 0.
		 */
		private List<SellBean>mList;
		
		public MallListAdapter(List<SellBean> sellBeans) {
			mList=sellBeans;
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
			viewHolder viewHolder=new viewHolder();
			convertView=View.inflate(context, gRes.getLayoutId("item_index_goods_list17"), null);
			viewHolder.thumb=(ImageView) convertView.findViewById(gRes.getViewId("thumb"));
			viewHolder.price=(TextView) convertView.findViewById(gRes.getViewId("price"));
			viewHolder.title=(TextView) convertView.findViewById(gRes.getViewId("title"));
			SellBean enterpriseBean=mList.get(position);
			if(enterpriseBean!=null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
				// String concatenation turns a null price into the text null after the yuan sign.
				viewHolder.price.setText("¥"+enterpriseBean.price);
				// Concatenating with an empty string makes a null title show as the text null
				// instead of passing null to setText.
				viewHolder.title.setText(""+enterpriseBean.title);

			}
			return convertView;
		}
		
	}
	/**
	 * 微商名品的适配器
	 */
	class GYAdapter<Q,T>extends MyBaseAdapter<T, Q>{
		private TextView title,date;// 美商名品
		private LinearLayout ll;
		private ImageView image,shoucang;
		private TextView money;
		/* 定价/起订*/
		private TextView qiding;
		/* 实收/已售*/
		private TextView yishou;
		/* 地址*/
		private TextView address;
		/* 评论*/
		private TextView pinglun;
		private String unit;
		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on each call; only image, title and money are bound from it.
			View view= View.inflate(context, gRes.getLayoutId("sell_list_gridview_item16"), null);
			image=(ImageView) view.findViewById(gRes.getViewId("img"));
			title=(TextView) view.findViewById(gRes.getViewId("title"));
			money=(TextView) view.findViewById(gRes.getViewId("money"));
			// Like the article adapter, this reads the activity's mallList rather than the
			// adapter's own data; onfinish replaces the two together.
			if(mallList.get(position).thumb==null||mallList.get(position).thumb.equals("")){
				
				
			}
			else{
				
				ImageLoader.getInstance().displayImage(mallList.get(position).thumb, image,Home7.this.mOptions );		
				
			}
			// Like the article adapter, this reads the mallList field by position, so rows match
			// the list that the goodsList branch stored with this adapter.
			title.setText(mallList.get(position).title);
			money.setText("￥"+mallList.get(position).price);	
			
			return view;
		}
		
	}
	/**
	 * 求购的适配器
	 */
	class QGAdapter<Q,T> extends MyBaseAdapter<T, Q>{
		private TextView title,date;// 求购
	
		private ImageView image;
		private TextView money;
		private TextView xiangqing;
		private TextView pinglun;
		private TextView address;
		private ImageView buy_image;
		private String unit;
		
		public QGAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view= View.inflate(context, gRes.getLayoutId("buy_list_gridview_item17"), null);
			buy_image=(ImageView) view.findViewById(gRes.getViewId("buy_image"));
			title=(TextView) view.findViewById(gRes.getViewId("title"));
			 date=(TextView) view.findViewById(gRes.getViewId("date"));
			// Reads the buyBeans field by position, the same list this adapter was built from in
			// the qglist branch.
			imageLoadUtil.display(buyBeans.get(position).thumb, buy_image, gRes.getDrawableId("defaultbj"));
			title.setText(buyBeans.get(position).title);
			String addtime = buyBeans.get(position).addtime;
			// addtime is read as whole seconds in a decimal string and multiplied by 1000 to
			// milliseconds before formatting, so 1500000000 becomes 1500000000000. A null or
			// non-numeric addtime makes parseLong throw.
			date.setText("发布时间："+DateUtils.getDateToStringdate(Long.parseLong(addtime)*1000));
			return view;
		}
		
	}

}
