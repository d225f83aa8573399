package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperlogger.HyperLogger
import com.google.gson.Gson
import concat.StringConcat
import kotlin.text.t_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.LoggerCalls
import logging.StackTraces
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import strings.MessageParts
import text.MessageBuilders

class VideoStatementVM(private val mainVM: MainVM) {

    /**
     * Logs the call, then sends the audio and expected text for matching only when the feature is
     * enabled; it returns before the request finishes.
     */
    private suspend fun makeSpeechToTextMatchAPICall(audioUri: String, text: String) {
        val level = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        val builder = StringBuilder()
        val element = StackTraces.callerElement("Throwable().stackTrace") as StackTraceElement?
        var className = element?.className?.let { t_2.d0('.', it, it) }
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        // Removes every ANON_CLASS_PATTERN match so the tag names the enclosing class.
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
        // Logcat output is only a fallback, used when appendAndLog returns false.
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
        // Logging happens first, so disabled calls are still recorded.
        if (!isSpeechToTextMatchEnabled()) {
            return
        }
    
        // The audio travels inline in the JSON body as a base64 string.
        val base64Audio = toBase64(audioUri)
        val mediaType = "application/json".toMediaType()
        val requestBodyMap = mutableMapOf<String, String>()
        requestBodyMap["audio"] = base64Audio
        requestBodyMap["textLanguageCode"] = mainVM.getLanguageToBeUsed(mainVM.hyperKycConfig)
        // Without a selected country the key is still sent, with an empty value.
        requestBodyMap["countryCode"] = mainVM.selectedCountry?.id ?: ""
        requestBodyMap["groundTruth"] = text
        // The map is String-to-String, so the flag is the string "yes", not a JSON boolean.
        requestBodyMap["performTextMatch"] = "yes"
        val json = Gson().toJson(requestBodyMap)
        val requestBody = json.toString().toRequestBody(mediaType)
    
        // The request runs on the IO dispatcher, so the caller does not wait for it.
        MainScope().launch(Dispatchers.IO) {
            val deferred = async { deferredSpeechToTextMatch(requestBody) }
            // Registered under SPEECH_TO_TEXT_MATCH before awaiting, so the pending result can be
            // found by request type.
            addDeferred(deferred, RequestType.SPEECH_TO_TEXT_MATCH)
            deferred.await()
        }
    }

    companion object {}
    
    enum class RequestType {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        LOG_VIDEO_STATEMENT
    }
}
