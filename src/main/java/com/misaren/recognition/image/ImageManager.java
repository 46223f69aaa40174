package com.misaren.recognition.image;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.b.a.e_2;

/**
 * Glide图片加载管理器
 */
public final class ImageManager {

    /**
     * The cast holds only while the library is set up to create ImageRequestManager instances.
     */
    public static ImageRequestManager with(Context context) {
        return (ImageRequestManager) e_2.b(context);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return (ImageRequestManager) e_2.a(fragment);
    }
}
