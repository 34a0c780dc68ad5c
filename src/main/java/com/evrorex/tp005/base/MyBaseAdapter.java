/*
 * Base list adapter holding the data list and a Context. It gives the row count, item and id, and
 * leaves building rows to subclasses.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over rootMdatas; subclasses build the rows.
 */
public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {
    protected List<T> rootMdatas;
    protected Context context;

    public MyBaseAdapter(List<T> rootMdatas, Context context) {
        this.rootMdatas = rootMdatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is shown instead of a crash.
        return rootMdatas == null ? 0 : rootMdatas.size();
    }

    @Override
    public Object getItem(int position) {
        // No range or null check; the caller must pass a position below getCount().
        return rootMdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }
}
