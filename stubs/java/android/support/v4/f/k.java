// Stand-in for the Android support library's Pools (object pools), under the obfuscated names the
// project calls: k.a_2 = Pool, k.b_2 = SimplePool, k.c_2 = SynchronizedPool; a() acquires, a(T)
// releases.
package android.support.v4.f;

public final class k {

    private k() {
    }

    public interface a_2<T> {
        /** Takes an instance out of the pool, or null when it is empty. */
        T a();

        /** Puts an instance into the pool; false when the pool is full. */
        boolean a(T instance);
    }

    public static class b_2<T> implements a_2<T> {
        private final Object[] pool;
        private int size;

        public b_2(int maxPoolSize) {
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        @Override
        public boolean a(T instance) {
            if (size == pool.length) {
                return false;
            }
            pool[size++] = instance;
            return true;
        }
    }

    public static class c_2<T> extends b_2<T> {

        public c_2(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public synchronized boolean a(T instance) {
            return super.a(instance);
        }
    }
}
