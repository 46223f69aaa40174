package com.misaren.recognition.image;

import android.content.Context;

import com.b.a.c.b.b.g;
import com.b.a.e_2;
import com.b.a.f_2;
import com.b.a.j;

/**
 * Glide图片缓存配置
 */
public class ImageCacheModule extends com.b.a.e.a_2 {
    // 缓存大小设为20M
    @Override
    public void a(Context context, f_2 builder) {
        // 20971520 bytes is 20 * 1024 * 1024, so the cache holds 20 MB.
        builder.a(new g(20971520L));
    }

    @Override
    public void a(Context context, e_2 glide, j registry) {
        super.a(context, glide, registry);
    }

    /**
     * Returning false here keeps this module's own configuration from being combined with
     * manifest-declared modules.
     */
    @Override
    public boolean c() {
        return false;
    }
}
