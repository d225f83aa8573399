package app.amountinput

/**
 * The outcome of checking one input field. showDeposit asks the form to offer a deposit next to
 * the message; NoneState means the field passed.
 */
sealed class ValidationState {
    data class AmountState(val message: String, val showDeposit: Boolean? = null) : ValidationState()

    data class QuantityState(val message: String, val showDeposit: Boolean? = null) : ValidationState()

    data class LimitState(val message: String, val showDeposit: Boolean? = null) : ValidationState()

    class NoneState private constructor() : ValidationState() {
        companion object {
            val instance = NoneState()
        }
    }
}
