/*
 * Pages a fixed list of views, adding a view when the pager needs it and removing it when the
 * pager lets it go. Each view object stands for its own page.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page for each view given, in order.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private final List<? extends View> views;

    public MyViewPagerAdapter(Context context, List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page and key are the same view, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is added again each time. This works only because destroyItem
        // removed it first, leaving it without a parent.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
