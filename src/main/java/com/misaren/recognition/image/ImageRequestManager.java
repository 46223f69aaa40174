package com.misaren.recognition.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.b.a.d.h;
import com.b.a.d.m;
import com.b.a.e_2;
import com.b.a.g.e;
import com.b.a.k;
import com.b.a.l;

/**
 * Glide图片加载请求管理
 *
 * <p>
 * You can use {@link ImageManager} to obtain and use an instance of this class.
 * </p>
 */
public class ImageRequestManager extends l {
    public ImageRequestManager(@NonNull e_2 glide, @NonNull h lifecycle,
                               @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> k a(@NonNull Class<ResourceType> resourceClass) {
        return asType(resourceClass);
    }

    @NonNull
    @Override
    public k a(@Nullable String string) {
        return loadString(string);
    }

    @NonNull
    @Override
    public k f() {
        return asBitmap();
    }

    @NonNull
    @Override
    public k g() {
        return asDrawable();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.f();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.g();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.a(string);
    }

    @NonNull
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        // Fields a and b of the superclass are passed as the library instance and context, so
        // every builder made here is an ImageRequestBuilder.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    /**
     * Plain options are wrapped in ImageOptions before they are stored, so later casts to
     * ImageOptions in this package succeed.
     */
    @Override
    protected void a(e options) {
        if (!(options instanceof ImageOptions)) {
            options = new ImageOptions().applyOptions(options);
        }
        super.a(options);
    }
}
