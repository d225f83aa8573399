/*
 * Wraps a MutableState of any type as a no-argument callback, so it can be passed where a () ->
 * Unit is expected. The option code chooses what gets written when it is invoked.
 */
package app.profile.appearance

import androidx.compose.runtime.MutableState
import app.daterange.DateRangeType
import app.theme.ThemeMode

/**
 * Sets or toggles the value held by [stateDelegate], depending on [option].
 */
class ThemeOptionAction(
    private val option: Int,
    private val stateDelegate: MutableState<*>,
) : () -> Unit {
    /**
     * The state's type is unknown here, so each branch casts to MutableState<Any?>. Whatever is
     * written must fit what readers of the state expect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Options 2 and 3 need a non-null Boolean value, or the cast throws. Any other number,
        // negatives included, writes DateRangeType.Custom.
        when (option) {
            0 -> {
                (stateDelegate as MutableState<Any?>).value = ThemeMode.DarkMode
            }
            1 -> {
                (stateDelegate as MutableState<Any?>).value = false
            }
            2 -> {
                (stateDelegate as MutableState<Any?>).value = !(stateDelegate.value as Boolean)
            }
            3 -> {
                (stateDelegate as MutableState<Any?>).value = !(stateDelegate.value as Boolean)
            }
            else -> {
                (stateDelegate as MutableState<Any?>).value = DateRangeType.Custom
            }
        }
    }
}
