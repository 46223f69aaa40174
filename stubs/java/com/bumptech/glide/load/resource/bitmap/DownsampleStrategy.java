// Stand-in for Glide's DownsampleStrategy: the app names the type only.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Empty; Glide's has constants such as FIT_CENTER.
 */
public enum DownsampleStrategy {
}
