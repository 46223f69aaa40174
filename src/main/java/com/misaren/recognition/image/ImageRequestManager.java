/*
 * A Glide RequestManager whose builders are always ImageRequestBuilder and whose stored options
 * are always ImageOptions. as is rerouted to asType, which constructs the builder itself instead
 * of asking the superclass, and setRequestOptions converts any other options before storing them.
 * asBitmap, asDrawable and loadString call the superclass and cast the result, so these casts hold
 * only when the superclass builds through as().
 */
package com.misaren.recognition.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide图片加载请求管理
 *
 * <p>
 * You can use {@link ImageManager} to obtain and use an instance of this class.
 * </p>
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> RequestBuilder as(@NonNull Class<ResourceType> resourceClass) {
        return asType(resourceClass);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        // load(String) goes to loadString, which calls the superclass load and casts its builder
        // to ImageRequestBuilder<Drawable>.
        return loadString(string);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is an ImageRequestBuilder.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already ImageOptions are stored as given; any other kind is copied onto
        // a fresh ImageOptions first.
        if (!(options instanceof ImageOptions)) {
            options = new ImageOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }
}
