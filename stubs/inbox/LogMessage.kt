// Plain stand-in for MoEngage's internal log text (not served here); only what the merged dispatcher cases call.
package inbox

class LogMessage : () -> String {
    override fun invoke(): String = "InboxCore fetchCategory() : "
}
