// Stand-in for Glide's Glide: the single library instance. Built once, it finds the generated
// module com.bumptech.glide.GeneratedAppGlideModuleImpl by name, lets it configure the builder
// (memory cache) and uses it to make request managers.
package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.lang.reflect.Constructor;

public final class Glide {
    private static volatile Glide instance;
    private final LruResourceCache memoryCache;
    private final BitmapPool bitmapPool = new BitmapPool();
    private final Registry registry = new Registry();
    private final GeneratedAppGlideModule module;
    private RequestManager manager;

    Glide(LruResourceCache memoryCache, GeneratedAppGlideModule module) {
        this.memoryCache = memoryCache;
        this.module = module;
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    Context app = app(context);
                    // Throws when the generated class is absent, where the library logs a warning
                    // and goes on without a module.
                    GeneratedAppGlideModule module = findModule(app);
                    GlideBuilder builder = new GlideBuilder();
                    module.applyOptions(app, builder);
                    Glide glide = builder.build(module);
                    module.registerComponents(app, glide, glide.registry);
                    instance = glide;
                }
            }
        }
        return instance;
    }

    private static GeneratedAppGlideModule findModule(Context context) {
        try {
            Constructor<?> c = Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl")
                    .getDeclaredConstructor(Context.class);
            c.setAccessible(true);
            return (GeneratedAppGlideModule) c.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build GeneratedAppGlideModuleImpl", e);
        }
    }

    private static Context app(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** The request manager for the context's application. */
    public static RequestManager with(Context context) {
        // Always the application-wide manager, even for an activity or fragment, unlike the
        // library, which ties those requests to their lifecycles.
        return get(context).manager(app(context));
    }

    public static RequestManager with(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            throw new IllegalArgumentException("the fragment is not attached");
        }
        return with(context);
    }

    private synchronized RequestManager manager(Context app) {
        if (manager == null || manager.context != app) {
            manager = module.build(this, new Lifecycle(), new RequestManagerTreeNode(), app);
        }
        return manager;
    }

    public LruResourceCache getMemoryCache() {
        return memoryCache;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }
}
