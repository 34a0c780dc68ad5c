/*
 * Shows a paged list of records from the server, with a category tab strip, an ad image and a side
 * filter popup for category, area and a date range. Every request here goes through setRequst with
 * a string tag, and onfinish branches on that tag to parse the JSON into cateList, cityList,
 * lbtList or mList and refresh the matching views. The filter popup keeps its choices in pending
 * fields (clickIndex, catid, areaid1 and the start and end texts). Only its confirm button copies
 * them into the applied fields mCatid, areaid, fromtime and totime and reloads. Paging runs in
 * pairs: listRequest always asks for page 1 under tag list1 and replaces mList, while onLoadMore
 * raises page and asks under tag more, whose rows are appended to mList.
 */
package com.evrorex.tp005.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.byl.testdate.widget.NumericWheelAdapter;
import com.byl.testdate.widget.OnWheelScrollListener;
import com.byl.testdate.widget.WheelView;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BasePager;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.domain.Def1ListBean;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex.tp005.utils.ImageLoadUtil;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own listener for pull-to-refresh, load-more, date wheel scrolling and ad pager
 * page changes.
 */
public class Index_zh extends BasePager implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener, RefreshListView.OnLoadMoreListener,OnWheelScrollListener, ViewPager.OnPageChangeListener {
	private RefreshListView refresh_lv;
	private LoopViewPager loopViewPager;
	private TextView title, titleText;
	private MyListView defult2List;
	private LinearLayout ll;
	private ImageView guanggaowei,guanggaowei2;
	private ArrayList<String> imageUris;
	/**
	 * Ad entries parsed from the guangGao1 response; entry 0 feeds the ad image, and
	 * onPageSelected reads the title at the selected position.
	 */
	private List<Def1LbtBean> lbtList;
	/**
	 * Index of the indicator child in ll that was last set to the current style, so it can be
	 * reset on the next page change.
	 */
	private int oldPosition;
	private int currentItem;
	private View reFview;
	private boolean isStart;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	private PopupWindow menuWindow;
	private TextView start;
	private TextView end;
	private TextView yes;
	private TextView chongzhi;
	private List<Def1ListBean> artiList;
	private GridViewAdapter gridViewAdapter;
	private PopupWindow window1;
	private TextView date;
	private HorizontalListView toolsView;
	private ToolsViewAdapter toolsViewAdapter;
	private SxGridViewAdapter sxGridViewAdapter;
	private SxGridViewAdapter sxcityGridViewAdapter;
	private int i = 0;
	private ImageButton saixuan;
	/**
	 * Tab highlighted in the strip; -1 highlights none until a tab is tapped or the filter is
	 * confirmed.
	 */
	private int clickindex = -1;
	private List<CateListBean> cateList;
	private List<CateListBean> cityList;
	/**
	 * curYear, curMonth and curDate hold today's date (month 1-based) and act as the earliest date
	 * the wheels allow and as the base of the year wheel.
	 */
	private int curYear;
	private int curMonth;
	private int curDate;
	/**
	 * The date last picked in a wheel popup, which the next picker opens on; it starts as today.
	 */
	private int mcurYear;
	private int mcurMonth;
	private int mcurDate;
	/**
	 * Category row highlighted in the popup grid; pending until the confirm button copies it to
	 * clickindex.
	 */
	private int clickIndex = 0;
	private int clickIndex1 = 0;
	/**
	 * catid is the pending category from the popup or tab strip; mCatid is the applied one sent
	 * with list requests, where "" means all.
	 */
	private String catid = "";
	private String mCatid = "";
	private List<Def1ListBean> mList;
	/**
	 * Last page number requested; listRequest resets it to 1 and onLoadMore raises it before each
	 * more request.
	 */
	private int page = 1;
	private SxCityGridViewAdapter sxCityGridViewAdapter;
	private EditText edit;
	/**
	 * areaid is the applied area filter sent with list requests; areaid1 is the popup's pending
	 * pick, copied over on confirm.
	 */
	private String areaid = "";
	private String areaid1 = "";
	/**
	 * Screen height and width in pixels, read in initView; width sets both popup widths as
	 * width-200.
	 */
	private int height;
	private int width;
	private ImageButton btn_right;
	private SxCityGridViewAdapter sxCityGridViewAdapter1;
	/**
	 * Applied date bounds as epoch-second strings; an empty string sends no bound.
	 */
	private String fromtime = "";
	private String totime = "";
	private ImageView saixuan1;
	/**
	 * Last position passed to inData, reused by onLoadMore when no list has loaded yet.
	 */
	private int mPosition;

	public Index_zh(Context context) {
		super(context);
		// Sends the category, city, ad and first-page list requests; each result comes back to
		// onfinish under its tag, and the list request carries mCatid as it stands here.
		cateRequest();
		getCityRequest();
		 cateRequest();
		 guangGaoRequest1();
		 listRequest(mCatid);
	}
	

	@Override
	public View initView() {

		// Today's date seeds both the lower bound (cur*) and the wheel start (mcur*);
		// Calendar.MONTH is 0-based, so January's 0 becomes 1.
		Calendar c = Calendar.getInstance();
		curYear = c.get(Calendar.YEAR);
		mcurYear = c.get(Calendar.YEAR);
		curMonth = c.get(Calendar.MONTH) + 1;
		mcurMonth = c.get(Calendar.MONTH) + 1;
		curDate = c.get(Calendar.DATE);
		mcurDate = c.get(Calendar.DATE);
		
		// context must be a MainActivity, or this cast throws ClassCastException.
		WindowManager wm = ((MainActivity) context).getWindowManager();
	    height = wm.getDefaultDisplay().getHeight();
	    width = wm.getDefaultDisplay().getWidth();

		View view = View.inflate(context, gRes.getLayoutId("defult1"), null);
		titleText = (TextView) view.findViewById(gRes.getViewId("txt_title"));
		titleText.setText("展会");
		refresh_lv = (RefreshListView) view.findViewById(gRes.getViewId("refresh_lv"));
		saixuan = (ImageButton) view.findViewById(gRes.getViewId("btn_left"));
		btn_right = (ImageButton) view.findViewById(gRes.getViewId("btn_right"));
		// The ad image, banner pager and inner record list live in this header, so they scroll
		// with the refresh list, whose own adapter has no rows.
		reFview = View.inflate(context, gRes.getLayoutId("pager_defult1"), null);
		
		refresh_lv.addHeaderView(reFview);
		refresh_lv.setOnLoadListener(this);
		toolsView = (HorizontalListView) view.findViewById(gRes.getViewId("tools_view2"));
		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));
		title = (TextView) reFview.findViewById(gRes.getViewId("title"));
		ll = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		guanggaowei = (ImageView)reFview.findViewById(gRes.getViewId("guanggaowei"));
		saixuan1 = (ImageView) view.findViewById(gRes.getViewId("saixuan"));
		// Must run after reFview is inflated, because initViews finds the banner pager inside it.
		initViews(reFview);
		initRefresh_lv();
		return view;
	}
	
	
	@Override
	public void inData(int position) {
		// Positions 0 to 4 pick a title string; any other position keeps the current title.
		mPosition=position;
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
		// A category list with at most one entry is fetched again, as is a missing city list; the
		// ad is fetched on every call.
		if(cateList==null||cateList.size()<=1){
			cateRequest();
		}
		if(cityList==null||cityList.size()<=0){
			getCityRequest();
		} 
		 guangGaoRequest1();
		 // Clears collected image URIs before the new ad response arrives.
		 if(imageUris!=null&&imageUris.size()>0){
			 imageUris.clear();
		 }
		 
		 // Records are fetched here only when none are loaded, so a loaded list keeps its filters
		 // and pages across calls.
		 if(mList==null||mList.size()<=0){
			 listRequest(mCatid);
		 }
	}
	
	private void initRefresh_lv() {
		// A zero-row adapter, so the refresh list shows only its header view while still giving
		// pull-to-refresh and load-more.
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
	
	private void setViewPagerScrollSpeed() {
		try {
			Field mScroller = null;
			// Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller so banner
			// page changes run at that scroller's speed; if the field is missing or cannot be set,
			// the exceptions are caught and the default scroller stays.
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					loopViewPager.getContext());
			mScroller.set(loopViewPager, scroller);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	private void initViews(View view) {
		// Created empty on each initViews call; inData clears it before each ad request.
		imageUris = new ArrayList<String>();
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); // 取控件当前的布局参数
		linearParams.height = (int) ((ScreenUtils.getScreenHeight(context)) / 3.15f);// 控件的高设为屏幕高度的1/3.15
		loopViewPager.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件中
		// Keeps two pages on each side of the current banner page alive.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
		setViewPagerScrollSpeed();
		/**
		 * 图片缓存。
		 */
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		// ImageLoader is global, so this configuration applies to every image load in the app,
		// including the rows in GridViewAdapter.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		config.discCacheSize(50 * 1024 * 1024); // 50 MiB
		// LIFO starts the newest image requests first, so rows just scrolled into view load before
		// older ones.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.threadPoolSize(3);
		config.writeDebugLogs();
		// Memory cache of 4 MiB that evicts the least-used images first.
		config.memoryCache(new UsingFreqLimitedMemoryCache(4 * 1024 * 1024))
				.memoryCacheSize(4 * 1024 * 1024);
		ImageLoader.getInstance().init(config.build());
		
		
	}
	/**
	 * 广告位
	 */
	private void guangGaoRequest1() {
		RequestParams params = new RequestParams();
		// Tag guangGao1 routes the response to the ad branch in onfinish.
		params.put("act", "ad_app");
		params.put("itemid", "19");
		setRequst(params, "guangGao1");
	}
	
	private void getCityRequest(){
		RequestParams params = new RequestParams();
		// Tag city routes the response into cityList, which feeds the area grid in the filter
		// popup.
		params.put("act", "area");
		params.put("type", "1");
		setRequst(params, "city");
	}
	
	private void listRequest(String catid) {
		// Always asks for page 1 with page size 10, using the applied area and date filters;
		// resetting page to 1 lets onLoadMore continue at 2, and tag list1 makes onfinish replace
		// mList.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "8");
		params.put("catid", catid);
		page = 1;
		params.put("page", "1");
		params.put("pagenum", "10");
		params.put("areaid", areaid);
		params.put("fromtime", fromtime);
		params.put("totime", totime);
		setRequst(params, "list1");
	}
	
	/**
	 * 分页
	 * @param catid
	 * @param page
	 */
	private void listMoreRequest(String catid,String page){
		// Same query as listRequest but for the given page, under tag more, so onfinish appends
		// the rows instead of replacing them.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "8");
		params.put("page", page);
		params.put("catid", catid);
		params.put("pagenum", "10");
		params.put("areaid", areaid);
		params.put("fromtime", fromtime);
		params.put("totime", totime);
		setRequst(params, "more");
	}

	private void cateRequest() {
		// Tag zxcate makes onfinish rebuild the tab strip from the returned categories.
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "8");
		params.put("ctype", "3");
		setRequst(params, "zxcate");
	}
	
	@Override
	public void setOnclick() {
		// The left button opens the filter popup; the right one opens Center_Index.
		saixuan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPopupw1();
			}
		});
		btn_right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,Center_Index.class);
				context.startActivity(intent);
			}
		});
		//分类切换
		toolsView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a tab clears the area and date filters and reloads page 1 for that
				// category; clickIndex and catid follow it so the popup grid highlights, and applies,
				// the same category.
				clickindex=position;
				clickIndex=clickindex;
				page=1;
				fromtime="";
				totime="";
				areaid="";
				// The strip's adapter is built from cateList, so the tapped position indexes it
				// directly.
				mCatid=cateList.get(position).catid;
				catid=mCatid;
				listRequest(mCatid);
				toolsViewAdapter.notifyDataSetChanged();
			}
		});
		
		
		//跳转详情页
		defult2List.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context,ExhibitShow.class);
				// position indexes mList, the list the inner adapter displays; the detail screen
				// gets the record's itemid as "id".
				intent.putExtra("id", mList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		
	}

	protected <T> void showPopupw1() {
		// The window is reused, but its content is inflated again on each call, so start and end
		// show the layout's text and not the last picks.
		if (window1 == null) {
			window1 = new PopupWindow(context);
		}
		window1.setWidth(width-200);
		window1.setHeight(LayoutParams.MATCH_PARENT);
		window1.setFocusable(true);
		window1.setAnimationStyle(R.style.AnimBottom2);
		window1.setTouchable(true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		window1.setBackgroundDrawable(dw);

		View menuList = View.inflate(context, gRes.getLayoutId("layout_shaixuan"), null);
		start = (TextView) menuList.findViewById(gRes.getViewId("start"));
		yes = (TextView) menuList.findViewById(gRes.getViewId("yes"));
		chongzhi = (TextView) menuList.findViewById(gRes.getViewId("chongzhi"));
		end = (TextView) menuList.findViewById(gRes.getViewId("end"));
		// End stays disabled until a date is set in the picker, which enables it.
		end.setEnabled(false);
		
		GridView fenlei = (GridView) menuList.findViewById(gRes.getViewId("fenlei"));
		// Undone by backgroundAlpha(1f) in the dismiss listener below.
		backgroundAlpha(0.2f);
		GridView shenfen = (GridView) menuList.findViewById(gRes.getViewId("shenfen"));

		
			// A grid gets an adapter only if its list has loaded; the adapters read clickIndex and
			// clickIndex1, so a pending pick from an earlier opening stays highlighted.
			if (cateList != null&&cateList.size()>0) {
				sxGridViewAdapter = new SxGridViewAdapter(cateList, context);
				fenlei.setAdapter(sxGridViewAdapter);
			}
		
			if(cityList!=null&&cityList.size()>0){
				sxCityGridViewAdapter = new SxCityGridViewAdapter(cityList, context);
				shenfen.setAdapter(sxCityGridViewAdapter);
			}
		
		fenlei.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the pending pick changes here; nothing is reloaded until the confirm
				// button.
				clickIndex = position;
				catid=cateList.get(position).catid;
				sxGridViewAdapter.notifyDataSetChanged();
				
			}
		});
		
		shenfen.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clickIndex1 = position;
				areaid1=cityList.get(position).areaid;
				sxCityGridViewAdapter.notifyDataSetChanged();
			}
		});
			
		start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPopwindow(getDataPick(true));
			}
		});
		end.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The placeholder text is how the popup tells that no start date has been picked.
				if(start.getText().toString().equals("**年**月**日")){
					alertToast("请先选择开始时间！");
				}else{
					showPopwindow(getDataPick(false));
				}
			}
		});
		chongzhi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Resets only the pending picks and the date texts; the applied filters stay until
				// the confirm button.
				clickIndex=0;
				clickIndex1=0;
				// Reset selects the first entry of each list whose popup grid has its adapter.
				if(sxCityGridViewAdapter!=null){
					areaid1=cityList.get(0).areaid;
					sxCityGridViewAdapter.notifyDataSetChanged();
				}
				if(sxGridViewAdapter!=null){
					catid=cateList.get(0).catid;
					sxGridViewAdapter.notifyDataSetChanged();
				}
				start.setText("**年**月**日");
				end.setText("**年**月**日");
			}
		});
		yes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker writes unpadded text such as year-3-5; SimpleDateFormat's numeric
				// parsing accepts single digits for MM and dd.
				SimpleDateFormat  sdf=new SimpleDateFormat("yyyy-MM-dd");
				try {
					// Copies the pending area and category into the applied fields before the
					// dates are parsed.
					areaid=areaid1;
					mCatid=catid;
					if(start.getText().toString().equals("**年**月**日")){
						fromtime="";
					}else{
					Date date = sdf.parse(start.getText().toString());
					// Sends epoch seconds, as the records' times are, e.g. 1700000000000 ms
					// becomes "1700000000".
					fromtime=date.getTime()/1000+"";
					}
					if(end.getText().toString().equals("**年**月**日")){
						totime="";
					}else{
						Date date1 = sdf.parse(end.getText().toString());
						totime=date1.getTime()/1000+"";
					}
					
					// clickindex and clickIndex both index cateList, so the tab strip moves its
					// highlight to the category confirmed here.
					clickindex=clickIndex;
					if(toolsViewAdapter!=null)
						toolsViewAdapter.notifyDataSetChanged();
					toolsView.setSelection(clickindex);
					
					
					listRequest(mCatid);
					
					window1.dismiss();
				} catch (ParseException e) {
					// On a parse failure the popup closes without a reload, though area and
					// category were already applied above.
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
		// Shown against the right edge of the window, anchored on refresh_lv.
		window1.showAtLocation(refresh_lv, Gravity.RIGHT, 0, 0);
	}

	private void showPopwindow(View menuLayout) {
		// A new window on each call; its dismiss listener sets menuWindow back to null.
		menuWindow = new PopupWindow(menuLayout, width-200, LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setAnimationStyle(R.style.bigpicture);
		menuWindow.setBackgroundDrawable(new BitmapDrawable());
		menuWindow.showAtLocation(menuLayout, Gravity.CENTER_HORIZONTAL, 0, 0);
		menuWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				menuWindow = null;
			}
		});
	}

	private View getDataPick(final boolean isStart) {
		// isStart picks which text view the set button fills: start when true, end otherwise.
		View view = View.inflate(context, gRes.getLayoutId("datapick"), null);
		year = (WheelView) view.findViewById(gRes.getViewId("year"));
		// The year wheel runs from curYear to 2500, so item index 0 is the current year; if
		// mcurYear is curYear+2, the wheel opens at index 2.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(curYear, 2500);
		year.setAdapter(numericWheelAdapter1);
		year.setLabel("年");
		year.setCyclic(true);
		year.addScrollingListener(this);
		month = (WheelView) view.findViewById(gRes.getViewId("month"));
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
				12);
		month.setAdapter(numericWheelAdapter2);
		month.setLabel("月");
		month.setCyclic(true);
		month.addScrollingListener(this);
		day = (WheelView) view.findViewById(gRes.getViewId("day"));
		// The day wheel is sized once from the remembered year and month.
		initDay(mcurYear, mcurMonth);
		day.setLabel("日");
		day.setCyclic(true);
		day.addScrollingListener(this);
		year.setCurrentItem(mcurYear - curYear);
		month.setCurrentItem(mcurMonth - 1);
		// Wheel items are 0-based, so month m and day d sit at index m-1 and d-1.
		day.setCurrentItem(mcurDate - 1);
		Button bt = (Button) view.findViewById(gRes.getViewId("set"));
		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Builds year-month-day with no zero padding; year adds curYear back to the index,
				// month and day add 1.
				String str = year.getCurrentItem() + curYear + "-"
						+ (month.getCurrentItem() + 1) + "-"
						+ (day.getCurrentItem() + 1);
				menuWindow.dismiss();

				if (isStart) {
					// Remembers the pick so the next picker opens on it.
					mcurYear = year.getCurrentItem() + curYear;
					mcurMonth = month.getCurrentItem() + 1;
					mcurDate = day.getCurrentItem() + 1;
					end.setEnabled(true);
					start.setText(str);
				} else {
					mcurYear = year.getCurrentItem() + curYear;
					mcurMonth = month.getCurrentItem() + 1;
					mcurDate = day.getCurrentItem() + 1;
					end.setEnabled(true);
					// 结束日期早于开始日期时交换两者
					String[] endStr = str.split("-");
					String[] startStr = start.getText().toString().split("-");
					// Compares year, then month, then day as integers; if start is month 6 and the
					// new end is month 4 of the same year, the texts swap so start holds the
					// earlier date.
					if(Integer.parseInt(startStr[0])>Integer.parseInt(endStr[0])){
						end.setText(start.getText().toString());
						start.setText(str);
					}else if (Integer.parseInt(startStr[0])==Integer.parseInt(endStr[0])
							&& Integer.parseInt(startStr[1])>Integer.parseInt(endStr[1])) {
						end.setText(start.getText().toString());
						start.setText(str);
					}else if (Integer.parseInt(startStr[0])==Integer.parseInt(endStr[0])
							&& Integer.parseInt(startStr[1])==Integer.parseInt(endStr[1])
							&& Integer.parseInt(startStr[2])>Integer.parseInt(endStr[2])) {
						end.setText(start.getText().toString());
						start.setText(str);
					}else {
						end.setText(str);
					}
					
					
				}

			}


		});
		Button cancel = (Button) view.findViewById(gRes.getViewId("cancel"));
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});

		return view;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Keeps the wheels from resting on a date before today: in the current year an earlier
		// month is scrolled forward to curMonth, and in the current month an earlier day is
		// scrolled forward to curDate.
		if (wheel.getId() == year.getId()) {
			if (year.getCurrentItem() + curYear == curYear
					&& month.getCurrentItem() + 1 == curMonth
					&& day.getCurrentItem() + 1 < curDate) {
				// Scrolls by the gap in items: with curDate 15 and day index 9 (day 10), it moves
				// 15-9-1 = 5 items to index 14, day 15.
				day.scroll(curDate - day.getCurrentItem() - 1, 100);
			}
			if (year.getCurrentItem() + curYear == curYear
					&& month.getCurrentItem() + 1 < curMonth) {
				// With curMonth 7 and month index 2 (month 3), it scrolls 7-2-1 = 4 items to index
				// 6, month 7.
				month.scroll(curMonth - month.getCurrentItem() - 1, 100);
			}
		} else if (wheel.getId() == month.getId()) {
			if (year.getCurrentItem() + curYear == curYear
					&& month.getCurrentItem() + 1 == curMonth
					&& day.getCurrentItem() + 1 < curDate) {
				day.scroll(curDate - day.getCurrentItem() - 1, 100);
			}
			if (year.getCurrentItem() + curYear == curYear
					&& month.getCurrentItem() + 1 < curMonth) {
				wheel.scroll(curMonth - month.getCurrentItem() - 1, 100);
			}
		} else if (wheel.getId() == day.getId()) {
			if (year.getCurrentItem() + curYear == curYear
					&& month.getCurrentItem() + 1 == curMonth
					&& day.getCurrentItem() + 1 < curDate) {
				day.scroll(curDate - day.getCurrentItem() - 1, 100);
			}
		}
	}

	private int getDay(int year, int month) {
		boolean flag = false;
		// A year counts as leap when it divides by 4, giving February 29 days.
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		int day = 30;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		// Months 4, 6, 9 and 11, and any value outside 1 to 12, get 30 days.
		default:
			day = 30;
			break;
		}
		return day;
	}

	private void initDay(int year, int month) {
		// "%02d" pads the labels, so day 5 shows as 05.
		day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
	}

	@Override
	protected void onfinish(String content, String threadName) {
		// Registers the load-more listener again after each response.
		refresh_lv.setOnLoadListener(this);
		if (threadName.equals("guangGao1")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			try {

				// Only the first ad entry is shown; a null or empty list throws here, which the
				// catch below prints and ignores.
				imageLoadUtil.displaygg(lbtList.get(0).thumb, guanggaowei, gRes.getDrawableId("default_gg"));
				guanggaowei.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The web view opens only for a non-empty image_url, read from lbtList at
						// click time.
						if (!lbtList.get(0).image_url.equals("")) {
							Intent it = new Intent(context, WebViewActivty.class);
							it.putExtra("data", lbtList.get(0).image_url);
							it.putExtra("title", lbtList.get(0).title);
							context.startActivity(it);
						}
					}
				});
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}else if(threadName.equals("zxcate")){
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null&&cateList.size()>0) {
				// Prepends 全部 with catid "", so tab 0 sends an empty catid, which is the
				// no-category filter; mCatid resets to it and the strip gets a new adapter.
				CateListBean listBean = new CateListBean();
				listBean.catname = "全部";
				listBean.catid="";
				cateList.add(0, listBean);
				mCatid = cateList.get(0).catid;
				toolsViewAdapter = new ToolsViewAdapter(cateList, context);
				toolsView.setAdapter(toolsViewAdapter);
			} 
		}else if(threadName.equals("list1")){
			if(mList!=null){
				// gridViewAdapter still holds this same list object, so clearing it also empties
				// the rows it shows.
				mList.clear();
			}
			mList = JSON.parseArray(content, Def1ListBean.class);
			if(mList!=null&&mList.size()>0){
				gridViewAdapter = new GridViewAdapter(mList, context);
				defult2List.setAdapter(gridViewAdapter);
				refresh_lv.setCanLoadMore(true);
				// A first page shorter than the page size of 10 means there is nothing more to
				// load, until a full first page comes.
				if(mList.size()<10){
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			}else{
				alertToast("抱歉，暂无相关数据");
				// Because the old list was cleared above, this refresh leaves the inner list
				// empty.
				if(gridViewAdapter!=null){
					gridViewAdapter.notifyDataSetChanged();
				}
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		}else if(threadName.equals("more")){
			if(mList==null){
				// A more response with no loaded list starts from an empty one.
				mList=new ArrayList<Def1ListBean>();
			}
			List<Def1ListBean> moreList=JSON.parseArray(content,Def1ListBean.class);
			if(moreList!=null){
				// Only a full page of 10 keeps load-more on; a shorter page turns it off, and an
				// empty page also shows the no-data toast.
				if(moreList.size()!=10){
					if(moreList.size()==0){
						alertToast("抱歉，暂无相关数据");
						refresh_lv.setCanLoadMore(false);
					}else{
						refresh_lv.setCanLoadMore(false);
					}
				}
				// mList is the list the attached adapter holds, so appending here and notifying
				// shows the new rows under the old ones.
				for(Def1ListBean articleListBean:moreList){
					mList.add(articleListBean);
				}
				if(gridViewAdapter!=null){
					gridViewAdapter.notifyDataSetChanged();
				}else{
					gridViewAdapter=new GridViewAdapter(moreList,context);
				}
				refresh_lv.onLoadMoreComplete();
			}else{
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
			
		}else if(threadName.equals("city")){
			// Stored for the area grid, which reads it the next time the filter popup opens.
			cityList = JSON.parseArray(content, CateListBean.class);
		} 
		
		// Ends the refresh indicator after every response, whatever its tag.
		refresh_lv.onRefreshComplete();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Needs lbtList to have an entry and ll a child for each position; the dot at oldPosition
		// goes back to btn and the new one gets btn_cur.
		title.setText(lbtList.get(position).title);
		ll.getChildAt(oldPosition)
				.setBackgroundResource(gRes.getDrawableId("btn"));
		ll.getChildAt(position).setBackgroundResource(
				gRes.getDrawableId("btn_cur"));
		currentItem = position;
		oldPosition = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Tab items for the strip; each is (screen width - 120) / 4 wide, e.g. (1080-120)/4 = 240 px,
	 * so four fit across.
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,
					gRes.getLayoutId("defult2_tools_listview_item"), null);
			LinearLayout rl=(LinearLayout) view.findViewById(gRes.getViewId("rl"));
			ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
			layoutParams.width=(ScreenUtils.getScreenWidth(context)-120)/4;
			
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			// The tab at clickindex gets black fake-bold text on its paint, the rest gray and
			// plain; names come from the outer cateList.
			if(clickindex == position){
				name.setTextColor(Color.BLACK);
				tp = name.getPaint();
				tp.setFakeBoldText(true);
			}else{
			    tp = name.getPaint();
				name.setTextColor(Color.GRAY);
				tp.setFakeBoldText(false);
			}
		
			name.setText(cateList.get(position).catname);
			return view;
		}
	}

	
	/**
	 * Category cells for the popup grid; the cell at clickIndex gets the border background, the
	 * visible icon and red text.
	 */
	class SxGridViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv=(ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));
			tv.setText(cateList.get(position).catname);
			
			if(position==clickIndex){
				rl_bj.setBackgroundResource(gRes.getDrawableId("border"));
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(Color.RED);
			}else{
				rl_bj.setBackgroundResource(gRes.getDrawableId("shaixuan_drawpict"));
				iv.setVisibility(View.GONE);
				tv.setTextColor(Color.parseColor("#999999"));
			}
			
			return view;
		}
	}
	
	/**
	 * Area cells for the popup grid; its type parameters are listed as Q,T but passed on as
	 * MyBaseAdapter<T, Q>, and it casts its data to CateListBean to read areaname.
	 */
	class SxCityGridViewAdapter<Q,T> extends MyBaseAdapter<T, Q>{

		private List<CateListBean> cityList;

		public SxCityGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
			cityList=(List<CateListBean>) rootMdatas;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv=(ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));
			tv.setText(cityList.get(position).areaname);
			// The cell at clickIndex1 gets the same highlight as the category grid.
			if(position==clickIndex1){
				rl_bj.setBackgroundResource(gRes.getDrawableId("border"));
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(Color.RED);
			}else{
				rl_bj.setBackgroundResource(gRes.getDrawableId("shaixuan_drawpict"));
				iv.setVisibility(View.GONE);
				tv.setTextColor(Color.parseColor("#999999"));
			}
			return view;
		}
		
	}
	
	
	/**
	 * Banner pager adapter with one page per ad entry, each an inflated header_viewpager image
	 * loaded from the entry's thumb.
	 */
	private class MyAdapter extends PagerAdapter {
		private List<Def1LbtBean> lbtList;
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			this.mContext = context;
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
		public Object instantiateItem(ViewGroup container, int position) {
			final String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view
					.findViewById(gRes.getViewId("header_imageview"));

			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

			ImageLoader.getInstance().displayImage(imageUrl, imageView,
					mOptions);

			// Every inflated page is kept in mAdView as well as added to the container, and
			// destroyItem removes nothing.
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}
	}

	/**
	 * View holder for GridViewAdapter rows; its code fills image, title, city, address and date.
	 */
	class Holder {
		public ImageView image;
		public TextView title;
		public TextView city;
		public TextView address;
		public TextView date;
		public ImageView imgv1;
		public ImageView imgv;
		
		public TextView content;
		public TextView collection_tv;
		public LinearLayout click;
		public ImageView imave;
		
	}

	/**
	 * Shows the list passed in, sharing that object, so callers change rows by changing the list
	 * and notifying.
	 */
	class GridViewAdapter extends BaseAdapter {
		private List<Def1ListBean> mList;

		public GridViewAdapter(List<Def1ListBean> mList, Context context) {
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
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
			Holder holder;
			// A recycled row keeps its Holder in the tag, so the findViewById lookups run only
			// when a row is first inflated.
			if (convertView == null) {

				holder = new Holder();
				convertView = View.inflate(context,
						gRes.getLayoutId("defult_gridview_item"), null);
				holder.image = (ImageView) convertView
						.findViewById(gRes.getViewId("img"));
				holder.title = (TextView) convertView
						.findViewById(gRes.getViewId("title"));
				holder.city = (TextView) convertView
						.findViewById(gRes.getViewId("city"));
				holder.address = (TextView) convertView
						.findViewById(gRes.getViewId("address"));
				holder.date = (TextView) convertView
						.findViewById(gRes.getViewId("date"));
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.title.setText(mList.get(position).title);
			holder.city.setText(mList.get(position).city);
			holder.address.setText(mList.get(position).address);
			
			SimpleDateFormat  format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime holds epoch seconds; times 1000 gives the milliseconds format needs, and a
			// non-numeric value throws NumberFormatException.
			String addT = format.format(Long.parseLong(mList.get(position).addtime)*1000);
			holder.date.setText(addT);
			ImageLoader.getInstance().displayImage(mList.get(position).thumb, holder.image,
					ImageLoadUtil.MyDisplayImageOptions(gRes.getDrawableId("defaultbj")));
			return convertView;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads page 1 with the applied category, area and dates.
		page=1;
		listRequest(mCatid);
	}

	@Override
	public void onLoadMore() {
		// Raised before the request, so after page 1 the next call asks for page 2; with no list
		// loaded it resets to 1 and reruns inData, which fetches whatever is missing.
		page++;
		if (mList == null) {
			page=1;
			inData(mPosition);
		} else {
			listMoreRequest(mCatid,page+"");
		}
	}

	/**
	 * Field holder for a row's views: one image and four text views.
	 */
	public class viewHolder{
		ImageView image;
		TextView title;
		TextView author;
		TextView time;
		TextView pinglun;

	}
}
