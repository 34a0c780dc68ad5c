/*
 * Builds a shopping home screen on a pull-to-refresh list whose only content is a header layout
 * holding a banner carousel, category tiles, a paged category grid, an ad image, a goods grid and
 * an article list. setContentView binds the views, and initData sends tagged requests through
 * setRequst. onfinish routes each reply by its tag to fill the matching section. artiList is
 * shared by the article adapter, the rotating intro banner driven by mImageTimerTask, and the
 * banner's click target through lbindex. Pull-to-refresh reruns initData, while load-more raises
 * page and appends the next page to artiList.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.evrorex.tp005.enterprise.StoreAttImglistBean;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.utils.DateTimeUtil;
import com.evrorex.tp005.utils.Dp2pxUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own refresh, load-more and page-change listener; its page callbacks are registered
 * only on loopViewPager in initViews, while viewPager2 gets its own listener in setpoint.
 */
public class Home2 extends BaseActivity implements RefreshListView.OnRefreshListener,RefreshListView.OnLoadMoreListener,LazyViewPager.OnPageChangeListener,ViewPager.OnPageChangeListener {
	private static final int REQUEST_CODE_SCAN = 0;
	private  LinearLayout lbtext;
	private LoopViewPager loopViewPager;
	private TextView search;
	private TextView chongzhi;
	private ImageView saixuan1;

	/**
	 * Opened under the name "dianzan" in setContentView; MyListAdapter treats a non-empty value at
	 * key userid+"dianzan/dp" as "already liked".
	 */
	private SharedPrefUtil prefUtil;
	private RefreshListView refresh_lv;
	private ImageButton btn_right,saixuan;
	@SuppressWarnings("unused")
	private TextView titleText;
	private View reFview;
	private EditText edit;
	@SuppressWarnings("unused")
	private TextView start,remen,yes,end;
	private ImageButton qrcode;
	private MyGridView toolsView;
	private MyListView defult2List;
	private List<ArticleListBean> artiList;
	private int i=0;
	private TextView title1,intro1,title,intro2,title2,title3,intro3;
	private TextView text,guanggaotitle;
	private HorizontalListView dp_tj;
	private int height,width;
	private LinearLayout ll;
	private List<CateListBean> cateList;
	private List<Def1LbtBean> lbtList;
	private List<Def1LbtBean> guanggaoList;
	private ArrayList<GridView> array;
	private MyViewPagerAdapter mygoodPageradapter;
	private ViewPager viewPager2;
	private View view2;
	private LinearLayout llPoints2;
	/**
	 * Index of the carousel dot currently highlighted; onPageSelected clears that dot, highlights
	 * the new one and stores the new position here.
	 */
	private int oldPosition;
	private int currentItem;
	private int mPosition;
	private String moduleid;
	private LinearLayout onclickll1,onclickll2,onclickll3;
	private ImageView image,image1,image2,image3,guanggao,guanggao2,fbqg,fbgy;
	private MyListAdapter myListAdapter;
	private List<CateListBean> mallCateList;
	private List<MallBean> mallList;
	private MyGridView mall_cate,index2_gridview;
	private MyGridView index2_goods;
	private MyListView hot_goods1,hot_goods2;
	private Animation animation;
	private List<EnterpriseBean> storeList;
	private SxGridViewAdapter sxGridViewAdapter;
	private List<CateListBean> mCateList;
	private PopupWindow window1;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private int clickindex=0;
	/**
	 * Index into artiList of the intro text the rotating banner shows; mImageTimerTask advances it
	 * and the lbtext click opens that same article.
	 */
	private int lbindex=0;
	/**
	 * Stays true until the first non-empty list1 reply starts the timer, so later refreshes do not
	 * post a second timer chain.
	 */
	private boolean islubo=true;
	/**
	 * Position SxGridViewAdapter draws as selected; nothing shown here changes it, so the first
	 * cell is the highlighted one.
	 */
	private int clickIndex = 0;
	private String catid2="";
	/**
	 * Category passed to both the first-page and load-more article requests; it stays the empty
	 * string in the code shown.
	 */
	private String mCatid="";
	/**
	 * Article page counter; the first request always asks for page 1, and onLoadMore raises this
	 * before asking, so the first load-more asks for page 2.
	 */
	private int page=1;
	private ArrayList<String> imageUris;
	/**
	 * Resolved through gRes in a field initializer, which runs when the activity is constructed,
	 * before any lifecycle method, so gRes must already be usable then.
	 */
	private int[] ids = new int[] {
			gRes.getDrawableId("sy_icon_bg1"),
			gRes.getDrawableId("sy_icon_bg2"),
			gRes.getDrawableId("sy_icon_bg3"),
			gRes.getDrawableId("sy_icon_bg4"),
			gRes.getDrawableId("sy_icon_bg5"),
			gRes.getDrawableId("sy_icon_bg6"),
			gRes.getDrawableId("sy_icon_bg7"),
			gRes.getDrawableId("sy_icon_bg8"),
			gRes.getDrawableId("sy_icon_bg9"),
			gRes.getDrawableId("sy_icon_bg10"),
			gRes.getDrawableId("sy_icon_bg11"),
			gRes.getDrawableId("sy_icon_bg12"),
			gRes.getDrawableId("sy_icon_bg13"),
			gRes.getDrawableId("sy_icon_bg14"),
			gRes.getDrawableId("sy_icon_bg15"),
			gRes.getDrawableId("sy_icon_bg16") };
	private int itemid;
	/**
	 * Binds every view before initViews and initRefresh_lv run, since both use those fields; the
	 * header is added to refresh_lv before initRefresh_lv sets its adapter.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index2"));
		prefUtil=new SharedPrefUtil(context,"dianzan");
		WindowManager wm= getWindowManager();
		height= wm.getDefaultDisplay().getHeight();
		width= wm.getDefaultDisplay().getWidth();
		refresh_lv=(RefreshListView)findViewById(gRes.getViewId("refresh_lv"));
		btn_right=(ImageButton)findViewById(gRes.getViewId("imgv"));
		saixuan=(ImageButton)findViewById(gRes.getViewId("shoucang"));
		// titleText and the first search assignment both point at the same activity view; search
		// is later reassigned to the header's "lp" view, which is the one that gets the click
		// listener.
		titleText=(TextView)findViewById(gRes.getViewId("search"));
		reFview = View.inflate(context, gRes.getLayoutId("pager_index2"),null);
		refresh_lv.addHeaderView(reFview);
		toolsView=(MyGridView)findViewById(gRes.getViewId("tools"));
		search=(TextView)findViewById(gRes.getViewId("search"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// Starts fully transparent; the scroll listener raises its alpha as the list scrolls.
		image.setAlpha(0.0f);
		defult2List=(MyListView)reFview.findViewById(gRes.getViewId("defult2list"));
		title=(TextView)reFview.findViewById(gRes.getViewId("title"));
		title1=(TextView)reFview.findViewById(gRes.getViewId("title1"));
		title2=(TextView)reFview.findViewById(gRes.getViewId("title2"));
		title3=(TextView)reFview.findViewById(gRes.getViewId("title3"));
		intro1=(TextView)reFview.findViewById(gRes.getViewId("intro1"));
		intro2=(TextView)reFview.findViewById(gRes.getViewId("intro2"));
		intro3=(TextView)reFview.findViewById(gRes.getViewId("intro3"));
		onclickll1=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3=(LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		viewPager2=(ViewPager)reFview.findViewById(gRes.getViewId("myviewpager"));
		fbgy=(ImageView)reFview.findViewById(gRes.getViewId("fbgy"));
		fbqg =(ImageView)reFview.findViewById(gRes.getViewId("fbqg"));
		image1=(ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2=(ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3=(ImageView) reFview.findViewById(gRes.getViewId("image3"));
		guanggao=(ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		guanggao2=(ImageView) reFview.findViewById(gRes.getViewId("guanggaowei2"));
		text=(TextView)reFview.findViewById(gRes.getViewId("text"));
		search=(TextView)reFview.findViewById(gRes.getViewId("lp"));
		guanggaotitle=(TextView)reFview.findViewById(gRes.getViewId("guanggaotitle"));
		mall_cate=(MyGridView)reFview.findViewById(gRes.getViewId("mall_cate"));
		index2_goods=(MyGridView)reFview.findViewById(gRes.getViewId("index2_goods"));
		index2_gridview=(MyGridView)reFview.findViewById(gRes.getViewId("index2_gridview"));
		hot_goods1=(MyListView)reFview.findViewById(gRes.getViewId("hot_goods1"));
		hot_goods2=(MyListView)reFview.findViewById(gRes.getViewId("hot_goods2"));
		lbtext=(LinearLayout)reFview.findViewById(gRes.getViewId("lbtext"));
		dp_tj=(HorizontalListView)reFview.findViewById(gRes.getViewId("dp_tj"));
		ll=(LinearLayout)reFview.findViewById(gRes.getViewId("ll"));
		saixuan1=(ImageView)findViewById(gRes.getViewId("saixuan"));
		llPoints2 = (LinearLayout) reFview.findViewById(gRes.getViewId("ll_points2"));
		initViews(reFview);
		initRefresh_lv();
	}
	/**
	 * On first launch all three guarded fields are still empty, so every request is sent. On
	 * refresh the guards skip the banner once dots exist and skip the article list once it holds
	 * items. cateRequest can be sent twice, since the second guard checks cateList, which the
	 * zxcate reply fills, not the mcate reply.
	 */
	@Override
	public void initData() {
		titleText.setText("首页");
		cateRequest();
		GoodsListRequest();
		guangGaoRequest();
		cateClassRequest();
		if(ll==null||ll.getChildCount()<=0){
			lbtRequest();
		}
		if(cateList==null||cateList.size()<=1){
			cateRequest();
		}
		if(artiList==null||artiList.size()<=0){
			zxListRequest(mCatid,"");
		}
	}
	/**
	 * Uses an empty adapter with a count of zero, so the list shows only its header; the real
	 * sections live inside reFview.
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
		refresh_lv.setOnLoadListener(this);
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
				// Alpha is the estimated scroll divided by 500; for example, a scroll of 250 gives
				// 0.5.
				image.setAlpha((float) getScrollY()/500);
			}
		});

	}
	/**
	 * Estimates scroll distance from the first visible child, treating every row as that child's
	 * height: minus top, plus height times first visible position, minus one height. For example,
	 * first visible position 2, height 300 and top of -100 give 100 + 600 - 300 = 400. With no
	 * children it returns 0.
	 */
	public int getScrollY() {
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		int headerHeight = c.getHeight() * firstVisiblePosition;
		return -top + headerHeight-c.getHeight();
	}
	private void initViews(View view) {
		imageUris=new ArrayList<String>();
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		// 轮播图高度按屏幕高度比例设置
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// For example, a screen height of 1920 gives 1920 / 3.15 = 609.5, truncated to 609.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f);
		loopViewPager.setLayoutParams(linearParams);
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);

	}
	/**
	 * Each request method builds its parameters and hands a tag to setRequst; onfinish receives
	 * the reply body with that same tag, so each tag string must match an onfinish branch.
	 */
	private void lbtRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}
	private void guangGaoRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}
	/**
	 * Asks for the first five articles, ordered by top then hits, both descending; onfinish uses
	 * the same count of five to decide whether more pages may exist.
	 */
	private void zxListRequest(String catid,String kw){
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", kw);
		params.put("ordertype", "top|hits");
		params.put("orderby", "desc|desc");
		params.put("width", "150");
		params.put("height", "150");
		params.put("pagenum", "5");
		setRequst(params, "list1");
	}
	private void GoodsListRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "4");
		setRequst(params, "goodsList");
	}
	/**
	 * Orders by top then addtime, so appended pages follow a different order key than the first
	 * page.
	 */
	private void listMoreRequest(String catid,String page){
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", page);
		params.put("catid", catid);
		params.put("pagenum", "5");
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		setRequst(params, "more");
	}
	/**
	 * Tagged "mcate"; the reply fills mCateList, which drives the three fixed tiles and
	 * index2_gridview.
	 */
	private void cateRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}
	/**
	 * Tagged "zxcate"; the reply fills cateList, which feeds the paged four-column category grid.
	 */
	private void cateClassRequest(){
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("width", "100");
		params.put("height", "100");
		setRequst(params, "zxcate");
	}
	/**
	 * Tagged "aritclezc"; onfinish has no branch for this tag, so its reply only ends the refresh
	 * state.
	 */
	private void zcRequest(String itemId){
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemId);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}

	/**
	 * The three fixed tiles open mCateList entries 0, 1 and 2. A list shorter than three makes get
	 * throw, and the catch shows the no-data toast.
	 */
	@Override
	protected void setOnClickListener() {
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(0).catid);
						intent.putExtra("name", mCateList.get(0).catname);
						context.startActivity(intent);
					}
				} catch (Exception e){
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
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
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(2).catid);
						intent.putExtra("name", mCateList.get(2).catname);
						context.startActivity(intent);
					}
				} catch (Exception e){
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		// Position p opens mCateList entry p+3, matching IndexGridViewAdapter's offset. This
		// adapter is only set after a reply with at least three entries, so clicked rows always
		// exist.
		index2_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("id", mCateList.get(position+3).catid);
				intent.putExtra("name", mCateList.get(position+3).catname);
				context.startActivity(intent);
			}
		});
		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});

		// Sends the clicked article's id with the first cateList category id; any failure, such as
		// cateList still being null, is only printed.
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e){
					e.printStackTrace();
				}

			}
		});
		// Opens the article whose intro the banner is showing at that moment, read through
		// lbindex.
		lbtext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(lbindex).itemid);
					context.startActivity(intent);
				} catch (Exception e){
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
		saixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShoppingCart.class);
				context.startActivity(intent);
			}
		});

	}
	/**
	 * Routes each reply by its request tag. Whatever branch runs, onRefreshComplete is called at
	 * the end, so every reply, even one with no branch, ends the pull-to-refresh state.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if(threadName.equals("lbt")){
			lbtList=JSON.parseArray(content,Def1LbtBean.class);
			if(lbtList!=null&&lbtList.size()>0){
				// Adds one dot per banner, with a 10 px left margin; onPageSelected indexes these
				// children by page position, so the dot count must equal the adapter's page count.
				for (Def1LbtBean bean : lbtList) {
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(gRes.getDrawableId("btn"));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					ll.addView(imageView);
					ll.setGravity(Gravity.CENTER);
				}
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		}else if(threadName.equals("guangGao")){
			guanggaoList=JSON.parseArray(content,Def1LbtBean.class);
			if(guanggaoList !=null&&guanggaoList.size()>0){
				imageLoadUtil.display(guanggaoList .get(0).thumb, guanggao, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(guanggaoList .get(0).thumb, guanggao2, gRes.getDrawableId("defaultbj"));
				guanggaotitle.setText(guanggaoList .get(0).title);
			}
		}else if(threadName.equals("zxcate")){
			cateList = JSON.parseArray(content, CateListBean.class);
			if(cateList !=null&&cateList.size()>0){
				// Pages hold four categories each, rounded up; for example, 9 categories give
				// ceil(2.25) = 3 pages.
				int PageCount = (int)Math.ceil(cateList.size()/4d);
				array = new ArrayList<GridView>();
				hoder hoder1 = new hoder();
				for (int i = 0; i < PageCount; i++) {
					// Each loop pass makes a fresh GridView, so the shared hoder only carries the
					// current one and array holds distinct views; AppAdapter8 gets the page index
					// i.
					hoder1.gv = new GridView(context);
					hoder1.gv.setAdapter(new AppAdapter8(context, cateList,i));
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context,array);
				viewPager2.setAdapter(mygoodPageradapter);
				setpoint(PageCount);
			}
		}else if(threadName.equals("mcate")){
			mCateList = JSON.parseArray(content, CateListBean.class);
			// At least three entries are needed, because setData fills three fixed tiles and
			// IndexGridViewAdapter shows the rest from index 3.
			if(mCateList !=null&&mCateList.size()>=3){
				setData(mCateList);
				IndexGridViewAdapter indexGridViewAdapter = new IndexGridViewAdapter(mCateList);
				index2_gridview.setAdapter(indexGridViewAdapter);
			}
		}else if(threadName.equals("mallcate")){
		}else if(threadName.equals("list1")){
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				// Replaces artiList with this new list; GridViewAdapter reads artiList directly,
				// so the adapter and this field must refer to the same list.
				artiList = list;
				if(islubo){
					mHandler.postDelayed(mImageTimerTask,3000);
					islubo=false;
				}
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList,context);
				defult2List.setAdapter(gridViewAdapter);
				// A first page shorter than the requested five means no further page exists, so
				// load-more is switched off.
				if(artiList.size()<5){
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			}else{
				alertToast("抱歉，暂无相关数据");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		}
		else if(threadName.equals("more")){
			List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
			// Any size other than five switches load-more off but still appends what arrived; for
			// example, 3 items are appended, a toast shows, and loading stops. This relies on
			// artiList and gridViewAdapter from an earlier list1 reply.
			if(moreList.size()!=5){
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();
		}
		else if(threadName.equals("storeList")){
		}
		else if(threadName.equals("goodsList")){
			// A parse failure is ignored, leaving mallList at its previous value, which is null
			// before any successful reply.
			try {
				mallList = JSON.parseArray(content, MallBean.class);
			}catch (Exception e){

			}
			if(mallList!=null&&mallList.size()>0){
				MallListAdapter jiListAdapter=new MallListAdapter(mallList);
				index2_goods.setAdapter(jiListAdapter);
			}
		}

		refresh_lv.onRefreshComplete();
	}

	/**
	 * Fills the three tiles from entries 0 to 2; the first exception skips the remaining
	 * assignments and is only printed.
	 */
	private void setData(List<CateListBean> mCateList) {
		try {
			title1.setText(mCateList.get(0).catname);
			title2.setText(mCateList.get(1).catname);
			title3.setText(mCateList.get(2).catname);
			intro1.setText(mCateList.get(0).introduce);
			intro2.setText(mCateList.get(1).introduce);
			intro3.setText(mCateList.get(2).introduce);
			imageLoadUtil.displayYuan(mCateList.get(0).thumb, image1, gRes.getDrawableId("defaultbj"));
			imageLoadUtil.displayYuan(mCateList.get(1).thumb, image2, gRes.getDrawableId("defaultbj"));
			imageLoadUtil.displayYuan(mCateList.get(2).thumb, image3, gRes.getDrawableId("defaultbj"));
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Old dots are removed first so that rerunning after a refresh does not stack dots. Each dot
	 * is 8 dp converted to pixels with an 18 px left margin, and only the first starts
	 * highlighted.
	 */
	private void setpoint(int pageCount) {
		llPoints2.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			// 初始化点
			view2 = new View(context);
			int px2dip = Dp2pxUtil.dip2px(context, 8);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px2dip, px2dip);
			lp.leftMargin = 18;
			view2.setLayoutParams(lp);
			view2.setEnabled(false);
			llPoints2.addView(view2);
			if (i == 0) {
				llPoints2.getChildAt(i).setBackgroundResource(gRes.getDrawableId("btn_cur"));
			} else {
				llPoints2.getChildAt(i).setBackgroundResource(gRes.getDrawableId("btn"));
			}
		}
		viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Kept inside the listener, starting at 0 to match the dot highlighted above, and
			// separate from the carousel's own oldPosition.
			private int currentItem2;
			private int oldPosition2;
			@Override
			public void onPageSelected(int position) {
				llPoints2.getChildAt(oldPosition2).setBackgroundResource(gRes.getDrawableId("btn"));
				llPoints2.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));
				currentItem2 = position;
				oldPosition2 = position;
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	class hoder {
		GridView gv;
		GridView gv1;

	}
	/**
	 * Shows every category after the first three, so position p draws entry p+3; for example, 8
	 * categories give 5 cells showing entries 3 to 7.
	 */
	class IndexGridViewAdapter extends BaseAdapter {
		List<CateListBean> mCateList;
		private View inflate;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}
		// 前三个分类单独显示，其余的放在表格中
		@Override
		public int getCount() {
			return mCateList.size()-3;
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
			// Positions 0 to 2 use one item layout. Later positions use another, with title
			// colours: one for position 4, one for position 5, and a third for position 3 and
			// everything from 6 on.
			if(position < 3){
				inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate2"), null);
				ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
				TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
				TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
				mtitile.setText(mCateList.get(position+3).catname);
				mintro.setText(mCateList.get(position+3).introduce);
				imageLoadUtil.display(mCateList.get(position+3).thumb, thumb, gRes.getDrawableId("defaultbj"));
			}else {
				inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate"), null);
				ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
				TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
				TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
				mtitile.setText(mCateList.get(position+3).catname);
				mintro.setText(mCateList.get(position+3).introduce);
				if (position == 4){
					mtitile.setTextColor(Color.parseColor("#e43f50"));
				}else if (position == 5){
					mtitile.setTextColor(Color.parseColor("#538db7"));
				}else {
					mtitile.setTextColor(Color.parseColor("#e48712"));
				}
				imageLoadUtil.display(mCateList.get(position+3).thumb, thumb, gRes.getDrawableId("defaultbj"));
			}
			return inflate;
		}
	}

	/**
	 * Builds one banner page per item on demand, adds it to the container and returns the view
	 * itself as the page key, which isViewFromObject compares by identity.
	 */
	private class MyAdapter extends PagerAdapter {
		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private List<Def1LbtBean> lbtList;
		private DisplayImageOptions mOptions;
		public MyAdapter(final Context context,List<Def1LbtBean> lbtList) {
			super();
			this.mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			return  lbtList.size();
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

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
			// destroyItem removes the page from the container and from mAdView.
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
	 * Plain holder for row views; each getView below creates a new one and does not keep it as a
	 * tag, so lookups are repeated on every call.
	 */
	public class viewHolder {

		public ImageView thumb;
		public LinearLayout ll;
		public TextView fans;
		public TextView address;
		public TextView zxzx;
		public TextView storeName;
		public TextView update;
		public TextView yishou;
		public TextView hits;
		public TextView price;
		public TextView ind;
		public TextView tejia,dianzan;
		public HorizontalListView horizon_list;
		public ImageView logo,store_img;
		TextView title,time,author,pinglun;
		ImageView image;
	}
	/**
	 * Inflates a fresh row on every call, ignoring convertView, and shows the thumbnail, the price
	 * after a yen sign, and the title.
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
			viewHolder viewHolder1 = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index__goods_list2"), null);
			viewHolder1.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder1.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder1.title = (TextView) v.findViewById(gRes.getViewId("title"));
			MallBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder1.thumb, gRes.getDrawableId("defaultbj"));
				viewHolder1.price.setText("¥" + enterpriseBean.price);
				viewHolder1.title.setText(enterpriseBean.title + "");
			}
			return v;
		}
	}
	class MallCateAdapter extends BaseAdapter {
		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			this.mList = mallCateList;
		}

		// 最多显示两个条目
		@Override
		public int getCount() {
			// For example, 5 categories give 2 rows and 1 category gives 1 row.
			return mList.size()>2?2:mList.size();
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
			viewHolder viewHolder1 = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_mallcate_list"), null);
			viewHolder1.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder1.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
			viewHolder1.title = (TextView) v.findViewById(gRes.getViewId("title"));
			CateListBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder1.thumb, gRes.getDrawableId("defaultbj"));
				viewHolder1.ind.setText(enterpriseBean .introduce);
				viewHolder1.title.setText(enterpriseBean.catname);
			}
			return v;
		}
	}
	/**
	 * Created with the no-argument constructor, so it binds to the looper of the thread that
	 * builds the activity, and posted tasks run there.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Cycles lbindex over artiList; with 5 articles it goes 0, 1, 2, 3, 4, 0. It animates the new
	 * text, then reposts itself every 3000 ms until onDestroy removes it.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if(lbtext!=null){
				if(lbindex<artiList.size()-1){
					lbindex++;
				}else{
					lbindex=0;
				}
				aphltext(lbtext,lbindex);
				mHandler.postDelayed(mImageTimerTask,3000);
			}

		}
	};

	@Override
	protected void onDestroy() {
		// Removes the pending task first, so the repeating chain stops and no longer touches views
		// after destruction.
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDestroy();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {

	}
	/**
	 * Moves the highlight from the previously selected dot to the new one; position indexes ll's
	 * children, so it requires one dot per carousel page.
	 */
	@Override
	public void onPageSelected(int position) {
		ll.getChildAt(oldPosition).setBackgroundResource(
				gRes.getDrawableId("btn"));
		ll.getChildAt(position).setBackgroundResource(
				gRes.getDrawableId("btn_cur"));
		currentItem=position;
		oldPosition=position;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onRefresh() {
		// Reruns the same request set; the guards in initData keep the banner and article list
		// from being fetched again once loaded.
		initData();
	}

	@Override
	public void onLoadMore() {
		page++;
		listMoreRequest(mCatid, page + "");
	}
	/**
	 * Draws one store row. It shows the like icon as selected when the preference key is set, and
	 * tags the like view with its position so the click handler can find its entry.
	 */
	class MyListAdapter extends BaseAdapter{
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
			final viewHolder viewHolder1 = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index__store_list"), null);
			viewHolder1.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
			viewHolder1.store_img = (ImageView) v.findViewById(gRes.getViewId("store_img"));
			viewHolder1.ll = (LinearLayout) v.findViewById(gRes.getViewId("ll"));
			viewHolder1.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
			viewHolder1.update = (TextView) v.findViewById(gRes.getViewId("update"));
			viewHolder1.fans = (TextView) v.findViewById(gRes.getViewId("fans"));
			viewHolder1.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
			viewHolder1.address = (TextView) v.findViewById(gRes.getViewId("address"));
			viewHolder1.dianzan = (TextView) v.findViewById(gRes.getViewId("storeatt_item_dianzan_tv"));
			viewHolder1.dianzan.setTag(position);
			ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
			layoutParams.width = ScreenUtils.getScreenWidth(context)-120;
			ll.setLayoutParams(layoutParams);
			EnterpriseBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder1.logo, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(enterpriseBean.bgimg, viewHolder1.store_img, gRes.getDrawableId("defaultbj"));
				viewHolder1.storeName.setText(enterpriseBean.company);
				viewHolder1.fans.setText(enterpriseBean.fans+"\n粉丝");
				viewHolder1.update.setText(DateTimeUtil.getnextFormatDate(enterpriseBean.logintime));
				viewHolder1.address.setText(enterpriseBean.area + "|"+ enterpriseBean.address);
				viewHolder1.tejia.setText(enterpriseBean.new_title);
				List<StoreAttImglistBean> mall_thumb = enterpriseBean.mall_thumb;
				if(!prefUtil.getString(mList.get(position).userid+"dianzan/dp","").equals("")){
					Drawable nav_up = context.getResources().getDrawable(gRes.getDrawableId("dp_zan_sel"));
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
					viewHolder1.dianzan.setCompoundDrawables(nav_up, null, null, null);
				}else{
					Drawable nav_up = context.getResources().getDrawable(gRes.getDrawableId("zan_pingdefult"));
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
					viewHolder1.dianzan.setCompoundDrawables(nav_up, null, null, null);
				}
				viewHolder1.dianzan.setText(mList.get(position).agree);
			}
			viewHolder1.dianzan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					if(!prefUtil.getString(mList.get(tag).userid+"dianzan/dp","").equals("")){
						alertToast("您已经赞过");
					}else{
						// Shows the count plus one, parsed from the string agree; for example,
						// "12" becomes 13. It then sends the like request with that entry's userid
						// and remembers the row in itemid.
						viewHolder1.dianzan.setText((Integer.parseInt(mList.get(tag).agree)+1)+"");
						Drawable nav_up = context.getResources().getDrawable(gRes.getDrawableId("dp_zan_sel"));
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
						viewHolder1.dianzan.setCompoundDrawables(nav_up, null, null, null);
						zcRequest(mList.get(tag).userid);
						itemid = tag;
					}
				}
			});
			return v;
		}
	}
	/**
	 * Rows are read from artiList rather than from the list given to super, so appending to
	 * artiList and calling notifyDataSetChanged is enough to show new items.
	 */
	class GridViewAdapter<Q,T> extends MyBaseAdapter<T,Q> {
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

		// 进行listitem绑定操作
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item"), null);
			image=(ImageView) view.findViewById(gRes.getViewId("img"));
			zhiding =(ImageView) view.findViewById(gRes.getViewId("zhiding"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title=(TextView) view.findViewById(gRes.getViewId("title"));
			author=(TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText(artiList.get(position).comment);
			// A null or empty thumb hides the whole image container instead of showing a
			// placeholder.
			if(artiList.get(position).thumb==null||artiList.get(position).thumb.equals("")){
				ll.setVisibility(View.GONE);
			}else{
				ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, mOptions);
				ll.setVisibility(View.VISIBLE);
			}
			// Pinned articles, whose top equals "1", show the pinned mark in place of the comment
			// count.
			if(artiList.get(position).top.equals("1")){
				zhiding.setVisibility(View.VISIBLE);
				pinglun.setVisibility(View.GONE);
			}else{
				zhiding.setVisibility(View.GONE);
				pinglun.setVisibility(View.VISIBLE);
			}
			title.setText(artiList.get(position).title);
			author.setText(artiList.get(position).copyfrom);
			String addtime = artiList.get(position).addtime;
			long currentTimeMillis = System.currentTimeMillis();
			// addtime is in Unix seconds, so age is the article's age in seconds. For example, an
			// article posted 5400 s ago reaches the hours branch.
			long age =(currentTimeMillis-Long.parseLong(addtime)*1000)/1000;
			if(age<60){
				time.setText("刚刚");
			}else if(age>60&&age<3600){
				String formatTime = DateTimeUtil.formatTime(age);
				time.setText(formatTime+"分钟前");
			}else if(age>3600&&age<86400){
				// Whole hours by integer division; for example, an age of 7200 s shows 2, and 5400
				// s shows 1.
				time.setText(age/3600+"小时前");
			}else{
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Date date = new Date(Long.parseLong(addtime) * 1000 );
				String formatTime = formatter.format(date);
				time.setText(formatTime);
			}
			return view;
		}
	}
	/**
	 * Draws category names from cateList by position; the cell at clickIndex gets the border
	 * background, a visible icon and red text, while the others get the grey style.
	 */
	class SxGridViewAdapter<T,Q> extends MyBaseAdapter<T ,Q> {
		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv=(ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout  rl_bj=(RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv=(TextView) view.findViewById(gRes.getViewId("tv"));
			tv.setText(cateList.get(position).name);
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
	 * Fades the view out with fillAfter so it stays hidden; when the fade ends, it swaps in the
	 * new article intro and fades back in, so the old text is what fades out. The listener is
	 * attached right after the start, in the same UI-thread step, so it is in place before the
	 * animation can end.
	 */
	protected void aphltext(final View newscontent,final int i){
		animation = AnimationUtils.loadAnimation(context,R.anim.anim1to0);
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
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).introduce);
				animation2 = AnimationUtils.loadAnimation(context,R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}
	/**
	 * Left empty; all view binding happens in setContentView.
	 */
	@Override
	protected void initView() {

	}
}
