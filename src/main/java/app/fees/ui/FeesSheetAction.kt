package app.fees.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation

internal class FeesSheetAction(
    val enabled: Boolean,
    val amount: Double,
    val fees: Pair<*, *>,
    val gst: Pair<*, *>,
    val rate: Double,
    val loading: Boolean,
    val onDone: () -> Unit,
    val currency: String,
    val modifier: Modifier,
    val selected: Boolean,
    val total: Pair<*, *>?,
    val changed: Int,
    val changed1: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * changedFlags is ignored; the captured changed values are used instead.
     */
    override operator fun invoke(composer_: Composer?, changedFlags: Int) {
        // Only changed gets bit 0x1 set before forwarding. changed1 and defaultFlags pass through
        // as captured.
        PaymentSheets.showFeeBreakdown(
            enabled,
            amount,
            fees,
            gst,
            rate,
            loading,
            onDone,
            currency,
            modifier,
            selected,
            total,
            composer_,
            MessengerTaskContinuation(changed or 0x1),
            MessengerTaskContinuation(changed1),
            defaultFlags
        )
    }
}
