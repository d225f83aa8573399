package app.core

import logging.Logger3 as Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Keeps the reference to the [Logger] resolved from Koin
 */
object Logging : KoinComponent {
    /**
     * Resolved on first use, so Koin must be started before the first getLogger call.
     */
    private val defaultLogger: Logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Logger>()
    }

    /**
     * Returns the [Logger] with the given tag configured
     */
    fun getLogger(tag: String) =
        defaultLogger.withTag(tag)

    @JvmStatic
    fun logger(tag: String) = getLogger(tag)
}
