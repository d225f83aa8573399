package app.ui.transaction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import kotlin.Unit
import app.coin.composition.composeValue
import app.ui.transaction.TransactionComponents.TransactionItem

// Restarts TransactionItem with the captured arguments.
class TransactionCardLambda(
    val enabled: Boolean,
    val highlighted: Boolean,
    val amount: Double,
    val currency: String,
    val date: String,
    val time: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    /**
     * The value argument is ignored; composeValue runs the item in the composer.
     */
    override fun invoke(composer: Composer, value: Int) = composeValue(composer) { TransactionItem(
        isBuy = enabled,
        isPositive = highlighted,
        amount = amount,
        currency = currency,
        date = date,
        time = time,
        onClick = onClick,
        modifier = modifier,
    )
    }
}
