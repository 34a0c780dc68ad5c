package com.evrorex.tp005.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preference file: values put here are kept on the device once commit() runs.
 */
public class SharedPrefUtil {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public SharedPrefUtil(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void commit() {
        editor.commit();
    }
}
