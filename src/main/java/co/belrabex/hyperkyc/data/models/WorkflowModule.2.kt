package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WorkflowModule : Serializable {

    // Settings of a workflow module, mapped from its JSON by Gson
    @Keep
    data class Properties(
        @SerializedName("captureAudio") val captureAudio: Boolean,
        @SerializedName("uploadSession") val uploadSession: Boolean,
        @SerializedName("stopModuleId") val stopModuleId: String,
        @SerializedName("uploadIfFailed") val uploadIfFailed: Boolean,
        @SerializedName("countriesSupported") val countries: List<String>?,
        @SerializedName("allowUpload") val allowUpload: Boolean,
        @SerializedName("supportedUploadFileTypes") val supportedUploadFileTypes: List<String>?,
        @SerializedName("disableOCR") val disableOCR: Boolean,
        @SerializedName("disableBarcodeSkip") val disableBarcodeSkip: Boolean,
        @SerializedName("countryId") val countryId: String,
        @SerializedName("documentsSupported") val documents: LinkedHashMap<String, List<String>>?,
        @SerializedName("documentsOverride") val documentsOverride: HashMap<String, LinkedHashMap<String, DocumentsOverride>>?,
        @SerializedName("showReview") val showReview: Boolean,
        @SerializedName("disableLiveness") val disableLiveness: Boolean,
        @SerializedName("videoRecording") val videoRecording: Boolean,
        @SerializedName("videoRecordingDuration") val videoRecordingDuration: Int?,
        @SerializedName("alertTextBox") val alertTextBox: Boolean,
        @SerializedName("defaultCamera") val defaultCamera: String?,
        @SerializedName("enableLookStraight") val enableLookStraight: Boolean,
        @SerializedName("captureTimeout") val captureTimeout: Long?,
        @SerializedName("faceDetectorTimeout") val faceDetectorTimeout: Long?,

        //API
        @SerializedName("url") val url: String?,
        @SerializedName("apiType") val apiType: String?,
        @SerializedName("headers") val headers: HashMap<String, String>?,

        @SerializedName("showInstruction") val showInstruction: Boolean,
        @SerializedName("autoCapture") val autoCapture: Boolean,
        @SerializedName("autoCaptureDuration") val autoCaptureDuration: Int?,
        @SerializedName("requestParameters") val requestParams: List<RequestParam>?,

        @SerializedName("allowedStatusCodes") val allowedStatusCodes: List<Int>,
        @SerializedName("showEndState") val showEndState: String,
        @SerializedName("isSuccess") val isSuccess: String?,
        @SerializedName("requestBody") val requestBody: HashMap<String, Any>?,
        @SerializedName("data") val data: Data?,
        @SerializedName("showBackButton") val showBackButton: Boolean,
        @SerializedName("reloadOnRedirectFailure") val reloadOnRedirectFailure: Boolean,

        //Form
        @SerializedName("sections") val sections: List<Section>?,

        //Barcode
        @SerializedName("barcodeSkipDelay") val barcodeSkipDelay: Int?,

        //NFC
        @SerializedName("nfcSkipDelay") val nfcSkipDelay: Long?,
        @SerializedName("nfcAuthentication") val nfcAuthentication: HashMap<String, String>?,

        //Video Statements
        @SerializedName("enableOverlay") val enableOverlay: Boolean,
        @SerializedName("validateSignature") val validateSignature: Boolean,
        @SerializedName("livenessUrl") val livenessUrl: String?,
        @SerializedName("faceMatchUrl") val faceMatchUrl: String?,
        @SerializedName("speechToTextMatchUrl") val speechToTextMatchUrl: String?,
        @SerializedName("logVideoStatementUrl") val logVideoStatementUrl: String?,
        @SerializedName("faceMatchParams") val faceMatchParams: List<RequestParam>?,
        @SerializedName("start") val start: String,
        @SerializedName("statements") val statements: Map<String, Statement>?,
        @SerializedName("allowedRestarts") val allowedRestarts: Int,
        @SerializedName("allowedAttempts") val allowedAttempts: Int,
        @SerializedName("userData") val userData: Map<String, String>,

        //API + Video Statements V2
        @SerializedName("liveness") val liveness: VideoStatementV2API?,
        @SerializedName("faceMatch") val faceMatch: VideoStatementV2API?,
        @SerializedName("speechToTextMatch") val speechToTextMatch: VideoStatementV2API?,
        @SerializedName("logVideoStatement") val logVideoStatement: VideoStatementV2API?,
        @SerializedName("videoUpload") val videoUpload: VideoStatementV2API?,
        @SerializedName("statement") val statement: StatementV2?,

        @SerializedName("expiresAfter") val expiresAfter: String?
    ) : Serializable

}
