package com.misaren.recognition.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.b.a.c.m;
import com.b.a.e_2;
import com.b.a.g.e;
import com.b.a.k;
import com.b.a.l;

/**
 * Glide图片加载请求构建
 *
 * @see ImageRequestManager
 */
public class ImageRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    ImageRequestBuilder(@NonNull e_2 glide, @NonNull l requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public k a(e options) {
        return applyOptions(options);
    }

    @NonNull
    @Override
    public k a(@Nullable Object model) {
        return loadObject(model);
    }

    @NonNull
    @Override
    public k a(@Nullable String model) {
        return loadString(model);
    }

    /**
     * The current options are reused when they are already ImageOptions; otherwise a new
     * ImageOptions is built by applying the field b.
     */
    private ImageOptions getMutableOptions() {
        return this.a() instanceof ImageOptions
                ? (ImageOptions) this.a()
                : new ImageOptions().applyOptions(this.b);
    }

    /**
     * This replaces field b directly instead of going through applyOptions, and returns the same
     * builder rather than a copy.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(@NonNull m<Bitmap> transformation) {
        // The optional variant is used here, not transform.
        this.b = getMutableOptions().optionalTransform(transformation);
        return this;
    }

    @NonNull
    @Override
    public k b() {
        return copy();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyOptions(e options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.a(string);
    }

    /**
     * The cast holds because the superclass copies the runtime class of this builder.
     */
    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    public ImageRequestBuilder<TranscodeType> copy() {
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public Object clone() {
        return copy();
    }
}
