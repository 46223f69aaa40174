// Stand-in for the obfuscated image library's (Glide's) BitmapPool: hands out a bitmap of the asked size (no reuse).
package com.b.a.c.b.a;

import android.graphics.Bitmap;

public class e {
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
