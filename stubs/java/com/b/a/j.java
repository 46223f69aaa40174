// Stand-in for the obfuscated image library's (Glide's) Registry: handed to modules; this stand-in registers nothing.
package com.b.a;

public final class j {
}
