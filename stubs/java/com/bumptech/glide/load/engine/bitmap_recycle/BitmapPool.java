// Stand-in for Glide's BitmapPool: hands out a bitmap of the asked size (no reuse).
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/**
 * A class here; Glide's BitmapPool is an interface.
 */
public class BitmapPool {
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
