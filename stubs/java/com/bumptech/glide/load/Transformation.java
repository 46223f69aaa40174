// Stand-in for Glide's Transformation: turns a decoded resource into another.
package com.bumptech.glide.load;

import android.content.Context;

/**
 * Transforms the bare resource, not a Resource wrapper as in Glide.
 */
public interface Transformation<T> extends Key {
    /** The transformed resource, for a target of outWidth x outHeight. */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
