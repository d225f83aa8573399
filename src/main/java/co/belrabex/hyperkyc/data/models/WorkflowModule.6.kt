package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kept so that shrinking does not strip or rename members that Gson fills by reflection. Every
 * nested field type must also be Serializable, or Java serialization of a module throws.
 */
@Keep
class WorkflowModule(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("subType") val subType: String
) : Serializable {
    /**
     * Empty so that extensions can be declared on WorkflowModule.Companion.
     */
    companion object

    @Keep
    class Properties : Serializable {
        /**
         * id has no default, so Gson builds this without running the constructor; a missing id is
         * left unset.
         */
        @Keep
        data class Section(
            @SerializedName("id") val id: String,
        ) : Serializable {
            /**
             * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps
             * these defaults for keys absent from the JSON; an explicit JSON null still overwrites
             * them. Flags such as required, enabled, visible and loading are "yes"/"no" strings,
             * not booleans. subComponents nests further Components.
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
                // handlers has no default, so there is no no-arg constructor; Gson then sets only
                // the fields present in the JSON, and no constructor defaults apply.
                @Keep
                data class DynamicHandlers(
                    @SerializedName("children") val children: List<String>? = null,
                    @SerializedName("handlers") val handlers: List<Handler>,
                ) : Serializable
            }
        }
    }
}
