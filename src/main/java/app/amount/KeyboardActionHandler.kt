package app.amount

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionHandler(val kind: Int, val onAction: Function0<Unit>) :
    Function1<Any?, Unit> {
    /**
     * value is only type-checked. Kinds 1 and 2 need a Boolean, and all other kinds need a KeyboardActionScope. A
     * null or mismatched value throws before onAction runs.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as KeyboardActionScope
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
                value as KeyboardActionScope
                onAction.invoke()
            }
        }
    }
}
