/*
 * Base for pages that MainActivity builds with a Context and puts in its frame, with no activity
 * of their own. Posting, toasts and dimming all run through BaseActivity's static helpers on the
 * given context. That context is expected to be the hosting activity, because dimming casts it to
 * Activity.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.MCResource;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * A page that MainActivity shows in its frame: initView() builds it, setOnclick() wires it and
 * inData(position) runs each time its bottom button is chosen.
 */
public abstract class BasePager {
    protected Context context;
    protected MCResource gRes;
    protected ImageLoadUtil imageLoadUtil = new ImageLoadUtil();
    protected DisplayImageOptions mOptions;

    /**
     * Sets up resource lookup and image options from the given context, so subclasses can use gRes
     * and mOptions from initView on.
     */
    public BasePager(Context context) {
        this.context = context;
        gRes = MCResource.getInstance(context);
        mOptions = ImageLoadUtil.MyDisplayImageOptions(gRes.getDrawableId("defaultbj"));
    }

    public abstract View initView();

    /**
     * MainActivity passes the page's index in its bottom bar.
     */
    public abstract void inData(int position);

    public void setOnclick() {
    }

    protected void onfinish(String content, String threadName) {
    }

    public void setRequst(RequestParams params, final String threadName) {
        // The server's reply body reaches onfinish tagged with threadName. A failed request only
        // shows a toast and never calls onfinish.
        BaseActivity.post(context, params, body -> onfinish(body, threadName));
    }

    public void alertToast(String msg) {
        BaseActivity.toast(context, msg);
    }

    public void backgroundAlpha(float alpha) {
        BaseActivity.dim(context, alpha);
    }
}
