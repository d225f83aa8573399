/*
 * Stores every argument of one TpslFields call, along with two change bitmasks and a default
 * bitmask. This lets the call be run again later as a (UiComposer, Int) function. On each invoke
 * the stored values are passed back unchanged, along with the composer that is supplied at that
 * time.
 */
package app.trade.ui2

import androidx.compose.ui.Modifier
import composition.UiComposer
import input.FieldColors
import recomposition.ChangedFlags

/**
 * Every field is a val set once at construction, so each replay sees the same quantity, price,
 * bounds and callbacks. Nullable arguments are passed on as they are, including null.
 */
class QuantityInputContent(
    val enabled: Boolean,
    val coin: String,
    val currency: String,
    val balance: Double,
    val quantity: String,
    val minQuantity: Double,
    val maxQuantity: Double,
    val price: String,
    val onPriceChange: (String) -> Unit,
    val onQuantityChange: (String) -> Unit,
    val placeholder: String?,
    val label: String?,
    val onAddMaxClick: () -> Unit,
    val modifier: Modifier?,
    val fieldColors: FieldColors?,
    val labelColors: FieldColors?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : (UiComposer, Int) -> Unit {
    // Re-runs TpslFields with the captured arguments when its scope recomposes.
    override fun invoke(composer: UiComposer, changed: Int) {
        // Bit 1 is forced on in changedFlags before ChangedFlags.update. For example, a stored 6
        // becomes 7 and a stored 7 stays 7. changedFlags2 goes through update without that change,
        // and defaultFlags is passed raw.
        TpslFields(
            enabled = this.enabled,
            coin = this.coin,
            currency = this.currency,
            balance = this.balance,
            quantity = this.quantity,
            minQuantity = this.minQuantity,
            maxQuantity = this.maxQuantity,
            price = this.price,
            onPriceChange = this.onPriceChange,
            onQuantityChange = this.onQuantityChange,
            placeholder = this.placeholder,
            label = this.label,
            onAddMaxClick = this.onAddMaxClick,
            modifier = this.modifier,
            fieldColors = this.fieldColors,
            labelColors = this.labelColors,
            composer = composer,
            ChangedFlags.update(this.changedFlags or 1),
            ChangedFlags.update(this.changedFlags2),
            this.defaultFlags,
        )
    }
}
