// Stand-in for Glide's BitmapTransformation: a transformation of bitmaps through the pool.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * Works on a Bitmap directly, where the library's transform takes and returns a Resource wrapper.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        return transform(Glide.get(context).getBitmapPool(), resource, outWidth, outHeight);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
