// Stand-in for the obfuscated image library's (Glide's) Glide: the single library instance. Built once, it finds the
// generated-style module com.b.a.GeneratedAppGlideModuleImpl by name, lets it configure the builder (memory cache)
// and uses it to make request managers.
package com.b.a;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.b.a.c.b.b.g;
import com.b.a.d.h;
import com.b.a.d.m;

import java.lang.reflect.Constructor;

public final class e_2 {
    private static volatile e_2 instance;
    private final g memoryCache;
    private final com.b.a.c.b.a.e bitmapPool = new com.b.a.c.b.a.e();
    private final j registry = new j();
    private final a module;
    private l manager;

    e_2(g memoryCache, a module) {
        this.memoryCache = memoryCache;
        this.module = module;
    }

    public static e_2 get(Context context) {
        if (instance == null) {
            synchronized (e_2.class) {
                if (instance == null) {
                    Context app = app(context);
                    a module = findModule(app);
                    f_2 builder = new f_2();
                    module.a(app, builder);
                    e_2 glide = builder.a(module);
                    module.a(app, glide, glide.registry);
                    instance = glide;
                }
            }
        }
        return instance;
    }

    private static a findModule(Context context) {
        try {
            Constructor<?> c = Class.forName("com.b.a.GeneratedAppGlideModuleImpl").getDeclaredConstructor(Context.class);
            c.setAccessible(true);
            return (a) c.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build GeneratedAppGlideModuleImpl", e);
        }
    }

    private static Context app(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** The request manager for the context's application. */
    public static l b(Context context) {
        return get(context).manager(app(context));
    }

    public static l a(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            throw new IllegalArgumentException("the fragment is not attached");
        }
        return b(context);
    }

    private synchronized l manager(Context app) {
        if (manager == null || manager.b != app) {
            manager = module.a(this, new h(), new m(), app);
        }
        return manager;
    }

    public g getMemoryCache() {
        return memoryCache;
    }

    public com.b.a.c.b.a.e getBitmapPool() {
        return bitmapPool;
    }
}
