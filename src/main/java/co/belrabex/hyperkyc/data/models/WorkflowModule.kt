package co.belrabex.hyperkyc.data.models

import co.belrabex.hyperkyc.data.network.ALLOWED_SUCCESS_STATUS_CODES
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Java serialization of a module reaches every nested type held in its fields, so each of those
 * must also be Serializable.
 */
@Keep
data class WorkflowModule(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("subType") val subType: String,
    @SerializedName("nextStep") var next: String? = null,
    @SerializedName("previousStep") val previous: String? = null,
    @SerializedName("properties") val properties: Properties? = null,
    @SerializedName("uiStyle") val uiStyle: String? = null,
    @SerializedName("variables") val variables: List<Variable>? = null
) : Serializable {
    companion object {
        private const val DEPRECATED_MSG = "use HyperKycResult.Status, remove once clients start using new workflow config statuses"

        /**
         * Values matched against the "type" key. Version 1 and version 2 of the video statement
         * are separate types.
         */
        const val TYPE_FACE = "face"
        const val TYPE_BARCODE = "barcode"
        const val TYPE_DOCUMENT = "document"
        const val TYPE_DYNAMIC_FORM = "dynamicForm"
        const val TYPE_FORM = "form"
        const val TYPE_COUNTRY = "countries"
        const val TYPE_API = "api"
        const val TYPE_START_SESSION_RECORDING = "startSession"
        const val TYPE_STOP_SESSION_RECORDING = "stopSession"
        const val TYPE_START = "start"
        const val TYPE_WEBVIEW = "webview"
        const val TYPE_VIDEO_STATEMENT = "videoStatement"
        const val TYPE_VIDEO_STATEMENT_V2 = "videoStatementV2"
        const val TYPE_NFC = "nfc"

        /**
         * Values the "uiStyle" key may take. Any of them, "none" included, makes isChild() true.
         */
        const val UI_STYLE_NONE = "none"
        const val UI_STYLE_POPUP = "popup"
        const val UI_STYLE_ACTION_SHEET = "actionSheet"

        const val DISMISS_TO_PARENT = "dismissToParent"

        @Deprecated(DEPRECATED_MSG)
        const val END_STATE_APPROVE = "approve"
        @Deprecated(DEPRECATED_MSG)
        const val END_STATE_DECLINE = "decline"
        @Deprecated(DEPRECATED_MSG)
        const val END_STATE_MANUAL_REVIEW = "manualReview"
        /**
         * Holds the three deprecated end-state values in approve, decline, manual review order.
         */
        @Deprecated(DEPRECATED_MSG)
        internal val END_STATES = arrayOf(
            END_STATE_APPROVE,
            END_STATE_DECLINE,
            END_STATE_MANUAL_REVIEW
        )

        /**
         * Types are bare lowercase extensions without a leading dot. The ids "images" and
         * "documents" tell the two groups apart.
         */
        val DEFAULT_SUPPORTED_FILES = listOf(
            Properties.Section.Component.SupportedFile(
                id = "images",
                title = "Pictures or Images",
                types = listOf("jpg", "jpeg", "png")
            ),
            Properties.Section.Component.SupportedFile(
                id = "documents",
                title = "PDF document",
                types = listOf("pdf")
            )
        )

        /**
         * The condition and module prefixes end in an underscore and the other prefixes do not, so
         * callers join them to names differently.
         */
        const val PREFIX_CONDITION = "condition_"
        const val PREFIX_MODULE = "module_"
        const val PREFIX_INPUTS = "inputs"
        const val PREFIX_SDK = "sdk"
        const val PREFIX_CONDITIONAL_VARS = "conditionalVariables"
    }

    /**
     * Every parameter has a default, so a no-argument constructor exists and Gson keeps these
     * defaults for keys missing from the JSON. An explicit JSON null still overwrites them, even
     * on non-null types.
     */
    @Keep
    data class Properties (
        @SerializedName("captureAudio") val captureAudio: Boolean = false,
        @SerializedName("uploadSession") val uploadSession: Boolean = false,
        @SerializedName("stopModuleId") val stopModuleId: String = "",
        @SerializedName("uploadIfFailed") val uploadIfFailed: Boolean = false,
        @SerializedName("countriesSupported") val countries: List<String>? = null,
        @SerializedName("allowUpload") val allowUpload: Boolean = false,
        @SerializedName("supportedUploadFileTypes") val supportedUploadFileTypes: List<String>? = null,
        @SerializedName("disableOCR") val disableOCR: Boolean = false,
        @SerializedName("disableBarcodeSkip") val disableBarcodeSkip: Boolean = false,
        @SerializedName("countryId") val countryId: String = "",
        @SerializedName("documentsSupported") val documents: LinkedHashMap<String, List<String>>? = null,
        @SerializedName("documentsOverride") val documentsOverride: HashMap<String, LinkedHashMap<String, DocumentsOverride>>? = null,
        @SerializedName("showReview") val showReview: Boolean = false,
        @SerializedName("disableLiveness") val disableLiveness: Boolean = false,
        @SerializedName("videoRecording") val videoRecording: Boolean = false,
        @SerializedName("videoRecordingDuration") val videoRecordingDuration: Int? = null,

        @SerializedName("alertTextBox") val alertTextBox: Boolean = false,
        @SerializedName("defaultCamera") val defaultCamera: String? = null,
        @SerializedName("enableLookStraight") val enableLookStraight: Boolean = false,
        @SerializedName("captureTimeout") val captureTimeout: Long? = null,
        @SerializedName("faceDetectorTimeout") val faceDetectorTimeout: Long? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("apiType") val apiType: String? = null,
        @SerializedName("headers") val headers: HashMap<String, String>? = null,
        @SerializedName("showInstruction") val showInstruction: Boolean = false,
        @SerializedName("autoCapture") val autoCapture: Boolean = false,
        @SerializedName("autoCaptureDuration") val autoCaptureDuration: Int? = null,
        @SerializedName("requestParameters") val requestParams: List<RequestParam>? = null,
        @SerializedName("allowedStatusCodes") val allowedStatusCodes: List<Int> = emptyList(),
        @SerializedName("showEndState") val showEndState: String = "",
        @SerializedName("isSuccess") val isSuccess: String? = null,
        @SerializedName("requestBody") val requestBody: HashMap<String, Any>? = null,
        @SerializedName("data") val data: Data? = null,

        @SerializedName("showBackButton") val showBackButton: Boolean = false,

        @SerializedName("reloadOnRedirectFailure") val reloadOnRedirectFailure: Boolean = false,

        @SerializedName("sections") val sections: List<Section>? = null,
        @SerializedName("barcodeSkipDelay") val barcodeSkipDelay: Int? = null,
        @SerializedName("nfcSkipDelay") val nfcSkipDelay: Long? = null,
        @SerializedName("nfcAuthentication") val nfcAuthentication: HashMap<String, String>? = null,
        @SerializedName("enableOverlay") val enableOverlay: Boolean = false,
        @SerializedName("validateSignature") val validateSignature: Boolean = false,

        @SerializedName("livenessUrl") val livenessUrl: String? = null,
        @SerializedName("faceMatchUrl") val faceMatchUrl: String? = null,
        @SerializedName("speechToTextMatchUrl") val speechToTextMatchUrl: String? = null,
        @SerializedName("logVideoStatementUrl") val logVideoStatementUrl: String? = null,
        @SerializedName("faceMatchParams") val faceMatchParams: List<RequestParam>? = null,
        @SerializedName("start") val start: String = "",
        @SerializedName("statements") val statements: Map<String, Statement>? = null,
        @SerializedName("allowedRestarts") val allowedRestarts: Int = 0,
        @SerializedName("allowedAttempts") val allowedAttempts: Int = 0,
        @SerializedName("userData") val userData: Map<String, String> = emptyMap(),


        // videoStatementV2

        @SerializedName("liveness") val liveness: VideoStatementV2API? = null,
        @SerializedName("faceMatch") val faceMatch: VideoStatementV2API? = null,
        @SerializedName("speechToTextMatch") val speechToTextMatch: VideoStatementV2API? = null,
        @SerializedName("logVideoStatement") val logVideoStatement: VideoStatementV2API? = null,
        @SerializedName("videoUpload") val videoUpload: VideoStatementV2API? = null,
        @SerializedName("statement") val statement: StatementV2? = null,

        @SerializedName("expiresAfter") val expiresAfter: String? = null
    ) : Serializable {
        // Defaults from ALLOWED_SUCCESS_STATUS_CODES come first and the configured codes follow,
        // with duplicates kept. An empty "allowedStatusCodes" yields only the defaults.
        internal fun allowedStatusCodes(): List<Int> = ALLOWED_SUCCESS_STATUS_CODES + allowedStatusCodes

    }

    /**
     * Any non-blank uiStyle marks a child, including UI_STYLE_NONE ("none"). Only null, empty or
     * whitespace-only values mean not a child.
     */
    internal fun isChild() = !uiStyle.isNullOrBlank()

    data class Variable(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String?,
        @SerializedName("module") val module: String?
    ) : Serializable {
        // Builds the same shape as a generated data class toString. A null value or module is
        // printed as "null".
        override fun toString(): String = buildString {
            append("Variable(key=")
            append(key)
            append(", value=")
            append(value)
            append(", module=")
            append(module)
            append(')')
        }
    }

}
