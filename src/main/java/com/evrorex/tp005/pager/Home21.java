/*
 * Builds a home screen whose whole content is one header view inside a pull-to-refresh list with
 * an empty adapter. Three panels are inflated once: a banner carousel with a category grid, a
 * goods list, and a news list. Three tabs swap which panel is the list's header. initData sends
 * four tagged requests, and onfinish routes each reply by its tag, parses the JSON into beans,
 * fills the matching adapter and ends the refresh. The parsed lists (cateList, mallList, artiList)
 * are shared: the adapters read them by row position, and the item click handlers read the same
 * positions to build the next screen's Intent.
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
import android.widget.GridView;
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

public class Home21 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
    private static final int REQUEST_CODE_SCAN = 0;
    private LoopViewPager loopViewPager;
    private RefreshListView refresh_lv;

    private TextView sy_fl_tv, sy_goods_tv, sy_news_tv, red_line1, red_line2, red_line3;
    /**
     * Six background drawables, indexed by grid position in ToolsViewAdapter; its count is capped
     * at 6, so positions 0 to 5 stay in range. The last two entries repeat the first drawable.
     */
    private int[] ids = { gRes.getDrawableId("sy_home21_1"), gRes.getDrawableId("sy_home21_2"),
            gRes.getDrawableId("sy_home21_3"), gRes.getDrawableId("sy_home21_4"),
            gRes.getDrawableId("sy_home21_1"), gRes.getDrawableId("sy_home21_1"), };
    private View reFview, reFview2, reFview3;
    private ArrayList<GridView> array;
    private SharedPrefUtil prefUtil;
    private MyListView sy_news_lv, sy_goods_lv;
    private MyGridView sy_tools_gv;
    private TextView search;
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    private ToolsViewAdapter toolsViewAdapter;
    private List<ArticleListBean> artiList;
    private List<CateListBean> cateList;
    private List<Def1LbtBean> lbtList;
    private int mPosition;
    private List<MallBean> mallList;

    /**
     * Exactly one flag is true at a time and marks which panel is attached as the list header; the
     * first panel starts attached in initView, so viewflag1 starts true.
     */
    private boolean viewflag1 = true, viewflag2 = false, viewflag3 = false;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("index21"));
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil = new SharedPrefUtil(context, "dianzan");

        sy_fl_tv = (TextView) findViewById(gRes.getViewId("sy_fl_tv"));
        sy_goods_tv = (TextView) findViewById(gRes.getViewId("sy_goods_tv"));
        sy_news_tv = (TextView) findViewById(gRes.getViewId("sy_news_tv"));

        red_line1 = (TextView) findViewById(gRes.getViewId("red_line1"));
        red_line2 = (TextView) findViewById(gRes.getViewId("red_line2"));
        red_line3 = (TextView) findViewById(gRes.getViewId("red_line3"));
        // Only the first tab's underline starts visible, matching viewflag1 being true.
        red_line2.setVisibility(View.INVISIBLE);
        red_line3.setVisibility(View.INVISIBLE);

        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));

        // All three panels are inflated once, with no parent, and kept in fields, so switching
        // tabs reattaches the same views with their adapters and loaded data instead of rebuilding
        // them.
        reFview = View.inflate(context, gRes.getLayoutId("pager_index121"), null);
        reFview2 = View.inflate(context, gRes.getLayoutId("pager_index121_2"), null);
        reFview3 = View.inflate(context, gRes.getLayoutId("pager_index121_3"), null);
        // 新增listView header view，header view 中包含 LoopViewPager
        refresh_lv.addHeaderView(reFview);

        // The goods and news lists are looked up inside panels that are not attached yet; the
        // lookup works on a detached view tree, so their adapters can be set before the tab is
        // ever shown.
        sy_tools_gv = (MyGridView) reFview.findViewById(gRes.getViewId("tools"));
        sy_goods_lv = (MyListView) reFview2.findViewById(gRes.getViewId("sy_goods_lv"));
        sy_news_lv = (MyListView) reFview3.findViewById(gRes.getViewId("sy_news_lv"));
        initViews(reFview);
        initRefresh_lv();
    }

    private void initViews(View view) {
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
        // The carousel's height is a fixed fraction of the screen height, truncated to int: for a
        // 1920 px screen, 1920 / 3.15 = 609.5, which gives 609 px.
        linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
        loopViewPager.setLayoutParams(linearParams);
        // Keeps two pages on each side of the current one alive, so neighbouring banners are
        // already inflated while swiping.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        loopViewPager.setOnPageChangeListener(this);

    }

    /**
     * 给刷新列表设置空Adapter，内容由header view 展示
     */
    private void initRefresh_lv() {

        // The adapter reports zero rows, so getView is never asked for a row and the list shows
        // only its header panel plus the refresh chrome.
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
     * 获取列表距顶部的滚动高度
     */
    public int getScrollY() {
        // With no child laid out yet, the list has not scrolled, so the result is 0.
        View c = refresh_lv.getChildAt(0);
        if (c == null) {

            return 0;

        }

        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();

        // Treats every row as having the height of the first visible child. For example,
        // firstVisiblePosition 2, top -30 and height 100 give 30 + 200 - 100 = 130; one row height
        // is taken off the total.
        return -top + firstVisiblePosition * c.getHeight() - c.getHeight() ;

    }

    @Override
    protected void setOnClickListener() {

        /**
         * 分类
         */
        sy_fl_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                red_line1.setVisibility(View.VISIBLE);
                red_line2.setVisibility(View.INVISIBLE);
                red_line3.setVisibility(View.INVISIBLE);

                // Only acts when another panel is current: it removes that panel's header and
                // attaches the first panel, so only one header is attached at a time. Tapping the
                // tab that is already active changes only the underlines.
                if (viewflag1 == false) {
                    if (viewflag2 == true) {
                        viewflag2 = false;
                        viewflag1 = true;
                        refresh_lv.removeHeaderView(reFview2);
                        refresh_lv.addHeaderView(reFview);
                    } else if (viewflag3 == true) {
                        viewflag3 = false;
                        viewflag1 = true;
                        refresh_lv.removeHeaderView(reFview3);
                        refresh_lv.addHeaderView(reFview);
                    }
                }

            }
        });
        /**
         * 商品
         */
        sy_goods_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                red_line1.setVisibility(View.INVISIBLE);
                red_line2.setVisibility(View.VISIBLE);
                red_line3.setVisibility(View.INVISIBLE);

                // Same swap rule as the first tab: leave the current panel, attach the goods
                // panel. The empty viewflag2 branch leaves everything as it is when this tab is
                // already active.
                if (viewflag1 == true) {
                    viewflag1 = false;
                    viewflag2 = true;
                    refresh_lv.removeHeaderView(reFview);
                    refresh_lv.addHeaderView(reFview2);
                } else if (viewflag2 == true) {

                } else if (viewflag3 == true) {
                    viewflag3 = false;
                    viewflag2 = true;
                    refresh_lv.removeHeaderView(reFview3);
                    refresh_lv.addHeaderView(reFview2);
                }
            }
        });
        // 新闻
        sy_news_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                red_line1.setVisibility(View.INVISIBLE);
                red_line2.setVisibility(View.INVISIBLE);
                red_line3.setVisibility(View.VISIBLE);

                // Same swap rule for the news panel; the empty viewflag3 branch covers tapping the
                // active tab.
                if (viewflag1 == true) {
                    viewflag1 = false;
                    viewflag3 = true;
                    refresh_lv.removeHeaderView(reFview);
                    refresh_lv.addHeaderView(reFview3);
                } else if (viewflag2 == true) {
                    viewflag2 = false;
                    viewflag3 = true;
                    refresh_lv.removeHeaderView(reFview2);
                    refresh_lv.addHeaderView(reFview3);
                } else if (viewflag3 == true) {

                }
            }
        });

        sy_tools_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取到相关Item 中的内容
                try {
                    Intent mIntent = new Intent(context, MallList.class);
                    // The clicked position indexes cateList directly, because the grid rows are
                    // built from cateList in the same order. Any exception here, such as a list
                    // that has not loaded yet, is printed and the click is dropped.
                    mIntent.putExtra("mycatid", cateList.get(position).typeid);
                    mIntent.putExtra("name", cateList.get(position).typename);
                    context.startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }

        });
        // 商品ListView，获取相关列表的值
        sy_goods_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(context, MallShow.class);
                // mallList is the same list the goods adapter was built from (both are set
                // together in onfinish), so the row position maps to the right item. This handler
                // has no try block.
                intent.putExtra("id", mallList.get(position).itemid);
                context.startActivity(intent);
            }
        });

        sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(context, ArticleShow.class);
                    intent.putExtra("id", artiList.get(position).itemid);
                    // The news detail screen is opened with the item id and an empty catid.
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
        // Each request only sends; its result comes back later through onfinish under the tag it
        // was sent with. Categories are fetched only while cateList is null or has at most one
        // entry, so a refresh after a full category load skips that request.
        lbtRequest();
        if (cateList == null || (cateList.size() <= 1)) {
            cateRequest();
        }
        GoodsListRequest();
        zxListRequest("", "");
    }

    /**
     * 轮播图Adapter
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
            // Shows at most six banners: 7 beans give 6 pages, and 3 beans give 3 pages.
            return lbtList.size() > 5 ? 6 : lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are matched by identity because instantiateItem returns the page view itself
            // as its key object.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            String imageUrl = lbtList.get(position).getThumb();
            // The page is inflated without a parent and added to the container by hand below; the
            // page object returned here is what destroyItem later receives.
            View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));

            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
            // The banner click listener is empty, so tapping a banner does nothing. The image
            // loads asynchronously, with defaultbj shown as the placeholder.
            imageLoadUtil.display(imageUrl, imageView, gRes.getDrawableId("defaultbj"));

            mAdView.add(view);
            container.addView(view);
            return view;
        }

        /**
         * A page the pager leaves is removed from the container and from mAdView.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mAdView.remove(object);
        }
    }

    /**
     * Page change callbacks are registered on the carousel in initViews, but all three are left
     * empty.
     */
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
    protected void onfinish(String content, String threadName) {
        // The tags compared here are the second arguments passed to setRequst by the four request
        // methods; a reply with any other tag still ends the refresh below.
        if (threadName.equals("lbt")) {
            //轮播图
            lbtList = JSON.parseArray(content, Def1LbtBean.class);
            if (lbtList != null && lbtList.size() > 0) {
                // Each non-empty banner reply installs a new adapter over the new list; a null or
                // empty reply keeps the carousel as it was.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }
            //工具栏
        } else if (threadName.equals("zxcate1")) {

            // cateList is replaced before the check, so a null or empty reply clears it. The grid
            // is then left showing its old adapter, and the next initData asks for categories
            // again.
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {

                try {
                    toolsViewAdapter = new ToolsViewAdapter();
                    sy_tools_gv.setAdapter(toolsViewAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            //资讯
        } else if (threadName.equals("list1")) {
            List<ArticleListBean> list = JSON.parseArray(content, ArticleListBean.class);

            if (list != null && list.size() > 0) {
                // artiList is replaced only by a non-empty reply, which keeps the news click
                // handler and GridViewAdapter reading the list on screen. An empty reply shows a
                // toast instead.
                artiList = list;

                gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
                sy_news_lv.setAdapter(gridViewAdapter);

            } else {
                alertToast("抱歉，暂无相关数据");
            }
            //商品
        } else if (threadName.equals("goodsList")) {
            // A parse failure or an empty reply keeps the earlier mallList and the list shown.
            List<MallBean> list = null;
            try {
                list = JSON.parseArray(content, MallBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null && list.size() > 0) {
                mallList = list;
                MallListAdapter jiListAdapter = new MallListAdapter(mallList);
                sy_goods_lv.setAdapter(jiListAdapter);
            }
        }
        // Runs after every tagged reply, so one pull-to-refresh produces up to four completion
        // calls, one per request.
        refresh_lv.onRefreshComplete();

    }

    @Override
    public void onRefresh() {

        // A pull-to-refresh reruns the full initData, including the condition on the category
        // request.
        initData();

    }

    /**
     * 轮播图接口
     */
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        // Tagged "lbt", so onfinish installs the reply as the carousel adapter.
        params.put("act", "ad");
        params.put("name", "APP");
        setRequst(params, "lbt");
    }

    /**
     * 资讯中心接口
     */
    private void zxListRequest(String catid, String keyword) {
        // The request is built from fixed values only: ten items with 250 by 160 image sizing,
        // tagged "list1" for the news list.
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("pagenum", "10");
        params.put("width", "250");
        params.put("height", "160");
        setRequst(params, "list1");
    }

    /**
     * 商品列表接口
     */
    private void GoodsListRequest() {

        // Asks for ten goods with 200 by 200 image sizing, tagged "goodsList" so onfinish builds
        // MallListAdapter from the reply.
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("width", "200");
        params.put("height", "200");
        params.put("pagenum", "10");
        setRequst(params, "goodsList");
    }

    /**
     * 商品分类接口
     */
    private void cateRequest() {

        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");
        params.put("ctype", "1");
        // Asks for six entries, the same number ToolsViewAdapter shows and ids holds.
        params.put("pagenum", "6");

        setRequst(params, "zxcate1");
    }

    //自定义工具栏
    class ToolsViewAdapter extends BaseAdapter {

        private TextPaint tp;
        /**
         * This adapter keeps its own image loader, while the other adapters use the inherited
         * imageLoadUtil.
         */
        ImageLoadUtil imageLoad = new ImageLoadUtil();

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates a fresh cell; with at most six cells
            // this costs little.
            convertView = View.inflate(context, gRes.getLayoutId("index_tools_item121"), null);
            LinearLayout llbg = (LinearLayout) convertView.findViewById(gRes.getViewId("ll_tab_bg"));
            TextView name = (TextView) convertView.findViewById(gRes.getViewId("name"));
            ImageView img = (ImageView) convertView.findViewById(gRes.getViewId("img"));
            String thumb = cateList.get(position).thumb;
            // A null or empty thumb both fall back to the default_lm drawable. In all three
            // branches the cell background comes from ids at the same position.
            if (thumb != null) {
                if (thumb.equals("")) {
                    img.setImageResource(gRes.getDrawableId("default_lm"));
                    llbg.setBackgroundResource(ids[position]);
                } else {
                    imageLoad.display(thumb, img, gRes.getDrawableId("default_lm"));
                    llbg.setBackgroundResource(ids[position]);
                }
            } else {
                img.setImageResource(gRes.getDrawableId("default_lm"));
                llbg.setBackgroundResource(ids[position]);
            }
            name.setText(cateList.get(position).typename);

            return convertView;
        }

        @Override
        public int getCount() {
            // The cap of 6 is what keeps ids[position] in bounds in getView: 8 categories give 6
            // cells.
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

    /** 资讯中心 */
    class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

        private TextView author, toutiao, zhiding, pinglun, title, body, time, day, mouth, yuedu;
        private ImageView image, image1;
        private LinearLayout ll;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Like the other adapters, this inflates a new row on every call instead of reusing
            // convertView.
            convertView = View.inflate(context, gRes.getLayoutId("zx_gridview_item121"), null);
            ll = (LinearLayout) convertView.findViewById(gRes.getViewId("ll"));
            image = (ImageView) convertView.findViewById(gRes.getViewId("img"));
            title = (TextView) convertView.findViewById(gRes.getViewId("title"));
            body = (TextView) convertView.findViewById(gRes.getViewId("body"));
            time = (TextView) convertView.findViewById(gRes.getViewId("time"));
            yuedu = (TextView) convertView.findViewById(gRes.getViewId("copyfrom"));

            // Articles with no thumbnail hide the whole image container, so the text fills the
            // row.
            if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
                ll.setVisibility(View.GONE);
            } else {
                ll.setVisibility(View.VISIBLE);
                imageLoadUtil.display(artiList.get(position).thumb, image, gRes.getDrawableId("defaultbj"));
            }
            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            yuedu.setText(artiList.get(position).comment);
            String addtime = artiList.get(position).addtime;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // addtime is parsed as seconds since the epoch and multiplied by 1000 for Date, so
            // "60" becomes 60000 ms. The date is formatted in the device's default time zone, and
            // a non-numeric addtime throws NumberFormatException.
            Date date = new Date(Long.parseLong(addtime) * 1000);
            String formatTime = format.format(date);
            time.setText(formatTime);

            return convertView;
        }

    }

    /**
     * 商品列表加载
     */
    class MallListAdapter extends BaseAdapter {
        private List<MallBean> mList;

        public MallListAdapter(List<MallBean> mallList) {
            mList = mallList;
        }

        @Override
        public int getCount() {
            // The row count is the size of the list passed in; onfinish only builds this adapter
            // for a non-empty reply.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than a bean; the click handler reads mallList directly
            // and does not use getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is made for each row and is never stored as a view tag, so it only
            // groups the four views found below.
            viewHolder viewHolder1 = new viewHolder();
            View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list121"), null);

            viewHolder1.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder1.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder1.title = (TextView) v.findViewById(gRes.getViewId("title"));
            viewHolder1.tejia = (TextView) v.findViewById(gRes.getViewId("intro"));

            MallBean enterpriseBean = mList.get(position);
            // A null bean leaves the freshly inflated row with its layout defaults.
            if (enterpriseBean != null) {

                imageLoadUtil.display(enterpriseBean.thumb, viewHolder1.thumb, gRes.getDrawableId("defaultbj"));
                viewHolder1.price.setText(enterpriseBean.price);
                viewHolder1.title.setText(enterpriseBean.title);
                viewHolder1.tejia.setText(enterpriseBean.introduce);
            }

            return v;
        }

    }

    /**
     * MallListAdapter fills only thumb, price, title and tejia; the other fields are not assigned
     * by the code in this class.
     */
    public class viewHolder {
        public ImageView thumb;
        public ImageView cart_iv;
        public TextView address;
        public TextView hits;
        public TextView update;
        public HorizontalListView horizon_list;
        public MyGridView item_gv;
        public TextView price;
        public TextView yishou;
        public TextView tejia;
        public TextView dianzan;
        public TextView ind;
        public TextView zxzx;
        public TextView fans;
        public ImageView store_img;
        public TextView storeName;
        public LinearLayout ll;
        public ImageView goods_img;
        ImageView image;
        TextView author, title, time, pinglun;
        public ImageView logo;

    }

}
