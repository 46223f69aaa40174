// Generated-style wiring for the app's module: what the image library's annotation processor would generate.
// The library (com.b.a.e_2) finds this class by name, lets it apply ImageCacheModule (the 20 MB memory cache)
// and has it make ImageRequestManager instances, as ImageManager casts them.
package com.b.a;

import android.content.Context;

import com.b.a.d.h;
import com.b.a.d.m;
import com.misaren.recognition.image.ImageCacheModule;
import com.misaren.recognition.image.ImageRequestManager;

final class GeneratedAppGlideModuleImpl extends a {
    private final ImageCacheModule appModule = new ImageCacheModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void a(Context context, f_2 builder) {
        appModule.a(context, builder);
    }

    @Override
    public void a(Context context, e_2 glide, j registry) {
        appModule.a(context, glide, registry);
    }

    @Override
    public l a(e_2 glide, h lifecycle, m treeNode, Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
