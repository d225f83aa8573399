/*
 * A Kermit writer that is active only in non-production configs and passes entries on to the
 * global Logger.
 */
package app.core

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class KonfigLogWriter(private val buildKonfig: AppConfig) : LogWriter() {
    override fun isLoggable(tag: String, severity: Severity): Boolean {
        return buildKonfig.isNonProduction
    }

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        // A blank tag becomes "ZCore".
        Logger.log(severity, tag.ifBlank { "ZCore" }, throwable, message)
    }
}
