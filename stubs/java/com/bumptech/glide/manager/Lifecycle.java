// Stand-in for Glide's Lifecycle given to a request manager; loads here are synchronous, so nothing
// waits on it.
package com.bumptech.glide.manager;

/**
 * A class here; Glide's Lifecycle is an interface.
 */
public class Lifecycle {
}
