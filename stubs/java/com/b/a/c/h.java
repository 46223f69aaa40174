// Stand-in for the obfuscated image library's (Glide's) DecodeFormat: the app names the type only.
package com.b.a.c;

public enum h {
}
