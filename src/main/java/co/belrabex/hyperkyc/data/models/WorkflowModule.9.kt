package co.belrabex.hyperkyc.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class WorkflowModule(
    @SerializedName("type")
    val type: String
) : Serializable {

    @Keep
    data class Properties(
        @SerializedName("liveness")
        val liveness: VideoStatementV2API?,
        @SerializedName("faceMatch")
        val faceMatch: VideoStatementV2API?,
        @SerializedName("speechToTextMatch")
        val speechToTextMatch: VideoStatementV2API?
    ) : Serializable {

        /**
         * When built from Kotlin with arguments left out, the defaults are "text", "no" and 5000.
         * minimumDuration and checks have no default and may be null.
         */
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
                 * Flags here are "yes"/"no" strings rather than the Booleans used in Check, so
                 * they are compared as text.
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

        /**
         * The key here is "speechToTextMatching", while ChecksV2 uses "speechToTextMatch". Each
         * must match its own payload.
         */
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

        /**
         * Every field has a default, so a no-argument Check is synchronous and has every check
         * disabled.
         */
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

    @Keep
    data class Variable(
        @SerializedName("name")
        val name: String,
        @SerializedName("path")
        val path: String
    ) : Serializable {

        companion object {
            const val PREFIX_RESPONSE = "response"
            const val PREFIX_HEADERS = "headers"
        }
    }

    companion object {
        internal val END_STATES = arrayOf("approve", "decline", "manualReview")
    }
}
