/*
 * A Glide RequestBuilder whose load, apply and clone calls return ImageRequestBuilder, so chains
 * keep this type. Glide's names are overridden to forward to typed wrappers that call the
 * superclass and cast. transform works differently: it edits the builder's own options, turned
 * into ImageOptions if needed, and returns this builder. The constructor is package-private, so
 * instances come from this package, such as ImageRequestManager.asType.
 */
package com.misaren.recognition.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide图片加载请求构建
 *
 * @see ImageRequestManager
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public RequestBuilder apply(RequestOptions options) {
        return applyOptions(options);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object model) {
        return loadObject(model);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable String model) {
        return loadString(model);
    }

    /**
     * The current options are reused when they are already ImageOptions; otherwise a new
     * ImageOptions is built by applying them.
     */
    private ImageOptions getMutableImageOptions() {
        // Of the two branches, only the second builds a new object; it copies this.requestOptions
        // onto a fresh ImageOptions rather than using the getMutableOptions result.
        return this.getMutableOptions() instanceof ImageOptions
                ? (ImageOptions) this.getMutableOptions()
                : new ImageOptions().applyOptions(this.requestOptions);
    }

    /**
     * This replaces the options directly instead of going through applyOptions, and returns the same
     * builder rather than a copy.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        this.requestOptions = getMutableImageOptions().optionalTransform(transformation);
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    public ImageRequestBuilder<TranscodeType> copy() {
        // copy calls super.clone directly and clone calls copy, so neither re-enters the other;
        // the cast holds while the superclass clone keeps the runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return copy();
    }
}
