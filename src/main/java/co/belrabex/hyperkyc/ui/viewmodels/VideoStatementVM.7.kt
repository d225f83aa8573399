package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.VideoStatementConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Statement
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.Deferred

class VideoStatementVM(context: Application) {

    /**
     * Stays null until verifyAsyncChecks() finds a failure, then holds the first check that
     * failed.
     */
    private var failedCheck: Check? = null

    private lateinit var videoStatementConfig: VideoStatementConfig

    private lateinit var currentStatementId: String
    private var currentStatement: Statement? = null

    private lateinit var faceDetectionResults: Map<String, Boolean>
    private lateinit var livenessCallsDeferred: Map<String, Deferred<Boolean>>
    private lateinit var faceMatchCallsDeferred: Map<String, Deferred<Boolean>>
    private lateinit var speechToTextMatchCallsDeferred: Map<String, Deferred<Boolean>>

    enum class Check {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        FACE_DETECTION
    }

    companion object

    // Walks the statements in order and awaits their async checks. On the first failed check it
    // records that check and the failing statement and returns false; returns true if all pass.
    private suspend fun verifyAsyncChecks(): Boolean {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        // The tag is the simple name of the class in the first stack frame, with anonymous-class
        // suffixes stripped by ANON_CLASS_PATTERN.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Below API 26, Android rejects log tags longer than 23 characters, so the tag is cut to
        // that length.
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        builder.append(tag)
        builder.append(" - verifyAsyncChecks() called ")
        instance.log(level, builder.toString())
        // Logcat output happens only in debug, non-release builds whose package name contains
        // "co.belrabex". If the reflective lookup fails, the name is empty and nothing is
        // printed.
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug()) {
                if (packageName.contains("co.belrabex")) {
                    var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                    val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                    if (logMatcher.find()) {
                        logTag = logMatcher.replaceAll("")
                    }
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "verifyAsyncChecks() called ")
                }
            }
        }

        var currentStatement: Statement? = this.currentStatement
        // currentStatementId must be set before this call, or reading the lateinit throws.
        var currentStatementId = this.currentStatementId

        // Statements run in map iteration order; a null map yields true. Within each statement the
        // order is face detection, liveness, face match, speech-to-text.
        for ((id, statement) in videoStatementConfig.statements.orEmpty()) {

            currentStatementId = id
            statement.checks?.faceDetection?.let { faceDetectionCheck ->
                if (faceDetectionCheck.isSync.not() && faceDetectionResults[id] == false) {
                    failedCheck = Check.FACE_DETECTION
                    this.currentStatementId = currentStatementId
                    this.currentStatement = statement
                    return false
                }
            }

            currentStatement = statement
            currentStatementId = id
            statement.checks?.liveness?.let { livenessCheck ->
                if (livenessCheck.isSync.not() && livenessCallsDeferred[id]?.await() == false) {
                    failedCheck = Check.LIVENESS
                    this.currentStatementId = currentStatementId
                    this.currentStatement = currentStatement
                    return false
                }
            }

            statement.checks?.faceMatch?.let { faceMatchCheck ->
                if (faceMatchCheck.isSync.not() && faceMatchCallsDeferred[id]?.await() == false) {
                    failedCheck = Check.FACE_MATCH
                    currentStatementId = id
                    currentStatement = statement
                    this.currentStatementId = currentStatementId
                    this.currentStatement = currentStatement
                    return false
                }
            }


            currentStatement = statement
            statement.checks?.speechToTextMatching?.let { speechToTextCheck ->
                if (speechToTextCheck.isSync.not() && speechToTextMatchCallsDeferred[id]?.await() == false) {
                    failedCheck = Check.SPEECH_TO_TEXT_MATCH
                    currentStatementId = id
                    currentStatement = statement
                    this.currentStatementId = currentStatementId
                    this.currentStatement = currentStatement
                    return false
                }
            }

            currentStatementId = id

        }
        // On success the stored statement fields and failedCheck are left unchanged.
        return true
    }

}
