@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.amount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TitleCurrencyContent(
    val value: Double,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier?,
    val title: String,
    val currency: String,
    val onClick: Function0<Unit>,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. changedFlags gets bit 1 set, and here the flags go before
     * composer, unlike in AmountInput.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AmountInputs.TitleCurrencyRow(
            value,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            title,
            currency,
            onClick,
            enabled
        )
    }
}
