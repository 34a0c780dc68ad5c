/*
 * Shows the user centre: the signed-in name, a button that signs out or opens Login, and a link to
 * the forum. Sign-in state lives in the "dianzan" prefs as appauthid and username. A non-empty
 * appauthid means signed in. initData redraws both labels from those prefs: on start, after a
 * sign-out, in onResume, and from MainActivity when this page is hosted.
 */
package com.evrorex.tp005.Personal_Center;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.utils.SharedPrefUtil;

/**
 * The user centre: who is signed in, with a sign-out, or a button to sign in; and the forum.
 */
public class Center_Index extends BaseActivity {
    private TextView username;
    private Button login;
    private SharedPrefUtil prefUtil;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("center_index"));
        // NewSellFabu reads appauthid from the same "dianzan" prefs, so a sign-out here stops
        // publishing there.
        prefUtil = new SharedPrefUtil(context, "dianzan");
    }

    @Override
    protected void initView() {
        username = (TextView) findViewById(gRes.getViewId("username"));
        login = (Button) findViewById(gRes.getViewId("login"));
    }

    @Override
    protected void setOnClickListener() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signedIn()) {
                    // Both keys are blanked, not removed, because signedIn() tests for the empty
                    // string. They are committed before initData reads them back, so the labels
                    // turn to 未登录 and 登录.
                    prefUtil.putString("appauthid", "");
                    prefUtil.putString("username", "");
                    prefUtil.commit();
                    initData();
                } else {
                    startActivity(new Intent(context, Login.class));
                }
            }
        });
        findViewById(gRes.getViewId("forum")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForumActivity.class));
            }
        });
    }

    /**
     * Any non-empty appauthid counts, whatever its value.
     */
    private boolean signedIn() {
        return !prefUtil.getString("appauthid", "").equals("");
    }

    /** Shows who is signed in; MainActivity calls it again each time it comes back. */
    @Override
    public void initData() {
        username.setText(signedIn() ? prefUtil.getString("username", "") : "未登录");
        login.setText(signedIn() ? "退出登录" : "登录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws after Login returns when this runs as its own activity. A hosted copy gets the
        // same redraw from MainActivity.onResume.
        initData();
    }
}
