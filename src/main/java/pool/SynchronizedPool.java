package pool;

import androidx.annotation.NonNull;

/**
 * Runs acquire and release under one lock so concurrent calls cannot interleave their updates of
 * size and items.
 */
public final class SynchronizedPool<T> extends SimplePool<T> {


    public final Object lock = new Object();

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize
     *            The max pool size.
     *
     * @throws IllegalArgumentException
     *             If the max pool size is less than or equal zero.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(@NonNull T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
