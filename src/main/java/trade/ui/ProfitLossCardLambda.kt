package trade.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Pair
import app.ui.amount.ExpansionState
import flags.ChangedFlags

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
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed argument is ignored and the captured flags are replayed. Only the first flag
        // word gets bit 0 forced on (0x10 becomes 0x11); changedFlags1 goes through
        // ChangedFlags.update without it.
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
            composer = composer,
            changed = ChangedFlags.update(changedFlags or 1),
            changed1 = ChangedFlags.update(changedFlags1),
            defaultFlags = defaultFlags,
        )
    }
}
