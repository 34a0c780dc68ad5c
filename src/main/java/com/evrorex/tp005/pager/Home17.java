/*
 * Builds a home screen as a pull-to-refresh list with no rows of its own. Its header view holds
 * everything: a looping banner pager, a tools grid, a category grid, a goods grid, a news list and
 * a one-line news ticker. initData fires five requests through setRequst, each tagged with a name.
 * onfinish parses each JSON reply by that tag, stores the list in a field and attaches an adapter
 * to it; the click listeners later read the same fields. The first news reply starts a handler
 * loop that fades in the next title every 3 seconds until onDestroy removes it.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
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
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Home17 extends BaseActivity implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener ,ViewPager.OnPageChangeListener{
	/**
	 * Declared but not read by the shown code; the page's grids are the MyGridView fields below.
	 */
	private ArrayList<GridView> array;
	private ViewPager viewPager2;
	private MyListView sy_news_lv;
	private MyGridView sy_goods_gv,sy_tools_gv,sy_class_gv;
	private RefreshListView refresh_lv;
	private View reFview;
	private MyViewPagerAdapter mygoodPageradapter;
	/**
	 * currentItem and oldPosition are only written, by onPageSelected; nothing here reads them.
	 */
	private int mPosition;
	private int currentItem;
	private int oldPosition;
	private ImageView image;
	private ImageView guanggaowei;
	private ToolsViewAdapter toolsViewAdapter ;
	
	
	private ImageButton btn_right;

	/**
	 * Tool categories from the "zxcate1" reply, trimmed to five entries by onfinish.
	 * ToolsViewAdapter and the tools grid click listener index into it by position.
	 */
	private List<CateListBean> cateList ;
	/**
	 * Mall categories from the "mallcate1" reply. When it is null, a tap on the class grid shows
	 * the "no data" toast.
	 */
	private List<CateListBean> mallCateList ;
	private List<Def1LbtBean> lbtList ;
	private List<Def1LbtBean> guanggaoList ;
	/**
	 * News list from the "list1" reply. The news adapter, the news click listener and the ticker
	 * all read this field directly. It is replaced only by a non-empty reply, so an empty refresh
	 * keeps the old titles.
	 */
	private List<ArticleListBean> artiList ;
	private List<MallBean> mallList ;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private SharedPrefUtil prefUtil;
	
	private LinearLayout lbtext;
	/**
	 * Index of the ticker title shown next; mImageTimerTask advances it and wraps it back to 0.
	 */
	private int lbindex=0;
	/**
	 * True until the first non-empty news reply starts the ticker. This keeps later refreshes from
	 * posting a second copy of the loop.
	 */
	private boolean islubo=true;
	private TextView text;
	private Animation animation;
	private ImageButton qrcode;  //二维码扫描
	private LoopViewPager loopViewPager;
	/**
	 * Request code passed with the QR scan intent, so that MainActivity's result handler can tell
	 * which call the scan result answers.
	 */
	private static final int REQUEST_CODE_SCAN = 0x0000;
	/**
	 * Twelve tile backgrounds, the same six drawables listed twice. ToolsViewAdapter picks one by
	 * grid position, so tile 0 and tile 6 share the same drawable.
	 */
	private int[] ids = new int[]{gRes.getDrawableId("sy17_lv_icon"),gRes.getDrawableId("sy17_zi_icon"),gRes.getDrawableId("sy17_ju_icon"),gRes.getDrawableId("sy17_lan_icon"),gRes.getDrawableId("sy17_hua_icon"),gRes.getDrawableId("sy17_hui_icon"),gRes.getDrawableId("sy17_lv_icon"),gRes.getDrawableId("sy17_zi_icon"),gRes.getDrawableId("sy17_ju_icon"),gRes.getDrawableId("sy17_lan_icon"),gRes.getDrawableId("sy17_hua_icon"),gRes.getDrawableId("sy17_hui_icon")};
			/**
			 * Runs on the thread that builds the activity. mImageTimerTask is posted here, so
			 * ticker updates touch views on that thread.
			 */
			private Handler mHandler=new Handler();
	private TextView search;
				//每3秒轮播下一条资讯标题
				private Runnable mImageTimerTask=new Runnable()
				{
					@Override
					public void run() {
						if(lbtext!=null)
						{
							// Wraps around the list. With 10 articles the index goes 0, 1, …, 9
							// and then back to 0. The size is read on every tick, so a refresh
							// that changes the list's length is picked up on the next tick.
							if(lbindex<artiList.size()-1)
							{
								lbindex++;
							}else
							{
								lbindex=0;
							}
							aphltext(lbtext,lbindex);
							// Reposts itself, so the ticker runs every 3 seconds for as long as
							// lbtext exists, until onDestroy removes the callback.
							mHandler.postDelayed(mImageTimerTask,3000);
						}
					}
				};

	@Override
	protected void onDestroy() {
		// Removes the pending ticker post before teardown; otherwise the runnable would keep
		// reposting itself after the activity is gone.
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDestroy();
	}

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index14"));
		
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		// Preferences are opened under the name "dianzan"; prefUtil is not read again in this
		// class.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image=(ImageView) findViewById(gRes.getViewId("image"));
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode=(ImageButton) findViewById(gRes.getViewId("shoucang"));
		// Every section of the page lives in this inflated header. The list itself gets an empty
		// adapter, so the header is the only thing it shows.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index117"), null);
		refresh_lv.addHeaderView(reFview);
		
		sy_tools_gv=(MyGridView) reFview.findViewById(gRes.getViewId("tools"));
		sy_goods_gv=(MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_class_gv=(MyGridView) reFview.findViewById(gRes.getViewId("sy_class_gv"));
		sy_news_lv=(MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		viewPager2 =  (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		text=(TextView) reFview.findViewById(gRes.getViewId("text"));
		search=(TextView) findViewById(gRes.getViewId("search"));
		// Must run after reFview is inflated, because the banner pager is looked up inside that
		// header.
		initViews(reFview);
		initRefresh_lv();
	}
	
	private void initViews(View view) {

		loopViewPager=(LoopViewPager) view.findViewById(gRes.getViewId("pager"));
			RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
			// The banner height scales with the screen height. For example, a 1920 px tall screen
			// gives (int)(1920 / 3.15) = 609 px.
			linearParams.height = (int)(ScreenUtils.getScreenHeight(context)/3.15f);
			loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current one alive, so neighbouring banners are not
		// rebuilt on every swipe.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
	}

	@SuppressLint("NewApi")
	private void initRefresh_lv() {
		
		// The adapter reports 0 rows, so getView is never asked for a row. Only the header and the
		// pull-to-refresh behaviour are used.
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
	 * Estimates how far the list has scrolled from the first visible child. It assumes every child
	 * has that child's height and subtracts one child height. Example: first visible position 2,
	 * top -30 and height 100 give 30 + 200 - 100 = 130. It returns 0 when no child is attached
	 * yet.
	 */
	public int getScrollY() {
        int scrollY = 0;
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        scrollY = -top + firstVisiblePosition * c.getHeight() - c.getHeight();
        return scrollY;
    }
    
	@Override
	protected void setOnClickListener() {
		
		sy_class_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
				try {
					// The null check covers a category reply that never came or parsed to null. A
					// tap beyond the list's end is caught by the catch below.
					if(mallCateList==null)
					{
						alertToast("抱歉，暂无相关数据");
					}else
					{
						Intent intent = new Intent(context, MallList.class);
						// Opens the category of the cell tapped; an IndexOutOfBounds is caught and
						// shown as "no data".
						intent.putExtra("id", mallCateList.get(position).catid);
						intent.putExtra("name", mallCateList.get(position).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
				Intent intent = new Intent(context, MallShow.class);
				// mallList only exists once the goods reply has filled the grid, and the grid's
				// positions match the list's indices one for one.
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		
		sy_tools_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private CateListBean goodsBean;

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
				// Tool categories pass typeid as "mycatid", while the class grid above passes
				// catid as "id".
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
			public void onClick(View v) {
				// The scanner is started through the hosting MainActivity, so its result goes to
				// that activity's result handler rather than to this class. This requires context
				// to be a MainActivity instance.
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
		
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					// News opened from the home page carries an empty category id.
					intent.putExtra("catid", "");
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}});
		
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
		
			// The tool categories are fetched again only when there is no usable list yet: null,
			// or one entry or fewer. The other four requests run on every call, including each
			// pull to refresh.
			if(cateList==null||cateList.size() <=1){
			cateRequest();
		}
		mallcateRequest();
		GoodsListRequest();
		// Both arguments are ignored: the request always asks for the first 10 items of module 21.
		zxListRequest("","");

	
	}
	

	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		// The second argument is the tag that comes back as threadName in onfinish and selects how
		// the reply is parsed.
		setRequst(params, "lbt");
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
		params.put("width","200");
		params.put("height","200");
		params.put("pagenum","10");
		setRequst(params, "goodsList");
	}
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("pagenum", "6");
		setRequst(params, "zxcate1");
	}
	private void mallcateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype","2");
		setRequst(params, "mallcate1");
	}
	
	@Override
	protected void onfinish(String content, String threadName) {
					
		// Each reply is told apart only by the tag given to setRequst. A reply whose tag matches
		// no branch still reaches onRefreshComplete below.
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList!=null&&lbtList.size()>0) {
				// The pager adapter gets the application context, so the inflated banner views
				// hold no reference to this activity's context.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
				
				}
		} else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null&&cateList.size()>0) {
				// The loop walks backwards so that removing an entry does not shift the indices
				// still to visit. It keeps indices 0 to 4, so a 9-entry reply shrinks to 5, which
				// also keeps positions inside the ids table.
				for (int i = cateList.size() - 1; i >= 0; i--) {
				if(i > 4){
					cateList.remove(i);
					}
				}
				 toolsViewAdapter = new ToolsViewAdapter();
				 sy_tools_gv.setAdapter(toolsViewAdapter);
			}
		}
		else if (threadName.equals("mallcate1")) {
			mallCateList = JSON.parseArray(content, CateListBean.class);
			if (mallCateList != null&&mallCateList.size()>0) {
				MallCateAdapter mallCateAdapter = new MallCateAdapter(mallCateList);
				sy_class_gv.setAdapter(mallCateAdapter);
			}
		}
		else if (threadName.equals("list1")) {
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				artiList = list;
				// The first delayed post starts the self-reposting ticker; islubo stops later
				// replies from starting a second chain.
				if(islubo){mHandler.postDelayed(mImageTimerTask, 3000);islubo = false;}
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
				sy_news_lv.setAdapter(gridViewAdapter);
			}else{
				alertToast("抱歉，暂无相关数据");
			}
		}else if (threadName.equals("goodsList")) {

			try {
				// Only this parse is wrapped in try/catch. If it throws, mallList keeps its
				// earlier value, and the grid is rebuilt from that value when it is non-empty.
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mallList != null&&mallList.size()>0) {
				MallListAdapter jiListAdapter = new MallListAdapter(mallList);

				sy_goods_gv.setAdapter(jiListAdapter);
			}
		}
		
		// Runs after every reply, so the pull-to-refresh indicator is reset by the first of the
		// five responses to arrive.
		refresh_lv.onRefreshComplete();
	}





	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		// The same position is stored in both fields; neither field is read anywhere else here.
		currentItem = position;
		oldPosition = position;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onRefresh() {
		
		// A pull to refresh simply repeats the initial load: every request is sent again and each
		// reply replaces its adapter.
		initData();
		
	}


	
	class IndexGridViewAdapter extends BaseAdapter {
		List<CateListBean> mCateList;
		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			super();
			this.mCateList = mCateList;
		}

		View inflate;
		@Override
		public int getCount() {
			// Shows the entries after the first three, at most three of them. A list of 5 gives 2
			// items (indices 3 and 4); a list of 10 gives 3 items (indices 3 to 5).
			return mCateList.size() -3 >=3 ? 3 : mCateList.size() -3;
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
			// The +3 offset matches getCount, which counts only entries from index 3 on.
			mtitile.setText(mCateList.get(position + 3).catname);
			mintro.setText(mCateList.get(position + 3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position+3).thumb, thumb, gRes.getDrawableId("defaultbj_yuan"));
			return inflate;
		}

	}
	
	
	class hoder {
		GridView gv,gv1;

	}

	class MallListAdapter extends BaseAdapter {

		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
			super();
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
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_goods_list117"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.cart_iv = (ImageView) v.findViewById(gRes.getViewId("cart_iv"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
			// Thumbnails are square, half the screen width minus 110 px. A 1080 px wide screen
			// gives 540 - 110 = 430 px on each side.
			params.height = ScreenUtils.getScreenWidth(context) /2-110;
			params.width = ScreenUtils.getScreenWidth(context) / 2-110;
			viewHolder.thumb.setLayoutParams(params);
			MallBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				// The price text gets a yuan sign prefixed as is; no number formatting is applied.
				viewHolder.price.setText("¥" + enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title);
			}
			return v;
		}

	}
	//item_cateclass_list

	class MallCateAdapter extends BaseAdapter {

		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			super();
			this.mList = mallCateList;
		}

		@Override
		public int getCount() {
			// Caps the class grid at four cells. A list of 3 shows 3 cells; a list of 7 shows 4.
			return mList.size() > 3 ? 4 : mList.size();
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
			View v = View.inflate(context,
					gRes.getLayoutId("item_cateclass_list"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("image"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("intro"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			CateListBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
						gRes.getDrawableId("defaultbj"));
				viewHolder.ind.setText(enterpriseBean.introduce);
				viewHolder.title.setText(enterpriseBean.catname);
			}
			return v;
		}

	}

	
	/**
	 * One holder type shared by several adapters. Each adapter fills only the fields it uses, and
	 * a new holder is made on every getView call, so nothing is kept between calls.
	 */
	public class viewHolder {
		public TextView ind, address,storeName, fans, update, dianzan,hits,price,tejia,yishou,zxzx;
		public ImageView thumb, logo,goods_img,store_img,cart_iv;
		public LinearLayout ll;
		public MyGridView item_gv;
		public HorizontalListView horizon_list;

		// 以下是综合资讯展示的
		TextView author;// 作者
		TextView pinglun;// 评论
		TextView time;// 更新时间
		TextView title;// 标题
		ImageView image;// 图标
	}

	/**
	 * The adapter is built with artiList, but getView also reads the outer artiList field. Rows
	 * therefore always reflect whatever news list that field currently holds.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private LinearLayout ll;
		private ImageView image;
		private TextView title, zhiding, author, time, pinglun, body, yuedu, day, mouth;
		private ImageView image1;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item117"), null);
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			day = (TextView) view.findViewById(gRes.getViewId("day"));
			mouth = (TextView) view.findViewById(gRes.getViewId("mouth"));
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			
			String addtime =  artiList.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("MM月");
			  // addtime is a count of seconds as a decimal string, turned into milliseconds for
			  // Date. An addtime of "1500" becomes 1,500,000 ms. A non-numeric value throws
			  // NumberFormatException.
			  Date date = new Date(Long.parseLong(addtime) * 1000L); 
			 String formatTime = format.format(date);
			 // Month and day are formatted separately, as "MM月" and "dd", using the device's
			 // default time zone, to fill the two date labels.
			 SimpleDateFormat format2 = new SimpleDateFormat("dd");
			  Date date2 = new Date(Long.parseLong(addtime) * 1000L); 
			 String formatTime2 = format2.format(date2);
			mouth.setText(formatTime);
			day.setText(formatTime2);
			return view;
		}

	}
	protected void aphltext(final View newscontent,final int index)
	{
		// Fades the ticker out. setFillAfter keeps the faded state until the fade-in on animation
		// end replaces it.
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			private Animation animation2;
			@Override
			public void onAnimationEnd(Animation animation) {
				newscontent.setVisibility(View.VISIBLE);
				// The title is swapped only after the fade-out ends, so the old title never
				// visibly changes into the new one. The index is the one captured when the tick
				// fired.
				text.setText(artiList.get(index).title);
				animation2 = AnimationUtils.loadAnimation(context,R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}
	private class MyAdapter extends PagerAdapter
	{
		private Context mContext;
		private List<Def1LbtBean> lbtList;
		private ArrayList<View> mAdView=new ArrayList<View>();
		private DisplayImageOptions mOptions;
		public MyAdapter(Context context, List<Def1LbtBean> lbtList2) {
			this.mContext=context;
			this.lbtList = lbtList2;
		}
		
		@Override
		public int getCount() {
			// One page per banner entry; the loop behaviour itself comes from LoopViewPager.
			return lbtList.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough here.
			return view==object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final String imageUrl=lbtList.get(position).getThumb();
			// Each page is inflated fresh when the pager asks for it; pages are not reused here.
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			imageLoadUtil.display(imageUrl,
					imageView, gRes.getDrawableId("defaultbj"));
			// Views are added here and removed from the container and mAdView by destroyItem.
			mAdView.add(view);
			container.addView(view);
			return view;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			// Keeps mAdView in step with the pages actually attached to the container.
			mAdView.remove(object);
		}
	
	}


	class ToolsViewAdapter extends BaseAdapter{

		private TextPaint tp;
		/**
		 * This adapter has its own ImageLoadUtil instance rather than using the shared
		 * imageLoadUtil that the other adapters use.
		 */
		ImageLoadUtil imageLoad = new ImageLoadUtil();
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item117"), null);
			LinearLayout llbg = (LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));		
			
			String thumb = cateList.get(position).thumb;
			// Both a null thumb and an empty thumb fall back to the default icon without a network
			// load. Every branch sets the background from ids[position].
			if(thumb != null){
				if(thumb .equals("")){
					img.setImageResource(gRes.getDrawableId("default_lm"));
					llbg.setBackgroundResource(ids[position]);
				}
				else{
					imageLoad.display(thumb, img, gRes.getDrawableId("default_lm"));
					llbg.setBackgroundResource(ids[position]);
				}
			}
			else{
				img.setImageResource(gRes.getDrawableId("default_lm"));
				llbg.setBackgroundResource(ids[position]);
			}
			
			name.setText(cateList.get(position).typename);
			return view;
		}
		@Override
		public int getCount() {
			// Caps the tile count at six. Because onfinish already trims cateList to five entries,
			// at most five tiles appear, and position stays inside the ids table.
			return cateList.size() > 6 ? 6 : cateList.size();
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
}
