package pool;

import androidx.annotation.NonNull;

/**
 * Store of reusable instances; when empty, acquire gives null and callers allocate their own.
 */
public interface Pool<T>{
    /**
     * @return An instance from the pool if the pool is not empty. Null if the pool is empty.
     */
    T acquire();
    /**
     * Add element to the pool.
     *
     * @param instance
     *            The element to add to the pool.
     *
     * @return true if Instance is successfully added to pool. false if the pool is already full.
     */
    boolean release(@NonNull T instance);
}
