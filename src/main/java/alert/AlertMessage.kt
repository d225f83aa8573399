/*
 * Closed set of alert texts: fixed singleton messages, plus a Custom case that carries any
 * caller-supplied string as its message.
 */
package alert

public sealed class AlertMessage(public val message: String) {

    /**
     * As a data class, two Custom values are equal when their supplied texts match.
     */
    public data class Custom(val customMessage: String) : AlertMessage(customMessage)

    public data object DailyLimitExceeded : AlertMessage("Daily Limit Exceeded")

    public data object ErrorOccurred : AlertMessage("Error Occurred")

    public data object StatementSendSuccessfully :
        AlertMessage("Statements Sent Successfully")

    public data object NoRecordsFound : AlertMessage("No Records Found")

    public data object DefaultError : AlertMessage("An error has occurred, please try again.")
}
