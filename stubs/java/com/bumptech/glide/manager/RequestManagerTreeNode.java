// Stand-in for Glide's RequestManagerTreeNode given to a request manager; this stand-in keeps no
// tree of managers.
package com.bumptech.glide.manager;

/**
 * A class here; Glide's is an interface.
 */
public class RequestManagerTreeNode {
}
