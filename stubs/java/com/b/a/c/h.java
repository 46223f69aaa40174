// Stand-in for the obfuscated image library's (Glide's) DecodeFormat: the bitmap config decoding prefers.
package com.b.a.c;

import android.graphics.Bitmap;

public enum h {
    a(Bitmap.Config.ARGB_8888), b(Bitmap.Config.RGB_565);

    public final Bitmap.Config config;

    h(Bitmap.Config config) {
        this.config = config;
    }
}
