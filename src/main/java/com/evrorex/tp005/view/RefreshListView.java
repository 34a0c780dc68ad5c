package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that refreshes when pulled down past its top and loads more when scrolled to its
 * end. Its own header, the pull-to-refresh bar, is at position 0; a footer shows while more
 * loads.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface ScrollViewListener {
        void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private static final int PULL_TO_REFRESH = 80;

    private final TextView header;
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ScrollViewListener scrollViewListener;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = bar(context, "下拉刷新");
        addHeaderView(header, null, false);
        footer = bar(context, "正在加载...");
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private static TextView bar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setText(text);
        bar.setGravity(Gravity.CENTER);
        bar.setHeight(0);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    private void refresh() {
        refreshing = true;
        header.setText("正在刷新...");
        header.setHeight(PULL_TO_REFRESH);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setText("下拉刷新");
        header.setHeight(0);
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.setHeight(0);
    }

    /**
     * How far the list has scrolled, in pixels, below the refresh bar, taking every row as tall as
     * the first shown.
     */
    public int getMscrollY() {
        View c = getChildAt(0);
        return c == null ? 0 : -c.getTop() + Math.max(0, getFirstVisiblePosition() - 1) * c.getHeight();
    }

    /** Nothing above the first row shown but the refresh bar, folded to no height. */
    private boolean atTop() {
        return getChildCount() == 0 || getFirstVisiblePosition() <= 1 && getChildAt(0).getTop() >= 0;
    }

    /** A pull starts with a touch at the top of the list, wherever it lands. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = atTop() && !refreshing ? ev.getY() : -1;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0) {
                    int pulled = (int) (ev.getY() - downY) / 2;
                    header.setHeight(Math.max(0, Math.min(pulled, 2 * PULL_TO_REFRESH)));
                    header.setText(pulled > PULL_TO_REFRESH ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && (ev.getY() - downY) / 2 > PULL_TO_REFRESH) {
                    refresh();
                } else if (!refreshing) {
                    onRefreshComplete();
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A scroll that comes to rest at the end of the list loads more. */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && canLoadMore && !loadingMore
                && !refreshing && !canScrollVertically(1)) {
            loadingMore = true;
            footer.setHeight(PULL_TO_REFRESH);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
