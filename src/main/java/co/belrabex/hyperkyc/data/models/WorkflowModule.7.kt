package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WorkflowModule(
    @SerializedName("type") private val type: String, @SerializedName("properties") private val properties: Properties?
) : Serializable {

    @Keep
    class Properties : Serializable {

        @Keep
        class Section : Serializable {

            /**
             * labels is a LinkedHashMap, so its entries keep the order their keys had in the JSON.
             * Every nested type is also Serializable, so a whole WorkflowModule can be serialized.
             */
            @Keep
            class Component(
                @SerializedName("type") private val type: String,
                @SerializedName("required") private val required: String,
                @SerializedName("enabled") private val enabled: String,
                @SerializedName("visible") private val visible: String,
                @SerializedName("text") private val text: String?,
                @SerializedName("loading") private val loading: String,
                @SerializedName("validation") private val validation: List<Validation>?,
                @SerializedName("title") private val title: String?,
                @SerializedName("subTitle") private val subTitle: String?,
                @SerializedName("hint") private val hint: String?,
                @SerializedName("helperText") private val helperText: String?,
                @SerializedName("value") private val value:String? ,
                @SerializedName("labels") private val labels: LinkedHashMap<String, String>?,
                @SerializedName("items") private val items: List<String>?
            ) : Serializable {

                /**
                 * These are the string values the component's type field is expected to hold.
                 */
                object Type {
                    const val LABEL = "label"
                    const val IMAGE = "image"
                    const val TEXT = "text"
                    const val FILE = "file"
                    const val BUTTON = "button"
                    const val LOADER = "loader"
                    const val DATE = "date"
                    const val DIVIDER = "divider"
                    const val RADIO = "radio"
                    const val VERTICAL = "vertical"
                    const val HORIZONTAL = "horizontal"
                    const val DROPDOWN = "dropdown"
                    const val CHECKBOX = "checkbox"
                    const val TIMER = "timer"
                }

                @Keep
                data class Validation(
                    @SerializedName("type") val type: String,
                    @SerializedName("value") val value: String,
                    @SerializedName("errorMsg") val errorMsg: String? = null
                ) : Serializable {
                    /**
                     * These are the values for a Validation's type field; value is read against
                     * whichever one is given.
                     */
                    object Type {
                        const val REGEX = "regex"
                        const val RULE = "rule"
                    }
                }

                /**
                 * Every parameter has a default, so Kotlin generates a no-argument constructor and
                 * the defaults apply to keys missing from the JSON.
                 */
                @Keep
                data class Handler(
                    @SerializedName("rule") val rule: String? = null,
                    @SerializedName("nextStep") val nextStep: String? = null,
                    @SerializedName("reloadComponents") val reloadComponents: List<String>? = null,
                    @SerializedName("reload") val reload: Map<String, ReloadProperties>?= null
                ) : Serializable{
                    /**
                     * nullIfEmpty checks only for null, so an empty items list or labels map still
                     * counts as set and keeps the instance.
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

                /**
                 * Both months are optional, so either end of the range can be left open.
                 */
                @Keep
                data class DateRange(
                    @SerializedName("startMonth") val startMonth: Int? = null,
                    @SerializedName("endMonth") val endMonth: Int? = null
                ) : Serializable
            }
        }
    }
}
