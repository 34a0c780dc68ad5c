/*
 * Builds a news-style page: a banner image, a horizontal category strip, an article list that
 * pages in ten rows at a time, and a right-side filter popup with a keyword box and a category
 * grid. Each request goes out through setRequst with a tag, and onfinish routes the reply by that
 * tag: "lbt" for the banner, "zxcate" for categories, "list1" to replace the list and "more" to
 * append to it. The applied filter (mCatid, keyword) drives every list request, while the popup
 * edits pending copies (catid, clickIndex) that only take effect on confirm. The category strip,
 * the filter grid and article taps index cateList by position, so they rely on categories having
 * arrived first.
 */
package com.evrorex.tp005.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BasePager;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.view.FixedSpeedScroller;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The same onPageSelected serves both the LazyViewPager and the support ViewPager page-change
 * interfaces. The RefreshListView callbacks drive pull-to-refresh and load-more.
 */
public class Index_zx extends BasePager implements RefreshListView.OnRefreshListener,
		LazyViewPager.OnPageChangeListener, RefreshListView.OnLoadMoreListener, android.support.v4.view.ViewPager.OnPageChangeListener {

	/**
	 * Last position given to inData; onRefresh and onLoadMore pass it back to inData to rerun the
	 * same load.
	 */
	private int mPosition;
	private RefreshListView refresh_lv;
	private ImageButton saixuan, btn_right;
	private MyListView defult2List;
	private HorizontalListView toolsView;
	private TextView start, end,titleText;
	private TextView title;
	private int i = 0;
	/**
	 * Strip tab shown as selected; -1 matches no position, so no tab is bold until one is tapped
	 * or the filter is confirmed.
	 */
	private int clickindex = -1;
	private LoopViewPager loopViewPager;
	private View reFview;
	private PopupWindow window1;
	private EditText edit;
	private int width;
	private int height;
	private TextView yes, chongzhi;
	private SxGridViewAdapter sxGridViewAdapter;
	/**
	 * Cell highlighted in the filter grid. It is copied into clickindex only when the filter is
	 * confirmed.
	 */
	private int clickIndex = 0;
	private ToolsViewAdapter toolsViewAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private List<ArticleListBean> artiList;
	private List<Def1LbtBean> lbtList;
	private List<CateListBean> cateList;
	private LinearLayout ll;
	private ImageView guanggaowei;
	/**
	 * Category applied to list requests, and the "全部" entry's empty catid after categories load.
	 * catid on the next line holds the popup's pending choice until "yes" copies it here.
	 */
	private String mCatid = "";
	private String catid = "";
	private String keyword = "";
	/**
	 * Page last asked for: listRequest sets it to 1 and onLoadMore raises it before asking for the
	 * next page.
	 */
	private int page = 1;
	private ArrayList<String> imageUris;
	private int currentItem;
	/**
	 * Child of ll that currently carries the selected indicator background; onPageSelected moves
	 * it.
	 */
	private int oldPosition;
	/**
	 * Fires the banner, category and first-page requests at once; their replies reach onfinish by
	 * tag.
	 */
	public Index_zx(Context context) {
		super(context);
		lbtRequest();
		cateRequest();
		listRequest(mCatid);
	}

	@Override
	public View initView() {
		// The cast requires the context to be a MainActivity, or a ClassCastException is thrown.
		// The screen width read here sizes the filter popup.
		WindowManager wm = ((MainActivity) context).getWindowManager();
		height = wm.getDefaultDisplay().getHeight();
		width = wm.getDefaultDisplay().getWidth();
		View view = View.inflate(context, gRes.getLayoutId("defult4"), null);
		refresh_lv = (RefreshListView) view.findViewById(gRes.getViewId("refresh_lv"));
		saixuan = (ImageButton) view.findViewById(gRes.getViewId("btn_left"));
		titleText = (TextView) view.findViewById(gRes.getViewId("txt_title"));
		btn_right=(ImageButton) view.findViewById(gRes.getViewId("btn_right"));
		titleText.setText("资讯");
		reFview = View.inflate(context, gRes.getLayoutId("pager_defult4"), null);
		// The header holds the banner, the article list and the indicators. refresh_lv's own
		// adapter is empty, so the header is all it shows and scrolls.
		refresh_lv.addHeaderView(reFview);
		refresh_lv.setOnLoadListener(this);
		toolsView = (HorizontalListView) view.findViewById(gRes.getViewId("tools_view2"));
		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));
		title = (TextView) reFview.findViewById(gRes.getViewId("title"));
		ll = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		guanggaowei = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		initViews(reFview);
		initRefresh_lv();
		return view;
	}

	@Override
	public void inData(int position) {
		mPosition = position;
		switch (position) {
		case 0:
			String anniu1 = context.getResources().getString(R.string.anniu1);
			titleText.setText(anniu1);
			break;
		case 1:
        	String anniu2 = context.getResources().getString(R.string.anniu2);
        	titleText.setText(anniu2);
        	break;
        case 2:
        	String anniu3 = context.getResources().getString(R.string.anniu3);
        	titleText.setText(anniu3);
        	break;
        case 3:
        	String anniu4 = context.getResources().getString(R.string.anniu4);
        	titleText.setText(anniu4);
        	break;
        case 4:
        	String anniu5 = context.getResources().getString(R.string.anniu5);
        	titleText.setText(anniu5);
        	break;
        default:
            break;
		}
		lbtRequest();
		// Categories are asked for while missing, so a refresh keeps the chosen one.
		if (cateList == null || cateList.size() <= 1)
			cateRequest();
		listRequest(mCatid);
	}

	/**
	 * The PopupWindow object is reused, but its content is inflated again on each call, so edit,
	 * yes and chongzhi always point at the newest views.
	 */
	protected void showPopupw1() {
		if (window1 == null) {
			// 创建PopupWindow实例
			window1 = new PopupWindow(context);
		}
		// Width is the screen width minus 200 px; for example, 1080 px gives an 880 px panel
		// anchored to the right edge.
		window1.setWidth(width - 200);
		window1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// 设置PopupWindow可获得焦点
		window1.setFocusable(true);
		// 设置PopupWindow进入和退出动画
		window1.setAnimationStyle(R.style.AnimBottom2);
		window1.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(0);
		window1.setBackgroundDrawable(dw);
		// Dims the host window to 0.4 while the popup is open; the dismiss listener below restores
		// it to 1.
		backgroundAlpha((float) 0.4);

		View menuList = View.inflate(context, gRes.getLayoutId("layout_zx_shaixuan"), null);
		edit = (EditText) menuList.findViewById(gRes.getViewId("edit"));
		yes = (TextView) menuList.findViewById(gRes.getViewId("yes"));
		chongzhi = (TextView) menuList.findViewById(gRes.getViewId("chongzhi"));
		GridView fenlei = (GridView) menuList.findViewById(gRes.getViewId("fenlei"));
		// With no categories loaded, the grid has no adapter and sxGridViewAdapter may be null;
		// "重置" then leaves the category as it is.
		if (cateList != null && cateList.size() > 0) {
			sxGridViewAdapter = new SxGridViewAdapter(cateList, context);
			fenlei.setAdapter(sxGridViewAdapter);
		}
		fenlei.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only records the pending choice and redraws the grid; no request is made until
				// "yes". Grid cells exist only when the adapter was set, so cateList is non-null
				// here.
				clickIndex = position;
				catid = cateList.get(position).catid;
				sxGridViewAdapter.notifyDataSetChanged();
			}
		});
		chongzhi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickIndex = 0;
				// Resetting picks index 0, the "全部" entry with an empty catid, once categories
				// are loaded.
				if (sxGridViewAdapter != null) {
					catid = cateList.get(0).catid;
					sxGridViewAdapter.notifyDataSetChanged();
				}
				edit.setText("");
			}
		});
		// Confirming copies pending state into applied state: clickIndex to clickindex for the
		// strip, catid to mCatid, and the typed keyword; then page 1 is requested. If categories
		// never loaded, toolsViewAdapter is null, and the catch just closes the popup without a
		// request.
		yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					clickindex = clickIndex;
					toolsViewAdapter.notifyDataSetChanged();
					toolsView.setSelection(clickindex);
					keyword = edit.getText().toString();
					mCatid = catid;
					if(keyword!=null){
						listRequest(mCatid);
					}else{
						listRequest(mCatid);
					}
					window1.dismiss();
				} catch (Exception e) {
					window1.dismiss();
					e.printStackTrace();
				}
			}
		});
		window1.setContentView(menuList);
		window1.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		// Anchored to refresh_lv's window with right gravity, so the full-height panel sits on the
		// right.
		window1.showAtLocation(refresh_lv, Gravity.RIGHT, 0, 0);
	}

	/**
	 * The empty adapter has zero rows, which leaves only the header view visible; refresh_lv is
	 * kept for its pull-to-refresh and load-more gestures.
	 */
	private void initRefresh_lv() {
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
	 * Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller, so page
	 * changes use its timing. If the field is missing or the set fails, the exceptions are
	 * swallowed and the default scroller stays.
	 */
	private void setViewPagerScrollSpeed() {
		try {
			Field mScroller = null;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(loopViewPager.getContext());
			mScroller.set(loopViewPager, scroller);

		} catch (NoSuchFieldException e) {

		} catch (IllegalArgumentException e) {

		} catch (IllegalAccessException e) {

		}

	}

	private void initViews(View view) {

		imageUris = new ArrayList<String>();
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); // 取控件当前的布局参数
		// For example, a 1920 px screen gives 1920 / 3.15 = 609.5, truncated to a 609 px banner.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);// 控件的高设为屏幕高度除以3.15
		loopViewPager.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
		// Keeps two pages on each side of the current one alive.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
		setViewPagerScrollSpeed();

		// 初始化图片加载
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		config.discCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.threadPoolSize(3);
		config.writeDebugLogs();
		config.memoryCache(new UsingFreqLimitedMemoryCache(4 * 1024 * 1024)).memoryCacheSize(1024 * 1024 * 4);

		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Tagged "lbt", so onfinish feeds the reply to the banner branch.
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad_app");
		params.put("itemid", "13");
		setRequst(params, "lbt");
	}

	/**
	 * Asks for the first ten rows, ordered by top and then addtime, both descending. The "list1"
	 * tag makes onfinish replace the current list.
	 */
	private void listRequest(String catid) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("width", "200");
		params.put("height", "200");
		// Always requests page 1, and takes the page counter of listMoreRequest back to it.
		page = 1;
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", keyword);
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}

	/**
	 * Same query as listRequest apart from the page and the "more" tag, which makes onfinish
	 * append. The parameters must stay in step with listRequest, or appended pages would come from
	 * a different query.
	 */
	private void listMoreRequest(String catid, String page) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", page);
		params.put("catid", catid);
		params.put("width", "200");
		params.put("height", "200");
		params.put("kw", keyword);
		params.put("pagenum", "10");
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		setRequst(params, "more");
	}

	/**
	 * Tagged "zxcate"; onfinish prepends the "全部" entry to the reply.
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "21");
		params.put("ctype", "3");
		setRequst(params, "zxcate");
	}

	@Override
	public void setOnclick() {
		btn_right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});
		saixuan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopupw1();
			}
		});
		// Applies the tapped category at once and clears the keyword. It also syncs clickIndex so
		// the popup opens on the same cell. Strip and grid both index the same cateList, "全部"
		// included, so their positions match.
		toolsView.setOnItemClickListener(new OnItemClickListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				page = 1;
				clickindex = position;
				clickIndex = clickindex;
				keyword = "";
				mCatid = cateList.get(position).catid;
				listRequest(mCatid);
				toolsViewAdapter.notifyDataSetChanged();
			}
		});
		// Opens the article whose itemid sits at the tapped row. The catid extra is read from
		// cateList index 0, not from the current filter. Any exception, such as a missing row, is
		// swallowed, so the tap does nothing.
		defult2List.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				try {
					intent.setClass(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	protected void onfinish(String content, String threadName) {
		refresh_lv.setOnLoadListener(this);
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			try {
				// Only the first banner entry is used. An empty or null list throws inside the
				// try, which leaves the default image and sets no click handler.
				imageLoadUtil.displaygg(lbtList.get(0).thumb, guanggaowei, gRes.getDrawableId("default_gg"));
				guanggaowei.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Opens the web view only for a non-empty image_url, passing that URL and
						// the entry title.
						if(!lbtList.get(0).image_url.equals("")){
							Intent it = new Intent(context, WebViewActivty.class);//创建Intent对象
							it.putExtra("data",lbtList.get(0).image_url);
							it.putExtra("title",lbtList.get(0).title);
							context.startActivity(it);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (threadName.equals("zxcate")) {
			// Prepends a "全部" entry with an empty catid so that position 0 means all categories.
			// For example, five server categories become six, and strip position 3 maps to the
			// server's third. mCatid is reset to that empty catid. An empty or null reply leaves
			// the strip adapter unchanged.
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				CateListBean listBean = new CateListBean();
				listBean.catname = "全部";
				listBean.catid = "";
				cateList.add(0, listBean);
				mCatid = cateList.get(0).catid;
				toolsViewAdapter = new ToolsViewAdapter(cateList, context);
				toolsView.setAdapter(toolsViewAdapter);
			}
		} else if (threadName.equals("list1")) {
			refresh_lv.onRefreshComplete();
			if (artiList != null) {
				artiList.clear();
			}
			// Each first-page reply replaces artiList and builds a new GridViewAdapter.
			artiList = JSON.parseArray(content, ArticleListBean.class);
			if (artiList != null && artiList.size() > 0) {
				gridViewAdapter = new GridViewAdapter(artiList, context);
				defult2List.setAdapter(gridViewAdapter);
				// For example, 7 rows switch load-more off, while exactly 10 leave it on.
				refresh_lv.setCanLoadMore(true);
				// Fewer than 10 items means the server had no second page (pagenum is 10), so
				// load-more is switched off until a full first page comes.
				if (artiList.size() < 10) {
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			} else {
				alertToast("抱歉，暂无相关数据");
				if (gridViewAdapter != null) {
					gridViewAdapter.notifyDataSetChanged();
				}
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		} else if (threadName.equals("more")) {
			// Rows are appended to artiList, which GridViewAdapter reads directly, so notifying is
			// enough to show them. A page of any size other than 10 is treated as the last one and
			// switches load-more off. An empty page also shows the no-data toast. For example, if
			// page 3 returns 4 rows, they are appended and load-more stops.
			if (artiList == null) {
				artiList = new ArrayList<ArticleListBean>();
			}
			List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
			if (moreList != null) {
				if (moreList.size()!=10) {
					if(moreList.size()==0){
						alertToast("抱歉，暂无相关数据");
						refresh_lv.setCanLoadMore(false);
					}else{
						refresh_lv.setCanLoadMore(false);
					}
				}
				for (ArticleListBean articleListBean : moreList) {
					artiList.add(articleListBean);
				}
				if (gridViewAdapter != null) {
						gridViewAdapter.notifyDataSetChanged();
				}else{
					gridViewAdapter = new GridViewAdapter(moreList, context);
				}
				refresh_lv.onLoadMoreComplete();
			} else {
				refresh_lv.setCanLoadMore(false);
				refresh_lv.onLoadMoreComplete();
			}
		}
		refresh_lv.onRefreshComplete();
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	/**
	 * Sets the banner title for the new page and moves the selected indicator background from the
	 * old child of ll to the new one. Both lbtList and ll must cover the position.
	 */
	@Override
	public void onPageSelected(int position) {
		title.setText(lbtList.get(position).title);
		ll.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));
		ll.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));
		currentItem = position;
		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Pager adapter with one inflated page per banner entry, each showing its thumb through
	 * ImageLoader. instantiateItem returns the page view itself, which is why isViewFromObject
	 * compares by identity. destroyItem does nothing, so pages stay in the container and in
	 * mAdView.
	 */
	private class MyAdapter extends PagerAdapter {
		private ArrayList<View> mAdView;
		private Context mContext;
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;
		public MyAdapter(Context mContext, List<Def1LbtBean> lbtList) {
			mAdView = new ArrayList<View>();
			this.mContext = mContext;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}
	}

	/**
	 * Inflates a fresh row on every call, without using convertView. Rows are read from the outer
	 * artiList, not from the list passed in. The view fields only hold the last row built.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private ImageView image;
		private ImageView zhiding;
		private LinearLayout ll;
		private TextView title;
		private TextView author;
		private TextView time;
		private TextView pinglun;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			zhiding = (ImageView) view.findViewById(gRes.getViewId("zhiding"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText(artiList.get(position).comment);
			// A null or empty thumb hides the image container, leaving a text-only row.
			if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
				ll.setVisibility(View.GONE);
			} else {
				ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image,mOptions);
				ll.setVisibility(View.VISIBLE);
			}
			// A top value of "1" shows the pinned marker instead of the comment count.
			if (artiList.get(position).top.equals("1")) {
				zhiding.setVisibility(View.VISIBLE);
				pinglun.setVisibility(View.GONE);
			} else {
				zhiding.setVisibility(View.GONE);
				pinglun.setVisibility(View.VISIBLE);
			}
			title.setText(artiList.get(position).title);
			author.setText(artiList.get(position).copyfrom);
			String addtime = artiList.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is seconds since the epoch, times 1000 for Date's milliseconds. It is shown
			// as yyyy-MM-dd in the device's default time zone. A non-numeric value throws
			// NumberFormatException.
			Date date = new Date(Long.parseLong(addtime) * 1000);
			String formatTime = format.format(date);
			time.setText(formatTime);
			return view;
		}
	}

	/**
	 * Each tab is (screen width - 120) / 4 px wide; for example, 1080 px gives 240 px, about four
	 * tabs per screen. The tab at clickindex is black and fake-bold, others are gray. Labels come
	 * from the outer cateList.
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("defult2_tools_listview_item"), null);
			LinearLayout rl = (LinearLayout) view.findViewById(gRes.getViewId("rl"));
			ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
			layoutParams.width = (ScreenUtils.getScreenWidth(context) - 120) / 4;
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			if (clickindex == position) {
				name.setTextColor(0xff000000);
				tp = name.getPaint();
				tp.setFakeBoldText(true);
			} else {
				tp = name.getPaint();
				name.setTextColor(0xFF888888);
				tp.setFakeBoldText(false);
			}
			name.setText(cateList.get(position).catname);
			return view;
		}
	}

	public class viewHolder {
		ImageView image;
		TextView title;
		TextView author;
		TextView time;
		TextView pinglun;
	}

	/**
	 * The cell at clickIndex gets the border background, a visible icon and red text; other cells
	 * get the plain background and gray text. Names come from the outer cateList.
	 */
	class SxGridViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv = (ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));
			tv.setText(cateList.get(position).catname);
			if (position == clickIndex) {
				rl_bj.setBackgroundResource(gRes.getDrawableId("border"));
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(Color.RED);
			} else {
				rl_bj.setBackgroundResource(gRes.getDrawableId("shaixuan_drawpict"));
				iv.setVisibility(View.GONE);
				tv.setTextColor(Color.parseColor("#999999"));
			}
			return view;
		}
	}

	@Override
	public void onRefresh() {
		inData(mPosition);
	}

	@Override
	public void onLoadMore() {
		page++;
		if(artiList==null){
			page = 1;
			inData(mPosition);
		}else{
			listMoreRequest(mCatid, page + "");
		}
	}
}
