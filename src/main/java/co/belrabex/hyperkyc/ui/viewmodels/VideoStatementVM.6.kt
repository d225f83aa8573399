package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.toMap
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.CompletableDeferred
import okhttp3.RequestBody
import org.json.JSONObject

class VideoStatementVM {
    private var currentStatementIndex: Int = 0
    private var isMaximumRestartsExceeded: Boolean = false
    private var currentStatement: WorkflowModule.Properties.Statement? = null
    private var currentAnswerText: String = ""

/**
 * Checks that are performed during the Video Statement step.
 */
enum class Check {
    LIVENESS,
    FACE_MATCH,
    SPEECH_TO_TEXT_MATCH,
    FACE_DETECTION,
}

/** Kinds of API request sent by [sendRequest]; each decides how the response is handled. */
enum class RequestType {
    LIVENESS,
    FACE_MATCH,
    SPEECH_TO_TEXT_MATCH,
    LOG_VIDEO_STATEMENT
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
    // Snapshot the fields before the call so the callbacks use the statement and answer current at
    // call time, even if the fields change while the request is in flight.
    val currentStatementIndex = this.currentStatementIndex
    val currentAnswerText = this.currentAnswerText
    // A CompletableDeferred takes only its first completion, so each branch below completes true
    // first and any later complete call leaves that result unchanged.
    val response = CompletableDeferred<Boolean>()

    val isSpeechToTextMatch = requestType == RequestType.SPEECH_TO_TEXT_MATCH
    // Only speech-to-text checks may pass on failure; every other request type reports false when
    // it fails.
    val allowSpeechToTextIfCheckFails: Boolean = if (isSpeechToTextMatch) {
        currentStatement?.checks?.speechToTextMatching?.allowIfCheckFailed ?: false
    } else {
        false
    }

    // Without a URL no call is made; the result is whether a failed check may pass.
    if (url.isNullOrEmpty()) {
        response.complete(allowSpeechToTextIfCheckFails)

        return response.await()
    }

    val headers = getHeaders(requestType)
    // Networking call under the hood which will make a POST API call to the given url
    val handler = NetworkRepo.customApiCall(url, "post", headers, requestBody)
    handler.onSuccess { apiResponse ->
        val body = apiResponse.body
        if (apiResponse.isSuccessful) {
            logDebug(requestType.name + " API call successful")
            val responseRaw = body?.string() ?: ""
            @Suppress("UNCHECKED_CAST")
            val responseMap = JSONObject(responseRaw).toMap() as Map<String, Any>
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
                    // The match result is evaluated first, so its data is logged even when a
                    // failed match is allowed to pass.
                    if (addSpeechToTextMatchDataToLog(responseMap, currentStatementIndex, currentAnswerText) ||
                        allowSpeechToTextIfCheckFails
                    ) {
                        response.complete(true)
                    }
                }
                RequestType.LOG_VIDEO_STATEMENT -> {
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
            // A failed log call still counts as handled, so the flow goes on. The completion with
            // true wins over the speech-to-text fallback below.
            if (requestType == RequestType.LOG_VIDEO_STATEMENT) {
                handleLogVideoStatementResult(apiResponse, "no", body?.string())
                response.complete(true)
            }
            response.complete(allowSpeechToTextIfCheckFails)
        }
    }.onFailure { e ->
        logError(requestType.name + " API failed: " + e.message, e)
        // A failure to make the call is treated like a non-successful response for the
        // speech-to-text allowance.
        response.complete(allowSpeechToTextIfCheckFails)
    }

    // Suspends until one of the callbacks above completes the deferred.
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
            // Removes the anonymous class suffix so that lambdas log under their enclosing class
            // name.
            tag = matcher.replaceAll("")
        }
        // Below API 26 logcat tags are limited to 23 characters. For example, a 30-character class
        // name is cut to its first 23.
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

    /** Logs [message] at debug level to [HyperLogger] and, in debug builds under a co.belrabex package, to logcat. */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun logDebug(message: String) {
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
        val level = HyperLogger.Level.ERROR
        val stackTrace = throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""
        HyperLogger.getInstance().log(level, logTag() + " - " + message + " " + stackTrace)
        val packageName = currentPackageName()
        if (isDebug() && packageName.startsWith("co.belrabex")) {
            Log.println(Log.ERROR, logTag(), "$message $stackTrace")
        }
    }

    companion object
}
