/*
 * Describes one workflow step as a tree of data classes, with WorkflowModule at the root, a wide
 * Properties bag below it, and nested types for form sections, components, event handlers,
 * document overrides and video-statement checks. Gson's @SerializedName annotations bind each JSON
 * key to a Kotlin property, and several keys map to properties with different names. Nearly all of
 * it is plain data. The few methods merge configured values with shared defaults
 * (allowedStatusCodes, toKycDocument), test fields (isChild, nullIfEmpty) or print a chosen set of
 * fields. Every data class here implements java.io.Serializable, so a whole module tree can go
 * through Java serialization as long as every nested value, including the Any entries of
 * requestBody, can too.
 */
package co.belrabex.hyperkyc.data.models

import co.belrabex.hyperkyc.data.network.ALLOWED_SUCCESS_STATUS_CODES
import co.belrabex.hyperkyc.data.network.ALLOWED_FAILURE_STATUS_CODES
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * One workflow step. id, type and subType are required constructor arguments. next is the only
 * var, so a step's successor can be reassigned after the object is built, while previous stays
 * fixed. The JSON keys "nextStep" and "previousStep" map to the shorter property names next and
 * previous.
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
         * Known module type strings. type is a plain String, so a configuration with a value
         * outside this set still builds a WorkflowModule.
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
         * isChild treats any non-blank uiStyle as a child, so UI_STYLE_NONE ("none") counts as a
         * child just as "popup" and "actionSheet" do.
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
         * Groups the three deprecated end-state strings in declaration order: approve, decline,
         * manualReview. It is internal, so it is not visible outside the module.
         */
        @Deprecated(DEPRECATED_MSG)
        internal val END_STATES = arrayOf(
            END_STATE_APPROVE,
            END_STATE_DECLINE,
            END_STATE_MANUAL_REVIEW
        )

        /**
         * The default for Component.supportedFiles: an images entry with jpg, jpeg and png, and a
         * documents entry with pdf. Every component built without its own supportedFiles gets this
         * same list object and these same SupportedFile instances.
         */
        val DEFAULT_SUPPORTED_FILES = listOf(
            Properties.Section.Component.SupportedFile(
                type = "images",
                title = "Pictures or Images",
                extensions = listOf("jpg", "jpeg", "png")
            ),
            Properties.Section.Component.SupportedFile(
                type = "documents",
                title = "PDF document",
                extensions = listOf("pdf")
            )
        )

        /**
         * PREFIX_CONDITION and PREFIX_MODULE include a trailing underscore. The other three
         * prefixes have no separator.
         */
        const val PREFIX_CONDITION = "condition_"
        const val PREFIX_MODULE = "module_"
        const val PREFIX_INPUTS = "inputs"
        const val PREFIX_SDK = "sdk"
        const val PREFIX_CONDITIONAL_VARS = "conditionalVariables"
    }

    /**
     * One flat bag of settings shared by all module types, so each kind of step reads only its own
     * subset and leaves the rest at their defaults. Several JSON keys map to different property
     * names: "countriesSupported" to countries, "documentsSupported" to documents,
     * "requestParameters" to requestParams, "readonly" to isReadOnly, "options" to extras, "items"
     * to options, "extra" to extraMap, "statementsId" to statementId, and "statementA" through
     * "statementE" to videoStatementA through videoStatementE. Some defaults are true or non-zero
     * rather than empty: allowSkip, showHint, isMandatory and isVerified are true, retries and
     * maxRetries are 3, and senderOption is "no".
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

        @SerializedName("expiresAfter") val expiresAfter: String? = null,

        // Keys of the other Properties form (WorkflowModule.4.kt). Its "headers" (a LinkedHashMap)
        // and its "statements" (read as `statement`) clash with the fields above and are not here.
        @SerializedName("allowSkip") val allowSkip: Boolean = true,
        @SerializedName("readonly") val isReadOnly: Boolean = false,
        @SerializedName("title") val title: String = "",
        @SerializedName("showHint") val showHint: Boolean = true,
        @SerializedName("allowedTypes") val allowedTypes: List<String>? = null,
        @SerializedName("optional") val isOptional: Boolean = false,
        @SerializedName("excludedTypes") val excludedTypes: List<String>? = null,
        @SerializedName("autoSubmit") val isAutoSubmit: Boolean = false,
        @SerializedName("cached") val isCached: Boolean = false,
        @SerializedName("infoText") val infoText: String = "",
        @SerializedName("options") val extras: HashMap<String, String>? = null,
        @SerializedName("isSkippable") val isSkippable: Boolean = false,
        @SerializedName("isRetry") val isRetry: Boolean = false,
        @SerializedName("isDebug") val isDebug: Boolean = false,
        @SerializedName("timeout") val timeout: Int? = null,
        @SerializedName("isTrackingEnabled") val isTrackingEnabled: Boolean = false,
        @SerializedName("endpoint") val endpoint: String? = null,
        @SerializedName("secure") val secure: Boolean = false,
        @SerializedName("minLength") val minLength: Long? = null,
        @SerializedName("maxLength") val maxLength: Long? = null,
        @SerializedName("pattern") val pattern: String? = null,
        @SerializedName("fallback") val fallback: String? = null,
        @SerializedName("items") val options: HashMap<String, String>? = null,
        @SerializedName("mandatory") val isMandatory: Boolean = true,
        @SerializedName("hidden") val isHidden: Boolean = false,
        @SerializedName("count") val count: Int? = null,
        @SerializedName("tags") val tags: List<String>? = null,
        // The .4 form declares List<String>, which its default (a List<Int>) does not fit.
        @SerializedName("codes") val codes: List<Int> = ALLOWED_FAILURE_STATUS_CODES,
        @SerializedName("senderOption") val senderOption: String = "no",
        @SerializedName("group") val group: String? = null,
        @SerializedName("meta") val meta: HashMap<String, String>? = null,
        @SerializedName("isChecked") val isChecked: Boolean = false,
        @SerializedName("locked") val isLocked: Boolean = false,
        @SerializedName("components") val components: List<Section.Component>? = null,
        @SerializedName("priority") val priority: Int? = null,
        @SerializedName("sizeLimit") val sizeLimit: Long? = null,
        @SerializedName("attributes") val attributes: HashMap<String, String>? = null,
        @SerializedName("isVerified") val isVerified: Boolean = true,
        @SerializedName("isPending") val isPending: Boolean = false,
        @SerializedName("placeholder") val placeholder: String? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("rules") val rules: List<String>? = null,
        @SerializedName("footerText") val footerText: String = "",
        @SerializedName("params") val params: Map<String, String>? = null,
        @SerializedName("retries") val retries: Int = 3,
        @SerializedName("maxRetries") val maxRetries: Int = 3,
        @SerializedName("extra") val extraMap: Map<String, String> = emptyMap(),
        @SerializedName("statementA") val videoStatementA: VideoStatementV2API? = null,
        @SerializedName("statementB") val videoStatementB: VideoStatementV2API? = null,
        @SerializedName("statementC") val videoStatementC: VideoStatementV2API? = null,
        @SerializedName("statementD") val videoStatementD: VideoStatementV2API? = null,
        @SerializedName("statementE") val videoStatementE: VideoStatementV2API? = null,
        @SerializedName("statementsId") val statementId: String? = null
    ) : Serializable {
        // Builds the accepted status codes by appending the configured allowedStatusCodes after
        // the shared ALLOWED_SUCCESS_STATUS_CODES. Duplicates are kept and nothing is sorted. With
        // the default empty list, the result equals the shared list. With a configured [409], it
        // is the shared list followed by 409. The method shares its name with the property, which
        // Kotlin allows because one is a function and the other a property.
        internal fun allowedStatusCodes(): List<Int> = ALLOWED_SUCCESS_STATUS_CODES + allowedStatusCodes
        // One form section: a required id, a required, non-null list of components, and an
        // optional footer. Footer holds Components of the same type, so footer content can use any
        // component kind the body can.
        @Keep
        data class Section(
            @SerializedName("id") val id: String,
            @SerializedName("components") val components: List<Component>,
            @SerializedName("footer") val footer: Footer? = null
        ) : Serializable {

            /**
             * Spells out the same fields the generated toString would print, so a field added to
             * Section has to be added here as well to show up.
             */
            override fun toString() =
                "Section(id=$id, components=$components, footer=$footer)"

            /**
             * One form element. Flags such as required, enabled, visible, loading, secure and
             * allowMultipleTypes are Strings defaulting to "yes" or "no", not Booleans.
             * subComponents nests Components inside Components, so a layout element can hold a
             * whole subtree. Defaults that are not empty: lines is 5, blockCount is "6",
             * blockLength is "1", and supportedFiles is the shared DEFAULT_SUPPORTED_FILES.
             */
            @Keep
            data class Component(
                @SerializedName("id") val id: String = "",
                @SerializedName("type") val type: String = "",
                @SerializedName("required") val required: String = "no",
                @SerializedName("enabled") val enabled: String = "yes",
                @SerializedName("visible") val visible: String = "yes",
                @SerializedName("dynamicHandlers") val dynamicHandlers: DynamicHandlers? = null,
                @SerializedName("subType") val subType: String? = null,
                @SerializedName("text") val text: String? = null,
                @SerializedName("loading") val loading: String = "no",
                @SerializedName("duration") val duration: String? = null,
                @SerializedName("onClick") val onClick: Handler? = null,
                @SerializedName("onChange") val onChange: Handler? = null,
                @SerializedName("onValidated") val onValidated: Handler? = null,
                @SerializedName("onComplete") val onComplete: Handler? = null,

                /* Attributes for component-specific types */
                @SerializedName("secure") val secure: String = "no",
                @SerializedName("keyboard") val keyboard: String? = null,
                @SerializedName("validation") val validation: List<Validation>? = null,
                @SerializedName("lines") val lines: Int = 5,
                @SerializedName("blockCount") val blockCount: String? = "6",
                @SerializedName("blockLength") val blockLength: String? = "1",
                @SerializedName("title") val title: String? = null,
                @SerializedName("subTitle") val subTitle: String? = null,
                @SerializedName("hint") val hint: String? = null,
                @SerializedName("helperText") val helperText: String? = null,
                @SerializedName("value") val value: String? = null,
                @SerializedName("labels") val labels: LinkedHashMap<String, String>? = null,
                @SerializedName("items") val items: List<String>? = null,
                @SerializedName("format") val format: String? = null,
                @SerializedName("dateRange") val dateRange: DateRange? = null,
                @SerializedName("content") val content: String? = null,
                @SerializedName("maxNumberOfFiles") val maxNumberOfFiles: String? = null,
                @SerializedName("minFileSize") val minFileSize: Long? = null,
                @SerializedName("maxFileSize") val maxFileSize: Long? = null,
                @SerializedName("pickerTitle") val pickerTitle: String? = null,
                @SerializedName("helperTextIdle") val helperTextIdle: String? = null,
                @SerializedName("helperTextActive") val helperTextActive: String? = null,
                @SerializedName("errorTextFile") val errorTextFile: String? = null,
                @SerializedName("errorTextSizeMin") val errorTextSizeMin: String? = null,
                @SerializedName("errorTextSizeMax") val errorTextSizeMax: String? = null,
                @SerializedName("allowMultipleTypes") val allowMultipleTypes: String? = "no",
                @SerializedName("supportedFiles") val supportedFiles: List<SupportedFile>? = DEFAULT_SUPPORTED_FILES,
                @SerializedName("subComponents") val subComponents: List<Component>? = null,
                @SerializedName("width") val width: String? = null,
                @SerializedName("height") val height: String? = null,
            ) : Serializable {
                // A handwritten field list that replaces the generated toString. A new Component
                // field appears in log output only once it is added to this string.
                override fun toString() =
                    "Component(id='$id', type='$type', required=$required, enabled='$enabled', visible='$visible', dynamicHandlers=$dynamicHandlers, subType=$subType, text=$text, loading=$loading, duration=$duration, onClick=$onClick, onChange=$onChange, onValidated=$onValidated, onComplete=$onComplete, secure=$secure, keyboard=$keyboard, validation=$validation, lines=$lines, blockCount=$blockCount, blockLength=$blockLength, title=$title, subTitle=$subTitle, hint=$hint, helperTex=$helperText, value=$value, labels=$labels, items=$items, format=$format, dateRange=$dateRange, content=$content, maxNumberOfFiles=$maxNumberOfFiles, minFileSize=$minFileSize, maxFileSize=$maxFileSize, pickerTitle=$pickerTitle, helperTextIdle=$helperTextIdle, helperTextActive=$helperTextActive, errorTextFile=$errorTextFile, errorTextSizeMin=$errorTextSizeMin, errorTextSizeMax=$errorTextSizeMax, allowMultipleTypes=$allowMultipleTypes, supportedFiles=$supportedFiles, subComponents=$subComponents, " +
                            "height=$height, width=$width)"

                // handlers is required and non-null with no default, while children may be
                // omitted.
                @Keep
                data class DynamicHandlers(
                    @SerializedName("children") val children: List<String>? = null,
                    @SerializedName("handlers") val handlers: List<Handler>,
                ) : Serializable

                // Known component type strings. Component.type defaults to "", which matches none
                // of them.
                object Type {
                    const val LOADER = "loader"
                    const val IMAGE = "image"
                    const val BUTTON = "button"
                    const val LABEL = "label"
                    const val VERTICAL = "vertical"
                    const val HORIZONTAL = "horizontal"
                    const val TIMER = "timer"
                    const val CHECKBOX = "checkbox"
                    const val FILE = "file"
                    const val DATE = "date"
                    const val DROPDOWN = "dropdown"
                    const val RADIO = "radio"
                    const val TEXT = "text"
                    const val DIVIDER = "divider"
                }

                // Subtype strings grouped under the component type they go with. Grouping keeps
                // equal words apart, such as Label.TEXT_BLOCK next to Text.SINGLE_LINE.
                object SubType {
                    object Label {
                        const val TITLE = "title"
                        const val SUBTITLE = "subTitle"
                        const val TEXT_BLOCK = "textBlock"
                        const val HINT = "hint"
                    }

                    object Button {
                        const val PRIMARY = "primary"
                        const val SECONDARY = "secondary"
                        const val TERTIARY = "tertiary"
                    }

                    object Timer {
                        const val COUNTDOWN = "countdown"
                    }

                    object Divider {
                        const val OPTIONAL = "optional"
                    }

                    object Text {
                        const val SINGLE_LINE = "singleLine"
                        const val MULTI_LINE = "multiLine"
                        const val BLOCKS = "blocks"
                    }
                }

                object Dimensions {
                    const val FILL = "fill"
                    const val WRAP = "wrap"
                }

                object State {
                    const val STATE_RUNNING = "running"
                    const val STATE_COMPLETED = "completed"
                    const val STATE_IDLE = "idle"
                }

                object Keyboard {
                    const val TEXT = "text"
                    const val NUMBER = "number"
                    const val EMAIL = "email"
                    const val PHONE = "phone"
                }

                // One kind of file a picker may accept. type, title and extensions are required,
                // and overrideAllowedTypes is optional. enabled is a var marked @Transient. Java
                // serialization therefore skips it, and a deserialized copy holds the JVM default
                // false instead of the constructor default true. Because the default
                // supportedFiles list is shared, setting enabled on one of its entries is seen by
                // every component that uses that default.
                @Keep
                data class SupportedFile(
                    @SerializedName("type") val type: String,
                    @SerializedName("title") val title: String,
                    @SerializedName("extensions") val extensions: List<String>,
                    @SerializedName("overrideAllowedTypes") val overrideAllowedTypes: List<String>? = null,
                    @Transient var enabled: Boolean = true
                ) : Serializable {
                    /**
                     * Category strings. The two DEFAULT_SUPPORTED_FILES entries use the IMAGES and
                     * DOCUMENTS values.
                     */
                    object Type {
                        const val IMAGES = "images"
                        const val VIDEOS = "videos"
                        const val AUDIOS = "audios"
                        const val DOCUMENTS = "documents"
                    }
                }

                // One validation entry: a required type and value, plus an optional error message.
                // Validation.Type lists "regex" and "rule" as the named type values.
                @Keep
                data class Validation(
                    @SerializedName("type") val type: String,
                    @SerializedName("value") val value: String,
                    @SerializedName("errorMsg") val errorMsg: String? = null
                ) : Serializable {
                    object Type {
                        const val REGEX = "regex"
                        const val RULE = "rule"
                    }
                }

                // An event action. Every field is optional, so an empty Handler is valid.
                // reloadComponents lists ids as plain strings, while reload maps each key to a set
                // of ReloadProperties.
                @Keep
                data class Handler(
                    @SerializedName("rule") val rule: String? = null,
                    @SerializedName("nextStep") val nextStep: String? = null,
                    @SerializedName("reloadComponents") val reloadComponents: List<String>? = null,
                    @SerializedName("reload") val reload: Map<String, ReloadProperties>?= null
                ) : Serializable{
                    /**
                     * Every field is nullable with no non-null default, so an instance can carry
                     * any subset of the twelve component attributes. nullIfEmpty checks all
                     * twelve. A field added here must also be added to that list, or an instance
                     * that sets only the new field would be reported as empty.
                     */
                    @Keep
                    data class ReloadProperties(
                        @SerializedName("enabled") val enabled: String? = null,
                        @SerializedName("required") val required: String? = null,
                        @SerializedName("visible") val visible: String? = null,
                        @SerializedName("value") val value: String? = null,
                        @SerializedName("text") val text: String? = null,
                        @SerializedName("title") val title: String? = null,
                        @SerializedName("hint") val hint: String? = null,
                        @SerializedName("helperText") val helperText: String? = null,
                        @SerializedName("items") val items: List<String>? = null,
                        @SerializedName("labels") val labels: LinkedHashMap<String, String>? = null,
                        @SerializedName("loading") val loading: String? = null,
                        @SerializedName("subTitle") val subTitle: String? = null
                    ) : Serializable {
                        // Returns this instance if at least one property is set, otherwise null
                        fun nullIfEmpty() =
                            takeIf { listOf(enabled, required, visible, value, text, title, hint, helperText, items, labels,loading,subTitle).any { it != null } }

                    }
                }

                @Keep
                data class DateRange(
                    @SerializedName("startMonth") val startMonth: Int? = null,
                    @SerializedName("endMonth") val endMonth: Int? = null
                ) : Serializable
            }

            @Keep
            data class Footer(
                @SerializedName("components")
                val components: List<Component>
            ) : Serializable
        }

        // queryParams is a mutable var holding a LinkedHashMap, so entries keep their insertion
        // order and the whole map can be replaced after the object is built.
        @Keep
        data class Data(
            @SerializedName("queryParams") var queryParams: LinkedHashMap<String, String>? = null
        ) : Serializable {
            override fun toString(): String {
                return "Data(queryParams=$queryParams)"
            }
        }

        // name is fixed, but value is a var and can be overwritten in place after parsing. type is
        // optional.
        @Keep
        data class RequestParam(
            @SerializedName("name") val name: String,
            @SerializedName("value") var value: String,
            @SerializedName("type") val type: String? = null
        ) : Serializable {
            override fun toString(): String = "RequestParam(name=$name, value=$value, type=$type)"
        }

        // Partial override of one document definition. Every field is nullable, so the override
        // can change only some attributes. toKycDocument fills in the rest from an existing
        // KycDocument.
        @Keep
        data class DocumentsOverride(
            @SerializedName("name") val name: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("sidesConfig") val sidesConfig: KycDocument.SidesConfig? = null,
            @SerializedName("sides") val sides: List<String>? = null,
        ) : Serializable {
            /**
             * Merges field by field: a non-null override value wins, and otherwise the value comes
             * from oldKycDoc. Example: an override with only name "X", applied to an old document
             * with sides [front, back] and type t, gives a KycDocument named "X" with sides
             * [front, back], the old sidesConfig and type t.
             */
            internal fun toKycDocument(id: String, oldKycDoc: KycDocument? = null): KycDocument {
                // name, sides and type must come from either the override or oldKycDoc. If both
                // are null, including when oldKycDoc itself is null, the !! throws a
                // NullPointerException.
                val name = name ?: oldKycDoc?.name!!
                val sides = sides ?: oldKycDoc?.sides!!
                // sidesConfig has no !!, so it may end up null when neither source sets it.
                val sidesConfig = sidesConfig ?: oldKycDoc?.sidesConfig
                val type = type ?: oldKycDoc?.type!!
                // id always comes from the argument, never from oldKycDoc, so the caller decides
                // the resulting document's identity.
                return KycDocument(
                    id = id,
                    name = name,
                    sides = sides,
                    sidesConfig = sidesConfig,
                    type = type
                )
            }

            /**
             * Matches the generated format, listing all four fields.
             */
            override fun toString() =
                "DocumentsOverride(name=$name, type=$type, sidesConfig=$sidesConfig, sides=$sides)"
        }

        // One statement of the first video-statement form, looked up by key in
        // Properties.statements. captureImageAt, enable and checks have no defaults, so Kotlin
        // callers must pass them. Unset JSON fields otherwise fall back to displayTimer true,
        // duration 5000 and next "END_OF_STATEMENTS".
        @Keep
        data class Statement(
            @SerializedName("displayTimer")
            val displayTimer: Boolean? = true,
            @SerializedName("duration")
            val duration: Int? = 5000,
            @SerializedName("captureImageAt")
            val captureImageAt: Int?,
            @SerializedName("enable")
            val enable: String?,
            @SerializedName("next")
            val next: String = "END_OF_STATEMENTS",
            @SerializedName("checks")
            val checks: Checks?
        ) : Serializable

        // Endpoint settings for one call in the second video-statement form. Every field is a var
        // with a non-null default, so an instance built with no arguments has an empty url, empty
        // headers and no parameters. allowedStatusCodes defaults to the shared
        // ALLOWED_FAILURE_STATUS_CODES list object.
        @Keep
        data class VideoStatementV2API(
            @SerializedName("url")
            var url: String = "",
            @SerializedName("headers")
            var headers: HashMap<String,String> = hashMapOf(),
            @SerializedName("parameters")
            var parameters: List<RequestParam> = arrayListOf(),
            @SerializedName("allowedStatusCodes")
            var allowedStatusCodes: List<Int> = ALLOWED_FAILURE_STATUS_CODES

        ): Serializable {
            /**
             * Named key strings kept next to the endpoint settings. Nothing in this class reads
             * them.
             */
            companion object{
                const val COUNTRY_CODE = "countryCode"
                const val PERFORM_TEXT_MATCH = "performTextMatch"
                const val TEXT_LANGUAGE_CODE = "textLanguageCode"
            }
        }


        // Settings for the single statement of the second form, read as Properties.statement.
        // Unlike Statement, displayTimer is a "yes"/"no" String defaulting to "no". duration
        // defaults to 5000, type defaults to "text", and minimumDuration and checks must be passed
        // explicitly.
        @Keep
        data class StatementV2(
            @SerializedName("type")
            val type: String = "text",
            @SerializedName("displayTimer")
            val displayTimer: String = "no",
            @SerializedName("duration")
            val duration: Int = 5000,
            @SerializedName("minimumDuration")
            val minimumDuration: Int?,
            @SerializedName("checks")
            val checks: ChecksV2?
        ) : Serializable {

            /**
             * All four checks are nullable with no defaults, so Kotlin callers must name each one
             * even when passing null. The JSON key here is "speechToTextMatch", while Checks uses
             * "speechToTextMatching".
             */
            @Keep
            data class ChecksV2(
                @SerializedName("liveness")
                val liveness: CheckV2?,
                @SerializedName("faceMatch")
                val faceMatch: CheckV2?,
                @SerializedName("faceDetection")
                val faceDetection: CheckV2?,
                @SerializedName("speechToTextMatch")
                val speechToTextMatch: CheckV2?
            ) : Serializable {

                /**
                 * Flags are "yes"/"no" Strings. By default a check is enabled, rule is "yes", a
                 * failed check does not allow continuing, and maxOutOfFrameTime is 2000.
                 */
                @Keep
                data class CheckV2(
                    @SerializedName("enable")
                    val enable: String = "yes",
                    @SerializedName("allowIfCheckFailed")
                    val allowIfCheckFailed: String = "no",
                    @SerializedName("rule")
                    val rule: String = "yes",
                    @SerializedName("maxOutOfFrameTime")
                    val maxOutOfFrameTime: Int = 2000
                ) : Serializable
            }
        }

        // Checks for the first video-statement form. restartFrom and the four checks are nullable
        // with no defaults. This type is separate from ChecksV2 and has its own JSON key names.
        @Keep
        data class Checks(
            @SerializedName("restartFrom")
            val restartFrom: String?,
            @SerializedName("liveness")
            val liveness: Check?,
            @SerializedName("faceMatch")
            val faceMatch: Check?,
            @SerializedName("faceDetection")
            val faceDetection: Check?,
            @SerializedName("speechToTextMatching")
            val speechToTextMatching: Check?
        ) : Serializable

        // The first form's check uses Booleans, with defaults different from CheckV2: enabled is
        // false, isSync is true, maxOutOfFrameTime is 0, and allowIfCheckFailed is false.
        @Keep
        data class Check(
            @SerializedName("isSync")
            val isSync: Boolean = true,
            @SerializedName("enable")
            val enable: Boolean = false,
            @SerializedName("maxOutOfFrameTime")
            val maxOutOfFrameTime: Int = 0,
            @SerializedName("allowIfCheckFailed")
            val allowIfCheckFailed: Boolean = false
        ) : Serializable

    }

    /**
     * True when uiStyle is non-null and contains a non-whitespace character. A null, empty or
     * all-blank uiStyle gives false, and any other value, "none" included, gives true.
     */
    internal fun isChild() = !uiStyle.isNullOrBlank()

    /**
     * One variable binding. key is required, value and module are nullable with no defaults, and
     * name and path default to "".
     */
    @Keep
    data class Variable(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String?,
        @SerializedName("module") val module: String?,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("path")
        val path: String = ""
    ) : Serializable {
        // Prints only key, value and module in that order. name and path are left out, so two
        // Variables that differ only in those fields print the same.
        override fun toString(): String = buildString {
            append("Variable(key=")
            append(key)
            append(", value=")
            append(value)
            append(", module=")
            append(module)
            append(')')
        }

        // Two named prefixes kept with Variable. PREFIX_HEADERS holds the same text as the
        // "headers" JSON key used elsewhere in this model.
        companion object {
            const val PREFIX_RESPONSE = "response"
            const val PREFIX_HEADERS = "headers"
        }
    }

}
