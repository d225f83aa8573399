@file:OptIn(ExperimentalMaterial3Api::class)

package app.selection

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import app.coin.composition.composeValue

// Restart lambda that re-invokes showConfirmSheet when its scope recomposes.
class ShowSheetLambda(
    val applyPageInsets: Boolean,
    val layoutFromFirst: Boolean,
    val onDone: () -> Unit,
    val onDismiss: () -> Unit,
    val sheetState: SheetState,
    val currency: String,
    val configureTagRule: Modifier,
    val applyTagInsets: Int,
    val initialRetryCount: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Arguments are positional, so their order must match showConfirmSheet's parameter list.
   * composeValue runs the call in the composer.
   */
  override fun invoke(`$composer`: Composer, `$changed`: Int) = composeValue(`$composer`) {
    showConfirmSheet(
        this.applyPageInsets,
        this.layoutFromFirst,
        this.onDone,
        this.onDismiss,
        this.sheetState,
        this.currency,
        this.configureTagRule,
    )
  }
}
