/*
 * Runs a home screen that puts all of its content into one header view inside a pull-to-refresh
 * list, whose own adapter is empty. initData sends five requests through setRequst, each tagged
 * with a name, and onfinish switches on that tag to fill the image carousel and its dots, four
 * category tiles, two store cards, a goods list and an article list. Click handlers read those
 * same list fields by index to open detail screens, so a click made before its data arrives lands
 * in a catch block or finds no rows. The article list also starts a one-time repeating Handler
 * task that steps lbindex every 3000 ms and runs a fade-out/fade-in animation.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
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
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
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
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own refresh listener and page-change listener, so pull-to-refresh and carousel page
 * changes both call methods of this activity.
 */
public class Home18 extends BaseActivity implements RefreshListView.OnRefreshListener,LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener{
	/**
	 * Request code passed to startActivityForResult when the scanner is opened from the qrcode
	 * button.
	 */
	private static final int REQUEST_CODE_SCAN = 0x0000;
	private SharedPrefUtil prefUtil;
	private MyListView sy_goods_gv;
	private MyListView sy_news_lv;
	private RefreshListView refresh_lv;
	private View reFview;
	
	private List<EnterpriseBean> storeList;
    private List<MallBean> mallList;
    private List<ArticleListBean> artiList;
	private List<CateListBean> mallCateList;
	private ImageView image;
	private List<CateListBean> cateList;
	private ImageButton btn_right;
	private ImageButton qrcode;
	private LinearLayout class_ll1;
	private LinearLayout class_ll2;
	private LinearLayout class_ll3;
	private LinearLayout class_ll4;
	private TextView name1,name2,name3,name4;
	private ImageView img1,img2,img3,img4;
	private LoopViewPager loopViewPager;//轮播图
    private LinearLayout lldot;
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    private Animation animation;
    private ArrayList<GridView> array;
    private int mPosition;
    private List<Def1LbtBean> lbtList;
    private LinearLayout lbtext;
    private TextView text;
    /**
     * Index of the article the rotating headline shows; it wraps back to 0 after the last entry of
     * artiList.
     */
    private int lbindex = 0;
    /**
     * Set to false after the first successful article load, so repeated refreshes never post more
     * than one copy of mImageTimerTask.
     */
    private boolean islubo = true;
    private Handler mHandler = new Handler();
    /**
     * Moves to the next article, animates the headline and posts itself again after 3000 ms; with
     * 10 articles lbindex runs 0..9 and then returns to 0. The task stops itself when lbtext is
     * null, because it then posts nothing further.
     */
    private Runnable mImageTimerTask = new Runnable() {
		public void run() {
			if (lbtext != null) {
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext, lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Removes the pending timer task so it cannot run against this activity after it is
		// destroyed.
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDestroy();
	}
	
	private TextView search;
	
	private LinearLayout store1;
	private LinearLayout store2;
	private TextView company_name1;
	private TextView company_name2;
	private TextView company_news1;
	private TextView company_news2;
	private ImageView company_logo1;
	private ImageView company_logo2;
	private ImageView goods_img1;
	private ImageView goods_img2;
	private ImageView goods_img3;
	private ImageView goods_img4;
	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index18"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		// The header holds every visible section, and all of the later findViewById calls search
		// this inflated view rather than the activity layout.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index118"), null);
		refresh_lv.addHeaderView(reFview);
		image = (ImageView) reFview.findViewById(gRes.getViewId("image"));
		btn_right = (ImageButton) reFview.findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) reFview.findViewById(gRes.getViewId("shoucang"));
		sy_goods_gv = (MyListView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		class_ll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll1"));
		class_ll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll2"));
		class_ll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll3"));
		class_ll4 = (LinearLayout) reFview.findViewById(gRes.getViewId("class_ll4"));
		store1 = (LinearLayout) reFview.findViewById(gRes.getViewId("store1"));
		store2 = (LinearLayout) reFview.findViewById(gRes.getViewId("store2"));
		name1 = (TextView) reFview.findViewById(gRes.getViewId("name1"));
		name2 = (TextView) reFview.findViewById(gRes.getViewId("name2"));
		name3 = (TextView) reFview.findViewById(gRes.getViewId("name3"));
		name4 = (TextView) reFview.findViewById(gRes.getViewId("name4"));
		company_name1 = (TextView) reFview.findViewById(gRes.getViewId("company_name1"));
		company_name2 = (TextView) reFview.findViewById(gRes.getViewId("company_name2"));
		company_news1 = (TextView) reFview.findViewById(gRes.getViewId("company_news1"));
		company_news2 = (TextView) reFview.findViewById(gRes.getViewId("company_news2"));
		img1 = (ImageView) reFview.findViewById(gRes.getViewId("img1"));
		img2 = (ImageView) reFview.findViewById(gRes.getViewId("img2"));
		img3 = (ImageView) reFview.findViewById(gRes.getViewId("img3"));
		img4 = (ImageView) reFview.findViewById(gRes.getViewId("img4"));
		company_logo1 = (ImageView) reFview.findViewById(gRes.getViewId("company_logo1"));
		company_logo2 = (ImageView) reFview.findViewById(gRes.getViewId("company_logo2"));
		goods_img1 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img1"));
		goods_img2 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img2"));
		goods_img3 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img3"));
		goods_img4 = (ImageView) reFview.findViewById(gRes.getViewId("goods_img4"));
		search= (TextView) reFview.findViewById(gRes.getViewId("search"));
		// Carousel sizing and the refresh list setup both need the header fields found above, so
		// they run last.
		initViews(reFview);
		initRefresh_lv();
	}
	private void initViews(View view) {
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); 
        // Sets the carousel height to the screen height divided by 3.15, and the int cast
        // truncates the result; on a 1920 px tall screen 1920/3.15 = 609.5, giving 609 px.
        linearParams.height=(int) (ScreenUtils.getScreenHeight(context)/3.15f);// 高度为屏幕高度的 1/3.15
        loopViewPager.setLayoutParams(linearParams);
        // Keeps two pages on each side of the current one alive, so the images of nearby pages are
        // not reloaded on every swipe.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        loopViewPager.setOnPageChangeListener(this);
    }

	private void initRefresh_lv() {
		// The list adapter reports zero rows, so the list shows only its header and exists to give
		// pull-to-refresh to the header content.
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
	 * Estimates the list's scroll offset from the first visible child, treating every row as the
	 * same height as that child and subtracting one row height. For example, first visible
	 * position 2, child height 100 and top -30 give 30 + 200 - 100 = 130. An empty list returns 0.
	 */
	public int getScrollY() {
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		return -top + firstVisiblePosition * c.getHeight()
				- c.getHeight();
	}

	@Override
	protected void setOnClickListener() {
		// The four category tiles map to cateList indexes 0 to 3, matching img1..img4 and
		// name1..name4 filled in onfinish. A null or shorter list throws inside the try, so the
		// tap only prints a stack trace.
		class_ll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent mIntent = new Intent(context, MallList.class);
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
					Intent mIntent = new Intent(context, MallList.class);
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
					Intent mIntent = new Intent(context, MallList.class);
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
					Intent mIntent = new Intent(context, MallList.class);
					mIntent.putExtra("mycatid", cateList.get(3).typeid);
					mIntent.putExtra("name", cateList.get(3).typename);
					context.startActivity(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// The store cards read storeList indexes 0 and 1, the same entries shown by company_name1
		// and company_name2. A missing entry is caught in the same way as for the tiles.
		store1.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", storeList.get(0).userid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		store2.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", storeList.get(1).userid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
		// The tapped row's position indexes mallList directly. This handler has no try, so it
		// depends on the adapter having been built from that same list.
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The result is requested through a cast to MainActivity, so context must be a
				// MainActivity instance or the cast throws ClassCastException.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity)context).startActivityForResult(intent,
						REQUEST_CODE_SCAN);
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
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					// The article screen receives an empty category id together with the item id.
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
	

	/**
	 * 请求首页数据
	 */
	@Override
	protected void initData() {
		// Every request goes out on each refresh. The results arrive separately in onfinish, in no
		// fixed order, and each one is keyed by its tag.
		lbtRequest();
		// Categories are fetched again only when none, or at most one, are loaded yet, so a
		// refresh with two or more categories keeps the current tiles.
		if(cateList == null || cateList.size() <= 1){
			cateRequest();
		}
		storeListRequest();
		GoodsListRequest();
		zxListRequest("","");
	}
	/**
	 * Asks for the advertisement list named "APP". Its "lbt" tag selects the carousel branch in
	 * onfinish.
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}
	/**
	 * The request is built only from fixed values (mid 21, 10 per page) under the "list1" tag;
	 * catid and keyword are not added to it.
	 */
	private void zxListRequest(String catid,String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}
	/**
	 * Requests the first page of stores, ten per page, for the two store cards.
	 */
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}
	/**
	 * Requests ten goods with 200 by 200 thumbnails under the "goodsList" tag.
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "10");
		setRequst(params, "goodsList");
	}
	/**
	 * Requests up to six mall categories. Only the first four are placed on tiles.
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("pagenum", "6");
		setRequst(params, "zxcate1");
	}
	
	@Override
	protected void onfinish(String content, String threadName) {
		// Each branch parses content with fastjson into a list of beans. The threadName must equal
		// one of the tags given to setRequst, or no branch runs and only the refresh indicator is
		// cleared.
		if (threadName.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if(lbtList!=null&&lbtList.size()>0){
				// Old dots are removed and oldPosition is reset, so that after a reload the dot
				// count equals lbtList.size() and onPageSelected starts from dot 0.
				lldot.removeAllViews();
				oldPosition = 0;
                loopViewPager.isStop = false;
                for (Def1LbtBean def1LbtBean : lbtList) {
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundResource(gRes.getDrawableId("btn"));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each dot gets a 10 px left margin. It starts with the "btn" drawable until
                    // onPageSelected marks one as selected.
                    lp.setMargins(10, 0, 0, 0);
                    imageView.setLayoutParams(lp);
                    lldot.addView(imageView);
                    lldot.setGravity(Gravity.CENTER);
                }
				// The adapter is built only after the dots exist, because page selection indexes
				// lldot by page position.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
			}
		}else if (threadName.equals("zxcate1")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				for (int i = 0; i < cateList.size(); i++) {
					if(i>4){
						cateList.remove(i);
					}
				}
				// The tiles need at least four categories. With fewer, get throws partway through
				// and is caught, so tiles set before the failing index keep their new values and
				// the rest keep their old ones.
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
		}else if (threadName.equals("list1")) {
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list != null && list.size() > 0) {
				// artiList is replaced only by a non-empty result. An empty or unparsable response
				// leaves the previous articles in place and shows a toast instead.
				artiList = list;
				if(islubo){
					// The headline rotation starts only once, on the first non-empty article load,
					// and the first step comes 3000 ms later.
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo=false;
				}
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList,context);
				sy_news_lv.setAdapter(gridViewAdapter);
			}else{
				alertToast("抱歉，暂无相关数据");
			}
			
		}else if (threadName.equals("goodsList")) {
			try {
				// If parsing fails, mallList keeps its previous value, so the branch below may
				// rebuild the adapter from the old goods.
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mallList!=null&&mallList.size()>0) {
				MallListAdapter jiListAdapter = new MallListAdapter(mallList);
				sy_goods_gv.setAdapter(jiListAdapter);
			}
		}else if (threadName.equals("storeList1")) {
			try {
				// The cards expect at least two stores, each with at least two mall_thumb entries.
				// A shorter list throws, and views set before that point keep their new values.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
				imageLoadUtil.display(storeList.get(0).thumb, company_logo1, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(storeList.get(1).thumb, company_logo2, gRes.getDrawableId("defaultbj"));
				company_name1.setText(storeList.get(0).company);
				company_name2.setText(storeList.get(1).company);
				company_news1.setText(storeList.get(0).new_title);
				company_news2.setText(storeList.get(1).new_title);
				imageLoadUtil.display(storeList.get(0).mall_thumb.get(0).thumb, goods_img1, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(storeList.get(0).mall_thumb.get(1).thumb, goods_img2, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(storeList.get(1).mall_thumb.get(0).thumb, goods_img3, gRes.getDrawableId("defaultbj"));
				imageLoadUtil.display(storeList.get(1).mall_thumb.get(1).thumb, goods_img4, gRes.getDrawableId("defaultbj"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The refresh indicator is cleared after every response, whichever tag it carries. It
		// therefore clears when the first of the five responses arrives.
		refresh_lv.onRefreshComplete();
	}
	
	
	/**
	 * oldPosition holds the index of the dot currently highlighted, so the next selection can
	 * reset it.
	 */
	private int currentItem,oldPosition;
	/**
	 * Serves one carousel page per advertisement, each an inflated header_viewpager view whose
	 * image comes from the bean's thumb.
	 */
	private class MyAdapter extends PagerAdapter {
        private List<Def1LbtBean> lbtList;
        private ArrayList<View> mAdView = new ArrayList<View>();
        private Context mContext;
        private DisplayImageOptions mOptions;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            mContext = context;
            this.lbtList = lbtList;
        }

        public int getCount() {
            // One page per advertisement; this count must match the number of dots added in
            // onfinish.
            return lbtList.size();
        }

        public boolean isViewFromObject(View view, Object obj) {
            // Pages are identified by the View object itself, because instantiateItem returns the
            // view it adds.
            return view == obj;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            final String imageUrl = lbtList.get(position).getThumb();
            // A fresh view is inflated for every page the pager creates. mAdView tracks the pages
            // that are currently attached.
            final View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
            imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
            imageLoadUtil.display( imageUrl, imageView, gRes.getDrawableId("defaultbj") );
            mAdView.add(view);
            container.addView(view);
            return view;
        }

        /**
         * A page the pager leaves is removed from the container and from mAdView.
         */
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
            mAdView.remove(object);
        }
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		// Clears the previously highlighted dot and highlights the new one. position must be
		// within lldot's child count, so the pager must report positions in the range 0 to
		// lbtList.size()-1.
		lldot.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));//不是当前位置的点，设置普通点
        lldot.getChildAt(position).setBackgroundResource(gRes.getDrawableId("dotselect"));//当前位置的点，设置选中的点
        currentItem = position;
        oldPosition = position;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onRefresh() {
		// A pull-to-refresh simply resends every home request.
		initData();
	}
	/**
	 * Fades newscontent out. When that animation ends, it writes article position's title and
	 * fades the view back in, so the text changes while the view is faded out.
	 */
	protected void aphltext(final View newscontent, final int position) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		// fillAfter keeps the faded-out state until the fade-in starts, which prevents a flash of
		// the old title.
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
				text.setText(artiList.get(position).title);
				animation2 = AnimationUtils.loadAnimation(context,
						R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}
	/**
	 * Shows one row per goods item, built with item_index_goods_list118. Every call inflates a new
	 * view instead of reusing convertView.
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
            mList=mallList;
		};
		 
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the bean; click handlers read mallList themselves.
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
					gRes.getLayoutId("item_index_goods_list118"), null);

			viewHolder.thumb = (ImageView) v
					.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v
					.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v
					.findViewById(gRes.getViewId("title"));
			viewHolder.tejia = (TextView) v
					.findViewById(gRes.getViewId("intro"));
			MallBean enterpriseBean = mList.get(position);
			// A null bean still yields a row, but the row shows whatever the layout holds by
			// default.
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
				// The price is shown with a "¥" prefix, so 99 displays as ¥99.
				viewHolder.price.setText("¥"+enterpriseBean.price);
				viewHolder.title.setText(enterpriseBean.title);
				viewHolder.tejia.setText(enterpriseBean.introduce);
			}
			return v;
		}
	}
	class MallCateAdapter extends BaseAdapter {
		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			mList = mallCateList;
		};

		/**
		 * Limits the grid to four categories. Six entries give 4, and two entries give 2.
		 */
		@Override
		public int getCount() {
			return mList.size()>3?4:mList.size();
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
			View v = View.inflate(context, gRes.getLayoutId("item_cateclass_list"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("image"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("intro"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			CateListBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("default_lm"));
				viewHolder.ind.setText(enterpriseBean.introduce);
				viewHolder.title.setText(enterpriseBean.catname);
			}
			return v;
		}
	}
	
	

	/**
	 * Holds view references for one row while getView fills it. Each adapter sets only the fields
	 * its own layout has.
	 */
	public class viewHolder {
		public HorizontalListView horizon_list;
		public MyGridView item_gv;
		public ImageView goods_img;
		public TextView address;
		TextView time;
		TextView author;
		TextView pinglun;
		ImageView image;
		public LinearLayout ll;
		public TextView price;
		TextView title;
		public TextView tejia;
		public ImageView thumb;
		public TextView fans;
		public TextView update;
		public TextView yishou;
		public TextView storeName;
		public ImageView store_img;
		public ImageView cart_iv;
		public TextView hits;
		public TextView dianzan;
		public ImageView logo;
		public TextView ind;
		public TextView zxzx;
	}
	class hoder {
		GridView gv;
		GridView gv1;
		
	}
	/**
	 * Renders article rows from zx_gridview_item118. Its type parameters are passed to
	 * MyBaseAdapter in swapped order, so T, the element type of rootMdatas, is ArticleListBean
	 * here.
	 */
	class GridViewAdapter<Q,T> extends  MyBaseAdapter<T,Q> {
		private ImageView image;
		private TextView title;
		private TextView body;
		private TextView time;
		private TextView yuedu;
		private TextView day;
		private TextView mouth;
		private LinearLayout ll;
		private TextView zhiding;
		private TextView toutiao;
	
		private TextView author;
		private ImageView image1;
		private TextView pinglun;
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item118"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			toutiao = (TextView) view.findViewById(gRes.getViewId("toutiao"));
			
				// Only the first row shows its image and the toutiao label. The other rows hide
				// both, although an image load is still started for them.
				if (position!=0) {
					image.setVisibility(View.GONE);
					toutiao.setVisibility(View.GONE);
					imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
				}else {
					toutiao.setVisibility(View.VISIBLE);
					image.setVisibility(View.VISIBLE);
					imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
				}

				// The row text is read from the activity's artiList by position, not from the list
				// handed to the constructor, so both must hold the same articles.
				title.setText(artiList.get(position).title);
				body.setText(artiList.get(position).introduce);
				yuedu.setText(artiList.get(position).comment+"评论");
				String addtime = artiList.get(position).addtime;
				SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
				// addtime is parsed as seconds and multiplied by 1000 to get the milliseconds Date
				// expects; "86400" becomes 86400000 ms, one day after the epoch. A null or
				// non-numeric addtime throws NumberFormatException from getView.
				Date curDate =  new Date(Long.parseLong(addtime)*1000);
				String times = formatter.format(curDate);
				time.setText(times);

			return view;
		}
	
		
	}
}
