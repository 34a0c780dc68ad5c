/*
 * Home screen that shows one scrolling page inside a pull-to-refresh list, whose only content is a
 * header view holding a looping banner pager, six category labels, a goods grid and a news list.
 * initData sends four requests, each with its own string tag, and onfinish branches on that tag to
 * parse the JSON with fastjson and bind the result to the matching view. A pull to refresh calls
 * initData again, so all four requests are sent again and each non-empty response replaces its
 * adapter. The stored category, goods and article lists are read later by the click listeners, so
 * a click gets data only after its response has arrived.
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
import com.evrorex.tp005.utils.Dp2pxUtil;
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

/**
 * Also registered as the banner's page-change listener, but the three page callbacks below are
 * empty, so page changes do nothing here.
 */
public class Home22 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

    private static final int REQUEST_CODE_SCAN = 0;
    private int mPosition;
    private SharedPrefUtil prefUtil;
    /**
     * The outer pull-to-refresh list, which acts only as a scroll container for reFview.
     */
    private RefreshListView refresh_lv;
    /**
     * Header view inflated from pager_index122; every label, grid, news list and banner on the
     * page is looked up inside it rather than in the activity layout.
     */
    private View reFview;
    private TextView class_title_tv1;
    private TextView class_title_tv2;
    private TextView class_title_tv3;
    private TextView class_title_tv4;
    private TextView class_title_tv5;
    private TextView class_title_tv6;
    private MyGridView sy_goods_gv;
    private MyListView sy_news_lv;
    private LoopViewPager loopViewPager;
    /**
     * Banner entries from the "lbt" response, replaced on each non-empty response.
     */
    private List<Def1LbtBean> lbtList;
    //GridView适配器；
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;

    /**
     * Filled only by a non-empty "goodsList1" response, together with a new grid adapter, so it is
     * non-null whenever the grid has items to click.
     */
    private ArrayList<MallBean> goodsList;
    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("index22"));
    }
    /**
     * Shared by GridViewAdapter.getView and the news click listener; both index it by row
     * position, so it must be the same list the news adapter was built with.
     */
    private List<ArticleListBean> artiList;

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil = new SharedPrefUtil(context, "dianzan");
        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
        // The header is added before initRefresh_lv sets the adapter; older Android ListView
        // versions accept header views only when they are added before setAdapter.
        reFview = View.inflate(context, gRes.getLayoutId("pager_index122"), null);
        refresh_lv.addHeaderView(reFview);
        class_title_tv1 = (TextView) reFview.findViewById(gRes.getViewId("class_title_tv1"));
        class_title_tv2 = (TextView) reFview.findViewById(gRes.getViewId("class_title_tv2"));
        class_title_tv3 = (TextView) reFview.findViewById(gRes.getViewId("class_title_tv3"));
        class_title_tv4 = (TextView) reFview.findViewById(gRes.getViewId("class_title_tv4"));
        class_title_tv5 = (TextView) reFview.findViewById(gRes.getViewId("class_title_tv5"));
        class_title_tv6 = (TextView) reFview.findViewById(gRes.getViewId("class_title_tv6"));
        sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
        sy_news_lv = (MyListView) reFview.findViewById(gRes.getViewId("sy_news_lv"));
        // initRefresh_lv runs before initViews, so the list has its adapter and refresh listener
        // before the banner pager is configured.
        initRefresh_lv();
        initViews(reFview);
    }

    private void initViews(View view) {
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        // The cast requires the pager's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
        // Banner height is the screen height divided by 3.15 and truncated, e.g. 1920 px gives
        // 609.52, stored as 609.
        linearParams.height = (int) ((ScreenUtils.getScreenHeight(context) / 3.15f));
        loopViewPager.setLayoutParams(linearParams);
        // Keeps two pages on each side of the current banner page alive instead of the default
        // one.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        loopViewPager.setOnPageChangeListener(this);
    }

    private void initRefresh_lv() {
        // An empty adapter whose getCount is always 0, so the list shows no rows of its own, only
        // the header added in initView.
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
        // onRefresh reissues every request, and onfinish ends the refresh indicator.
        refresh_lv.setOnRefreshListener(this);
    }


    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible child:
     * offset is minus that child's top, plus the rows above it, minus one row height. E.g. first
     * visible position 2, top -30, height 100 gives 30 + 200 - 100 = 130; with the header at the
     * top (position 0, top 0) the result is minus one row height.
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
        // Label n opens MallList for the category at index n-1 of mallCateList. Each of the six
        // listeners below repeats this pattern with its own fixed index.
        class_title_tv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // A null list means no category response has been parsed yet.
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                        return;
                    }
                    Intent intent = new Intent(context, MallList.class);
                    // An empty or short category list throws IndexOutOfBoundsException here; the
                    // catch shows the same no-data toast as the null case.
                    intent.putExtra("id", mallCateList.get(0).catid);
                    intent.putExtra("name", mallCateList.get(0).catname);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });

        class_title_tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                        return;
                    }
                    Intent intent = new Intent(context, MallList.class);
                    intent.putExtra("id", mallCateList.get(1).catid);
                    intent.putExtra("name", mallCateList.get(1).catname);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });

        class_title_tv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                        return;
                    }
                    Intent intent = new Intent(context, MallList.class);
                    intent.putExtra("id", mallCateList.get(2).catid);
                    intent.putExtra("name", mallCateList.get(2).catname);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });

        class_title_tv4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                        return;
                    }
                    Intent intent = new Intent(context, MallList.class);
                    intent.putExtra("id", mallCateList.get(3).catid);
                    intent.putExtra("name", mallCateList.get(3).catname);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });

        class_title_tv5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                        return;
                    }
                    Intent intent = new Intent(context, MallList.class);
                    intent.putExtra("id", mallCateList.get(4).catid);
                    intent.putExtra("name", mallCateList.get(4).catname);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });

        class_title_tv6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mallCateList == null) {
                        alertToast("抱歉，暂无相关数据");
                        return;
                    }
                    Intent intent = new Intent(context, MallList.class);
                    intent.putExtra("id", mallCateList.get(5).catid);
                    intent.putExtra("name", mallCateList.get(5).catname);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast("抱歉，暂无相关数据");
                }
            }
        });

        // Opens MallShow for the tapped goods item; positions match goodsList because the grid
        // adapter is built directly from that list.
        sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(context, MallShow.class);
                intent.putExtra("id",goodsList.get(position).itemid);
                context.startActivity(intent);
            }

        });

        sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The try keeps a tap from crashing if artiList and the list's adapter ever
                // disagree on size.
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
        // The four requests are sent in this order, but onfinish handles each response by its tag,
        // so nothing here depends on the order in which responses arrive.
        lbtRequest();
        mallcateRequest();
        GoodsListRequest();
        // 获取图文资讯
        zxListRequest("", "");

    }

    /**
     * Banner request; its tag "lbt" selects the banner branch in onfinish.
     */
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "APP");
        setRequst(params, "lbt");
    }

    /**
     * Goods request for module 16, ten items per page, asking for 200 by 200 images; tag
     * "goodsList1".
     */
    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("pagenum", "10");

        params.put("width", "200");
        params.put("height", "200");
        setRequst(params, "goodsList1");
    }

    /**
     * Requests ten entries from module 21 under tag "list1"; the catid and keyword arguments are
     * not added to the parameters.
     */
    private void zxListRequest(String catid, String keyword) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("pagenum", "10");
        setRequst(params, "list1");
    }

    /**
     * Column request for module 16 with ctype 2; tag "mallcate1" fills mallCateList and the six
     * labels.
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
        if (threadName.equals("lbt")) {
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
                // The application context is passed, so the banner pages are inflated from it
                // rather than from the activity.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }
        } else if (threadName.equals("mallcate1")) {
            // mallCateList is assigned even when the parse yields null or an empty list, so a
            // later label tap then hits the null check or the caught index error.
            mallCateList = JSON.parseArray(content, CateListBean.class);
            if (mallCateList != null && mallCateList.size() > 0) {
                setData(mallCateList);
            }
        } else if (threadName.equals("goodsList1")) {
            List<MallBean> mallList = JSON.parseArray(content, MallBean.class);
            if (mallList != null && mallList.size() > 0) {
                // A fresh list and adapter on each response, so a refresh replaces the grid
                // contents instead of appending to them.
                goodsList = new ArrayList<>();
                goodsList.addAll(mallList);
                MallListAdapter ouListAdapter = new MallListAdapter(goodsList);
                sy_goods_gv.setAdapter(ouListAdapter);
            }
        } else if (threadName.equals("list1")) {
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);
            if (list != null && list.size() > 0) {
                artiList = list;
                gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
                sy_news_lv.setAdapter(gridViewAdapter);
            } else {
                alertToast("抱歉，暂无相关数据");
            }
        }
        // Called once for every response of any tag, not only after all four have arrived.
        refresh_lv.onRefreshComplete();
    }

    private List<CateListBean> mallCateList;

    /**
     * Fills the labels in order and stops at the first missing index. With four categories, labels
     * 1 to 4 get names, get(4) throws, and labels 5 and 6 keep their previous text.
     */
    private void setData(List<CateListBean> mCateList) {
        try {
            class_title_tv1.setText(mCateList.get(0).catname);
            class_title_tv2.setText(mCateList.get(1).catname);
            class_title_tv3.setText(mCateList.get(2).catname);
            class_title_tv4.setText(mCateList.get(3).catname);
            class_title_tv5.setText(mCateList.get(4).catname);
            class_title_tv6.setText(mCateList.get(5).catname);
        } catch (Exception e) {
            e.printStackTrace();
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
        initData();
    }

    /**
     * Banner pager adapter that creates one page per banner entry; it is only constructed with a
     * non-empty list, so getCount is at least 1.
     */
    private class MyAdapter extends PagerAdapter {

        private List<Def1LbtBean> lbtList;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            this.mContext = context;
            this.lbtList = lbtList;
        }

        /**
         * Pages currently attached to the pager: instantiateItem adds to it and destroyItem
         * removes from it.
         */
        private ArrayList<View> mAdView = new ArrayList<View>();
        private Context mContext;
        private DisplayImageOptions mOptions;

        @Override
        public int getCount() {
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = lbtList.get(position).getThumb();
            // Inflated with a null root because the view is added to the container explicitly
            // below.
            View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            // Loads the thumb URL into the image, using the defaultbj drawable as placeholder.
            imageLoadUtil.display(imageUrl, imageView, gRes.getDrawableId("defaultbj"));
            // Every created page is added to mAdView until destroyItem removes it.
            mAdView.add(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the key, both from the pager
            // and from mAdView.
            container.removeView((View) object);
            mAdView.remove(object);
        }
    }

    /**
     * News list adapter. getView reads the outer artiList rather than the list handed to the
     * constructor; both are the same list because onfinish builds the adapter from artiList.
     */
    class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
        private TextView title;
        private TextView author;
        private TextView pinglun;
        private TextView time;
        private TextView day;
        private TextView mouth;
        private TextView body;
        private TextView yuedu;
        private ImageView image;
        private RelativeLayout ll;
        private ImageView image1;
        private TextView toutiao, zhiding;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so the view
            // fields above hold only the most recent row.
            View view = View.inflate(context,
                    gRes.getLayoutId("zx_gridview_item122"), null);
            title = (TextView) view.findViewById(gRes.getViewId("title"));
            body = (TextView) view.findViewById(gRes.getViewId("body"));
            time = (TextView) view.findViewById(gRes.getViewId("time"));
            // The view with id copyfrom shows the comment count followed by the word for comments.
            yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
            ll = (RelativeLayout) view.findViewById(gRes.getViewId("ll"));
            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            yuedu.setText(artiList.get(position).comment + "评论");
            String addtime = artiList.get(position).addtime;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // addtime is read as seconds since the epoch and multiplied by 1000 for Date's
            // milliseconds; a non-numeric or null value throws NumberFormatException, which
            // getView does not catch.
            Date date = new Date(Long.parseLong(addtime) * 1000);
            // Formatted as year-month-day in the device's default time zone.
            String format2 = format.format(date);
            time.setText(format2);
            return view;
        }
    }

    /**
     * Row view holder. MallListAdapter sets only thumb, cart_iv, price, title and tejia.
     */
    public class viewHolder {

        public TextView storeName;

        public TextView yishou;

        public TextView price;

        public ImageView thumb;

        public TextView hits;

        public RelativeLayout item;

        public TextView update;

        public TextView tejia;

        public HorizontalListView horizon_list;

        public LinearLayout img_ll;

        public LinearLayout show_ll;

        public TextView ind;

        public TextView fans;

        public ImageView store_img;

        public ImageView cart_iv;

        public TextView address;

        public ImageView logo;

        public TextView zxzx;

        public TextView dianzan;

        public LinearLayout ll;

        ImageView image;
        TextView title,pinglun,time,author;
    }
    // 加载商品数据的适配器
    class MallListAdapter extends BaseAdapter {
        /**
         * The same list object as goodsList, so positions here match the grid click handler.
         */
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
            // Returns the position itself rather than the MallBean at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A new holder and row are created on every call; the holder is not attached to the
            // view for reuse.
            final viewHolder viewHolder = new viewHolder();
            View v = View.inflate(context, gRes.getLayoutId(
                    "item_index_goods_list122"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.cart_iv = (ImageView) v.findViewById(gRes.getViewId("cart_iv"));
            viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
            viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("intro"));
            ViewGroup.LayoutParams layoutParams = viewHolder.thumb.getLayoutParams();
            // The thumbnail is made square with side half the screen width minus 35 dp. E.g. a
            // 1080 px wide screen at density 3 gives 540 - about 105 = about 435 px.
            layoutParams.height = ScreenUtils.getScreenWidth(context) / 2
                    - Dp2pxUtil.dip2px(context, 35.0F);
            layoutParams.width = ScreenUtils.getScreenWidth(context) / 2
                    - Dp2pxUtil.dip2px(context, 35.0F);
            viewHolder.thumb.setLayoutParams(layoutParams);
            final MallBean enterpriseBean = mList.get(position);
            // A null entry leaves the row with the layout's default image and text.
            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.thumb,
                        gRes.getDrawableId("defaultbj"));
                // The price is shown with a ¥ prefix, and the intro text goes into the view held
                // in the tejia field.
                viewHolder.price.setText("¥" + enterpriseBean.price);
                viewHolder.title.setText(enterpriseBean.title);
                viewHolder.tejia.setText(enterpriseBean.introduce);
            }
            return v;
        }
    }
}
