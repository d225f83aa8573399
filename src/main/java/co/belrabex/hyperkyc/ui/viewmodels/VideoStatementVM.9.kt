package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

internal class VideoStatementVM {

    companion object {}

    enum class Check {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        FACE_DETECTION,
    }

    /** @property shouldDisplayTimer gets the value if the timer should be displayed
     */
    val shouldDisplayTimer: Boolean
        get() {
            logDebugCall("getShouldDisplayTimer() called ")
            // With no current statement the timer is shown.
            return currentStatement?.displayTimer ?: true
        }

    /** @property failedCheck gets the current failed check which is checked
     * @see Check
     */
    private lateinit var failedCheck: Check

    private var currentStatementId: String = ""
    private var currentStatement: WorkflowModule.Properties.Statement? = null

    private var isFirstStatement = false

    /**
     * Runs the checks of the current statement in order and ends the statement when all pass.
     * At the end of the statements only the async checks are verified.
     */
    suspend fun evaluate(): Boolean {
        logDebugCall("evaluate() called ")
        if (checkIsEndOfStatements()) {
            return verifyAsyncChecks()
        }
        // The checks run in this order and the first one that fails returns false without running
        // the rest, so endStatement is reached only when all four pass.
        if (!verifySyncCheck(Check.FACE_DETECTION)) return false
        if (!verifySyncCheck(Check.LIVENESS)) return false
        if (!verifySyncCheck(Check.FACE_MATCH)) return false
        if (!verifySyncCheck(Check.SPEECH_TO_TEXT_MATCH)) return false
        endStatement()
        isFirstStatement = false
        return true
    }

    fun getCurrentStatement(): WorkflowModule.Properties.Statement? {
        logDebugCall("getCurrentStatement() called ")
        return currentStatement
    }

    fun getCurrentStatementId(): String {
        logDebugCall("getCurrentStatementId() called ")
        return currentStatementId
    }

    fun getFailedCheck(): Check {
        logDebugCall("getFailedCheck() called ")
        // failedCheck is lateinit, so reading it before any assignment throws
        // UninitializedPropertyAccessException.
        return failedCheck
    }

    private fun logTag(): String {
        // The first stack frame is logTag itself, so the tag is the simple name of the class
        // running it; the fallbacks apply only when the trace is empty.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName
            ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Logcat tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            // For example, a 30-character tag is cut to its first 23 characters below API 26.
            tag = tag.substring(0, 23)
        }
        return tag
    }

    /**
     * Logs a debug line to HyperLogger and, in debug builds of BelraBex apps, to logcat as well.
     */
    private fun logDebugCall(message: String) {
        val level = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val builder = StringBuilder()
        builder.append(logTag()).append(" - ").append(message)
        logger.log(level, builder.toString())
        if (!isRelease()) {
            // If the reflective lookup fails, the default cannot contain the prefix, so nothing is
            // written to logcat.
            val packageName = runCatching {
                (
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application
                    ).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(), message)
            }
        }
    }
}
