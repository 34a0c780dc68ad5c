/*
 * Drives a home screen built as a pull-to-refresh list whose only visible content is one header
 * view. The header holds an image carousel with indicator dots, five category tiles, an ad image,
 * a rotating headline and a horizontal strip of eight tabs that swaps the adapter of an embedded
 * list. Every network call goes through setRequst with a string tag, and each reply comes back
 * through onfinish, which picks the parser and adapter by that tag and keeps the parsed list in a
 * field. The field clickIndex is shared by the tab strip, its highlighting adapter and the
 * embedded list's item clicks, so the selected tab, the rows shown and the detail screen opened
 * stay in step. The listeners read views that initView assigns, so initView must run before
 * setOnClickListener, and a pull-to-refresh simply reruns initData.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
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
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.DateUtils;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.utils.TextFormatUtils;
import com.evrorex.tp005.view.HorizontalListView;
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
 * 首页
 */
public class Home9 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
	/**
	 * Request code for the scan screen; because the scan is started through the hosting
	 * MainActivity, its result is delivered to that activity rather than handled here.
	 */
	private static final int REQUEST_CODE_SCAN = 0;  
	private int mPosition;  
	/**
	 * Row index of the store whose like icon was last tapped. The like reply in onfinish reads it
	 * to find which store to mark, so when several likes are pending only the latest tapped row is
	 * remembered.
	 */
	private int tag;
	private LoopViewPager loopViewPager;
	/**
	 * Adapters are cached per tab: a tab click reinstalls the cached adapter when its backing list
	 * is non-empty instead of sending a new request.
	 */
	private MyListAdapter myListAdapter;
	private ZHAdapter zhadapter;
	private ZHAdapter adapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private QGAdapter<Object, BuyBean> qgAdapter;
	private GYAdapter<Object, SellBean> gyAdapter;
	private JobAdapter<Object, JobBean> jobAdapter;
	private ZSAdapter zsadapter;
	private MallListAdapter jiListAdapter;

	private TextView title1, title2, title3, title4, title5, text, remen;
	private TextView intro1, intro2, intro3, intro4, intro5;
	private TextView search;
	private LinearLayout onclickll1,onclickll2,onclickll3,onclickll4,onclickll5;
	private ImageView image1, image2, image3, image4, image5,image,guanggaowei;
	private View reFview;
	private View view2;
	private RefreshListView refresh_lv;// 刷新列表

	private MyListView defult2List;// 推荐内容列表

	private ToolsViewAdapter toolsViewAdapter;

	private HorizontalListView tools_view;

	/**
	 * Filled by the "mcate" reply; entries 0 to 4 feed the five tiles and their click handlers, so
	 * tile N always reads index N-1.
	 */
	private List<CateListBean> mCateList;// 导航分类列表
	private List<Def1ListBean> zhListBeans;
	private List<InfoBean> infoBeans;

	private List<Def1LbtBean> lbtList;// 轮播图list
	private List<Def1LbtBean> guanggaoList;// 广告位list
	private List<EnterpriseBean> storeList;// 商家列表
	private List<MallBean> mallList;
	private List<BuyBean> buyBeans;
	private List<String> toolList;
	private List<ArticleListBean> artiList;
	private ArrayList<GridView> array;

	private SharedPrefUtil prefUtil;
	private ImageButton qrcode, btn_right;
	private List<SellBean> sellBeans;
	private List<JobBean> jobBeans;
	
	private LinearLayout lldot;
	private int currentItem;
	/**
	 * Index of the indicator dot currently drawn as selected; onPageSelected resets this dot
	 * before highlighting the new one.
	 */
	private int oldPosition;
	/**
	 * Index into artiList of the headline the timer last showed; it wraps to 0 after the last
	 * entry.
	 */
	private int lbindex = 0;
	private LinearLayout lbtext;
	private Animation animation;
	/**
	 * Starts true and is cleared the first time headlines arrive, so a refresh that delivers the
	 * list again does not start a second timer chain.
	 */
	private boolean islubo = true;
	/**
	 * Created during construction on the main thread, so the headline runnable posted to it runs
	 * on the UI thread and may touch views.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Selected tab, 0 to 7, in the order of toolList. ToolsViewAdapter uses it to style the tab
	 * and the embedded list's click handler uses it to pick the backing list and the detail
	 * screen.
	 */
	private int clickIndex = 0;

	/**
	 * initData requests categories whenever this list is null or holds at most one entry.
	 */
	private List<CateListBean> cateList;
	private int page =1;
	@Override
	protected void setContentView() {
		// Layouts and view ids are resolved by name through gRes rather than generated R
		// constants.
		this.setContentView(gRes.getLayoutId("index18"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		// Preferences file that records liked stores under the key userid + "dianzan/dp"; a
		// non-empty value means the store is liked.
		prefUtil = new SharedPrefUtil(context,"dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		
		image=(ImageView) findViewById(gRes.getViewId("image"));
		// The image starts fully transparent and the scroll listener raises its alpha as the list
		// moves.
		image.setAlpha(0.0f);
		
		btn_right=(ImageButton) findViewById(gRes.getViewId("imgv"));
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));

		// The header is added before initRefresh_lv calls setAdapter; on older Android releases a
		// ListView rejects addHeaderView once an adapter is set.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index19"), null);
		refresh_lv.addHeaderView(reFview);


		// These lookups go through reFview, not the activity, because these views live inside the
		// header layout.
		tools_view = (HorizontalListView) reFview.findViewById(gRes.getViewId("tools_view"));

		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("sy_list_view"));

		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		remen = (TextView) reFview.findViewById(gRes.getViewId("remen"));
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		title4 = (TextView) reFview.findViewById(gRes.getViewId("title4"));
		title5 = (TextView) reFview.findViewById(gRes.getViewId("title5"));
		
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		intro4 = (TextView) reFview.findViewById(gRes.getViewId("intro4"));
		intro5 = (TextView) reFview.findViewById(gRes.getViewId("intro5"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		onclickll4 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll4"));
		onclickll5 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll5"));
		
		// Unlike its neighbours, the search box belongs to the activity layout, so it is found on
		// the activity.
		search = (TextView) findViewById(gRes.getViewId("search"));

		guanggaowei = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3= (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		image4= (ImageView) reFview.findViewById(gRes.getViewId("image4"));
		image5= (ImageView) reFview.findViewById(gRes.getViewId("image5"));
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));

		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));

		// Tab 0, the store list, is selected at start and is drawn without dividers.
		defult2List.setDividerHeight(0);
		initViews(reFview);

		initRefresh_lv();
	}

	/**
	 * 初始化下拉刷新控件
	 */
	private void initRefresh_lv() {
		// Placeholder adapter with zero rows: the list has no rows of its own, and setting an
		// adapter is what lets the ListView display the header added in initView.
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
		// A pull gesture calls onRefresh, which reruns initData; onfinish ends the refresh
		// indicator when a reply arrives.
		refresh_lv.setOnRefreshListener(this);
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@Override
			@SuppressLint("NewApi")
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
				// Alpha grows linearly with scroll: a computed scroll of 250 px gives 0.5, and 500
				// px gives full opacity.
				image.setAlpha(getScrollY()/500.0f);
			}
		});
	}

	/**
	 * Estimates vertical scroll from the first visible child, assuming every row above it has that
	 * child's height, then subtracts one row height.
	 */
	public int getScrollY() {
		View c = refresh_lv.getChildAt(0);
		int scrolly = 0;
		// Before the first layout there are no children, so the scroll counts as 0.
		if (c == null) {
			return 0;
		} else {
			int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
			int top = c.getTop();
			// Example: first visible position 1, child height 800 and top -200 give 200 + 800 -
			// 800 = 200.
			scrolly = -top + firstVisiblePosition * c.getHeight()-c.getHeight();
		}
		return scrolly;
	}

	private void initViews(View v) {
		loopViewPager = (LoopViewPager) v.findViewById(gRes.getViewId("pager"));
		// The cast requires the pager's parent to be a RelativeLayout; any other parent type
		// throws ClassCastException here.
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); //取轮播控件当前的布局参数
		// Example: a screen height of 1920 px gives 1920 / 3.15 = 609.5, truncated to 609 px by
		// the int cast.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f);// 高度设为屏幕高度的1/3.15
		loopViewPager.setLayoutParams(linearParams); //使设置好的布局参数应用到控件loopViewPager
		
		// Keeps two pages on each side of the current one alive, so nearby carousel images are not
		// rebuilt while swiping.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// Page changes drive the indicator dots in onPageSelected.
		loopViewPager.setOnPageChangeListener(this);
	}

	/**
	 * 设置各个组件的监听事件
	 */
	@Override
	protected void setOnClickListener() {
		//分类设置监听事件
		onclickll1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// Tile 1 opens MallList for the category at index 0. A null list shows a
					// toast, and a list shorter than five makes get throw, which the catch turns
					// into the same toast, so the tile degrades instead of crashing.
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else {
						// MallList receives the category id and name as extras "id" and "name";
						// the other four tiles repeat this with indexes 1 to 4.
						Intent intent = new Intent(context,MallList.class);
						intent.putExtra("id",mCateList.get(0).catid);  
						intent.putExtra("name",mCateList.get(0).catname);
			            context.startActivity(intent);
					}
				
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else {
						Intent intent = new Intent(context,MallList.class);
						// Second tile, category index 1; it works only once the "mcate" reply has
						// delivered at least two entries.
						intent.putExtra("id",mCateList.get(1).catid);  
						intent.putExtra("name",mCateList.get(1).catname);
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
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else {
						Intent intent = new Intent(context,MallList.class);
						// Third tile, category index 2.
						intent.putExtra("id",mCateList.get(2).catid);  
						intent.putExtra("name",mCateList.get(2).catname);
			            context.startActivity(intent);
					}
				
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else {
						Intent intent = new Intent(context,MallList.class);
						// Fourth tile, category index 3; a category list of three entries still
						// lets the tiles be labelled, but this handler then lands in the catch.
						intent.putExtra("id",mCateList.get(3).catid);  
						intent.putExtra("name",mCateList.get(3).catname);
			            context.startActivity(intent);
					}
				
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if (mCateList==null) {
						alertToast("抱歉，暂无相关数据");
					}else {
						Intent intent = new Intent(context,MallList.class);
						// Fifth tile, category index 4, the highest index any tile reads.
						intent.putExtra("id",mCateList.get(4).catid);  
						intent.putExtra("name",mCateList.get(4).catname);
			            context.startActivity(intent);
					}
				
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast requires the context to be a MainActivity; the scan is launched from
				// there so its result is routed to that activity.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens Center_Index with no extras.
				Intent intent = new Intent(context,Center_Index.class);
        		context.startActivity(intent);
			}
		});
		tools_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// clickIndex is updated before notifyDataSetChanged so the tab strip redraws with
				// the new tab highlighted.
				clickIndex = position;
				toolsViewAdapter.notifyDataSetChanged();
				// Each branch follows one pattern: set the divider height for that row style,
				// reinstall the cached adapter if its list is non-empty, otherwise send the
				// request, whose reply in onfinish installs the adapter once data arrives, if this
				// tab is still selected. Until then the previous tab's rows stay visible.
				if (position == 0) {
					defult2List.setDividerHeight(0);
					if (storeList != null && storeList.size() > 0) {
						defult2List.setAdapter(myListAdapter);
					} else {
						storeListRequest();
					}
				} 
				else if(position == 1){
					// Supply, buy and job rows use a 2 px divider, while store, exhibition, agency
					// and article rows use none.
					defult2List.setDividerHeight(2);
					if (sellBeans != null && sellBeans.size() > 0) {
						defult2List.setAdapter(gyAdapter);
					} else {
						gylistRequest();
					}
				}else if(position == 2){
					defult2List.setDividerHeight(2);
					if (buyBeans != null && buyBeans.size() > 0) {
						defult2List.setAdapter(qgAdapter);
					} else {
						qglistRequest();
					}
				}else if (position == 3){
					defult2List.setDividerHeight(2);
					if (jobBeans != null && jobBeans.size() > 0) {
						defult2List.setAdapter(jobAdapter);
					} else {
						joblistRequest();
					}
				}else if (position == 4) {
					defult2List.setDividerHeight(2);
	                // Goods list, filled by GoodsListRequest under the tag "goodsList".
	                if (mallList != null && mallList.size() > 0) 
	                {
	                	defult2List.setAdapter(jiListAdapter);
	                } else
	                {
	                	GoodsListRequest();
	                }
				} else if (position == 5) {
					defult2List.setDividerHeight(0);
	                // Filled by zhlistRequest under the tag "zhlist".
	                if (zhListBeans != null && zhListBeans.size() > 0)
	                {
	                	defult2List.setAdapter(zhadapter);
	                } else {
	                	zhlistRequest();
	                }
				}else if (position == 6) {
					defult2List.setDividerHeight(0);
	                // Filled by zslistRequest under the tag "zslist".
	                if (infoBeans != null && infoBeans.size() > 0) {
	                	defult2List.setAdapter(zsadapter);
	                } else {
	                	zslistRequest();
	                }
				}
				 else if (position == 7) {
					 defult2List.setDividerHeight(0);
	                // Articles come only from zxListRequest in initData, so this tab sends no
	                // request; if the list is empty nothing changes. A new adapter is built on
	                // every click.
	                if (artiList != null && artiList.size() > 0) {
	                	gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList,context);
	                	defult2List.setAdapter(gridViewAdapter);
	                } 
				}
			}
		});

		// position indexes whichever list backs the current tab, chosen by clickIndex; each detail
		// screen receives the row's id as the "id" extra.
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (clickIndex == 0) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					// Stores pass userid rather than itemid as the id.
					intent.putExtra("id", storeList.get(position).userid);
					context.startActivity(intent);
				} 
				else if (clickIndex == 1) {
					try {
						Intent intent = new Intent(context, SellShow.class);
						intent.putExtra("id", sellBeans.get(position).itemid);
						// Supply, buy and article detail screens also receive an empty "catid"
						// extra.
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (clickIndex == 2) {
					try {
						Intent intent = new Intent(context, BuyShow.class);
						intent.putExtra("id", buyBeans.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
					}
				} else if (clickIndex == 3) {
					try {
						Intent intent = new Intent(context, JobShow.class);
						intent.putExtra("id", jobBeans.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if (clickIndex == 4) {
	                Intent intent = new Intent(context, MallShow.class);
	                intent.putExtra("id", mallList.get(position).itemid);
					context.startActivity(intent);
	            }
				else if (clickIndex == 5) {
					try {
						Intent intent = new Intent(context, ExhibitShow.class);
						intent.putExtra("id", zhListBeans.get(position).itemid);
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if (clickIndex == 6) {
					try {
						Intent intent = new Intent(context, InfoShow.class);
						intent.putExtra("id", infoBeans.get(position).itemid);
						context.startActivity(intent);
					} catch (Exception e) {
						// Failures here are logged rather than printed as a stack trace; the click
						// then does nothing.
						Log.e("onItemClickException", e.toString());
					}
				}else if (clickIndex == 7) {
					try {
						Intent intent = new Intent(context, ArticleShow.class);
						intent.putExtra("id", artiList.get(position).itemid);
						intent.putExtra("catid", "");
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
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
	}

	@Override
	protected void initData() {
		// Sends all first-screen requests at once; replies reach onfinish in whatever order they
		// finish and each is handled independently by its tag. This also runs on every
		// pull-to-refresh.
		lbtRequest();
		if(cateList == null || cateList.size() <= 1){
			cateRequest();
		}
		guangGaoRequest();
		storeListRequest();
		zxListRequest("","");

		// Label order fixes tab positions 0 to 7 used by the click handlers. On refresh the strip
		// gets a new adapter while clickIndex keeps its value, so the same tab stays highlighted.
		toolList = new ArrayList<String>();
		toolList.add("店铺推荐");
		toolList.add("产品供应");
		toolList.add("求购推荐");
		toolList.add("人才推荐");
		toolList.add("商品推荐");
		toolList.add("热门展会");
		toolList.add("招商代理");
		toolList.add("新闻资讯");
		toolsViewAdapter = new ToolsViewAdapter<String, Object>(toolList,context);
		tools_view.setAdapter(toolsViewAdapter);
	}

	/**
	 * 轮播图片请求
	 */
	private void lbtRequest() {
		// The second argument to setRequst is the tag that onfinish later compares with threadName
		// to pick the handling branch.
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/**
	 * 商家列表请求
	 */
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		// Always the first page of ten stores; paging is not used.
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}

	/**
	 * 资讯列表请求
	 */
	private void zxListRequest(String catid, String keyword) {
		// Ten entries with 100x100 images; the reply, tag "list1", feeds both the headline
		// rotation and the article tab.
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "10");
		params.put("width", "100");
		params.put("height", "100");
		setRequst(params, "list1");
	}
	/**
	 * Ten goods from page 1, ordered by hits, descending.
	 */
	private void GoodsListRequest()
    {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("page", "1");
        params.put("width", "100");
        params.put("height", "100");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        params.put("pagenum", "10");
        setRequst(params, "goodsList");

    }
	/**
	 * Buy-tab request; the reply arrives under "qglist".
	 */
	private void qglistRequest()
	{
		RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "6");
        params.put("width", "100");
        params.put("height", "100");
        params.put("msgtypeid", "3");
        setRequst(params, "qglist");
	}
	/**
	 * Supply-tab request; it also sends an "appauth" value read from the same preferences file, or
	 * an empty string when none is stored.
	 */
	private void gylistRequest()
	{
		RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "5");
        params.put("width", "100");
        params.put("height", "100");
        params.put("msgtypeid", "3");
        params.put("appauth", prefUtil.getString("appauthid", ""));
        setRequst(params, "gylist");
	}
	/**
	 * Job-tab request with only act and mid; the reply arrives under "joblist".
	 */
	private void joblistRequest()
	{
		RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "9");
        setRequst(params, "joblist");
	}
	/**
	 * Category request for the five tiles; the reply arrives under "mcate".
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}

	/*
	     * 获取商城分类
         */
	private void cateClassRequest() {
		// Its reply arrives under the tag "zxcate".
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		params.put("width", "50");
		params.put("height", "50");
		setRequst(params, "zxcate");
	}

	/**
	 * 广告位图片请求
	 */
	private void guangGaoRequest() {
		// Ad-slot request; onfinish shows only the first entry of the reply.
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * 招商列表请求
	 */
	private void zslistRequest() {
		// Agency-tab request, ten entries; the reply arrives under "zslist".
		RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "22");
        params.put("width", "100");
        params.put("height", "100");
        params.put("msgtypeid", "3");
        params.put("pagenum", "10");
        setRequst(params, "zslist");
	}
	
	/**
	 * 展会列表请求
	 */
	private void zhlistRequest() {
		// Exhibition-tab request; the reply arrives under "zhlist".
		RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "8");
        setRequst(params, "zhlist");
	}
	
	/**
	 * 点赞请求
	 */
	private void zcRequest(String userId) {
		// Sends a like for a store; the store's userid goes in "itemid", and the reply arrives
		// under "aritclezc1".
		RequestParams params = new RequestParams();
	    params.put("act", "clike");
	    params.put("mid", "4");
	    params.put("itemid", userId);
	    params.put("op", "1");
	    setRequst(params, "aritclezc1");
	}
	
	/**
	 * Dispatches one reply by its tag: parse the JSON into the matching bean list, keep it in a
	 * field, and install a new adapter when the list is non-empty and its tab is the one selected
	 * (the adapter is kept for that tab otherwise). Whatever the tag, it ends by
	 * calling onRefreshComplete, so the refresh indicator closes on the first reply that arrives.
	 */
	@Override
	    protected void onfinish(String content, String threadName) {
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
            	// Clearing the dots first keeps a refresh from appending a second row of
            	// indicators.
            	lldot.removeAllViews();
            	oldPosition = 0;
            	loopViewPager.isStop =false;
                if (lbtList != null && lbtList.size() > 0) {
                    for (Def1LbtBean bean : lbtList) {
                        ImageView imageView = new ImageView(context);
                        imageView.setBackgroundResource(gRes.getDrawableId("btn"));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each dot gets a 10 px left margin and the default background;
                        // onPageSelected later swaps the selected one to btn_cur.
                        lp.setMargins(10, 0, 0, 0);
                        imageView.setLayoutParams(lp);
                        lldot.addView(imageView);
                        lldot.setGravity(Gravity.CENTER);
                    }
                    // The adapter is set after the dots exist, so onPageSelected can find a dot
                    // for every page index. It is built with the application context.
                    loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
                }
            }
        } else if (threadName.equals("guangGao")) {
        	guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
        	// Only the first ad entry is shown; a reply without one leaves the slot as it is.
        	if (guanggaoList != null && guanggaoList.size() > 0)
        		imageLoadUtil.displayRoude(guanggaoList.get(0).thumb, guanggaowei, gRes.getDrawableId("defaultbj"));
		} else if (threadName.equals("mcate")) {
			mCateList = JSON.parseArray(content, CateListBean.class);
			// setData is called from three entries upward even though it reads five; with fewer it
			// stops partway, as its comment shows.
			if (mCateList!=null&&mCateList.size()>=3) {
				setData(mCateList);
			}
		} else if (threadName.equals("storeList1")) {
			// A parse failure leaves storeList unchanged, so the previous rows remain.
			try {
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (storeList != null && storeList.size() > 0) {
				// Besides the start-up call, this is how tab 0 shows its rows after a tab click
				// sends storeListRequest.
				myListAdapter = new MyListAdapter(storeList);
				if (clickIndex == 0)
					defult2List.setAdapter(myListAdapter);
			}
		} 
		else if (threadName.equals("list1")) {
			List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
			if (list!=null&&list.size() > 0) {
				artiList = list;
				// The first headline change happens 3000 ms after the first non-empty reply; later
				// non-empty replies only replace artiList, which the running timer reads on each tick.
				if (islubo) {
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo=false;
				}
			}
			else {
				alertToast("抱歉，暂无相关数据");
			}
		}
        else if (threadName.equals("goodsList")) {
            try {
            	mallList = JSON.parseArray(content, MallBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
	        
	        if (mallList != null && mallList.size() > 0) {
	        	jiListAdapter = new MallListAdapter(mallList);
	        	if (clickIndex == 4)
	        		defult2List.setAdapter(jiListAdapter);
	        }
        }
		else if(threadName.equals("qglist")){
			 // Clears the old list, which the old adapter still references, before the field is
			 // replaced by the parsed list; a null or empty result leaves that old adapter
			 // showing.
			 if (buyBeans!=null) {
					buyBeans.clear();
				}
			 buyBeans = JSON.parseArray(content, BuyBean.class);
			 if (buyBeans != null && buyBeans.size() > 0) {
				 qgAdapter = new QGAdapter<Object, BuyBean>(buyBeans, context);
				 if (clickIndex == 2)
				 	defult2List.setAdapter(qgAdapter);
			 } 
		 }
		else if(threadName.equals("gylist")){
			if (sellBeans!=null) {
				sellBeans.clear();
			}
			// GYAdapter reads sellBeans directly, so the field and the list passed to the adapter
			// must be the same object, as they are here.
			sellBeans = JSON.parseArray(content, SellBean.class);
			if (sellBeans != null && sellBeans.size() > 0) {
				 gyAdapter = new GYAdapter<Object, SellBean>(sellBeans, context);
				 if (clickIndex == 1)
				 	defult2List.setAdapter(gyAdapter);
			} 
		}
		else if (threadName.equals("joblist")) {
			// Parsing is guarded; a failure is printed and leaves the current adapter in place.
			try {
				if (jobBeans!=null) {
					jobBeans.clear();
				}
				jobBeans = JSON.parseArray(content, JobBean.class);
				 if (jobBeans != null && jobBeans.size() > 0) {
					 jobAdapter = new JobAdapter<Object, JobBean>(jobBeans, context);
					 if (clickIndex == 3)
					 	defult2List.setAdapter(jobAdapter);
				 } 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (threadName.equals("zhlist")) {
			if (zhListBeans!=null) {
				zhListBeans.clear();
			}
			// ZHAdapter holds this list object; replacing the field later does not change the
			// adapter's list.
			zhListBeans = JSON.parseArray(content, Def1ListBean.class);
			
			if (zhListBeans != null && zhListBeans.size() > 0) {
				zhadapter = new ZHAdapter(zhListBeans,context);
				if (clickIndex == 5)
					defult2List.setAdapter(zhadapter);
			}
		}else if (threadName.equals("zslist")) {
			if (infoBeans!=null) {
				infoBeans.clear();
			}
			try {
				// The adapter is typed with InfoBean first because ZSAdapter passes its first type
				// parameter on as the row type.
				infoBeans = JSON.parseArray(content, InfoBean.class);
				if (infoBeans != null && infoBeans.size() > 0) {
					zsadapter = new ZSAdapter<InfoBean, Object>(infoBeans,context);
					if (clickIndex == 6)
						defult2List.setAdapter(zsadapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
      else if (threadName.equals("aritclezc1")) {
		TongYongBean tongyong = JSON.parseObject(content, TongYongBean.class);
		// Status "1" marks the store at index tag as liked and commits; any other status only
		// shows the server message. The icon set on tap stays until the row is redrawn, when it is
		// read back from preferences.
		if(tongyong.status.equals("1")){
			prefUtil.putString(storeList.get(tag).userid+"dianzan/dp", "1");
			prefUtil.commit();
			alertToast(tongyong.msg);
		}else{
	    	alertToast(tongyong.msg);
	    }
	}

        // Reached for every tag, including ones no branch matched.
        refresh_lv.onRefreshComplete();
    }
  

	/**
	 * Fills all five tiles from entries 0 to 4, in order: titles, then introductions, then round
	 * images. With four entries, titles 1 to 4 are set, get(4) throws, and no introductions or
	 * images are set, because the catch ends the whole method.
	 */
	private void setData(List<CateListBean> cateBeans) {
		try {
			
		
		title1.setText(cateBeans.get(0).catname);
		title2.setText(cateBeans.get(1).catname);
		title3.setText(cateBeans.get(2).catname);
		title4.setText(cateBeans.get(3).catname);
		title5.setText(cateBeans.get(4).catname);
		intro1.setText(cateBeans.get(0).introduce);
		intro2.setText(cateBeans.get(1).introduce);
		intro3.setText(cateBeans.get(2).introduce);
		intro4.setText(cateBeans.get(3).introduce);
		intro5.setText(cateBeans.get(4).introduce);
		
		imageLoadUtil.displayYuan(cateBeans.get(0).thumb, image1, gRes.getDrawableId("defaultbj_yuan"));
		imageLoadUtil.displayYuan(cateBeans.get(1).thumb, image2, gRes.getDrawableId("defaultbj_yuan"));
		imageLoadUtil.displayYuan(cateBeans.get(2).thumb, image3, gRes.getDrawableId("defaultbj_yuan"));
		imageLoadUtil.displayYuan(cateBeans.get(3).thumb, image4, gRes.getDrawableId("defaultbj_yuan"));
		imageLoadUtil.displayYuan(cateBeans.get(4).thumb, image5, gRes.getDrawableId("defaultbj_yuan"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Carousel pages: one page per banner entry, each inflated from header_viewpager with its
	 * image loaded by URL. mAdView keeps the page views the pager holds, and isViewFromObject compares
	 * identity because instantiateItem returns the view itself as the key.
	 */
	private class MyAdapter extends PagerAdapter {

		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private List<Def1LbtBean> lbtList;

		private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			super();
			mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			// Page count equals the banner count; no extra pages are added here for looping.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final String imageUrl = lbtList.get(position).getThumb();

			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			imageLoadUtil.display(imageUrl,imageView,gRes.getDrawableId("defaultbj"));
			mAdView.add(view);
			// The page must be added to the container before it is returned, since the pager
			// expects instantiateItem to attach it.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDestroy();
	}

	 // 轮播处理
	private Runnable mImageTimerTask = new Runnable() {
		
		@Override
		public void run() {
			// Every 3000 ms it advances lbindex cyclically and animates in that headline, then
			// reposts itself; the chain continues while lbtext is non-null. With three headlines
			// it shows 1, 2, 0, 1 and so on. If a refresh shrinks artiList below lbindex, the next
			// tick resets lbindex to 0.
			if (lbtext != null) {
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext,lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	

	@Override
	public void onPageSelected(int position) {
		// The position is used directly as a dot index, so it must be smaller than the number of
		// dots added in onfinish; oldPosition is then moved forward for the next change.
		lldot.getChildAt(oldPosition).setBackgroundResource(gRes.getDrawableId("btn"));
        lldot.getChildAt(position).setBackgroundResource(gRes.getDrawableId("btn_cur"));
        currentItem = position;
        oldPosition=position;
	}
	

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	 // 轮播处理
		protected void aphltext(final View newscentent, final int i) {
			
			// Fades the headline block out with anim1to0, with fill-after keeping it hidden. When
			// the fade ends it swaps in the title and category of entry i and fades back in with
			// anim0to1, so the text never changes while visible.
			animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
	        animation.setFillAfter(true);
	        newscentent.startAnimation(animation);
	        animation.setAnimationListener(new Animation.AnimationListener() {
            	private Animation animation2;
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					newscentent.setVisibility(View.VISIBLE);
					text.setText(artiList.get(i).title);
					// The category name is followed by a full-width colon before the title.
					remen.setText(artiList.get(i).catname+"：");
					animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
			        newscentent.startAnimation(animation2);
				}
			});
		}

		/**
		 * Reruns every start-up request; each reply replaces its list and adapter as it arrives.
		 */
		@Override
		public void onRefresh() {
			
			initData();
		}
	/**
	 * Exhibition rows. Unlike the other row adapters it reuses convertView with a Holder, so the
	 * four view lookups happen only when a row is first inflated.
	 */
	class ZHAdapter extends BaseAdapter{
		private List<Def1ListBean> mList;
		public ZHAdapter(List<Def1ListBean> mList,Context context) {
			
			this.mList = mList;
		}
		@Override
		public int getCount(){
			return mList.size();
		}

		@Override
		public Object getItem(int position){
			return null;
		}

		@Override
		public long getItemId(int position){
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			Holder holder ;
			if(convertView == null){
				holder = new Holder();
				convertView = View.inflate(context,gRes.getLayoutId("defult_gridview_item19"),null);
				holder.image = (ImageView) convertView.findViewById(gRes.getViewId("img"));
				holder.title=(TextView) convertView.findViewById(gRes.getViewId("title"));
				holder.city=(TextView) convertView.findViewById(gRes.getViewId("city"));
				holder.date=(TextView) convertView.findViewById(gRes.getViewId("date"));

				convertView.setTag(holder);
			}else{
				holder = (Holder) convertView.getTag();
			}
			
			holder.title.setText(mList.get(position).title);
			holder.city.setText("地点："+mList.get(position).city);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is in seconds and is multiplied by 1000 for milliseconds; "60" becomes
			// 60000. A non-numeric value throws NumberFormatException, which is not caught here.
			// The format uses the device's default time zone.
			long LTime = Long.parseLong(mList.get(position).addtime)*1000;
			String addT = format.format(LTime);
			holder.date.setText("时间："+addT);
			imageLoadUtil.display(mList.get(position).thumb, holder.image, gRes.getDrawableId("defaultbj"));
			return convertView;

		}

	}

	/**
	 * Goods rows. Each call inflates a fresh view and ignores convertView; price gets a "¥" prefix
	 * and sales get the "人购买" suffix.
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
            viewHolder viewHolder = new viewHolder();
           View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list19"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
            viewHolder.introduce = (TextView) v.findViewById(gRes.getViewId("introduce"));
            viewHolder.paramet = (TextView) v.findViewById(gRes.getViewId("paramet"));
            viewHolder.numbers = (TextView) v.findViewById(gRes.getViewId("numbers"));
            // A null entry leaves the freshly inflated row with the layout's default content.
            final MallBean enterpriseBean = mList.get(position);
            if (enterpriseBean != null) 
            {
            	imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb, gRes.getDrawableId("defaultbj"));
            	viewHolder.price.setText("¥"+enterpriseBean.price);
                viewHolder.introduce.setText("" + enterpriseBean.introduce);
                viewHolder.numbers.setText(enterpriseBean.sales+"人购买");
                
                viewHolder.title.setText("" + enterpriseBean.title);
            }
            return v;
        }
    }
	/**
	 * Store rows with a like icon. Each icon carries its row position as its view tag, so the
	 * click handler can store it in the field tag before sending the like request.
	 */
	class MyListAdapter extends BaseAdapter {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final viewHolder viewHolder = new viewHolder();
           View v = View.inflate(context, gRes.getLayoutId("item_index_store_list19"), null);
            viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
            viewHolder.dianzan_iv = (ImageView) v.findViewById(gRes.getViewId("dianzan_iv"));
            viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
            viewHolder.hits = (TextView) v.findViewById(gRes.getViewId("hits"));
            
            viewHolder.dianzan_iv.setTag(Integer.valueOf(position));
            final EnterpriseBean enterpriseBean = mList.get(position);
            if (enterpriseBean != null) 
            {
            	imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, gRes.getDrawableId("defaultbj"));
                viewHolder.storeName.setText(enterpriseBean.company);
                viewHolder.hits.setText("浏览：" + enterpriseBean.hits + "次");
                // The icon state is read from preferences on every bind, so a like confirmed by
                // onfinish shows as selected the next time the row is drawn.
                if (!prefUtil.getString(enterpriseBean.userid+"dianzan/dp", "").equals("")) {
              	  viewHolder.dianzan_iv.setImageResource(gRes.getDrawableId("but_zan_sel"));
        		} else {
        			viewHolder.dianzan_iv.setImageResource(gRes.getDrawableId("but_zan_nor"));
        		}
            
                viewHolder.storeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EnterpriseShow.class);
                        // Reads the activity's storeList rather than mList; they are the same list
                        // when this adapter is built from storeList in onfinish.
                        intent.putExtra("id", storeList.get(position).userid);
                        context.startActivity(intent);
                    }
                });
            
                viewHolder.dianzan_iv.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
   		            	// tag must be set before zcRequest, because the reply handler looks up
   		            	// storeList.get(tag) to record the like.
   		            	tag = (Integer) v.getTag();
   		            	if (!prefUtil.getString(enterpriseBean.userid+"dianzan/dp", "").equals("")) {
   		            		alertToast("您已经赞过");
		        		} else {
		        			// The icon switches to selected at once, before the server replies;
		        			// the preference is written only when the reply reports success.
		        			viewHolder.dianzan_iv.setImageResource(gRes.getDrawableId("but_zan_sel"));
		                	zcRequest(enterpriseBean.userid);
		        		}
		            }
		        });
            }
            return v;
        }
    }
	/**
	 * Shared bag of view references: MallListAdapter and MyListAdapter each fill only the fields
	 * they use and build a fresh instance per row.
	 */
	public class viewHolder {
		public TextView ind;
		public TextView introduce;
		public ImageView logo;
		public ImageView dianzan_iv;
		public ImageView store_img;
		public TextView storeName;
		public ImageView thumb;
		public TextView tejia;
		public TextView price;
		public TextView paramet;
		public TextView numbers;
		public TextView hits;
		public TextView dianzan;
		public TextView fans;
		public TextView update;
		public LinearLayout ll;
		public TextView zxzx;
		 public TextView yishou;
		public TextView address;
		TextView time;
		TextView author;
		public HorizontalListView horizon_list;
		ImageView image;
		 TextView title;
		 TextView pinglun;
	}

	 /**
	  * Holder kept in the row's view tag by ZHAdapter; only image, title, date and city are
	  * filled.
	  */
	 class Holder {
		 public ImageView image;
		 public TextView title;
		 public TextView date;
		 public TextView city;
		 public TextView address;
		 public TextView content;
		 public TextView collection_tv;
		 public LinearLayout click;
		 public ImageView imave;
		 public ImageView imgv;
		 public ImageView imgv1;
	}

   
   	/**
   	 * Buy rows. The type parameters are passed to MyBaseAdapter in swapped order, so in
   	 * QGAdapter<Object, BuyBean> the row type is BuyBean. getView reads the buyBeans field rather
   	 * than the list given to super, and the view fields hold only the row bound last.
   	 */
   	class QGAdapter<Q, T> extends MyBaseAdapter<T, Q>{
   		private TextView title;
		private TextView date;// 时间
		private ImageView image;
		private TextView money;
	   	private TextView address;
	   	private TextView xiangqing;
	   	private TextView pinglun;
	   	private TextView yuedu;
	   	private ImageView buy_image;
	   	private String unit;
	   	
	    public QGAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
	    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
	    	View view = View.inflate(context, gRes.getLayoutId("buy_list_gridview_item19"), null);
	    	buy_image = (ImageView)view.findViewById(gRes.getViewId("buy_image"));
	    	title = (TextView)view.findViewById(gRes.getViewId("title"));
	    	date = (TextView)view.findViewById(gRes.getViewId("date"));
	    	xiangqing = (TextView)view.findViewById(gRes.getViewId("xiangqing"));
	    	yuedu = (TextView)view.findViewById(gRes.getViewId("yuedu"));
	    	pinglun = (TextView)view.findViewById(gRes.getViewId("pinglun"));
	    	imageLoadUtil.display(buyBeans.get(position).thumb, buy_image, gRes.getDrawableId("defaultbj"));
	    	pinglun.setText(buyBeans.get(position).msg3+"评论");
	    	// An empty amount shows as "0阅读"; otherwise the amount is shown with the "阅读" suffix.
	    	if (buyBeans.get(position).amount.equals("")) {
				yuedu.setText("0阅读");
			} else {
				yuedu.setText(buyBeans.get(position).amount+"阅读");
			}
	    	
	    	title.setText(buyBeans.get(position).title);
			xiangqing.setText(buyBeans.get(position).introduce);
			String addt = buyBeans.get(position).addtime;
			try {
				// addtime in seconds is converted to milliseconds. A parse failure is caught,
				// leaving the date view with its layout text.
				date.setText(DateUtils.getDateToStringdate(Long.parseLong(addt)* 1000));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
	    	return view;
	    }
   	}
   	/**
   	 * Supply rows, read from the sellBeans field; each call inflates a fresh view.
   	 */
   	class GYAdapter<Q, T> extends MyBaseAdapter<T, Q>{
   		private ImageView image;
 		private TextView title;
		private LinearLayout ll;
		private TextView date;// 时间
	   	private TextView money;
	   	private TextView pinglun;
	   	private TextView address;
	   	private TextView qiding;
	   	private TextView yishou;
	   	private ImageView shoucang;
	   	private String unit;
	    public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
	    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
	    	View view = View.inflate(context, gRes.getLayoutId("sell_list_gridview_item19"), null);
	    	image = (ImageView)view.findViewById(gRes.getViewId("img"));
	    	ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
	    	title = (TextView)view.findViewById(gRes.getViewId("title"));
	    	money = (TextView)view.findViewById(gRes.getViewId("money"));
	    	qiding = (TextView)view.findViewById(gRes.getViewId("qiding"));
	    	address = (TextView)view.findViewById(gRes.getViewId("address"));
	    	
	    	// The image is loaded only when thumb is non-empty; the ll block is made visible in
	    	// either case.
	    	if (sellBeans.get(position).thumb==null||sellBeans.get(position).thumb.equals("")) {
				ll.setVisibility(View.VISIBLE);
			}else{
				imageLoadUtil.display(sellBeans.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
				ll.setVisibility(View.VISIBLE);
			}
	    	
	    	title.setText(sellBeans.get(position).title);
	    	address.setText(sellBeans.get(position).area);
	    	// An empty unit falls back to "个": minamount "5" and price "20" give "5个起订" and
	    	// "￥20/个".
	    	if(sellBeans.get(position).unit.equals("")){
	    		unit = "个";
	    	}else{
	    		unit = sellBeans.get(position).unit;
	    	}
	    	
	    	qiding.setText(sellBeans.get(position).minamount+unit+"起订");
	    	money.setText("￥"+sellBeans.get(position).price+"/"+unit);
	    	
	    	return view;
	    }
   	}
   	/**
   	 * Job rows, read from the jobBeans field. The view found by id "copyfrom" shows the area, and
   	 * the "company" view shows the address.
   	 */
   	class JobAdapter<Q, T> extends MyBaseAdapter<T, Q>{
   		 private TextView title;
		 private TextView company;
		 private TextView money;
		 private TextView pinglun;
		 private TextView quanzhi;
		 private TextView address;
		 private TextView introduc;// 介绍
		 private TextView peoplenum;// 人数
		 private TextView time;
		 private TextView author;
		 private LinearLayout ll;
		 private TextView shengq;
		 private ImageView zhiding;
		 private ImageView image;
	    public JobAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
	    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
	    	View view = View.inflate(context, gRes.getLayoutId("job_gridview_item19"), null);
	    	title = (TextView)view.findViewById(gRes.getViewId("title"));
	    	address = (TextView)view.findViewById(gRes.getViewId("copyfrom"));
	    	time = (TextView)view.findViewById(gRes.getViewId("time"));
	    	company = (TextView)view.findViewById(gRes.getViewId("company"));
	    	introduc = (TextView)view.findViewById(gRes.getViewId("introduc"));
	    	money = (TextView)view.findViewById(gRes.getViewId("money"));
	    	
	    	String min = jobBeans.get(position).minsalary;
	    	String max = jobBeans.get(position).maxsalary;
	    	// Both salary bounds equal to "0" show "面议"; otherwise "3000" and "5000" give
	    	// "3000-5000/月".
	    	money.setText(min.equals("0")&&max.equals("0") ? "面议" : jobBeans.get(position).minsalary + "-"+ jobBeans.get(position).maxsalary + "/月");
	    	title.setText(jobBeans.get(position).title);
	    	company.setText(jobBeans.get(position).address);
	    	introduc.setText(jobBeans.get(position).introduce);
	    	address.setText(jobBeans.get(position).area);
			String addtime = jobBeans.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Seconds are converted to milliseconds; a non-numeric addtime throws here, since it
			// is not caught.
			Date date = new Date(Long.parseLong(addtime)*1000);
			String formatTime = format.format(date);
			time.setText(formatTime);
			
	    	return view;
	    }
   	}

   	/**
   	 * Agency rows, read from the infoBeans field. The title, area and image always show, while the
   	 * two name/value pairs show only when their names are non-empty.
   	 */
   	class ZSAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		TextView title;
		ImageView img;
		TextView date, address;
		TextView n1, v1, n2, v2;
		LinearLayout cs_ll;
		private TextView pinglun;// 评论
		private ImageView shoucang;// 收藏

		public ZSAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("info_list_gridview_item19"), null);
			cs_ll = (LinearLayout) view.findViewById(gRes.getViewId("cs_ll"));
			img = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			n1 = (TextView) view.findViewById(gRes.getViewId("n1"));
			v1 = (TextView) view.findViewById(gRes.getViewId("v1"));
			n2 = (TextView) view.findViewById(gRes.getViewId("n2"));
			v2 = (TextView) view.findViewById(gRes.getViewId("v2"));
			address = (TextView) view.findViewById(gRes.getViewId("address"));
			date = (TextView) view.findViewById(gRes.getViewId("date"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText("评论：" + infoBeans.get(position).msg3 + "次");

			// 参数名后加：
			InfoBean infoBean = infoBeans.get(position);
			title.setText(infoBean.title);
			address.setText(infoBean.area);
			// An empty first name makes cs_ll INVISIBLE, which keeps its space in the row, unlike
			// GONE.
			if (infoBean.n1 == null || infoBean.n1.equals("")) {
				cs_ll.setVisibility(View.INVISIBLE);
			} else {
				cs_ll.setVisibility(View.VISIBLE);
				v1.setText(infoBean.v1);
				n1.setText(TextFormatUtils.gettext(infoBean.n1) + "：");
			}
			// An empty second name just leaves n2 and v2 with their layout text; visibility is not
			// changed.
			if (infoBean.n2 == null || infoBean.n2.equals("")) {
			} else {
				v2.setText(infoBean.v2);
				n2.setText(TextFormatUtils.gettext(infoBean.n2) + "：");
			}
			imageLoadUtil.display(infoBean.thumb, img, gRes.getDrawableId("defaultbj"));
			return view;
		}

	}

   	
	/**
	 * Tab labels for the horizontal strip; the tab at clickIndex is drawn black, fake-bold, 38 px,
	 * with its flag shown, and the others gray, 34 px, with the flag gone.
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("tools_listview_item"), null);
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			TextView flag = (TextView) view.findViewById(gRes.getViewId("flag_tv"));
			LinearLayout rl = (LinearLayout) view.findViewById(gRes.getViewId("rl"));
			ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
			// Each tab is a third of the screen width minus 120 px: a 1080 px screen gives (1080 -
			// 120) / 3 = 320 px.
			layoutParams.width = (ScreenUtils.getScreenWidth(context)-120)/3 ;
			if (clickIndex == position) 
			{
				name.setTextColor(Color.BLACK);
				tp = name.getPaint();
				tp.setFakeBoldText(true);
				// Paint.setTextSize works in raw pixels, so these sizes are not scaled for screen
				// density.
				tp.setTextSize(38);
				flag.setVisibility(View.VISIBLE);
			} 
			else 
			{
				tp = name.getPaint();
				name.setTextColor(Color.GRAY);
				tp.setFakeBoldText(false);
				tp.setTextSize(34);
				flag.setVisibility(View.GONE);
			}
			name.setText(toolList.get(position));
			return view;
		}

	}
   	/**
   	 * Article rows built from the artiList field; the image loads only for a non-empty thumb, and
   	 * the comment value is shown with the "阅读" suffix.
   	 */
   	class GridViewAdapter<Q,T> extends MyBaseAdapter<T, Q> {
   		private ImageView image,image1;
   		private TextView title;
		private TextView pinglun,pinlun;
		private TextView author;
		private TextView time,body;
		private  LinearLayout ll ;
		private TextView zhiding;
		
   		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
	   	@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	   		View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item19"), null);
	   		image = (ImageView) view.findViewById(gRes.getViewId("img"));
	   		body = (TextView) view.findViewById(gRes.getViewId("body"));
	   		pinlun = (TextView) view.findViewById(gRes.getViewId("pinlun"));
	   		if (artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")) {
				imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
			}
	   		
	   		body.setText(artiList.get(position).introduce);
	   		pinlun.setText(artiList.get(position).comment+"阅读");
	   		return view;
	   	}
   	}
   	class hoder {
   		GridView gv;
   		GridView gv1;

	}
	class IndexGridViewAdapter extends BaseAdapter {
		private View inflate;
		List<CateListBean> mCateList;

		@Override
		public int getCount() {
			// Shows the categories after the first three, capped at three: 5 entries give 2 rows
			// and 8 give 3. Fewer than three entries give a negative count.
			return mCateList.size() - 3 >= 3 ? 3 : mCateList.size() - 3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
			// Rows are offset by three, so row 0 shows category index 3.
			mtitile.setText(mCateList.get(position + 3).catname);
			mintro.setText(mCateList.get(position + 3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb, gRes.getDrawableId("defaultbj_yuan"));
			return inflate;
		}
	}
  

}
