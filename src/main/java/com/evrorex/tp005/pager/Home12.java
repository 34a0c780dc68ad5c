/*
 * Home screen that shows everything inside one header view on top of a pull-to-refresh list with
 * no rows. initData sends tagged requests for the ad image, goods, stores and categories. onfinish
 * matches each response by its tag, parses the JSON with fastjson, stores the result in a field
 * and builds the adapter for its widget. The click listeners later read those same fields
 * (mallCateList, cateList, jiList, ouList, storeList), so each one depends on its response having
 * arrived. Pulling the list down calls initData again, and every response ends the refresh
 * indicator.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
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
import com.loopj.android.http.RequestParams;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class Home12 extends BaseActivity implements RefreshListView.OnRefreshListener {

	private RefreshListView refresh_lv;
	private View reFview;
	private ImageButton btn_right,qrcode;
	private MyListView defult2List;// 爆款推荐
	private MyListView hot_goods1;// 热门商品
	private MyListView hot_goods2;// 热门商品
	private HorizontalListView dp_tj; // 档口推荐
	private List<ArticleListBean> artiList;// 热门资讯
	private List<EnterpriseBean> storeList; // 档口推荐数据列表
	private MyListAdapter myListAdapter;
	/**
	 * Holds the parsed goods at indices 0, 2, 4 and so on. It feeds hot_goods2, and that list's
	 * click handler reads from it.
	 */
	private ArrayList<MallBean> jiList; // 奇数商品列表
	/**
	 * Holds the parsed goods at indices 1, 3, 5 and so on. It feeds hot_goods1, and that list's
	 * click handler reads from it.
	 */
	private ArrayList<MallBean> ouList; // 偶数商品列表
	private List<Def1LbtBean> lbtList;
	private List<Def1LbtBean> guanggaoList;
	private ImageView guanggao,guanggao2;
	private MyGridView toolsView;
	private TextView search;
	private TextView title1,intro1,title2,intro2,title3,intro3,title4,intro4;
	private LinearLayout onclickll1,onclickll2,onclickll3,onclickll4;
	private ImageView image1,image2,image3,image4;

	private ToolsViewAdapter toolsViewAdapter;

	private List<CateListBean> cateList;
	
	private List<CateListBean> mallCateList;
	
	/**
	 * Used as the index into storeList when an "aritclezc1" response reports success.
	 */
	private int itemid;
	private int mPosition;
	private int clickIndex = 0;
	/**
	 * Preferences file "dianzan". A successful "aritclezc1" response stores a flag for one store
	 * in it.
	 */
	private SharedPrefUtil prefUtil;

	/**
	 * Request code for the scanner launch. The scan is started through MainActivity, so its result
	 * goes to that activity and not to this class.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	@Override
	protected void setContentView() {
		// Layouts and view ids are looked up by resource name through gRes, not through generated
		// R constants.
		setContentView(gRes.getLayoutId("index112"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		// The header is inflated with no parent and holds nearly every home widget, so lookups
		// below go through reFview rather than the activity.
		reFview = View
				.inflate(context, gRes.getLayoutId("pager_index112"), null);
		// The header is added before initRefresh_lv sets the adapter. On older ListView versions,
		// adding a header after setAdapter throws.
		refresh_lv.addHeaderView(reFview);
		// toolsView and search are found in the activity's own layout, not in the header.
		toolsView = (MyGridView) findViewById(gRes.getViewId("tools"));
		search = (TextView) findViewById(gRes.getViewId("search"));	
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		title4 = (TextView) reFview.findViewById(gRes.getViewId("title4"));
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		intro4 = (TextView) reFview.findViewById(gRes.getViewId("intro4"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		onclickll4 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll4"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		image4 = (ImageView) reFview.findViewById(gRes.getViewId("image4"));
		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		guanggao2 = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei2"));
		hot_goods1 = (MyListView) reFview.findViewById(gRes.getViewId("hot_goods1"));
		hot_goods2 = (MyListView) reFview.findViewById(gRes.getViewId("hot_goods2"));
		dp_tj = (HorizontalListView) reFview.findViewById(gRes.getViewId("dp_tj"));
		
		initRefresh_lv();
	}


	private void initRefresh_lv() {

		// The adapter reports zero rows, so getView is never called. The list exists only to
		// scroll the header and to give pull-to-refresh.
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
	 * Estimates the scroll offset from the first visible child, assuming every row is as tall as
	 * that child. Example: first visible position 2, child height 100, top -30 gives 30 + 200 -
	 * 100 = 130. It returns 0 when the list has no children.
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
		// Tiles one to four open the mall list for mallCateList entries 0 to 3. A null list shows
		// the toast directly. A list with too few entries throws IndexOutOfBoundsException, and
		// the catch shows the same toast.
		onclickll1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                try{
                	if(mallCateList == null){
                		alertToast("抱歉，暂无相关数据");
                	} else {
    					Intent intent = new Intent(context,MallList.class);
    					intent.putExtra("id", mallCateList.get(0).catid); 
    					intent.putExtra("name", mallCateList.get(0).catname);
    					context.startActivity(intent);
                	}

				}catch(Exception e){
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		
		// Same as the first tile, but uses entry 1.
		onclickll2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                try{
                	if(mallCateList == null){
                		alertToast("抱歉，暂无相关数据");
                	} else {
    					Intent intent = new Intent(context,MallList.class);
    					intent.putExtra("id", mallCateList.get(1).catid); 
    					intent.putExtra("name", mallCateList.get(1).catname);
    					context.startActivity(intent);
                	}

				}catch(Exception e){
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		
		onclickll3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                try{
                	if(mallCateList == null){
                		alertToast("抱歉，暂无相关数据");
                	} else {
    					Intent intent = new Intent(context,MallList.class);
    					intent.putExtra("id", mallCateList.get(2).catid); 
    					intent.putExtra("name", mallCateList.get(2).catname);
    					context.startActivity(intent);
                	}

				}catch(Exception e){
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		
		onclickll4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                try{
                	if(mallCateList == null){
                		alertToast("抱歉，暂无相关数据");
                	} else {
    					Intent intent = new Intent(context,MallList.class);
    					intent.putExtra("id", mallCateList.get(3).catid); 
    					intent.putExtra("name", mallCateList.get(3).catname);
    					context.startActivity(intent);
                	}

				}catch(Exception e){
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		
		// context must be a MainActivity or the cast throws. The scan result is delivered with
		// REQUEST_CODE_SCAN.
		qrcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//创建intent
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN); 
			}
		});
		
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,Center_Index.class);
				context.startActivity(intent);
			}
		});
		
		// hot_goods2 is bound to jiList in onfinish, so the clicked position indexes jiList. Both
		// are set in the same response, which keeps them in step.
		hot_goods2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", jiList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		
		// hot_goods1 is bound to ouList, so the clicked position indexes ouList.
		hot_goods1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", ouList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		// Positions match cateList after it is trimmed to at most eight entries. Unlike the tiles,
		// the category goes out under the extra key "mycatid", using typeid and typename.
		// goodsBean is a field that is reused on every click.
		toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private CateListBean goodsBean;
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//商品分类
				goodsBean = cateList.get(position);
				if(goodsBean != null){
					Intent mIntent = new Intent(context,MallList.class);
					//传递数据
					mIntent.putExtra("mycatid", goodsBean.typeid);
					mIntent.putExtra("name", goodsBean.typename);
					//转换Activity
					context.startActivity(mIntent);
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
		
		// The clicked position indexes storeList, which is the same list passed to MyListAdapter,
		// and its userid opens the store page.
		dp_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,EnterpriseShow.class);
				intent.putExtra("id",storeList.get(position).userid);
				context.startActivity(intent);
			}
		});
	}
	@Override
	protected void initData() {
		GoodsListRequest();
		storeListRequest();
		guangGaoRequest();
		mallcateRequest();
		// cateRequest is sent only while cateList holds no items from an earlier "zxcate1" response.
		if(cateList == null || cateList.size() <= 0)
		cateRequest();
	}

		// 首页广告图位
		private void guangGaoRequest() {
			// Requests the ads for slot "index_center". The response comes back to onfinish under
			// the tag "guangGao1".
			RequestParams params = new RequestParams();
			params.put("act", "ad");		
			params.put("name", "index_center");
			setRequst(params, "guangGao1");

		}
		
		
		// 商品列表
		private void GoodsListRequest() {
			// Asks for up to ten goods with mid 16 and 100x100 images. onfinish later splits them
			// into two columns.
			RequestParams params = new RequestParams();
			params.put("act", "list");		
			params.put("mid", "16");
			params.put("width", "100");
			params.put("height", "100");
			params.put("pagenum","10");//初始的显示条目
			setRequst(params, "goodsList1");

		}
		
		// 档口推荐
		private void storeListRequest() {
			// First page of stores, ten per page, answered under "storeList1".
			RequestParams params = new RequestParams();
			params.put("act", "list_store");		
			params.put("page", "1");
			params.put("pagenum", "10");
			setRequst(params, "storeList1");

		}

		
		/**
		 * Category list for the tools grid, answered under "zxcate1".
		 */
		private void cateRequest() {
			RequestParams params = new RequestParams();
			params.put("act", "my_type");		
			params.put("mname", "mall");
			params.put("ctype", "1");
			setRequst(params, "zxcate1");
		}
		
		/**
		 * Column list with mid 16 that fills the four tiles, answered under "mallcate1".
		 */
		private void mallcateRequest() {
			RequestParams params = new RequestParams();
			params.put("act", "column");		
			params.put("mid", "16");
			params.put("ctype", "2");
			setRequst(params, "mallcate1");
		}
		
	@Override
	protected void onfinish(String content, String threadName) {
		// Branches on the tag each request was sent with. A tag that matches no branch only
		// reaches the refresh-complete call at the end.
		if (threadName.equals("guangGao1")) {
			guanggaoList = JSON.parseArray(content,
					Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size() > 0) {
				// Only the first ad is used, and the same image goes into both ad slots.
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao,
						gRes.getDrawableId("defaultbj"));	
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao2,
						gRes.getDrawableId("defaultbj"));				
			}
		}  else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content,
					CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				//最多保留8个分类
				while (cateList.size() > 8) {
					cateList.remove(8);
				}
				toolsViewAdapter = new ToolsViewAdapter(cateList, context);
				toolsView.setAdapter(toolsViewAdapter);
			} 
		}else if(threadName.equals("mallcate1")){
			mallCateList = JSON.parseArray(content, CateListBean.class);
			if(mallCateList != null && mallCateList.size() > 0)
			setData(mallCateList);
		}else if (threadName.equals("storeList1")) {
			// If parsing throws, the assignment never happens. storeList keeps its previous value,
			// so the old stores stay on screen.
			try {
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (storeList != null && storeList.size() > 0) {
				myListAdapter = new MyListAdapter(storeList);
				dp_tj.setAdapter(myListAdapter);
			} 
		} else if(threadName.equals("goodsList1")) {
			List<MallBean> mallList = JSON.parseArray(content, MallBean.class);
			if(mallList!=null&&mallList.size()>0){				
				jiList = new ArrayList<MallBean>();
				ouList = new ArrayList<MallBean>();			
				// Splits the list by index parity. Five items (0 to 4) give jiList items 0, 2, 4
				// and ouList items 1, 3.
				for (int i = 0; i < mallList.size(); i++) {
					if (i % 2 != 0) {
						ouList.add(mallList.get(i));
					} else {
						jiList.add(mallList.get(i));
					}
				}
				MallListAdapter jiListAdapter = new MallListAdapter(jiList);
				MallListAdapter ouListAdapter = new MallListAdapter(ouList);
				// The swap is deliberate in effect: hot_goods1 shows ouList and hot_goods2 shows
				// jiList, which matches their click handlers.
				hot_goods1.setAdapter(ouListAdapter);
				hot_goods2.setAdapter(jiListAdapter);
			} 
		} else if(threadName.equals("aritclezc1")){
			TongYongBean tongyong = JSON.parseObject(content, TongYongBean.class);
			// On status "1", the store at storeList[itemid] is marked with the key userid +
			// "dianzan/dp" set to "1". commit then writes it.
			if(tongyong.status.equals("1")){
				prefUtil.putString(storeList.get(itemid).userid+"dianzan/dp", "1");
				prefUtil.commit();
				alertToast(tongyong.msg);	
			}else{
				alertToast(tongyong.msg);
			}
		}
		// Runs for every response, so the refresh indicator stops as soon as the first reply
		// arrives, even while the others are still pending.
		refresh_lv.onRefreshComplete();
	}

	/**
	 * Needs at least four entries. With only two, titles 1 and 2 are set, then get(2) throws and
	 * the catch leaves the remaining views as they were.
	 */
	private void setData(List<CateListBean> mCateList2) {
		try{
		title1.setText(mCateList2.get(0).catname);
		title2.setText(mCateList2.get(1).catname);
		title3.setText(mCateList2.get(2).catname);
		title4.setText(mCateList2.get(3).catname);
		intro1.setText(mCateList2.get(0).introduce);
		intro2.setText(mCateList2.get(1).introduce);
		intro3.setText(mCateList2.get(2).introduce);
		intro4.setText(mCateList2.get(3).introduce);
		imageLoadUtil.display(mCateList2.get(0).thumb, image1,
				gRes.getDrawableId("defaultbj"));	
		imageLoadUtil.display(mCateList2.get(1).thumb, image2,
				gRes.getDrawableId("defaultbj"));
		imageLoadUtil.display(mCateList2.get(2).thumb, image3,
				gRes.getDrawableId("defaultbj"));
		imageLoadUtil.display(mCateList2.get(3).thumb, image4,
				gRes.getDrawableId("defaultbj"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Sends all requests again, and each reply replaces its field and builds a new adapter.
		initData();

	}

	
	
	/**
	 * 内置类适配器--工具栏
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		/**
		 * This adapter keeps its own ImageLoadUtil instead of using the activity's imageLoadUtil.
		 */
		ImageLoadUtil imageLoad = new ImageLoadUtil();
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row for every call and ignores convertView. Data is read from the
			// outer cateList, which is the same list passed to the constructor in onfinish.
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item112"), null);
			TextView name = (TextView) view.findViewById(gRes
					.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes
					.getViewId("img"));
			String thumb = cateList.get(position).thumb;
			// A null or empty thumb shows the default_lm drawable. Otherwise the image is loaded
			// with default_lm as its placeholder.
			if(thumb!=null){
				if(thumb.equals("")){
					img.setImageResource(gRes.getDrawableId("default_lm"));
				}else{
					imageLoad.display(thumb, img, gRes.getDrawableId("default_lm"));
			}
		}else{
			img.setImageResource(gRes.getDrawableId("default_lm"));
		}
			name.setText(cateList.get(position).typename);
			return view;
		}

	}
	/**
	 * Each adapter creates a new holder on every getView call and never attaches it to the row. It
	 * only groups the lookups, and most of its fields go unused by the adapters shown.
	 */
	public class viewHolder {// 缓存
		public ImageView logo; // 档口图片
		public ImageView thumb; // 商品图片
		public TextView price; // 商城价格
		TextView title; // 商城标题
		public TextView address;
		public TextView storeName; // 档口名称
		public TextView dianzan;
		public TextView tejia; // 档口推荐
		public TextView zxzx;
		public TextView fans;
		public TextView ind;
		TextView author;
		public TextView update;
		public LinearLayout img_ll;
		public LinearLayout show_ll;
		public LinearLayout ll; // 档口背景
		public RelativeLayout item;
		ImageView image;
		public ImageView store_img;
		public TextView hits;
		public TextView yishou;
		TextView pinglun;
		TextView time;
		public HorizontalListView horizon_list;

	}
	
	/**
	 * Adapter for one goods column. getItem and getItemId both return the position, not the bean,
	 * which is why the click handlers index the lists themselves.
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list112"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			ViewGroup.LayoutParams params = viewHolder.thumb.getLayoutParams();
			// The thumbnail is made square at half the screen width minus 40 pixels. For example,
			// a 1080-pixel-wide screen gives 500 by 500.
			params.height = ScreenUtils.getScreenWidth(context)/2-40;
			params.width = ScreenUtils.getScreenWidth(context)/2-40;
			viewHolder.thumb.setLayoutParams(params);
			MallBean enterpriseBean = mList.get(position);
			// A null element keeps the layout's default image and text.
			if(enterpriseBean != null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
				viewHolder.price.setText("¥"+enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title);
			}
			return v;
		}
		
	}
	
	
	/**
	 * Adapter for the horizontal store strip. Like MallListAdapter, it returns positions from
	 * getItem and getItemId.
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
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_store_list112"), null);
			viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("store_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
			viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
			viewHolder.ll = (LinearLayout) v.findViewById(gRes.getViewId("ll"));
			// Rows alternate between two background colours. Even positions (0, 2, and so on) get
			// the first colour and odd positions get the second.
			if(position % 2 == 0){
			viewHolder.ll.setBackgroundColor(Color.parseColor("#da9337"));
		}else{
			viewHolder.ll.setBackgroundColor(Color.parseColor("#509099"));
		}
			EnterpriseBean enterpriseBean = mList.get(position);
			if(enterpriseBean != null){
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, gRes.getDrawableId("defaultbj"));
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.tejia.setText(enterpriseBean.new_title);
				// The 0.85 alpha is applied only to rows whose bean is not null.
				viewHolder.ll.setAlpha(0.85f);	
			}
			return v;
		}
		
	}



}
