/*
 * Stores every argument of AmountInputs.AmountInput together with three flag words, so that
 * invoking it with a Composer runs that call again with the same values. The changed argument
 * given to invoke is not used; the stored flags go to the call instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.amount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AmountInputContent(
    val fiatIconUrl: String,
    val amount: String,
    val amountValue: Double,
    val fiatValue: Double,
    val onAmountUpdate: Function1<String, Unit>,
    val onDone: Function0<Unit>,
    val onBalanceClick: Function0<Unit>,
    val onPercentageClick: Function1<Int, Unit>,
    val enabled: Boolean,
    val balance: Double,
    val loading: Boolean,
    val currency: String,
    val modifier: Modifier?,
    val label: String?,
    val visible: Boolean,
    val highlighted: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit is set in changedFlags before it goes through updateChangedFlags,
        // changedFlags1 goes through updateChangedFlags as it is, and defaultFlags is passed
        // straight on.
        AmountInputs.AmountInput(
            fiatIconUrl,
            amount,
            amountValue,
            fiatValue,
            onAmountUpdate,
            onDone,
            onBalanceClick,
            onPercentageClick,
            enabled,
            balance,
            loading,
            currency,
            modifier,
            label,
            visible,
            highlighted,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
