// Stand-in for the obfuscated image library's (Glide's) DownsampleStrategy: the app names the type only.
package com.b.a.c.d.a;

public enum j {
}
