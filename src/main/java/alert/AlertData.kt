/*
 * Bundles an alert's type, title and message texts, and importance into one value.
 */
package alert

public data class AlertData(
    val type: AlertType,
    val alertTitle: AlertMessage,
    val alertMessage: AlertMessage,
    val importance: AlertImportance,
) {
    internal companion object {
        /**
         * Ready-made fallback for failures: error type and generic texts, but low importance.
         */
        public val errorMessage: AlertData = AlertData(
            type = AlertType.ERROR,
            alertTitle = AlertMessage.ErrorOccurred,
            alertMessage = AlertMessage.DefaultError,
            importance = AlertImportance.LOW,
        )
    }
}
