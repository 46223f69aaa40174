// Stand-in for the obfuscated image library's (Glide's) DownsampleStrategy; e (none) decodes at full size.
package com.b.a.c.d.a;

public enum j {
    /** fit centre, centre inside, at most, at least, none */
    a, b, c, d, e
}
