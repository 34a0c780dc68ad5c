/*
 * Builds a scrolling home page that shows a banner pager, a category grid, an article list with a
 * rotating headline ticker, two goods columns, a store strip and an advert. All of this content
 * lives in a header view on a RefreshListView whose own adapter is empty. initData sends several
 * requests, each tagged with a name, and onfinish branches on that tag to parse the JSON with
 * fastjson and attach an adapter. Pull-to-refresh reruns initData, and load-more fetches further
 * article pages and appends them. A Handler advances the ticker every 3 seconds through artiList.
 * Store likes are recorded in the "dianzan" preferences under the store userid plus "dianzan/dp".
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
import android.text.TextPaint;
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
import com.evrorex.tp005.Personal_Center.publish.NewBuyFabu;
import com.evrorex.tp005.Personal_Center.publish.NewSellFabu;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.enterprise.StoreAttImglistBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.DateUtils;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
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
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the page-change interfaces of both LazyViewPager and ViewPager, so a single set of
 * onPageScrolled, onPageSelected and onPageScrollStateChanged methods serves whichever pager
 * reports to it.
 */
public class Home1 extends BaseActivity implements RefreshListView.OnRefreshListener,RefreshListView.OnLoadMoreListener,LazyViewPager.OnPageChangeListener ,ViewPager.OnPageChangeListener{
	/**
	 * Request code passed to startActivityForResult when the QR scanner is opened.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	private TextView titleText,title,search,text,remen,chongzhi,yes;
	private ImageButton btn_right,qrcode,saixuan;
	private EditText edit;
	private RefreshListView refresh_lv;
	private	View reFview;
	private MyListView defult2List,hot_goods1,hot_goods2;
	private LinearLayout lbtext;
	private ImageView image,guanggao,fbgy,fbqg;
	private  ImageView saixuan1;
	private TextView start,end;
	/**
	 * Screen height in pixels, read in setContentView.
	 */
	private int height;
	/**
	 * Screen width in pixels, read in setContentView.
	 */
	private int width;
	private HorizontalListView dp_tj;
	private LoopViewPager loopViewPager;
	private LinearLayout lldot;
	private MyGridView toolsView,mall_cate;
	private PopupWindow window1;
	/**
	 * Adapter position of the store whose like request was sent last; the aritclezc1 branch of
	 * onfinish uses it to pick the storeList entry whose preference key is written.
	 */
	private int itemid;
	private int i = 0;
	private int clickindex=0;
	/**
	 * Index into artiList of the headline the ticker shows now; the timer task wraps it back to 0
	 * after the last article.
	 */
	private int lbindex=0;
	/**
	 * Stays true until the first non-empty article list arrives, so only one ticker runnable is
	 * ever posted even though the article list can load more than once.
	 */
	private boolean islubo=true;
	private int clickIndex = 0;
	private  int  currentItem;		//当前图片的索引号  
    /**
     * Index of the dot that is highlighted now; it is reset to 0 whenever the banner list is
     * rebuilt so that onPageSelected never reaches past the new dots.
     */
    private  int  oldPosition=0;   
	private List<Def1LbtBean> 	 lbtList;
	private List<EnterpriseBean> storeList;
	private ToolsViewAdapter toolsViewAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private MyListAdapter myListAdapter;
	private List<CateListBean> cateList;
	private String catid2="";
	private List<ArticleListBean> artiList;
	private String moduleid;
	/**
	 * Category id sent with every article request; it stays an empty string in this class.
	 */
	private String mCatid="";
	private List<Def1LbtBean> guanggaoList;
	private List<MallBean> jiList,ouList;
	private List<CateListBean> mallCateList;
	private ArrayList<String>imageUris;
    private int mPosition;
    private SxGridViewAdapter sxGridViewAdapter;
	/**
	 * Page of articles loaded last; the first page is requested as "1", and onLoadMore increments
	 * before requesting, so the first load-more asks for page 2.
	 */
	private int page = 1;
	/**
	 * Preferences file "dianzan" that holds one flag per liked store.
	 */
	private SharedPrefUtil prefUtil;
	/**
	 * Sixteen background drawables indexed by tool-grid position; the category list is trimmed to
	 * at most 8 entries, so only indices 0 to 7 are read.
	 */
	private int[] ids ={ 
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
			gRes.getDrawableId("sy_icon_bg16")};


	/**
	 * Left empty, because all views are bound in setContentView.
	 */
	protected void initView() {

	}
	/**
	 * Inflates the index layout and binds its views. The header reFview has to be inflated before
	 * any of its children can be looked up, and before initViews reads the pager from it.
	 */
	@Override
	@SuppressLint({ "NewApi", "NewApi" })
	protected void setContentView() {			
		setContentView(gRes.getLayoutId("index"));
		prefUtil = new SharedPrefUtil(context, "dianzan");
        WindowManager wm = this.getWindowManager();
        // The Display getHeight and getWidth calls return the size in pixels.
        height = wm.getDefaultDisplay().getHeight();
        width = wm.getDefaultDisplay().getWidth();
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		titleText = (TextView) findViewById(gRes.getViewId("search"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		reFview= View.inflate(context, gRes.getLayoutId("pager_index"), null);
		// The header is added before initRefresh_lv sets the adapter; older Android list views
		// accept addHeaderView only before setAdapter.
		refresh_lv.addHeaderView(reFview);
		toolsView = (MyGridView) findViewById(gRes.getViewId("tools"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The title background image starts fully transparent and fades in as the list scrolls,
		// through the listener in initRefresh_lv.
		image.setAlpha(0f);
		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));
		title = (TextView) reFview.findViewById(gRes.getViewId("title"));
		search = (TextView) findViewById(gRes.getViewId("search"));
		fbgy = (ImageView) reFview.findViewById(gRes.getViewId("fbgy"));
		fbqg = (ImageView) reFview.findViewById(gRes.getViewId("fbqg"));
		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		remen = (TextView) reFview.findViewById(gRes.getViewId("remen"));
		mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
		hot_goods1 = (MyListView) reFview.findViewById(gRes.getViewId("hot_goods1"));
		hot_goods2 = (MyListView) reFview.findViewById(gRes.getViewId("hot_goods2"));
		lbtext = (LinearLayout ) reFview.findViewById(gRes.getViewId("lbtext"));
		dp_tj = (HorizontalListView ) reFview.findViewById(gRes.getViewId("dp_tj"));
		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		saixuan1 = (ImageView) findViewById(gRes.getViewId("saixuan"));
		initViews(reFview);
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// Adapter with zero rows: every visible section sits in the header, and the adapter exists
		// only so that the list can draw the header and offer refresh and load-more.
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
		// Maps scroll distance to the alpha of the title image; the image reaches full opacity at
		// 500 px. For example, a getScrollY of 250 gives an alpha of 0.5.
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi") @Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem,
										int pVisibleItemCount, int pTotalItemCount) {
				image.setAlpha(getScrollY()/500f);
			}
		});
	}


	/**
	 * Estimates how far the list has scrolled from the first visible child alone, treating earlier
	 * rows as having that child's height. Example: first visible position 2, child height 300 and
	 * top -100 give 100 + 600 - 300 = 400. It returns 0 before any child is laid out.
	 */
	public int getScrollY(){
		View c = refresh_lv.getChildAt(0); 
		if (c == null) { 
			return 0; 
		} 
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition(); 
		int top = c.getTop(); 
		return -top + firstVisiblePosition * c.getHeight() - c.getHeight(); 
	}
	/**
	 * Sizes the banner pager and sets up the global image loader. The pager's layout params are
	 * cast to RelativeLayout.LayoutParams, so its parent in pager_index must be a RelativeLayout.
	 * Its height is the screen height divided by 3.15; for example, 1920 px gives 609 after the
	 * int cast.
	 */
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current page alive, so neighbouring banner images
		// are not inflated again on every swipe.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(false);
		loopViewPager.setOnPageChangeListener(this);

		//配置imageLoder
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		config.discCacheSize(50 * 1024 * 1024); // 50 MiB
		// LIFO makes the image requests queued most recently load first, which favours rows that
		// have just scrolled into view.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.threadPoolSize(3);
		config.writeDebugLogs();
		config.memoryCache(new UsingFreqLimitedMemoryCache(4 * 1024 * 1024))
				.memoryCacheSize(4 * 1024 * 1024);
		// Initialises the ImageLoader singleton. The displayImage calls in MyAdapter and
		// GridViewAdapter depend on this having run first.
		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Called for the first load and again on every pull-to-refresh. The banner is requested only
	 * while no dots exist, and the articles only while artiList is empty, so a refresh reloads
	 * categories, goods, stores and the advert but keeps the banner and articles already shown.
	 */
	@Override
	public void initData() {
		if(lldot == null ||lldot.getChildCount()<=0){
			lbtRequest();
		}
		cateRequest();
		GoodsListRequest();
		storeListRequest();
		guangGaoRequest();
		mallcateRequest();

		if(artiList ==null || artiList.size()<=0){
			zxListRequest(mCatid,"");
		}
	}
	/**
	 * Requests the ads for the "APP" slot; the reply arrives in onfinish under the tag lbtindex1.
	 */
	private void lbtRequest() {
		loopViewPager.isStop=true;
		RequestParams params=new RequestParams();
		params.put("act","ad");
		params.put("name","APP");
		setRequst(params, "lbtindex1");
	}
	/**
	 * Requests the ads for the "index_center" slot; only the first image returned is shown.
	 */
	private void guangGaoRequest() {
		RequestParams params=new RequestParams();
		params.put("act","ad"); 
		params.put("name","index_center"); 
		setRequst(params, "guangGao1");
	}
	/**
	 * Requests the first page of five articles from module 21. The ordering is pinned items first
	 * and then hits, both descending, and the pipe-separated lists pair each order field with its
	 * direction. Thumbnails are requested at 150 by 150.
	 */
	private void zxListRequest(String catid,String keyword) {
		RequestParams params=new RequestParams();
		params.put("act","list"); 
		params.put("mid","21"); 
		params.put("page","1"); 
		params.put("catid",catid); 
		params.put("kw",keyword);
		params.put("ordertype","top|hits"); 
		params.put("orderby","desc|desc"); 
		params.put("width","150"); 
		params.put("height","150"); 
		params.put("pagenum","5"); 
		setRequst(params, "zxlist");
	}
	/**
	 * Requests eight goods from module 16 ordered by hits; the onfinish branch splits them into
	 * two columns of four.
	 */
	private void GoodsListRequest() {
		RequestParams params=new RequestParams();
		params.put("act","list"); 
		params.put("mid","16"); 
		params.put("page","1"); 
		params.put("ordertype","hits"); 
		params.put("orderby","desc"); 
		params.put("pagenum","8");
		params.put("width","200");
		params.put("height","200");
		setRequst(params, "goodsList1");
	}
	/**
	 * Requests the first ten stores for the horizontal store strip.
	 */
	private void storeListRequest()
	{
		RequestParams params=new RequestParams();
		params.put("act","list_store");
		params.put("page","1");
		params.put("pagenum","10");
		setRequst(params,"storeList1");
	}
	/**
	 * Requests one further page of five articles from the same module, ordered by pinned items and
	 * then time added. Its reply goes to the "more" branch, which appends to artiList.
	 */
	private void listMoreRequest(String catid,String page) {
		RequestParams params=new RequestParams();
		params.put("act","list"); 
		params.put("mid","21"); 
		params.put("page",page); 
		params.put("catid",catid); 
		params.put("pagenum","5");
		params.put("ordertype","top|addtime"); 	
		params.put("orderby","desc|desc");
		setRequst(params, "more");
	}
	/**
	 * Requests the category types that fill the tool grid, under the tag zxcate1.
	 */
	private void cateRequest() {
		RequestParams params=new RequestParams();
		params.put("act","my_type"); 
		params.put("mname","mall"); 
		params.put("ctype","1"); 
		setRequst(params, "zxcate1");
	}
	/**
	 * Requests the mall columns that fill mall_cate, under the tag mallcate1.
	 */
	private void mallcateRequest() {
		RequestParams params=new RequestParams();
		params.put("act","column");
		params.put("mid","16"); 
		params.put("ctype","2");
		setRequst(params, "mallcate1");
	}

	/**
	 * Sends a like for a store; the store's userid is sent as itemid and the reply is handled
	 * under the tag aritclezc1.
	 */
	private void zcRequest(String itemId)
	{
		RequestParams params = new RequestParams();
		params.put("act","clike");
		params.put("mid","4");
		params.put("itemid",itemId);
		params.put("op","1");
		setRequst(params,"aritclezc1");
	}

	/**
	 * Wires taps on the header sections to the screens that show their details. The QR scan is
	 * started through context cast to MainActivity, so the scan result goes to MainActivity's
	 * onActivityResult, and context has to be a MainActivity.
	 */
	@Override
	protected void setOnClickListener() {
		qrcode.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CaptureActivity.class);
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
		// hot_goods2 is bound to jiList, the goods at even indices, so this handler must read
		// jiList; it has to stay in step with the adapter assignment in onfinish.
		hot_goods2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", jiList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		// hot_goods1 shows ouList, the goods at odd indices.
		hot_goods1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", ouList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		// Position is at most 1 here, because MallCateAdapter caps its count at 2.
		mall_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("id", mallCateList.get(position).catid);
				intent.putExtra("name", mallCateList.get(position).catname);
				context.startActivity(intent);
			}
		});
		// Passes the category typeid under the key "mycatid", while mall_cate passes "id", so
		// MallList receives one of the two keys depending on where it was opened from.
		toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private CateListBean goodsBean;
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				goodsBean = cateList.get(position);
				Intent mIntent = new Intent(context, MallList.class);
				mIntent.putExtra("mycatid", goodsBean.typeid);
				mIntent.putExtra("name", goodsBean.typename);
				context.startActivity(mIntent);

			}
		});
		
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Tapping before the lists have loaded throws inside the try, and the exception is
				// swallowed, so the tap does nothing. The catid sent is always that of the first
				// category.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e) {
				}
				
			}
		});
		lbtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the article whose headline the ticker shows now, found through lbindex.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(lbindex).itemid);
					context.startActivity(intent);
				} catch (Exception e) {
				}		
			}
		});
		fbgy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, NewSellFabu.class);
					intent.putExtra("itemid", "-1");
					context.startActivity(intent);
				} catch (Exception e) {
				}		
			}
		});
		fbqg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, NewBuyFabu.class);
					intent.putExtra("itemid", "-1");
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
		// Opens the store page, identified by the store owner's userid.
		dp_tj.setOnItemClickListener(new AdapterView.OnItemClickListener()
									 {
										 @Override
										 public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
											 Intent intent=new Intent(context, EnterpriseShow.class );
											 intent.putExtra("id",storeList.get(position).userid);
											 context.startActivity(intent);

										 }
									 }
		);
	}

	/**
	 * Dispatches each reply by the tag given to setRequst. Every branch falls through to
	 * onRefreshComplete at the end, so the refresh header is closed after any reply arrives,
	 * whether or not the list is refreshing.
	 */
	@Override
	protected void onfinish(String content, String threadName) {
		if (threadName.equals("lbtindex1")) {
			// Rebuilds one dot per banner entry and resets oldPosition, so the next onPageSelected
			// clears a dot that exists in the new set. With an empty or null list the dots are
			// cleared and the old pager adapter is kept.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			lldot.removeAllViews();
			oldPosition = 0;
			if(lbtList!=null && lbtList.size()>0)
			{
				for (Def1LbtBean bean:lbtList) {
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(gRes.getDrawableId("btn"));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);// 设置indicator之间的间隙
					imageView.setLayoutParams(lp);
					lldot.addView(imageView);
					lldot.setGravity(Gravity.CENTER);
				}
				// The adapter gets the application context, which is used only for inflating the
				// page views.
				loopViewPager.setAdapter(new MyAdapter( context.getApplicationContext(),lbtList));

			}
		}else if(threadName.equals("guangGao1")){
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if(guanggaoList!=null&&guanggaoList.size()>0){
				// Shows only the first advert, with defaultbj as the placeholder.
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, gRes.getDrawableId("defaultbj"));
			}
		}else if(threadName.equals("zxcate1")){
			cateList = JSON.parseArray(content, CateListBean.class);
			if(cateList!=null&&cateList.size()>0){
				// Keeps the first eight categories, removing from the end so that the remaining
				// indices do not shift; for example, 11 items lose indices 10, 9 and 8. Eight is
				// also the limit on ids entries that ToolsViewAdapter reads.
				if(cateList.size() > 8){
					for(int i = cateList.size() - 1 ; i > 7 ; i --){
						cateList.remove(i);
					}
				}
				toolsViewAdapter = new ToolsViewAdapter<CateListBean, Object>(cateList, context);
				toolsView.setAdapter(toolsViewAdapter);
			}
		}else if(threadName.equals("mallcate1")){
			mallCateList = JSON.parseArray(content, CateListBean.class);
			if(mallCateList!=null&&mallCateList.size()>0){
				MallCateAdapter mallCateAdapter = new MallCateAdapter( mallCateList);
				mall_cate.setAdapter(mallCateAdapter);
			}

		}else if(threadName.equals("zxlist")){	
			// A non-empty first page replaces artiList. A page with fewer than five items, or an
			// empty reply, switches load-more off; an empty reply keeps the previous artiList.
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				if (islubo) {
					// Starts the ticker three seconds after the first list arrives; islubo
					// prevents a second runnable from being posted on later loads.
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo = false;
				}
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				defult2List.setAdapter(gridViewAdapter);
				if(artiList.size()<5) {
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			}else{
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		}else if(threadName.equals("more")){        
			// A page shorter than five items shows a toast and switches load-more off, but
			// whatever did come back is still appended. For example, a reply of 3 items appends 3
			// and stops further loads. gridViewAdapter was built on this same artiList object, so
			// notifyDataSetChanged shows the new rows.
			List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
			if(moreList.size() != 5){
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();
		}else if(threadName.equals("storeList1")) {
			// A parse failure is ignored, and the previous storeList stays in place.
			try {
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			}catch(Exception e){}
			if (storeList != null && storeList.size() > 0) {
				myListAdapter = new MyListAdapter(storeList);
				dp_tj.setAdapter(myListAdapter);
			}
		}else if(threadName.equals("goodsList1")){
			List<MallBean> mallList = JSON.parseArray(content, MallBean.class);
			if (mallList != null && mallList.size() > 0) {
				// Splits the goods by index parity: with 8 items, jiList gets 0, 2, 4 and 6, and
				// ouList gets 1, 3, 5 and 7. hot_goods1 shows ouList and hot_goods2 shows jiList.
				jiList = new ArrayList<MallBean>();
				ouList = new ArrayList<MallBean>();
				for (int i = 0; i < mallList.size(); i++) {
					if (i % 2 != 0) {
						ouList.add(mallList.get(i));
					}else{
						jiList.add(mallList.get(i));
					}
				}
				MallListAdapter jiListAdapter = new MallListAdapter( jiList);
				MallListAdapter ouListAdapter = new MallListAdapter( ouList);
				hot_goods1.setAdapter(ouListAdapter);
				hot_goods2.setAdapter(jiListAdapter);
			}
		}
		else if(threadName.equals("aritclezc1")){
			TongYongBean tongyong = JSON.parseObject(content,TongYongBean.class);
			// On status "1", stores a flag for the liked store, keyed by its userid plus
			// "dianzan/dp", so later rebinds show the selected icon and further taps are refused.
			// On any other status only the message is shown; the count and icon changed in the
			// click stay as they are.
			if(tongyong.status.equals("1")){
				prefUtil.putString(storeList.get(itemid).userid+"dianzan/dp", "1");
				prefUtil.commit();
				alertToast(tongyong.msg);
			}else{
				alertToast(tongyong.msg);
			}

		}

		refresh_lv.onRefreshComplete();
	}

	/**
	 * Pager adapter with one page per banner entry. Each instantiateItem inflates a fresh view,
	 * adds it to the container and returns that same view as the key, which is why
	 * isViewFromObject compares the two by identity and destroyItem removes the object directly.
	 */
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private  List<Def1LbtBean> lbtList;
		private  DisplayImageOptions mOptions;
		public MyAdapter(Context context,List<Def1LbtBean> lbtList) {
			mContext=context;
			this.lbtList=lbtList;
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
		public Object instantiateItem(ViewGroup container, int position) {
			final String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes
					.getViewId("header_imageview"));
			ImageLoader.getInstance().displayImage(imageUrl, imageView,
					mOptions);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			container.addView(view);
			return view;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
	}
	/**
	 * Resets the previously highlighted dot to "btn" and marks the new one "btn_cur". The position
	 * indexes lldot's children directly, so there must be one dot for each banner page, which the
	 * lbtindex1 branch ensures.
	 */
	@Override
	public void onPageSelected(int position) {
		//设置底部小点选中状态 
		lldot.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));  
		lldot.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));  
		currentItem=position;
		oldPosition = position; 
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Pull-to-refresh reloads through initData; see there for which sections are skipped.
	 */
	@Override
	public void onRefresh() {
		initData();
	}

	/**
	 * Pre-increments page so that each call asks for the next unseen page.
	 */
	@Override
	public void onLoadMore() {
		page++;
		listMoreRequest(mCatid, page + "");
	}
	/**
	 * Tool-grid cells built from cateList, inflating a new view on every call. A null or empty
	 * thumb shows the default_lm drawable; otherwise the image is loaded with default_lm as the
	 * placeholder. Every branch sets the cell background from ids at the same position.
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item"), null);
			LinearLayout llbg = (LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
			String thumb = cateList.get(position).thumb;
			if(thumb !=null){
				if(thumb.equals("")){
					img.setImageResource(gRes.getDrawableId("default_lm"));
					llbg.setBackgroundResource(ids[position]);
				}
				else {
					Home1.this.imageLoadUtil.display(thumb,img, gRes.getDrawableId("default_lm"));
					llbg.setBackgroundResource(ids[position]);
				}

			}else{
				img.setImageResource(gRes.getDrawableId("default_lm"));
				llbg.setBackgroundResource(ids[position]);
			}
			name.setText(cateList.get(position).typename);

			return view;
		}
	}

	/**
	 * Field container that each adapter creates anew in getView; it is not stored on the view, so
	 * it only groups lookups within one call.
	 */
	public class viewHolder{
		public ImageView thumb;
		public ImageView logo;
		public TextView price;
		public TextView yishou;
		public TextView fans;
		public TextView zxzx;
		public TextView ind;
		public TextView address;
		public TextView update;
		public TextView tejia;
		public TextView dianzan;
		public ImageView store_img;
		public HorizontalListView horizon_list;
		public RelativeLayout item;
		public LinearLayout show_ll;
		public LinearLayout img_ll;
		public LinearLayout ll;
		public TextView hits;
		public TextView storeName;
		ImageView image;
		TextView title,author,time,pinglun;	
	}
	/**
	 * The type parameters are swapped when passed to MyBaseAdapter, so the field declared as
	 * GridViewAdapter<Object, ArticleListBean> gives MyBaseAdapter ArticleListBean as its first
	 * type argument. The widget fields are overwritten on every getView and hold meaningful values
	 * only during that call. Row data is read from the outer artiList.
	 */
	class GridViewAdapter<Q,T> extends MyBaseAdapter<T,Q>{
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		private ImageView image,zhiding;
		private LinearLayout ll;
		private TextView title,author,time,pinglun;
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view=View.inflate(context, gRes.getLayoutId("zx_gridview_item"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			zhiding = (ImageView) view.findViewById(gRes.getViewId("zhiding"));
			ll =(LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			author= (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText(artiList.get(position).comment);
			// The image row is shown only when the article has a non-empty thumb; otherwise it is
			// collapsed with GONE.
			if(artiList.get(position).thumb !=null&&!artiList.get(position).thumb.equals(""))
			{
				ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, Home1.this.mOptions);
				ll.setVisibility(View.VISIBLE);
			}
			else
			{
				ll.setVisibility(View.GONE);
			}
			// An article whose top value is "1" shows the pinned badge in place of its comment
			// count.
			if(artiList.get(position).top.equals("1")){
				zhiding.setVisibility(View.VISIBLE);
				pinglun.setVisibility(View.GONE);
			}else
			{
				zhiding.setVisibility(View.GONE);
				pinglun.setVisibility(View.VISIBLE);
			}
			title.setText(artiList.get(position).title);
			author.setText(artiList.get(position).copyfrom);
			String addtime = artiList.get(position).addtime;
			// addtime holds seconds and is multiplied by 1000 to get milliseconds; for example,
			// 1500000000 becomes 1500000000000 as a long.
			time.setText(DateUtils.getDateToStringdate(Long.parseLong(addtime)*1000));
			return view;
		}
	}

	/**
	 * Highlights the cell at clickIndex with a border, a visible icon and red text, and draws the
	 * others grey; labels come from the name field of cateList.
	 */
	class SxGridViewAdapter<T,Q> extends MyBaseAdapter<T,Q>{
		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@SuppressLint("InlinedApi")
		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			View view=View.inflate(context, gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv = (ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));
			tv.setText(cateList.get(position).name);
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

	/**
	 * Shows the first mall columns, capped at two; for example, 5 columns display 2, and 1 column
	 * displays 1. getItem returns the position rather than the bean.
	 */
	class MallCateAdapter extends BaseAdapter{
		private List<CateListBean> mList;
		public MallCateAdapter( List<CateListBean> mallCateList) {
			mList = mallCateList;
		}
		@Override
		public int getCount() {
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
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,gRes.getLayoutId("item_index_mallcate_list"),null);
			viewHolder.thumb	 = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			CateListBean enterpriseBean = mList.get(position);
			if(enterpriseBean!=null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
				viewHolder.ind.setText(enterpriseBean.introduce);
				viewHolder.title.setText(enterpriseBean.catname);
			}
			return v;
		}
	}
	/**
	 * Goods cells whose thumb and container are both squares half the screen width minus 4 px; for
	 * example, a 1080 px screen gives 536 by 536.
	 */
	class MallListAdapter extends BaseAdapter{
		private List<MallBean> mList;
		public MallListAdapter( List<MallBean> mallList) {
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
			View v = View.inflate(context,gRes.getLayoutId("item_index__goods_list"),null);
			viewHolder.item = (RelativeLayout) v.findViewById(gRes.getViewId("item_rl"));
			viewHolder.thumb	 = (ImageView) v.findViewById(gRes.getViewId("thumb"));

			ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
			params.height =ScreenUtils.getScreenWidth(context) / 2 - 4;
			params.width = ScreenUtils.getScreenWidth(context) / 2 - 4;
			viewHolder.thumb.setLayoutParams(params);
			ViewGroup.LayoutParams params1 = viewHolder.item.getLayoutParams();
			params1.height = ScreenUtils.getScreenWidth(context) / 2 - 4;
			params1.width = ScreenUtils.getScreenWidth(context) / 2 - 4;
			viewHolder.item.setLayoutParams(params1);


			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.yishou = (TextView) v.findViewById(gRes.getViewId("yishou"));

			MallBean enterpriseBean = mList.get(position);
			if(enterpriseBean!=null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
				// The price is prefixed with the yuan sign, and the sales line joins the count and
				// the unit after the prefix text.
				viewHolder.price.setText("¥"+enterpriseBean.price);
				viewHolder.yishou.setText("已售"+enterpriseBean.sales+enterpriseBean.unit);
			}
			return v;
		}
	}

	/**
	 * Store cards for the horizontal strip. The position is stored as a tag on three child views
	 * so that click handlers can recover the row. The card body is the screen width minus 120 px;
	 * for example, 1080 px gives 960.
	 */
	class MyListAdapter extends BaseAdapter{
		private List<EnterpriseBean> mList;

		public MyListAdapter(List<EnterpriseBean> list) {
			mList = list;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,gRes.getLayoutId("item_index__store_list"),null);
			viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
			viewHolder.store_img = (ImageView) v.findViewById(gRes.getViewId("store_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
			viewHolder.update = (TextView) v.findViewById(gRes.getViewId("update"));
			viewHolder.fans = (TextView) v.findViewById(gRes.getViewId("fans"));
			viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
			viewHolder.address = (TextView) v.findViewById(gRes.getViewId("address"));
			viewHolder.show_ll = (LinearLayout) v.findViewById(gRes.getViewId("store_show_ll"));
			viewHolder.img_ll = (LinearLayout) v.findViewById(gRes.getViewId("store_img_ll"));
			viewHolder.dianzan = (TextView) v.findViewById(gRes.getViewId("storeatt_item_dianzan_tv"));
			viewHolder.dianzan.setTag(position);
			viewHolder.show_ll.setTag(position);
			viewHolder.img_ll.setTag(position);
			viewHolder.ll = (LinearLayout) v.findViewById(gRes.getViewId("ll"));

			ViewGroup.LayoutParams layoutParams = viewHolder.ll.getLayoutParams();
			layoutParams.width = ScreenUtils.getScreenWidth(context)-120;
			viewHolder.ll.setLayoutParams(layoutParams);

			final EnterpriseBean enterpriseBean = mList.get(position);
			if(enterpriseBean!=null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(enterpriseBean.bgimg, viewHolder.store_img, gRes.getDrawableId("defaultbj"));
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.fans.setText(enterpriseBean.fans+"\n粉丝");
				// logintime holds seconds and is converted to milliseconds for getDiffTime.
				viewHolder.update.setText(DateUtils.getDiffTime(Long.parseLong(enterpriseBean.logintime)*1000));
				viewHolder.address.setText(enterpriseBean.area+"|"+enterpriseBean.address);
				viewHolder.tejia.setText(enterpriseBean.new_title);
				List<StoreAttImglistBean> mall_thumb = enterpriseBean.mall_thumb;
				// A store counts as liked when its preference value is non-empty. setBounds is
				// needed because setCompoundDrawables draws with the drawable's existing bounds,
				// and an unbounded drawable would not appear.
				if (!prefUtil.getString(mList.get(position).userid + "dianzan/dp", "").equals("")) {
					Drawable nav_up = context.getResources().getDrawable(gRes.getDrawableId("dp_zan_sel"));
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up,null,null,null);
				} else {
					Drawable nav_up = context.getResources().getDrawable(gRes.getDrawableId("zan_pingdefult"));
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up,null,null,null);
				}
				viewHolder.dianzan.setText(mList.get(position).agree);
			}

			// Reads the row from the view's tag. An already liked store only gets a toast.
			// Otherwise the shown count is raised locally, for example "12" to "13", the icon is
			// switched and the request is sent. itemid records the row so that onfinish can write
			// the flag for the right store, and the flag is written only after a successful reply.
			viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					if(!prefUtil.getString(mList.get(tag).userid+"dianzan/dp", "").equals("")){
						alertToast("您已经赞过");
					}else{
						viewHolder.dianzan.setText(""+(Integer.parseInt(mList.get(tag).agree)+1));
						Drawable nav_up = context.getResources().getDrawable(gRes.getDrawableId("dp_zan_sel"));
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
						viewHolder.dianzan.setCompoundDrawables(nav_up,null,null,null);
						zcRequest(mList.get(tag).userid);
						itemid = tag;
					}
				}
			});
			return v;
		}
	}

	/**
	 * Created while the activity is constructed, so it posts to that thread's looper.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Advances lbindex in a cycle over artiList, for example 0, 1, 2, 3, 4 and back to 0 with five
	 * articles. It fades the ticker and posts itself again after 3000 ms. The loop ends only when
	 * onDestroy removes it or lbtext is null.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (lbtext!=null) {
				if(lbindex<artiList.size()-1) {
					lbindex++;
				}else{
					lbindex=0;
				}
				aphltext(lbtext,lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Removes the pending ticker runnable so that it cannot run and repost itself after the
		// activity is destroyed.
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDestroy();
	}
	private Animation animation;
	/**
	 * Fades the ticker out with fillAfter so it stays hidden at the end, swaps in the title and
	 * category of article i, then fades it back in. The text change therefore happens while the
	 * ticker is invisible. i is captured when the call is made, so later changes to lbindex do not
	 * affect a fade already running.
	 */
	protected void aphltext(final View newscontent, final int i) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);// 渐变动画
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
				newscontent.setVisibility(View.VISIBLE);// 设置内容可见
				text.setText(artiList.get(i).title);
				remen.setText(artiList.get(i).catname);
				animation2 = AnimationUtils
						.loadAnimation(context, R.anim.anim0to1);// 渐变动画
				newscontent.startAnimation(animation2);
			}
		});
	}
}
