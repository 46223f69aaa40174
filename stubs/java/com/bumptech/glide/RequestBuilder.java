// Stand-in for Glide's RequestBuilder: a model (file path) and options; into()
// loads it into an ImageView now: decode downsampled, transform, show (through the memory cache).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestBuilder<T> implements Cloneable {
    private static final int MAX_SIDE = 1080;
    private final Glide glide;
    private final Context context;
    protected RequestOptions requestOptions;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
        requestOptions = requestManager.requestOptions.clone();
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        requestOptions = requestOptions.clone().apply(options);
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    protected RequestOptions getMutableOptions() {
        return requestOptions;
    }

    /** A copy of the runtime class (Object.clone), with its own options. */
    public RequestBuilder<T> clone() {
        try {
            @SuppressWarnings("unchecked") RequestBuilder<T> c = (RequestBuilder<T>) super.clone();
            c.requestOptions = requestOptions.clone();
            return c;
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    /**
     * Decodes on the calling thread and returns nothing, unlike the library, which loads in the
     * background and returns the view's target.
     */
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
        Transformation<Bitmap> t = requestOptions.bitmapTransformation;
        String key = file.getAbsolutePath() + "|" + file.lastModified() + "|" + file.length() + "|"
                + (t == null ? "" : t.getClass().getName());
        LruResourceCache cache = glide.getMemoryCache();
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        // Halves until both sides fit 1080 whatever the view's size, where the library sizes the
        // decode to the target view.
        while (opts.outWidth / opts.inSampleSize > MAX_SIDE || opts.outHeight / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap != null && t != null) {
            // The target size passed is the decoded bitmap's own, not the view's.
            Bitmap out = t.transform(context, bitmap, bitmap.getWidth(), bitmap.getHeight());
            if (out != bitmap) {
                bitmap.recycle();
            }
            bitmap = out;
        }
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
        return bitmap;
    }
}
