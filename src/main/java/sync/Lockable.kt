/*
 * Minimal lock contract, so a real lock and a no-op lock can be used in the same place.
 */
package sync

interface Lockable {

    fun lock()

    fun unlock()
}
