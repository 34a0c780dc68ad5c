/*
 * Builds a scrolling home screen whose whole content sits in one header view of a pull-to-refresh
 * list, then fills that header from several tagged network requests. initView inflates the header
 * and binds its widgets, setOnClickListener wires taps to other screens, and initData sends the
 * requests. Each reply arrives in onfinish, which picks its branch by the tag given to setRequst
 * and installs an adapter or fills text. Lists such as artiList, cateList and storeList are shared
 * by onfinish, the inner adapters and the click listeners, and several adapters read those
 * activity fields directly. Once the first article list arrives, a Handler ticker cycles article
 * introductions through a fade animation every three seconds, and onDestroy stops it.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Home8 extends BaseActivity implements RefreshListView.OnRefreshListener, RefreshListView.OnLoadMoreListener,
        LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Request code used for the scanner launch; the launch goes through MainActivity, so that
     * activity receives the scan result under this value.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private RefreshListView refresh_lv;
    private ImageView image;
    private TextView text;
    private TextView title1;
    private TextView title2;
    private TextView intro1;
    private TextView intro2;
    private ImageView image1;
    private ImageView image2;
    private MyGridView toolsView;
    private MyGridView index2_goods;
    private MyListView defult2List;
    private View view2;
    private MyListView sy_stores_lv;
    private TextView search;
    private ViewPager viewPager2;
    private LinearLayout lbtext;
    private ImageButton qrcode;
    private LinearLayout onclickll1;
    private LinearLayout onclickll2;
    private LinearLayout onclickll3;



    /**
     * Categories from the zxcate reply, trimmed to at most eight so that every position has a
     * background in ids. ToolsViewAdapter and the tools grid click handler read it, and its first
     * entry supplies the catid sent with article clicks.
     */
    private List<CateListBean> cateList;
    /**
     * Columns from the mcate reply; entries 0 and 1 fill the two featured blocks and decide where
     * their taps lead.
     */
    private List<CateListBean> mCateList;
    private List<CateListBean> mallCateList;
    private ToolsViewAdapter toolsViewAdapter;
    /**
     * Articles shown in defult2List; a non-empty list1 reply replaces it, each more reply appends
     * to it, and the ticker indexes into it.
     */
    private List<ArticleListBean> artiList;
    private List<Def1LbtBean> lbtList;
    /**
     * Stores from the storeList1 reply; MyListAdapter renders it and its click handler reads it by
     * row position.
     */
    private List<EnterpriseBean> storeList;
    /**
     * Goods from the goodsList reply; the goods grid renders it and its click handler reads it by
     * position.
     */
    private List<MallBean> mallList;
    private List<Def1LbtBean> guanggaoList;
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    /**
     * Index into artiList of the introduction the ticker currently shows; it wraps back to 0 after
     * the last entry.
     */
    private int lbindex = 0;
    private MyListAdapter myListAdapter;
    private LoopViewPager loopViewPager;
    /**
     * Stays true until the first non-empty list1 reply starts the ticker, so later replies do not
     * post a second copy of the task.
     */
    private boolean islubo = true;
    /**
     * Last article page requested; it starts at 1 to match list1, and onLoadMore increments it
     * before asking for the next page.
     */
    private int page = 1;
    private Animation animation;
    private MyViewPagerAdapter mygoodPageradapter;
    private ArrayList<GridView> array;

    private int mPosition;
    private ImageButton btn_right;
    private SharedPrefUtil prefUtil;
    private TextView titleText;
    private int oldPosition;
    private int currentItem;
    private View reFview;
    private TextView intro3;
    private ImageView image3;
    private TextView title3;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("index18"));
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil=new SharedPrefUtil(context, "dianzan");
        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
        image = (ImageView) findViewById(gRes.getViewId("image"));
        // Starts fully transparent; the scroll listener set in initRefresh_lv raises its alpha as
        // the list moves.
        image.setAlpha(0f);

        btn_right= (ImageButton) findViewById(gRes.getViewId("imgv"));
        qrcode= (ImageButton) findViewById(gRes.getViewId("shoucang"));

        search= (TextView) findViewById(gRes.getViewId("search"));


        // Every section of the page lives in this one header, so it all scrolls and refreshes with
        // the RefreshListView.
        reFview = View.inflate(context, gRes.getLayoutId("pager_index18"), null);
        refresh_lv.addHeaderView(reFview);

        toolsView = (MyGridView) reFview.findViewById(gRes.getViewId("tools"));
        defult2List= (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));

        sy_stores_lv= (MyListView) reFview.findViewById(gRes.getViewId("sy_stores_lv"));
        title1= (TextView) reFview.findViewById(gRes.getViewId("title1"));
        title2= (TextView) reFview.findViewById(gRes.getViewId("title2"));
        intro1= (TextView) reFview.findViewById(gRes.getViewId("intro1"));
        intro2= (TextView) reFview.findViewById(gRes.getViewId("intro2"));
        onclickll1= (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
        onclickll2= (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));

        viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
        imgv= (ImageView) reFview.findViewById(gRes.getViewId("imgv"));
        image1= (ImageView) reFview.findViewById(gRes.getViewId("image1"));
        image2= (ImageView) reFview.findViewById(gRes.getViewId("image2"));
        text=(TextView) reFview.findViewById(gRes.getViewId("text"));

        mall_cate= (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
        index2_goods= (MyGridView) reFview.findViewById(gRes.getViewId("index2_goods"));
        lbtext= (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
        // The carousel also lives in the header, so it is sized and wired from the same inflated
        // view.
        initViews(reFview);

        initRefresh_lv();
    }

    private void initRefresh_lv() {
        // This adapter reports zero rows, so the header added in initView is the list's only
        // content; the list is kept for its pull-to-refresh, load-more and scroll callbacks.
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

        // The activity serves as both listeners; onRefresh reruns initData and onLoadMore asks for
        // the next article page.
        refresh_lv.setOnRefreshListener(this);
        refresh_lv.setOnLoadListener(this);

        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(AbsListView scrollView, int pFirstVisibleItem, int x, int y) {

                // Alpha is the computed scroll offset divided by 500 pixels, so an offset of 400
                // gives 0.8.
                image.setAlpha(getScrollY() / 500f);
            }
        });
    }

    /**
     * Estimates the scroll distance from the first visible child, treating every row as that
     * child's height. Example: with first visible position 2, row height 300 and top -100, the
     * result is 100 + 600 - 300 = 400. It returns 0 while the list has no children.
     */
    public int getScrollY() {
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight()- c.getHeight() ;
    }
    /**
     * Sets the carousel height to the screen height divided by 3.15, so 1920 pixels gives 609. It
     * also passes an offscreen page limit of 2 and routes page changes to this activity.
     */
    private void initViews(View view) {
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        // The cast requires the pager's parent in the pager_index18 layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
        linearParams.height =(int)(ScreenUtils.getScreenHeight(context)/3.15f);
        loopViewPager.setLayoutParams(linearParams);
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        loopViewPager.setOnPageChangeListener(this);
    }
    private ImageView imgv;
    private MyGridView mall_cate;
    @Override
    protected void setOnClickListener() {
        // Opens the mall list for the first featured column. A null list shows the toast, and a
        // list with no entry at index 0 throws inside the try, which shows the same toast.
        onclickll1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if(mCateList==null){
                        alertToast("抱歉，暂无相关数据");
                    }else{
                        Intent intent = new Intent(context, MallList.class);
                        intent.putExtra("id", mCateList.get(0).catid);
                        intent.putExtra("name", mCateList.get(0).catname);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });
        // Same as the first featured block, but for the column at index 1.
        onclickll2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if(mCateList==null){
                        alertToast("抱歉，暂无相关数据");
                    }else{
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
        // Grid positions map straight onto mallList, the list the goods grid adapter was built
        // from.
        index2_goods.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent=new Intent(context,MallShow.class);
                intent.putExtra("id",mallList.get(position).itemid);
                context.startActivity(intent);
            }
        });
        // The cast requires the host context to be a MainActivity, so the scan result is delivered
        // there under REQUEST_CODE_SCAN and not to this screen.
        qrcode.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptureActivity.class);
                ((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
        btn_right.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context,Center_Index.class);
                context.startActivity(intent);
            }
        });
        // Sends the tapped article's id together with the catid of cateList's first entry. If
        // either list is missing or too short, the exception is only printed and nothing opens.
        defult2List.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    Intent intent=new Intent(context,ArticleShow.class);
                    intent.putExtra("id",artiList.get(position).itemid);
                    intent.putExtra("catid",cateList.get(0).catid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tool tiles send typeid under the key mycatid, while the featured blocks send catid under
        // id. The tile position indexes cateList directly because the grid's adapter draws that
        // same list.
        toolsView.setOnItemClickListener(new OnItemClickListener() {

            private CateListBean goodsBean;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                goodsBean = cateList.get(position);
                if (goodsBean != null) {
                    Intent mIntent = new Intent(context, MallList.class);
                    mIntent.putExtra("mycatid", goodsBean.typeid);
                    mIntent.putExtra("name", goodsBean.typename);
                    context.startActivity(mIntent);
                }
            }
        });
        search.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context,SerchFylist.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends every section request at once; each reply comes back through onfinish under the tag
     * named in its request method.
     */
    @Override
    protected void initData() {

        GoodsListRequest();
        cateClassRequest();
        lbtRequest();
        // Sent while the featured column list is null or has at most one entry.
        if (mCateList == null || mCateList.size() <= 1) {
            cateRequest();
        }
        // Skipping list1 while artiList has entries means a pull-down refresh keeps the article
        // list and any pages already appended to it.
        if (artiList == null || artiList.size() <= 0) {
            zxListRequest("","");
        }
        storeListRequest();
    }

    /**
     * Asks for the carousel entries; the reply is handled under the tag lbt.
     */
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name","APP");
        setRequst(params, "lbt");
    }

    /**
     * Fetches the first three stores for the store section under the tag storeList1.
     */
    private void storeListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list_store");
        params.put("page", "1");
        params.put("pagenum", "3");
        setRequst(params, "storeList1");
    }
    /**
     * Requests the first page of five articles; the two parts of ordertype pair with the two parts
     * of orderby, so items sort by top and then by hits, both descending. The tag is list1.
     */
    private void zxListRequest(String catid,String keyword) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("page","1");
        params.put("catid",catid);
        params.put("kw", keyword);
        params.put("ordertype", "top|hits");
        params.put("orderby", "desc|desc");
        params.put("pagenum", "5");
        setRequst(params, "list1");
    }private void GoodsListRequest() {
        // Asks for ten goods sorted by hits descending and sends 100 as both width and height; the
        // reply is rendered in index2_goods under the tag goodsList.
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("page","1");
        params.put("width","100");
        params.put("height","100");
        params.put("ordertype","hits");
        params.put("orderby", "desc");
        params.put("pagenum", "10");
        setRequst(params, "goodsList");
    }
    /**
     * Requests a later page of five articles sorted by top and then by addtime, unlike the first
     * page, which sorts by hits. The tag more makes onfinish append the items instead of replacing
     * the list.
     */
    private void listMoreRequest(String catid,String page) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("page",page);
        params.put("catid",catid);
        params.put("pagenum", "5");
        params.put("ordertype", "top|addtime");
        params.put("orderby", "desc|desc");
        setRequst(params, "more");
    }

    /**
     * Fetches the featured columns under the tag mcate.
     */
    private void cateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "column");
        params.put("mid", "16");
        params.put("ctype", "2");
        setRequst(params, "mcate");
    }
    /**
     * Fetches the tool categories under the tag zxcate.
     */
    private void cateClassRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");
        params.put("ctype", "1");
        setRequst(params, "zxcate");
    }

    /**
     * Dispatches a reply on the tag its request was sent with. Every branch falls through to
     * onRefreshComplete, so any reply, including one whose branch is empty, ends the refresh
     * indicator.
     */
    @Override
    protected void onfinish(String content, String threadName) {
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
                // A new adapter is set on every lbt reply, so each refresh rebuilds the carousel
                // pages; the pages are inflated with the application context.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }
        } else if (threadName.equals("guangGao")) {
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);

        } else if (threadName.equals("zxcate")) {
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {
                // Keeps only indices 0 to 7. Walking down from the end keeps the lower indices
                // stable while items are removed. Example: 12 entries drop 11, 10, 9 and 8 and
                // keep 8, which stays within the 16 entries of ids.
                if(cateList.size()>8){
                    for (int i = cateList.size() - 1; i >= 0; i--) {
                        if (i>7) {
                            cateList.remove(i);
                        }
                    }
                }
                toolsViewAdapter = new ToolsViewAdapter(cateList,context);
                toolsView.setAdapter(toolsViewAdapter);
            }
        }else if (threadName.equals("mcate")) {
            mCateList = JSON.parseArray(content, CateListBean.class);
            // At least three columns are required before the two featured blocks are filled; with
            // fewer, the blocks keep whatever they showed before.
            if (mCateList != null && mCateList.size() >= 3) {
                setData(mCateList);
            }
        } else if (threadName.equals("mallcate")) {
        } else if (threadName.equals("storeList1")) {
            // On a parse failure storeList keeps its previous value, so the adapter below may be
            // rebuilt from that earlier list.
            try {
                storeList = JSON.parseArray(content, EnterpriseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (storeList != null && storeList.size() > 0) {
                myListAdapter = new MyListAdapter(storeList);
                sy_stores_lv.setAdapter(myListAdapter);
            }
        } else if (threadName.equals("list1")) {
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
            if (list != null && list.size() > 0) {
                artiList = list;
                // The ticker indexes artiList, so it is started here, once, only after a non-empty
                // list has arrived.
                if (islubo) {
                    mHandler.postDelayed(mImageTimerTask, 3000);
                    islubo = false;
                }
                gridViewAdapter = new GridViewAdapter(artiList,context);
                defult2List.setAdapter(gridViewAdapter);
                // Fewer items than the five requested means no next page exists, so load-more is
                // turned off.
                if (artiList.size() < 5) {
                    refresh_lv.onLoadMoreComplete();
                    refresh_lv.setCanLoadMore(false);
                }

            } else {
                // A null or empty reply shows the toast and turns off load-more.
                alertToast("抱歉，暂无相关数据");
                refresh_lv.onLoadMoreComplete();
                refresh_lv.setCanLoadMore(false);
            }
        } else if (threadName.equals("more")) {
            List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
            // Any reply size other than five turns off further loading, but the items that did
            // arrive are still appended. The existing adapter is only notified because it draws
            // artiList itself.
            if (moreList.size()!=5) {
                alertToast("抱歉，暂无相关数据");
                refresh_lv.setCanLoadMore(false);
            }
            for (ArticleListBean articleListBean : moreList) {
                artiList.add(articleListBean);
            }
            gridViewAdapter.notifyDataSetChanged();
            refresh_lv.onLoadMoreComplete();
        } else if (threadName.equals("storeList")) {


        } else if (threadName.equals("goodsList")) {
            // Parse failures are ignored, and mallList then keeps its previous value.
            try {
                mallList = JSON.parseArray(content, MallBean.class);
            } catch (Exception e) {
            }
            if (mallList != null && mallList.size() > 0) {
                MallListAdapter jiListAdapter = new MallListAdapter(mallList);
                index2_goods.setAdapter(jiListAdapter);
            }
        }
        refresh_lv.onRefreshComplete();
    }
    /**
     * Fills the two featured blocks from entries 0 and 1; an exception is printed and stops the
     * remaining steps, while earlier steps stay applied.
     */
    private void setData(List<CateListBean> mCateList2) {
        try {
            title1.setText(mCateList2.get(0).catname);
            title2.setText(mCateList2.get(1).catname);
            intro1.setText(mCateList2.get(0).introduce);
            intro2.setText(mCateList2.get(1).introduce);
            imageLoadUtil.displayYuan(mCateList2.get(0).thumb, image1, gRes.getDrawableId("defaultbj_yuan"));
            imageLoadUtil.displayYuan(mCateList2.get(1).thumb, image2, gRes.getDrawableId("defaultbj_yuan"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setpoint(int pageCount) {
        viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentItem2;
            private int oldPosition2;

            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * One method serves both the LazyViewPager and ViewPager listener interfaces, which declare
     * the same signature; it only records the selected carousel page.
     */
    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        oldPosition = position;
    }
    @Override
    public void onPageScrollStateChanged(int state) {}
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity.
     */
    private Handler mHandler = new Handler();
    /**
     * Advances lbindex, fades the matching introduction into text through aphltext, and posts
     * itself again after 3000 ms. Starting from 0 with five articles, it shows entries 1, 2, 3, 4
     * and then 0.
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            // If lbtext is null the task does not post itself again, so the ticker stops.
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
        // Removing the pending task stops the ticker from running after the activity is destroyed.
        mHandler.removeCallbacks(mImageTimerTask);
        super.onDestroy();
    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * The first call after the initial load requests page 2, and each later call requests the page
     * after that.
     */
    @Override
    public void onLoadMore() {
        page++;
        listMoreRequest("", page + "");
    }

    /**
     * Sixteen backgrounds that repeat the same four drawables in order, indexed by tool position.
     * cateList is capped at eight entries, so every position has a background.
     */
    private int[] ids={gRes.getDrawableId("bg_icon1"),gRes.getDrawableId("bg_icon2"),gRes.getDrawableId("bg_icon3"),gRes.getDrawableId("bg_icon4"),
            gRes.getDrawableId("bg_icon1"),gRes.getDrawableId("bg_icon2"),gRes.getDrawableId("bg_icon3"),gRes.getDrawableId("bg_icon4"),
            gRes.getDrawableId("bg_icon1"),gRes.getDrawableId("bg_icon2"),gRes.getDrawableId("bg_icon3"),gRes.getDrawableId("bg_icon4"),
            gRes.getDrawableId("bg_icon1"),gRes.getDrawableId("bg_icon2"),gRes.getDrawableId("bg_icon3"),gRes.getDrawableId("bg_icon4"),


    };

    /**
     * Carousel adapter for the loop pager. A created page stays in mAdView and in the
     * container until destroyItem removes it.
     */
    private class MyAdapter extends PagerAdapter {
        private ArrayList<View> mAdView = new ArrayList<View>();
        private Context mContext;
        private DisplayImageOptions mOptions;
        private List<Def1LbtBean> lbtList;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            this.mContext = context;
            this.lbtList = lbtList;
        }

        @Override
        public int getCount() {
            // Page count equals the number of carousel entries; onfinish builds this adapter only
            // when that list is non-empty.
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity
            // comparison matches a key to its page.
            return view == object;
        }

        /**
         * Each call inflates a new page and loads the entry's thumb with defaultbj as the
         * placeholder; pages are never reused.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String imageUrl = lbtList.get(position).getThumb();
            View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {}
            });
            imageLoadUtil.display(imageUrl, imageView,gRes.getDrawableId("defaultbj"));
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
     * Holder for the views of one list row; each getView creates a new one and fills only the
     * fields its own layout has.
     */
    public class viewHolder {
        public TextView address;
        public TextView zxzx;
        public TextView fans;
        public ImageView thumb;
        TextView title;
        public ImageView store_img;
        public TextView yishou;
        public TextView dianzan;
        public TextView tejia;
        public ImageView logo;
        public ImageView goods_img;
        public TextView storeName;
        public TextView ind;
        public TextView price;
        public TextView hits;
        TextView author;
        public TextView update;
        TextView pinglun;
        TextView time;
        ImageView image;
        public LinearLayout ll;
        public HorizontalListView horizon_list;

    }
    /**
     * Draws article rows but reads artiList instead of the list given to the constructor, so the
     * rows follow whatever artiList holds, including items appended by a more reply. Each call
     * inflates a new row without reusing convertView.
     */
    class GridViewAdapter<Q,T> extends MyBaseAdapter<T, Q> {
        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }
        private ImageView image;
        private TextView title;
        private TextView body;
        private TextView time;
        private TextView author;
        private ImageView image1;
        private TextView zhiding;
        private LinearLayout ll;
        private TextView pinglun;
        @Override
        public View getView(int position, View convertView, ViewGroup p) {
            View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item13"), null);
            image1 = (ImageView) view.findViewById(gRes.getViewId("img1"));
            image = (ImageView) view.findViewById(gRes.getViewId("img"));
            zhiding= (TextView) view.findViewById(gRes.getViewId("zhiding"));
            ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
            title = (TextView) view.findViewById(gRes.getViewId("title"));
            body= (TextView) view.findViewById(gRes.getViewId("body"));
            author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
            time = (TextView) view.findViewById(gRes.getViewId("time"));
            // Pinned articles, whose top value is "1", show the zhiding label and the large image1
            // when a thumb exists. Other articles hide both and show the small image inside ll,
            // again only when a thumb exists.
            if (artiList.get(position).top.equals("1")) {
                zhiding.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                if (artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")){
                    image1.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image1, mOptions);
                }else {
                    image1.setVisibility(View.GONE);}
            }else {
                zhiding.setVisibility(View.GONE);
                image1.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                if (artiList.get(position).thumb!=null&&!artiList.get(position).thumb.equals("")){
                    ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, mOptions);
                    ll.setVisibility(View.VISIBLE);
                }else {ll.setVisibility(View.GONE);}
            }
            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            author.setText(artiList.get(position).copyfrom);
            // addtime is treated as seconds and multiplied by 1000 for Date, so 1500000000 becomes
            // 1500000000000 milliseconds before it is formatted as year, month and day.
            String addtime = artiList.get(position).addtime;
            SimpleDateFormat fd = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = new Date(Long.parseLong(addtime)*1000);
            String time2= fd.format(date);
            time.setText(time2);
            return view;
        }
    }

    /**
     * Draws one tool tile per category, reading the thumb and typename from cateList directly. A
     * null or empty thumb shows default_lm; otherwise the image loads with default_lm as the
     * placeholder. Every branch sets the tile background from ids at the same position.
     */
    class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
        ImageLoadUtil imageLoad = new ImageLoadUtil();

        public ToolsViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        private TextPaint tp;
        @Override
        public View getView(int position, View convertView, ViewGroup p) {
            View view = View.inflate(context, gRes.getLayoutId("index_tools_item18"), null);
            LinearLayout llbg=(LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
            TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
            ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
            String thumb2 = cateList.get(position).thumb;
            if (thumb2 != null) {
                if (thumb2.equals("")) {
                    img.setImageResource(gRes.getDrawableId("default_lm"));
                    llbg.setBackgroundResource(ids[position]);
                } else {
                    imageLoad.display(thumb2, img, gRes.getDrawableId("default_lm"));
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


    class IndexGridViewAdapter extends BaseAdapter {
        List<CateListBean> mCateList;
        private View inflate;

        public IndexGridViewAdapter(List<CateListBean> mCateList) {
            this.mCateList = mCateList;
        }

        @Override
        public int getCount() {
            // Shows up to three columns, taken from after the first three. Example: seven columns
            // give 7 - 3 = 4, capped to 3, so entries 3, 4 and 5 are drawn; five columns give 2,
            // so entries 3 and 4 are drawn.
            return mCateList.size() - 3>=3?3:mCateList.size()-3;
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
            inflate = View.inflate(context,gRes.getLayoutId("item_index_goods_cate15"), null);
            ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
            TextView mintro= (TextView) inflate.findViewById(gRes.getViewId("mintro"));
            mtitile.setText(mCateList.get(position+3).catname);
            mintro.setText(mCateList.get(position+3).introduce);
            imageLoadUtil.displayYuan(mCateList.get(position+3).thumb, thumb,gRes.getDrawableId("defaultbj_yuan"));
            return inflate;
        }
    }
    class hoder{
        GridView gv;
        GridView gv1;
    }
    /**
     * Alternates layouts by position, using item_index_store_list18_1 for even rows and
     * item_index_store_list18 for odd rows. The logo shows the store thumb, and goods_img shows
     * the first mall_thumb entry when one exists.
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
            viewHolder viewHolder = new viewHolder();
            View v;
            if(position%2==0){
                v = View.inflate(context, gRes.getLayoutId("item_index_store_list18_1"), null);
            }
            else{
                v = View.inflate(context, gRes.getLayoutId("item_index_store_list18"), null);
            }
            viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("logo"));
            viewHolder.goods_img = (ImageView) v.findViewById(gRes.getViewId("goods_img"));
            viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("name"));
            final EnterpriseBean enterpriseBean = mList.get(position);

            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo,gRes.getDrawableId("defaultbj"));
                if (enterpriseBean.mall_thumb!=null&&enterpriseBean.mall_thumb.size()>0) {
                    imageLoadUtil.display(enterpriseBean.mall_thumb.get(0).thumb, viewHolder.goods_img,gRes.getDrawableId("defaultbj"));
                }

                // Only the store name responds to taps; the handler reads storeList at the row's
                // position, which is the list onfinish built this adapter from.
                viewHolder.storeName.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EnterpriseShow.class);
                        intent.putExtra("id", storeList.get(position).userid);
                        context.startActivity(intent);
                    }
                });
            }

            return v;
        }
    }
    /**
     * Draws one goods cell per MallBean, showing the thumb with defaultbj as the placeholder, the
     * price after a yuan sign, and the title.
     */
    class MallListAdapter extends BaseAdapter {
        private List<MallBean> mList;

        public MallListAdapter(List<MallBean> mallList) {
            mList=mallList;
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
            View v = View.inflate(context,gRes.getLayoutId("item_index_goods_list18"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price= (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title= (TextView) v.findViewById(gRes.getViewId("title"));
            final MallBean enterpriseBean =mList.get(position);
            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,gRes.getDrawableId("defaultbj"));
                viewHolder.price.setText("¥"+enterpriseBean.price);
                viewHolder.title.setText(""+enterpriseBean.title);
            }
            return v;
        }
    }

    /**
     * Plays anim1to0 on the given view and keeps its end state through fillAfter. When that
     * animation ends, it writes the introduction of artiList entry i into text and plays anim0to1
     * on the same view, so the text changes only once the first animation has finished. Each call
     * replaces the animation field.
     */
    protected void aphltext(final View newscontent, final int i) {
        animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
        animation.setFillAfter(true);
        newscontent.startAnimation(animation);
        animation.setAnimationListener(new AnimationListener() {
            private Animation animation2;
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                newscontent.setVisibility(View.VISIBLE);
                text.setText(artiList.get(i).introduce);
                animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
                newscontent.startAnimation(animation2);
            }
        });
    }
}
