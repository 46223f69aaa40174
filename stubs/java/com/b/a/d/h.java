// Stand-in for the obfuscated image library's (Glide's) Lifecycle given to a request manager; loads here are
// synchronous, so nothing waits on it.
package com.b.a.d;

public class h {
}
