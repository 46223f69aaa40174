// Stand-in for the obfuscated image library's (Glide's) DiskCacheStrategy: the app names the type only (the stand-in has no disk cache).
package com.b.a.c.b;

public enum i {
}
