/*
 * Holds one warning text message; every field has a default, so a new instance starts with null,
 * false or zero values.
 */
package ralrevik.application.data.models.firebase.textmessage

class WarningMessage {
    val active: Boolean = false

    var screen_name: String? = null
    var tick_message: String? = null
    var displayedTime : Int = 0
    var virtualCurrencyCode: String? = null

    /**
     * These val fields cannot be reassigned by Kotlin code after construction.
     */
    val text_message: String? = null
    val number_of_times_dispaly: Int = 0
    val message_guid: String? = null
}
