// Stand-in for the obfuscated image library's (Glide's) RequestManager: makes request builders carrying its options.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.b.a.d.h;
import com.b.a.d.m;
import com.b.a.g.e;

public class l {
    protected final e_2 a;
    protected final Context b;
    /** The default options of the builders made here. */
    e options;

    public l(e_2 glide, h lifecycle, m treeNode, Context context) {
        a = glide;
        b = context;
        a(new e());
    }

    public <R> k<R> a(Class<R> resourceClass) {
        return new k<>(a, this, resourceClass, b);
    }

    public k<Drawable> a(String string) {
        return g().a(string);
    }

    public k<Bitmap> f() {
        return a(Bitmap.class);
    }

    public k<Drawable> g() {
        return a(Drawable.class);
    }

    protected void a(e options) {
        this.options = options.a();
    }

    /** Clears what the view shows. */
    public void a(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
