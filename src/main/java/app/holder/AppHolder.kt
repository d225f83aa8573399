package app.holder

import on.a_2

/**
 * Holds null until setShared runs, so getShared callers must handle null.
 */
object AppHolder {
    private var shared: a_2? = null

    fun getShared(): a_2? = shared

    fun setShared(shared: a_2?) {
        this.shared = shared
    }
}
