/*
 * Home screen activity that builds a pull-to-refresh list whose only visible content is one
 * inflated header. The header holds an image carousel, four category tiles, three column panels,
 * an ad image, a goods grid and a news list. initData sends six requests through setRequst, each
 * tagged with a key. onfinish receives each reply by that key, parses it as a JSON array with
 * fastjson, stores the list in a field and fills the matching views or adapters. Click listeners
 * read those same fields, so they depend on the replies having arrived, and a pull-to-refresh
 * simply reruns initData.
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
 * Implements both LazyViewPager's and ViewPager's page-change listener, and the three empty page
 * callbacks below serve both interfaces.
 */
public class Home20 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener{

	private SharedPrefUtil prefUtil;

	private ImageView image;
	private ImageButton btn_right;
	/**
	 * 上拉，下拉刷新的ListView
	 */
	private RefreshListView refresh_lv;
	/**
	 * 上拉，下拉刷新ListView的头布局
	 */
	private View reFview;
	/**
	 * 展示资讯的ListView
	 */
	private MyListView sy_news_lv;
	/**
	 * Carousel entries from the "lbt" reply; MyAdapter keeps its own reference to the same list.
	 */
	private List<Def1LbtBean> lbtList;
	private int mPosition;
	private int oldPosition;
	private int currentItem;
	// 轮询ViewPager
	private LoopViewPager loopViewPager;
	private int lbindex = 0;
	private boolean islubo = true;
	/**
	 * Category tiles from the "zxcate1" reply; the four tiles read indices 0 to 3, and initData
	 * uses its size to decide whether to fetch it again.
	 */
	private List<CateListBean> cateList;
	/**
	 * Column panels from the "mallcate1" reply; lanmu1 to lanmu3 and setData read indices 0 to 2.
	 */
	private List<CateListBean> mallCateList;
	private MyGridView sy_goods_gv;
	/**
	 * Backs the goods grid; the grid click handler indexes it with the same positions
	 * MallListAdapter displays.
	 */
	private List<MallBean> mallList;
	private LinearLayout class_ll1,class_ll2,class_ll3,class_ll4;
	private TextView name1,name2,name3,name4;
	private ImageView img1,img2,img3,img4;
	private TextView title1,title2,title3;
	private TextView intro1,intro2,intro3;
	/**
	 * Backs the news list; GridViewAdapter.getView reads this field directly rather than the list
	 * handed to the adapter.
	 */
	private List<ArticleListBean> artiList;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private ImageView image1,image2,image3,guanggao;
	private LinearLayout lanmu1;
	private RelativeLayout lanmu2,lanmu3;
	/**
	 * Only the first entry of this ad list is ever displayed.
	 */
	private List<Def1LbtBean> guanggaoList;
	private ArrayList<GridView> array;
	private TextView search;

	private ImageButton qrcode;

	/**
	 * Request code under which the scanner result comes back to MainActivity.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		// Preferences file opened under the name "dianzan".
		prefUtil = new SharedPrefUtil(context, "dianzan");

		image = (ImageView) findViewById(gRes.getViewId("image"));
		// Starts fully transparent, so this image is invisible until something raises its alpha.
		image.setAlpha(0.0f);
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode =  (ImageButton) findViewById(gRes.getViewId("shoucang"));
		search = (TextView)findViewById(gRes.getViewId("search"));
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));

		// The header is inflated with no parent, so every section view below is looked up inside
		// reFview rather than through the activity's findViewById.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index120"), null);
		
		// On ListView before API 19 headers must be added before setAdapter, which is why
		// initRefresh_lv runs after this.
		refresh_lv.addHeaderView(reFview);

		sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		
		class_ll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll1"));
		class_ll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll2"));
		class_ll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll3"));
		class_ll4 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll4"));
		
		lanmu1 = (LinearLayout) reFview.findViewById(gRes.getViewId("lanmu1"));
		lanmu2 = (RelativeLayout) reFview.findViewById(gRes.getViewId("lanmu2"));
		lanmu3 = (RelativeLayout) reFview.findViewById(gRes.getViewId("lanmu3"));
		
		name1 = (TextView) reFview.findViewById(gRes.getViewId("name1"));
		name2 = (TextView) reFview.findViewById(gRes.getViewId("name2"));
		name3 = (TextView) reFview.findViewById(gRes.getViewId("name3"));
		name4 = (TextView) reFview.findViewById(gRes.getViewId("name4"));
		
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		
		img1 = (ImageView) reFview.findViewById(gRes.getViewId("img1"));
		img2 = (ImageView) reFview.findViewById(gRes.getViewId("img2"));
		img3 = (ImageView) reFview.findViewById(gRes.getViewId("img3"));
		img4 = (ImageView) reFview.findViewById(gRes.getViewId("img4"));
		
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggao"));
		
		
		initViews(reFview);
		initRefresh_lv();
	}
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		// 轮播式viewpager布局参数的配置
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// The carousel height is a fixed share of the screen height, e.g. 1920 / 3.15 = 609.5,
		// truncated to 609 px; the cast requires the pager's parent to be a RelativeLayout.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// 初始化轮播式viewpager
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
	}

	private void initRefresh_lv() {
		// An adapter with zero rows, so the list shows nothing but the header; it exists only so
		// RefreshListView has an adapter to drive scrolling and refresh.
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
	}

	/**
	 * Estimates the list's vertical scroll from the first visible child, assuming every row above
	 * it has that child's height. For example, first visible position 2, child height 100 and top
	 * -30 give 30 + 200 - 100 = 130; at position 0 with the same values the result is -70. Returns
	 * 0 when no child is laid out yet.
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
		// Each tile sends the typeid and typename of its index in cateList under "mycatid" and
		// "name". If cateList is still null or has too few entries, the exception is caught and
		// printed and nothing opens.
		class_ll1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							Intent mIntent = new Intent( context, MallList.class);
							mIntent.putExtra("mycatid", cateList.get(0).typeid);
							mIntent.putExtra("name", cateList.get(0).typename);
							context.startActivity(mIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		class_ll2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							Intent mIntent = new Intent( context, MallList.class);
							mIntent.putExtra("mycatid", cateList.get(1).typeid);
							mIntent.putExtra("name", cateList.get(1).typename);
							context.startActivity(mIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		class_ll3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							Intent mIntent = new Intent( context, MallList.class);
							mIntent.putExtra("mycatid", cateList.get(2).typeid);
							mIntent.putExtra("name", cateList.get(2).typename);
							context.startActivity(mIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		class_ll4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							Intent mIntent = new Intent( context, MallList.class);
							mIntent.putExtra("mycatid", cateList.get(3).typeid);
							mIntent.putExtra("name", cateList.get(3).typename);
							context.startActivity(mIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		
		// The panels pass catid under "id" rather than "mycatid". A null list shows the toast
		// directly, and too short a list shows the same toast through the catch.
		lanmu1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if(mallCateList == null){
						alertToast("抱歉，暂无相关数据");
					}else{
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
		
		lanmu2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							if(mallCateList == null){
								alertToast("抱歉，暂无相关数据");
							}else{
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
		lanmu3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							if(mallCateList == null){
								alertToast("抱歉，暂无相关数据");
							}else{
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
		
		// No bounds guard is needed here because grid positions come from MallListAdapter, which
		// is built over this same mallList.
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);

			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Requires context to be a MainActivity; the scan result is delivered to that
				// activity's onActivityResult with REQUEST_CODE_SCAN.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN);
			}
		});

		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});
		// sy_news_lv has no header rows, so position maps straight onto artiList; catid is sent
		// empty.
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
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
		// Replies come back asynchronously in any order, and onfinish handles each one on its own
		// by its key.
		lbtRequest();
		// Categories are fetched only while fewer than two are loaded, so a refresh does not
		// reload them once two or more exist.
		if (cateList == null||cateList.size()<=1) {
			cateRequest();
		}
		guangGaoRequest();
		mallcateRequest();
		GoodsListRequest();
		// Both arguments are ignored; zxListRequest always sends the same parameters.
		zxListRequest("", "");
		
	}
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		// The last argument is the key onfinish switches on, so it must match a branch there
		// exactly.
		setRequst(params, "lbt");
	}
	private void zxListRequest(String catid,String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "10");
		// Asks for 10 articles of model 21 under key "list1".
		setRequst(params, "list1");
	}
	private void mallcateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		// Asks for the column list of model 16 with ctype 2 under key "mallcate1".
		setRequst(params, "mallcate1");
	}
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao1");
	}
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "10");
		// Asks for 10 goods of model 16 with 200 x 200 images under key "goodsList".
		setRequst(params, "goodsList");
	}
	
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("pagenum", "6");
		// Asks for up to 6 mall types with ctype 1 under key "zxcate1".
		setRequst(params, "zxcate1");
	}

	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			// An empty or missing carousel reply leaves any existing adapter in place.
			if (lbtList != null&&lbtList.size()>0) {
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		}else if(threadName.equals("zxcate1")){
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null&&cateList.size()>0) {
				// With fewer than four categories the lines run until the first missing index and
				// then stop at the catch. For example, with 2 entries img1 and img2 load, get(2)
				// throws, and no names are set.
				try {
					imageLoadUtil.display(cateList.get(0).thumb, img1, gRes.getDrawableId("default_lm"));
					imageLoadUtil.display(cateList.get(1).thumb, img2, gRes.getDrawableId("default_lm"));
					imageLoadUtil.display(cateList.get(2).thumb, img3, gRes.getDrawableId("default_lm"));
					imageLoadUtil.display(cateList.get(3).thumb, img4, gRes.getDrawableId("default_lm"));
					
					name1.setText(cateList.get(0).typename);
					name2.setText(cateList.get(1).typename);
					name3.setText(cateList.get(2).typename);
					name4.setText(cateList.get(3).typename);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(threadName.equals("mallcate1")){
			mallCateList = JSON.parseArray(content, CateListBean.class);
			// setData is only reached with a non-empty list, but it can still stop part way when
			// fewer than three entries arrive.
			if (mallCateList != null&&mallCateList.size()>0) {
				setData(mallCateList);
			}
		}else if (threadName.equals("list1")) {
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			// An empty news reply keeps the previous artiList and adapter and only shows a toast.
			if (list != null && list.size() > 0) {
				artiList = list;
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(
						artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);
			} else {
				alertToast("抱歉，暂无相关数据");
			}
		}else if (threadName.equals("goodsList")) {
			List<MallBean> list = null;
			// A reply that fails to parse is caught, leaving list null, so the grid keeps whatever
			// it showed before.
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
		}else if(threadName.equals("guangGao1")){
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size() > 0) {
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, gRes.getDrawableId("defaultbj"));
			}
		}
		// Reached after each reply whose branch completes, including unmatched keys, so the
		// refresh header closes when the first of the six replies returns, not when all have.
		refresh_lv.onRefreshComplete();
	}

	/**
	 * 填充前三个栏目的标题、简介和图片
	 * @param mCateList2
	 */
	private void setData(List<CateListBean> mCateList2) {
		// Fills the titles first, then the intros, then the images, so a list shorter than three
		// sets whatever comes before the first missing index and stops at the catch.
		try {

			title1.setText(mCateList2.get(0).catname);
			title2.setText(mCateList2.get(1).catname);
			title3.setText(mCateList2.get(2).catname);
			intro1.setText(mCateList2.get(0).introduce);
			intro2.setText(mCateList2.get(1).introduce);
			intro3.setText(mCateList2.get(2).introduce);
			
			imageLoadUtil.display(mCateList2.get(0).thumb, image1, gRes.getDrawableId("defaultbj"));
			imageLoadUtil.display(mCateList2.get(1).thumb, image2, gRes.getDrawableId("defaultbj"));
			imageLoadUtil.display(mCateList2.get(2).thumb, image3, gRes.getDrawableId("defaultbj"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 轮播式ViewPager的Adapter
	 *
	 */
	private class MyAdapter extends PagerAdapter {

		/**
		 * Holds the page views currently attached; instantiateItem adds each one and destroyItem
		 * removes it.
		 */
		private ArrayList<View> mAdView = new ArrayList<View>();
		// 轮播ViewPager数据源
		private List<Def1LbtBean> lbtList;
		/**
		 * Receives the application context from onfinish and is used only to inflate pages.
		 */
		private Context mContext;
		// 图片配置文件
		private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			this.mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			// onfinish creates this adapter only for a non-empty list, so the count is at least 1.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			final String imageUrl = lbtList.get(position).getThumb();

			// 创建轮播ViewPager的每一项View——》每一个AdImageView
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			// An empty listener that takes taps on the banner and does nothing with them.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			// The "defaultbj" drawable shows until the banner image arrives.
			imageLoadUtil.display(imageUrl, imageView,gRes.getDrawableId("defaultbj"));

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
	 * All three page callbacks are empty, so page changes trigger no action in this activity.
	 */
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

	/**
	 * Pull-to-refresh reruns every request, and onfinish closes the refresh header when replies
	 * come back.
	 */
	@Override
	public void onRefresh() {
		initData();

	}
	/**
	 * Field bag for item views. MallListAdapter creates a new one on each getView and uses only
	 * thumb, price and title, and never stores it on the view.
	 */
	public class viewHolder {
		/*头布局*/
		ImageView image;
		TextView title;
		
		/*条目布局*/
		public ImageView thumb;
		public TextView price;
		public TextView ind;
		public TextView address;
		public TextView hits;
		public TextView dianzan;
		public ImageView logo;
		public TextView update;
		public MyGridView item_gv;
		public TextView tejia;
		public ImageView goods_img;
		public TextView storeName;
		public HorizontalListView horizon_list;
		public ImageView cart_iv;
		public ImageView store_img;
		public LinearLayout ll;
		public TextView zxzx;
		public TextView yishou;
		public TextView fans;
		TextView author;
		TextView pinglun;
		TextView time;
		
	}
	/**
	 * The type parameters are swapped when passed to MyBaseAdapter<T, Q>; in this file T is always
	 * ArticleListBean. The title and time fields are per-call scratch, overwritten on every
	 * getView.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private TextView title;
		private TextView zhiding;
		private TextView author;
		private TextView mouth;
		private TextView day;
		private TextView toutiao;
		private TextView pinglun;
		private TextView time;
		private TextView yuedu;
		private TextView body;
		private ImageView image;
		private ImageView image1;
		private LinearLayout ll;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Inflates a fresh row on every call and ignores convertView, so no views are
			// recycled.
			View view = View.inflate(context,gRes.getLayoutId("zx_gridview_item120"), null);
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));

			title.setText(artiList.get(position).title);
			
			// addtime是以秒为单位的时间戳
			String addtime = artiList.get(position).addtime;
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			Date newDate = new Date(Long.parseLong(addtime) * 1000);
			String outTime = sf.format(newDate);
			time.setText(outTime);
			
			
			return view;
		}

	}
	/**
	 * Grid adapter over the goods list, built anew from onfinish each time a non-empty "goodsList"
	 * reply arrives.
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
			
			// Returns the position itself rather than the bean, so callers look the item up in
			// mallList.
			return position;
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder and a fresh inflation on every call; convertView is never reused.
			Home20.viewHolder viewHolder = new Home20.viewHolder();
			View v =View.inflate(Home20.this.context, gRes.getLayoutId("item_index_goods_list120"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			
			ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
			// The thumbnail is made square at half the screen width minus 80 px, e.g. 1080 / 2 -
			// 80 = 460 px per side.
			params.height = ScreenUtils.getScreenWidth(Home20.this.context)/2-80;
			params.width = ScreenUtils.getScreenWidth(Home20.this.context)/2-80;
			viewHolder.thumb.setLayoutParams(params);
			
			MallBean enterpriseBean = mList.get(position);
			// A null entry leaves the inflated layout's default image and text in place.
			if(enterpriseBean!=null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, Home20.gRes.getDrawableId("defaultbj"));
				viewHolder.price.setText(enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title);
			}
			
			return v;
		}
		 
		
	}

}
