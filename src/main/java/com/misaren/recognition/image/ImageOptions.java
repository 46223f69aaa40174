/*
 * Extends Glide's RequestOptions so option chains keep the ImageOptions type. Glide's own method
 * names are paired with typed wrappers: override(100, 200) goes to overrideSize(100, 200), then to
 * RequestOptions.override, and comes back as ImageOptions. Methods such as downsample or signature
 * need no pair and are overridden directly with a narrower return type.
 */
package com.misaren.recognition.image;

import android.graphics.Bitmap;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each typed method calls the matching superclass method and casts the result back, so chained
 * calls keep the ImageOptions type.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Every cast here succeeds only while the superclass returns an object whose runtime class is
     * ImageOptions; a plain RequestOptions would throw ClassCastException.
     */
    @NonNull
    public final ImageOptions cloneOptions() {
        return (ImageOptions) super.clone();
    }

    /**
     * This and the next four wrappers call the one-letter superclass methods directly, which keeps
     * them from re-entering the overrides d() to h() below.
     */
    public final ImageOptions copyWithFallback() {
        return (ImageOptions) super.d();
    }

    public final ImageOptions copyWithPlaceholder() {
        return (ImageOptions) super.e();
    }

    public final ImageOptions copyWithError() {
        return (ImageOptions) super.f();
    }

    public final ImageOptions copyWithDiskCache() {
        return (ImageOptions) super.g();
    }

    public final ImageOptions copyWithPriority() {
        return (ImageOptions) super.h();
    }

    /**
     * Each overridden name below routes to a typed wrapper, which in turn calls super;
     * calling the override from a wrapper instead would recurse endlessly.
     */
    @NonNull
    @Override
    public RequestOptions override(int width, int height) {
        // Declared as RequestOptions, so code holding an ImageOptions should call overrideSize
        // directly to keep chaining on the typed API.
        return overrideSize(width, height);
    }

    @NonNull
    @Override
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return option(option, value);
    }

    @NonNull
    @Override
    public RequestOptions apply(@NonNull RequestOptions options) {
        return applyOptions(options);
    }

    @NonNull
    @Override
    public RequestOptions format(@NonNull DecodeFormat format) {
        return decodeFormat(format);
    }

    @NonNull
    @Override
    public RequestOptions decode(@NonNull Class resClass) {
        return resourceClass(resClass);
    }

    @NonNull
    @Override
    public RequestOptions b(boolean animate) {
        return animate(animate);
    }

    @Override
    public ImageOptions clone() {
        // Object.clone keeps the runtime class, so super.clone() yields an ImageOptions as long as
        // RequestOptions clones through Object.clone.
        return cloneOptions();
    }

    @NonNull
    @Override
    public RequestOptions d() {
        return copyWithFallback();
    }

    @NonNull
    @Override
    public RequestOptions e() {
        return copyWithPlaceholder();
    }

    @NonNull
    @Override
    public RequestOptions f() {
        return copyWithError();
    }

    @NonNull
    @Override
    public RequestOptions g() {
        return copyWithDiskCache();
    }

    @NonNull
    @Override
    public RequestOptions h() {
        return copyWithPriority();
    }


    /**
     * Wrappers call super directly, never the overrides above, so that each call resolves once.
     * The multiplier must lie between 0 and 1, for example 0.5 to load at half size.
     */
    @NonNull
    @Override
    public final ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    public final ImageOptions overrideSize(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public final ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Overrides of this kind keep Glide's name and only narrow the return type, so there is no
        // separate wrapper to route through.
        return (ImageOptions) super.downsample(strategy);
    }

    @NonNull
    public final <T> ImageOptions option(@NonNull Option<T> option, @NonNull T value) {
        return (ImageOptions) super.set(option, value);
    }

    @NonNull
    public final ImageOptions applyOptions(@NonNull RequestOptions options) {
        // ImageRequestManager and ImageRequestBuilder call this on a fresh ImageOptions to turn
        // plain RequestOptions into this type.
        return (ImageOptions) super.apply(options);
    }

    @NonNull
    @Override
    public final ImageOptions signature(@NonNull Key signature) {
        return (ImageOptions) super.signature(signature);
    }

    @NonNull
    @Override
    public final ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    public final ImageOptions decodeFormat(@NonNull DecodeFormat format) {
        return (ImageOptions) super.format(format);
    }

    @NonNull
    @Override
    public final ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // transform and optionalTransform both take a Bitmap transformation, such as
        // RoundedCornersTransformation, and pass it to the matching superclass method.
        return (ImageOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    public final ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @NonNull
    public final ImageOptions resourceClass(@NonNull Class<?> resClass) {
        return (ImageOptions) super.decode(resClass);
    }

    @NonNull
    @Override
    public final ImageOptions skipMemoryCache(boolean skip) {
        return (ImageOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    public final ImageOptions animate(boolean animate) {
        // The flag is handed to super.b unchanged; b(true) reaches here through the override
        // above.
        return (ImageOptions) super.b(animate);
    }
}
