/*
 * Wraps a PositionDetails call as a composable function object: the constructor captures every
 * argument, and invoke passes them on unchanged, in the same order.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PositionActionLambda(
  private val index: Int,
  private val coinName: String,
  private val pnlRatio: Double,
  private val positionType: PositionSide,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    PositionDetails(
        index,
        coinName,
        pnlRatio,
        positionType,
        onClick,
        modifier,
    )
  }
}
