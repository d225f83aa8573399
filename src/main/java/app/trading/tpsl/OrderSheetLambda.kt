package app.trading.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restarts [OrderSummaryCard] with the arguments it was first called with.
 */
class OrderSheetLambda(
  private val isBuy: Boolean,
  private val orderDescription: String,
  private val marketSubTitle: String,
  private val quantity: String,
  private val coin: String,
  private val modifier: Modifier?,
  private val changed: Int,
  private val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Re-runs the card with the captured arguments. Setting bit 0 of the changed flags marks the
     * call as a restart. The force argument is not read.
     */
    override operator fun invoke(composer: Composer, force: Int) {
        OrderSummaryCard(
            isBuy,
            orderDescription,
            marketSubTitle,
            quantity,
            coin,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
