package app.fees

/** The fee lines shown in the fee sheet. */
object FeeDetails {
    /** One fee: its label and its rate, already in percent. */
    data class FeeItem(val label: String, val percent: Double)
}
