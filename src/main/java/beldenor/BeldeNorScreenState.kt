/*
 * Bundles the screen's scaffold state, seven modal bottom sheet states, the Android context and a
 * coroutine scope into one holder that rememberBeldeNorScreenState keeps across recompositions.
 * Each toggle function in this package takes the holder and shows or hides one of its sheets.
 * Those functions suspend, so they must run in a coroutine, such as one launched from the held
 * scope.
 */
package beldenor

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.animation.ScaffoldState
import app.ui.animation.rememberScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class BeldeNorScreenState(
  val context: Context,
  val scaffoldState: ScaffoldState,
  val externalConfirmationSheet: SheetState,
  val connectLoadingSheet: SheetState,
  val disconnectLoadingSheet: SheetState,
  val disconnectSheet: SheetState,
  val connectSheet: SheetState,
  val noInternetSheet: SheetState,
  val connectStatusSheet: SheetState,
  val scope: CoroutineScope,
)

@Composable
internal fun rememberBeldeNorScreenState(): BeldeNorScreenState {
  val scaffoldState = rememberScaffoldState()
  /**
   * Passing true skips the partially expanded state, so this sheet and the six below always open
   * fully expanded.
   */
  val goToBeldeNorConfirmationSheet = rememberModalBottomSheetState(true)
  val noInternetSheet = rememberModalBottomSheetState(true)
  val connectLoadingSheet = rememberModalBottomSheetState(true)
  val disconnectLoadingSheet = rememberModalBottomSheetState(true)
  val disconnectSheet = rememberModalBottomSheetState(true)
  val connectSheet = rememberModalBottomSheetState(true)
  val connectStatusSheet = rememberModalBottomSheetState(true)
  val context = LocalContext.current
  val scope = rememberCoroutineScope()

  /**
   * Only the scaffold and sheet states are keys, so the context and scope are the ones that were
   * current when the holder was last rebuilt.
   */
  return remember(
    scaffoldState,
    goToBeldeNorConfirmationSheet,
    connectLoadingSheet,
    disconnectLoadingSheet,
    disconnectSheet,
    connectSheet,
    noInternetSheet,
    connectStatusSheet,
  ) {
    BeldeNorScreenState(
      scaffoldState = scaffoldState,
      externalConfirmationSheet = goToBeldeNorConfirmationSheet,
      connectLoadingSheet = connectLoadingSheet,
      disconnectLoadingSheet = disconnectLoadingSheet,
      disconnectSheet = disconnectSheet,
      connectSheet = connectSheet,
      noInternetSheet = noInternetSheet,
      connectStatusSheet = connectStatusSheet,
      scope = scope,
      context = context,
    )
  }
}
