/*
 * Runs one video-statement module by stepping through configured statements, recording a log per
 * statement and checking the result of four kinds of check. For each statement, startStatement
 * writes its id and start time, records audio, takes a picture once a face is detected and then
 * sends a speech-to-text match request. The liveness and face-match calls send their own requests.
 * Each request runs in a coroutine whose Deferred is kept per statement id. evaluate then awaits
 * the sync checks of the current statement, or, once the id is END_OF_STATEMENTS, the async checks
 * of every statement. All results are written into finalLogMap, whose statements list is indexed
 * by currentStatementIndex and whose images map is keyed by statement id plus restart count.
 */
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
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Statement
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.utils.extensions.extractJsonValue
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.toMap
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import com.google.gson.Gson
import concat.StringConcat
import java.io.File
import kotlin.text.t_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LoggerCalls
import logging.StackTraces
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import sm.I_2
import strings.MessageParts
import text.MessageBuilders

/**
 * Holds all per-module state for a video statement; it reads its config from the UI state's
 * vsConfig and takes journey id, transaction id, language, country, credentials and default
 * headers from mainVM.
 */
class VideoStatementVM(
    private val videoStatementUIState: WorkflowUIState.VideoStatement,
    private val mainVM: MainVM
) {
    /**
     * The checks evaluate can fail on; failedCheck holds the one that failed, so the caller can
     * tell which one to report.
     */
    enum class Check { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION }
    /**
     * Kinds of POST request sendRequest handles; the first three store their Deferred per
     * statement, while LOG_VIDEO_STATEMENT is matched by no branch in addDeferred and so is never
     * stored.
     */
    enum class RequestType { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, LOG_VIDEO_STATEMENT }

    /**
     * Chooses the statementResult passed to handleLogVideoStatementResult after a successful log
     * request: "no" when true, "yes" otherwise.
     */
    private var isMaximumRestartsExceeded = false
    /**
     * While true, Detected states seen by observeUIState are ignored; startStatement resets it to
     * false for each statement.
     */
    private var isFaceDetectionTimedOut = false
    /**
     * Part of every statement key built by getStatementIdWithRestartCount, so a restarted
     * statement gets keys distinct from its earlier attempts, for example "s1+0" then "s1+1".
     */
    private var noOfRestarts = 0
    /**
     * Reset to false when a statement starts; if still false once the statement duration has
     * elapsed, startStatement calls handleSelfieNotCaptured.
     */
    private var isSelfieCaptured = false
    /**
     * One-shot gate: startStatement opens it and observeUIState closes it after one clickPicture,
     * so each statement reacts to at most one Detected state there.
     */
    private var shouldListenForFaceDetection = false
    private var faceDetectionTimer: Timer? = null
    private val videoStatementConfig: VideoStatementConfig
    /**
     * Position in finalLogMap's statements list that addValueInLogMap writes to by default; only
     * endStatement advances it, one step per ended statement.
     */
    private var currentStatementIndex = 0
    /**
     * Key into videoStatementConfig.statements and into the three Deferred maps; the value
     * END_OF_STATEMENTS makes evaluate switch to verifyAsyncChecks.
     */
    private var currentStatementId: String
    private var currentStatement: WorkflowModule.Properties.Statement?
    private var startTimestamp: Long
    /**
     * Ground-truth text for the speech-to-text match; sendRequest copies it at call time, so later
     * changes don't alter a request already made.
     */
    private var currentAnswerText: String
    /**
     * The log sent with the statements: videoRef, transactionId, a list of per-statement maps and
     * a map of encoded images.
     */
    private var finalLogMap: MutableMap<String, Any?>
    /**
     * Reset to false by startStatement and set true whenever a picture is taken on face detection;
     * its final value goes to setIsFaceDetectionPass.
     */
    private var isFaceDetectionPass = true
    /**
     * True until the first statement passes evaluate; while true, the face-match call stores the
     * reference image in the images map.
     */
    private var isFirstStatement = true
    /**
     * Face-detection outcome per statement id; a stored false fails the async check, and a missing
     * entry fails the sync check.
     */
    private var faceDetectionResults: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * One Deferred per statement id; storing again for the same id replaces the earlier one, so
     * only the newest request of a statement is awaited.
     */
    private var livenessCallsDeferred: MutableMap<String, Deferred<Boolean>?> = mutableMapOf()
    private var faceMatchCallsDeferred: MutableMap<String, Deferred<Boolean>?> = mutableMapOf()
    private var speechToTextMatchCallsDeferred: MutableMap<String, Deferred<Boolean>?> =
        mutableMapOf()
    /**
     * Path of the reference face file used as image2 when no faceMatchParams are configured, and
     * reported as refImage in the final statement data.
     */
    private var refImageUri = ""
    /**
     * Set by verifySyncCheck and verifyAsyncChecks on the first failing check; nothing clears it
     * again.
     */
    private var failedCheck: Check? = null

    /**
     * Starts at the config's start id. If statements is null or lacks that id, currentStatement is
     * null and every enable getter falls back to the module-level checks.
     */
    init {
        videoStatementConfig = videoStatementUIState.vsConfig
        currentStatementId = videoStatementConfig.start
        currentStatement = videoStatementConfig.statements?.get(currentStatementId)
        startTimestamp = System.currentTimeMillis()
        currentAnswerText = ""
        // The statements list starts empty and grows one map per statement index; the images map
        // is filled by addImage and by the face-match reference copy.
        finalLogMap = mutableMapOf(
            "videoRef" to mainVM.journeyId,
            "transactionId" to mainVM.hyperKycConfig.transactionId,
            "statements" to mutableListOf<MutableMap<String?, Any?>>(),
            "images" to mutableMapOf<String, String>()
        )
    }

    /**
     * Logs the call, then stores the image under "<statementId>+<restarts>_IMAGE", the same key
     * the liveness and face-match log entries point to.
     */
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
        // Anonymous or lambda class suffixes matched by ANON_CLASS_PATTERN are removed so the tag
        // names the enclosing class.
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Logcat rejected tags over 23 characters before API 26, so older devices get a truncated
        // tag.
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        builder.append(tag).append(" - ")
        val message = "addImage() called with: url = $url"
        // The Logcat branch below runs only when LogLineWriter.write returns false.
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
                val debugMessage = "addImage() called with: url = $url"
                // Priority 3 is Log.DEBUG, matching the HyperLogger level used above.
                Log.println(3, debugTag, "$debugMessage ")
            }
        }
        // A null url stores the data-URI header alone, with an empty payload.
        val bas64Image = if (url != null) {
            toBase64(url)
        } else ""
        (finalLogMap["images"] as MutableMap<String, String>)[
            "${getStatementIdWithRestartCount()}_IMAGE"
        ] = base64Header + bas64Image
    }

    /**
     * Pulls result.details.liveFace.value out of the liveness response and records it for the
     * statement at index. A missing key at any level gives "no".
     */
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
        // Each safe call stops at the first missing map, so a response without result, details or
        // liveFace gives "no" rather than throwing.
        val isLive = (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
            ?.get("details")
            ?.get("liveFace")
            ?.get("value")
            ?: "no"
        // Stored under the statement at index, which sendRequest fixed when the request began, so
        // the entry lands on the statement that made the request even if currentStatementIndex has
        // moved since.
        addValueInLogMap(index, "liveness", mutableMapOf(
            "results" to mutableMapOf("live" to isLive),
            "apiResponse" to responseMap,
            "image" to "${getStatementIdWithRestartCount()}_IMAGE",
        ))
        // "yes" gives true, "no" false, and a blank value the false default; any other text goes
        // through the rule evaluator in asBoolean.
        return isLive.asBoolean(false)
    }

    /**
     * Same flow as the liveness handler, but it reads result.details.match.value, for example
     * {"result":{"details":{"match":{"value":"yes"}}}} gives true.
     */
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
        val isMatch = (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
            ?.get("details")
            ?.get("match")
            ?.get("value")
            ?: "no"
        // image2 names the REFERENCE_IMAGE entry that makeFaceMatchAPICall puts in the images map
        // during the first statement.
        addValueInLogMap(index, "faceMatch", mutableMapOf(
            "results" to mutableMapOf("match" to isMatch),
            "apiResponse" to responseMap,
            "image" to "${getStatementIdWithRestartCount()}_IMAGE",
            "image2" to "REFERENCE_IMAGE",
        ))
        return isMatch.asBoolean(false)
    }

    /**
     * Files a request's Deferred under currentStatementId as read when this runs, which is later
     * awaited by verifySyncCheck or verifyAsyncChecks.
     */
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
        // LOG_VIDEO_STATEMENT falls into the empty branch, so no log request is ever awaited
        // through these maps.
        when (requestType) {
            RequestType.LIVENESS -> livenessCallsDeferred[currentStatementId] = deferred
            RequestType.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId] = deferred
            RequestType.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId] =
                deferred
            else -> {}
        }
    }

    companion object {
        /**
         * Sentinel statement id that checkIsEndOfStatements tests for; when current, endStatement
         * writes no endTimestamp and evaluate only verifies async checks.
         */
        const val END_OF_STATEMENTS = "END_OF_STATEMENTS"
        /**
         * Prefix that turns a base64 payload into a JPEG data URI in the images map.
         */
        const val base64Header = "data:image/jpeg;base64,"
        /**
         * Used by faceDetectionTimeout when neither the statement nor its face-detection check
         * sets maxOutOfFrameTime.
         */
        private const val DEFAULT_FACE_DETECTION_TIMEOUT = 2000L
    }


    //speechToText
    private fun addSpeechToTextMatchDataToLog(responseMap : Map<String, Any>, index : Int, text : String) : Boolean{
        // Reads matchResult.match from the speech-to-text response and records the statement text,
        // the transcript and the match result in the statement at index.
        val message = "addSpeechToTextMatchDataToLog() called with: responseMap = $responseMap, index = $index, text = $text"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // The value must be an actual Boolean: {"matchResult":{"match":true}} gives true, while
        // the string "true" or a missing key gives false.
        val matchResults = ((responseMap["matchResult"] as? Map<*, *>)?.get("match") as? Boolean) ?: false
        val statementTextToTextMatching =  mutableMapOf<String, Any?>()
        // Converted to "yes" or "no" so this result has the same shape as the liveness and
        // face-match results.
        statementTextToTextMatching["results"] = mutableMapOf("match" to matchResults.asString())
        statementTextToTextMatching["apiResponse"] = responseMap

        addValueInLogMap(index, "statementText", text)
        // A missing sttOutput is stored as the text "null", since toString is called on a null
        // value.
        addValueInLogMap(index, "speechToText", responseMap["sttOutput"].toString())
        addValueInLogMap(index, "speechToTextMatching", statementTextToTextMatching)

        return matchResults

    }



    //log map
    private fun addValueInLogMap(index : Int = currentStatementIndex, key : String, value : Any){
        // Writes one key into the statement map at index, which defaults to the current statement.
        val message = "addValueInLogMap() called with: index = $index, key = $key, value = $value"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // The list created in init by mutableListOf is an ArrayList on the JVM, which is what this
        // cast expects.
        val items = finalLogMap["statements"] as ArrayList<MutableMap<String, Any>>
        // Grows the list by at most one map, so index may be at most the current size. With size
        // 2, index 2 appends and writes slot 2, but with size 1, index 3 appends once and then
        // fails on items[3].
        if(items.size < index + 1){
            items.add(mutableMapOf())
        }
        // Writing the same key again overwrites the earlier value for that statement.
        items[index][key] = value
    }


    private fun String?.asBoolean(default: Boolean): Boolean {
        // Turns a config or API string into a Boolean, with default used only for null or blank
        // input.
        val message = "asBoolean() called with: default = $default"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this?.javaClass?.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this?.javaClass?.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // The literals are case-sensitive: "Yes" or "true" are not matched here and go to the
        // evaluator.
        return when {
            this == "yes" -> true
            this == "no" -> false
            isNullOrBlank() -> default
            // anything else is treated as a rule expression over the variables
            else -> injectFromVariables(true).eval()
        }
    }


    private fun Boolean.asString(): String {
        // Inverse of the literal cases in asBoolean: true becomes "yes" and false "no".
        val message = "asString() called"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        return if (this) "yes" else "no"
    }


    private fun endStatement(){
        // Closes the current statement in the log and moves the write position to the next index.
        val message = "endStatement() called"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // At END_OF_STATEMENTS no endTimestamp is written, but the index is still advanced.
        if(!checkIsEndOfStatements()){
            addValueInLogMap(key = "endTimestamp", value = formatSecondsToHHMMSS())
        }
        currentStatementIndex++
    }


    // Sends a debug line to HyperLogger and, in debug builds of a co.belrabex app, to Logcat as well.
    private fun log(message: String) {
        val level = HyperLogger.Level.DEBUG
        // Frame 0 of a Throwable built inside this method is this method, so the tag names this
        // class.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val anonMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (anonMatcher.find()) {
            tag = anonMatcher.replaceAll("")
        }
        // Logcat tags were limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(level, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                Log.println(Log.DEBUG, tag, "$message ")
            }
        }
    }


    /**
     * Out-of-frame limit for the current statement, from its faceDetection.maxOutOfFrameTime or
     * else DEFAULT_FACE_DETECTION_TIMEOUT.
     */
    val faceDetectionTimeout: Long
        get() {
            log("getFaceDetectionTimeout() called")
            return currentStatement?.checks?.faceDetection?.maxOutOfFrameTime
                ?: DEFAULT_FACE_DETECTION_TIMEOUT
        }


    private fun formatSecondsToHHMMSS(): String {
        log("formatSecondsToHHMMSS() called")
        // Integer division drops the milliseconds: 3,725,400 ms elapsed gives 3725 s, which is 1
        // h, 2 min and 5 s, formatted as "01:02:05".
        val totalSeconds = (System.currentTimeMillis() - startTimestamp) / 1000
        // Hours don't wrap at 24, so 100 hours gives "100:00:00".
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }


    private fun getStatementIdWithRestartCount(): String {
        log("getStatementIdWithRestartCount() called")
        // For example, statement "s1" after no restarts gives "s1+0", which addImage extends to
        // "s1+0_IMAGE".
        return "$currentStatementId+$noOfRestarts"
    }


    /**
     * Builds the headers for one request. The ids come first, and mainVM's default headers are
     * added after them, so a default header with the same name replaces them.
     */
    private fun getHeaders(requestType: RequestType): Map<String, String> {
        log("getHeaders() called with: requestType = $requestType")
        return mutableMapOf<String, String>().apply {
            put("transactionId", mainVM.hyperKycConfig.transactionId)
            put("journeyId", mainVM.journeyId)
            put("moduleId", mainVM.currentModuleId)
            putAll(mainVM.getDefaultHeaders(mainVM.currentModuleId))
            // Only the JSON bodies get an explicit Content-Type here; the multipart liveness and
            // face-match bodies get none.
            if (requestType == RequestType.SPEECH_TO_TEXT_MATCH || requestType == RequestType.LOG_VIDEO_STATEMENT) {
                put("Content-Type", "application/json")
            }

            // A non-blank access token is sent alone; otherwise appId and appKey must both be
            // non-null, or the !! throws.
            if (!mainVM.hyperKycConfig.accessToken.isNullOrBlank()) {
                put("Authorization", mainVM.hyperKycConfig.accessToken!!)
            } else {
                put("appId", mainVM.hyperKycConfig.appId!!)
                put("appKey", mainVM.hyperKycConfig.appKey!!)
            }
        }
    }


    /**
     * Turns the log request's response into VideoStatementData for mainVM. responseRaw must be a
     * JSON object with a details object, since both lookups throw otherwise.
     */
    private fun handleLogVideoStatementResult(response: I_2, isPass: String, responseRaw: String?) {
        log("handleLogVideoStatementResult() called with: response = $response, isPass = $isPass, responseRaw = $responseRaw")
        val responseJson = JSONObject(responseRaw ?: "")

        // Drops the encoded images from details, so the message kept on the data excludes the
        // image payloads.
        responseJson.getJSONObject("details").remove("images")

        val logVideoStatementData = HyperKycData.VideoStatementData(
            statusCode = response.d,
            message = responseJson.toString(),
            headers = response.f.i(),
            statementResult = isPass,
            refImage = refImageUri,
            statementResponse = JSONArray(responseRaw.extractJsonValue("details.statements")).toString()
        )
        mainVM.updateVideoStatementData(videoStatementUIState, logVideoStatementData)
    }


    /**
     * Reads only the statement's own speechToTextMatching.enable, with no module-level fallback,
     * unlike the property of the same name; null gives false.
     */
    private fun isSpeechToTextMatchEnabled(): Boolean {
        // Logs to HyperLogger and, for debug builds inside the SDK's own package, to logcat
        val logLevel = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val logTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
            .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
            .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
        logger.log(logLevel, "$logTag - isSpeechToTextMatchEnabled() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                val debugTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
                    .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
                    .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
                Log.println(Log.DEBUG, debugTag, "isSpeechToTextMatchEnabled() called ")
            }
        }
        return currentStatement?.checks?.speechToTextMatching?.enable ?: false
    }


    /**
     * Builds a multipart face-match request for a captured image and runs it in the background,
     * keeping its Deferred for the current statement.
     */
    fun makeFaceMatchAPICall(imageUri: String) {
        // Logs to HyperLogger and, for debug builds inside the SDK's own package, to logcat
        val logLevel = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val logTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
            .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
            .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
        logger.log(logLevel, "$logTag - makeFaceMatchAPICall() called with: imageUri = $imageUri ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                val debugTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
                    .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
                    .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
                Log.println(Log.DEBUG, debugTag, "makeFaceMatchAPICall() called with: imageUri = $imageUri ")
            }
        }
        if (!isFaceMatchCheckEnabled()) return
        val faceMatchMimeTypeMap = mapOf("image" to "image/jpeg")
        val multipartBodyBuilder = MultipartBody.Builder()

        // Each configured param is a name, a value and a type. An image param with an empty value
        // sends the captured image, a non-empty value is sent as a file path, and a string param
        // becomes a plain form field.
        if (videoStatementConfig.faceMatchParams != null) {
            videoStatementConfig.faceMatchParams?.forEach { (name, value, type) ->
                multipartBodyBuilder.setType(MultipartBody.FORM)
                when (type) {
                    "image" -> {
                        val image = if (value.isEmpty()) {
                            imageUri
                        } else {
                            // Only during the first statement is the configured reference file
                            // also copied into the log's images map.
                            if (isFirstStatement) {
                                @Suppress("UNCHECKED_CAST")
                                (finalLogMap["images"] as MutableMap<String, String>)
                                    .put(
                                        "REFERENCE_IMAGE",
                                        "data:image/jpeg;base64,${toBase64(value)}"
                                    )
                            }
                            value
                        }
                        multipartBodyBuilder.addFormDataPart(
                            name,
                            image.substringAfterLast("/"),
                            File(image).asRequestBody(faceMatchMimeTypeMap[type]!!.toMediaTypeOrNull()),
                        )
                    }

                    "string" -> multipartBodyBuilder.addFormDataPart(name, value)

                    else -> TODO("unknown request param type $type")
                }
            }
        } else {
            // Without faceMatchParams the body has three parts: type=selfie, image1 with the
            // captured file and image2 with refImageUri.
            multipartBodyBuilder.addFormDataPart("type", "selfie")
            multipartBodyBuilder.addFormDataPart(
                "image1",
                imageUri.substringAfterLast("/"),
                File(imageUri).asRequestBody(
                    faceMatchMimeTypeMap["image"]!!.toMediaTypeOrNull()
                ),
            )
            multipartBodyBuilder.addFormDataPart(
                "image2",
                refImageUri.substringAfterLast("/"),
                File(refImageUri).asRequestBody(
                    faceMatchMimeTypeMap["image"]!!.toMediaTypeOrNull()
                ),
            )
            if (isFirstStatement) {
                @Suppress("UNCHECKED_CAST")
                (finalLogMap["images"] as MutableMap<String, String>)
                    .put("REFERENCE_IMAGE", "data:image/jpeg;base64,${toBase64(refImageUri)}")
            }
        }
        val faceMatchRequestBody = multipartBodyBuilder.build()
        // The request runs on the IO dispatcher inside an async child, and its Deferred is
        // registered before the await. The await here only keeps this coroutine alive; evaluate
        // awaits the same Deferred through the map.
        MainScope().launch(Dispatchers.IO) {
            val deferred = async { requestFaceMatch(faceMatchRequestBody) }
            deferred.addDeferred(RequestType.FACE_MATCH)
            deferred.await()
        }
    }


    /**
     * Sends the captured image as the single "image" part of a multipart liveness request in the
     * background, keeping its Deferred for the current statement.
     */
    fun makeLivenessAPICall(imageUri: String) {
        // Logs to HyperLogger and, for debug builds inside the SDK's own package, to logcat
        val logLevel = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val logTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
            .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
            .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
        logger.log(logLevel, "$logTag - makeLivenessAPICall() called with: imageUri = $imageUri ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                val debugTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
                    .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
                    .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
                Log.println(Log.DEBUG, debugTag, "makeLivenessAPICall() called with: imageUri = $imageUri ")
            }
        }
        // With liveness disabled, no request is made and no Deferred is stored, so later checks
        // find none for this statement.
        if (!isLivenessCheckEnabled()) return
        val file = File(imageUri)

        // The file part is labelled multipart/form-data rather than an image type.
        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val multipartBodyBuilder = MultipartBody.Builder()
        multipartBodyBuilder.setType(MultipartBody.FORM)
        multipartBodyBuilder.addFormDataPart("image", file.name, fileBody)
        val livenessRequestBody = multipartBodyBuilder.build()

        MainScope().launch(Dispatchers.IO) {
            // Same pattern as the face-match call: the Deferred is stored under the statement id
            // current when the coroutine runs, then awaited here.
            val deferred = async { requestLiveness(livenessRequestBody) }
            deferred.addDeferred(RequestType.LIVENESS)
            deferred.await()
        }
    }


    /**
     * Builds a JSON speech-to-text request from the recorded audio and the expected text, and
     * sends it in the background. Because of this it returns before any result is known.
     */
    private suspend fun makeSpeechToTextMatchAPICall(audioUri: String, text: String) {
        val level = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val builder = StringBuilder()
        val element = StackTraces.callerElement("Throwable().stackTrace") as StackTraceElement?
        var className = element?.className?.let { t_2.d0('.', it, it) }
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(className)
        if (matcher.find()) {
            className = matcher.replaceAll("")
        }
        // Older Android versions limit log tags to 23 characters
        if (className.length > 23 && Build.VERSION.SDK_INT < 26) {
            className = className.substring(0, 23)
        }
        val message = MessageParts.finish(
            MessageBuilders.startMessage(
                builder, className, " - ",
                "makeSpeechToTextMatchAPICall() called with: audioUri = ", audioUri
            ),
            ", text = ", text
        )
        // The Logcat branch runs only when LoggerCalls.appendAndLog returns false.
        if (!LoggerCalls.appendAndLog(builder, message ?: "null ", " ", logger, level)) {
            val packageName = runCatching {
                val application = Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication").invoke(null)
                (application as Application).packageName
            }.getOrDefault("")
            // Print to Logcat as well when debugging inside a co.belrabex app
            if (isDebug() && t_2.v(packageName, "co.belrabex", false)) {
                val debugElement = StackTraces.callerElement("Throwable().stackTrace") as StackTraceElement?
                var tag = debugElement?.className?.let { t_2.d0('.', it, it) }
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
                if (tagMatcher.find()) {
                    tag = tagMatcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    tag = tag.substring(0, 23)
                }
                val debugMessage = StringConcat.concat4(
                    "makeSpeechToTextMatchAPICall() called with: audioUri = ", audioUri,
                    ", text = ", text
                )
                Log.println(Log.DEBUG, tag, (debugMessage ?: "null ") + " ")
            }
        }
        // Uses the statement-only flag, so a module-wide enable alone sends no speech-to-text
        // request.
        if (!isSpeechToTextMatchEnabled()) {
            return
        }
    
        val base64Audio = toBase64(audioUri)
        val mediaType = "application/json".toMediaType()
        val requestBodyMap = mutableMapOf<String, String>()
        requestBodyMap["audio"] = base64Audio
        requestBodyMap["textLanguageCode"] = mainVM.getLanguageToBeUsed(mainVM.hyperKycConfig)
        requestBodyMap["countryCode"] = mainVM.selectedCountry?.id ?: ""
        requestBodyMap["groundTruth"] = text
        requestBodyMap["performTextMatch"] = "yes"
        // Gson writes the map as one JSON object; toString on the resulting String returns it
        // unchanged.
        val json = Gson().toJson(requestBodyMap)
        val requestBody = json.toString().toRequestBody(mediaType)
    
        // The new MainScope coroutine runs independently of the caller, and the Deferred stored
        // here is what verifySyncCheck or verifyAsyncChecks await.
        MainScope().launch(Dispatchers.IO) {
            val deferred = async { deferredSpeechToTextMatch(requestBody) }
            addDeferred(deferred, RequestType.SPEECH_TO_TEXT_MATCH)
            deferred.await()
        }
    }


/**
 * Sends [requestBody] to [url] as a POST request and handles the response according to [requestType].
 *
 * @param url the URL at which to perform the custom API call; when null or empty no call is made
 * @param requestBody the request body
 * @param requestType the kind of request, which decides how the response is handled
 *
 * @return true when the response was accepted or a failed speech-to-text check is allowed, else false
 */
private suspend fun sendRequest(
    url: String?,
    requestBody: RequestBody?,
    requestType: RequestType
): Boolean {
    logDebug(
        "sendRequest() called with: url = " + url + ", requestBody = " + requestBody + ", requestType = " + requestType
    )
    // These are read before any suspension, so the response is logged against the statement and
    // answer text current when the request began, not when it finished.
    val currentStatementIndex = this.currentStatementIndex
    val currentAnswerText = this.currentAnswerText
    // Only the first complete call sets the result; later calls return false and leave it
    // unchanged, which lets each path complete with a fallback after its specific outcome.
    val response = CompletableDeferred<Boolean>()

    val isSpeechToTextMatch = requestType == RequestType.SPEECH_TO_TEXT_MATCH
    // Only a speech-to-text request can pass despite failing; every other type gives false on a
    // failed check or failed call.
    val allowSpeechToTextIfCheckFails: Boolean = if (isSpeechToTextMatch) {
        currentStatement?.checks?.speechToTextMatching?.allowIfCheckFailed ?: false
    } else {
        false
    }

    // Without a URL no call is made; the result is whether a failed check may pass.
    if (url.isNullOrEmpty()) {
        // For example, a speech-to-text request with a null url and allowIfCheckFailed true
        // returns true at once; a liveness request with a null url returns false.
        response.complete(allowSpeechToTextIfCheckFails)

        return response.await()
    }

    // Headers are built only once a url exists, so the credential lookups in getHeaders are
    // skipped for calls that are never made.
    val headers = getHeaders(requestType)
    // Networking call under the hood which will make a POST API call to the given url
    val handler = NetworkRepo.customApiCall(url, "post", headers, requestBody)
    handler.onSuccess { apiResponse ->
        val body = apiResponse.body
        if (apiResponse.isSuccessful) {
            logDebug(requestType.name + " API call successful")
            // A null body gives an empty string, which JSONObject cannot parse, so a successful
            // call needs a JSON object body.
            val responseRaw = body?.string() ?: ""
            @Suppress("UNCHECKED_CAST")
            val responseMap = JSONObject(responseRaw).toMap() as Map<String, Any>
            // Each check branch completes true only when its log helper reports a pass; otherwise
            // the response falls through to false below.
            when (requestType) {
                RequestType.LIVENESS -> {
                    if (addLivenessDataToLog(responseMap, currentStatementIndex)) {
                        response.complete(true)
                    }
                }
                RequestType.FACE_MATCH -> {
                    if (addFaceMatchDataToLog(responseMap, currentStatementIndex)) {
                        response.complete(true)
                    }
                }
                RequestType.SPEECH_TO_TEXT_MATCH -> {
                    // The response is still logged when the match fails, because
                    // addSpeechToTextMatchDataToLog runs before the allow flag is checked.
                    if (addSpeechToTextMatchDataToLog(responseMap, currentStatementIndex, currentAnswerText) ||
                        allowSpeechToTextIfCheckFails
                    ) {
                        response.complete(true)
                    }
                }
                RequestType.LOG_VIDEO_STATEMENT -> {
                    // A successful log request always completes true, whatever statementResult is
                    // passed.
                    handleLogVideoStatementResult(
                        apiResponse,
                        if (isMaximumRestartsExceeded) "no" else "yes",
                        responseRaw
                    )
                    response.complete(true)
                }
            }
            // Has no effect when the response was already completed above.
            response.complete(false)
        } else {
            logError(requestType.name + " API failed: " + apiResponse.message)
            // A failed log request is still reported to mainVM with statementResult "no" and
            // completes true, so the caller goes on.
            if (requestType == RequestType.LOG_VIDEO_STATEMENT) {
                handleLogVideoStatementResult(apiResponse, "no", body?.string())
                response.complete(true)
            }
            response.complete(allowSpeechToTextIfCheckFails)
        }
    }.onFailure { e ->
        logError(requestType.name + " API failed: " + e.message, e)
        // A thrown error gives the same result as a non-success response for the check types: the
        // allow flag, which is false except for speech-to-text.
        response.complete(allowSpeechToTextIfCheckFails)
    }

    // Suspends until one of the callbacks above has completed the response.
    return response.await()
}


    /**
     * Tag for logcat: the calling class's simple name without anonymous class suffixes,
     * cut to 23 characters below API 26. Inline so that the stack trace starts at the caller.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun logTag(): String {
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // The cut to 23 characters applies only below API 26, the same rule as in every other tag
        // builder here.
        return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag.substring(0, 23)
        } else {
            tag
        }
    }


    /** Package name of the running application, or an empty string when it cannot be read. */
    private fun currentPackageName(): String = runCatching {
        val application = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application
        application.packageName
    }.getOrDefault("")


    // Logs to HyperLogger, and to logcat for debug builds of the SDK's own packages
    private inline fun logDebug(message: () -> String?) {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        builder.append(logTag()).append(" - ")
        // A null message is logged as "null ".
        builder.append(message() ?: "null ").append(" ")
        instance.log(level, builder.toString())
        if (!isRelease()) {
            val packageName: String = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // This overload tests the package name with contains, while the String overload tests
            // startsWith.
            if (isDebug() && packageName.contains("co.belrabex", false)) {
                Log.println(Log.DEBUG, logTag(), (message() ?: "null ") + " ")
            }
        }
    }

    /** Logs [message] at debug level to [HyperLogger] and, in debug builds under a co.belrabex package, to logcat. */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun logDebug(message: String) {
        // Builds the tag twice, once per sink, and writes a trailing space after the message.
        val level = HyperLogger.Level.DEBUG
        HyperLogger.getInstance().log(level, logTag() + " - " + message + " ")
        if (!isRelease()) {
            val packageName = currentPackageName()
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(), "$message ")
            }
        }
    }


    /** Logs [message] and the stack trace of [throwable] at error level, like [logDebug]. */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun logError(message: String, throwable: Throwable? = null) {
        // Unlike logDebug, the Logcat branch here is not limited to non-release builds; only
        // isDebug and the package prefix gate it.
        val level = HyperLogger.Level.ERROR
        // The stack trace, when there is one, is appended after a newline in both sinks.
        val stackTrace = throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""
        HyperLogger.getInstance().log(level, logTag() + " - " + message + " " + stackTrace)
        val packageName = currentPackageName()
        if (isDebug() && packageName.startsWith("co.belrabex")) {
            Log.println(Log.ERROR, logTag(), "$message $stackTrace")
        }
    }


    // Walks the statements in order and awaits their async checks. On the first failed check it
    // records that check and the failing statement and returns false; returns true if all pass.
    private suspend fun verifyAsyncChecks(): Boolean {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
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

        // Local copies track the statement being checked; the fields change only when a check
        // fails.
        var currentStatement: Statement? = this.currentStatement
        var currentStatementId = this.currentStatementId

        // Statements are visited in the config map's iteration order, and the first failure stops
        // the loop, so later statements are not awaited.
        for ((id, statement) in videoStatementConfig.statements.orEmpty()) {

            currentStatementId = id
            // Only a stored false fails here; a statement with no recorded face-detection result
            // passes.
            statement.checks?.faceDetection?.let { faceDetectionCheck ->
                if (faceDetectionCheck.isSync.not() && faceDetectionResults[id] == false) {
                    failedCheck = Check.FACE_DETECTION
                    // The fields point at the failing statement so getCurrentStatementId and
                    // getCurrentStatement report it to the caller.
                    this.currentStatementId = currentStatementId
                    this.currentStatement = statement
                    return false
                }
            }

            currentStatement = statement
            currentStatementId = id
            // await suspends until that statement's liveness request completes; with no stored
            // Deferred the result is null, which is not false, so the check passes.
            statement.checks?.liveness?.let { livenessCheck ->
                if (livenessCheck.isSync.not() && livenessCallsDeferred[id]?.await() == false) {
                    failedCheck = Check.LIVENESS
                    this.currentStatementId = currentStatementId
                    this.currentStatement = currentStatement
                    return false
                }
            }

            // Same rule as liveness: only an async check that actually returned false fails, and a
            // missing request counts as a pass.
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
            // The speech-to-text result has already had allowIfCheckFailed applied in sendRequest,
            // so a tolerated mismatch reaches here as true.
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
        // When everything passes, the fields are left as they were, so currentStatementId stays
        // END_OF_STATEMENTS.
        return true
    }


	/**
	 * The statement's flag wins when set, then the module-level flag, then false. A statement with
	 * enable false turns the check off even when the module enables it.
	 */
	val isFaceDetectionEnabled: Boolean
		get() {

			return currentStatement?.checks?.faceDetection?.enable
				?: videoStatementConfig.checks?.faceDetection?.enable ?: false
		}


	/**
	 * Same precedence as isFaceDetectionEnabled, for the liveness check.
	 */
	private val isLivenessCheckEnabled: Boolean
		get() {

			return currentStatement?.checks?.liveness?.enable
				?: videoStatementConfig.checks?.liveness?.enable ?: false
		}


	/**
	 * Same precedence as isFaceDetectionEnabled, for the face-match check.
	 */
	private val isFaceMatchCheckEnabled: Boolean
		get() {

			return currentStatement?.checks?.faceMatch?.enable
				?: videoStatementConfig.checks?.faceMatch?.enable ?: false
		}


	/**
	 * The getter would otherwise compile to the same JVM signature as the
	 * isSpeechToTextMatchEnabled() function, so it gets a distinct JVM name.
	 */
	@get:JvmName("speechToTextMatchEnabled")
	private val isSpeechToTextMatchEnabled: Boolean
		get() {

			return currentStatement?.checks?.speechToTextMatching?.enable
				?: videoStatementConfig.checks?.speechToTextMatching?.enable ?: false
		}


	/**
	 * Checks one sync check of the current statement. A disabled check, or one not marked sync,
	 * passes at once.
	 */
	private suspend fun verifySyncCheck(check: Check): Boolean {
		logDebug("verifySyncCheck() called with: check = $check")

		// Each check pairs the statement's own check config, for the isSync flag, with the merged
		// enable flag from the properties above.
		val (checkConfig, areSyncChecksEnabled) = when (check) {
			Check.FACE_DETECTION -> Pair(
				currentStatement?.checks?.faceDetection,
				isFaceDetectionEnabled
			)
			Check.LIVENESS -> Pair(
				currentStatement?.checks?.liveness,
				isLivenessCheckEnabled
			)
			Check.FACE_MATCH -> Pair(
				currentStatement?.checks?.faceMatch,
				isFaceMatchCheckEnabled
			)
			Check.SPEECH_TO_TEXT_MATCH -> Pair(
				currentStatement?.checks?.speechToTextMatching,
				isSpeechToTextMatchEnabled
			)
		}
		// A null isSync counts as async, so such a check is left to verifyAsyncChecks.
		if (!areSyncChecksEnabled || checkConfig?.isSync != true) {
			return true
		}
		// Only sync checks wait for their result; a missing result counts as failed.
		val canEnforce = when (check) {
			Check.FACE_DETECTION -> faceDetectionResults[currentStatementId] ?: false
			Check.LIVENESS -> livenessCallsDeferred[currentStatementId]?.await() ?: false
			Check.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId]?.await() ?: false
			Check.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId]?.await() ?: false
		}
		// A failure records the check and ends the statement, writing its endTimestamp and
		// advancing currentStatementIndex before evaluate returns false.
		return canEnforce.also {
			if (!it) {
				failedCheck = check
				endStatement()
			}
		}
	}


	/**
	 * A statement with no enable value counts as enabled; "no" disables it, and any other text is
	 * evaluated as a rule.
	 */
	fun checkIfStatementEnabled(): Boolean {
		logDebug("checkIfStatementEnabled() called")

		return (currentStatement?.enable).asBoolean(true)
	}


	/**
	 * True only when currentStatementId equals the END_OF_STATEMENTS sentinel.
	 */
	fun checkIsEndOfStatements(): Boolean {
		logDebug("checkIsEndOfStatements() called")

		return currentStatementId == END_OF_STATEMENTS
	}


    /** @property shouldDisplayTimer gets the value if the timer should be displayed
     */
    val shouldDisplayTimer: Boolean
        get() {
            logDebugCall("getShouldDisplayTimer() called ")
            return currentStatement?.displayTimer ?: true
        }


    /**
     * Runs the checks of the current statement in order and ends the statement when all pass.
     * At the end of the statements only the async checks are verified.
     */
    suspend fun evaluate(): Boolean {
        logDebugCall("evaluate() called ")
        if (checkIsEndOfStatements()) {
            return verifyAsyncChecks()
        }
        // The checks run in a fixed order and the first failure returns at once, so later checks
        // of the statement are not awaited; verifySyncCheck has already ended the statement.
        if (!verifySyncCheck(Check.FACE_DETECTION)) return false
        if (!verifySyncCheck(Check.LIVENESS)) return false
        if (!verifySyncCheck(Check.FACE_MATCH)) return false
        if (!verifySyncCheck(Check.SPEECH_TO_TEXT_MATCH)) return false
        // Only a statement that passes every check reaches here, so isFirstStatement stays true
        // through failed attempts of the first statement.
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


    /**
     * failedCheck is set only after a check has failed in evaluate.
     */
    fun getFailedCheck(): Check {
        logDebugCall("getFailedCheck() called ")
        return failedCheck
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


    /**
     * Collects the preview's UI states in a new MainScope, on the main dispatcher, for as long as
     * that scope lives; only Detected is acted on.
     */
    fun observeUIState(facePreview: HVFacePreview) {
        logDebug { "observeUIState() called with: facePreview = $facePreview" }

        MainScope().launch {
            facePreview.uiStateFlow.collect { uiState ->
                logDebug { "observeUIState() uiState: $uiState isFaceDetectionPass: $isFaceDetectionPass" }
                when (uiState) {
                    FaceStateUIFlow.Detected -> {
                        // A picture is taken only while a statement is listening and face
                        // detection has not timed out; the gate is then closed, so one Detected
                        // state gives one clickPicture per statement.
                        if (!isFaceDetectionTimedOut) {
                            if (shouldListenForFaceDetection) {
                                logDebug { "observeUIState() shouldListenForFaceDetection: true" }
                                isFaceDetectionPass = true
                                facePreview.clickPicture()
                                logDebug { "observeUIState() shouldListenForFaceDetection: false" }
                                shouldListenForFaceDetection = false
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }


    /**
     * Must be called before startStatement reaches its speech-to-text call, which reads this value
     * as the ground truth.
     */
    fun setCurrentAnswerText(text: String) {
        logDebug { "setCurrentAnswerText() called with: text = $text" }
        currentAnswerText = text
    }


    /**
     * Replacing the base moves every later start and end offset written to the log.
     */
    fun setStartTimestamp(timeStamp: Long) {
        logDebug { "setStartTimestamp() called with: timeStamp = $timeStamp" }
        startTimestamp = timeStamp
    }


    /**
     * Runs one statement in order: log entries, audio recording, face-detection flags, a wait for
     * the statement duration, the missed-selfie fallback, stopping the recording, then the
     * speech-to-text request.
     */
    suspend fun startStatement(
        context: Context,
        facePreview: HVFacePreview,
    ) {
        logDebug { "startStatement() called with: context = $context, facePreview = $facePreview" }
        // Start statement
        addValueInLogMap(key = "statementId", value = getStatementIdWithRestartCount())
        addValueInLogMap(key = "startTimestamp", value = formatSecondsToHHMMSS())

        val filesDir = context.filesDir
        startAudioRecording(filesDir)
        // The flags are reset after recording starts, so observeUIState treats the next Detected
        // state as belonging to this statement.
        shouldListenForFaceDetection = true
        isFaceDetectionPass = false
        isSelfieCaptured = false
        isFaceDetectionTimedOut = false

        // The face may already be detected when the statement starts
        if (facePreview.uiStateFlow.value == FaceStateUIFlow.Detected) {
            isFaceDetectionPass = true
            facePreview.clickPicture()
        }

        // After the statement duration, handle a selfie that was never captured
        delay(getStatementDuration())
        if (!isSelfieCaptured) {
            handleSelfieNotCaptured()
        }

        // Closing the gate before the recording stops means a face detected after the statement
        // duration takes no picture.
        shouldListenForFaceDetection = false
        setIsFaceDetectionPass(isFaceDetectionPass)
        val audioUri = stopAudioRecording(context.filesDir)

        // The request is sent in the background, so startStatement returns before the match result
        // exists; evaluate awaits it later.
        makeSpeechToTextMatchAPICall(audioUri, currentAnswerText)
    }
}
