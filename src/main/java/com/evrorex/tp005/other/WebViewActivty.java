/*
 * Shows a web page: initView puts the "title" extra in the title bar and gives the WebView a plain
 * WebViewClient, then initData loads the "data" extra into it.
 */
package com.evrorex.tp005.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrorex.tp005.base.BaseActivity;

/**
 * The page at extra "data", under the title "title".
 */
public class WebViewActivty extends BaseActivity {
    private WebView web;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("webview"));
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(gRes.getViewId("txt_title"))).setText(getIntent().getStringExtra("title"));
        web = (WebView) findViewById(gRes.getViewId("web"));
        // With a WebViewClient set, links followed in the page open in this WebView, not in an
        // outside browser.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setOnClickListener() {
    }

    @Override
    protected void initData() {
        web.loadUrl(getIntent().getStringExtra("data"));
    }
}
