// Stand-in for Glide's AppGlideModule: the app's hook to configure the library.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    /** Sets options (such as the memory cache) on the builder before the library is built. */
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    /** Registers components once the library is built. */
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    /** Whether modules declared in the manifest are read too (this stand-in reads none). */
    public boolean isManifestParsingEnabled() {
        return true;
    }
}
