/*
 * Builds the listing screen state during composition. It creates four modal bottom sheet states
 * that skip the partially expanded stop, a coroutine scope tied to the composition, the current
 * context and a lazy list state. It then remembers a single QtListingScreenState built from them.
 */
package jalterel.listing

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberQtListingScreenState(): QtListingScreenState {
    val coachMarkState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val currencyState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sortState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val expressState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val tabListState = rememberLazyListState()
    // The keys are the coach-mark, currency and sort sheet states, the scope, the context and the
    // list state; a change in any of them builds a new QtListingScreenState.
    return remember(
        coachMarkState,
        currencyState,
        sortState,
        scope,
        context,
        tabListState
    ) {
        QtListingScreenState(
            coachMarkState,
            currencyState,
            sortState,
            expressState,
            scope,
            context,
            tabListState
        )
    }
}
