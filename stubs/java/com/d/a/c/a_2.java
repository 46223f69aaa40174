// Stand-in for the obfuscated image loader's configuration (built by a_2.a_3); it only holds the four values.
package com.d.a.c;

public final class a_2 {
    public final int a, b, c, d;

    private a_2(a_3 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
    }

    public static final class a_3 {
        private int a, b, c, d;

        public a_3 a(int value) {
            a = value;
            return this;
        }

        public a_3 b(int value) {
            b = value;
            return this;
        }

        public a_3 c(int value) {
            c = value;
            return this;
        }

        public a_3 d(int value) {
            d = value;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
