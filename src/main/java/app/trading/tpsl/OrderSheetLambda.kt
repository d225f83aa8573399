package app.trading.tpsl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
) : @Composable () -> Unit {

    /**
     * Re-runs the card with the captured arguments; a missing modifier is the empty one.
     */
    @Composable
    override operator fun invoke() {
        OrderSummaryCard(
            isBuy,
            orderDescription,
            marketSubTitle,
            quantity,
            coin,
            modifier ?: Modifier
        )
    }
}
