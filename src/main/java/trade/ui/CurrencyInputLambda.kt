@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package trade.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Modifier

/**
 * Holds every AmountField argument so the same call can be replayed with a new composer. The
 * changed argument of invoke is never read.
 */
class CurrencyInputLambda(
    private val value: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val amount: Int,
    private val currency: String,
    private val label: String?,
    private val onNext: () -> Unit,
    private val onMarkClick: () -> Unit,
    private val modifier: Modifier?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored flags is always set, so changedFlags 4 is passed as 5.
        // AmountField (source form) hands back only the text, so it is set into the held value.
        val body: @Composable () -> Unit = { AmountField(
            value,
            { onValueChange(value.copy(text = it)) },
            amount,
            currency,
            label,
            onNext,
            onMarkClick,
            modifier ?: Modifier,
        ) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
    }
}
