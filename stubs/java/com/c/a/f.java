// Stand-in for the obfuscated logger (Logger): a(message, args) logs at debug level, formatted when args are given.
package com.c.a;

import android.util.Log;

public final class f {
    private static final String TAG = "Logger";

    public static void a(String message, Object... args) {
        Log.d(TAG, args.length > 0 ? String.format(message, args) : message);
    }
}
