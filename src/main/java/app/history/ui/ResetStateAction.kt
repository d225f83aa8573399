package app.history.ui

import androidx.compose.runtime.MutableState
import app.daterange.DateRangeType
import app.theme.ThemeMode

// Each index resets a different piece of screen state to its default value
internal class ResetStateAction(
    private val state: MutableState<Any?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Any index other than 0, 1 or 2 falls to the else branch and resets to the one-year
        // range.
        when (index) {
            0 -> state.value = null

            1 -> state.value = false

            2 -> state.value = ThemeMode.LightMode

            else -> state.value = DateRangeType.OneYear
        }
    }
}
