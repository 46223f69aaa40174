// Stand-in for Glide's DecodeFormat: the app names the type only.
package com.bumptech.glide.load;

/**
 * No constants, unlike Glide's DecodeFormat.
 */
public enum DecodeFormat {
}
