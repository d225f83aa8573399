/*
 * Renders FeeCard when kind is 0, with payload as the fee list, or for any other kind a
 * ResetApplyBar with payload as its apply callback.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.model.FeeTdsData
import filter.ResetApplyBar

class FeeCardLambda(
    private val kind: Int,
    private val onPrimary: () -> Unit,
    private val payload: Any,
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val currency: String,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() =
        when (kind) {
            // Fields change role by branch: for the bar, onPrimary is the reset callback, currency
            // the apply label, expanded the apply-enabled flag and enabled the reset-enabled flag.
            0 -> FeeCard(
                expanded = expanded,
                fee = payload as List<FeeTdsData>,
                currency = currency,
                onCardExpand = onPrimary,
                modifier = modifier,
                enabled = enabled,
            )
            else -> ResetApplyBar(
                modifier = modifier,
                applyLabel = currency,
                onReset = onPrimary,
                onApply = payload as () -> Unit,
                applyEnabled = expanded,
                resetEnabled = enabled,
            )
        }
}
