// Stand-in for the obfuscated image library's (Glide's) Option: a named load option with a default value.
package com.b.a.c;

public final class i<T> {
    public final String key;
    public final T defaultValue;

    public i(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
