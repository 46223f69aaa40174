// Stand-in for the obfuscated image library's (Glide's) GlideBuilder: settings the library is built with.
package com.b.a;

import com.b.a.c.b.b.g;

public final class f_2 {
    private g memoryCache;

    public f_2 a(g memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    e_2 a(a module) {
        return new e_2(memoryCache, module);
    }
}
