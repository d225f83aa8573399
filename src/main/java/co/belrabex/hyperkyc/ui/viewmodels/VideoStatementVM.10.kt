package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoStatementVM {

    private var isFaceDetectionTimedOut: Boolean = false
    private var isSelfieCaptured: Boolean = false
    private var shouldListenForFaceDetection: Boolean = false
    private var startTimestamp: Long = 0L
    private var currentAnswerText: String = ""
    private var isFaceDetectionPass: Boolean = false

    // Tag from the calling class name, without anonymous class suffixes, cut to 23 chars before API 26
    private inline fun logTag(): String {
        // Because this function is inline, frame 0 belongs to the calling class.
        var tag = Throwable().stackTrace.getOrNull(0)?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    // Logs to HyperLogger, and to logcat for debug builds of the SDK's own packages
    private inline fun logDebug(message: () -> String?) {
        val level = HyperLogger.Level.DEBUG
        val instance = HyperLogger.getInstance()
        val builder = StringBuilder()
        builder.append(logTag()).append(" - ")
        builder.append(message() ?: "null ").append(" ")
        instance.log(level, builder.toString())
        if (!isRelease()) {
            // If the reflective lookup throws, the package name is empty and nothing is sent to
            // logcat.
            val packageName: String = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex", false)) {
                // message() is evaluated a second time here, so the lambda should have no side
                // effects.
                Log.println(Log.DEBUG, logTag(), (message() ?: "null ") + " ")
            }
        }
    }

    fun observeUIState(facePreview: HVFacePreview) {
        logDebug { "observeUIState() called with: facePreview = $facePreview" }

        MainScope().launch {
            facePreview.uiStateFlow.collect { uiState ->
                logDebug { "observeUIState() uiState: $uiState isFaceDetectionPass: $isFaceDetectionPass" }
                when (uiState) {
                    FaceStateUIFlow.Detected -> {
                        // Detections that arrive after the timeout are ignored, even while
                        // listening is still on.
                        if (!isFaceDetectionTimedOut) {
                            // The flag is cleared right after the first capture, so one detection
                            // triggers at most one clickPicture per statement.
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

    fun setCurrentAnswerText(text: String) {
        logDebug { "setCurrentAnswerText() called with: text = $text" }
        currentAnswerText = text
    }

    fun setStartTimestamp(timeStamp: Long) {
        logDebug { "setStartTimestamp() called with: timeStamp = $timeStamp" }
        startTimestamp = timeStamp
    }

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
        // All flags are reset on each statement, so results from a previous statement don't carry
        // over.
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

        // Listening stops before the result is recorded, so a detection that arrives late cannot
        // change the recorded result.
        shouldListenForFaceDetection = false
        setIsFaceDetectionPass(isFaceDetectionPass)
        val audioUri = stopAudioRecording(context.filesDir)

        makeSpeechToTextMatchAPICall(audioUri, currentAnswerText)
    }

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

    companion object
}
