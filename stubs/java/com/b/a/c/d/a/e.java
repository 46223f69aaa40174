// Stand-in for the obfuscated image library's (Glide's) BitmapTransformation: a transformation of bitmaps through the pool.
package com.b.a.c.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.b.a.c.m;
import com.b.a.e_2;

import java.security.MessageDigest;

public abstract class e implements m<Bitmap> {
    @Override
    public Bitmap a(Context context, Bitmap resource, int outWidth, int outHeight) {
        return a(e_2.get(context).getBitmapPool(), resource, outWidth, outHeight);
    }

    protected abstract Bitmap a(com.b.a.c.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public abstract void a(MessageDigest messageDigest);
}
