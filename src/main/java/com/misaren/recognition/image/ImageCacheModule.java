/*
 * Configures Glide for the app: a 20,971,520-byte (20 × 1024 × 1024) memory cache, and no module
 * lookup in the manifest.
 */
package com.misaren.recognition.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide图片缓存配置
 */
public class ImageCacheModule extends AppGlideModule {
    // 缓存大小设为20M
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(20971520L));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // false tells Glide not to parse AndroidManifest.xml for module entries.
        return false;
    }
}
