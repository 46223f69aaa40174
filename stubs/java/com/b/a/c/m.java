// Stand-in for the obfuscated image library's (Glide's) Transformation: turns a decoded resource into another.
package com.b.a.c;

import android.content.Context;

import com.b.a.i_2;

public interface m<T> extends i_2 {
    /** The transformed resource, for a target of outWidth x outHeight. */
    T a(Context context, T resource, int outWidth, int outHeight);
}
