// Stand-in for the Android support library's Pools (object pools).
package android.support.v4.util;

public final class Pools {

    private Pools() {
    }

    public interface Pool<T> {
        /** Takes an instance out of the pool, or null when it is empty. */
        T acquire();

        /** Puts an instance into the pool; false when the pool is full. */
        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        private final Object[] pool;
        private int size;

        public SimplePool(int maxPoolSize) {
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        @Override
        public boolean release(T instance) {
            if (size == pool.length) {
                return false;
            }
            pool[size++] = instance;
            return true;
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        /**
         * acquire is left unsynchronized here; the library synchronizes both acquire and release.
         */
        @Override
        public synchronized boolean release(T instance) {
            return super.release(instance);
        }
    }
}
