@file:OptIn(ExperimentalMaterial3Api::class)

package app.selection

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import app.coin.composition.composeValue

// Restart lambda that re-invokes showCoinAmountSheet when its scope recomposes.
class CoinSheetLambda(
    val continuation: Boolean,
    val instantDuration: Double,
    val collapsedTextLimit: Int,
    val coinCode: String,
    val currency: String,
    val onDone: () -> Unit,
    val onDismiss: () -> Unit,
    val sheetState: SheetState,
    val baseCurrency: Modifier,
    val contexts: () -> Unit,
    val applyTagInsets: Int,
    val initialRetryCount: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Arguments are positional, so this order must track showCoinAmountSheet's parameter list. The
   * composer comes from composeValue, which runs the call in it.
   */
  override fun invoke(`$composer`: Composer, `$changed`: Int) = composeValue(`$composer`) {
    showCoinAmountSheet(
        this.continuation,
        this.instantDuration,
        this.collapsedTextLimit,
        this.coinCode,
        this.currency,
        this.onDone,
        this.onDismiss,
        this.sheetState,
        this.baseCurrency,
        this.contexts,
    )
  }
}
