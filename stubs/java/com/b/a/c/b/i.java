// Stand-in for the obfuscated image library's (Glide's) DiskCacheStrategy; kept with the options (the stand-in has no disk cache).
package com.b.a.c.b;

public enum i {
    /** all, none, data, resource, automatic */
    a, b, c, d, e
}
