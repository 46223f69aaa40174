// Stand-in for Glide's DiskCacheStrategy: the app names the type only (the stand-in has no disk cache).
package com.bumptech.glide.load.engine;

/**
 * Empty; Glide's has constants such as ALL and NONE.
 */
public enum DiskCacheStrategy {
}
