/*
 * Builds a home screen as a pull-to-refresh list whose only content is a header holding an image
 * carousel, a category grid, a goods list and a news list. initData sends up to four requests,
 * each tagged with a name. onfinish matches each response by that tag, parses the JSON array with
 * fastjson into a field, and attaches a new adapter to the matching widget. The adapters and the
 * item click handlers read those same fields by position, so a row's data and its click target
 * come from one list. Pulling to refresh reruns initData, and every response ends the refresh
 * indicator.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Home23 extends BaseActivity implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener,ViewPager.OnPageChangeListener{
		
		private SharedPrefUtil prefUtil;
	    private RefreshListView refresh_lv;
		private View reFview;
		private  GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
		private MyListView sy_goods_lv;
		private MyGridView sy_tools_gv;
		private MyListView sy_news_lv;
		private LoopViewPager loopViewPager;
		private int mPosition;
		private ToolsViewAdapter toolsViewAdapter;
		/**
		 * Lists filled by onfinish from the parsed responses; each stays null until its first
		 * non-empty response arrives.
		 */
		private List<Def1LbtBean> lbtList;
		private List<ArticleListBean> artiList;
		private List<CateListBean> cateList;
		private ArrayList<MallBean> goodsList; 		
		
		/**
		 * Twelve tile backgrounds that repeat four icons three times, so grid position p gets icon
		 * (p mod 4) + 1. For example, position 5 uses home23_icon2.
		 */
		private int[] ids = {gRes.getDrawableId("home23_icon1"),gRes.getDrawableId("home23_icon2"),
				gRes.getDrawableId("home23_icon3"),gRes.getDrawableId("home23_icon4"),gRes.getDrawableId("home23_icon1"),
				gRes.getDrawableId("home23_icon2"),gRes.getDrawableId("home23_icon3"),gRes.getDrawableId("home23_icon4"),
				gRes.getDrawableId("home23_icon1"),gRes.getDrawableId("home23_icon2"),gRes.getDrawableId("home23_icon3"),
				gRes.getDrawableId("home23_icon4")
		};
		
		@Override
		protected void setContentView() {
			setContentView(gRes.getLayoutId("index22"));
		}

		@SuppressLint("NewApi")
		@Override
		public void initView() {
			prefUtil = new SharedPrefUtil(context, "dianzan");
			refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
			
			// The sections live in one header view inflated without a parent, so they scroll
			// together with the refresh list instead of scrolling separately.
			reFview = View.inflate(context,gRes.getLayoutId("pager_index123"), null);
			refresh_lv.addHeaderView(reFview);
			sy_tools_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_tools_gv"));
			sy_goods_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_goods_lv"));
			sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
			initRefresh_lv();
			initViews(reFview);
		}
		

		private void initViews(View view) {
			loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
			//轮播图
			RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams)loopViewPager.getLayoutParams(); 
			// The carousel height is a fixed share of the screen height, truncated by the int
			// cast. For example, 1920 px / 3.15 = 609.5, which gives 609 px.
			linearParams.height=(int)(ScreenUtils.getScreenHeight(context)/3.15f);
			loopViewPager.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中	
			// Two pages each side are kept alive; destroyItem removes the pages the pager drops.
			loopViewPager.setOffscreenPageLimit(2);
			loopViewPager.setBoundaryCaching(true);
		    loopViewPager.setOnPageChangeListener(this);
			
		}

		private void initRefresh_lv() {
			// A placeholder adapter with zero rows, so the header views are the list's only
			// visible content.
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
		 * Estimates the scroll offset by treating every row as tall as the first visible child,
		 * then subtracting one more row height. For example, with first position 2, height 100 and
		 * top -30, the result is 30 + 200 - 100 = 130. An empty list gives 0.
		 */
		public int getScrollY() {  
            View c = refresh_lv.getChildAt(0);  
            if (c == null) {  
                return 0;  
            }  
            int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();  
            int top = c.getTop();  
            return -top + firstVisiblePosition * c.getHeight() - c.getHeight(); }

		@Override
		protected void setOnClickListener() {
			
			sy_goods_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(context, MallShow.class);
					// sy_goods_lv has no header, so the click position indexes goodsList directly,
					// the same list its MallListAdapter shows.
					intent.putExtra("id", goodsList.get(position).itemid);
					context.startActivity(intent);
				}
			});
			
			sy_tools_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				private CateListBean goodsBean;
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The grid's adapter shows the first entries of cateList in order, so position
					// maps straight to a category. The chosen category's typeid and typename go to
					// MallList.
					goodsBean  =cateList.get(position);
					if(goodsBean!=null){
						Intent mIntent = new Intent(context,MallList.class);
						mIntent.putExtra("mycatid", goodsBean.typeid);
						mIntent.putExtra("name", goodsBean.typename);
						context.startActivity(mIntent);
					}
				}
				
			});

			sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Any failure here, such as an index outside artiList, is printed and
					// swallowed, so the tap does nothing. The category id is passed as an empty
					// string.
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
		}

	
		@Override
		protected void initData() {
			lbtRequest();  //轮播图
			// The category request is skipped once two or more categories are loaded, so a refresh
			// only re-fetches categories if the last result was missing or had one entry.
			if (cateList==null||cateList.size()<=1) {
				cateRequest();//分类
			}
			GoodsListRequest();  //推荐产品
			zxListRequest("","");           //最新资讯
		}
		
		private void lbtRequest() {
			RequestParams params = new RequestParams();
			params.put("act", "ad");
	        params.put("name", "APP");
			// The second argument to setRequst is the tag that onfinish later matches on.
			setRequst(params, "lbt");
		}
		
		//推荐产品
		private void GoodsListRequest() {
			RequestParams params = new RequestParams();
			params.put("act", "list");
			params.put("mid", "16");
			params.put("pagenum", "10");
			params.put("width", "200");
			params.put("height", "200");
			setRequst(params, "goodsList1");
		}
		
		//资讯列表请求
		private void zxListRequest(String catid, String keyword) {
			RequestParams params = new RequestParams();
			params.put("act", "list");
			params.put("mid", "21");
			params.put("pagenum", "10");
			setRequst(params, "list1");
			
		}
		
		//分类请求
		private void cateRequest() {
			RequestParams params = new RequestParams();
			params.put("act", "my_type");
			params.put("mname", "mall");
			params.put("ctype", "1");
			setRequst(params, "zxcate1");		
		}

		@Override
		protected void onfinish(String content, String threadName) {
			// Branches by the tag given to setRequst. A response that is null or empty leaves the
			// previous field value and adapter in place.
			if (threadName.equals("lbt")) {
				lbtList =JSON.parseArray(content, Def1LbtBean.class);
				if (lbtList!=null&&lbtList.size()>0) {
					loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
				}
			
			}else if (threadName.equals("goodsList1")) {
				List<MallBean> mallList =JSON.parseArray(content, MallBean.class);
				if (mallList!=null&&mallList.size()>0) {
					// Copies into a fresh list on each response, so the click handler and the new
					// adapter share the same goodsList instance.
					goodsList= new ArrayList<MallBean>();
					goodsList.addAll(mallList);
					MallListAdapter ouListAdapter = new MallListAdapter(goodsList);
					sy_goods_lv.setAdapter(ouListAdapter);
					}
			
			}else if (threadName.equals("list1")) {
				List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
				if (list != null && list.size() > 0) {
					artiList = list;
					gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
					sy_news_lv.setAdapter(gridViewAdapter);
				} else {
					// Only the news branch warns the user when no data comes back.
					alertToast("抱歉，暂无相关数据");
				}
			
			} else if (threadName.equals("zxcate1")) {
				// cateList is replaced before the emptiness check, so the click handler and the
				// existing ToolsViewAdapter read the new value at once.
				cateList =JSON.parseArray(content, CateListBean.class);
				if (cateList!=null&&cateList.size()>0) {
					 toolsViewAdapter = new ToolsViewAdapter();
					 sy_tools_gv.setAdapter(toolsViewAdapter);
				}
			
			}
			// Runs after every response, whatever its tag, so each of the three or four requests
			// in a refresh calls onRefreshComplete once.
			refresh_lv.onRefreshComplete();
		}

		
        class MallListAdapter extends BaseAdapter{

        	private List<MallBean> mList;
        	public MallListAdapter(List<MallBean> mallList){
        		this.mList =mallList;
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

			/**
			 * Inflates a new row on each call and fills it from mList. The price is shown with a ¥
			 * prefix, and the "intro" view receives the introduce text.
			 */
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				viewHolder viewHolder = new viewHolder();
				View v  = View.inflate(context, gRes.getLayoutId("item_index_goods_list123"), null);
				viewHolder.thumb =(ImageView) v.findViewById(gRes.getViewId("thumb"));
				viewHolder.cart_iv =(ImageView) v.findViewById(gRes.getViewId("cart_iv"));
				viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			    viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
				viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("intro"));
				
				MallBean enterpriseBean = mList.get(position);
				if (enterpriseBean!=null) {
					imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
					viewHolder.price.setText("¥"+enterpriseBean.price);
					viewHolder.title.setText(enterpriseBean.title);
					viewHolder.tejia.setText(enterpriseBean.introduce);
				}
				return v;
			}
			
			
		
		
		}	

		
		
	
		/*
		 * 资讯列表适配器
		 */
		class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
			private TextView time;
			private ImageView image,image1;
			private TextView title;
			private TextView body;
			private TextView mouth, day,yuedu;
			private TextView pinglun;
			private TextView toutiao,zhiding;
			private TextView author;
			private RelativeLayout  ll;
			private View view_line;

			public GridViewAdapter(List<T> rootMdatas, Context context) {
				super(rootMdatas, context);
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {
				// Reads from the activity's artiList field rather than the list passed to the
				// constructor. In onfinish both refer to the same list.
				view = View.inflate(context, gRes.getLayoutId("zx_gridview_item123"), null);
				image = (ImageView) view.findViewById(gRes.getViewId("img"));
				title = (TextView) view.findViewById(gRes.getViewId("title"));
				body = (TextView) view.findViewById(gRes.getViewId("body"));
				time = (TextView) view.findViewById(gRes.getViewId("time"));
				yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
				view_line = view.findViewById(gRes.getViewId("view_line"));
				// Hides the divider only on the final row. For example, with 10 articles, position
				// 9 has no line.
				if (position!=(artiList.size()-1)) {
					view_line.setVisibility(View.VISIBLE);
				}else{
					view_line.setVisibility(View.GONE);
				}
				// Both branches make the same call, so an empty or null thumb is still passed to
				// the loader with defaultbj as the fallback.
				if (artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")) {
					imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
				}else{
					imageLoadUtil.display(artiList.get(position).thumb, image,gRes.getDrawableId("defaultbj"));
				}
				
				title.setText(artiList.get(position).title);
				body.setText(artiList.get(position).introduce);
				yuedu.setText("评论:"+artiList.get(position).comment+"条");
				
				String timeString = artiList.get(position).addtime;
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// addtime holds seconds as a decimal string and is scaled to milliseconds, then
				// formatted in the device time zone. For example, "86400" becomes 86400000 ms,
				// which is 1970-01-02 in UTC. A null or non-numeric value throws
				// NumberFormatException.
				Date d1 = new Date(Long.parseLong(timeString) * 1000);  //秒转毫秒
				String t1 = format.format(d1);
				time.setText(t1);

				return view;
			}

		}
		
		/**
		 * Holder for MallListAdapter rows, which set only thumb, cart_iv, price, title and tejia.
		 */
		public class viewHolder {
			public ImageView cart_iv;
			public ImageView store_img;
			public ImageView thumb;
			public TextView price;
			TextView title;
			public TextView dianzan;
			public TextView ind;
			public TextView address;
			public HorizontalListView horizon_list;
			public RelativeLayout  item;
			public TextView update;
			public TextView yishou;
			public TextView hits;
			public TextView fans;
			public LinearLayout img_ll;
			public LinearLayout ll;
			public TextView tejia;
			TextView author;
			public TextView zxzx;
			ImageView image;
			TextView time;
			TextView pinglun;
			public ImageView logo;
			public LinearLayout show_ll;
			public TextView storeName;
		}

		class ToolsViewAdapter extends BaseAdapter {
			ImageLoadUtil imageLoad = new ImageLoadUtil();
			private TextPaint tp;

			@Override
			public int getCount() {
				// Caps the grid at 8 tiles. This keeps position within the 12-entry ids array and
				// within the first 8 categories.
				return cateList.size() > 8 ? 8 : cateList.size();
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
				final View view = View.inflate(context, gRes.getLayoutId("index_tools_item123"), null);
				LinearLayout llbg = (LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
				TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
				ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
				String thumb = cateList.get(position).thumb;
				// A null or empty thumb shows the default_lm image, and any other value is loaded
				// with default_lm as the fallback. Every tile gets its background from ids in all
				// three cases.
				if (thumb!=null) {
					if (thumb.equals("")) {
						img.setImageResource(gRes.getDrawableId("default_lm"));
						llbg.setBackgroundResource(ids[position]);
					}else{
						imageLoad.display(thumb, img, gRes.getDrawableId("default_lm"));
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
		 * Carousel pages are built on demand from the list given at construction, which is the
		 * lbtList passed in by onfinish.
		 */
		private class MyAdapter extends PagerAdapter {	
			private ArrayList<View> mAdView = new ArrayList<View>();
			private Context mContext;
			private List<Def1LbtBean> lbtList;
			private DisplayImageOptions mOptions;

			public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
				mContext = context;
				this.lbtList = lbtList;
			}

			@Override
			public int getCount() {
				return lbtList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as its key, so identity comparison
				// is enough here.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				final String imageUrl = lbtList.get(position).getThumb();
				View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
				ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
				// The image loads into the page before the page is added to the container. mAdView
				// then records every page that is currently attached.
				imageLoadUtil.display(imageUrl, imageView, gRes.getDrawableId("defaultbj"));
				mAdView.add(view);
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
				// The removal matches the add in instantiateItem, so mAdView holds only pages
				// still in the container.
				mAdView.remove(object);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onRefresh() {
			// A pull reruns the whole data load. New adapters replace the old ones as each
			// response arrives.
			initData();
		}

}
