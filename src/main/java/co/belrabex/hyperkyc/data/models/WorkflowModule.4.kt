/*
 * Defines the Gson-mapped model for a workflow module and the types nested under it, each with
 * JSON keys fixed by @SerializedName. WorkflowModule carries only an id and a type. Properties
 * holds the module settings, most of them optional, and reuses Section.Component for its component
 * list. Components can nest further through subComponents. DocumentsOverride is the only type here
 * with behaviour beyond toString: it builds a KycDocument from its own fields and fills any gaps
 * from an earlier document. Every type is java.io.Serializable, so each field type must be
 * serializable too.
 */
package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import co.belrabex.hyperkyc.data.network.ALLOWED_FAILURE_STATUS_CODES
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WorkflowModule(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String
) : Serializable {

    @Keep
    data class Properties(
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
        @SerializedName("headers") val headers: LinkedHashMap<String, String>? = null,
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
        @SerializedName("codes") val codes: List<String> = ALLOWED_FAILURE_STATUS_CODES,
        @SerializedName("senderOption") val senderOption: String = "no",
        @SerializedName("group") val group: String? = null,
        @SerializedName("meta") val meta: HashMap<String, String>? = null,
        @SerializedName("data") val data: Data? = null,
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
        @SerializedName("url") val url: String? = null,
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
        @SerializedName("statements") val statement: StatementV2? = null,
        @SerializedName("statementsId") val statementId: String? = null
    ) : Serializable {

        // Replaces the generated data-class toString with one that prints every constructor
        // property. A property added to the constructor must also be added here, or it will be
        // missing from the logged text. String fields are wrapped in single quotes, which shows
        // empty strings clearly.
        override fun toString() =
            "Properties(allowSkip=$allowSkip, isReadOnly=$isReadOnly, title='$title', showHint=$showHint, allowedTypes=$allowedTypes, isOptional=$isOptional, excludedTypes=$excludedTypes, isAutoSubmit=$isAutoSubmit, isCached=$isCached, infoText='$infoText', headers=$headers, extras=$extras, isSkippable=$isSkippable, isRetry=$isRetry, isDebug=$isDebug, timeout=$timeout, isTrackingEnabled=$isTrackingEnabled, endpoint=$endpoint, secure=$secure, minLength=$minLength, maxLength=$maxLength, pattern=$pattern, fallback=$fallback, options=$options, isMandatory=$isMandatory, isHidden=$isHidden, count=$count, tags=$tags, codes=$codes, senderOption='$senderOption', group=$group, meta=$meta, data=$data, isChecked=$isChecked, isLocked=$isLocked, components=$components, priority=$priority, sizeLimit=$sizeLimit, attributes=$attributes, isVerified=$isVerified, isPending=$isPending, placeholder=$placeholder, caption=$caption, icon=$icon, url=$url, rules=$rules, footerText='$footerText', params=$params, retries=$retries, maxRetries=$maxRetries, extraMap=$extraMap, videoStatementA=$videoStatementA, videoStatementB=$videoStatementB, videoStatementC=$videoStatementC, videoStatementD=$videoStatementD, videoStatementE=$videoStatementE, statement=$statement, statementId=$statementId)"

        // Unlike the other nested models, id and components have no defaults and are not nullable.
        // A Section therefore cannot be built in Kotlin without both of them.
        @Keep
        data class Section(
            @SerializedName("id") val id: String,
            @SerializedName("components") val components: List<Component>,
            @SerializedName("footer") val footer: Footer? = null
        ) : Serializable {

            /**
             * Prints the same three fields as the generated data-class toString, in the same
             * order.
             */
            override fun toString() =
                "Section(id=$id, components=$components, footer=$footer)"

            /**
             * Component is a plain class, not a data class, so equals and hashCode compare
             * identity. As a result, two Sections whose component lists hold equal-looking but
             * separate Component objects are not equal. Many flags such as required, enabled,
             * visible, secure and loading are typed as String rather than Boolean and default to
             * an empty string. subComponents lets a component hold child components to any depth.
             */
            @Keep
            class Component(
                @SerializedName("id") val id: String = "",
                @SerializedName("type") val type: String = "",
                @SerializedName("required") val required: String = "",
                @SerializedName("enabled") val enabled: String = "",
                @SerializedName("visible") val visible: String = "",
                @SerializedName("dynamicHandlers") val dynamicHandlers: DynamicHandlers? = null,
                @SerializedName("subType") val subType: String? = null,
                @SerializedName("text") val text: String? = null,
                @SerializedName("loading") val loading: String = "",
                @SerializedName("duration") val duration: String? = null,
                @SerializedName("onClick") val onClick: Handler? = null,
                @SerializedName("onChange") val onChange: Handler? = null,
                @SerializedName("onValidated") val onValidated: Handler? = null,
                @SerializedName("onComplete") val onComplete: Handler? = null,
                @SerializedName("secure") val secure: String = "",
                @SerializedName("keyboard") val keyboard: String? = null,
                @SerializedName("validation") val validation: List<Validation>? = null,
                @SerializedName("lines") val lines: Int = 0,
                @SerializedName("blockCount") val blockCount: String? = null,
                @SerializedName("blockLength") val blockLength: String? = null,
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
                @SerializedName("allowMultipleTypes") val allowMultipleTypes: String? = null,
                @SerializedName("supportedFiles") val supportedFiles: List<SupportedFile>? = null,
                @SerializedName("subComponents") val subComponents: List<Component>? = null,
                @SerializedName("width") val width: String? = null,
                @SerializedName("height") val height: String? = null,
            ) : Serializable {
                // Concatenates all fields, with height and width printed after subComponents in
                // the reverse of their declaration order. Because it recurses through
                // subComponents, a deep component tree produces a long string.
                override fun toString() =
                    "Component(id='$id', type='$type', required=$required, enabled='$enabled', visible='$visible', dynamicHandlers=$dynamicHandlers, subType=$subType, text=$text, loading=$loading, duration=$duration, onClick=$onClick, onChange=$onChange, onValidated=$onValidated, onComplete=$onComplete, secure=$secure, keyboard=$keyboard, validation=$validation, lines=$lines, blockCount=$blockCount, blockLength=$blockLength, title=$title, subTitle=$subTitle, hint=$hint, helperTex=$helperText, value=$value, labels=$labels, items=$items, format=$format, dateRange=$dateRange, content=$content, maxNumberOfFiles=$maxNumberOfFiles, minFileSize=$minFileSize, maxFileSize=$maxFileSize, pickerTitle=$pickerTitle, helperTextIdle=$helperTextIdle, helperTextActive=$helperTextActive, errorTextFile=$errorTextFile, errorTextSizeMin=$errorTextSizeMin, errorTextSizeMax=$errorTextSizeMax, allowMultipleTypes=$allowMultipleTypes, supportedFiles=$supportedFiles, subComponents=$subComponents, " +
                            "height=$height, width=$width)"
            }
        }

        // queryParams is a var, so code holding a Data instance can replace the whole map after
        // parsing. This also changes the result of the data-class equals and hashCode.
        @Keep
        data class Data(
            @SerializedName("queryParams") var queryParams: LinkedHashMap<String, String>? = null
        ) : Serializable {
            /**
             * Gives the same output as the generated data-class toString for this single field.
             */
            override fun toString(): String {
                return "Data(queryParams=$queryParams)"
            }
        }

        // name is fixed, but value is a var and can be changed after construction. type is
        // optional and defaults to null.
        @Keep
        data class RequestParam(
            @SerializedName("name") val name: String,
            @SerializedName("value") var value: String,
            @SerializedName("type") val type: String? = null
        ) : Serializable {
            /**
             * Prints name, value and type in declaration order.
             */
            override fun toString(): String = "RequestParam(name=$name, value=$value, type=$type)"
        }

        // Every field is nullable. A null field means "not overridden", and toKycDocument then
        // takes that field from the earlier document.
        @Keep
        data class DocumentsOverride(
            @SerializedName("name") val name: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("sidesConfig") val sidesConfig: KycDocument.SidesConfig? = null,
            @SerializedName("sides") val sides: List<String>? = null,
        ) : Serializable {
            /**
             * Merges this override with oldKycDoc field by field, and the override wins wherever
             * its field is not null. The caller supplies id, which is always used as given. For
             * example, an override with name "A" and null sides, applied to an old document with
             * name "B" and sides ["s1", "s2"], yields name "A" and sides ["s1", "s2"].
             */
            internal fun toKycDocument(id: String, oldKycDoc: KycDocument? = null): KycDocument {
                // If both name and oldKycDoc are null, or the old document's name is null, !!
                // throws NullPointerException. Callers must therefore pass an earlier document
                // whenever the override has no name.
                val name = name ?: oldKycDoc?.name!!
                // The same rule applies to sides: an override without sides needs an earlier
                // document that has them.
                val sides = sides ?: oldKycDoc?.sides!!
                // This is the only field without !!, so sidesConfig may be null in the result when
                // neither source provides it.
                val sidesConfig = sidesConfig ?: oldKycDoc?.sidesConfig
                // The type falls back to the earlier document's type just as name does, and throws
                // if neither source has one.
                val type = type ?: oldKycDoc?.type!!
                // Builds a new KycDocument from the merged values and does not change oldKycDoc.
                return KycDocument(
                    id = id,
                    name = name,
                    sides = sides,
                    sidesConfig = sidesConfig,
                    type = type
                )
            }

            /**
             * Prints the four override fields, and null shows which ones were not overridden.
             */
            override fun toString() =
                "DocumentsOverride(name=$name, type=$type, sidesConfig=$sidesConfig, sides=$sides)"
        }

    }
}
