/*
 * Adapts a java.util.concurrent Lock, by default a new ReentrantLock, to Lockable; subclasses may
 * override lock but not unlock.
 */
package sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockAdapter(
    val lock: Lock = ReentrantLock()
) : Lockable {

    override fun lock() = lock.lock()

    final override fun unlock() = lock.unlock()
}
