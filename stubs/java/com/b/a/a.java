// Stand-in for the obfuscated image library's (Glide's) GeneratedAppGlideModule: the base of the one class the
// library looks up by name (com.b.a.GeneratedAppGlideModuleImpl, constructor (Context)), which applies the app's
// module and makes the app's request managers.
package com.b.a;

import android.content.Context;

import com.b.a.d.h;
import com.b.a.d.m;

public abstract class a extends com.b.a.e.a_2 {
    /** A request manager of the app's own class. */
    public abstract l a(e_2 glide, h lifecycle, m treeNode, Context context);
}
