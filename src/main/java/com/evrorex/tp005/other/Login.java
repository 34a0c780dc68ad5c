/*
 * Signs a user in. The button checks that both fields are filled, then sends act "login" with the
 * name and password through setRequst, and onfinish reads the JSON reply. The reply's "msg" is
 * toasted on every reply; status "1" stores the returned appauthid and the name, then closes the
 * screen.
 */
package com.evrorex.tp005.other;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.loopj.android.http.RequestParams;

/**
 * Sign-in: a user the server accepts is kept, as "appauthid" and "username" in the prefs
 * "dianzan", and the screen closes.
 */
public class Login extends BaseActivity {
    private EditText username, password;

    @Override
    protected void setContentView() {
        setContentView(gRes.getLayoutId("login"));
    }

    @Override
    protected void initView() {
        username = (EditText) findViewById(gRes.getViewId("username"));
        password = (EditText) findViewById(gRes.getViewId("password"));
    }

    @Override
    protected void setOnClickListener() {
        findViewById(gRes.getViewId("login")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed but the password is sent as typed, so spaces in it count.
                String name = username.getText().toString().trim();
                String pass = password.getText().toString();
                if (name.equals("") || pass.equals("")) {
                    alertToast("请输入用户名和密码");
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("act", "login");
                params.put("username", name);
                params.put("password", pass);
                setRequst(params, "login");
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onfinish(String content, String threadName) {
        JSONObject reply = JSON.parseObject(content);
        alertToast(reply.getString("msg"));
        // Any other status, or none, leaves the screen open so the user can try again.
        if ("1".equals(reply.getString("status"))) {
            SharedPrefUtil prefUtil = new SharedPrefUtil(context, "dianzan");
            prefUtil.putString("appauthid", reply.getString("appauthid"));
            // The name is read again from the field, not from the reply, so what is saved is the
            // field's text when the reply arrives.
            prefUtil.putString("username", username.getText().toString().trim());
            // Neither value is kept on the device until commit() runs.
            prefUtil.commit();
            finish();
        }
    }
}
