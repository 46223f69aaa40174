// Stand-in for Glide's Registry: handed to modules; this stand-in registers nothing.
package com.bumptech.glide;

/**
 * Has no methods, unlike Glide's Registry.
 */
public final class Registry {
}
