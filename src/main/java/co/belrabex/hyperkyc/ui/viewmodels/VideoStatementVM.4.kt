package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.VideoStatementConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Callers must set videoStatementConfig before a face match call, and refImageUri too when
 * faceMatchParams is null; both are lateinit and throw if read unset.
 */
class VideoStatementVM {
    lateinit var videoStatementConfig: VideoStatementConfig
    lateinit var refImageUri: String
    private var currentStatement: WorkflowModule.Properties.Statement? = null
    /**
     * When isFirstStatement is true, this map must already hold "images" as a mutable String map,
     * or the casts below throw.
     */
    private lateinit var finalLogMap: MutableMap<String, Any?>
    var isFirstStatement = false

    enum class RequestType {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        LOG_VIDEO_STATEMENT,
    }

    enum class Check {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        FACE_DETECTION,
    }

    companion object

    private fun isSpeechToTextMatchEnabled(): Boolean {
        // Logs to HyperLogger and, for debug builds inside the SDK's own package, to logcat
        val logLevel = HyperLogger.Level.DEBUG
        val logger = HyperLogger.getInstance()
        // Logcat tags longer than 23 characters are rejected before API 26, so the tag is cut to
        // 23 there; anonymous-class suffixes matched by ANON_CLASS_PATTERN are stripped first.
        val logTag = (Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A")
            .let { tag -> ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) it.replaceAll("") else tag } }
            .let { if (it.length > 23 && Build.VERSION.SDK_INT < 26) it.substring(0, 23) else it }
        logger.log(logLevel, "$logTag - isSpeechToTextMatchEnabled() called ")
        if (!isRelease()) {
            // The package name is read reflectively; any failure yields an empty name, so the
            // logcat branch is skipped rather than thrown.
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
        // A missing statement, checks block or flag counts as disabled.
        return currentStatement?.checks?.speechToTextMatching?.enable ?: false
    }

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
        // When face match is disabled, no request is sent and no REFERENCE_IMAGE is logged.
        if (!isFaceMatchCheckEnabled()) return
        val faceMatchMimeTypeMap = mapOf("image" to "image/jpeg")
        val multipartBodyBuilder = MultipartBody.Builder()

        if (videoStatementConfig.faceMatchParams != null) {
            // Each configured param becomes one form part. An "image" param with an empty value
            // sends the captured imageUri; otherwise the value itself is the file path.
            videoStatementConfig.faceMatchParams?.forEach { (name, value, type) ->
                multipartBodyBuilder.setType(MultipartBody.FORM)
                when (type) {
                    "image" -> {
                        val image = if (value.isEmpty()) {
                            imageUri
                        } else {
                            // Only the first statement records the reference image, so later
                            // statements do not re-encode it.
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
            // Without configured params, the live capture goes as image1 and the stored reference
            // as image2.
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
        // The request runs on the IO dispatcher in its own MainScope, so this method returns
        // before the response arrives.
        MainScope().launch(Dispatchers.IO) {
            val deferred = async { requestFaceMatch(faceMatchRequestBody) }
            // The deferred is registered under its request type before being awaited, so it can be
            // looked up while still in flight.
            deferred.addDeferred(RequestType.FACE_MATCH)
            deferred.await()
        }
    }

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
        // When liveness is disabled, no request is made.
        if (!isLivenessCheckEnabled()) return
        val file = File(imageUri)

        // The liveness image is sent as a single "image" part named after the file.
        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val multipartBodyBuilder = MultipartBody.Builder()
        multipartBodyBuilder.setType(MultipartBody.FORM)
        multipartBodyBuilder.addFormDataPart("image", file.name, fileBody)
        val livenessRequestBody = multipartBodyBuilder.build()

        MainScope().launch(Dispatchers.IO) {
            val deferred = async { requestLiveness(livenessRequestBody) }
            deferred.addDeferred(RequestType.LIVENESS)
            deferred.await()
        }
    }

}
