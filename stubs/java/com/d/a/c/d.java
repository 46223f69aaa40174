// Stand-in for the obfuscated image loader constructed with its configuration; the app only keeps it.
package com.d.a.c;

public class d {

    public d(a_2 config) {
    }
}
