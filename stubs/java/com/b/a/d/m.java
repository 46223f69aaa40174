// Stand-in for the obfuscated image library's (Glide's) RequestManagerTreeNode given to a request manager;
// this stand-in keeps no tree of managers.
package com.b.a.d;

public class m {
}
