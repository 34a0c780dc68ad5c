/*
 * Supplies server addresses for payment notifications, recharge notifications, image upload, map
 * lookup and the share domain check, each from one of two fixed hosts. The choice is made once,
 * when the class loads. At that point the site string resource is read through MyApplication and
 * searched for yuneb, and every getter branches on that cached result.
 */
package com.evrorex.tp005.base;

import android.content.Context;

import com.evrorex21829ys.templte.R;

public class UrlType {
    public static final String SITE_ID = "YOUR_SITE_ID";//平台ID
    public static final String TIME = "2017-03-26 19:30:00";
    public Context context;
    /**
     * This runs in a static initializer, so MyApplication.getInstance() must already return a live
     * instance the first time UrlType is touched.
     */
    public static String site = MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.site);
    /**
     * A value of -1 means site does not contain yuneb, which selects the second host in every
     * getter. Any other index selects the first host.
     */
    static int yunebIndex = site.indexOf("yuneb");

    public UrlType(Context context) {
        this.context = context;
    }

    //支付宝普通订单异步地址
    public static String getUrlapay() {
        if (yunebIndex != -1) {
            return "http://api.alpha-shop.example/api/pay/appalipay/notify_url.php";
        } else {
            return "http://api.beta-shop.example/api/pay/appalipay/notify_url.php";
        }
    }

    //微信普通订单异步地址
    public static String getUrlwpay() {
        if (yunebIndex != -1) {
            return "http://api.alpha-shop.example/api/pay/appweixin/notify.php";
        } else {
            return "http://api.beta-shop.example/api/pay/appweixin/notify.php";
        }
    }

    //支付宝充值订单异步地址
    public static String getUrlapayc() {
        if (yunebIndex != -1) {
            return "http://api.alpha-shop.example/api/pay/appalipay/charge_url.php";
        } else {
            return "http://api.beta-shop.example/api/pay/appalipay/charge_url.php";
        }
    }

    //微信充值订单异步地址
    public static String getUrlwpayc() {
        if (yunebIndex != -1) {
            return "http://api.alpha-shop.example/api/pay/appweixin/charge.php";
        } else {
            return "http://api.beta-shop.example/api/pay/appweixin/charge.php";
        }
    }

    //图片上传地址
    public static String getUrlimg() {
        if (yunebIndex != -1) {
            // Ends with ? so callers can append query parameters directly.
            return "http://www.alpha-shop.example/appupload.php?";
        } else {
            return "http://www.beta-shop.example/appupload.php?";
        }
    }

    //地图经纬度
    public static String getUrlmap() {


        if (yunebIndex != -1) {
            // Ends with add= so the caller appends the value for that parameter.
            return "http://www.alpha-shop.example/zsearch/baidu_api.php?add=";
        } else {
            return "http://www.beta-shop.example/zsearch/baidu_api.php?add=";
        }
    }

    //域名检测地址
    public static String getUrlshare() {
        if (yunebIndex != -1) {
            // Returns a domain suffix with a leading dot, not a full URL.
            return ".alpha-shop.example";
        } else {
            return ".beta-shop.example";
        }
    }

}
