/*
 * Wraps a fixed set of leverage-field arguments as a composable function value, so the field can
 * be handed to a slot and drawn later exactly as configured, with the same change callback and
 * button pairs each time.
 */
package app.leverage.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Re-invokes LeverageComponent with the captured arguments.
 */
internal class LeverageFieldLambda(
    private val leverage: String,
    private val onLeverageChange: (String) -> Unit,
    private val currency: String,
    private val incrementButton: Pair<String, () -> Unit>,
    private val decrementButton: Pair<String, () -> Unit>,
    private val placeholder: String,
    private val label: String?,
    private val isValid: Boolean,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are named, so listing the decrement pair before the increment pair does
        // not swap them; the isValid flag is what reaches isEnabled.
        LeverageComponent(
            leverage = leverage,
            onLeverageChange = onLeverageChange,
            currency = currency,
            decrementButton = decrementButton,
            incrementButton = incrementButton,
            placeholder = placeholder,
            label = label,
            isEnabled = isValid,
            modifier = modifier
        )
    }
}
