// Stand-in for the obfuscated image library's (Glide's) AppGlideModule: the app's hook to configure the library.
package com.b.a.e;

import android.content.Context;

import com.b.a.e_2;
import com.b.a.f_2;
import com.b.a.j;

public abstract class a_2 {
    /** Sets options (such as the memory cache) on the builder before the library is built. */
    public void a(Context context, f_2 builder) {
    }

    /** Registers components once the library is built. */
    public void a(Context context, e_2 glide, j registry) {
    }

    /** Whether modules declared in the manifest are read too (this stand-in reads none). */
    public boolean c() {
        return true;
    }
}
