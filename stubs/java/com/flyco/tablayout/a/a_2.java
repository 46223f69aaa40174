// Stand-in for FlycoTabLayout's CustomTabEntity, under the obfuscated names the project uses.
package com.flyco.tablayout.a;

public interface a_2 {
    /** The tab title. */
    String a();

    /** The icon of the selected tab. */
    int b();

    /** The icon of an unselected tab. */
    int c();
}
