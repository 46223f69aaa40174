// Stand-in for the obfuscated image library's (Glide's) RequestOptions: the settings one load uses.
// Setters change this instance and return it; a() and d()..h() return a copy made with Object.clone
// (never this.clone(): ImageOptions overrides clone() to call a()).
package com.b.a.g;

import android.graphics.Bitmap;

import com.b.a.c.d.a.j;
import com.b.a.c.h;
import com.b.a.c.i;
import com.b.a.c.m;
import com.b.a.i_2;

import java.util.HashMap;
import java.util.Map;

public class e implements Cloneable {
    public float multiplier = 1f;
    public int overrideWidth = -1, overrideHeight = -1;
    public j downsampleStrategy;
    public Map<i<?>, Object> optionValues = new HashMap<>();
    public m<Bitmap> bitmapTransformation;
    public i_2 signatureKey;
    public boolean skipsMemoryCache;
    public com.b.a.c.b.i diskStrategy;
    public h format;
    public Class<?> resourceType = Object.class;
    public boolean animates = true;

    private e copy() {
        try {
            e c = (e) super.clone();
            c.optionValues = new HashMap<>(optionValues);
            return c;
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    public e a() {
        return copy();
    }

    public e a(float sizeMultiplier) {
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        multiplier = sizeMultiplier;
        return this;
    }

    public e a(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public e a(j strategy) {
        downsampleStrategy = strategy;
        return this;
    }

    public <T> e a(i<T> option, T value) {
        optionValues.put(option, value);
        return this;
    }

    /** Transformation the load must apply. */
    public e a(m<Bitmap> transformation) {
        bitmapTransformation = transformation;
        return this;
    }

    /** Takes over every setting the other options changed from the defaults. */
    public e a(e o) {
        if (o.multiplier != 1f) multiplier = o.multiplier;
        if (o.overrideWidth != -1 || o.overrideHeight != -1) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        if (o.downsampleStrategy != null) downsampleStrategy = o.downsampleStrategy;
        optionValues.putAll(o.optionValues);
        if (o.bitmapTransformation != null) bitmapTransformation = o.bitmapTransformation;
        if (o.signatureKey != null) signatureKey = o.signatureKey;
        if (o.skipsMemoryCache) skipsMemoryCache = true;
        if (o.diskStrategy != null) diskStrategy = o.diskStrategy;
        if (o.format != null) format = o.format;
        if (o.resourceType != Object.class) resourceType = o.resourceType;
        if (!o.animates) animates = false;
        return this;
    }

    public e a(i_2 signature) {
        signatureKey = signature;
        return this;
    }

    public e a(boolean skip) {
        skipsMemoryCache = skip;
        return this;
    }

    public e b(com.b.a.c.b.i strategy) {
        diskStrategy = strategy;
        return this;
    }

    public e b(h decodeFormat) {
        format = decodeFormat;
        return this;
    }

    /** Transformation applied where it fits (a bitmap load always fits here). */
    public e b(m<Bitmap> transformation) {
        bitmapTransformation = transformation;
        return this;
    }

    public e b(Class<?> resourceClass) {
        resourceType = resourceClass;
        return this;
    }

    public e b(boolean animate) {
        animates = animate;
        return this;
    }

    /** Copies (this stand-in keeps no fallback, placeholder, error drawable or priority to reset). */
    public e d() {
        return copy();
    }

    public e e() {
        return copy();
    }

    public e f() {
        return copy();
    }

    public e g() {
        return copy();
    }

    public e h() {
        return copy();
    }
}
