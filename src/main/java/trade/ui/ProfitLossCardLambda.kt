/*
 * Stores the full set of ProfitLossEditor arguments, from the expansion state and the two value
 * strings with their callbacks to the four stepper pairs and the modifier, and replays them by
 * name as a no-argument composable.
 */
package trade.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Pair
import app.ui.amount.ExpansionState

/**
 * Profit and loss each keep their own callback and their own increment and decrement pairs;
 * swapping two pairs of the same type would still compile but wire the buttons to the other field.
 */
class ProfitLossCardLambda(
    val expandState: ExpansionState,
    val profit: String,
    val loss: String,
    val currency: String,
    val decimals: Int,
    val onProfitChange: (String) -> Unit,
    val onLossChange: (String) -> Unit,
    val onCardExpand: () -> Unit,
    val incrementProfitButton: Pair<String, () -> Unit>,
    val decrementProfitButton: Pair<String, () -> Unit>,
    val incrementLossButton: Pair<String, () -> Unit>,
    val decrementLossButton: Pair<String, () -> Unit>,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Replays the captured arguments by name.
        ProfitLossEditor(
            expandState = expandState,
            profit = profit,
            loss = loss,
            currency = currency,
            decimals = decimals,
            onProfitChange = onProfitChange,
            onLossChange = onLossChange,
            onCardExpand = onCardExpand,
            incrementProfitButton = incrementProfitButton,
            decrementProfitButton = decrementProfitButton,
            incrementLossButton = incrementLossButton,
            decrementLossButton = decrementLossButton,
            modifier = modifier,
        )
    }
}
