/*
 * A ViewPager with its own page-change listener interface that home pages implement. The interface
 * only mirrors ViewPager's methods and adds no behaviour of its own.
 */
package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager whose listener the home pages implement beside ViewPager's own.
 */
public class LazyViewPager extends ViewPager {

    /**
     * A separate type from ViewPager.OnPageChangeListener, so an implementation of it cannot be
     * passed to ViewPager's setOnPageChangeListener.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
