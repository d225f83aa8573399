package util

/** One value shared between threads; reads and writes hold this holder's lock. */
class ValueHolder<T>(private var value: T) {
    @Synchronized
    fun get(): T = value

    @Synchronized
    fun set(value: T) {
        this.value = value
    }
}
