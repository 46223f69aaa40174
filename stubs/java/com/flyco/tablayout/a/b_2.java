// Stand-in for FlycoTabLayout's OnTabSelectListener, under the obfuscated names the project uses.
package com.flyco.tablayout.a;

public interface b_2 {
    /** A tab was selected. */
    void a(int position);

    /** The selected tab was tapped again. */
    void b(int position);
}
