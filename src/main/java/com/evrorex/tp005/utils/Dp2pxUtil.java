/*
 * One static helper that scales dp by the display density.
 */
package com.evrorex.tp005.utils;

import android.content.Context;

public class Dp2pxUtil {
    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        // For 3 dp at density 1.5: 4.5 + 0.5 = 5.0, cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
