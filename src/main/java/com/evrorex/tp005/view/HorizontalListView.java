/*
 * Lays every adapter item side by side in one row and scrolls the row by one offset, scrollX.
 * fill() creates a child for each item whenever the adapter is set or reports a change. onMeasure
 * gives each child its natural width, onLayout places the children from -scrollX rightwards, and
 * scrollTo clamps the offset to the row's width. A GestureDetector turns drags into scrollTo calls
 * and taps into performItemClick on the child under the finger. Views are not recycled, so every
 * item keeps its view.
 */
package com.evrorex.tp005.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that scrolls sideways; a tap on an item reports it to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * How far the row is shifted left, in pixels; scrollTo keeps it between 0 and the total child
     * width minus this view's width.
     */
    private int scrollX;
    private final GestureDetector gestures;
    /**
     * Rebuilds every child on each change notice from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to receive the scroll and tap
                // events that follow it.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the distance since the previous scroll event and is positive when the
                // finger moves left, so the row follows the finger.
                scrollTo(scrollX + (int) dx);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Child bounds already include the -scrollX shift, so the tap's x compares
                    // directly with them.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // The child index equals the adapter position because fill adds one child
                        // per item, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // adapter must not be null, since it is dereferenced here.
        adapter.registerDataSetObserver(observer);
        // A new adapter starts at the beginning of the row.
        scrollX = 0;
        fill();
    }

    private void fill() {
        // All old children are dropped and getView is called with a null convertView, so every
        // item's view is made anew.
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // Children without params get their natural width and the full height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the item at position starts the row. */
    @Override
    public void setSelection(int position) {
        // Positions outside the children present are ignored.
        if (position >= 0 && position < getChildCount()) {
            // getLeft already includes -scrollX, so adding scrollX gives the child's place in the
            // unscrolled row: a child at 300 with scrollX 100 has left 200, and 200 + 100 = 300.
            scrollTo(getChildAt(position).getLeft() + scrollX);
        }
    }

    private void scrollTo(int x) {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        // With five 200-px children (1000) in a 360-px view, x is held to 0..640. If the row is
        // narrower than the view, width - getWidth() is negative and max makes the offset 0.
        scrollX = Math.max(0, Math.min(x, width - getWidth()));
        // The new offset takes effect in onLayout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getLayoutParams().height;
            // Width is left unspecified so each child takes its natural width. Height is exact
            // only for a positive pixel height, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // both measured unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    childHeight > 0 ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // When the parent fixes the height, super's size stands; otherwise the row is as tall as
        // its tallest child.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = -scrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child sits at the top at its measured height, with no gaps between children.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only a move that the detector handled, so taps still reach the children while
        // drags scroll the row.
        return gestures.onTouchEvent(ev) && ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
