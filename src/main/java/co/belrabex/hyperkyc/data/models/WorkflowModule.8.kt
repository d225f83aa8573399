package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import co.belrabex.hyperkyc.data.network.ALLOWED_FAILURE_STATUS_CODES
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Keep stops shrinking from renaming these fields, since Gson matches them by reflection alongside
 * SerializedName.
 */
@Keep
class WorkflowModule : Serializable {
    /**
     * An empty companion gives WorkflowModule.Companion as a receiver for extension members.
     */
    companion object
    @SerializedName("type")
    private val type = ""

    @SerializedName("nextStep")
    private var next: String? = null

    @Keep
    class Properties : Serializable {

        @SerializedName("url")
        private val url: String? = null

        @SerializedName("headers")
        private val headers: HashMap<String, String>? = null

        @SerializedName("allowedStatusCodes")
        private val allowedStatusCodes:List<Int> = listOf()

        @SerializedName("statement")
        private val statement: StatementV2? = null



        @Keep
        class Section : Serializable {
            @SerializedName("components")
            private val components: List<Component> = listOf()

            @SerializedName("footer")
            private val footer: Footer? = null

            @Keep
            class Component : Serializable {
                @SerializedName("type")
                private val type: String = ""

                @SerializedName("enabled")
                private val enabled: String = ""

                @SerializedName("title")
                private val title: String? = null

                /**
                 * These values are compared with the raw type string from the JSON, so they must
                 * match it exactly, including case.
                 */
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

                @Keep
                data class SupportedFile(
                    @SerializedName("type") val type: String,
                    @SerializedName("title") val title: String,
                    @SerializedName("extensions") val extensions: List<String>,
                    @SerializedName("overrideAllowedTypes") val overrideAllowedTypes: List<String>? = null,
                    @Transient var enabled: Boolean = true
                ) : Serializable {
                    object Type {
                        const val IMAGES = "images"
                        const val VIDEOS = "videos"
                        const val AUDIOS = "audios"
                        const val DOCUMENTS = "documents"
                    }
                }
            }

            @Keep
            data class Footer(
                @SerializedName("components")
                val components: List<Component>
            ) : Serializable
        }

        /**
         * Several parameters have no default, so there is no no-arg constructor. Gson then
         * allocates without running the constructor, and a missing displayTimer, duration or next
         * reads as null, not true, 5000 or END_OF_STATEMENTS.
         */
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

        /**
         * Every parameter has a default, so a no-arg constructor exists and Gson keeps these
         * defaults for keys absent from the JSON.
         */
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
            companion object{
                const val COUNTRY_CODE = "countryCode"
                const val PERFORM_TEXT_MATCH = "performTextMatch"
                const val TEXT_LANGUAGE_CODE = "textLanguageCode"
            }
        }


    }
}
