/*
 * Describes one step of a workflow as Gson reads it from JSON. Each field's @SerializedName fixes
 * its JSON key, so some Kotlin names differ from the keys: countriesSupported fills countries,
 * documentsSupported fills documents and requestParameters fills requestParams. A WorkflowModule
 * holds an id, a ModuleType, an optional Properties block and an optional Outcome. Properties
 * gathers every per-step setting in one flat class, from capture flags and timeouts to request
 * URLs, headers and bodies. Every field is a private val, so nothing is reassigned after
 * construction. Properties adds its own hashCode and toString, both of which walk the fields in
 * declaration order.
 */
package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap
import java.util.LinkedHashMap

@Keep
class WorkflowModule(
    @SerializedName("id")
    private val id: String,
    @SerializedName("type")
    private val type: ModuleType,
    @SerializedName("properties")
    private val properties: Properties?,
    @SerializedName("outcome")
    private val outcome: Outcome?
) : Serializable
{

    // A single settings bag shared by all module types, so most fields are nullable and absent
    // from any one module's JSON. The documents map is a LinkedHashMap, so its keys keep the order
    // in which they appeared in the JSON. Properties must be Serializable like its outer class, or
    // serializing a WorkflowModule fails on this field.
    @Keep
    class Properties(
        @SerializedName("captureAudio")
        private val captureAudio: Boolean,
        @SerializedName("uploadSession")
        private val uploadSession: Boolean,
        @SerializedName("stopModuleId")
        private val stopModuleId: String,
        @SerializedName("uploadIfFailed")
        private val uploadIfFailed: Boolean,
        @SerializedName("countriesSupported")
        private val countries: List<String>?,
        @SerializedName("allowUpload")
        private val allowUpload: Boolean,
        @SerializedName("supportedUploadFileTypes")
        private val supportedUploadFileTypes: List<String>?,
        @SerializedName("disableOCR")
        private val disableOCR: Boolean,
        @SerializedName("disableBarcodeSkip")
        private val disableBarcodeSkip: Boolean,
        @SerializedName("countryId")
        private val countryId: String,
        @SerializedName("documentsSupported")
        private val documents: LinkedHashMap<String, List<String>>?,
        @SerializedName("documentsOverride")
        private val documentsOverride: HashMap<String, LinkedHashMap<String, DocumentsOverride>>?,
        @SerializedName("showReview")
        private val showReview: Boolean,
        @SerializedName("disableLiveness")
        private val disableLiveness: Boolean,
        @SerializedName("videoRecording")
        private val videoRecording: Boolean,
        @SerializedName("videoRecordingDuration")
        private val videoRecordingDuration: Int?,
        @SerializedName("alertTextBox")
        private val alertTextBox: Boolean,
        @SerializedName("defaultCamera")
        private val defaultCamera: String?,
        @SerializedName("enableLookStraight")
        private val enableLookStraight: Boolean,
        @SerializedName("captureTimeout")
        private val captureTimeout: Long?,
        @SerializedName("faceDetectorTimeout")
        private val faceDetectorTimeout: Long?,
        @SerializedName("url")
        private val url: String?,
        @SerializedName("apiType")
        private val apiType: String?,
        @SerializedName("headers")
        private val headers: HashMap<String, String>?,
        @SerializedName("showInstruction")
        private val showInstruction: Boolean,
        @SerializedName("autoCapture")
        private val autoCapture: Boolean,
        @SerializedName("autoCaptureDuration")
        private val autoCaptureDuration: Int?,
        @SerializedName("requestParameters")
        private val requestParams: List<RequestParam>?,
        @SerializedName("allowedStatusCodes")
        private val allowedStatusCodes: List<Int>,
        @SerializedName("showEndState")
        private val showEndState: String,
        @SerializedName("isSuccess")
        private val isSuccess: String?,
        @SerializedName("requestBody")
        private val requestBody: HashMap<String, Any>?,
        @SerializedName("data")
        private val data: Data?,
        @SerializedName("showBackButton")
        private val showBackButton: Boolean,
        @SerializedName("reloadOnRedirectFailure")
        private val reloadOnRedirectFailure: Boolean,
        @SerializedName("sections")
        private val sections: List<Section>?,
        @SerializedName("barcodeSkipDelay")
        private val barcodeSkipDelay: Int?,
        @SerializedName("nfcSkipDelay")
        private val nfcSkipDelay: Long?,
        @SerializedName("nfcAuthentication")
        private val nfcAuthentication: HashMap<String, String>?,
        @SerializedName("enableOverlay")
        private val enableOverlay: Boolean,
        @SerializedName("validateSignature")
        private val validateSignature: Boolean,
        @SerializedName("livenessUrl")
        private val livenessUrl: String?,
        @SerializedName("faceMatchUrl")
        private val faceMatchUrl: String?,
        @SerializedName("speechToTextMatchUrl")
        private val speechToTextMatchUrl: String?,
        @SerializedName("logVideoStatementUrl")
        private val logVideoStatementUrl: String?,

        @SerializedName("faceMatchParams")
        private val faceMatchParams: List<RequestParam>?,
        @SerializedName("start")
        private val start: String,
        @SerializedName("statements")
        private val statements: Map<String, Statement>?,
        @SerializedName("allowedRestarts")
        private val allowedRestarts: Int,
        @SerializedName("allowedAttempts")
        private val allowedAttempts: Int,
        @SerializedName("userData")
        private val userData: Map<String, String>,

        @SerializedName("liveness")
        private val liveness: VideoStatementV2API?,
        @SerializedName("faceMatch")
        private val faceMatch: VideoStatementV2API?,
        @SerializedName("speechToTextMatch")
        private val speechToTextMatch: VideoStatementV2API?,
        @SerializedName("logVideoStatement")
        private val logVideoStatement: VideoStatementV2API?,
        @SerializedName("videoUpload")
        private val videoUpload: VideoStatementV2API?,
        @SerializedName("statement")
        private val statement: StatementV2?,
        @SerializedName("expiresAfter")
        private val expiresAfter: String?


    ): Serializable {

        // Booleans count as 1 or 0, nulls as 0; each field is folded in with the usual factor 31.
        override fun hashCode(): Int {
            // Worked start: captureAudio true and uploadSession false give 1, then 1 * 31 + 0 =
            // 31, and then 31 * 31 + stopModuleId.hashCode() = 961 + that hash.
            var result = if (captureAudio) 1 else 0
            result = result * 31 + (if (uploadSession) 1 else 0)
            // stopModuleId, countryId, allowedStatusCodes, showEndState, start and userData are
            // hashed without a null check, so each must hold a value when hashCode runs.
            result = result * 31 + stopModuleId.hashCode()
            result = result * 31 + (if (uploadIfFailed) 1 else 0)
            // List hashes are computed from their elements in order, so two lists with the same
            // strings in a different order give different results.
            result = result * 31 + (countries?.hashCode() ?: 0)
            result = result * 31 + (if (allowUpload) 1 else 0)
            result = result * 31 + (supportedUploadFileTypes?.hashCode() ?: 0)
            result = result * 31 + (if (disableOCR) 1 else 0)
            result = result * 31 + (if (disableBarcodeSkip) 1 else 0)
            result = result * 31 + countryId.hashCode()
            // A map's hash is the sum of its entry hashes, so the key order kept by documents does
            // not change the result.
            result = result * 31 + (documents?.hashCode() ?: 0)
            result = result * 31 + (documentsOverride?.hashCode() ?: 0)
            result = result * 31 + (if (showReview) 1 else 0)
            result = result * 31 + (if (disableLiveness) 1 else 0)
            result = result * 31 + (if (videoRecording) 1 else 0)
            // An Int? hashes to its own value, so a duration of 5 adds exactly 5.
            result = result * 31 + (videoRecordingDuration?.hashCode() ?: 0)
            result = result * 31 + (if (alertTextBox) 1 else 0)
            result = result * 31 + (defaultCamera?.hashCode() ?: 0)
            result = result * 31 + (if (enableLookStraight) 1 else 0)
            // A Long? hash folds the high 32 bits into the low ones with xor, so a small timeout
            // such as 3000 hashes to 3000.
            result = result * 31 + (captureTimeout?.hashCode() ?: 0)
            result = result * 31 + (faceDetectorTimeout?.hashCode() ?: 0)
            result = result * 31 + (url?.hashCode() ?: 0)
            result = result * 31 + (apiType?.hashCode() ?: 0)
            result = result * 31 + (headers?.hashCode() ?: 0)
            result = result * 31 + (if (showInstruction) 1 else 0)
            result = result * 31 + (if (autoCapture) 1 else 0)
            result = result * 31 + (autoCaptureDuration?.hashCode() ?: 0)
            result = result * 31 + (requestParams?.hashCode() ?: 0)
            result = result * 31 + allowedStatusCodes.hashCode()
            result = result * 31 + showEndState.hashCode()
            result = result * 31 + (isSuccess?.hashCode() ?: 0)
            // When Gson fills a map of Any, JSON numbers arrive as Double, so a body value of 5 is
            // hashed as 5.0.
            result = result * 31 + (requestBody?.hashCode() ?: 0)
            result = result * 31 + (data?.hashCode() ?: 0)
            result = result * 31 + (if (showBackButton) 1 else 0)
            result = result * 31 + (if (reloadOnRedirectFailure) 1 else 0)
            result = result * 31 + (sections?.hashCode() ?: 0)
            result = result * 31 + (barcodeSkipDelay?.hashCode() ?: 0)
            result = result * 31 + (nfcSkipDelay?.hashCode() ?: 0)
            result = result * 31 + (nfcAuthentication?.hashCode() ?: 0)
            result = result * 31 + (if (enableOverlay) 1 else 0)
            result = result * 31 + (if (validateSignature) 1 else 0)
            result = result * 31 + (livenessUrl?.hashCode() ?: 0)
            result = result * 31 + (faceMatchUrl?.hashCode() ?: 0)
            result = result * 31 + (speechToTextMatchUrl?.hashCode() ?: 0)
            result = result * 31 + (logVideoStatementUrl?.hashCode() ?: 0)
            result = result * 31 + (faceMatchParams?.hashCode() ?: 0)
            result = result * 31 + start.hashCode()
            result = result * 31 + (statements?.hashCode() ?: 0)
            // allowedRestarts and allowedAttempts are plain Ints, so their values are added
            // directly with no hashCode call.
            result = result * 31 + allowedRestarts
            result = result * 31 + allowedAttempts
            result = result * 31 + userData.hashCode()
            result = result * 31 + (liveness?.hashCode() ?: 0)
            result = result * 31 + (faceMatch?.hashCode() ?: 0)
            result = result * 31 + (speechToTextMatch?.hashCode() ?: 0)
            result = result * 31 + (logVideoStatement?.hashCode() ?: 0)
            result = result * 31 + (videoUpload?.hashCode() ?: 0)
            result = result * 31 + (statement?.hashCode() ?: 0)
            result = result * 31 + (expiresAfter?.hashCode() ?: 0)
            // Each multiply by 31 may overflow an Int. The value wraps silently, so negative
            // results are normal. Only the combination of fields matters, not the sign.
            return result
        }

        // Returns the value read from the isSuccess key exactly as given, as a String rather than
        // a Boolean, or null when the key was absent.
        fun isSuccess(): String? {
            // The property is private, so no JVM getter is generated for it, and this method's
            // name does not clash with one.
            return isSuccess
        }


        // Produces Properties(name=value, ...) with every field in declaration order, so the
        // output can be read side by side with hashCode.
        override fun toString(): String {
            // A null field is appended as the text null. Lists and maps print through their own
            // toString, so nested map entries appear as key=value.
            val sb: StringBuilder = StringBuilder("Properties(captureAudio=").append(this.captureAudio).append(", uploadSession=").append(this.uploadSession).append(", stopModuleId=").append(this.stopModuleId).append(", uploadIfFailed=").append(this.uploadIfFailed).append(", countries=").append(this.countries).append(", allowUpload=").append(this.allowUpload).append(", supportedUploadFileTypes=").append(this.supportedUploadFileTypes).append(", disableOCR=").append(this.disableOCR).append(", disableBarcodeSkip=").append(this.disableBarcodeSkip).append(", countryId=").append(this.countryId).append(", documents=").append(this.documents).append(", documentsOverride=").append(this.documentsOverride).append(", showReview=").append(this.showReview).append(", disableLiveness=").append(this.disableLiveness).append(", videoRecording=").append(this.videoRecording).append(", videoRecordingDuration=").append(this.videoRecordingDuration).append(", alertTextBox=").append(this.alertTextBox).append(", defaultCamera=").append(this.defaultCamera).append(", enableLookStraight=").append(this.enableLookStraight).append(", captureTimeout=").append(this.captureTimeout).append(", faceDetectorTimeout=").append(this.faceDetectorTimeout).append(", url=").append(this.url).append(", apiType=").append(this.apiType).append(", headers=").append(this.headers).append(", showInstruction=").append(this.showInstruction).append(", autoCapture=").append(this.autoCapture).append(", autoCaptureDuration=").append(this.autoCaptureDuration).append(", requestParams=").append(this.requestParams).append(", allowedStatusCodes=").append(this.allowedStatusCodes).append(", showEndState=").append(this.showEndState).append(", isSuccess=").append(this.isSuccess).append(", requestBody=").append(this.requestBody).append(", data=").append(this.data).append(", showBackButton=").append(this.showBackButton).append(", reloadOnRedirectFailure=").append(this.reloadOnRedirectFailure).append(", sections=").append(this.sections).append(", barcodeSkipDelay=").append(this.barcodeSkipDelay).append(", nfcSkipDelay=").append(this.nfcSkipDelay).append(", nfcAuthentication=").append(this.nfcAuthentication).append(", enableOverlay=").append(this.enableOverlay).append(", validateSignature=").append(this.validateSignature).append(", livenessUrl=").append(this.livenessUrl).append(", faceMatchUrl=").append(this.faceMatchUrl).append(", speechToTextMatchUrl=").append(this.speechToTextMatchUrl).append(", logVideoStatementUrl=").append(this.logVideoStatementUrl).append(", faceMatchParams=").append(this.faceMatchParams).append(", start=").append(this.start).append(", statements=").append(this.statements).append(", allowedRestarts=").append(this.allowedRestarts).append(", allowedAttempts=").append(this.allowedAttempts).append(", userData=").append(this.userData).append(", liveness=").append(this.liveness).append(", faceMatch=").append(this.faceMatch).append(", speechToTextMatch=").append(this.speechToTextMatch).append(", logVideoStatement=").append(this.logVideoStatement).append(", videoUpload=").append(this.videoUpload).append(", statement=").append(this.statement).append(", expiresAfter=")
            // expiresAfter, the last declared field, is appended on its own after the chain that
            // ends with its label.
            sb.append(this.expiresAfter)
            // The closing parenthesis balances the one opened in the Properties( prefix.
            sb.append(')')
            return sb.toString()
        }
    }


}
