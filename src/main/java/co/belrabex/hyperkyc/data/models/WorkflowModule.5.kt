package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Model of a workflow module.
 */
@Keep
class WorkflowModule(
    @SerializedName("id")
    private val id: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("subType")
    private val subType: String
) : Serializable {

    @Keep
    class Properties : Serializable {

        /**
         * Gson fills these classes by reflection and does not run Kotlin's null checks, so a key
         * missing from the JSON leaves a non-null String such as id null, and lines becomes 0.
         * Because labels is declared as LinkedHashMap, Gson builds that type, and the labels keep
         * the order their keys had in the JSON.
         */
        @Keep
        class Section(
            @SerializedName("id")
            private val id: String
        ) : Serializable {

            /**
             * Component for various form field components
             */
            @Keep
            data class Component(
                @SerializedName("id") val id: String,
                @SerializedName("type") val type: String,
                @SerializedName("required") val required: String,
                @SerializedName("enabled") val enabled: String,
                @SerializedName("visible") val visible: String,
                @SerializedName("dynamicHandlers") val dynamicHandlers: DynamicHandlers?,
                @SerializedName("subType") val subType: String?,
                @SerializedName("text") val text: String?,
                @SerializedName("loading") val loading: String,
                @SerializedName("duration") val duration: String?,
                @SerializedName("onClick") val onClick: Handler?,
                @SerializedName("onChange") val onChange: Handler?,
                @SerializedName("onValidated") val onValidated: Handler?,
                @SerializedName("onComplete") val onComplete: Handler?,
                @SerializedName("secure") val secure: String,
                @SerializedName("keyboard") val keyboard: String?,
                @SerializedName("validation") val validation: List<Validation>?,
                @SerializedName("lines") val lines: Int,
                @SerializedName("blockCount") val blockCount: String?,
                @SerializedName("blockLength") val blockLength: String?,
                @SerializedName("title") val title: String?,
                @SerializedName("subTitle") val subTitle: String?,
                @SerializedName("hint") val hint: String?,
                @SerializedName("helperText") val helperText: String?,
                @SerializedName("value") val value: String?,
                @SerializedName("labels") val labels: LinkedHashMap<String, String>?,
                @SerializedName("items") val items: List<String>?,
                @SerializedName("format") val format: String?,
                @SerializedName("dateRange") val dateRange: DateRange?,
                @SerializedName("content") val content: String?,
                @SerializedName("maxNumberOfFiles") val maxNumberOfFiles: String?,
                @SerializedName("minFileSize") val minFileSize: Long?,
                @SerializedName("maxFileSize") val maxFileSize: Long?,
                @SerializedName("pickerTitle") val pickerTitle: String?,
                @SerializedName("helperTextIdle") val helperTextIdle: String?,
                @SerializedName("helperTextActive") val helperTextActive: String?,
                @SerializedName("errorTextFile") val errorTextFile: String?,
                @SerializedName("errorTextSizeMin") val errorTextSizeMin: String?,
                @SerializedName("errorTextSizeMax") val errorTextSizeMax: String?,
                @SerializedName("allowMultipleTypes") val allowMultipleTypes: String?,
                @SerializedName("supportedFiles") val supportedFiles: List<SupportedFile>?,
                @SerializedName(
                    "subComponents"
                ) val subComponents: List<Component>?,
                @SerializedName("width") val width: String?,
                @SerializedName("height") val height: String?
            ) : Serializable
        }
    }
}
