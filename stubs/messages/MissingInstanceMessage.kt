// Plain stand-in for MoEngage's internal log text (not served here); only what the merged dispatcher cases call.
package messages

object MissingInstanceMessage : () -> String {
    override fun invoke(): String = "InboxCore isRefreshing() : SDK not initialised for the app id"
}
