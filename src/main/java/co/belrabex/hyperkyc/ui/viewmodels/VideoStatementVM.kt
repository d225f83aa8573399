package co.belrabex.hyperkyc.ui.viewmodels

import kotlinx.coroutines.Deferred
import logsupport.LogLineWriter
import logsupport.StackFrames
import co.belrabex.hyperkyc.data.models.VideoStatementConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperlogger.HyperLogger
import android.app.Application
import android.os.Build
import android.util.Log
import java.util.Timer

class VideoStatementVM(
    private val videoStatementUIState: WorkflowUIState.VideoStatement,
    private val mainVM: MainVM
) {
    /**
     * FACE_DETECTION has no matching RequestType, because it is checked on the device and not by a
     * request.
     */
    enum class Check { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION }
    /**
     * LOG_VIDEO_STATEMENT has no matching Check, and addDeferred ignores it.
     */
    enum class RequestType { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, LOG_VIDEO_STATEMENT }

    private var isMaximumRestartsExceeded = false
    private var isFaceDetectionTimedOut = false
    private var noOfRestarts = 0
    private var isSelfieCaptured = false
    private var shouldListenForFaceDetection = false
    private var faceDetectionTimer: Timer? = null
    private val videoStatementConfig: VideoStatementConfig
    private var currentStatementIndex = 0
    private var currentStatementId: String
    private var currentStatement: WorkflowModule.Properties.Statement?
    private var startTimestamp: Long
    private var currentAnswerText: String
    private var finalLogMap: MutableMap<String, Any?>
    private var isFaceDetectionPass = true
    private var isFirstStatement = true
    private var faceDetectionResults: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * These maps are keyed by statement id, with one pending result per statement for each check.
     */
    private var livenessCallsDeferred: MutableMap<String, Deferred<Boolean>?> = mutableMapOf()
    private var faceMatchCallsDeferred: MutableMap<String, Deferred<Boolean>?> = mutableMapOf()
    private var speechToTextMatchCallsDeferred: MutableMap<String, Deferred<Boolean>?> =
        mutableMapOf()
    private var refImageUri = ""
    private var failedCheck: Check? = null

    init {
        videoStatementConfig = videoStatementUIState.vsConfig
        currentStatementId = videoStatementConfig.start
        // currentStatement is null when the config has no statements map or the start id isn't in
        // it.
        currentStatement = videoStatementConfig.statements?.get(currentStatementId)
        startTimestamp = System.currentTimeMillis()
        currentAnswerText = ""
        // "statements" collects one map per statement. "images" maps each image key to a data URI,
        // so the log carries image content and not file paths.
        finalLogMap = mutableMapOf(
            "videoRef" to mainVM.journeyId,
            "transactionId" to mainVM.hyperKycConfig.transactionId,
            "statements" to mutableListOf<MutableMap<String?, Any?>>(),
            "images" to mutableMapOf<String, String>()
        )
    }

    private fun addImage(url: String?) {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        val element = StackFrames.caller("Throwable().stackTrace")
        // The part after the last dot is the simple class name, and a name without a dot is kept
        // whole. "co.belrabex.hyperkyc.ui.viewmodels.VideoStatementVM" becomes
        // "VideoStatementVM".
        var tag = element?.className?.let { it.substringAfterLast('.', it) }
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        // Every match of ANON_CLASS_PATTERN is removed, so calls from lambdas are tagged with the
        // enclosing class.
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Before API 26, Android log tags longer than 23 characters are rejected.
        // "VideoStatementViewModelHelper" (29 chars) would be cut to "VideoStatementViewModel".
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        builder.append(tag).append(" - ")
        val message = "addImage() called with: url = $url"
        // Logcat is only the fallback for when LogLineWriter.write returns false.
        if (!LogLineWriter.write(builder, message, " ", instance, level)) {
            // Also print to Logcat in debug builds of co.belrabex packages
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // If the package name can't be read by reflection it is "", so nothing reaches Logcat.
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                val debugElement = StackFrames.caller("Throwable().stackTrace")
                var debugTag = debugElement?.className?.let { it.substringAfterLast('.', it) }
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    debugTag = debugTag.substring(0, 23)
                }
                val debugMessage = "addImage() called with: url = $url"
                // Priority 3 is Log.DEBUG, the same level as the HyperLogger line.
                Log.println(3, debugTag, "$debugMessage ")
            }
        }
        // A null url still writes an entry: the data-URI header with an empty payload.
        val bas64Image = if (url != null) {
            toBase64(url)
        } else ""
        (finalLogMap["images"] as MutableMap<String, String>)[
            "${getStatementIdWithRestartCount()}_IMAGE"
        ] = base64Header + bas64Image
    }

    private fun addLivenessDataToLog(
        responseMap: Map<String, Any?>?,
        index: Int
    ): Boolean {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        val element = StackFrames.caller("Throwable().stackTrace")
        var tag = element?.className?.let { it.substringAfterLast('.', it) }
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        builder.append(tag).append(" - ")
        val message = "addLivenessDataToLog() called with: responseMap = $responseMap, index = $index"
        if (!LogLineWriter.write(builder, message, " ", instance, level)) {
            // Also print to Logcat in debug builds of co.belrabex packages
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                val debugElement = StackFrames.caller("Throwable().stackTrace")
                var debugTag = debugElement?.className?.let { it.substringAfterLast('.', it) }
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    debugTag = debugTag.substring(0, 23)
                }
                val debugMessage =
                    "addLivenessDataToLog() called with: responseMap = $responseMap, index = $index"
                Log.println(3, debugTag, "$debugMessage ")
            }
        }
        // Any missing level in result.details.liveFace.value falls back to "no", so an incomplete
        // response is stored and returned as not live.
        val isLive = (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
            ?.get("details")
            ?.get("liveFace")
            ?.get("value")
            ?: "no"
        // "image" must match the key addImage uses for the same statement and restart count, or
        // the log entry points at no stored image.
        addValueInLogMap(index, "liveness", mutableMapOf(
            "results" to mutableMapOf("live" to isLive),
            "apiResponse" to responseMap,
            "image" to "${getStatementIdWithRestartCount()}_IMAGE",
        ))
        return isLive.asBoolean(false)
    }

    private fun addFaceMatchDataToLog(
        responseMap: Map<String, Any?>?,
        index: Int
    ): Boolean {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        val element = StackFrames.caller("Throwable().stackTrace")
        var tag = element?.className?.let { it.substringAfterLast('.', it) }
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        builder.append(tag).append(" - ")
        val message = "addFaceMatchDataToLog() called with: responseMap = $responseMap, index = $index"
        if (!LogLineWriter.write(builder, message, " ", instance, level)) {
            // Also print to Logcat in debug builds of co.belrabex packages
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                val debugElement = StackFrames.caller("Throwable().stackTrace")
                var debugTag = debugElement?.className?.let { it.substringAfterLast('.', it) }
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    debugTag = debugTag.substring(0, 23)
                }
                val debugMessage =
                    "addFaceMatchDataToLog() called with: responseMap = $responseMap, index = $index"
                Log.println(3, debugTag, "$debugMessage ")
            }
        }
        // Any missing level in result.details.match.value falls back to "no", so an incomplete
        // response counts as no match.
        val isMatch = (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
            ?.get("details")
            ?.get("match")
            ?.get("value")
            ?: "no"
        // "image2" names the reference image, while "image" names this statement's capture under
        // the same key addImage uses.
        addValueInLogMap(index, "faceMatch", mutableMapOf(
            "results" to mutableMapOf("match" to isMatch),
            "apiResponse" to responseMap,
            "image" to "${getStatementIdWithRestartCount()}_IMAGE",
            "image2" to "REFERENCE_IMAGE",
        ))
        return isMatch.asBoolean(false)
    }

    private fun addDeferred(deferred: Deferred<Boolean>?, requestType: RequestType) {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        val element = StackFrames.caller("Throwable().stackTrace")
        var tag = element?.className?.let { it.substringAfterLast('.', it) }
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        builder.append(tag).append(" - ")
        val message = "addDeferred() called with: deferred = $deferred, requestType = $requestType"
        if (!LogLineWriter.write(builder, message, " ", instance, level)) {
            // Also print to Logcat in debug builds of co.belrabex packages
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                val debugElement = StackFrames.caller("Throwable().stackTrace")
                var debugTag = debugElement?.className?.let { it.substringAfterLast('.', it) }
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    debugTag = debugTag.substring(0, 23)
                }
                val debugMessage =
                    "addDeferred() called with: deferred = $deferred, requestType = $requestType"
                Log.println(3, debugTag, "$debugMessage ")
            }
        }
        // Each statement id keeps one pending call per request type, so a second call for the same
        // statement replaces the first. LOG_VIDEO_STATEMENT is never stored.
        when (requestType) {
            RequestType.LIVENESS -> livenessCallsDeferred[currentStatementId] = deferred
            RequestType.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId] = deferred
            RequestType.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId] =
                deferred
            else -> {}
        }
    }

    companion object {
        const val END_OF_STATEMENTS = "END_OF_STATEMENTS"
        /**
         * Prefixed to each stored image so the value is a complete JPEG data URI.
         */
        const val base64Header = "data:image/jpeg;base64,"
    }
}
