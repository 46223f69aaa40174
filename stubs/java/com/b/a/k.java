// Stand-in for the obfuscated image library's (Glide's) RequestBuilder: a model (file path) and options; into()
// loads it into an ImageView now: decode downsampled, transform, show (through the memory cache).
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.b.a.c.b.b.g;
import com.b.a.c.m;
import com.b.a.g.e;

import java.io.File;

public class k<T> implements Cloneable {
    private static final int MAX_SIDE = 1080;
    private final e_2 glide;
    private final Context context;
    protected e b;
    private Object model;

    public k(e_2 glide, l requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
        b = requestManager.options.a();
    }

    public k<T> a(e options) {
        b = b.a().a(options);
        return this;
    }

    public k<T> a(Object model) {
        this.model = model;
        return this;
    }

    public k<T> a(String model) {
        this.model = model;
        return this;
    }

    public e a() {
        return b;
    }

    /** A copy of the runtime class (Object.clone), with its own options. */
    public k<T> b() {
        try {
            @SuppressWarnings("unchecked") k<T> c = (k<T>) super.clone();
            c.b = b.a();
            return c;
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    public void into(ImageView view) {
        Bitmap bitmap = load();
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap load() {
        File file = model == null ? null : new File(model.toString());
        if (file == null || !file.isFile()) {
            return null;
        }
        m<Bitmap> t = b.bitmapTransformation;
        String key = file.getAbsolutePath() + "|" + file.lastModified() + "|" + file.length() + "|"
                + (t == null ? "" : t.getClass().getName());
        g cache = glide.getMemoryCache();
        Bitmap bitmap = cache.a(key);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (opts.outWidth / opts.inSampleSize > MAX_SIDE || opts.outHeight / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap != null && t != null) {
            Bitmap out = t.a(context, bitmap, bitmap.getWidth(), bitmap.getHeight());
            if (out != bitmap) {
                bitmap.recycle();
            }
            bitmap = out;
        }
        if (bitmap != null) {
            cache.a(key, bitmap);
        }
        return bitmap;
    }
}
