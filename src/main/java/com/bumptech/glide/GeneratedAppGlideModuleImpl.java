// Generated-style wiring for the app's module: what Glide's annotation processor would generate.
// The library (com.bumptech.glide.Glide) finds this class by name, lets it apply ImageCacheModule
// (the 20 MB memory cache) and has it make ImageRequestManager instances, as ImageManager casts them.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.misaren.recognition.image.ImageCacheModule;
import com.misaren.recognition.image.ImageRequestManager;

/**
 * Options and components both come from the one ImageCacheModule held by this instance.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageCacheModule appModule = new ImageCacheModule();

    /**
     * The context is not kept; building the module does not need it.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appModule.registerComponents(context, glide, registry);
    }

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Every request manager Glide hands out is an ImageRequestManager, so the cast in
        // ImageManager holds.
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
