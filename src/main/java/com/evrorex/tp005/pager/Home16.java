/*
 * Builds the app's home screen: a pull-to-refresh list with no rows of its own carries one header
 * view that holds a banner pager, a paged category grid, two goods grids, a buy-request list, an
 * article list and two ad images. initView finds these views and wires the list, and initData
 * sends six requests through setRequst, each with a tag string. onfinish branches on that tag,
 * parses the JSON reply with fastjson and installs a fresh adapter for the matching section. Click
 * listeners read the list fields that onfinish fills, and pulling to refresh reruns initData.
 * Scrolling the list fades in an overlay image.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.base.AppAdapter7;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.DateUtils;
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
 * Registers itself as the list's refresh listener and as the loop pager's page listener; the three
 * page callbacks below do nothing.
 */
public class Home16 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

	private RefreshListView refresh_lv;
	private TextView search;
	private ImageView image;
	private LoopViewPager loopViewPager;
	/**
	 * Banner entries from the "lbt" reply; MyAdapter keeps its own reference to the same list.
	 */
	private List<Def1LbtBean> lbtList;
	
	private View reFview;
	
	private TextView sy_qg_tv;
	private ImageButton btn_right,qrcode;
	
	private MyListView sy_qg_lv,sy_zx_lv;
	private SharedPrefUtil prefUtil;
	
	
	/**
	 * Replaced with a new adapter on every "zxcate1" reply.
	 */
	private MyViewPagerAdapter mygoodPageradapter;
	
	
	/**
	 * Request code for the scanner; startActivityForResult is called on MainActivity, so the scan
	 * result goes to that activity's onActivityResult, not to this class.
	 */
	private static final int REQUEST_CODE_SCAN = 0; 
	
	
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private int mPosition;
	
	
	/**
	 * Banner adapter with one page per Def1LbtBean; each page's view is also the key object the
	 * pager tracks.
	 */
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private List<Def1LbtBean>lbtList ;
		private DisplayImageOptions mOptions;
		/* Views created for the banner pages */
		private ArrayList<View> mAdView = new ArrayList<View>();

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mContext = context;
			this.lbtList=lbtList;
		}

		@Override
		public int getCount() {
			// onfinish installs this adapter only when the list is non-empty, so the pager never
			// gets a zero-page adapter from it.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Identity comparison works because instantiateItem returns the inflated view itself
			// as the key.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Every call inflates a new page and appends it to mAdView; destroyItem removes it from
			// the list and the container.
			String imageUrl = lbtList.get(position).getThumb();
			// Inflated with a null parent because the page is added to the container explicitly
			// below.
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"),
					null);
			ImageView imageView = (ImageView) view
					.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			imageLoadUtil.display(imageUrl, imageView,gRes.getDrawableId("defaultbj"));
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the page from mAdView too keeps that list to the pages currently attached.
			container.removeView((View) object);
			mAdView.remove(object);
		}

	}

	
	@Override
	protected void setContentView() {
		// Layouts, views and drawables are looked up by name through gRes throughout this class.
		setContentView(gRes.getLayoutId("index18"));

	}
	@Override
	@SuppressLint("NewApi")
	public void initView() {
		
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image=(ImageView) findViewById(gRes.getViewId("image"));
		// Starts fully transparent; the scroll listener raises its alpha as the list scrolls.
		image.setAlpha(0.0F);
		btn_right=(ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode=(ImageButton) findViewById(gRes.getViewId("shoucang"));
		search = (TextView) findViewById(gRes.getViewId("search"));
		
		
		
		// Every home section lives in this header, so the lookups below search reFview rather than
		// the activity layout.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index116"), null);
		
		// Added before initRefresh_lv sets the adapter; on older Android versions a ListView
		// rejects header views added after setAdapter.
		refresh_lv.addHeaderView(reFview);
		
		viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));

		
		sy_qg_tv=(TextView) reFview.findViewById(gRes.getViewId("sy_qg_tv"));
		
		
		guanggaowei=(ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		guanggaowei2=(ImageView) reFview.findViewById(gRes.getViewId("guanggaowei2"));
		
		
		
		sy_goods_gv1=(MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv1"));
		sy_goods_gv2=(MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv2"));
		
		sy_qg_lv=(MyListView) reFview.findViewById(gRes.getViewId("sy_qg_lv"));
		sy_zx_lv=(MyListView) reFview.findViewById(gRes.getViewId("sy_zx_lv"));
		
		initRefresh_lv();
		initViews(reFview);
	}
	
	
	private ViewPager viewPager2;
	private ImageView guanggaowei,guanggaowei2;
	private MyGridView sy_goods_gv1,sy_goods_gv2;
	/**
	 * Sizes the banner to screen height / 3.15, truncated to int: a 1920 px screen gives 609 px.
	 * The cast at the next line requires the pager's parent to be a RelativeLayout.
	 */
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams)loopViewPager.getLayoutParams();
		linearParams.height =(int)(ScreenUtils.getScreenHeight(context)/3.15f);// banner height follows the screen height
		
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current one alive, so banner pages are not
		// re-inflated on every swipe.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
		
		

	}
	
	
	/**
	 * The adapter reports zero rows, so the list only scrolls the header and offers
	 * pull-to-refresh.
	 */
	private void initRefresh_lv(){
		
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
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem,
					int pVisibleItemCount, int pTotalItemCount) {
				// Calls Home16.getScrollY, not a View method; the alpha is scroll / 500, so 250 px
				// of scroll gives 0.5.
				image.setAlpha(getScrollY()/500f);
				
				
			}
		});
		
		refresh_lv.setOnRefreshListener(this);
	}
	/**
	 * Estimates scroll from the first visible child, treating every row as that child's height.
	 * Example: first visible position 1, top -100, height 300 gives 100 + 300 - 300 = 100; at
	 * position 0 the result is negative. Returns 0 when the list has no children yet.
	 */
	public int getScrollY() {
		int height = 0;
			View c = refresh_lv.getChildAt(0);
			if (c == null) {
			return 0;
			}
			int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
			int top = c.getTop();
			height = -top + firstVisiblePosition * c.getHeight()-c.getHeight();
		return height;
	}
	@Override
	protected void setOnClickListener() {
		qrcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // The cast requires this screen's context to be a MainActivity; any other host
			    // throws ClassCastException.
			    Intent intent=new Intent(context, CaptureActivity.class);
			    ((MainActivity)context).startActivityForResult(intent,REQUEST_CODE_SCAN);
			}
			
		});
		
		
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			   
				Intent intent=new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
			
		});
		
		// Positions index jiList and ouList, which are built together in the "goodsList1" branch;
		// the grids have no adapter before that, so they have no items to click.
		sy_goods_gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(context, MallShow.class);
				intent.putExtra("id", jiList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		
		sy_goods_gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(context, MallShow.class);
				intent.putExtra("id", ouList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		
		sy_zx_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A lookup or launch failure is printed and no screen opens; the buy-list handler
				// below swallows failures without printing.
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
		
		sy_qg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					Intent intent=new Intent(context, BuyShow.class);
					intent.putExtra("id", buyBeans.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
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
		
		sy_qg_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, NewBuyFabu.class);
				intent.putExtra("itemid", "-1");
				context.startActivity(intent);
			}
		});
		
	}
	/**
	 * Sends every home request; replies arrive through onfinish keyed by tag, and this code does
	 * not fix their order. onRefresh calls this again on each pull.
	 */
	@Override
	protected void initData() {
		lbtRequest();
		guangGaoRequest();
		cateRequest();
		qglistRequest();
		GoodsListRequest();
		zxListRequest("", "");
	}
	
	private List<BuyBean> buyBeans;
	/**
	 * Each request method fills RequestParams and passes them to setRequst with a tag; that tag is
	 * the only link to its branch in onfinish.
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}
	private ArrayList<GridView> array;
	private void qglistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "6");
		params.put("msgtypeid", "3");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "6");
		setRequst(params, "qglist");
	}
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("pagenum", "10");
		params.put("width", "200");
		params.put("height", "200");
		setRequst(params, "goodsList1");
	}
	/**
	 * Only the fixed parameters below are sent; the tag "list1" routes the reply to the article
	 * branch.
	 */
	private void zxListRequest(String catid,String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("width", "100");
		params.put("height", "100");
		params.put("pagenum", "5");
		setRequst(params, "list1");
	}
	private List<CateListBean> cateList;
	private List<ArticleListBean> artiList;
	private ArrayList<MallBean> ouList,jiList;
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("width", "50");
		params.put("height", "50");
		setRequst(params, "zxcate1");
	}
	
	private void guangGaoRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao1");
	}
	
	private List<Def1LbtBean> guanggaoList;
	/**
	 * Picks a branch by the request tag; tags that match no branch skip every branch. Every call
	 * ends by calling onRefreshComplete, whichever tag arrived.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				// The adapter gets the application context. An empty or unparsable reply leaves
				// any earlier banner adapter in place.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		} else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				// Four categories per page, rounded up: 9 categories give ceil(2.25) = 3 pages.
				int PageCount = (int) Math.ceil(cateList.size() / 4.0);
				
				array = new ArrayList<GridView>();
				
				// One holder is reused; its gv field is overwritten each pass, and array keeps
				// every GridView created.
				hoder hoder1 = new hoder();
			
				for (int i = 0; i < PageCount; i++) {
					hoder1.gv = new GridView(context);
					
					// Each page's adapter receives the whole category list plus its page index i.
					AppAdapter7 adapter7 = new AppAdapter7(context, cateList, i);
					hoder1.gv.setAdapter(adapter7);
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
					
				}
				
				mygoodPageradapter = new MyViewPagerAdapter(context,array);
				viewPager2.setAdapter(mygoodPageradapter);
				
			}
		} else if (threadName.equals("list1")) {
			
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			
			if (list != null && list.size() > 0) {
				// artiList changes only on a non-empty reply; GridViewAdapter reads this field
				// directly in getView.
				artiList = list;
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				sy_zx_lv.setAdapter(gridViewAdapter);
			}
		} else if (threadName.equals("qglist")) {
			
			// The previous list is cleared before being replaced, and the old adapter, which still
			// points at it, is told, so it shows nothing until the new adapter is set.
			if (buyBeans!=null) {
				buyBeans.clear();
				if (sy_qg_lv.getAdapter() != null)
					((BaseAdapter) sy_qg_lv.getAdapter()).notifyDataSetChanged();
			}
			
			buyBeans = JSON.parseArray(content, BuyBean.class);
			
			// When the reply is empty or unparsable, the old adapter stays on sy_qg_lv, empty.
			if (buyBeans != null && buyBeans.size() > 0) {
				// QGAdapter reads the buyBeans field directly, so the field and the list passed
				// here must stay the same object.
				QGAdapter<Object, BuyBean> qgAdapter = new QGAdapter<Object, BuyBean>(buyBeans, context);
				sy_qg_lv.setAdapter(qgAdapter);
			}
		}else if (threadName.equals("goodsList1")){
			
			List<MallBean>mallList=JSON.parseArray(content, MallBean.class);
			
			if(mallList!=null&&mallList.size()>0){
				// Splits by index: 0–3 go to jiList and 4–7 to ouList, and later items are
				// dropped. 10 items give 4 and 4; 6 items give 4 and 2.
				jiList=new ArrayList<MallBean>();
				ouList=new ArrayList<MallBean>();
				for (int i = 0; i < mallList.size(); i++) {
					if (i<=3) {
						jiList.add(mallList.get(i));
					}else if (i>=4&&i<=7) {
						ouList.add(mallList.get(i));
					}
				}
				
				MallListAdapter jiListAdapter=new MallListAdapter(jiList);
				sy_goods_gv1.setAdapter(jiListAdapter);
				
				MallListAdapter ouListAdapter=new MallListAdapter(ouList);
				sy_goods_gv2.setAdapter(ouListAdapter);
			}
		}else if (threadName.equals("guangGao1")) {
			
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			
			if (guanggaoList!=null&&guanggaoList.size()>0) {
				
				// Both ad slots show the first entry's thumb; other entries are not shown.
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggaowei,gRes.getDrawableId("defaultbj"));
				
				
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggaowei2,gRes.getDrawableId("defaultbj"));
			}
		}
		
		
		refresh_lv.onRefreshComplete();
		

	}

	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;

	 /**
	  * Inflates a new row on every call without reusing convertView, and reads rows from the outer
	  * artiList by position rather than from the list given to the constructor. Its view fields
	  * hold only the most recent row's views.
	  */
	 class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView author, yuedu,zhiding;
		private TextView time, body, title;
		private ImageView image1,image;
		private LinearLayout ll;
		private TextView pinglun;
		public GridViewAdapter(List<T> rootMdatas,Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item116"), null);
			
			image=(ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));	
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			
			if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
				imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
				
			}else {
				imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			
			}
			
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			
			yuedu.setText(artiList.get(position).comment+"评论");
			
			String addtime = artiList.get(position).addtime;
			

			// SimpleDateFormat formats in the device's default time zone.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			// addtime is read as seconds and multiplied by 1000 for Date's milliseconds; a null or
			// non-numeric value throws NumberFormatException out of getView.
			Date date = new Date(Long.parseLong(addtime) * 1000);
			String formatTime = format.format(date);
			time.setText(formatTime);
			
			
			
			
			return view;
		}

	}
	 
	 /**
	  * Carrier for each new category GridView in the "zxcate1" branch.
	  */
	 class hoder {
		 GridView gv1, gv;
		}
	 
	 /**
	  * Row views for goods items; MallListAdapter fills thumb, cart_iv, price and title.
	  */
	 class viewHolder {		
			public TextView address;
			public TextView price;
			public ImageView store_img;
			public ImageView goods_img;
			public ImageView cart_iv;
			public TextView yishou;
			
			TextView author;
			public TextView dianzan, fans;
		
			public TextView update, hits;
			TextView pinglun;
		
			public TextView tejia;
			public ImageView thumb;
			public MyGridView item_gv;
			public LinearLayout ll ;
			public TextView zxzx;
			TextView time;
			ImageView image;
			TextView title;
			
			public HorizontalListView horizon_list;
			
			public TextView ind;
		}
	 
	 
	 /**
	  * Grid adapter over one half of the split goods list; the row count is that list's size, and
	  * getItem returns the position, not the bean.
	  */
	 class MallListAdapter extends BaseAdapter{
			private List<MallBean> mList;
			
			public MallListAdapter(List<MallBean> mallList){
				this.mList=mallList;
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
				View v=View.inflate(context, gRes.getLayoutId("item_index_goods_list116"), null);
				viewHolder.thumb=(ImageView) v.findViewById(gRes.getViewId("thumb"));
				viewHolder.cart_iv = (ImageView) v.findViewById(gRes.getViewId("cart_iv"));
				viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
				viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
				;
				ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
				// Square thumb of half the screen width minus 110 px: a 1080 px wide screen gives
				// 540 - 110 = 430 px.
				params.height = ScreenUtils.getScreenWidth(context)/2-110;
				params.width = ScreenUtils.getScreenWidth(context)/2-110;
				viewHolder.thumb.setLayoutParams(params);
				
				MallBean enterpriseBean=mList.get(position);
				// A null entry leaves the freshly inflated row with the layout's own contents.
				if(enterpriseBean!=null){
					
					imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
					// Prefixes the price with the yuan sign.
					viewHolder.price.setText("¥"+enterpriseBean.price);
					viewHolder.title.setText(enterpriseBean.title);
				}
				
				return v;
			}
			
		}
	 /**
	  * Buy-request row adapter. Like GridViewAdapter, it inflates a new row on every call and
	  * reads rows from the outer buyBeans field by position.
	  */
	 class QGAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView pinglun;
		private TextView title, money, address, date,xiangqing;
		private ImageView image, item_img,buy_image;
		private String unit;
		
		
		public QGAdapter(List<T> rootMdatas,Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("buy_list_gridview_item116"), null);
			
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			item_img=(ImageView) view.findViewById(gRes.getViewId("item_img"));
			
			date = (TextView) view.findViewById(gRes.getViewId("date"));
			
			
			
			// Alternates the row decoration by parity: even rows get home_line3, odd rows
			// home_line2.
			if (position%2==0) {
				item_img.setImageResource(gRes.getDrawableId("home_line3"));
			}else {
				item_img.setImageResource(gRes.getDrawableId("home_line2"));
			}
			
			
			
			title.setText(buyBeans.get(position).title);

			String addtime = buyBeans.get(position).addtime;
			
			// addtime holds seconds, so it is scaled to milliseconds before formatting;
			// non-numeric text throws NumberFormatException.
			date.setText(DateUtils.getDateToStringdate(Long.parseLong(addtime) * 1000));
			
			return view;
		}

	}

	
	/**
	 * A pull reruns every request, and each reply rebuilds its section's adapter in onfinish.
	 */
	@Override
	public void onRefresh() {
		initData();

	}

}
