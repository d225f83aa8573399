/*
 * Single shared Lockable whose lock and unlock return immediately without any synchronization.
 */
package sync

object NoOpLock : Lockable {

    override fun lock() {
    }

    override fun unlock() {
    }
}
