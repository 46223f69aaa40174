// Stand-in for the obfuscated image library's (Glide's) Option: a named load option with a default value.
package com.b.a.c;

public final class i<T> {
}
