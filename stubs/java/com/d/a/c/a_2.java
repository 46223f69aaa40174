// Stand-in for the obfuscated image loader's configuration (built by a_2.a_3); the app reads none of its values back.
package com.d.a.c;

public final class a_2 {

    public static final class a_3 {

        public a_3 a(int value) {
            return this;
        }

        public a_3 b(int value) {
            return this;
        }

        public a_3 c(int value) {
            return this;
        }

        public a_3 d(int value) {
            return this;
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
