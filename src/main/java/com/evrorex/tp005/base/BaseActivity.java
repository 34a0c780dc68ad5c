package com.evrorex.tp005.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.MCResource;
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
    static final AsyncHttpClient client = new AsyncHttpClient();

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
        start();
        return hostedView;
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
        client.post(context, context.getString(R.string.site), params, new TextHttpResponseHandler() {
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
