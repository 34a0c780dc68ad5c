/*
 * Builds a home screen whose scrolling list carries a large header: an image carousel, three
 * category shortcut rows, a paged category grid, a product grid and a short article list with a
 * rotating caption. Each block is filled by a tagged request sent through setRequst. Its reply
 * comes back in onfinish, which dispatches on the tag, parses the JSON into bean lists held in
 * fields, and attaches adapters. The click handlers set in setOnClickListener rely on initView
 * having located the header views, and they read those same lists later, so taps made before a
 * reply has arrived meet null or short lists and are only partly guarded by try blocks.
 * Pull-to-refresh reruns initData, scrolling to the bottom requests further article pages that are
 * appended to artiList, and a Handler timer cycles the caption through that list every three
 * seconds until onDestroy stops it.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter4;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity listens both to the refreshable list and to page changes; the one set of onPage
 * methods below answers for both page listener interfaces.
 */
public class Home5 extends BaseActivity implements RefreshListView.OnRefreshListener, RefreshListView.OnLoadMoreListener,
        LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Categories from the "zxcate" reply; they feed the paged grid in viewPager2, and entry 0's
     * catid is passed with every article opened from defult2List.
     */
    private List<CateListBean> cateList;
    private LoopViewPager loopViewPager;
    private int currentItem;
    private RefreshListView refresh_lv;
    private List<CateListBean> mallCateList;
    private View reFview;
    private MyGridView index2_gridview;
    /**
     * Categories from the "mcate" reply: entries 0 to 2 back the three shortcut rows and entries 3
     * to 5 the index2_gridview cells.
     */
    private List<CateListBean> mCateList;
    private MyGridView index2_goods;
    /**
     * Products from the "goodsList" reply, shown in index2_goods and looked up by position on tap.
     */
    private List<MallBean> mallList;
    private TextView title1;

    private TextView title2;
    private TextView title3;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private TextView intro1;
    private TextView intro2;
    private TextView intro3;
    private ViewPager viewPager2;
    private ArrayList<GridView> array;
    private int oldPosition;// 记录上一次点的位置
    private MyViewPagerAdapter mygoodPageradapter;
    private int mPosition;
    private LinearLayout onclickll1;
    private LinearLayout onclickll2;
    private LinearLayout onclickll3;
    private ImageView imgv;
    private MyGridView mall_cate;
    private MyListView defult2List;
    private List<Def1LbtBean> lbtList;
    private List<Def1LbtBean> guanggaoList;
    /**
     * Articles from the "list1" reply, later extended in place by each "more" reply; the list
     * adapter, the caption timer and the article click handler all read this same list.
     */
    private List<ArticleListBean> artiList;
    private TextView search;
    private LinearLayout lbtext;
    private TextView text;
    /**
     * Index into artiList of the caption currently shown by the timer; it starts at 0 and is
     * advanced before each display.
     */
    private int lbindex = 0;
    /**
     * True until the first non-empty article reply, so the caption timer is posted only once even
     * though refreshes resend requests.
     */
    private boolean islubo = true;
    /**
     * Page number of the last requested article page; the first page is requested directly as page
     * 1, so onLoadMore increments before asking, giving 2, 3 and so on.
     */
    private int page = 1;
    private MyGridView toolsView;
    private View view2;
    private SharedPrefUtil prefUtil;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("index15"));
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil = new SharedPrefUtil(context, "dianzan");
        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
        // The whole header is one inflated layout added as the list's header, so every header view
        // below is looked up on reFview rather than on the activity.
        reFview = View.inflate(context, gRes.getLayoutId("pager_index15"), null);
        refresh_lv.addHeaderView(reFview);
        // toolsView is looked up on the activity's own content, not on the header.
        toolsView = (MyGridView) findViewById(gRes.getViewId("tools"));
        defult2List = ((MyListView) reFview.findViewById(gRes.getViewId("defult2list")));
        title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
        title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
        title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
        intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
        intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
        intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
        onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
        onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
        onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
        viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
        imgv = (ImageView) reFview.findViewById(gRes.getViewId("imgv"));
        image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
        image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
        image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
        text = (TextView) reFview.findViewById(gRes.getViewId("text"));
        search = (TextView) reFview.findViewById(gRes.getViewId("lp"));
        mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
        index2_goods = (MyGridView) reFview.findViewById(gRes.getViewId("index2_goods"));
        index2_gridview = (MyGridView) reFview.findViewById(gRes.getViewId("index2_gridview"));
        lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
        initViews(reFview);
        initRefresh_lv();
    }

    private void initRefresh_lv() {
        // The adapter has no rows of its own, so the list only scrolls its header; refresh and
        // load-more callbacks come back to this activity.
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
    }

    private void initViews(View view) {
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        // 动态设置viewpager的高度为屏幕高度除以3.15
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
        // Carousel height is screen height divided by 3.15, truncated by the int cast: a
        // 1920-pixel screen gives 609.52, so 609 pixels. The cast on the line above requires the
        // pager's parent to be a RelativeLayout, otherwise it throws ClassCastException.
        linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15F);
        loopViewPager.setLayoutParams(linearParams);

        // Keeps two pages on each side of the current one alive.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        // Page changes come to this activity's onPageSelected.
        loopViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void setOnClickListener() {

        onclickll1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 商品分类
                try {
                    // A null list means no "mcate" reply has been stored yet; a list shorter than
                    // the index makes get throw, which the catch turns into the same toast.
                    if(mCateList==null)
                        alertToast("抱歉，暂无相关数据");
                    else {
                        Intent intent = new Intent(context, MallList.class);
                        intent.putExtra("id", mCateList.get(0).catid);
                        intent.putExtra("name",mCateList.get(0).catname);
                        context.startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }


            }
        });
        onclickll2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 商品分类
                try {
                    if(mCateList==null) alertToast("抱歉，暂无相关数据");
                    else {
                        Intent intent = new Intent(context, MallList.class);
                        // The second row maps to entry 1; with a one-entry list get(1) throws and
                        // the catch shows the toast.
                        intent.putExtra("id", mCateList.get(1).catid);
                        intent.putExtra("name",mCateList.get(1).catname);
                        context.startActivity(intent);
                    }
                }catch (Exception e){e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }


            }
        });
        onclickll3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 商品分类
                try {
                    if(mCateList==null) alertToast("抱歉，暂无相关数据");
                    else{
                        Intent intent = new Intent(context, MallList.class);
                        // The third row maps to entry 2, handled the same way.
                        intent.putExtra("id", mCateList.get(2).catid);
                        intent.putExtra("name",mCateList.get(2).catname);
                        context.startActivity(intent);
                    }
                }catch (Exception e){e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }


            }
        });
        index2_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(context, MallList.class);
                // Cells start at category index 3 because entries 0 to 2 are used by the shortcut
                // rows, so cell 0 opens entry 3. There is no null check here, but the grid only
                // gets an adapter once mCateList has at least three entries.
                intent.putExtra("id", mCateList.get(position + 3).catid);
                intent.putExtra("name",mCateList.get(position + 3).catname);
                context.startActivity(intent);

            }
        });
        index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(context, MallShow.class);
                // Position indexes mallList directly, the same list the grid's adapter was built
                // from.
                intent.putExtra("id", mallList.get(position).itemid);
                context.startActivity(intent);
            }
        });
        imgv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 个人中心
                Intent intent = new Intent(context, Center_Index.class);
                context.startActivity(intent);

            }

        });

        defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                try {
                    Intent intent = new Intent(context,
                            ArticleShow.class);
                    // Both gets sit inside the try, so a tap while cateList is null or empty only
                    // prints the stack trace and opens nothing.
                    intent.putExtra("id", artiList.get(pos).itemid);
                    intent.putExtra("catid", cateList.get(0).catid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 搜索
                Intent intent = new Intent(context,
                        SerchFylist.class);
                context.startActivity(intent);

            }
        });

    }

    @Override
    protected void initData() {//初始化数据

        // The three requests carry different tags, and their replies may arrive in any order; each
        // reply updates only its own block in onfinish.
        GoodsListRequest();//请求商品信息
        cateClassRequest();//请求分类
        lbtRequest();//请求轮播数据

        // The column request is sent while cateList, filled by the "zxcate" reply, holds at most
        // one entry.
        if (cateList == null || cateList.size() <= 1)
            cateRequest();
        // Articles are requested only when none are loaded, so a pull-to-refresh after a
        // successful load does not resend the first article page.
        if (artiList == null || artiList.size() <= 0)
            zxListRequest("", "");

    }

    // 请求轮播数据
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "APP");
        // The tag passed here comes back as threadName in onfinish and selects how the reply is
        // parsed.
        setRequst(params, "lbt");

    }

    /***
     * 请求广告
     */
    private void guangGaoRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "index_center");
        setRequst(params, "guangGao");
    }

    /**
     * 文章列表
     *
     * @param catid
     */
    private void zxListRequest(String catid, String keyword) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("page", "1");
        params.put("catid", catid);
        params.put("kw", keyword);
        params.put("ordertype", "top|hits");

        params.put("orderby", "desc|desc");
        // Page size is 5; onfinish treats any shorter reply as the last page.
        params.put("pagenum", "5");

        setRequst(params, "list1");
    }

    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("width", "200");
        params.put("height", "200");
        params.put("page", "1");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        // Six products per request.
        params.put("pagenum", "6");
        setRequst(params, "goodsList");
    }

    /**
     * 更多内容列表
     *
     * @param catid
     * @param page
     */
    private void listMoreRequest(String catid, String page) {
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
     * 普通分类请求
     */
    private void cateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "column");
        params.put("mid", "16");
        params.put("ctype", "2");
        // The reply lands in the "mcate" branch and fills mCateList.
        setRequst(params, "mcate");
    }

    /**
     * 普通分类请求
     */
    private void cateClassRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");//商城为mall
        params.put("ctype", "1");
        params.put("width", "50");
        params.put("height", "50");
        // The reply lands in the "zxcate" branch and fills cateList, not mCateList.
        setRequst(params, "zxcate");
    }

    /**
     * Dispatches on the tag given to setRequst. Every branch falls through to onRefreshComplete,
     * so the refresh indicator is released after any reply, including one that fills nothing.
     */
    @Override
    protected void onfinish(String content, String threadName) {
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }
        } else if (threadName.equals("guangGao")) {// 广告
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
        } else if (threadName.equals("zxcate")) {// 新闻分类
            cateList = JSON.parseArray(content, CateListBean.class);

            if (cateList != null && cateList.size() > 0) {
                // One page per four categories, rounded up: 9 categories give 9 / 4 = 2.25, so 3
                // pages, and each page's AppAdapter4 receives its page index i.
                int PageCount = (int) Math.ceil(cateList.size() / 4d);
                array = new ArrayList<GridView>();
                // A single holder is reused, but gv is given a new GridView on each pass, so the
                // array holds distinct grids.
                hoder hoder1 = new hoder();
                for (int i = 0; i < PageCount; i++) {
                    hoder1.gv = new GridView(context);
                    hoder1.gv.setAdapter(new AppAdapter4(context, cateList, i));
                    hoder1.gv.setNumColumns(4);
                    hoder1.gv.setHorizontalSpacing(1);
                    array.add(hoder1.gv);
                }
                mygoodPageradapter = new MyViewPagerAdapter(context, array);
                viewPager2.setAdapter(mygoodPageradapter);
                setpoint(PageCount);
            }
        } else if (threadName.equals("mcate")) {// 商城分类

            mCateList = JSON.parseArray(content, CateListBean.class);
            // Fewer than three categories leaves the shortcut rows and the bottom grid untouched,
            // so they keep whatever they showed before.
            if (mCateList != null && mCateList.size() >= 3) {
                setData(mCateList);
                // 底部gridview
                IndexGridViewAdapter indexGridViewAdapter = new IndexGridViewAdapter(mCateList);
                index2_gridview.setAdapter(indexGridViewAdapter);

            }

        } else if (threadName.equals("list1")) {// 更多新闻列表数据
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
            if (list != null && list.size() > 0) {
                artiList = list;
                if (islubo) {
                    // The first delay of 3000 ms matches the repeat interval used inside
                    // mImageTimerTask.
                    mHandler.postDelayed(mImageTimerTask, 3000);
                    islubo = false;
                }
                // The adapter is built over artiList itself, the same instance that later "more"
                // replies append to.
                gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(
                        artiList, context);
                defult2List.setAdapter(gridViewAdapter);
                // A first page shorter than the page size of 5 means there is nothing more to
                // load, so loading further pages is switched off.
                if (artiList.size() < 5) {
                    refresh_lv.onLoadMoreComplete();
                    refresh_lv.setCanLoadMore(false);
                }
            } else {
                // A null or empty reply also ends loading more and leaves any earlier artiList in
                // place.
                alertToast("抱歉，暂无相关数据");
                refresh_lv.onLoadMoreComplete();
                refresh_lv.setCanLoadMore(false);
            }

        } else if (threadName.equals("more")) {// 更多新闻列表数据
            List<ArticleListBean> moreList = JSON.parseArray(content,
                    ArticleListBean.class);

            // Any reply not exactly 5 long is taken as the last page, but its items, if any, are
            // still appended below.
            if (moreList.size() != 5) {
                alertToast("抱歉，暂无相关数据");
                refresh_lv.setCanLoadMore(false);
            }
            // Items go into artiList itself, the list the adapter reads, so notifyDataSetChanged
            // is enough to show them.
            for (ArticleListBean articleListBean : moreList) {
                artiList.add(articleListBean);
            }

            gridViewAdapter.notifyDataSetChanged();
            refresh_lv.onLoadMoreComplete();
        } else if (threadName.equals("goodsList")) {// 商城产品列表
            // A parse failure is swallowed and leaves mallList as it was, so the product grid
            // keeps its earlier adapter or stays empty.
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
     * Fills the three shortcut rows from entries 0 to 2; any failure is printed, and rows not yet
     * reached keep their old content.
     */
    private void setData(List<CateListBean> list) {

        try {
            title1.setText(list.get(0).catname);
            title2.setText(list.get(1).catname);
            title3.setText(list.get(2).catname);
            intro1.setText(list.get(0).introduce);
            intro2.setText(list.get(1).introduce);
            intro3.setText(list.get(2).introduce);

            imageLoadUtil.displayYuan(list.get(0).thumb, image1,
                    gRes.getDrawableId("defaultbj_yuan"));
            imageLoadUtil.displayYuan(list.get(1).thumb, image2,
                    gRes.getDrawableId("defaultbj_yuan"));
            imageLoadUtil.displayYuan(list.get(2).thumb, image3,
                    gRes.getDrawableId("defaultbj_yuan"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;

    private void setpoint(int pageCount) {
        viewPager2
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    private int currentItem2;
                    private int oldPosition2;

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    // IVewPager Listener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Both fields are set to the selected carousel position.
        currentItem = position;

        oldPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Refresh resends the start-up requests under the same conditions, so categories and
        // articles are only re-requested when they are empty or nearly so.
        initData();
    }

    @Override
    public void onLoadMore() {
        // Increment before the request: the first load-more asks for page 2, since page 1 came
        // from zxListRequest.
        page++;
        listMoreRequest("", page + "");
    }

    /**
     * Row adapter for the article list. getView reads artiList by position, which is the list this
     * adapter is built with, and its fields only hold the views of the last row built.
     */
    class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

        private ImageView image;
        private ImageView image1;
        private LinearLayout ll;
        private TextView title;
        private TextView body;
        private TextView author;
        private TextView time;
        private TextView pinglun;
        private TextView zhiding;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is never reused.
            View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item13"), null);
            image1 = (ImageView) view.findViewById(gRes.getViewId("img1"));
            image = (ImageView) view.findViewById(gRes.getViewId("img"));
            zhiding = (TextView) view.findViewById(gRes.getViewId("zhiding"));
            ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
            title = (TextView) view.findViewById(gRes.getViewId("title"));
            body = (TextView) view.findViewById(gRes.getViewId("body"));
            author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
            time = (TextView) view.findViewById(gRes.getViewId("time"));
            // A top item ("1") shows the zhiding badge, hides the ll thumbnail block, and shows
            // the wide image1 only when a thumb URL exists.
            if (artiList.get(position).top.equals("1")) {
                zhiding.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                if (artiList.get(position).thumb == null
                        || artiList.get(position).thumb.equals("")) {
                    image1.setVisibility(View.GONE);
                } else {
                    image1.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(
                            artiList.get(position).thumb, image1, Home5.this.mOptions);
                }
            } else {
                // Other items hide the badge and image1; the ll block stays visible only when a
                // thumb URL is present.
                zhiding.setVisibility(View.GONE);
                image1.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                if (artiList.get(position).thumb == null
                        || artiList.get(position).thumb.equals("")) {
                    ll.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().displayImage(
                            artiList.get(position).thumb, image, Home5.this.mOptions);
                    ll.setVisibility(View.VISIBLE);
                }
            }
            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            author.setText(artiList.get(position).copyfrom);
            String addtime = artiList.get(position).addtime;
            // The pattern prints year, month and day with Chinese unit characters, in the device's
            // default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // addtime is epoch seconds as a decimal string, scaled by 1000 to the milliseconds
            // Date expects, so "90" becomes 90000 ms. A non-numeric value makes parseLong throw
            // NumberFormatException.
            Date date = new Date(Long.parseLong(addtime) * 1000);
            String datetime = sdf.format(date);
            time.setText(datetime);

            return view;
        }
    }

    /**
     * Holds the grid being configured in the category page loop; only gv is assigned.
     */
    class hoder {
        GridView gv;
        GridView gv1;

    }

    /**
     * Plain holder that the product adapter's getView fills anew on each call; only thumb, price
     * and title are set per row.
     */
    public class viewHolder {
        ImageView image;
        TextView title;
        TextView author;
        TextView pinglun;
        public LinearLayout ll;
        public TextView yishou;
        public TextView dianzan;
        public TextView fans;
        public TextView tejia;
        public TextView hits;
        public TextView storeName;
        public TextView price;
        public TextView address;
        public TextView ind;
        public TextView zxzx;
        public TextView update;
        public ImageView store_img;
        public ImageView thumb;
        public ImageView logo;
        TextView time;
        public HorizontalListView horizon_list;
    }

    /**
     * Backs index2_goods; its rows line up with the mallList positions used by the item click
     * handler.
     */
    class MallListAdapter extends BaseAdapter {

        private List<MallBean> mList;

        public MallListAdapter(List<MallBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the bean.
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
                    gRes.getLayoutId("item_index_goods_list15"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes
                    .getViewId("thumb"));
            viewHolder.price = (TextView) v.findViewById(gRes
                    .getViewId("price"));
            viewHolder.title = (TextView) v.findViewById(gRes
                    .getViewId("title"));
            MallBean enterpriseBean = mList.get(position);
            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
                        gRes.getDrawableId("defaultbj"));
                // The price is shown as stored, prefixed with the yuan sign and with no
                // formatting.
                viewHolder.price.setText("¥" + enterpriseBean.price);
                // String concatenation turns a null title into the text "null".
                viewHolder.title.setText("" + enterpriseBean.title);
            }
            return v;
        }
    }

    /**
     * 轮播文章标题
     */
    private Handler mHandler = new Handler();
    private Animation animation;
    /**
     * Each run advances lbindex, animates the caption to that article's introduce and reposts
     * itself. One self-renewing chain therefore runs from the first article reply until onDestroy
     * removes it.
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (lbtext != null) {
                // Wraps to 0 after the last article: with 5 articles, the indexes after the start
                // run 1, 2, 3, 4, 0, 1.
                if (lbindex < artiList.size() - 1)
                    lbindex++;
                else
                    lbindex = 0;
                aphltext(lbtext, lbindex);
                // Three seconds between captions.
                mHandler.postDelayed(mImageTimerTask, 3 * 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending runnable ends the self-reposting chain, so it no longer touches the
        // destroyed activity's views.
        mHandler.removeCallbacks(mImageTimerTask);
        super.onDestroy();
    }

    class MallCateAdapter extends BaseAdapter {
        private List<CateListBean> mList;

        public MallCateAdapter(List<CateListBean> mallCateList) {
            this.mList = mallCateList;
        }

        @Override
        public int getCount() {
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
            viewHolder viewHolder = new viewHolder();
            View v = View.inflate(context,
                    gRes.getLayoutId("item_index_mallcate_list"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes
                    .getViewId("thumb"));
            viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
            viewHolder.title = (TextView) v.findViewById(gRes
                    .getViewId("title"));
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
     * Carousel pager adapter: one page per banner, each an inflated header_viewpager layout whose
     * image is loaded from the banner's thumb URL.
     */
    private class MyAdapter extends PagerAdapter {

        private ArrayList<View> mAdView = new ArrayList<View>();

        private Context mContext;
        private DisplayImageOptions mOptions;
        private List<Def1LbtBean> lbtList;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {

            mContext = context;
            this.lbtList = lbtList;

        }

        @Override
        public int getCount() {
            // Count equals the banner list size; onfinish sets this adapter only for non-empty
            // lists.
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == obj;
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
            // Each created page is also kept in mAdView until destroyItem removes it from there
            // and from the container.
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
     * Plays anim1to0 on the caption container, then, when it ends, writes article i's introduce
     * into text and plays anim0to1. The text therefore changes between the two animations, and
     * fillAfter holds the container in the first animation's end state until the second one
     * starts.
     */
    protected void aphltext(final View newscontent, final int i) {
        animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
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
                animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
                newscontent.startAnimation(animation2);
            }

        });
    }

    /**
     * Backs the bottom category grid with the categories that follow the first three.
     */
    class IndexGridViewAdapter extends BaseAdapter {
        List<CateListBean> mCateList;
        private View inflate;

        public IndexGridViewAdapter(List<CateListBean> mCateList) {
            this.mCateList = mCateList;
        }

        @Override
        public int getCount() {
            // Shows at most three cells after the first three categories: 5 categories give 2
            // cells, and 8 give 3. The adapter is created only for lists of at least three, so the
            // count is never negative.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate"), null);
            ImageView thumb = (ImageView) inflate
                    .findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes
                    .getViewId("mtitile"));
            TextView mintro = (TextView) inflate.findViewById(gRes
                    .getViewId("mintro"));
            // Uses the same +3 offset as the grid's click handler, so a cell and its tap refer to
            // the same category.
            mtitile.setText(mCateList.get(position + 3).catname);
            mintro.setText(mCateList.get(position + 3).introduce);
            imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb,
                    gRes.getDrawableId("defaultbj_yuan"));

            return inflate;
        }
    }
}
