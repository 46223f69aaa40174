package com.misaren.recognition.image;

import android.graphics.Bitmap;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.b.a.c.d.a.j;
import com.b.a.c.h;
import com.b.a.c.i;
import com.b.a.c.m;
import com.b.a.g.e;
import com.b.a.i_2;

/**
 * Each typed method forwards to the matching short-named superclass method and casts the result
 * back, so chained calls keep the ImageOptions type.
 */
public final class ImageOptions extends e implements Cloneable {
    /**
     * The cast assumes the superclass copy keeps the runtime class, which holds because the copy
     * is made from this instance.
     */
    @NonNull
    public final ImageOptions cloneOptions() {
        return (ImageOptions) super.a();
    }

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
     * Each overridden short name below routes to a typed wrapper, which in turn calls super;
     * calling the override from a wrapper instead would recurse endlessly.
     */
    @NonNull
    @Override
    public e a() {
        return cloneOptions();
    }

    /**
     * The multiplier must lie between 0 and 1, for example 0.5 to load at half size.
     */
    @NonNull
    @Override
    public e a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public e a(int width, int height) {
        return overrideSize(width, height);
    }

    @NonNull
    @Override
    public e a(@NonNull j strategy) {
        return downsample(strategy);
    }

    @NonNull
    @Override
    public <T> e a(@NonNull i<T> option, @NonNull T value) {
        return option(option, value);
    }

    @NonNull
    @Override
    public e a(@NonNull m<Bitmap> transformation) {
        return transform(transformation);
    }

    @NonNull
    @Override
    public e a(@NonNull e options) {
        return applyOptions(options);
    }

    @NonNull
    @Override
    public e a(@NonNull i_2 signature) {
        return signature(signature);
    }

    @NonNull
    @Override
    public e a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @NonNull
    @Override
    public e b(@NonNull com.b.a.c.b.i strategy) {
        return diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public e b(@NonNull h format) {
        return decodeFormat(format);
    }

    /**
     * This maps b(m) to optionalTransform, while a(m) maps to transform; the two must not be
     * swapped.
     */
    @NonNull
    @Override
    public e b(@NonNull m<Bitmap> transformation) {
        return optionalTransform(transformation);
    }

    @NonNull
    @Override
    public e b(@NonNull Class resClass) {
        return resourceClass(resClass);
    }

    @NonNull
    @Override
    public e b(boolean animate) {
        return animate(animate);
    }

    /**
     * clone hands back a typed copy instead of a shallow Object copy.
     */
    @Override
    public Object clone() {
        return cloneOptions();
    }

    @NonNull
    @Override
    public e d() {
        return copyWithFallback();
    }

    @NonNull
    @Override
    public e e() {
        return copyWithPlaceholder();
    }

    @NonNull
    @Override
    public e f() {
        return copyWithError();
    }

    @NonNull
    @Override
    public e g() {
        return copyWithDiskCache();
    }

    @NonNull
    @Override
    public e h() {
        return copyWithPriority();
    }


    /**
     * Wrappers call super directly, never the overrides above, so that each call resolves once.
     */
    @NonNull
    public final ImageOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.a(sizeMultiplier);
    }

    @NonNull
    public final ImageOptions overrideSize(int width, int height) {
        return (ImageOptions) super.a(width, height);
    }

    @NonNull
    public final ImageOptions downsample(@NonNull j strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @NonNull
    public final <T> ImageOptions option(@NonNull i<T> option, @NonNull T value) {
        return (ImageOptions) super.a(option, value);
    }

    @NonNull
    public final ImageOptions applyOptions(@NonNull e options) {
        return (ImageOptions) super.a(options);
    }

    @NonNull
    public final ImageOptions signature(@NonNull i_2 signature) {
        return (ImageOptions) super.a(signature);
    }

    @NonNull
    public final ImageOptions diskCacheStrategy(@NonNull com.b.a.c.b.i strategy) {
        return (ImageOptions) super.b(strategy);
    }

    @NonNull
    public final ImageOptions decodeFormat(@NonNull h format) {
        return (ImageOptions) super.b(format);
    }

    @NonNull
    public final ImageOptions transform(@NonNull m<Bitmap> transformation) {
        return (ImageOptions) super.a(transformation);
    }

    @NonNull
    public final ImageOptions optionalTransform(@NonNull m<Bitmap> transformation) {
        return (ImageOptions) super.b(transformation);
    }

    @NonNull
    public final ImageOptions resourceClass(@NonNull Class<?> resClass) {
        return (ImageOptions) super.b(resClass);
    }

    @NonNull
    public final ImageOptions skipMemoryCache(boolean skip) {
        return (ImageOptions) super.a(skip);
    }

    @NonNull
    public final ImageOptions animate(boolean animate) {
        return (ImageOptions) super.b(animate);
    }
}
