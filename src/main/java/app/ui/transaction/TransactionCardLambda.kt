package app.ui.transaction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import kotlin.Unit

// Restarts TransactionItem with the captured arguments.
class TransactionCardLambda(
    val enabled: Boolean,
    val highlighted: Boolean,
    val amount: Double,
    val currency: String,
    val date: String,
    val time: String,
    val onClick: kotlin.jvm.functions.Function0<Unit>,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    /**
     * The value argument is ignored; the restart reuses the captured flags with the lowest bit
     * set.
     */
    override fun invoke(composer: Composer, value: Int) = TransactionItem(
        enabled = enabled,
        highlighted = highlighted,
        amount = amount,
        currency = currency,
        date = date,
        time = time,
        onClick = onClick,
        modifier = modifier,
        composer = composer,
        changed = MessengerTaskContinuation.normalizeBitTriplets(changed or 1),
        defaults = defaults
    )
}
