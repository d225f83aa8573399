/*
 * Renders a collapsible card for editing a profit value and a loss value. The header row calls
 * onCardExpand when clicked, but the caller owns expandState and every value, so the card changes
 * only when the caller passes new state. While expanded, it shows a pair of amount inputs with the
 * currency as their hint, each input having its own increment and decrement buttons.
 */
package trade.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.ui.amount.ExpansionState
import app.ui.amount.statusRow
import app.icon.Icon
import app.icon.ColorPalette

@Composable
fun ProfitLossEditor(
    expandState: ExpansionState,
    profit: String,
    loss: String,
    currency: String,
    decimals: Int,
    onProfitChange: (String) -> Unit,
    onLossChange: (String) -> Unit,
    onCardExpand: () -> Unit,
    incrementProfitButton: Pair<String, () -> Unit>,
    decrementProfitButton: Pair<String, () -> Unit>,
    incrementLossButton: Pair<String, () -> Unit>,
    decrementLossButton: Pair<String, () -> Unit>,
    modifier: Modifier = Modifier,
) {
    // Only Expanded reveals the inputs; any other state, including Neutral, keeps them hidden.
    val isExpanded = expandState == ExpansionState.Expanded
    // animateContentSize lets the card's height animate as the inputs appear and disappear,
    // instead of jumping.
    ZCard(
        modifier = modifier.animateContentSize(),
        content = {
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
            ) {
                val headerIcon = Icon.Drawable(ColorPalette.editorIcon)
                // The header row receives expandState directly, so its expansion indicator stays
                // in sync with the visibility of the inputs below it.
                statusRow(
                    icon = headerIcon,
                    title = stringResource(2131952447),
                    onClick = onCardExpand,
                    expansionState = expandState
                )
                AnimatedVisibility(visible = isExpanded) {
                    // Profit is mapped to the first input and loss to the second, along with their
                    // matching button pairs. Swapping any of these would wire a value to the other
                    // field's callbacks. The returned composable is invoked with the
                    // AnimatedVisibility scope and the current composer, so it is emitted inside
                    // the animated region.
                    AmountInputsContent(
                        decimals = decimals,
                        firstValue = profit,
                        onFirstValueChange = onProfitChange,
                        secondValue = loss,
                        onSecondValueChange = onLossChange,
                        hint = currency,
                        firstIncrementButton = incrementProfitButton,
                        firstDecrementButton = decrementProfitButton,
                        secondIncrementButton = incrementLossButton,
                        secondDecrementButton = decrementLossButton
                    ).invoke(this, currentComposer, 0)
                }
            }
        }
    )
}
