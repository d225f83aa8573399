/*
 * Gives types a Koin handle. requireKoin returns the globally started Koin, or throws
 * IllegalStateException when none has started.
 */
package koin.bridge

import org.koin.core.Koin

interface KoinHolder {
    val koin: Koin
    object KoinAccessor {

        @JvmStatic
        fun requireKoin(): Koin {
            val koin: Koin = org.koin.core.context.GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            return koin
        }
    }
}
