/*
 * Home screen built from a pull-to-refresh list with an empty adapter, whose single header view
 * holds every section: a looping banner with indicator dots, an ad image, a paged category grid, a
 * horizontal supply list, a goods grid and an article list. initData issues tagged requests
 * through setRequst, and onfinish dispatches on that tag to parse the JSON into bean lists and
 * attach adapters. onRefresh reruns initData, and onfinish ends every response by completing the
 * refresh. Scrolling fades in the top image and shows a back-to-top button. The inner list
 * adapters read the activity's own list fields, so those fields and the adapters' data must stay
 * the same list.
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
import com.evrorex.tp005.base.AppAdapter8;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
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
 * The class is the refresh listener for refresh_lv and the page listener for the banner pager.
 * Fields assigned in initView are dereferenced by setOnClickListener, so that method depends on
 * initView having run first.
 */
public class Home6 extends BaseActivity  implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener,android.support.v4.view.ViewPager.OnPageChangeListener{
	private RefreshListView refresh_lv;
	private View reFview;
	private MyViewPagerAdapter mygoodPageradapter;
	private ViewPager viewPager2;
	/**
	 * currentItem and oldPosition track the selected banner page for the indicator dots;
	 * oldPosition starts at 0, so dot 0 is the first one reset.
	 */
	private int currentItem, oldPosition, mPosition;
	private List<MallBean> mallList;
	private MyGridView index2_gridview,index2_goods,mall_cate;
	private HorizontalListView sy_gy_lv;
	private List<CateListBean> cateList;
	private List<SellBean> sellBeans;
	private ArrayList<GridView> array;
	private ImageView image,gofirst;
	private SharedPrefUtil prefUtil;
	private List<Def1LbtBean> lbtList;
	private List<EnterpriseBean> storeList;
	private List<ArticleListBean>  artiList;
	private LoopViewPager loopViewPager;
	private List<CateListBean> mCateList,mallCateList;
	private LinearLayout ll;
	private ImageView guanggao;
	private List<Def1LbtBean> guanggaoList;
	private MyListView defult2List;
	private TextView search;
	private ImageView btn_left,btn_right;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    /**
     * Passed to startActivityForResult on context cast to MainActivity, so the scan button needs
     * context to be a MainActivity instance.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;//打开二维码

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index16_1"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context,"dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));//刷新加载
		btn_right = (ImageView) findViewById(gRes.getViewId("btn_right"));
		btn_left = (ImageView) findViewById(gRes.getViewId("btn_left"));
		gofirst = (ImageView) findViewById(gRes.getViewId("gofirst"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		search = (TextView) findViewById(gRes.getViewId("lp"));
		// The top image starts fully transparent; the scroll listeners raise its alpha as the list
		// scrolls.
		image.setAlpha(0f);
		// Every section lives in this header, so the list's own adapter can stay empty and only
		// supplies scrolling and pull-to-refresh.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index16_1"), null);
		refresh_lv.addHeaderView(reFview);

		defult2List  = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));
		viewPager2 = (ViewPager)reFview.findViewById(gRes.getViewId("myviewpager"));
		guanggao  = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
		index2_goods = (MyGridView) reFview.findViewById(gRes.getViewId("mgv"));
		index2_gridview = (MyGridView) reFview.findViewById(gRes.getViewId("index2_gridview"));
		sy_gy_lv = (HorizontalListView) reFview.findViewById(gRes.getViewId("mlist"));
		ll = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));//轮播图指示点
		initViews(reFview);
	   initRefresh_lv();
	}

	private void initRefresh_lv() {
		// 空适配器，内容全部在头部视图中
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
			public void onScrollChanged(AbsListView pView,
										int pFirstVisibleItem, int pVisibleItemCount,
										int pTotalItemCount) {
				// Alpha grows linearly with scroll distance, reaching 1 at 500 px of getScrollY.
				image.setAlpha(getScrollY()/500f);
			}
		});
	}
	/**
	 * Estimates scroll distance from the first visible child, assuming every row has that child's
	 * height. Example: first visible position 2, height 200, top -50 gives 50 + 400 - 200 = 250,
	 * so the alpha becomes 0.5. Returns 0 when the list has no children yet.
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

	/**
	 * Banner height is a third-ish of the screen: a 1920 px tall screen gives 1920 / 3.15 = 609.5,
	 * truncated to 609. The layout params are cast to RelativeLayout.LayoutParams, so the pager's
	 * parent in the layout must be a RelativeLayout.
	 */
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side alive, and boundary caching is turned on in the looping
		// pager.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void setOnClickListener() {
		// The adapter of this grid is only set once goodsList arrives, and mallList is assigned in
		// the same step, so positions here index that list.
		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent=new Intent(context,MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);

			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,Center_Index.class);
				context.startActivity(intent);
			}
		});

		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN);
			}
		});
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Exceptions are caught and printed, so tapping before cateList is loaded, or
				// while it is empty, does nothing visible. The category id always comes from the
				// first category.
				try{
					Intent intent=new Intent(context,ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", cateList.get(0).catid);
					context.startActivity(intent);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});
		sy_gy_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				try {
					Intent intent = new Intent(context, SellShow.class);
					// Positions index sellBeans, which is the same list the GYAdapter was built
					// with in onfinish.
					intent.putExtra("id", sellBeans.get(position).itemid);
					intent.putExtra("catid", "");
					context.startActivity(intent);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,SerchFylist.class);
				context.startActivity(intent);
			}
		});
		// A second scroll listener is installed here. It repeats the alpha fade and also toggles
		// the back-to-top button around a 900 px threshold from the list's own getMscrollY.
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView,
										int pFirstVisibleItem, int pVisibleItemCount,
										int pTotalItemCount) {
				 Log.e("scrollY",getScrollY()/500f+"");
                image.setAlpha(getScrollY()/500f);
                if (refresh_lv.getMscrollY() > 900) {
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
                // Jumps straight to the first row with no animation. The button is hidden right
                // away, before the next scroll callback would hide it.
                refresh_lv.setSelectionFromTop(0,0);
                gofirst.setVisibility(View.GONE);
            }
        });
	}


	/**
	 * The ad, supply and goods requests are sent on every call, including each pull-to-refresh.
	 * The banner, category and article requests are skipped once their data is present.
	 */
	@Override
	protected void initData() {
		guangGaoRequest();
		gylistRequest();
		GoodsListRequest();
		// Dots are appended to ll for each banner response, so requesting the banner again would
		// add a second set. Skipping while ll has children prevents that.
		if( !(ll ==null || ll.getChildCount()  <= 0)){ //当ll的长度为大于0，说明已经下载

		}else{

			lbtRequest();
		}
		// A category list with only one entry still counts as not loaded and triggers another
		// request.
		if( !(cateList ==null || cateList.size() <= 1)){ //说明已经下载

		}else{

			cateClassRequest();
		}

		if( !(artiList ==null || artiList.size() <= 0)){ //说明已经下载

		}else{

			zxListRequest("","");
		}

	}
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}



	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * Sends the stored appauthid preference, or an empty string when none is saved, from the
	 * "dianzan" preference file.
	 */
	private void  gylistRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "5");
		params.put("msgtypeid", "3");
		params.put("width", "100");
		params.put("height", "100");
		params.put("appauth", prefUtil.getString("appauthid",""));
		setRequst(params, "gylist");
	}
	/**
	 * Asks for three articles per page. Its arguments are not placed into the parameters.
	 */
	private void zxListRequest(String catid,String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid","21");
		params.put("pagenum","3");
		params.put("width","100");
		params.put("height","100");
		setRequst(params, "zxlist");
	}

    /**
     * Requests page 1 of eight goods ordered by hits, descending.
     */
    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("page", "1");
        params.put("width", "100");
        params.put("height", "100");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        params.put("pagenum", "8");
        setRequst(params, "goodsList");
    }


    private void cateClassRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");
        params.put("ctype", "1");
        params.put("width", "50");
        params.put("height", "50");
        setRequst(params, "zxcate");
    }
	/**
	 * Dispatches on the tag given to setRequst. An unknown tag falls through to onRefreshComplete,
	 * which runs after every response.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if(threadName.equals("lbt")){
			lbtList=JSON.parseArray(content, Def1LbtBean.class);
			if(lbtList!=null&&lbtList.size()>0){
				// One dot is created per banner entry, so the dot count matches the banner's page
				// count, which onPageSelected relies on when indexing ll.
				for (Def1LbtBean d:lbtList) {
					ImageView iv = new ImageView(context);
					iv.setBackgroundResource(gRes.getDrawableId("btn")); // 添加元素自动从前到后
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0); // 左外边距为10px
					iv.setLayoutParams(lp);
					ll.addView(iv);
					ll.setGravity(Gravity.CENTER);
				}

				// The adapter gets the application context and its own reference to lbtList.
				MyAdapter adapter = new MyAdapter(context.getApplicationContext(), lbtList);
				loopViewPager.setAdapter(adapter);
			}
		}else if(threadName.equals("guangGao")){
						guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
						if(guanggaoList!=null&&guanggaoList.size()>0){
							imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, gRes.getDrawableId("defaultbj"));
						}
		}else if(threadName.equals("zxcate")){
			cateList = JSON.parseArray(content, CateListBean.class);
			if(cateList!=null&&cateList.size()>0){
				// Categories are split into pages of four columns; example: 10 entries give
				// ceil(10 / 4.0) = 3 pages, the last with 2 items. AppAdapter8 gets the page index
				// to pick its slice.
				int PageCount = (int) Math.ceil(cateList.size() / 4.0);
				array = new ArrayList<GridView>();
				// One holder is reused, but each pass assigns a new GridView, so array gets a
				// distinct grid per page.
				hoder hoder1 = new hoder();
				for (int i = 0; i < PageCount; i++) {
					hoder1.gv = new GridView(context);//创建第GridView
					hoder1.gv.setAdapter(new AppAdapter8(context, cateList, i));
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
				}
				mygoodPageradapter=new MyViewPagerAdapter(context, array);
				viewPager2.setAdapter(mygoodPageradapter);
			}
		}
		else if(threadName.equals("gylist")){
			// The old list is cleared before being replaced. If the new parse is empty, the
			// previous adapter stays attached to a now-empty list.
			if(sellBeans!=null){
				sellBeans.clear();
			}
			sellBeans=JSON.parseArray(content, SellBean.class);
			if(sellBeans!=null&&sellBeans.size()>0){
				GYAdapter<Object, SellBean> gyAdapter=new GYAdapter<Object, SellBean>(sellBeans, context);
				sy_gy_lv.setAdapter(gyAdapter);
			}
		}
		else if(threadName.equals("zxlist")){
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				defult2List.setAdapter(gridViewAdapter);
                // Fewer than five articles ends load-more. With the three per page the request
                // asks for, a response of that size disables it.
                if(artiList.size()<5){
                    refresh_lv.onLoadMoreComplete();
                    refresh_lv.setCanLoadMore(false);
                }
			}else{
				alertToast("抱歉，暂无相关数据");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		}else if (threadName.equals("goodsList")) {
            // Parse failures are caught and printed. mallList and the grid's adapter then keep
            // whatever they held before.
            try{
                mallList = JSON.parseArray(content, MallBean.class);
                if (mallList != null && mallList.size() > 0) {
                    MallListAdapter jiListAdapter = new MallListAdapter(mallList);
                    index2_goods.setAdapter(jiListAdapter);

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
		refresh_lv.onRefreshComplete();
	}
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
	/**
	 * Shared holder for row views. MallListAdapter fills only thumb, price and title.
	 */
	public class viewHolder{
		public ImageView store_img,thumb,logo;
		ImageView image;
		public TextView storeName,price,tejia,hits,address,ind,update,zxzx,fans,yishou,dianzan;
		public LinearLayout ll;
		public HorizontalListView horizon_list;
		TextView title,time,pinglun,author;
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {

	}
	/**
	 * Resets the previously selected dot to the normal drawable and marks the new one. Example:
	 * moving from page 0 to page 1 turns child 0 back to "btn" and child 1 to "btn_cur". The
	 * position must be a valid index into ll.
	 */
	@Override
	public void onPageSelected(int position) {
		ll.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));
		ll.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));
		currentItem = position;
		oldPosition = position;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}
	/**
	 * A pull-to-refresh reruns initData. onfinish then calls onRefreshComplete once for each
	 * response that arrives.
	 */
	@Override
	public void onRefresh() {
		initData();
	}
	/**
	 * Banner pager adapter holding one page per banner entry. Each page shows the entry's thumb
	 * through the global ImageLoader.
	 */
	private class MyAdapter extends PagerAdapter {
		private DisplayImageOptions mOptions; //显示图片配置文件
		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private List<Def1LbtBean> lbtList;
		public MyAdapter(Context context, List<Def1LbtBean> results) {
			mContext = context;
			this.lbtList=results;
		}
		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final String imageUrl=lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext)
					.inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view
					.findViewById(gRes.getViewId("header_imageview"));

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);

			// Views are added here; destroyItem removes them from the container and mAdView.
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
	// 九宫格
	class hoder {
		GridView gv, gv1;
	}
    /**
     * Goods grid adapter over the given list. getItem returns the position rather than the bean,
     * so callers must index mallList themselves.
     */
    class MallListAdapter extends BaseAdapter{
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
            return position ;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and looks up its views.
            viewHolder viewHolder = new viewHolder();
            View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list16"), null);
            viewHolder.thumb=(ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price=(TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title=(TextView) v.findViewById(gRes.getViewId("title"));
            MallBean enterpriseBean=mList.get(position);
            if(enterpriseBean!=null){
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
                // The price is shown with a yen sign prefix. String concatenation turns a null
                // title into the text "null".
                viewHolder.price.setText("¥"+enterpriseBean.price);
                viewHolder.title.setText(""+enterpriseBean.title);
            }

            return v;
        }
    }


	// 资讯列表适配器
	class GridViewAdapter<Q, T>	extends MyBaseAdapter<T, Q> {
		private ImageView image;
		private TextView title, body;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
				}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,gRes.getLayoutId("zx_gridview_item16"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			// A null or empty thumb skips loading, leaving the image as the layout defines it.
			if(artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")){
				ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, mOptions);
			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			return view;
		}
	}

	// 供应列表适配器
	class GYAdapter<Q, T>	extends MyBaseAdapter<T, Q> {
		private ImageView image,shoucang;
		private TextView title, money,date,address,yishou,pinglun;
		private LinearLayout ll;
		private String unit;
		private TextView qiding;

		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
					}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,gRes.getLayoutId("sell_list_gridview_item16"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			money = (TextView) view.findViewById(gRes.getViewId("money"));
			if(sellBeans.get(position).thumb!=null&&!sellBeans.get(position).thumb.equals("")){
				ImageLoader.getInstance().displayImage(sellBeans.get(position).thumb, image, mOptions);
			}
			title.setText(sellBeans.get(position).title);
			// The price is prefixed with a full-width yen sign, unlike the ASCII sign in the goods
			// grid.
			money.setText("￥"+sellBeans.get(position).price);
			return view;
		}
	}

}
