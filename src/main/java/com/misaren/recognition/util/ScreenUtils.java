/*
 * Reads screen sizes in pixels from the context's resources; the status bar height comes from the
 * framework's "status_bar_height" dimension looked up by name, with 0 when getIdentifier finds
 * nothing.
 */
package com.misaren.recognition.util;

import android.content.Context;

public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
