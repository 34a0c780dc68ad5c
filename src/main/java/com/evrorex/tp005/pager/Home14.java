/*
 * Builds a home screen whose content is a pull-to-refresh list with one header view holding a
 * looping banner pager, a paged category grid, two featured mall categories, a goods grid, an ad
 * image and a short article list. initView finds the views and attaches the header, and the click
 * wiring in setOnClickListener uses those views. initData fires six tagged requests. onfinish
 * parses each JSON reply by its tag into a bean list and installs an adapter, which the click
 * handlers then index by position. Pull-to-refresh reruns initData, and scrolling fades a top
 * image by the offset from getScrollY.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evrorex.tp005.base.AppAdapter6;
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
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the refresh listener of refresh_lv and the page listener handed to
 * loopViewPager; of its page callbacks only onPageSelected does any work.
 */
public class Home14 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Request code sent with the scan activity that qrcode launches through MainActivity.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private MyViewPagerAdapter mygoodPageradapter;
    private RefreshListView refresh_lv;
    private View reFview;
    private MyListView sy_news_lv;
    private List<Def1LbtBean> lbtList;
    /**
     * Holds the last non-empty article reply; read both by GridViewAdapter.getView and by the news
     * click handler.
     */
    private List<ArticleListBean> artiList;
    private List<CateListBean> cateList;
    /**
     * Stays null until the first mallcate1 reply, and both featured-row click handlers and setData
     * read entries 0 and 1 of it.
     */
    private List<CateListBean> mallCateList;
    private LoopViewPager loopViewPager;
    private int currentItem;
    private int oldPosition;
    private int mPosition;
    private ViewPager viewPager2;
    private TextView intro1;
    private TextView intro2;
    private TextView title1;
    private TextView title2;
    /**
     * One GridView per page of category icons, rebuilt on each zxcate1 reply.
     */
    private ArrayList<GridView> array;
    private TextView search;
    private ImageButton qrcode;
    private LinearLayout onclickll1;
    private LinearLayout onclickll2;
    private ImageView image1;
    private ImageView image2;
    private ImageButton btn_right;
    private List<Def1LbtBean> guanggaoList;
    private ImageView guanggaowei;
    /**
     * With Q = Object and T = ArticleListBean this is a MyBaseAdapter<ArticleListBean, Object>,
     * because GridViewAdapter swaps the order of its type arguments.
     */
    private GridViewAdapter<Object,ArticleListBean> gridViewAdapter;
    private ImageView image;
    private List<MallBean> mallList;
    private MyGridView sy_goods_gv;
    private SharedPrefUtil prefUtil;

    @Override
    protected void setContentView() {
        // Layouts and view ids are looked up by name through gRes, so renaming a resource breaks
        // the lookup at runtime, not at compile time.
        setContentView(gRes.getLayoutId("index18"));
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil = new SharedPrefUtil(context, "dianzan");
        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
        //滑动渐变的图片
        image = (ImageView) findViewById(gRes.getViewId("image"));
        // Starts fully transparent; the scroll listener in initRefresh_lv raises the alpha as the
        // list moves.
        image.setAlpha(0f);
        btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
        qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
        // Inflated with no parent. Views inside the header are found through reFview, and views in
        // the activity layout through findViewById.
        reFview = View.inflate(context, gRes.getLayoutId("pager_index114"), null);
        //添加头布局
        refresh_lv.addHeaderView(reFview);
        sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
        sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
        viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));

        title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
        title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
        intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
        intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
        onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
        onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));

        search = (TextView) findViewById(gRes.getViewId("search"));
        image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
        image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
        guanggaowei = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
        // initViews sizes the banner pager inside the header, and initRefresh_lv then sets the
        // list's empty adapter and its listeners.
        initViews(reFview);
        initRefresh_lv();
    }

    private void initViews(View view) {
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
        // Banner height is screen height divided by 3.15 and truncated; a 1920 px tall screen
        // gives 609 px.
        linearParams.height = (int)(ScreenUtils.getScreenHeight(context)/3.15f);
        loopViewPager.setLayoutParams(linearParams);
        // Keeps two banner pages on each side of the current one alive.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        loopViewPager.setOnPageChangeListener(this);
    }
    private void initRefresh_lv() {
        // This adapter has zero rows, so the list shows only its header and all home content lives
        // in reFview.
        refresh_lv.setAdapter(new BaseAdapter() {


            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }


            public long getItemId(int position) {
                return 0;
            }


            public Object getItem(int position) {
                return null;
            }


            public int getCount() {
                return 0;
            }
        });
        //滚动监听
        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
                // Alpha is the scroll offset over 500: an offset of 250 gives 0.5 and an offset of
                // 500 gives 1.
                image.setAlpha(getScrollY() / 500f);
            }
        });
        refresh_lv.setOnRefreshListener(this);//注册listView的下拉刷新的接口
    }

    //计算滑动的距离
    public int getScrollY() {
        View c = refresh_lv.getChildAt(0);
        // Before the list has laid out any child there is nothing to measure, so the offset is 0
        // and the image stays transparent.
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
    }

    @Override
    protected void setOnClickListener() {
        onclickll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Only null is checked. An empty list makes get(0) throw, and the catch below
                    // shows the same toast.
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                    } else {
                        Intent intent = new Intent(context, MallList.class);
                        intent.putExtra("id", mallCateList.get(0).catid);
                        // Passes the first mall category's id and name to the list screen.
                        intent.putExtra("name", mallCateList.get(0).catname);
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
                    // Same handling as the first row, but it reads entry 1, so a one-entry list
                    // lands in the catch and shows the toast.
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                    } else {
                        Intent intent = new Intent(context, MallList.class);
                        intent.putExtra("id", mallCateList.get(1).catid);
                        intent.putExtra("name", mallCateList.get(1).catname);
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context,MallShow.class);
                // The grid's position indexes mallList directly, and only the itemid of the tapped
                // goods item is passed on.
                intent.putExtra("id",mallList.get(position).itemid);
                context.startActivity(intent);
            }
        });

        qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan activity is started through context cast to MainActivity, so the scan
                // result returns to that activity; a context of any other type throws
                // ClassCastException here.
                Intent intent = new Intent(context, CaptureActivity.class);
                ((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN);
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
                // The position indexes artiList. Any exception, such as artiList still being null,
                // is only logged, so the tap does nothing.
                try {
                    Intent intent = new Intent(context, ArticleShow.class);
                    intent.putExtra("id", artiList.get(position).itemid);
                    // An empty catid is passed along with the article id.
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

    @Override
    protected void initData() {
        // Also run from onRefresh. Each request method hands its params to setRequst with a tag
        // string, and onfinish uses that same string to pick its branch.
        lbtRequest();// 轮播图
        // The category request is skipped once cateList holds two or more entries, so a refresh
        // keeps the existing category pages while the other five requests repeat.
        if (cateList == null || cateList.size() <= 1) {
            cateRequest();
        }
        mallcateRequest();

        GoodsListRequest();// 商品列表


        guangGaoRequest();
        zxListRequest("", "");//资讯列表
    }

    
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "APP");
        // Tag lbt routes the reply to the banner branch of onfinish.
        setRequst(params, "lbt");
    }

    private void zxListRequest(String catid, String keyword) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("pagenum", "4");
        // Tag list1 routes the reply to the article branch; the catid and keyword arguments are
        // not added to params.
        setRequst(params, "list1");
    }

    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("page", "1");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        params.put("width", "200");
        params.put("height", "200");
        params.put("pagenum", "6");
        // Tag goodsList routes the reply to the goods-grid branch.
        setRequst(params, "goodsList");
    }

    private void guangGaoRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "index_center");
        // Only the first entry of this reply is shown, as the rounded ad image.
        setRequst(params, "guangGao1");
    }

    private void cateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");
        params.put("ctype", "1");
        // Tag zxcate1 routes the reply to the branch that builds the category pager.
        setRequst(params, "zxcate1");
    }

    private void mallcateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "column");
        params.put("mid", "16");
        params.put("ctype", "2");
        // Tag mallcate1 routes the reply to the branch that fills the two featured rows.
        setRequst(params, "mallcate1");
    }

    @Override
    protected void onfinish(String content, String threadName) {
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
                // Each banner reply builds a new MyAdapter with the application context, and that
                // adapter inflates its pages from this list.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }
        } else if(threadName.equals("zxcate1")){
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {
                //得到子目录数量
                int PageCount = (int) Math.ceil(cateList.size() / 4.0);
                array = new ArrayList<GridView>();
                // One holder is reused, but gv gets a fresh GridView on each pass, so array ends
                // up with distinct views.
                hoder hoder1 = new hoder();
                for (int i = 0; i < PageCount; i++) {
                    // viewpager页面
                    hoder1.gv =new GridView(context);
                    // Each page's adapter receives the whole category list plus its page index i.
                    hoder1.gv.setAdapter(new AppAdapter6(context,cateList,i));

                    hoder1.gv.setNumColumns(4);
                    hoder1.gv.setHorizontalSpacing(1);
                    array.add(hoder1.gv);
                }
                mygoodPageradapter = new MyViewPagerAdapter(context,array);
                viewPager2.setAdapter(mygoodPageradapter);

                setpoint(PageCount);
            }
        }else if(threadName.equals("mallcate1")){
            // Stored even when empty. In that case setData is skipped and the featured-row clicks
            // fall into their catch and show a toast.
            mallCateList = JSON.parseArray(content, CateListBean.class);
            if (mallCateList != null && mallCateList.size() > 0) {
                setData(mallCateList);
            }
        }else if(threadName.equals("list1")){
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
            if (list != null && list.size() > 0) {
                // Replaced only by a non-empty reply, so an empty refresh keeps the previous
                // articles on screen.
                artiList = list;
                gridViewAdapter = new GridViewAdapter<>(artiList, context);
                sy_news_lv.setAdapter(gridViewAdapter);
            } else {
                alertToast("抱歉，暂无相关数据");
            }
        }else if(threadName.equals("goodsList")){
            // Only the goods list is guarded against parse exceptions. mallList takes only a
            // non-empty list, which is then shown, so it always matches the grid.
            List<MallBean> list = null;
            try {
                list = JSON.parseArray(content, MallBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list != null && list.size() > 0) {
                mallList = list;
                MallListAdapter jiListAdapter = new MallListAdapter(mallList);
                sy_goods_gv.setAdapter(jiListAdapter);
            }
        }else if(threadName.equals("guangGao1")){
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
            if (guanggaoList != null && guanggaoList.size() > 0) {
                // The ad slot shows only the first ad's thumb, with defaultbj as the fallback
                // drawable.
                imageLoadUtil.displayRoude(guanggaoList.get(0).thumb, guanggaowei,gRes.getDrawableId("defaultbj"));
            }
        }
        // Stops the pull-to-refresh indicator; it runs after every branch, including unknown tags.
        refresh_lv.onRefreshComplete();
    }

    /**
     * Replaces the category pager's page listener with one whose callbacks are all empty.
     */
    private void setpoint(int pageCount) {

        viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private int oldPosition2;
            private int currentItem2;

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

    /**
     * Scratch holder used while the zxcate1 branch builds each page's GridView.
     */
    class hoder {
        GridView gv;
        GridView gv1;
    }

    /**
     * Shows up to three categories, starting at index 3 of the list.
     */
    class IndexGridViewAdapter extends BaseAdapter {
        private View inflate;
        List<CateListBean> mCateList;
        public IndexGridViewAdapter(List<CateListBean> mCateList) {
            this.mCateList=mCateList;
        }

        @Override
        public int getCount() {
            // With 8 categories the count is 3 (entries 3 to 5); with 5 categories it is 2
            // (entries 3 and 4).
            return mCateList.size()-3>=3?3:mCateList.size()-3;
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
            // A fresh row is inflated on every call.
            inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
            ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
            TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
            // The offset of 3 skips the first three categories, matching the count above.
            mtitile.setText(mCateList.get(position+3).catname);
            mintro.setText(mCateList.get(position+3).introduce);
            imageLoadUtil.displayYuan(mCateList.get(position+3).thumb,thumb,gRes.getDrawableId("defaultbj_yuan"));
            return inflate;
        }
    }

    /**
     * Fills both featured rows from entries 0 and 1. With a single entry, title1 is set and then
     * get(1) throws, so the rest stay as they were and the exception is only logged.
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


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both fields record the selected banner page.
        currentItem = position;
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Reruns every request; the refresh indicator is cleared in onfinish when a reply arrives.
        initData();
    }

    /**
     * Banner pager adapter with one page per entry in its own lbtList, which shadows the
     * activity's field of the same name.
     */
    private class MyAdapter extends PagerAdapter {
        private DisplayImageOptions mOptions;
        private Context mContext;
        private ArrayList<View> mAdView = new ArrayList<View>();
        private List<Def1LbtBean> lbtList;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            mContext = context;
            this.lbtList = lbtList;
        }

        @Override
        public int getCount() {
            // The page count is the list size; onfinish installs the adapter only when that size
            // is above zero.
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are the inflated views themselves, so identity comparison matches a key to its
            // view.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a new page and appends it to mAdView; destroyItem removes it
            // from the container and the list.
            final String imageUrl = lbtList.get(position).getThumb();
            // Inflated with no parent and attached to the container below, so the page takes its
            // size from the pager.
            View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
// 初始化图片资源
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            imageLoadUtil.display(imageUrl, imageView,
                    gRes.getDrawableId("defaultbj"));
            mAdView.add(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager container that instantiateItem added it to.
            container.removeView((View) object);
            mAdView.remove(object);
        }
    }

    /**
     * Shared row holder. MallListAdapter fills only thumb, price and title.
     */
    public class viewHolder {
        public ImageView thumb;
        TextView title;
        TextView time;
        ImageView image;
        TextView author;
        TextView pinglun;
        public TextView price, hits, ind, yishou, zxzx, tejia;
        public MyGridView item_gv;
        public ImageView goods_img;
        public TextView dianzan;
        public LinearLayout ll;
        public ImageView logo;
        public TextView storeName;
        public TextView update;
        public TextView fans;
        public TextView address;
        public HorizontalListView horizon_list;
        public ImageView store_img;

    }

    /**
     * getView reads the outer artiList rather than the list passed to super. In the shown use,
     * onfinish passes artiList itself, so both describe the same articles.
     */
    class GridViewAdapter<Q,T> extends MyBaseAdapter<T, Q> {
        private ImageView image;
        private TextView title;
        private TextView time;
        private TextView author;
        private TextView pinglun;
        private TextView zhiding;
        private TextView body;
        private TextView yuedu;
        private ImageView image1;
        private LinearLayout ll;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call, and the view fields are overwritten every time.
            View view = View.inflate(context,
                    gRes.getLayoutId("zx_gridview_item114"), null);
            image = (ImageView) view.findViewById(gRes.getViewId("img"));
            title = (TextView) view.findViewById(gRes.getViewId("title"));
            body = (TextView) view.findViewById(gRes.getViewId("body"));
            time = (TextView) view.findViewById(gRes.getViewId("time"));
            yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
            if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
                imageLoadUtil.display(artiList.get(position).thumb,image,
                        gRes.getDrawableId("defaultbj"));
            } else {
                imageLoadUtil.display(artiList.get(position).thumb,image,
                        gRes.getDrawableId("defaultbj"));
            }
            title.setText(artiList.get(position).title);
            body.setText((artiList.get(position)).introduce);
            // Shows the comment count with a fixed suffix string appended.
            yuedu.setText((artiList.get(position)).comment + "评论");
            // 格式化时间
            String addtime = (artiList.get(position)).addtime;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // addtime holds epoch seconds and is multiplied by 1000 for milliseconds, so "86400"
            // becomes 86400000 ms, one day past the epoch. A non-numeric addtime throws
            // NumberFormatException here.
            Date date = new Date(Long.parseLong(addtime) * 1000);
            // Formatted as yyyy-MM-dd in the device's default time zone.
            String formatTime = format.format(date);
            time.setText(formatTime);


            return view;
        }
    }
    /**
     * Grid adapter over the goods list from the goodsList reply, with one cell per entry.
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
            View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list114"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
            
            MallBean enterpriseBean = mList.get(position);
            // A null entry leaves the inflated cell as it is, with no image, price or title.
            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
                        gRes.getDrawableId("defaultbj"));
                // Price is shown after a yen sign. "" + title turns a null title into the text
                // "null".
                viewHolder.price.setText("¥" + enterpriseBean.price);
                viewHolder.title.setText("" + enterpriseBean.title);
            }
            return v;
        }
    }
}
