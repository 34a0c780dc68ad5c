/*
 * Builds Universal Image Loader options that show one drawable while loading, for an empty address
 * and on failure, and that cache both in memory and on disk. The display methods differ only in
 * the displayer: plain, circle, or rounded corners. Every call goes through
 * ImageLoader.getInstance(), which the library requires to be initialized before use.
 */
package com.evrorex.tp005.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Shows an address's image in an ImageView through the global ImageLoader, with a drawable
 * while it loads and where it fails.
 */
public class ImageLoadUtil {

    /**
     * The plain options that display and, through it, displaygg use.
     */
    public static DisplayImageOptions MyDisplayImageOptions(int defaultRes) {
        return options(defaultRes, new SimpleBitmapDisplayer());
    }

    /**
     * A new options object is built on each call, so nothing is shared between images.
     */
    private static DisplayImageOptions options(int defaultRes, BitmapDisplayer displayer) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(displayer)
                .build();
    }

    public void display(String url, ImageView view, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, view, MyDisplayImageOptions(defaultRes));
    }

    /** Round, for logos and category icons. */
    public void displayYuan(String url, ImageView view, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, view, options(defaultRes, new CircleBitmapDisplayer()));
    }

    /** Rounded corners. */
    public void displayRoude(String url, ImageView view, int defaultRes) {
        // 10 is the corner radius in pixels, not dp, so the corners look smaller on denser
        // screens.
        ImageLoader.getInstance().displayImage(url, view, options(defaultRes, new RoundedBitmapDisplayer(10)));
    }

    /** An ad image. */
    public void displaygg(String url, ImageView view, int defaultRes) {
        // The same as display.
        display(url, view, defaultRes);
    }
}
