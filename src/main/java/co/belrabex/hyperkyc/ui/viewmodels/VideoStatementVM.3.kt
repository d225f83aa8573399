package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.extractJsonValue
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import org.json.JSONArray
import org.json.JSONObject
import sm.I_2

class VideoStatementVM(
    private val videoStatementUIState: WorkflowUIState.VideoStatement,
    private val mainVM: MainVM
) {

    private var startTimestamp: Long = 0L

    private var currentStatementId: String = ""
    private var currentStatement: WorkflowModule.Properties.Statement? = null
    private var noOfRestarts = 0
    private var refImageUri: String = ""

    enum class Check {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        FACE_DETECTION
    }

    enum class RequestType {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        LOG_VIDEO_STATEMENT
    }

    companion object {
        private const val DEFAULT_FACE_DETECTION_TIMEOUT = 2000L
    }

    // Sends a debug line to HyperLogger and, in debug builds of a co.belrabex app, to Logcat as well.
    private fun log(message: String) {
        val level = HyperLogger.Level.DEBUG
        // The top frame is this method, so the tag is this class's simple name.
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
            // A failed reflection lookup yields an empty name, which suppresses Logcat output.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                Log.println(Log.DEBUG, tag, "$message ")
            }
        }
    }

    val faceDetectionTimeout: Long
        get() {
            log("getFaceDetectionTimeout() called")
            // Falls back to 2000 when there is no current statement or it sets no face-detection
            // limit.
            return currentStatement?.checks?.faceDetection?.maxOutOfFrameTime
                ?: DEFAULT_FACE_DETECTION_TIMEOUT
        }

    private fun formatSecondsToHHMMSS(): String {
        log("formatSecondsToHHMMSS() called")
        // 3725 seconds elapsed formats as "01:02:05"; hours past 99 simply widen the field.
        val totalSeconds = (System.currentTimeMillis() - startTimestamp) / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun getStatementIdWithRestartCount(): String {
        log("getStatementIdWithRestartCount() called")
        // For statement "s1" after two restarts this gives "s1+2", so each retry has its own id.
        return "$currentStatementId+$noOfRestarts"
    }

    private fun getHeaders(requestType: RequestType): Map<String, String> {
        log("getHeaders() called with: requestType = $requestType")
        return mutableMapOf<String, String>().apply {
            put("transactionId", mainVM.hyperKycConfig.transactionId)
            put("journeyId", mainVM.journeyId)
            put("moduleId", mainVM.currentModuleId)
            // Default headers go in after the three ids, so they can overwrite them, while
            // Content-Type and credentials below overwrite the defaults.
            putAll(mainVM.getDefaultHeaders(mainVM.currentModuleId))
            if (requestType == RequestType.SPEECH_TO_TEXT_MATCH || requestType == RequestType.LOG_VIDEO_STATEMENT) {
                put("Content-Type", "application/json")
            }

            // An access token takes precedence; without one, appId and appKey must be non-null or
            // the !! throws.
            if (!mainVM.hyperKycConfig.accessToken.isNullOrBlank()) {
                put("Authorization", mainVM.hyperKycConfig.accessToken!!)
            } else {
                put("appId", mainVM.hyperKycConfig.appId!!)
                put("appKey", mainVM.hyperKycConfig.appKey!!)
            }
        }
    }

    private fun handleLogVideoStatementResult(response: I_2, isPass: String, responseRaw: String?) {
        log("handleLogVideoStatementResult() called with: response = $response, isPass = $isPass, responseRaw = $responseRaw")
        // responseRaw must hold a JSON object with a "details" object; a null or empty body makes
        // the parser throw before any data is stored.
        val responseJson = JSONObject(responseRaw ?: "")

        // Removing "images" here affects only the stored message; statementResponse below is read
        // from the untouched raw text.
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
}
