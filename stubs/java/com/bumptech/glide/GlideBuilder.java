// Stand-in for Glide's GlideBuilder: settings the library is built with.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public final class GlideBuilder {
    private LruResourceCache memoryCache;

    public GlideBuilder setMemoryCache(LruResourceCache memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    /**
     * No default memory cache here, unlike Glide's builder, so an unset cache stays null.
     */
    Glide build(GeneratedAppGlideModule module) {
        return new Glide(memoryCache, module);
    }
}
