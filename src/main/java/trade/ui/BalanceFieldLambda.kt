package trade.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flags.ChangedFlags
import ui.shimmer.ShimmerState

class BalanceFieldLambda(
    val balance: Double?,
    val decimals: Int,
    val currency: String,
    val onBalanceClick: () -> Unit,
    val enabled: Boolean,
    val labelRes: Int,
    val onPercentageSelect: (Int) -> Unit,
    val modifier: Modifier,
    val colors: ShimmerState,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed argument is ignored; the flags captured at construction are replayed, with
        // bit 0 forced on before ChangedFlags.update (e.g. 0x10 becomes 0x11).
        BalanceSection(
            balance = balance,
            decimals = decimals,
            currency = currency,
            onBalanceClick = onBalanceClick,
            enabled = enabled,
            labelRes = labelRes,
            onPercentageSelect = onPercentageSelect,
            modifier = modifier,
            colors = colors,
            composer = composer,
            changed = ChangedFlags.update(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
