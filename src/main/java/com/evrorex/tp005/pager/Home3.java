/*
 * Builds a scrolling home screen. Its header stacks an ad carousel with page dots, a paged
 * category grid, a brand carousel and sections for goods, stores, buying, supplying, jobs, news,
 * investment and exhibitions, each filled by its own server request. setContentView inflates the
 * header into refresh_lv and sizes the carousels. initData then sends the ad, category,
 * menu-setting and store requests, and the "settingview" reply decides which sections to show and
 * sends their list requests. Every reply reaches onfinish, keyed by the thread name given to
 * setRequst, which fills the list fields that the inner adapters read back by position.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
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
import com.evrorex.tp005.base.AppAdapter8;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.brand.BrandBean;
import com.evrorex.tp005.brand.BrandShow;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.domain.Def1ListBean;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.info.InfoBean;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobBean;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.DateUtils;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.utils.TextFormatUtils;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Home3 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, android.support.v4.view.ViewPager.OnPageChangeListener{
	/**
	 * The whole page is the header view of this list; its own adapter has no rows, so scrolling
	 * the list scrolls every section together.
	 */
	private RefreshListView refresh_lv;
	private TextView search;
	private View reFview;
	/**
	 * Ad carousel; its page changes are reported to this class, which moves the highlighted dot in
	 * lldot.
	 */
	private LoopViewPager 	loopViewPager;
	/**
	 * Brand carousel, filled from the "pplist" reply and sized from the screen width in initViews.
	 */
	private LoopViewPager 	pp_tj;
	private ImageView	guanggao;//广告位
	private ImageButton btn_right;
	private ViewPager toolsView;
	private MyGridView sy_goods_gv,sy_zh_gv,mall_cate;
	private MyListView sy_stores_lv,sy_qg_lv,sy_gy_lv,sy_job_lv,sy_news_lv,sy_zs_lv;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private MyListAdapter myListAdapter;
	private ImageView	fbgy,fbqg; 
	private TextView 	text,remen;
	private LinearLayout sy_pp_rl,sy_goods_ll,sy_stores_ll,sy_qg_ll,sy_gy_ll, 
	 						sy_job_ll,sy_news_ll,sy_zs_ll,sy_zh_ll;
	private ImageButton qrcode;
	/**
	 * Request code for the scan screen; the scan is started through MainActivity, so the result is
	 * delivered to that activity rather than here.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	/**
	 * Ad items from the "lbtindex1" reply; one dot view is added to lldot per item, so dot count
	 * and page count match.
	 */
	private List<Def1LbtBean> lbtList;//垂直轮播图
	private List<BrandBean> brandBeans;//品牌推荐
	private List<MallBean> mallList;
	private List<Def1LbtBean> guanggaoList;
	/**
	 * Index of the dot currently drawn as selected; onPageSelected resets that dot before
	 * highlighting the new one.
	 */
	private int oldPosition ;
	private int mPosition ;
	private int height,width;
	private LinearLayout lbtext,lldot;
	/**
	 * News items from the "zxlist" reply; GridViewAdapter, the headline timer and aphltext all
	 * read this field directly by index.
	 */
	private List<ArticleListBean> artiList;
	/**
	 * Categories from the "zxcate1" reply; they are split into pages of four, and ToolsViewAdapter
	 * and SxGridViewAdapter also index this field by position.
	 */
	private List<CateListBean> cateList;
	/**
	 * Index into artiList of the headline currently shown; the timer advances it and wraps it back
	 * to 0 after the last item.
	 */
	private int lbindex=0;
	private Animation animation;
	private List<CateListBean> mallCateList;
	/**
	 * Stays true until the first non-empty news reply starts the headline timer, so later
	 * refreshes do not start a second self-reposting chain.
	 */
	private boolean islubo=true; 
	/**
	 * Position that SxGridViewAdapter draws as selected.
	 */
	private int clickIndex=0;
	private List<BuyBean> buyBeans;
	private List<SellBean> sellBeans;
	private List<JobBean> jobBeans;
	private List<InfoBean> infoBeans;
	private List<Def1ListBean> zhListBeans;
	private List<EnterpriseBean> storeList;
	private TextView titleText;
	private ImageView image;
	/**
	 * Sixteen tile backgrounds looked up by name; ToolsViewAdapter indexes this array by list
	 * position, so it covers positions 0 to 15.
	 */
	private int[] ids = { gRes.getDrawableId("sy_icon_bg1"), gRes.getDrawableId("sy_icon_bg2"), gRes.getDrawableId("sy_icon_bg3"), 
	                      gRes.getDrawableId("sy_icon_bg4"), gRes.getDrawableId("sy_icon_bg5"), gRes.getDrawableId("sy_icon_bg6"),
	                      gRes.getDrawableId("sy_icon_bg7"), gRes.getDrawableId("sy_icon_bg8"), gRes.getDrawableId("sy_icon_bg9"),
	                      gRes.getDrawableId("sy_icon_bg10"),gRes.getDrawableId("sy_icon_bg11"),gRes.getDrawableId("sy_icon_bg12"),
	                      gRes.getDrawableId("sy_icon_bg13"),gRes.getDrawableId("sy_icon_bg14"),gRes.getDrawableId("sy_icon_bg15"),
	                      gRes.getDrawableId("sy_icon_bg16")};
	/**
	 * One GridView per page of four categories, handed to toolsView's pager adapter.
	 */
	private ArrayList<GridView> array;
	/**
	 * Preference store named "dianzan"; it supplies appauthid to the supply request and records
	 * per-store flags in the "aritclezc1" branch.
	 */
	private SharedPrefUtil prefUtil;
	/**
	 * Index into storeList whose userid is used as the preference key when an "aritclezc1" reply
	 * succeeds.
	 */
	private int itemid;
	private String moduleid;


	/**
	 * Builds the view tree and wires the header. It must finish before initData and
	 * setOnClickListener run, since those use the fields found here.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void setContentView() {
		// Created first because gylistRequest reads appauthid from it.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		// The hosting context must be MainActivity for this cast to succeed.
		WindowManager wm = ((MainActivity) context).getWindowManager();
        height = wm.getDefaultDisplay().getHeight();  
        width = wm.getDefaultDisplay().getWidth(); 

		setContentView(gRes.getLayoutId("index"));
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The title background starts fully transparent; the scroll listener raises its alpha as
		// the page scrolls.
		image.setAlpha(0.0F);
		btn_right=(ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode=(ImageButton) findViewById(gRes.getViewId("shoucang"));
		titleText=(TextView) findViewById(gRes.getViewId("search"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		search =(TextView) findViewById(gRes.getViewId("search"));
		//添加头部
		reFview = View.inflate(context, gRes.getLayoutId("pager_index13"), null);
		refresh_lv.addHeaderView(reFview);
		toolsView = (ViewPager) reFview.findViewById(gRes.getViewId("toolsview"));
		sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_zh_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_zh_gv"));
		sy_stores_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_stores_lv"));
		sy_qg_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_qg_lv"));
		sy_gy_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_gy_lv"));
		sy_job_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_job_lv"));
		sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		sy_zs_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_zs_lv"));
		sy_pp_rl = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_pp_rl"));
		sy_goods_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_goods_ll"));
		sy_stores_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_stores_ll"));
		sy_qg_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_qg_ll"));
		sy_gy_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_gy_ll"));
		sy_job_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_job_ll"));
		sy_news_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_news_ll"));
		sy_zh_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_zh_ll"));
		sy_zs_ll = (LinearLayout) reFview.findViewById(gRes.getViewId("sy_zs_ll"));
		fbgy = (ImageView) reFview.findViewById(gRes.getViewId("fbgy"));
		fbqg = (ImageView) reFview.findViewById(gRes.getViewId("fbqg"));
		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		remen = (TextView) reFview.findViewById(gRes.getViewId("remen"));
		lbtext=(LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		lldot=(LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		
	    // initViews needs reFview already inflated. initRefresh_lv sets the adapter only after
	    // addHeaderView, the order older ListView versions require.
	    initViews(reFview);
	    initRefresh_lv();
	}



	/**
	 * Runs on first load and again on every pull-to-refresh through onRefresh.
	 */
	@Override
	public void initData() {
		// Ads are requested only when no dots exist yet, that is on first load or after a reply
		// with no items; a refresh keeps an already built carousel.
		if(lldot==null||lldot.getChildCount()<=0){
			lbtRequest();
		}
		// These three requests always go out; the section list requests are sent later, from the
		// "settingview" reply, depending on its settings.
		cateRequest();//获取类别数据
		settingViewRequest();
			storeListRequest();
		
		
	}

	/**
	 * Asks for the per-module visibility settings; the reply is handled in the "settingview"
	 * branch of onfinish.
	 */
	private void settingViewRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "menu_set");
		setRequst(requestParams , "settingview");
		
		
	}


	/**
	 * Gives the list an adapter with zero rows, so only the header is shown, and hooks up refresh
	 * and scroll callbacks.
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

		// Pull-to-refresh calls onRefresh, which reruns initData.
		refresh_lv.setOnRefreshListener(this);
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@Override
			@SuppressLint("NewApi")
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
				// Alpha grows linearly with scroll distance and reaches 1 at 500 px, for example a
				// 250 px scroll gives 0.5.
				image.setAlpha(getScrollY() / 500.0F);
			}
		});
	}
	
    /**
     * Estimates the scroll offset from the first visible child: its hidden top part plus
     * firstVisiblePosition rows of its height, minus one row height. For example top -30, position
     * 2 and height 100 give 30 + 200 - 100 = 130. It returns 0 while the list has no children.
     */
    public int getScrollY() {
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight()-c.getHeight()   ;
    }
	

	/** 
     * 初始化控件 
     */  
	private void initViews(View view) {
		// Both carousels are looked up in the header view passed in, not in the activity layout.
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		pp_tj= (LoopViewPager) view.findViewById(gRes.getViewId("pp_tj"));
		//设置轮播图框的大小
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); //取控件当前的布局参数
		// Height is the screen height divided by 3.15 and truncated, for example 1920 px gives 609
		// px.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f)  ;// 控件的高设为屏幕高度的1/3.15
		loopViewPager.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
		
		//设置品牌推荐轮播图框的大小
		LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) pp_tj.getLayoutParams(); //取控件当前的布局参数
		// Width is 83 % and height 55 % of the screen width, truncated; a 1080 px screen gives 896
		// by 594.
		linearParams1.width = (int) (ScreenUtils.getScreenWidth(context)*0.83)  ;// 控件的宽设为屏幕宽度的0.83
		linearParams1.height = (int) (ScreenUtils.getScreenWidth(context)*0.55)  ;// 控件的高设为屏幕宽度的0.55
		pp_tj.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
		pp_tj.setBoundaryCaching(true);
		pp_tj.stopImageTimerTask();
		
		
		
		loopViewPager.setBoundaryCaching(true);
		//设置页面切换监听
		loopViewPager.setOnPageChangeListener(this);
	}
	
	
	
	/** 
     * 轮播图请求 
     */ 
	private void lbtRequest() {
		// isStop is set before the ad request goes out and cleared again when the "lbtindex1"
		// reply arrives.
		loopViewPager.isStop = true;
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "ad");
		requestParams.put("name", "APP");
		// The thread name "lbtindex1" selects the branch of onfinish that parses this reply.
		setRequst(requestParams , "lbtindex1");
	}
	
	/** 屏幕图片轮播**/
	private void pplistRequest() {
		// Sent only when the "settingview" reply enables key "13", the same value passed as mid
		// here; the reply goes to the "pplist" branch.
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "13");
		requestParams.put("msgtypeid", "3");
		setRequst(requestParams, "pplist");
	}

	/**商品列表请求**/
	private void GoodsListRequest() {
		// Sent when settings key "16" is enabled; it asks for 10 items with 200 by 200 images, and
		// the reply fills sy_goods_gv in "goodsList1".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "16");
		requestParams.put("pagenum", "10");//篇数
		requestParams.put("width", "200");
		requestParams.put("height", "200");
		setRequst(requestParams, "goodsList1");
	}

	/**商家列表请求**/
	private void storeListRequest() {
		// Sent on every initData call, independent of the settings reply; it asks for the first
		// page of 10 stores, handled in "storeList1".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list_store");
		requestParams.put("page", "1");
		requestParams.put("pagenum", "10");//篇数
		setRequst(requestParams, "storeList1");
	}

	/**促销信息列表请求**/
	private void listRequest() {
		// Sent when settings key "6" is enabled; its reply fills buyBeans in the "list1" branch.
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "6");
		requestParams.put("msgtypeid", "3");
		requestParams.put("width", "200");
		requestParams.put("height", "200");
		setRequst(requestParams, "list1");
	}

	/**供应列表请求**/
	private void gylistRequest() {
		// Sent when settings key "5" is enabled. The stored appauthid is sent along, or an empty
		// string when none is saved, and the reply goes to "gylist".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "5");
		requestParams.put("msgtypeid", "3");
		requestParams.put("appauth", prefUtil.getString("appauthid", ""));
		requestParams.put("width", "200");
		requestParams.put("height", "200");
		setRequst(requestParams, "gylist");
	}

	/**招聘信息请求**/
	private void joblistRequest() {
		// Sent when settings key "9" is enabled; its reply fills jobBeans in "joblist".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "9");
		requestParams.put("width", "200");
		requestParams.put("height", "200");
		setRequst(requestParams, "joblist");
	}

	/**资讯列表请求**/
	private void zxlistRequest() {
		// Sent when settings key "21" is enabled; its reply fills artiList and may start the
		// headline timer in "zxlist".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "21");
		setRequst(requestParams, "zxlist");
	}

	/**招商列表请求**/
	private void zslistRequest() {
		// Sent when settings key "22" is enabled; it asks for 10 items, handled in "zslist".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "22");
		requestParams.put("msgtypeid", "3");
		requestParams.put("pagenum", "10");//篇数
		requestParams.put("width", "200");
		requestParams.put("height", "200");
		setRequst(requestParams, "zslist");
	}

	/**展会列表请求**/
	private void zhlistRequest() {
		// Sent when settings key "8" is enabled; its reply fills the exhibition grid in "zhlist".
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "list");
		requestParams.put("mid", "8");
		requestParams.put("width", "200");
		requestParams.put("height", "200");
		setRequst(requestParams, "zhlist");
	}

	/**商城分类列表请求**/
	private void cateRequest() {
		// Asks for category types with 100 by 100 images; the reply is paged into toolsView in the
		// "zxcate1" branch.
		RequestParams mallRequestParams = new RequestParams();
		mallRequestParams.put("act", "my_type");
		mallRequestParams.put("mname", "mall");
		mallRequestParams.put("ctype", "1");
		mallRequestParams.put("width", "100");
		mallRequestParams.put("height", "100");
		setRequst(mallRequestParams, "zxcate1");
	}

	/**
	 * Wires taps to screens. Each list tap indexes the field that its adapter was built from, so
	 * the tapped position and the list entry line up.
	 */
	@Override
	protected void setOnClickListener() {
		// The scan screen is started through a cast to MainActivity, so the context must also be
		// that activity.
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		// The position indexes mallList, the same list given to MallListAdapter in "goodsList1".
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		// The position indexes storeList; the store's userid, not an item id, is what
		// EnterpriseShow receives.
		sy_stores_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(context, EnterpriseShow.class);
				intent.putExtra("id", storeList.get(position).userid);
				context.startActivity(intent);
			}
		});
		sy_qg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// If buyBeans is still null or the position is out of range, the exception is
				// swallowed and nothing opens.
				try {
					Intent intent = new Intent(context, BuyShow.class);
					intent.putExtra("id", buyBeans.get(position).itemid);
					// An empty catid is passed along with the item id.
					intent.putExtra("catid", "");

					context.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
		sy_gy_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 // Failures such as a null sellBeans before its reply are printed and the tap is
				 // ignored.
				 try {  
	                    Intent intent = new Intent(context, SellShow.class);  
	                    intent.putExtra("id", sellBeans.get(position).itemid);  
	                    intent.putExtra("catid", "");  
	                    context.startActivity(intent);  
	                } catch (Exception e) {  
	                    e.printStackTrace();  
	                }  
			}
		});
		sy_job_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {  
                    Intent intent = new Intent(context, JobShow.class);  
                    intent.putExtra("id", jobBeans.get(position).itemid);  
                    intent.putExtra("catid", "");  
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
                    intent.putExtra("catid", "");  
                    context.startActivity(intent);  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }  
			}
		});
		sy_zs_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			// Failures here are written to the log instead of a printed stack trace.
			try {
                    Intent intent = new Intent(context, InfoShow.class);  
                    intent.putExtra("id", infoBeans.get(position).itemid);  
                    context.startActivity(intent);  
                } catch (Exception e) {  
                    Log.e("onItemClickException", e.toString());
                }  
			}
		});
		
		// The position indexes zhListBeans, the list that ZHAdapter renders.
		sy_zh_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
	                Intent intent = new Intent(context, ExhibitShow.class);  
	                intent.putExtra("id", zhListBeans.get(position).itemid);
	                
	                context.startActivity(intent);  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }  
			}
		});
		// Tapping the title search text opens the search list screen.
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void initView() {

	}

	/** 
     * 下拉可刷新/加载更多时，监听器 
     */  
	@Override
	public void onRefresh() {
		// A refresh repeats every request; section requests follow again once the settings reply
		// returns.
		initData();
	}

	
	/**
	 * Dispatches each reply on the thread name given to setRequst. Every branch that returns
	 * normally falls through to the final onRefreshComplete. A parse exception in an unguarded
	 * branch leaves before that call.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("settingview")) {
			// Each section is keyed by the same number sent as mid in its list request. A missing
			// key makes getString throw, which skips every section after it, and the catch just
			// prints the error.
			try {
				JSONObject jsonObject = new JSONObject(content);
				//判断品牌推荐是否隐藏
				String ppjson = jsonObject.getString("13");
				JSONObject ppjsonObject = new JSONObject(ppjson);
				// get returns whatever JSON type the server sent, so only the string "1" counts as
				// enabled; a numeric 1 would be an Integer, not equal to "1", and the section
				// would be hidden.
				if (ppjsonObject.get("setting").equals("1")) {
					sy_pp_rl.setVisibility(View.VISIBLE);
					pplistRequest();
				} else {
					sy_pp_rl.setVisibility(View.GONE);
				}
				
				// 判断商品推荐是否隐藏
				String goodsjson = jsonObject.getString("16");
				JSONObject goodsjsonObject = new JSONObject(goodsjson);
				if (goodsjsonObject.get("setting").equals("1")) {
					sy_goods_ll.setVisibility(View.VISIBLE);
					GoodsListRequest();
				} else {
					sy_goods_ll.setVisibility(View.GONE);
				}
				
				//判断限时抢购数据是否隐藏
				String qgjson = jsonObject.getString("6");
				JSONObject qgjsonObject = new JSONObject(qgjson);
				if (qgjsonObject.get("setting").equals("1")) {
					sy_qg_ll.setVisibility(View.VISIBLE);
					listRequest();
				} else {
					sy_qg_ll.setVisibility(View.GONE);
				}
				
				//判断供应数据是否隐藏
				String gyjson = jsonObject.getString("5");
				JSONObject gyjsonObject = new JSONObject(gyjson);
				if (gyjsonObject.get("setting").equals("1")) {
					sy_gy_ll.setVisibility(View.VISIBLE);
					gylistRequest();
				} else {
					sy_gy_ll.setVisibility(View.GONE);
				}
				
				//判断招聘数据是否隐藏
				String jobjson = jsonObject.getString("9");
				JSONObject jobjsonObject = new JSONObject(jobjson);
				if (jobjsonObject.get("setting").equals("1")) {
					sy_job_ll.setVisibility(View.VISIBLE);
					joblistRequest();
				} else {
					sy_job_ll.setVisibility(View.GONE);
				}
				
				//判断最新资讯是否隐藏
				String zxjson = jsonObject.getString("21");
				JSONObject zxjsonObject = new JSONObject(zxjson);
				if (zxjsonObject.get("setting").equals("1")) {
					sy_news_ll.setVisibility(View.VISIBLE);
					zxlistRequest();
				} else {
					sy_news_ll.setVisibility(View.GONE);
				}
				
				//判断招商数据是否隐藏
				String zsjson = jsonObject.getString("22");
				JSONObject zsjsonObject = new JSONObject(zsjson);
				if (zsjsonObject.get("setting").equals("1")) {
					sy_zs_ll.setVisibility(View.VISIBLE);
					zslistRequest();
				} else {
					sy_zs_ll.setVisibility(View.GONE);
				}
				
				//判断展会数据是否隐藏
				String zhjson = jsonObject.getString("8");
				JSONObject zhjsonObject = new JSONObject(zhjson);
				if (zhjsonObject.get("setting").equals("1")) {
					sy_zh_ll.setVisibility(View.VISIBLE);
					zhlistRequest();
				} else {
					sy_zh_ll.setVisibility(View.GONE);
				}
				refresh_lv.onRefreshComplete();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		} else if (threadName.equals("lbtindex1")) {
			// The reply is parsed as a JSON array of ad items.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			// Old dots are removed so the new set has exactly one dot per ad.
			lldot.removeAllViews();
			oldPosition = 0;
			loopViewPager.isStop = false;
			if (lbtList != null && lbtList.size() > 0) {
				for (Def1LbtBean bean : lbtList) {
					// Every dot starts with the unselected "btn" background and a 10 px left
					// margin; onPageSelected later swaps in "btn_cur".
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(gRes.getDrawableId("btn"));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					lldot.addView(imageView);
					lldot.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					
					
				
				}
				//设置适配器 
				MyAdapter ad = new MyAdapter(context, lbtList);
				loopViewPager.setAdapter(ad);
			
			}
		}else if(threadName.equals("pplist")){
			// Replies of six characters or fewer are ignored without parsing, and the carousel
			// keeps its previous adapter.
			if (content.length()>6) {
				brandBeans = JSON.parseArray(content, BrandBean.class);
				if(brandBeans != null && brandBeans.size() > 0) {
					MyLunBoAdapter ad = new MyLunBoAdapter(context, brandBeans);
					pp_tj.setAdapter(ad);
					pp_tj.stopImageTimerTask();
				
				}
			}
			
		}else if(threadName.equals("zxcate1")){
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				
				// Page count is the item count divided by four, rounded up, for example 10
				// categories give 3 pages.
				int PageCount = (int) Math.ceil(cateList.size() / 4.0);// 总页数=总条数/每页数量
				array = new ArrayList<GridView>();
				hoder hoder1 = null;
				for (int j = 0; j < PageCount; j++) { // 循环，为每一页添加一个GridView
					hoder1 = new hoder();
					hoder1.gv = new GridView(context);
					// The page index j lets AppAdapter8 pick its slice of the full cateList for
					// that page.
					hoder1.gv.setAdapter(new AppAdapter8(context, cateList, j));// 注意这里一定要加上当前页码数j
					hoder1.gv.setNumColumns(4); // 4列
					hoder1.gv.setHorizontalSpacing(1); // 水平间隔为1像素
					array.add(hoder1.gv);
				}
				MyViewPagerAdapter mygoodPageradapter = new MyViewPagerAdapter(context, array);
				toolsView.setAdapter(mygoodPageradapter);
			}
		}else if(threadName.equals("zxlist")){
			// A non-empty reply replaces artiList outright. The timer, which reads this field,
			// picks up the new list on its next tick.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				// The headline timer is started once, 3 s after the first non-empty news reply;
				// islubo blocks later replies from starting another chain.
				if (islubo) {
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo=false;
				}
				
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);
				// Fewer than 5 items means there is nothing more to load, so load-more is closed
				// and turned off.
				if(artiList.size()<5){
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			}
		}else if(threadName.equals("zhlist")){
			// The old list is emptied before the field is replaced; an adapter built on the old
			// list then sees no rows.
			if(zhListBeans!=null){
				zhListBeans.clear();
			}
			zhListBeans = JSON.parseArray(content, Def1ListBean.class);
			if (zhListBeans != null && zhListBeans.size() > 0) {
				ZHAdapter adapter = new ZHAdapter(zhListBeans,context);
				sy_zh_gv.setAdapter(adapter);
			}
		}else if(threadName.equals("more")){
			// Appends a page to artiList in place. A page of any size other than 5 is taken as the
			// end and turns load-more off; artiList and gridViewAdapter must already exist.
			List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
			if(moreList.size()!=5){
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();
		}else if(threadName.equals("storeList1")){
			// A parse failure is printed and storeList keeps its previous value, so the old
			// adapter stays in place.
			try {
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (storeList != null && storeList.size() > 0) {
				myListAdapter = new MyListAdapter(storeList);
				sy_stores_lv.setAdapter(myListAdapter);
			}
		}else if(threadName.equals("goodsList1")){
			mallList = JSON.parseArray(content, MallBean.class);
			if (mallList != null && mallList.size() > 0) {
				MallListAdapter jiListAdapter = new MallListAdapter(mallList);
				sy_goods_gv.setAdapter(jiListAdapter);
				
			}
		}else if(threadName.equals("zslist")){
			// The previous list is emptied before parsing, and the parse is guarded so a bad reply
			// is printed instead of thrown.
			if (infoBeans != null) {
				infoBeans.clear();
			}
			try {
				infoBeans = JSON.parseArray(content, InfoBean.class);
				if (infoBeans != null && infoBeans.size() > 0) {
					ZSAdapter adapter = new ZSAdapter(infoBeans, context);
					sy_zs_lv.setAdapter(adapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (threadName.equals("list1")) {
			// Same replace-and-rebind pattern as the other sections; the adapter reads buyBeans
			// directly, so the field and the adapter's list must stay the same object.
			if (buyBeans != null) {
				buyBeans.clear();
			}
			buyBeans = JSON.parseArray(content, BuyBean.class);
			if (buyBeans != null && buyBeans.size() > 0) {
				QGAdapter qgAdapter = new QGAdapter<Object, BuyBean>(buyBeans, context);
				sy_qg_lv.setAdapter(qgAdapter);
			}
		} else if (threadName.equals("gylist")) {
			if (sellBeans != null) {
				sellBeans.clear();
			}
			sellBeans = JSON.parseArray(content, SellBean.class);
			if (sellBeans != null && sellBeans.size() > 0) {
				GYAdapter gyAdapter = new GYAdapter<Object, SellBean>(sellBeans, context);
				sy_gy_lv.setAdapter(gyAdapter);
			}
		}else if (threadName.equals("joblist")) {
			try {
				if (jobBeans != null) {
					jobBeans.clear();
				}
				jobBeans = JSON.parseArray(content, JobBean.class);
				if (jobBeans != null && jobBeans.size() > 0) {
					JobAdapter jobAdapter = new JobAdapter<Object, JobBean>(jobBeans, context);
					sy_job_lv.setAdapter(jobAdapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (threadName.equals("aritclezc1")) {
//				匹配json格式
				TongYongBean tongyong = JSON.parseObject(content, TongYongBean.class);
				if (tongyong.status.equals("1")) {
					prefUtil.putString(storeList.get(itemid).userid+"dianzan/dp", "1");
					prefUtil.commit();
					alertToast(tongyong.msg);
				} else {
					alertToast(tongyong.msg);
				}
		}
		// Stops the pull-to-refresh indicator after whichever branch ran, including an unmatched
		// thread name.
		refresh_lv.onRefreshComplete();
	}
	
	
	/**
	 * Pager adapter for the brand carousel; each page shows one brand image and opens that brand
	 * when tapped.
	 */
	private class MyLunBoAdapter extends PagerAdapter {
	        /**
	         * Collects the page views this adapter creates, until destroyItem removes them.
	         */
	        private ArrayList<View> mAdView = new ArrayList<View>();
	        private Context mContext;
	        private ImageView thumb;
	        private List<BrandBean> lbtList;

	        public MyLunBoAdapter(Context context, List<BrandBean> brandBeans) {
	            mContext = context;
	            lbtList = brandBeans;
	        }

	        @Override
	        public int getCount() {
	            return lbtList.size();
	        }

	        @Override
	        public boolean isViewFromObject(View view, Object obj) {
	            return view == obj;
	        }
	        @SuppressLint("NewApi")
	        @Override
	        public Object instantiateItem(ViewGroup container, final int position) {
	        	 viewHolder viewHolder = new viewHolder();
	             View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("item_lunbo_pp_list"), null);
	             // The view id records which brand position the page holds.
	             view.setId(position);//记录当前的位置
	             viewHolder.thumb = (ImageView) view.findViewById(gRes.getViewId("thumb"));
	             // The click listener reads this tag back to find which brand was tapped.
	             viewHolder.thumb.setTag(position);
	             imageLoadUtil.display(lbtList.get(position).thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
	             viewHolder.thumb.setOnClickListener(new View.OnClickListener() {
	 				
					@Override
					public void onClick(View v) {
						// The tag maps the tapped image to its brand; any failure while opening
						// BrandShow is swallowed.
						int tag = (Integer) v.getTag();
						try {
	                        Intent intent = new Intent(context, BrandShow.class);  
	                        intent.putExtra("id", lbtList.get(tag).itemid);  
	                        context.startActivity(intent);																			
	                    } catch (Exception e) {  
	                    }  
					}
				});
	             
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
 * Temporary holder for each category page's GridView while the pages are built in the "zxcate1"
 * branch.
 */
class hoder{
	GridView gv;//gridview区域
	GridView gv1;//gridview区域
}

	/**
	 * Pager adapter for the ad carousel; each page inflates a header image and loads the ad's
	 * thumb, falling back to "defaultbj".
	 */
	private class MyAdapter extends PagerAdapter {
		private DisplayImageOptions mOptions;
        private List<Def1LbtBean> lbtList;

        private Context mContext;

        public MyAdapter(Context context,List<Def1LbtBean> lbtList) {
            mContext = context;
            this.lbtList = lbtList;
        }

        @Override
        public int getCount() {
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container,final int position) {
        	// The image URL comes from the ad item at this page position.
        	String imageUrl = lbtList.get(position).getThumb();
        	
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageLoadUtil.display(imageUrl,imageView, gRes.getDrawableId("defaultbj"));
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
				}
			});
            // The page is added to the container and returned, and isViewFromObject matches on
            // that same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }



    }
	
	/**
	 * Tile adapter that draws the name and icon of cateList entries. It indexes the outer cateList
	 * and ids by position rather than its own data list.
	 */
	class ToolsViewAdapter<T,Q>extends MyBaseAdapter<T, Q>{
		ImageLoadUtil	imageLoad = new ImageLoadUtil();
		private TextPaint tp;
		
		public ToolsViewAdapter(List<T> rootMdatas,Context context){
			super(rootMdatas,  context);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item"), null);
			LinearLayout llbg = (LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			

			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
			
			String thumb = cateList.get(position).thumb;
			// A null or empty thumb shows the "default_lm" image, and a non-empty one is loaded
			// with the same default as placeholder. All three paths use the background
			// ids[position].
			if (thumb != null) {
				
				if (thumb.equals("")) {
					img.setImageResource(gRes.getDrawableId("default_lm"));
					llbg.setBackgroundResource(ids[position]);
				} else {
					imageLoad.display(thumb, img, gRes.getDrawableId("default_lm"));
					llbg.setBackgroundResource(ids[position]);
				}
			} else {
				img.setImageResource(gRes.getDrawableId("default_lm"));
				llbg.setBackgroundResource(ids[position]);
			}
			name.setText(cateList.get(position).typename);
			return view;
		}
		
	}
	/**
	  * @description:商家商品图片横向列表展示
	  * @uses datas:获取的数据源
	 **/
	class MyhorListAdapter extends BaseAdapter{
		/**
		 * Thumb URLs for one store; MyListAdapter always supplies exactly three, padding with
		 * empty strings.
		 */
		List<String> mall_thumb ;
	


		/**
		 * Used only from MyListAdapter, which builds one instance per store row.
		 */
		public MyhorListAdapter(List<String> mall_thumb) {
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
			// Each cell is inflated fresh and convertView is not reused.
			View inflate = View.inflate(context, gRes.getLayoutId("item_img_list13"), null);
			FrameLayout item_fl = (FrameLayout) inflate.findViewById(gRes.getViewId("item_fl"));
			ImageView item_img = (ImageView) inflate.findViewById(gRes.getViewId("item_img"));
			ViewGroup.LayoutParams layoutParams = item_fl.getLayoutParams();
			// The cell is a square with side a quarter of the screen width minus 24 px, for
			// example 1080 / 4 - 24 = 246 px.
			layoutParams.width = ScreenUtils.getScreenWidth(context)/4-24;
			layoutParams.height= ScreenUtils.getScreenWidth(context)/4-24;
			item_fl.setLayoutParams(layoutParams);
			// Empty padding entries are also handed to the loader, which shows the "defaultbj"
			// placeholder for them.
			imageLoadUtil.display(mall_thumb.get(position), item_img, gRes.getDrawableId("defaultbj")); 
			return inflate;
		}
		
	}
	
	/**
	 * Shared bag of view fields used by several adapters. Each getView fills only the fields its
	 * layout has, and a new holder is made per call rather than kept as a tag.
	 */
	public class viewHolder {
		public TextView ind;//商家简介
		public TextView title;//标题
		public TextView name ;//商品名
		public TextView address ;//地址
		public TextView storeName ;//商家名
		TextView author;
		public LinearLayout img_ll;
		public TextView price ;//商品价格
		ImageView image;
		TextView time;
		TextView pinglun;
		public ImageView thumb ;//商品图像
		public ImageView logo,store_img ;
		public LinearLayout ll,show_ll;
		public MyGridView item_gv;
		public HorizontalListView horizon_list;
		public TextView hits,update ;//浏览量,更新时间
		public TextView fans,dianzan,tejia,zxzx ;
		public RelativeLayout item;

	}
/*
商家列表展示
 */
class MyListAdapter extends BaseAdapter{
	 /**
	  * Store list adapter; each row shows the logo, company name, address, a promotion title and a
	  * strip of product images.
	  */
	 private List<EnterpriseBean> mList ;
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
		// Rows are rebuilt from a new inflation on every call, with no view recycling.
		viewHolder viewHolder = new viewHolder();
		View v = View.inflate(context, gRes.getLayoutId("item_index_store_list13"), null);
		viewHolder.item_gv = (MyGridView) v.findViewById(gRes.getViewId("item_gv"));
		viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
		viewHolder.address = (TextView) v.findViewById(gRes.getViewId("address"));
		viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("logo"));
		viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("name"));
		final EnterpriseBean enterpriseBean = mList.get(position);
		if (enterpriseBean != null) {
			// The logo is as wide as a product cell, a quarter of the screen width minus 24 px,
			// and half as tall; 1080 px gives 246 by 123.
			ViewGroup.LayoutParams layoutParams = viewHolder.logo.getLayoutParams();
			layoutParams.width = ScreenUtils.getScreenWidth(context)/4-24;
			layoutParams.height= (ScreenUtils.getScreenWidth(context)/4-24)/2;
			viewHolder.logo.setLayoutParams(layoutParams);
			
			ViewGroup.LayoutParams Tparams = viewHolder.storeName.getLayoutParams();
			Tparams.width = ScreenUtils.getScreenWidth(context)/4-24;
			Tparams.height= (ScreenUtils.getScreenWidth(context)/4-24)/2;
			viewHolder.storeName.setLayoutParams(Tparams);
			
			imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, gRes.getDrawableId("defaultbj"));
			viewHolder.storeName.setText(enterpriseBean.company);
			// Pads or trims to exactly three images: one or more than three products give the
			// first three URLs, and one product gives [url, "", ""]. When mall_thumb is null, the
			// strip, address and promotion fields are left as inflated.
			List<String> mall_thumb = new ArrayList<String>();
			if (enterpriseBean.mall_thumb != null) {
				if (enterpriseBean.mall_thumb.size() >= 3) {
					mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
					mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
					mall_thumb.add(enterpriseBean.mall_thumb.get(2).thumb);
				}else if(enterpriseBean.mall_thumb.size()==2){
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add("");
					}else if(enterpriseBean.mall_thumb.size()==1){
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
					}else if(enterpriseBean.mall_thumb.size()==0){
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					}
				MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
				viewHolder.item_gv.setAdapter(myhorListAdapter);
				// Tapping any image in the strip opens the store itself, using the row's final
				// enterpriseBean captured here.
				viewHolder.item_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(context, EnterpriseShow.class);
						intent.putExtra("id", enterpriseBean.userid);
						context.startActivity(intent);
					}
				});
				// Area and street address are joined with a vertical bar.
				viewHolder.address.setText(enterpriseBean.area + "|"+ enterpriseBean.address);
				viewHolder.tejia.setText(enterpriseBean.new_title);
			}
			

		}


		return v;
	}

}
	
	
	/**
	  * @description:资讯列表适配器
	  * @uses datas:获取的数据源
	 **/
class GridViewAdapter<Q,T> extends MyBaseAdapter<T,Q>{
		/**
		 * These view fields are reassigned on every getView call, so they only hold the views of
		 * the row built last.
		 */
		private ImageView image,image1;//图像
		private TextView title;//标题信息
		private LinearLayout ll;//小图布局控制
		private TextView time;//发布时间
		private TextView author;//发布者
		private TextView zhiding;
		private TextView pinglun;
		private TextView body;//文章简介


		/**
		 * The data passed in goes to the base adapter, but getView reads the outer artiList by
		 * position.
		 */
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated each time, and convertView is not used.
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item13"), null);
			image1 = (ImageView) view.findViewById(gRes.getViewId("img1"));
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			zhiding = (TextView)view.findViewById(gRes.getViewId("zhiding"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body= (TextView) view.findViewById(gRes.getViewId("body"));
			author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			
			// Items whose top is "1" use the pinned layout: the pinned label and the large image
			// show, and the small image block is hidden. Other items hide both and show the small
			// block only when there is a thumb.
			if(artiList.get(position).top.equals("1")){
				zhiding.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				if(artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")){
					image1.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(artiList.get(position).thumb,image1, Home3.this.mOptions);
				}else {
					image1.setVisibility(View.GONE);
				}
			}else {
				zhiding.setVisibility(View.GONE);
				image1.setVisibility(View.GONE);
				ll.setVisibility(View.VISIBLE);
				if(artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")){
					ImageLoader.getInstance().displayImage(artiList.get(position).thumb,image, Home3.this.mOptions);
					ll.setVisibility(View.VISIBLE);
				}else {
					ll.setVisibility(View.GONE);
				}
			}
				title.setText(artiList.get(position).title);
				body.setText(artiList.get(position).introduce);
				author.setText(artiList.get(position).copyfrom);
				String addtime = artiList.get(position).addtime;
				// addtime holds seconds as a decimal string and is multiplied by 1000 for
				// milliseconds. A non-numeric value makes parseLong throw NumberFormatException.
				SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
				Date date = new Date(Long.parseLong(addtime)*1000L);
				String formatTime = format.format(date);
				time.setText(formatTime);
			return view;
		}
		
	}

/** 商城分类页展示**/
class MallCateAdapter extends BaseAdapter{

	/**
	 * Category adapter that never exposes more than two rows.
	 */
	private List<CateListBean> mList;
	public MallCateAdapter(List<CateListBean> mallCateList) {
		mList = mallCateList;
	}

	@Override
	public int getCount() {
		// The count is capped at two, for example 5 categories give 2 rows and 1 gives 1.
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
		// Each row shows a category thumb, its introduction and its name.
		viewHolder viewHolder = new viewHolder();
		View v = View.inflate(context, gRes.getLayoutId("item_index_mallcate_list"), null);
		viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
		viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
		viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
		final CateListBean enterpriseBean = mList.get(position);
		if (enterpriseBean != null) {
			imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
			viewHolder.ind.setText(enterpriseBean.introduce);
			viewHolder.title.setText(enterpriseBean.catname);

		}
		return v;
	}

}
	
	/***
	 * 筛选分类适配器，选中项高亮显示
	 */
	class SxGridViewAdapter<T,Q> extends MyBaseAdapter<T, Q>{
		/**
		 * Filter grid adapter that marks only the item at clickIndex as selected.
		 */
		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv = (ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));
			// The label comes from the outer cateList at this position, not from the adapter's own
			// data.
			tv.setText(cateList.get(position).name);
			// The selected item gets the "border" background, a visible marker icon and red text;
			// all others get the plain background, a hidden icon and grey text.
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
/*
通用商品适配器
 */
class MallListAdapter extends BaseAdapter{
	 /**
	  * Goods grid adapter for mallList; each cell shows the image, title and price.
	  */
	 private List<MallBean> mList ;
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
		View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list13"), null);
		viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
		viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
		viewHolder.name = (TextView) v.findViewById(gRes.getViewId("name"));
		
		// The image is square with side half the screen width minus 4 px, for example 1080 / 2 - 4
		// = 536 px.
		ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
		params.height = ScreenUtils.getScreenWidth(context)/2-4;	 
		params.width = ScreenUtils.getScreenWidth(context)/2-4;	 
		viewHolder.thumb.setLayoutParams(params);

		final MallBean enterpriseBean = mList.get(position);
		if (enterpriseBean != null) {
			imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
			viewHolder.name.setText(enterpriseBean.title);
			// The price string is shown as received, prefixed with the yen sign.
			viewHolder.price.setText("¥"+enterpriseBean.price);

		}
		return v;
	}
}
	/**
	  * @description:展会列表Holder
	  * @uses datas:获取的数据源
	 **/
   class Holder {
	/**
	 * View holder for exhibition cells; ZHAdapter stores it in the cell's tag so recycled cells
	 * skip the lookups.
	 */
	public ImageView imave;
	public TextView title, address, date, content, collection_tv;
	public ImageView imgv, imgv1;
	public TextView city;
	public LinearLayout click;
	public ImageView  image;

}
  /**
   * Exhibition grid adapter; it is the only adapter here that reuses convertView.
   */
  class ZHAdapter extends BaseAdapter {
	  
	  private List<Def1ListBean> mList;
	  public ZHAdapter(List<Def1ListBean> mList,Context context) {
		  this.mList = mList;
	  }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A new cell is inflated and its holder attached only when there is no view to recycle;
		// otherwise the holder comes back from the tag.
		if(convertView == null){
			holder = new Holder();
			convertView = View.inflate(context, gRes.getLayoutId("defult_gridview_item13"), null);

			holder.image = (ImageView) convertView.findViewById(gRes.getViewId("img"));
			holder.title = (TextView) convertView.findViewById(gRes.getViewId("title"));
			holder.city = (TextView)convertView.findViewById(gRes.getViewId("city"));
			holder.date=(TextView)convertView.findViewById(gRes.getViewId("date"));
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		// Image size is set on every bind, recycled cells included: half the screen width minus 10
		// px, for example 1080 gives 530.
		params.height = ScreenUtils.getScreenWidth(context)/2-10;	 
		params.width = ScreenUtils.getScreenWidth(context)/2-10;	 
		holder.image.setLayoutParams(params);
		
		holder.title.setText(mList.get(position).title);
		holder.city.setText(mList.get(position).city);

		 SimpleDateFormat   format   =   new   SimpleDateFormat( "yyyy-MM-dd");  
		 
		 // addtime seconds become milliseconds, and format(Object) accepts the Long because
		 // DateFormat formats any Number as a millisecond instant.
		 String  addT   =   format.format(Long.valueOf(Long.parseLong(mList.get(position).addtime)*1000));
	     // The date is shown behind a fixed label meaning start date.
	     holder.date.setText("开展日期："+addT);
		imageLoadUtil.display(mList.get(position).thumb, holder.image, gRes.getDrawableId("defaultbj"));
	
		return convertView;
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
	  
  }
  
  /**
	  * @description:公用招聘展示
	  **/	
 class JobAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		/**
		 * Job list adapter. Its view fields are reset per row, and it reads the outer jobBeans
		 * list by position.
		 */
		private ImageView image,zhiding;
		private LinearLayout ll;
		private TextView money;
		private TextView title;//职位名称
		private TextView quanzhi;//全职兼职
		private TextView address;//工作地点
		private TextView author;
		private TextView time;//发布时间
		private TextView shengq;//性别要求
		private TextView pinglun;
		private TextView peoplenum;//招募人数
		
		public JobAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("job_gridview_item13"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("job_image"));
			
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			quanzhi = (TextView) view.findViewById(gRes.getViewId("quanzhi"));
			address = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			money = (TextView) view.findViewById(gRes.getViewId("money"));
			
			// When both salary bounds are "0" the negotiable label is shown; otherwise
			// "min-max/月", for example "3000" and "5000" give "3000-5000/月".
			money.setText((jobBeans.get(position).minsalary.equals("0") && jobBeans.get(position).maxsalary.equals("0")) ? "面议" : jobBeans.get(position).minsalary + "-" + jobBeans.get(position).maxsalary + "/月");
			// Job thumbs load through displayYuan with "defaultbj" as the fallback.
			Home3.this.imageLoadUtil.displayYuan(jobBeans.get(position).thumb,image, gRes.getDrawableId("defaultbj"));
			title.setText(jobBeans.get(position).title);
			address.setText(jobBeans.get(position).area);
			
			String addtime = jobBeans.get(position).addtime;
			
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is seconds since the epoch and is shown as year-month-day.
			Date date = new Date(Long.parseLong(addtime)*1000L);
			String formatTime = format.format(date);
			time.setText(formatTime);
			return view;
		}
		
	}
 




/**
	  * @description:公用供应展示显示
	  **/	
class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		/**
		 * Supply list adapter; it reads the outer sellBeans list by position.
		 */
		private ImageView image;
		private LinearLayout ll;
		private TextView title;//标题名称
		private TextView date;//发布时间
 		private TextView address;//发布地点
		private TextView yishou;//已售出
		private TextView money;
 		private TextView qiding;
		private TextView pinglun;
		private String unit;
		private ImageView shoucang;
		
		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			View view = View.inflate(context, gRes.getLayoutId("sell_list_gridview_item13"), null);

			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			money = (TextView) view.findViewById(gRes.getViewId("money"));
			qiding = (TextView) view.findViewById(gRes.getViewId("qiding"));
			yishou = (TextView) view.findViewById(gRes.getViewId("yishou"));
			date = (TextView) view.findViewById(gRes.getViewId("date"));
			
			address = (TextView) view.findViewById(gRes.getViewId("address"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			
			// A missing favorite flag is written back as "0" on the shared bean itself, so later
			// readers of sellBeans see "0" too.
			if (sellBeans.get(position).favorite == null) {
				sellBeans.get(position).setFavorite("0");
			}
			 
			
			// msg3 is shown in the pinglun text view.
			pinglun.setText(sellBeans.get(position).msg3);
			
			if (sellBeans.get(position).thumb != null
					&& !sellBeans.get(position).thumb.equals("")) {
				ImageLoader.getInstance().displayImage(sellBeans.get(position).thumb,
						image, Home3.this.mOptions);
				ll.setVisibility(View.VISIBLE);
			} else {
				ll.setVisibility(View.VISIBLE);
			}
			
			
			title.setText(sellBeans.get(position).title);
			address.setText(sellBeans.get(position).area);
			
			// An empty unit falls back to "个". For example, price "12", minamount "5" and an empty
			// unit give "￥12/个" and "5个起订".
			if (sellBeans.get(position).unit.equals("")) {
				unit = "个";
			} else {
				unit = sellBeans.get(position).unit;
			}
			
			money.setText("￥"+sellBeans.get(position).price+ "/"+unit);
				
			qiding.setText(sellBeans.get(position).minamount + unit + "起订");
			String addtime = sellBeans.get(position).addtime;
			
			 // Publication time is seconds since the epoch and is shown as year-month-day.
			 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			 Date mdate = new Date(Long.parseLong(addtime)*1000L);  
			 String formatTime = format.format(mdate);
			date.setText(formatTime);
			
			return view;
		}
}

/**
	  * @description:公用求购展示
	  * @uses datas:获取的数据源
	 **/
class QGAdapter<Q, T> extends MyBaseAdapter<T, Q> {

	/**
	 * Buying-request list adapter; it reads the outer buyBeans list by position.
	 */
	private ImageView image, buy_image;

	private TextView date;
	private TextView title;
	private TextView xiangqing;
	private TextView money;
	private String unit;
	private TextView pinglun;
	private TextView address;

	public QGAdapter(List<T> rootMdatas, Context context) {
		super(rootMdatas, context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, gRes.getLayoutId("buy_list_gridview_item13"), null);

		buy_image = (ImageView) view.findViewById(gRes.getViewId("buy_image"));

		title = (TextView) view.findViewById(gRes.getViewId("title"));
		xiangqing = (TextView) view.findViewById(gRes.getViewId("xiangqing"));
		date = (TextView) view.findViewById(gRes.getViewId("date"));
		pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
		
		// The thumb is loaded with displayYuan, falling back to the "defaultbj_yuan" drawable.
		Home3.this.imageLoadUtil.displayYuan(buyBeans.get(position).thumb,buy_image, gRes.getDrawableId("defaultbj_yuan"));
		pinglun.setText(buyBeans.get(position).msg3);
		title.setText(buyBeans.get(position).title);
		xiangqing.setText(buyBeans.get(position).introduce);
		String addtime = buyBeans.get(position).addtime;
		// addtime seconds are converted to milliseconds before DateUtils formats them.
		date.setText(DateUtils.getDateToStringdate(Long.parseLong(addtime) * 1000L));
		return view;
	}
}

  /**
	  * @description:公用招商展示
	  **/	
class ZSAdapter<T,Q> extends MyBaseAdapter<T, Q>{
	/**
	 * Investment list adapter; it reads the outer infoBeans list by position.
	 */
	private TextView pinglun;
	private ImageView shoucang;
	
	
	
	public ZSAdapter(List<T> rootMdatas,Context context) {
		super(rootMdatas,  context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, gRes.getLayoutId("info_list_gridview_item13"), null);
		ImageView image = (ImageView) view.findViewById(gRes.getViewId("img"));
		TextView title = (TextView) view.findViewById(gRes.getViewId("title"));
		TextView n1 = (TextView) view.findViewById(gRes.getViewId("n1"));
		TextView v1 = (TextView) view.findViewById(gRes.getViewId("v1"));
		TextView n2 = (TextView) view.findViewById(gRes.getViewId("n2"));
		TextView v2 = (TextView)view.findViewById(gRes.getViewId("v2"));
		TextView address = (TextView) view.findViewById(gRes.getViewId("address"));
		TextView date = (TextView) view.findViewById(gRes.getViewId("date"));
		pinglun= (TextView) view.findViewById(gRes.getViewId("pinglun"));
		
		// msg3 fills the pinglun view.
		pinglun.setText(infoBeans.get(position).msg3);


		InfoBean infoBean = infoBeans.get(position);
		title.setText(infoBean.title);
		address.setText(infoBean.area);

		SimpleDateFormat   format   =   new   SimpleDateFormat( "yyyy-MM-dd");
		 
		 // addtime seconds are turned into milliseconds and formatted as year-month-day.
		 String  addT   =   format.format(Long.valueOf(Long.parseLong(infoBean.addtime)*1000));
		date.setText(addT);
		// Each name/value pair is shown only when its name is non-empty; the name is passed
		// through TextFormatUtils and given a full-width colon, otherwise both views keep their
		// layout defaults.
		if(infoBean.n1!=null&&!infoBean.n1.equals("")){
			v1.setText(infoBean.v1);
			n1.setText(TextFormatUtils.gettext(infoBean.n1)+"：");
		}

		if(infoBean.n2!=null&&!infoBean.n2.equals("")){
			v2.setText(infoBean.v2);
			n2.setText(TextFormatUtils.gettext(infoBean.n2)+"："); 
		}
		// The image loads through the shared loader with the activity's mOptions.
		ImageLoader.getInstance().displayImage(infoBean.thumb, image, Home3.this.mOptions);
		return view;
	}
}

/**
 * Headline ticker. Each run advances lbindex cyclically, for example with three items 0, 1, 2, 0,
 * animates the swap, and reposts itself 3000 ms later. It is first posted only after artiList
 * holds items.
 */
private Runnable mImageTimerTask = new Runnable() {
	//重复更换资讯内容。
	public void run() {
		if(lbtext != null){
			// lbindex stops at size - 1 and then wraps to 0.
			if(lbindex < artiList.size()-1){
				lbindex++;
			} else {
				lbindex = 0;
			}
			aphltext(lbtext,lbindex);//滚动更换头条数据			
			// Reposting from inside run keeps one chain going for as long as lbtext is non-null.
			mHandler.postDelayed(mImageTimerTask, 3000);
		}
	}
};

@Override
protected void onDestroy() {
	mHandler.removeCallbacks(mImageTimerTask);
	super.onDestroy();
}


/**
 * Created while the activity is constructed, so it posts to the main thread's looper and the
 * ticker touches views on the UI thread.
 */
private Handler mHandler = new Handler();
	//				滚动头条 
	protected void aphltext(View newscontent,final int i) {
		//透明度变化
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		// aphltext fades the headline block out with anim1to0 and keeps the end state. When the
		// fade ends it sets the title and category of artiList at index i, then fades the block
		// back in with anim0to1, so the text changes while the block is invisible.
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);
		
		animation.setAnimationListener(new Animation.AnimationListener() {
			private Animation animation2;
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The block is made visible before the new text and the fade-in start.
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).title);
				remen.setText(artiList.get(i).catname);
				
				animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
				newscontent.startAnimation(animation2);
				
			}
		});
		
	}


	/**
	 * Called for ad carousel page changes. It resets the old dot to "btn", marks the new one
	 * "btn_cur" and records the new position. position must lie within lldot's children, which
	 * holds while the dots were built from the same ad list.
	 */
	@Override
	public void onPageSelected(int position) {
		pp_tj.stopImageTimerTask();
		lldot.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));
		lldot.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));
		currentItem = position;
		// Stored so the next page change knows which dot to reset.
		oldPosition = position;
	}
	
	/**
	 * Last selected ad page, set in onPageSelected.
	 */
	private int currentItem;
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
			
	}
	
}
