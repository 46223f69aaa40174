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
        File file = model instanceof File ? (File) model
                : model instanceof String && !((String) model).isEmpty() ? new File((String) model) : null;
        if (file == null || !file.isFile()) {
            return null;
        }
        e o = b;
        m<Bitmap> t = o.bitmapTransformation;
        String key = file.getAbsolutePath() + "|" + file.lastModified() + "|" + file.length() + "|" + o.overrideWidth
                + "x" + o.overrideHeight + "|" + o.multiplier + "|" + o.format + "|" + o.downsampleStrategy + "|"
                + (t == null ? "" : t.getClass().getName()) + "|" + o.signatureKey;
        g cache = glide.getMemoryCache();
        Bitmap bitmap = o.skipsMemoryCache ? null : cache.a(key);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int maxW = Math.max(1, Math.round((o.overrideWidth > 0 ? o.overrideWidth : MAX_SIDE) * o.multiplier));
        int maxH = Math.max(1, Math.round((o.overrideHeight > 0 ? o.overrideHeight : MAX_SIDE) * o.multiplier));
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (o.downsampleStrategy != com.b.a.c.d.a.j.e
                && (bounds.outWidth / opts.inSampleSize > maxW || bounds.outHeight / opts.inSampleSize > maxH)) {
            opts.inSampleSize *= 2;
        }
        if (o.format != null) {
            opts.inPreferredConfig = o.format.config;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap != null && t != null) {
            Bitmap out = t.a(context, bitmap, o.overrideWidth > 0 ? o.overrideWidth : bitmap.getWidth(),
                    o.overrideHeight > 0 ? o.overrideHeight : bitmap.getHeight());
            if (out != bitmap) {
                bitmap.recycle();
            }
            bitmap = out;
        }
        if (bitmap != null && !o.skipsMemoryCache) {
            cache.a(key, bitmap);
        }
        return bitmap;
    }
}
