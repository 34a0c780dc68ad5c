/*
 * Publishes a title and content to the server as the signed-in user, under module mid(): 5 here,
 * and subclasses can give another. A tap on submit first checks the sign-in, then the two fields,
 * and only then posts act "add" with the session's appauthid. The reply comes back to onfinish,
 * which shows the server's msg and closes the screen on success.
 */
package com.evrorex.tp005.Personal_Center.publish;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.loopj.android.http.RequestParams;

/**
 * Publishes a new supply (module mid()) with a title and content, as the signed-in user; with
 * nobody signed in it opens Login instead.
 */
public class NewSellFabu extends BaseActivity {
    private EditText title, content;

    /** 5, supply. */
    protected String mid() {
        return "5";
    }

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("fabu"));
    }

    @Override
    protected void initView() {
        title = (EditText) findViewById(gRes.getViewId("title"));
        content = (EditText) findViewById(gRes.getViewId("content"));
    }

    @Override
    protected void setOnClickListener() {
        findViewById(gRes.getViewId("submit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read afresh on each tap, so a sign-in finished in Login counts on the next
                // submit without reopening this screen.
                String appauthid = new SharedPrefUtil(context, "dianzan").getString("appauthid", "");
                // With nobody signed in, nothing is sent and Login opens instead.
                if (appauthid.equals("")) {
                    startActivity(new Intent(context, Login.class));
                    return;
                }
                // Whitespace-only input counts as empty, because both fields are trimmed before
                // the test.
                if (title.getText().toString().trim().equals("") || content.getText().toString().trim().equals("")) {
                    alertToast("请填写标题和内容");
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("act", "add");
                // A subclass changes the target module only by overriding mid(). For example,
                // NewBuyFabu sends 6.
                params.put("mid", mid());
                params.put("appauth", appauthid);
                params.put("title", title.getText().toString().trim());
                params.put("content", content.getText().toString().trim());
                // The name "add" is passed back to onfinish with the reply.
                setRequst(params, "add");
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onfinish(String content, String threadName) {
        TongYongBean reply = JSON.parseObject(content, TongYongBean.class);
        alertToast(reply.msg);
        // A null or any non-"1" status keeps the screen open with the input intact, so the user
        // can try again.
        if ("1".equals(reply.status)) {
            finish();
        }
    }
}
