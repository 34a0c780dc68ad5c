package com.evrorex.tp005.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.MCResource;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import cz.msebera.android.httpclient.Header;

/**
 * A page that MainActivity shows in its frame: initView() builds it, setOnclick() wires it and
 * inData(position) runs each time its bottom button is chosen.
 */
public abstract class BasePager {
    protected Context context;
    protected MCResource gRes;
    protected ImageLoadUtil imageLoadUtil = new ImageLoadUtil();
    protected DisplayImageOptions mOptions;

    public BasePager(Context context) {
        this.context = context;
        gRes = MCResource.getInstance(context);
        mOptions = ImageLoadUtil.MyDisplayImageOptions(gRes.getDrawableId("defaultbj"));
    }

    public abstract View initView();

    public abstract void inData(int position);

    public void setOnclick() {
    }

    protected void onfinish(String content, String threadName) {
    }

    public void setRequst(RequestParams params, final String threadName) {
        BaseActivity.post(context, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                onfinish(body, threadName);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                alertToast("网络连接失败");
            }
        });
    }

    public void alertToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
