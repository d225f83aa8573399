/*
 * Wraps every PositionCard argument in an object that works as a composable lambda, so a caller
 * can keep the card as a value and draw it later by invoking it. Each constructor field maps to
 * one named PositionCard parameter. The three callbacks are forwarded without being called here.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PositionRowLambda(
  private val coinName: String,
  private val leverage: Int,
  private val pnlRatio: Double,
  private val pnlValue: String,
  private val pnlRate: Double,
  private val size: String,
  private val quantity: String,
  private val entryPrice: String,
  private val markPrice: String,
  private val liqPrice: String,
  private val positionType: PositionSide,
  private val onAddTpSl: () -> Unit,
  private val onClosePosition: () -> Unit,
  private val onMarginClick: () -> Unit,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Named arguments keep the many String fields (size, quantity and the three prices) matched to
    // the right parameters even if PositionCard reorders them.
    PositionCard(
        coinName = coinName,
        leverage = leverage,
        pnlRatio = pnlRatio,
        pnlValue = pnlValue,
        pnlRate = pnlRate,
        size = size,
        quantity = quantity,
        entryPrice = entryPrice,
        markPrice = markPrice,
        liqPrice = liqPrice,
        positionType = positionType,
        onAddTpSl = onAddTpSl,
        onClosePosition = onClosePosition,
        onMarginClick = onMarginClick,
        modifier = modifier
    )
  }
}
