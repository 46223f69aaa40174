// Stand-in for the obfuscated logger (Logger): a(message, args) logs at debug level, formatted when args are given.
package com.c.a;

import android.util.Log;

import java.util.IllegalFormatException;

public final class f {
    private static final String TAG = "Logger";

    public static void a(String message, Object... args) {
        String text = message;
        if (message != null && args != null && args.length > 0) {
            try {
                text = String.format(message, args);
            } catch (IllegalFormatException e) {
                text = message;
            }
        }
        Log.d(TAG, String.valueOf(text));
    }
}
