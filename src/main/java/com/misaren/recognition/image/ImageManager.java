/*
 * Entry point returning Glide's request manager cast to ImageRequestManager; the cast throws
 * ClassCastException if Glide hands back any other RequestManager.
 */
package com.misaren.recognition.image;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Glide图片加载管理器
 */
public final class ImageManager {

    public static ImageRequestManager with(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }
}
