package com.evrorex.tp005.looppager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner that loops: after the last page comes the first again, either way. It turns to the
 * next page by itself every few seconds unless isStop is set. The listener and
 * getCurrentItem() see the adapter's own positions (0 to count - 1).
 */
public class LoopViewPager extends ViewPager {
    private static final long TURN_MILLIS = 4000;

    public boolean isStop;
    /** Whether the turning runs: from setAdapter until stopImageTimerTask. */
    private boolean turning;
    private boolean boundaryCaching;
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!isStop && adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, TURN_MILLIS);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null && adapter != null) {
                    listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null && adapter != null) {
                    listener.onPageSelected(toReal(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a scroll comes to rest on a copy at either end, the pager jumps to the
                // page it copies.
                int position = LoopViewPager.super.getCurrentItem();
                if (state == SCROLL_STATE_IDLE && looping()
                        && (position == 0 || position == adapter.getCount() + 1)) {
                    LoopViewPager.super.setCurrentItem(toReal(position) + 1, false);
                }
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Stops the turning until the next adapter is set. */
    public void stopImageTimerTask() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    /** Turns only while shown: it starts again when shown again. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, TURN_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** Keeps the pages at both ends, and their copies, instead of destroying them. */
    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private boolean looping() {
        return adapter != null && adapter.getCount() > 1;
    }

    private int toReal(int position) {
        if (!looping()) {
            return position;
        }
        int count = adapter.getCount();
        return ((position - 1) % count + count) % count;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(new LoopAdapter());
        super.setCurrentItem(looping() ? 1 : 0, false);
        turning = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURN_MILLIS);
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(looping() ? item + 1 : item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** The adapter with a copy of its last page before the first and of its first after the last. */
    private class LoopAdapter extends PagerAdapter {
        /** The pages at both ends that boundary caching keeps, by position, until shown again. */
        private final SparseArray<Object> kept = new SparseArray<Object>();

        @Override
        public int getCount() {
            return looping() ? adapter.getCount() + 2 : adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = kept.get(position);
            if (page != null) {
                kept.remove(position);
                return page;
            }
            return adapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int last = adapter.getCount();
            if (!(boundaryCaching && looping() && (position <= 1 || position >= last))) {
                adapter.destroyItem(container, toReal(position), object);
            } else {
                kept.put(position, object);
            }
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}
