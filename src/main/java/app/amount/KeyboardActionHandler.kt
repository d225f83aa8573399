package app.amount

import androidx.compose.foundation.text.KeyboardActionScope as d0_2

class KeyboardActionHandler(val kind: Int, val onAction: Function0<Unit>) :
    Function1<Any?, Unit> {
    /**
     * value is only type-checked. Kinds 1 and 2 need a Boolean, and all other kinds need a d0_2. A
     * null or mismatched value throws before onAction runs.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as d0_2
                onAction.invoke()
            }

            1 -> {
                value as Boolean
                onAction.invoke()
            }

            2 -> {
                value as Boolean
                onAction.invoke()
            }

            else -> {
                value as d0_2
                onAction.invoke()
            }
        }
    }
}
