package pool;

import androidx.annotation.NonNull;

/**
 * Last-in, first-out stack: pooled instances occupy items[0] to items[size - 1]. It has no
 * locking.
 */
public class SimplePool<T> implements Pool<T> {

    public final Object[] items;
    public int size;

    /**
     * Creates a new SimplePool
     *
     * @param maxPoolSize
     *            The max pool size.
     *
     * @throws IllegalArgumentException
     *             if the max pool size is smaller than or equal than zero.
     */
    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // The slot is cleared so the pool keeps no reference to an instance it has handed out.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(@NonNull T instance) {
        // Identity check, linear in size. Releasing the same object twice throws rather than
        // letting two acquires return it.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if(size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        // The pool is full, so the instance is not kept.
        return false;
    }

    /**
     * Check if item is already in pool.
     *
     * @param instance
     *            the instance to look for.
     *
     * @return true if Instance is already present in pool. false if it is not present.
     */
    private boolean isInPool(@NonNull T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
