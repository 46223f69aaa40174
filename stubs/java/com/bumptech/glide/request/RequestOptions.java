// Stand-in for Glide's RequestOptions: the settings one load uses. The app sets only a
// transformation; the other setters are there for ImageOptions to override and keep nothing.
// clone() and d()..h() return a copy made with Object.clone.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class RequestOptions implements Cloneable {
    public Transformation<Bitmap> bitmapTransformation;

    private RequestOptions copy() {
        try {
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    @Override
    public RequestOptions clone() {
        return copy();
    }

    /**
     * These setters ignore their argument; Glide applies them and rejects a multiplier outside 0
     * to 1.
     */
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public RequestOptions override(int width, int height) {
        return this;
    }

    public RequestOptions downsample(DownsampleStrategy strategy) {
        return this;
    }

    public <T> RequestOptions set(Option<T> option, T value) {
        return this;
    }

    /** Transformation the load must apply. */
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        bitmapTransformation = transformation;
        return this;
    }

    /** Takes over the other options' transformation, if it has one. */
    public RequestOptions apply(RequestOptions o) {
        // Only the transformation is taken; Glide's apply merges every option the other has set.
        if (o.bitmapTransformation != null) bitmapTransformation = o.bitmapTransformation;
        return this;
    }

    public RequestOptions signature(Key signature) {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions format(DecodeFormat decodeFormat) {
        return this;
    }

    /** Transformation applied where it fits (a bitmap load always fits here). */
    public RequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        bitmapTransformation = transformation;
        return this;
    }

    public RequestOptions decode(Class<?> resourceClass) {
        return this;
    }

    public RequestOptions b(boolean animate) {
        return this;
    }

    public RequestOptions d() {
        return copy();
    }

    public RequestOptions e() {
        return copy();
    }

    public RequestOptions f() {
        return copy();
    }

    public RequestOptions g() {
        return copy();
    }

    public RequestOptions h() {
        return copy();
    }
}
