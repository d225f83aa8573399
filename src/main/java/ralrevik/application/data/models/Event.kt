package ralrevik.application.data.models

/** Tags naming the screen a flow was started from (sent as KYCPrefixActivity.ParentTag). */
enum class Event(val value: String) {
    TagReceiveAddress("ReceiveAddress")
}
