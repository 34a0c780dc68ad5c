/*
 * Looks up resource ids by name at run time with Resources.getIdentifier, so code can name
 * layouts, views and drawables as strings. One instance is shared by the whole process.
 */
package com.evrorex.tp005.utils;

import android.content.Context;

/**
 * Finds the app's layouts, views and drawables by name in the app's own package.
 */
public class MCResource {
    private static MCResource instance;
    private final Context context;

    private MCResource(Context context) {
        // The application context is kept rather than the caller's, so the shared instance does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; the argument is ignored on later calls.
     */
    public static synchronized MCResource getInstance(Context context) {
        if (instance == null) {
            instance = new MCResource(context);
        }
        return instance;
    }

    private int getId(String name, String type) {
        // Returns 0 when no resource has that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getViewId(String name) {
        return getId(name, "id");
    }

    public int getDrawableId(String name) {
        return getId(name, "drawable");
    }
}
