// Stand-in for the obfuscated image library's (Glide's) Key: something that writes itself into a cache key.
package com.b.a;

import java.security.MessageDigest;

public interface i_2 {
    void a(MessageDigest messageDigest);
}
