// Stand-in for Glide's Option: a named load option with a default value.
package com.bumptech.glide.load;

/**
 * No factories or default value, unlike Glide's Option.
 */
public final class Option<T> {
}
