/*
 * Builds the app's home screen. A pull-to-refresh list holds one inflated header with a looping
 * banner pager and its dot indicators, four category tiles, a store strip, a goods list and a news
 * list. initData sends one network request per section, tagging each with a name; onfinish routes
 * each reply by that tag, parses the JSON with fastjson and installs a fresh adapter. onRefresh
 * re-runs initData. Scrolling the outer list fades the top image in, and banner page changes move
 * the highlighted dot.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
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
 * 主页面UI 界面
 */
public class Home10 extends BaseActivity implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener,ViewPager.OnPageChangeListener{

	/**
	 * Articles from the "list1" reply, read both by GridViewAdapter rows and by the news click
	 * handler, so both index the same list.
	 */
	private List<ArticleListBean> artiList;


	private List<CateListBean> cateList;
	/**
	 * Dot indicator row: onfinish adds one child per banner, and onPageSelected indexes these
	 * children by page position.
	 */
	private LinearLayout lldot;
	private List<CateListBean> mallCateList;
	
	/**
	 * Stores from the "storeList1" reply, indexed by position in the store click handler.
	 */
	private List<EnterpriseBean> storeList;
	private RefreshListView refresh_lv;
	/**
	 * Banner entries from the "lbt" reply; MyAdapter keeps its own reference to the same list.
	 */
	private List<Def1LbtBean> lbtList;
	private MyListView sy_news_lv,sy_goods_lv,sy_stores_lv;
	private ImageView image,image1,image2,image3,image4;
	private Animation animation;
	private MyListAdapter myListAdapter;
    private TextView search;
	private MallListAdapter jiListAdapter;
	private List<MallBean> mallList;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private ImageButton btn_right,qrcode;
    private SharedPrefUtil prefUtil;
    private View reFview;
    private TextView title1,title2,title3,title4;
    private LinearLayout onclickll1,onclickll2,onclickll3,onclickll4;
    private LoopViewPager loopViewPager;
    /**
     * Categories from the "mcate" reply; the four tile handlers read indices 0 to 3 in order.
     */
    private List<CateListBean> mCateList;
    /**
     * oldPosition is the dot currently highlighted and starts at 0, so the first page change
     * resets dot 0.
     */
    private int oldPosition,currentItem;
    private int lbindex = 0;
    
	/**
	 * Passed to startActivityForResult on the host MainActivity, so the scan result is delivered
	 * to that activity, not to this class.
	 */
	private static final int REQUEST_CODE_SCAN = 0x0000;

	
	@Override
	protected void setContentView() {
		// Layouts, views and drawables are looked up by resource name through gRes, so a renamed
		// resource fails at run time, not at compile time.
		setContentView(gRes.getLayoutId("index18"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The image starts fully transparent and only becomes visible through the scroll listener
		// in initRefresh_lv.
		image.setAlpha(0f);
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		// The header is inflated with no parent and added to refresh_lv, so the whole page scrolls
		// inside the refresh list; its children must be found through reFview, not the activity.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index110"), null);
		refresh_lv.addHeaderView(reFview);
		
		sy_stores_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_stores_lv"));
		sy_goods_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_goods_lv"));
		sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		title4 = (TextView) reFview.findViewById(gRes.getViewId("title4"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		onclickll4 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll4"));
		// search lives in the activity layout, unlike the header views around it.
		search = (TextView) findViewById(gRes.getViewId("search"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		image4 = (ImageView) reFview.findViewById(gRes.getViewId("image4"));
	    
		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		// Both calls need reFview and refresh_lv, so they must run after the lookups above.
		initViews(reFview);
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// Adapter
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

		// 刷新事件
		refresh_lv.setOnRefreshListener(this);
		
		// 滚动监听
				refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

					@SuppressLint("NewApi")
					@Override
					public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {

						// Alpha grows linearly with scroll distance: at 250 px it is 0.5, and from
						// 500 px on the image is fully opaque.
						image.setAlpha((float) getScrollY() / 500);
					}

				});
	}

	/**
	 * 测算list_view 的值
	 * @return
	 */
	public int getScrollY() {
		// Estimates the vertical scroll offset from the first visible child, assuming every child
		// has that child's height. Example: first visible position 2, child height 300, top -100
		// gives 100 + 600 - 300 = 400. With no children yet it returns 0.
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}

		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		return -top + firstVisiblePosition * c.getHeight()-c.getHeight();
	}

	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));

		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// The banner height is one 3.15th of the screen height, so a 1920 px screen gives a 609 px
		// banner.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);

		// Keeps two pages on each side of the current one alive.
		loopViewPager.setOffscreenPageLimit(2);

		/**
		 * 开启广告条自循环，设置setBoundaryCaching(true)后，
		 * ViewPager会缓存相邻页面，当你滑动到某一页时，相邻页面已经被缓存，不会在滑动时看到这页的初始化过程。
		 */
		loopViewPager.setBoundaryCaching(true);
		// Registers this activity, so onPageSelected below drives the dot indicators.
		loopViewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void setOnClickListener() {
		onclickll1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// Only a null list is checked here; a list with fewer than four entries throws
					// on get(), which the catch turns into the same toast.
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else{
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
		onclickll2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else{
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
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else{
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
		onclickll4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else{
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(3).catid);
						intent.putExtra("name", mCateList.get(3).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
				
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// context must be a MainActivity, or the cast below throws.
				Intent intent = new Intent(context, CaptureActivity.class);  
				((MainActivity) context).startActivityForResult(intent,
						REQUEST_CODE_SCAN);
			}
		});
		
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,Center_Index.class);
				context.startActivity(intent);
			}
		});
		
		sy_goods_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is used directly as an index into mallList; any failure is
				// caught and only printed.
				try {
					Intent intent = new Intent(context, MallShow.class);
					intent.putExtra("id", mallList.get(position).itemid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		});
		
		sy_stores_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", storeList.get(position).userid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					// The article screen is opened with an empty category id.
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
		// Each request passes a tag as the second argument of setRequst, and onfinish uses that
		// tag to route the reply.
		cateClassRequest();
		lbtRequest();
		// Categories are requested only while cateList is null or has at most one entry.
		if (cateList==null||cateList.size()<=1) {
			cateRequest();
		}
		
		storeListRequest();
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
	 * Asks for the first page of stores, three per page.
	 */
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "3");
		setRequst(params, "storeList1");
	}

	
	private void zxListRequest(String catid,String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}
	
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "100");
		params.put("height", "100");
		params.put("pagenum", "10");
		setRequst(params, "goodsList");
	}
	
	private void cateRequest() {
		// The "mcate" reply fills mCateList, which backs the four category tiles.
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}
	
	private void cateClassRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate");
	}

	/**
	 * Called once per finished request with the tag given to setRequst; a tag that matches no
	 * branch is ignored except for the refresh reset at the end.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList!=null&&lbtList.size()>0) {
				// Old dots are removed first, so a refresh does not add a second set next to the
				// first.
				lldot.removeAllViews();
				oldPosition = 0;
				loopViewPager.isStop = false;
				if (lbtList != null&&lbtList.size()>0) {
					for (Def1LbtBean bean : lbtList) {
						// 每张轮播图对应一个指示点
						ImageView imageView = new ImageView(context);
						imageView.setBackgroundResource(gRes.getDrawableId("btn"));
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						// Each dot gets a 10 px left margin, and the row is centred.
						lp.setMargins(10, 0, 0, 0);
						imageView.setLayoutParams(lp);
						
						lldot.addView(imageView);
						lldot.setGravity(Gravity.CENTER);
					}
					// A new adapter is built on every banner reply, holding the application
					// context rather than the activity.
					loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
				}
				
			}
			
		}else if (threadName.equals("mcate")) {
			mCateList = JSON.parseArray(content, CateListBean.class);
			// setData reads four entries, but three are enough to pass this check; with exactly
			// three, the fourth title read throws inside setData's catch, leaving tile four and
			// all four images unset.
			if (mCateList!=null&&mCateList.size()>=3) {
				setData(mCateList);
			}
			
		}else if (threadName.equals("storeList1")) {
			// If parsing fails, storeList keeps its previous value, and the size check below then
			// decides whether to rebuild the adapter from it.
			try {
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (storeList!=null&&storeList.size()>0) {
				myListAdapter = new MyListAdapter(storeList);
				sy_stores_lv.setAdapter(myListAdapter);
			}
			
			
		}else if (threadName.equals("list1")) {
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list!=null&&list.size()>0) {
				artiList = list;
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);
			}else{
				alertToast("抱歉，暂无相关数据");
			}
		}else if (threadName.equals("goodsList")) {
			try {
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mallList!=null&&mallList.size()>0) {
				jiListAdapter = new MallListAdapter(mallList);
				sy_goods_lv.setAdapter(jiListAdapter);
			}
			
		}
		// Runs after every reply whatever its tag, so the pull-to-refresh state resets as soon as
		// any one of the requests returns.
		refresh_lv.onRefreshComplete();
	}
	
	/**
	 * Fills the four tiles strictly in order 0 to 3; the first missing index aborts all remaining
	 * titles and images.
	 */
	private void setData(List<CateListBean> mCateList2) {
		try {
			title1.setText(mCateList2.get(0).catname);
			title2.setText(mCateList2.get(1).catname);
			title3.setText(mCateList2.get(2).catname);
			title4.setText(mCateList2.get(3).catname);
			
			imageLoadUtil.displayYuan(mCateList2.get(0).thumb, image1, gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList2.get(1).thumb, image2, gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList2.get(2).thumb, image3, gRes.getDrawableId("defaultbj_yuan"));
			imageLoadUtil.displayYuan(mCateList2.get(3).thumb, image4, gRes.getDrawableId("defaultbj_yuan"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Pages the banner list: each instantiateItem inflates a new view, starts its image load and
	 * adds it to both the container and mAdView.
	 */
	private class MyAdapter extends PagerAdapter {

		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context,List<Def1LbtBean> lbtList) {
			this.mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Pages are identified by their view object, which is what instantiateItem returns.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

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

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Clears the old dot before highlighting the new one; both indices must fall within
		// lldot's children, so positions are expected to run from 0 to one less than the banner
		// count.
		lldot.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));

		lldot.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));

		currentItem = position;

		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh simply re-sends every home request; onfinish ends the refresh.
		initData();
	}
	
	/**
	 * A plain bag of row views shared by both list adapters; each getView creates a new one and
	 * never stores it, so it is not reused between rows.
	 */
	public class viewHolder {
        public HorizontalListView horizon_list;
        public TextView price,yishou,dianzan, zxzx,fans,ind;
        public TextView update;
        TextView author,title,time,pinglun;
        ImageView image;
        public TextView introduce,tejia;
        public ImageView dianzan_iv;
        public LinearLayout ll;
        public ImageView thumb,logo,store_img;
        public TextView address,numbers,storeName,paramet,hits;
    }
	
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
			// convertView is ignored, and a row layout is inflated on every call.
			viewHolder holder = new viewHolder();
			View view = View.inflate(context, gRes.getLayoutId("item_index_goods_list110"), null);
			
			holder.thumb = (ImageView) view.findViewById(gRes.getViewId("thumb"));
			holder.price = (TextView) view.findViewById(gRes.getViewId("price"));
			holder.title = (TextView) view.findViewById(gRes.getViewId("title"));
			holder.introduce = (TextView) view.findViewById(gRes.getViewId("introduce"));
			holder.address = (TextView) view.findViewById(gRes.getViewId("address"));
			holder.numbers = (TextView) view.findViewById(gRes.getViewId("numbers"));
			
			MallBean bean = mList.get(position);
			
            if (bean!=null) {
            	imageLoadUtil.display(bean.thumb, holder.thumb, gRes.getDrawableId("defaultbj"));
            	// Price gets a currency sign prefix; string concatenation turns a null field into
            	// the text null rather than throwing.
            	holder.price.setText("¥"+bean.price);
            	holder.introduce.setText(""+bean.introduce);
            	holder.address.setText(bean.areaname);
            	holder.numbers.setText(bean.sales+"人购买");
            	holder.title.setText(""+bean.title);
			}
			
			return view;
		}

	}
	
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder = new viewHolder();
			View view = View.inflate(context, gRes.getLayoutId("item_index_store_list110"), null);

			// Store rows show only the logo image; other fields of the bean are not displayed.
			holder.logo = (ImageView) view.findViewById(gRes.getViewId("storeatt_item_img"));
			
			EnterpriseBean bean = mList.get(position);
			
            if (bean!=null) {
            	imageLoadUtil.display(bean.thumb, holder.logo, gRes.getDrawableId("defaultbj"));
			}
			return view;
		}

	}
	
	// 最新资讯
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		
		/**
		 * These fields hold the views of the most recently built row only; every getView
		 * overwrites them.
		 */
		private TextView title,body,time,author,pinlun,yuedu,zhiding,pinglun;
		 private ImageView image,image1;
		 private LinearLayout ll;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item110"), null);
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			
            // Rows without a thumbnail hide the whole image container, not just the image.
            if (artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")) {
            	ll.setVisibility(View.VISIBLE);
            	imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			}else{
				ll.setVisibility(View.GONE);
			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			yuedu.setText(artiList.get(position).comment+"评论");

			// addtime is a string of seconds; it is multiplied by 1000 to get Date's milliseconds,
			// and a non-numeric value throws NumberFormatException.
			String addtime = artiList.get(position).addtime;
			// The date is formatted in the device's default time zone, showing only year, month
			// and day.
			SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
			// addtime 以秒为单位
			Date date = new Date(Long.parseLong(addtime)*1000) ;
			String sendTime = myFmt.format(date); // 发布时间;
			time.setText(sendTime);
			return view;
		}
	}

}
