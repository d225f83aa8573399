/*
 * Process-wide holder for one Koin container, null until set and resettable.
 */
package app.holder

import org.koin.core.Koin

object AppHolder {
    private var shared: Koin? = null

    fun getShared(): Koin? = shared

    fun setShared(shared: Koin?) {
        this.shared = shared
    }
}
