// Stand-in for the obfuscated image library's (Glide's) RequestOptions: the settings one load uses. The app
// sets only a transformation; the other setters are there for ImageOptions to override and keep nothing.
// a() and d()..h() return a copy made with Object.clone (never this.clone(): ImageOptions overrides clone() to call a()).
package com.b.a.g;

import android.graphics.Bitmap;

import com.b.a.c.d.a.j;
import com.b.a.c.h;
import com.b.a.c.i;
import com.b.a.c.m;
import com.b.a.i_2;

public class e implements Cloneable {
    public m<Bitmap> bitmapTransformation;

    private e copy() {
        try {
            return (e) super.clone();
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    public e a() {
        return copy();
    }

    public e a(float sizeMultiplier) {
        return this;
    }

    public e a(int width, int height) {
        return this;
    }

    public e a(j strategy) {
        return this;
    }

    public <T> e a(i<T> option, T value) {
        return this;
    }

    /** Transformation the load must apply. */
    public e a(m<Bitmap> transformation) {
        bitmapTransformation = transformation;
        return this;
    }

    /** Takes over the other options' transformation, if it has one. */
    public e a(e o) {
        if (o.bitmapTransformation != null) bitmapTransformation = o.bitmapTransformation;
        return this;
    }

    public e a(i_2 signature) {
        return this;
    }

    public e a(boolean skip) {
        return this;
    }

    public e b(com.b.a.c.b.i strategy) {
        return this;
    }

    public e b(h decodeFormat) {
        return this;
    }

    /** Transformation applied where it fits (a bitmap load always fits here). */
    public e b(m<Bitmap> transformation) {
        bitmapTransformation = transformation;
        return this;
    }

    public e b(Class<?> resourceClass) {
        return this;
    }

    public e b(boolean animate) {
        return this;
    }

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
