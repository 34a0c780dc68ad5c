/*
 * Home screen activity: a pull-to-refresh list whose only content is one header view, holding a
 * banner carousel, a grid of up to four categories, five fixed category tiles, a goods grid and an
 * article list. initData sends five requests through setRequst, each tagged with a string, and
 * onfinish branches on that same string as threadName. Each branch parses the JSON into a bean
 * list kept in a field, then binds an adapter or fills text and images. The click listeners read
 * those same fields, so a tap before its response has arrived finds a null or stale list.
 * onRefresh simply reruns initData.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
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
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.index.MainActivity;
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
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered on loopViewPager as its page-change listener and on refresh_lv as its refresh
 * listener. It implements both the LazyViewPager and the ViewPager page-change interfaces through
 * one set of onPage* methods.
 */
public class Home13 extends BaseActivity implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener,
ViewPager.OnPageChangeListener{
	
	/**
	 * Request code passed with the scan screen's startActivityForResult, so the scan result can be
	 * matched when it comes back.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	private RefreshListView refresh_lv;
	private View reFview;
    private MyGridView toolsView;
	private ImageButton qrcode, btn_right;
	private int clickIndex = 0;
	private MyGridView sy_goods_gv;
	private MyListView sy_news_lv;
	private List<ArticleListBean> artiList ;
	private SharedPrefUtil prefUtil;
	private LinearLayout ll1;
    private MyListView sy_stores_lv;
    private int mPosition;
    private ArrayList<GridView> array;
	
	/**
	 * ViewPager
	 */
	private LoopViewPager loopViewPager; 
	private LinearLayout lldot;
	private ToolsViewAdapte toolsViewAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private TextView search;
	private TextView title1,title2,title3,title4,title5;
	private TextView intro1,intro2,intro3,intro4,intro5;
	private ImageView image1,image2,image3,image4,image5;
	private ImageView image;
	private List<Def1LbtBean> lbtList;
	private List<MallBean> mallList;
	private List<CateListBean> cateList;
	/**
	 * Backs the five fixed tiles; setData and the onclickll listeners both read indices 0 to 4 of
	 * it.
	 */
	private List<CateListBean> mallCateList;
	private List<EnterpriseBean> storeList;
	private int currentItem;
	/**
	 * Index of the dot that onPageSelected last highlighted, so that dot can be reset on the next
	 * page change; it starts at 0.
	 */
	private int oldPosition;
	private int itemid;
	private LinearLayout onclickll1,onclickll2,onclickll3,onclickll4,onclickll5;
	@Override
	protected void setContentView() {
		// Layouts, views and drawables are looked up by name through gRes rather than by generated
		// R constants, here and throughout.
		setContentView(gRes.getLayoutId("index18"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil=new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The image starts fully transparent; the scroll listener in initRefresh_lv fades it in as
		// the list scrolls.
		image.setAlpha(0.0f);
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		// The header is inflated with no parent and added as the list's header, so everything in
		// it scrolls with the list. Views inside it must be found through reFview, not through the
		// activity's findViewById.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index113"), null);
		refresh_lv.addHeaderView(reFview);
		ll1=(LinearLayout)reFview.findViewById(gRes.getViewId("ll1"));
		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		// The dot row stays hidden, although onfinish still fills it and onPageSelected still
		// recolours its children.
		lldot.setVisibility(View.GONE);
		toolsView = (MyGridView) reFview.findViewById(gRes.getViewId("tools"));
		sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_news_lv=(MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		
        title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
        title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
        title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
        title4 = (TextView) reFview.findViewById(gRes.getViewId("title4"));
        title5 = (TextView) reFview.findViewById(gRes.getViewId("title5"));
        
        intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
        intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
        intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
        intro4 = (TextView) reFview.findViewById(gRes.getViewId("intro4"));
        intro5 = (TextView) reFview.findViewById(gRes.getViewId("intro5"));
        
        onclickll1=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
        onclickll2=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
        onclickll3=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
        onclickll4=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll4"));
        onclickll5=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll5"));
        
        // search is looked up in the activity layout, not the header, so it stays put while the
        // header scrolls.
        search=(TextView) findViewById(gRes.getViewId("search"));
        
        image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
        image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
        image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
        image4 = (ImageView) reFview.findViewById(gRes.getViewId("image4"));
        image5 = (ImageView) reFview.findViewById(gRes.getViewId("image5"));
		
	     
        
		// Must run after the header is inflated and added, because initViews finds the pager
		// inside reFview.
		initViews(reFview);
		initRefresh_lv();
	}
	// 轮播图
	private void initViews(View reFview) {

		loopViewPager = (LoopViewPager) reFview.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// The banner height is a fixed share of the screen height; for example, 1920 px / 3.15 =
		// 609.5, which the cast truncates to 609 px.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current one alive.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);

	}
	private void initRefresh_lv() {
		// A ListView only shows its header views once an adapter is set. This adapter has zero
		// rows, so the header is the list's entire content.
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
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount,
					int pTotalItemCount) {
				// Alpha grows linearly with the computed scroll offset: 0 at offset 0, 0.5 at 250
				// px, and fully opaque at 500 px.
				image.setAlpha((float) getScrollY() / 500);
			}
		});
		refresh_lv.setOnRefreshListener(this);
	}

	/**
	 * Estimates the list's scroll offset by assuming every row is as tall as the first visible
	 * child. With first visible position 1, a child 800 px high and a top of -120, the result is
	 * 120 + 800 - 800 = 120; the final subtraction means position 0 adds nothing. It returns 0
	 * when there are no children yet.
	 */
	public int getScrollY() {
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
		// Tiles 1 to 5 open the mall list for mallCateList entries 0 to 4, passing catid and
		// catname. A null list shows a toast. A list shorter than the tile's index throws
		// IndexOutOfBoundsException, which the catch turns into the same toast.
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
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
		onclickll2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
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

		onclickll3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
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
		
		onclickll4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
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

		onclickll5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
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

		
		// The position indexes mallList directly. This matches because MallListAdapter is built
		// from that same list in onfinish.
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			
			}
		});
		
		// Passes typeid under the "mycatid" key, unlike the tiles, which pass catid under "id".
		// goodsBean only holds the most recently clicked entry.
		toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private CateListBean goodsBean;

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				goodsBean = cateList.get(position);
				if (goodsBean != null) {
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", goodsBean.typeid);
					mIntent.putExtra("name", goodsBean.typename);
					context.startActivity(mIntent);
				}
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The scan is started through MainActivity, so the result for REQUEST_CODE_SCAN
				// goes to that activity. The cast throws ClassCastException if context is any
				// other type.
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
		// Any failure, such as artiList still being null, is printed and swallowed, so the tap
		// does nothing. catid is always sent as an empty string.
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					Intent intent=new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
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

	@Override
	protected void initData() {
		lbtRequest();
		if (cateList == null || cateList.size() <= 1) {
			cateRequest();
		}
		mallcateRequest();
		GoodsListRequest();
		zxListRequest("", "");
	}

	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/**
	 * Fetches ten articles, tagged "list1".
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("width", "100");
		params.put("height", "100");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}

	/**
	 * Fetches six goods, tagged "goodsList".
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "100");
		params.put("height", "100");
		params.put("pagenum", "6");
		setRequst(params, "goodsList");
	}

	/**
	 * Fetches the categories for the four-cell grid, tagged "zxcate1".
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("width", "50");
		params.put("height", "50");
		params.put("ctype", "1");
		setRequst(params, "zxcate1");
	}

	/**
	 * Fetches the categories for the five fixed tiles, tagged "mallcate1".
	 */
	private void mallcateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mallcate1");
	}

	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				// 清除图片周围的点
				lldot.removeAllViews();
				oldPosition = 0;
				// 设置显示轮播图
				loopViewPager.isStop = false;
				// 设置图片周围的点 显示个数
				for (Def1LbtBean bean : lbtList) {
					// Adds one dot per banner, each with a 10 px left margin, so the dot count
					// equals the page count that onPageSelected indexes into.
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(gRes.getDrawableId("btn"));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					lldot.addView(imageView);
					lldot.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				}
				// A new adapter is built on every banner response, so a refresh replaces all
				// pages.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		} else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				for (int i = 0; i < cateList.size(); i++) {
					if (i > 3) {
						cateList.remove(i);
					}
				}
				// getCount caps the grid at four cells, whatever size cateList ends up.
				toolsViewAdapter = new ToolsViewAdapte();
				toolsView.setAdapter(toolsViewAdapter);
			}
		} else if (threadName.equals("mallcate1")) {
			mallCateList = JSON.parseArray(content, CateListBean.class);
			if (mallCateList != null && mallCateList.size() > 0) {
				setData(mallCateList);

			}
		} else if (threadName.equals("list1")) {
			// A null or empty article list shows a toast and keeps any previous adapter.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);

			} else {
				alertToast("抱歉，暂无相关数据");
			}
		} else if (threadName.equals("goodsList")) {
			// Only this parse is wrapped; on failure, mallList keeps its earlier value and the old
			// adapter stays.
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
		}
		// Runs after every response, so the refresh indicator is dismissed by whichever of the
		// five replies arrives first.
		refresh_lv.onRefreshComplete();
	}
	/**
	 * Fills the tiles in blocks: all titles, then all intros, then all images. One try covers
	 * everything, so a three-item list sets title1 to title3, throws at get(3), and leaves every
	 * intro and image untouched.
	 */
	private void setData(List<CateListBean> mCateList) {
		try {
			title1.setText(mCateList.get(0).catname);
			title2.setText(mCateList.get(1).catname);
			title3.setText(mCateList.get(2).catname);
			title4.setText(mCateList.get(3).catname);
			title5.setText(mCateList.get(4).catname);

			intro1.setText(mCateList.get(0).introduce);
			intro2.setText(mCateList.get(1).introduce);
			intro3.setText(mCateList.get(2).introduce);
			intro4.setText(mCateList.get(3).introduce);
			intro5.setText(mCateList.get(4).introduce);

			// Round thumbnails, with a round placeholder while loading.
			imageLoadUtil.displayYuan(mCateList.get(0).thumb, image1,gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList.get(1).thumb, image2,gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList.get(2).thumb, image3,gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList.get(3).thumb, image4,gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList.get(4).thumb, image5,gRes.getDrawableId("defaultbj_yuan"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Resets the previous dot, then highlights the new one. This relies on lldot having a child at
	 * every page position, which the dot loop in onfinish provides.
	 */
	@Override
	public void onPageSelected(int position) {
		lldot.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));
		lldot.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));
		
		currentItem = position;
		// 记录上一次点的位置
		oldPosition = position;	
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		initData();
	}

	/**
	 * Goods grid adapter. It inflates a fresh cell on every getView call and ignores convertView.
	 */
	class MallListAdapter extends BaseAdapter {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder is only a local bundle of the looked-up views and is not attached to the
			// cell.
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list113"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			MallBean enterpriseBean = mList.get(position);

			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,gRes.getDrawableId("defaultbj"));
				// The price is shown prefixed with the yuan sign. The title is concatenated with
				// "" so that a null title shows as the text "null" rather than failing.
				viewHolder.price.setText("¥"+enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title+"");
			
			}

			return v;
		}
	}

	class hoder {
		GridView gv;
		GridView gv1;
	}

	/**
	 * 模块数据
	 *
	 */
	class ToolsViewAdapte extends BaseAdapter {
		/**
		 * Uses its own ImageLoadUtil instance rather than the activity's imageLoadUtil.
		 */
		ImageLoadUtil imageLoad = new ImageLoadUtil();
		private TextPaint tp;

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item112"), null);
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
			// 加载图片
			String thumb = cateList.get(position).thumb;
			// Both a null and an empty thumb fall back to the default drawable without starting a
			// load.
			if (thumb != null) {
				if (thumb.equals("")) {
					img.setImageResource(gRes.getDrawableId("default_lm"));
				} else {
					imageLoad.display(thumb, img, gRes.getDrawableId("default_lm"));
				}
			} else {
				img.setImageResource(gRes.getDrawableId("default_lm"));
			}
			name.setText(cateList.get(position).typename);
			return view;
		}

		@Override
		public int getCount() {
			// Shows at most four cells; for example, seven categories give 4 and three give 3.
			return cateList.size() > 4 ? 4 : cateList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	/**
	 * mallcate的适配器
	 */
	class IndexGridViewAdapter extends BaseAdapter {
		/**
		 * Shows the entries after the first three: row position p displays mCateList.get(p + 3).
		 */
		List<CateListBean> mCateList;
		private View inflate;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {

			// Skips the first three entries and shows up to three of the rest; for example, size 5
			// gives 2 and size 8 gives 3.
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
			inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
			mtitile.setText(mCateList.get(position + 3).catname);
			mintro.setText(mCateList.get(position + 3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb, gRes.getDrawableId("defaultbj_yuan"));
			return inflate;
		}
	}

	/**
	 * 内部类
	 */
	public class viewHolder {

		/**
		 * 首页菜单
		 */
		public TextView zxzx, update, ind, hits, yishou, dianzan, price, address; // 商品
		public ImageView thumb;
		public LinearLayout ll;
		ImageView image;
		public TextView tejia;
		public HorizontalListView horizon_list;
		public ImageView goods_img;
		public TextView storeName; // 店铺
		public TextView fans; // 店铺粉丝
		public ImageView store_img;
		public MyGridView item_gv;
		public ImageView logo;
		TextView title;
		TextView pinglun;
		TextView time;
		TextView author;

	}

	// 轮播图适配器
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			this.mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			// One page per banner bean, with no extra wrap-around pages added here.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Inflates a page, loads its banner image, adds it to the container and returns it.
			// mAdView keeps a reference to every page the pager holds.
			String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			imageLoadUtil.display(imageUrl, imageView, gRes.getDrawableId("defaultbj"));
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

	// --------------------------------智讯的适配器
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private ImageView image;
		private TextView title;
		private ImageView image1;
		private TextView pinglun;
		private LinearLayout ll;
		private TextView author;
		private TextView zhiding;
		private TextView time;
		private TextView body;
		private TextView yuedu;

		/**
		 * The list is handed to MyBaseAdapter, but getView reads the activity's artiList field.
		 * Rows line up only because onfinish builds this adapter from artiList itself.
		 */
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated for every call; the fields only hold the views of the row
			// being built.
			final View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item113"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));

			if (artiList.get(position).thumb != null && !artiList.get(position).thumb.equals("")) {
				imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			} else {
				imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			// Shows the comment count followed by a fixed label.
			yuedu.setText(artiList.get(position).comment + "评论");
			String addtime = artiList.get(position).addtime;
			// Builds the formatter per row; it formats in the device's default time zone.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is read as whole seconds since the epoch and multiplied by 1000 to get
			// milliseconds; for example, "1500000000" becomes 1500000000000 ms. A null or
			// non-numeric value makes Long.parseLong throw NumberFormatException.
			Date date = new Date(Long.parseLong(addtime) * 1000L);
			String formatTime = format.format(date);
			time.setText(formatTime);
			return view;
		}
	}

}
