package com.evrorex.tp005.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.BasePager;
import com.evrorex.tp005.other.WebViewActivty;
import com.evrorex21829ys.templte.R;

/**
 * The start: a frame showing one page and a bottom bar with a button for each entry of the
 * string-array pages (a class under com.evrorex.tp005, at most five). The first entry is the
 * home template. A BaseActivity page runs hosted in this activity; a BasePager page is built
 * once and refreshed by inData(position) each time its button is chosen.
 */
public class MainActivity extends Activity {
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int[] LABELS = {R.string.anniu1, R.string.anniu2, R.string.anniu3, R.string.anniu4, R.string.anniu5};

    private FrameLayout frame;
    private String[] pages;
    private Object[] shown;
    private View[] views;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        frame = (FrameLayout) findViewById(R.id.content);
        LinearLayout bar = (LinearLayout) findViewById(R.id.bar);
        pages = getResources().getStringArray(R.array.pages);
        int count = Math.min(pages.length, LABELS.length);
        shown = new Object[count];
        views = new View[count];
        for (int i = 0; i < count; i++) {
            final int position = i;
            Button button = new Button(this);
            button.setText(LABELS[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(position);
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        show(0);
    }

    private void show(int position) {
        current = position;
        if (views[position] == null) {
            try {
                Class<?> page = Class.forName("com.evrorex.tp005." + pages[position]);
                if (BasePager.class.isAssignableFrom(page)) {
                    BasePager pager = (BasePager) page.getConstructor(android.content.Context.class).newInstance(this);
                    views[position] = pager.initView();
                    pager.setOnclick();
                    shown[position] = pager;
                } else {
                    BaseActivity activity = (BaseActivity) page.newInstance();
                    views[position] = activity.host(this);
                    shown[position] = activity;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No page " + pages[position], e);
            }
        }
        frame.removeAllViews();
        frame.addView(views[position]);
        if (shown[position] instanceof BasePager) {
            ((BasePager) shown[position]).inData(position);
        }
    }

    /** The user centre shows who is signed in each time it comes back into view. */
    @Override
    protected void onResume() {
        super.onResume();
        if (shown[current] instanceof Center_Index) {
            ((Center_Index) shown[current]).initData();
        }
    }

    /** A scanned code is opened as an address. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, WebViewActivty.class);
            intent.putExtra("data", data.getStringExtra("result"));
            startActivity(intent);
        }
    }
}
