/*
 * Builds a shop home screen whose whole content is one header view placed on a pull-to-refresh
 * list. The header holds a looping image banner, two rows of six category titles, a supply grid,
 * two columns of hot goods and a sideways store strip. initData sends six tagged requests through
 * setRequst, and onfinish routes each reply by its tag, parses the JSON with fastjson into list
 * fields and hands those lists to inner adapters or title views. Tap listeners read the same list
 * fields at tap time, so a category title tapped before its reply has arrived finds null and ends
 * in a toast or a logged exception. Pulling the list to refresh reruns initData.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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
import com.evrorex.tp005.mall.Attr;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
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
 * Implements both page-change listener interfaces so the same instance can be handed to the banner
 * pager whichever of the two it expects; the refresh listener ties pull-to-refresh to initData.
 */
public class Home15 extends BaseActivity implements RefreshListView.OnRefreshListener,
		LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
	private RefreshListView refresh_lv;
	private ImageView image;

	private ImageButton btn_right, qrcode;
	private View reFview;
	private TextView search;// 查找文字
	/**
	 * Preferences file "dianzan": gylistRequest reads appauthid from it, and the aritclezc1 reply
	 * writes a per-store flag into it.
	 */
	private SharedPrefUtil prefUtil;
	
	@Override
	protected void setContentView() {
		// Layouts and views are looked up by name through gRes rather than generated ids, here and
		// in every lookup below.
		setContentView(gRes.getLayoutId("index18"));
	}
	@Override
	@SuppressLint("NewApi")
	public void initView() {
		// The preferences must exist before initData runs, since gylistRequest reads from them.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The top image starts fully transparent; the scroll listener in initRefresh_lv raises its
		// alpha as the list moves.
		image.setAlpha(0f);
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		search = (TextView) findViewById(gRes.getViewId("search"));
		// Section views are searched in reFview, since they belong to this separately inflated
		// layout rather than the activity's content view.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index115"), null);
		// The header is added before initRefresh_lv sets the adapter; older ListView versions
		// reject addHeaderView after setAdapter.
		refresh_lv.addHeaderView(reFview);
		class_title_tv1 = (TextView) reFview.findViewById(gRes
				.getViewId("class_title_tv1"));
		class_title_tv2 = (TextView) reFview.findViewById(gRes
				.getViewId("class_title_tv2"));
		class_title_tv3 = (TextView) reFview.findViewById(gRes
				.getViewId("class_title_tv3"));
		class_title_tv4 = (TextView) reFview.findViewById(gRes
				.getViewId("class_title_tv4"));
		class_title_tv5 = (TextView) reFview.findViewById(gRes
				.getViewId("class_title_tv5"));
		class_title_tv6 = (TextView) reFview.findViewById(gRes
				.getViewId("class_title_tv6"));
		mall_title_tv1 = (TextView) reFview.findViewById(gRes
				.getViewId("mall_title_tv1"));
		mall_title_tv2 = (TextView) reFview.findViewById(gRes
				.getViewId("mall_title_tv2"));
		mall_title_tv3 = (TextView) reFview.findViewById(gRes
				.getViewId("mall_title_tv3"));
		mall_title_tv4 = (TextView) reFview.findViewById(gRes
				.getViewId("mall_title_tv4"));
		mall_title_tv5 = (TextView) reFview.findViewById(gRes
				.getViewId("mall_title_tv5"));
		mall_title_tv6 = (TextView) reFview.findViewById(gRes
				.getViewId("mall_title_tv6"));
		sy_gy_gv = (MyGridView) reFview.findViewById(gRes
				.getViewId("sy_gy_gv"));
		hot_goods1 = (MyListView) reFview.findViewById(gRes
				.getViewId("hot_goods1"));
		hot_goods2 = (MyListView) reFview.findViewById(gRes
				.getViewId("hot_goods2"));
		dp_tj = (HorizontalListView) reFview.findViewById(gRes
				.getViewId("dp_tj"));
		// Both calls rely on the header views found above.
		initRefresh_lv();
		initViews(reFview);
	}
	/** viewpagerInit */
	@SuppressWarnings("deprecation")
	private void initViews(View view) {
		// Sizes and configures the banner pager inside the header.
		loopViewPager = (LoopViewPager) view.findViewById(gRes
				.getViewId("pager"));

		// The cast requires the pager's parent in pager_index115 to be a RelativeLayout; any other
		// parent type throws ClassCastException here.
		android.widget.RelativeLayout.LayoutParams linearParams = (android.widget.RelativeLayout.LayoutParams) loopViewPager
				.getLayoutParams();
		// Banner height is a fixed fraction of screen height: a 1920 px tall screen gives 1920 /
		// 3.15 = 609.5, cut to 609 px.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15F);
		loopViewPager.setLayoutParams(linearParams);

		// Keeps two pages on each side of the current one alive, so neighbouring banner pages are
		// not rebuilt on every swipe.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// Page changes arrive at onPageSelected below.
		loopViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Gives the refresh list an adapter with no rows, so everything shown is the header, and wires
	 * the scroll and refresh callbacks.
	 */
	private void initRefresh_lv() {
		// 设置刷新列表的适配器
		refresh_lv.setAdapter(new BaseAdapter() {

			// Zero rows: the list shows only its headers, so getView is never asked for a row.
			@Override
			public int getCount() {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				return null;
			}
		});
		
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

			@SuppressLint("NewApi")
			public void onScrollChanged(AbsListView pView,
					int pFirstVisibleItem, int pVisibleItemCount,
					int pTotalItemCount) {
				// Alpha grows linearly with scroll: at getScrollY() 250 it is 250 / 500 = 0.5, and
				// at 500 the image is fully opaque.
				Home15.this.image.setAlpha(Home15.this.getScrollY() / 500.0F);
			}
		});
		// Refresh gestures call onRefresh, which reruns initData.
		refresh_lv.setOnRefreshListener(this);
	}

	/**
	 * Estimates how far the list has scrolled using only the first visible child; every row above
	 * it is taken to be as tall as that child.
	 */
	public int getScrollY() {

		View c = refresh_lv.getChildAt(0);
		// With no child laid out yet there is nothing to measure, so the scroll counts as zero.
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		// Example: first visible position 1, child top -100 and height 300 give 100 + 300 - 300 =
		// 100.
		return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
	}

	/**
	 * Must run after initView, since every listener goes on a view found there; the list fields
	 * are read only when a tap happens.
	 */
	@Override
	protected void setOnClickListener() {

		class_title_tv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each of the six class title taps opens MallList for the entry at its own index
				// (0 to 5) of mallCateList, passing catid as id and catname as name. A null list
				// shows the toast directly; a list shorter than the index throws
				// IndexOutOfBoundsException, which the catch turns into the same toast.
				try {
					if (mallCateList==null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context,
								MallList.class);
						intent.putExtra("id", mallCateList.get(0).catid);
						intent.putExtra("name", mallCateList.get(0).catname);
						context.startActivity(intent);
					}

				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		class_title_tv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mallCateList==null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context,
								MallList.class);
						intent.putExtra("id", mallCateList.get(1).catid);
						intent.putExtra("name", mallCateList.get(1).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		class_title_tv3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mallCateList==null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context,
								MallList.class);
						intent.putExtra("id", mallCateList.get(2).catid);
						intent.putExtra("name", mallCateList.get(2).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		class_title_tv4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mallCateList==null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context,
								MallList.class);
						intent.putExtra("id", mallCateList.get(3).catid);
						intent.putExtra("name", mallCateList.get(3).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		class_title_tv5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mallCateList==null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context,
								MallList.class);
						intent.putExtra("id", mallCateList.get(4).catid);
						intent.putExtra("name", mallCateList.get(4).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		class_title_tv6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mallCateList==null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context,
								MallList.class);
						intent.putExtra("id", mallCateList.get(5).catid);
						intent.putExtra("name", mallCateList.get(5).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});

		qrcode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The scan is started on the context cast to MainActivity with REQUEST_CODE_SCAN
				// (0), so its result goes to MainActivity; the cast throws if context is another
				// activity type.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) context).startActivityForResult(intent,
						REQUEST_CODE_SCAN);

			}
		});

		btn_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the personal centre screen with no extras.
				Intent intent1 = new Intent(context, Center_Index.class);
				context.startActivity(intent1);
			}
		});
		
		hot_goods2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// hot_goods2 shows the even-indexed goods, so the tapped position indexes jiList;
				// hot_goods1 below pairs with ouList in the same way.
				Intent intent = new Intent(context,MallShow.class);
				intent.putExtra("id", jiList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		hot_goods1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,MallShow.class);
				intent.putExtra("id", ouList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		mall_title_tv1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The six mall title taps open MallList with cateList's typeid under "mycatid"
				// (not "id" as the class titles use) and typename as name. A null or short
				// cateList throws inside the try and is only logged, with no toast.
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(0).typeid);
					mIntent.putExtra("name", cateList.get(0).typename);						
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mall_title_tv2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(1).typeid);
					mIntent.putExtra("name", cateList.get(1).typename);

					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mall_title_tv3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(2).typeid);
					mIntent.putExtra("name", cateList.get(2).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mall_title_tv4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(3).typeid);
					mIntent.putExtra("name", cateList.get(3).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mall_title_tv5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(4).typeid);
					mIntent.putExtra("name", cateList.get(4).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mall_title_tv6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(5).typeid);
					mIntent.putExtra("name", cateList.get(5).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the search screen with no extras.
				Intent intent = new Intent(context,
						SerchFylist.class);
				context.startActivity(intent);

			}
		});
		//店铺推荐
		dp_tj.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The strip position indexes storeList, the list myListAdapter was built from; the
				// store's userid is sent as id.
				Intent intent = new Intent(context, EnterpriseShow.class);
				intent.putExtra("id", storeList.get(position).userid);
				context.startActivity(intent);
			}
		});
		sy_gy_gv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					Intent intent = new Intent(context, SellShow.class);
					// Supply items open SellShow with the item id and an empty catid.
					intent.putExtra("id", sellBeans.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	protected void initData() {
		// Sends all six requests in turn; each method only builds its parameters and passes them
		// to setRequst with a tag, and each reply comes back through onfinish under that tag.
		lbtRequest();
		mallcateRequest();
		cateRequest();
		gylistRequest();
		GoodsListRequest();
		storeListRequest();
	}

	/***
	 * 产品轮播图
	 */
	private void lbtRequest() {
		// Banner request: action "ad" with name "APP", tagged lbt.
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/***
	 * 供应
	 */
	private void gylistRequest() {
		// Supply list: mid 5, msgtypeid 3, six items with 200 x 200 thumbnails; appauthid comes
		// from preferences, or an empty string if none is saved.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "5");
		params.put("msgtypeid", "3");
		params.put("pagenum", "6");
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("width", "200");
		params.put("height", "200");
		setRequst(params, "gylist");
	}

	/***
	 * 热销
	 */
	private void GoodsListRequest() {
		// Hot goods: mid 16, ten items with 200 x 200 thumbnails, split between two columns in
		// onfinish.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("pagenum", "10");
		params.put("width", "200");
		params.put("height", "200");
		setRequst(params, "goodsList1");
	}

	/***
	 * 店铺推荐
	 */
	private void storeListRequest() {
		// First page of ten stores for the store strip.
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}

	/***
	 * 商城自定义分类
	 */
	private void cateRequest() {
		// Mall custom categories with 50 x 50 images; the reply fills the six mall titles.
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("width", "50");
		params.put("height", "50");
		setRequst(params, "zxcate1");
	}

	/***
	 * 商城
	 */
	private void mallcateRequest() {
		// Column categories for mid 16, the same value the hot goods request uses; the reply fills
		// the six class titles.
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mallcate1");
	}

	@Override
	protected void onfinish(String content, String threadName) {
		// Routes each reply by the tag given to setRequst; an unknown tag skips every branch but
		// still reaches onRefreshComplete at the end.
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);

			// The banner adapter is replaced only when the reply parses to at least one entry; an
			// empty reply leaves the previous banner in place.
			if (lbtList != null && lbtList.size() > 0) {

				loopViewPager.setAdapter(new MyAdapter(context
						.getApplicationContext(), lbtList));

			}
		} else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				// Indices 0 to 5 are read. A reply with fewer than six categories stops at the
				// first missing index, after the earlier titles are set, as their taps do.
				try {
					mall_title_tv1.setText(cateList.get(0).typename);
					mall_title_tv2.setText(cateList.get(1).typename);
					mall_title_tv3.setText(cateList.get(2).typename);
					mall_title_tv4.setText(cateList.get(3).typename);
					mall_title_tv5.setText(cateList.get(4).typename);
					mall_title_tv6.setText(cateList.get(5).typename);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (threadName.equals("mallcate1")) {
			// mallCateList is assigned even when the reply is empty, so class title taps then
			// throw IndexOutOfBoundsException and show the toast; setData runs only for a
			// non-empty list.
			mallCateList = JSON.parseArray(content, CateListBean.class);
			if (mallCateList != null && mallCateList.size() > 0) {
				setData(mallCateList);

			}
		} else if (threadName.equals("gylist")) {
			// GYAdapter's getView reads this field directly rather than its own data, so the grid
			// always draws from whatever list sellBeans holds at that moment. The old list is
			// cleared before the field is replaced.
			if (sellBeans != null) {
				sellBeans.clear();
			}
			sellBeans = JSON.parseArray(content, SellBean.class);

			if (sellBeans != null && sellBeans.size() > 0) {
				GYAdapter<Object, SellBean> gyAdapter = new GYAdapter<Object, SellBean>(
						sellBeans, context);
				sy_gy_gv.setAdapter(gyAdapter);
			}
		} else if (threadName.equals("storeList1")) {
			try {
				// If parsing throws, storeList keeps its previous value, and the code below
				// rebuilds the adapter from it.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (storeList != null && storeList.size() > 0) {
				myListAdapter = new MyListAdapter(storeList);
				dp_tj.setAdapter(myListAdapter);
			}
		} else if (threadName.equals("goodsList1")) {
			List<MallBean> mallList = JSON
					.parseArray(content, MallBean.class);
			if (mallList != null && mallList.size() > 0) {
				jiList = new ArrayList<MallBean>();
				ouList = new ArrayList<MallBean>();
				// Even indices go to jiList and odd ones to ouList: five goods at indices 0 to 4
				// give jiList [0, 2, 4] and ouList [1, 3].
				for (int i = 0; i < mallList.size(); i++) {
					if (i % 2 != 0) {
						ouList.add(mallList.get(i));
					} else {
						jiList.add(mallList.get(i));
					}
				}
				// Even items use MallListAdapter2 in hot_goods2 and odd items use MallListAdapter
				// in hot_goods1, matching the lists their tap listeners read.
				MallListAdapter2 jiListAdapter = new MallListAdapter2(jiList,0);
				MallListAdapter ouListAdapter = new MallListAdapter(ouList,1);
				hot_goods1.setAdapter(ouListAdapter);
				hot_goods2.setAdapter(jiListAdapter);
			}
		}
		else if (threadName.equals("aritclezc1")) {
			TongYongBean tongyong = JSON.parseObject(content,
					TongYongBean.class);
			// Status "1" stores "1" in preferences under the userid of storeList entry itemid plus
			// "dianzan/dp"; both outcomes show the server's msg.
			if (tongyong.status.equals("1")) {
				prefUtil.putString(
						storeList.get(itemid).userid + "dianzan/dp", "1");
				prefUtil.commit();
				alertToast(tongyong.msg);
			} else {
				alertToast(tongyong.msg);
			}
		}
		// Runs after every reply, so one refresh of six requests calls onRefreshComplete six
		// times.
		refresh_lv.onRefreshComplete();

	}

	/**
	 * Sets the six class titles from indices 0 to 5; a list shorter than six stops at the first
	 * missing index, and later titles keep their previous text.
	 */
	private void setData(List<CateListBean> mCateList2) {
		try {
			class_title_tv1.setText(mCateList2.get(0).catname);
			class_title_tv2.setText(mCateList2.get(1).catname);
			class_title_tv3.setText(mCateList2.get(2).catname);
			class_title_tv4.setText(mCateList2.get(3).catname);
			class_title_tv5.setText(mCateList2.get(4).catname);
			class_title_tv6.setText(mCateList2.get(5).catname);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onRefresh() {
		// A refresh reloads all six sections.
		initData();

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Both fields take the selected page index.
		currentItem = position;
		oldPosition = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Banner pager adapter: one page per entry of lbtList, each page a freshly inflated
	 * header_viewpager view whose image is loaded through imageLoadUtil.
	 */
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private List<Def1LbtBean> lbtList;
		private DisplayImageOptions mOptions;// 图片属性对象
		/** ad List */
		private ArrayList<View> mAdView;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mAdView = new ArrayList<View>();
			mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as the key, so the match is by
			// identity.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// getThumb supplies the image URL; defaultbj is the placeholder drawable.
			String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes
					.getViewId("header_imageview"));
			// The listener body is empty, so a tap on a banner image is taken by the image and
			// does nothing.
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			imageLoadUtil.display(imageUrl, imageView,
					gRes.getDrawableId("defaultbj"));

			// mAdView gains one entry for every instantiation; destroyItem removes it from the
			// list and the container.
			mAdView.add(view);
			// The page is added to the container and returned as its own key, as PagerAdapter
			// expects; destroyItem removes that same object.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}

	}

	private MyGridView sy_gy_gv;// 首页供应orgroup里面的gridview

	private TextView class_title_tv1;// 类别子分类右边是title
	private TextView class_title_tv2;
	private TextView class_title_tv3;
	private TextView class_title_tv4;
	private TextView class_title_tv5;

	private TextView class_title_tv6;

	private MyListView hot_goods1;// 商城右边listview
	private MyListView hot_goods2;// 商城左边listview
	private HorizontalListView dp_tj;// 店铺推荐
	private TextView mall_title_tv1;// 商城子分类右边是title
	private TextView mall_title_tv2;
	private TextView mall_title_tv3;
	private TextView mall_title_tv4;
	private TextView mall_title_tv5;
	private TextView mall_title_tv6;
	private LoopViewPager loopViewPager;// 图片轮播

	private MyListAdapter myListAdapter;// 店铺列表适配器

	private List<SellBean> sellBeans;// 供应
	private List<CateListBean> cateList;// 分类类型
	private List<EnterpriseBean> storeList;// 店铺列表
	/**
	 * Column categories behind the six class titles; null until the mallcate1 reply arrives.
	 */
	private List<CateListBean> mallCateList;

	private List<Def1LbtBean> lbtList;
	private int mPosition;
	/**
	 * Even-indexed hot goods, shown in hot_goods2.
	 */
	private ArrayList<MallBean> jiList;
	/**
	 * Odd-indexed hot goods, shown in hot_goods1.
	 */
	private ArrayList<MallBean> ouList;
	private List<Def1LbtBean> guanggaoList;// 广告图
	/**
	 * Index into storeList used by the aritclezc1 reply.
	 */
	private int itemid;
	private int oldPosition;// 记录上一次点的位置
	private int currentItem;// 当前页面
	/**
	 * Request code for the scan started on MainActivity.
	 */
	private static final int REQUEST_CODE_SCAN = 0;

	/**
	 * Store strip adapter over a fixed list. getItem and getItemId both return the position, and
	 * each getView inflates a fresh row without reusing convertView.
	 */
	class MyListAdapter extends BaseAdapter {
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

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_store_list115"), null);
			viewHolder.logo = (ImageView) v.findViewById(gRes
					.getViewId("storeatt_item_img"));
			viewHolder.store_img = (ImageView) v.findViewById(gRes
					.getViewId("store_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes
					.getViewId("store_name"));
			viewHolder.tejia = (TextView) v.findViewById(gRes
					.getViewId("tejia"));
			viewHolder.show_ll = (LinearLayout) v.findViewById(gRes
					.getViewId("store_show_ll"));
			viewHolder.img_ll = (LinearLayout) v.findViewById(gRes
					.getViewId("store_img_ll"));
			// The image area of each store row is stretched to the full screen width.
			LayoutParams params = viewHolder.img_ll.getLayoutParams();
			params.width = ScreenUtils.getScreenWidth(context);
			viewHolder.img_ll.setLayoutParams(params);
			final EnterpriseBean enterpriseBean = mList.get(position);
			// A null entry leaves the row's views as they were inflated.
			if (enterpriseBean != null) {
				// thumb goes to the logo and bgimg to the large store image.
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo,
						gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(enterpriseBean.bgimg,
						viewHolder.store_img, gRes.getDrawableId("defaultbj"));
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.tejia.setText(enterpriseBean.new_title);
			}

			return v;
		}

	}

	/**
	 * Plain holder shared by all three list adapters; each adapter fills only the fields its row
	 * layout has, and a new holder is made on every getView call.
	 */
	public class viewHolder {
		public LinearLayout ll, img_ll, show_ll;// 点击事件
		public ImageView thumb, store_img, logo, cart_iv;
		public TextView price;
		TextView pinglun;// 评论
		public TextView dianzan;// 点赞
		public TextView update;
		public TextView hits;

		public TextView storeName;
		public TextView tejia;
		public RelativeLayout item;
		public HorizontalListView horizon_list;
		ImageView image;
		TextView title, author, time;
		public TextView address, fans, ind, zxzx, yishou;

	}

	/**
	 * GYAdapter<Q, T> passes its type arguments on as MyBaseAdapter<T, Q>, so T is the item type
	 * handed to the constructor.
	 */
	class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private ImageView image;
		private TextView title, date, money, address;
		private TextView qiding;
		private String unit;
		private ImageView shoucang;
		private TextView pinglun;// 评论
		private TextView yishou;// 已售
		private LinearLayout ll;

		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated fresh on every call, and position indexes the activity's
			// sellBeans, not rootMdatas.
			View view = View.inflate(context,
					gRes.getLayoutId("sell_list_gridview_item115"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			money = (TextView) view.findViewById(gRes.getViewId("money"));
			// A null or empty thumb skips the image load.
			if (sellBeans.get(position).thumb == null
					|| sellBeans.get(position).thumb.equals("")) {
				ll.setVisibility(View.VISIBLE);
			} else {
				ImageLoader.getInstance().displayImage(
						sellBeans.get(position).thumb, image, mOptions);
				ll.setVisibility(View.VISIBLE);
			}
			title.setText(sellBeans.get(position).title);
			// The price is shown after a fullwidth yen sign.
			money.setText("￥" + sellBeans.get(position).price);
			return view;
		}
	}

	/**
	 * Adapter for hot_goods1, the odd-indexed goods; rows come from item_index_goods_list115, and
	 * getItem returns the position, not the bean.
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;
		private int flag;

		public MallListAdapter(List<MallBean> mallList,int flag) {
			this.mList = mallList;
			this.flag = flag;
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
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list115"),
					null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes
					.getViewId("thumb"));
			viewHolder.cart_iv = (ImageView) v.findViewById(gRes
					.getViewId("cart_iv"));
			viewHolder.price = (TextView) v.findViewById(gRes
					.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes
					.getViewId("title"));
			LayoutParams params = viewHolder.thumb.getLayoutParams();
			// Square thumbnail of half the screen width less 20 px: a 1080 px wide screen gives
			// 1080 / 2 - 20 = 520 px on each side.
			params.height = ScreenUtils.getScreenWidth(context) / 2 - 20;
			params.width = ScreenUtils.getScreenWidth(context) / 2 - 20;
			viewHolder.thumb.setLayoutParams(params);
			final MallBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				viewHolder.price.setText("¥" + enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title);
				// The cart icon adds this row's goods through addcart, passing its id, title,
				// price, thumb, the a1 to a3, p1 to p3 and n1 to n3 values, and the attribute
				// names and ids; any exception is only logged.
				viewHolder.cart_iv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Goods without one of attr1 to attr3 go in with that attribute empty.
							Attr attr1 = enterpriseBean.attr1 != null ? enterpriseBean.attr1 : new Attr();
							Attr attr2 = enterpriseBean.attr2 != null ? enterpriseBean.attr2 : new Attr();
							Attr attr3 = enterpriseBean.attr3 != null ? enterpriseBean.attr3 : new Attr();
							addcart(enterpriseBean.itemid, enterpriseBean.title,
									enterpriseBean.price, enterpriseBean.thumb,
									enterpriseBean.a1, enterpriseBean.a2,
									enterpriseBean.a3, enterpriseBean.p1,
									enterpriseBean.p2, enterpriseBean.p3,
									enterpriseBean.n1, enterpriseBean.n2,
									enterpriseBean.n3, attr1.name,attr2.name,attr3.name,attr1.id,attr2.id,attr3.id);
						} catch (Exception e) {
							e.printStackTrace();
						}
					
					
					}
				});
			}

			return v;
		}

	}
	/**
	 * Adapter for hot_goods2, the even-indexed goods. It matches MallListAdapter except for its
	 * row layout item_index_goods_list115_1, and here attr1 to attr3 are taken straight from the
	 * bean.
	 */
	class MallListAdapter2 extends BaseAdapter {
		private List<MallBean> mList;
		private int flag;

		public MallListAdapter2(List<MallBean> mallList,int flag) {
			this.mList = mallList;
			this.flag = flag;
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
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list115_1"),
					null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes
					.getViewId("thumb"));
			viewHolder.cart_iv = (ImageView) v.findViewById(gRes
					.getViewId("cart_iv"));
			viewHolder.price = (TextView) v.findViewById(gRes
					.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes
					.getViewId("title"));
			LayoutParams params = viewHolder.thumb.getLayoutParams();
			// Same square size as in MallListAdapter: half the screen width less 20 px.
			params.height = ScreenUtils.getScreenWidth(context) / 2 - 20;
			params.width = ScreenUtils.getScreenWidth(context) / 2 - 20;
			viewHolder.thumb.setLayoutParams(params);
			final MallBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				viewHolder.price.setText("¥" + enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title);
				// Same cart add as in MallListAdapter; exceptions are caught and logged.
				viewHolder.cart_iv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							Attr attr1 = enterpriseBean.attr1;
							Attr attr2 = enterpriseBean.attr2;
							Attr attr3 = enterpriseBean.attr3;
							addcart(enterpriseBean.itemid, enterpriseBean.title,
									enterpriseBean.price, enterpriseBean.thumb,
									enterpriseBean.a1, enterpriseBean.a2,
									enterpriseBean.a3, enterpriseBean.p1,
									enterpriseBean.p2, enterpriseBean.p3,
									enterpriseBean.n1, enterpriseBean.n2,
									enterpriseBean.n3, attr1.name,attr2.name,attr3.name,attr1.id,attr2.id,attr3.id);
						} catch (Exception e) {
							e.printStackTrace();
						}
					
					
					}
				});
			}

			return v;
		}

	}

}
