package com.evrorex.tp005.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrorex.tp005.mall.Attr;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.MCResource;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import cz.msebera.android.httpclient.Header;

import java.util.function.Consumer;

/**
 * A screen in four steps: setContentView(), initView(), setOnClickListener(), initData(). Each
 * reply to setRequst comes back to onfinish under the name it was sent with.
 * <p>
 * Started by an Intent it is an ordinary activity and context is itself. Hosted by another
 * activity (a home page inside MainActivity) through host(), context is that activity: the
 * content view is then a view that the host shows, and windows and screens are the host's.
 */
public abstract class BaseActivity extends Activity {
    /** The prefs that hold the cart's lines, as a JSON array of goods under "lines". */
    public static final String CART = "shoppingcart";

    protected Context context;
    protected static MCResource gRes = MCResource.getInstance(MyApplication.getInstance());
    protected ImageLoadUtil imageLoadUtil = new ImageLoadUtil();
    protected DisplayImageOptions mOptions = ImageLoadUtil.MyDisplayImageOptions(gRes.getDrawableId("defaultbj"));
    private Activity host;
    private View hostedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        start();
    }

    /** Runs this page inside host and gives back the view the host shows. */
    public View host(Activity host) {
        this.host = host;
        context = host;
        // The page is destroyed with its host.
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == BaseActivity.this.host) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    onDestroy();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        start();
        return hostedView;
    }

    /** A hosted page is no activity of its own: it only releases what the page holds. */
    @Override
    protected void onDestroy() {
        if (host == null) {
            super.onDestroy();
        }
    }

    private void start() {
        setContentView();
        initView();
        setOnClickListener();
        initData();
    }

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void setOnClickListener();

    protected abstract void initData();

    protected void onfinish(String content, String threadName) {
    }

    /** POSTs params to the server of @string/site: a reply's body goes to reply, a failure is told. */
    static void post(final Context context, RequestParams params, final Consumer<String> reply) {
        new AsyncHttpClient().post(context, context.getString(R.string.site), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                reply.accept(body);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                toast(context, "网络连接失败");
            }
        });
    }

    static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Dims (below 1) or restores (1) the screen behind a popup. */
    static void dim(Context context, float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setRequst(RequestParams params, final String threadName) {
        post(context, params, body -> onfinish(body, threadName));
    }

    public void alertToast(String msg) {
        toast(context, msg);
    }

    public void backgroundAlpha(float alpha) {
        dim(context, alpha);
    }

    /** Keeps a line of goods, with its three chosen attributes, in the cart on the device. */
    public void addcart(String itemid, String title, String price, String thumb, String a1, String a2, String a3,
                        String p1, String p2, String p3, String n1, String n2, String n3, String attr1name,
                        String attr2name, String attr3name, String attr1id, String attr2id, String attr3id) {
        MallBean line = new MallBean();
        line.itemid = itemid;
        line.title = title;
        line.price = price;
        line.thumb = thumb;
        line.a1 = a1;
        line.a2 = a2;
        line.a3 = a3;
        line.p1 = p1;
        line.p2 = p2;
        line.p3 = p3;
        line.n1 = n1;
        line.n2 = n2;
        line.n3 = n3;
        line.attr1 = attr(attr1id, attr1name);
        line.attr2 = attr(attr2id, attr2name);
        line.attr3 = attr(attr3id, attr3name);
        SharedPrefUtil cart = new SharedPrefUtil(context, CART);
        JSONArray lines = JSON.parseArray(cart.getString("lines", "[]"));
        lines.add(line);
        cart.putString("lines", lines.toJSONString());
        cart.commit();
        alertToast("已加入购物车");
    }

    private static Attr attr(String id, String name) {
        Attr attr = new Attr();
        attr.id = id;
        attr.name = name;
        return attr;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (host == null) {
            super.setContentView(layoutResID);
        } else {
            hostedView = View.inflate(host, layoutResID, null);
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return host == null ? super.<T>findViewById(id) : hostedView.<T>findViewById(id);
    }

    @Override
    public WindowManager getWindowManager() {
        return host == null ? super.getWindowManager() : host.getWindowManager();
    }

    @Override
    public void startActivity(Intent intent) {
        if (host == null) {
            super.startActivity(intent);
        } else {
            host.startActivity(intent);
        }
    }
}
