/*
 * Holds Compose state for the futures list: the search text, plus two flags derived from the
 * shared LazyListState.
 */
package future.listing.flow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * UI state holder for the futures list, consumed by the composable layer.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FuturesListCoordinator(
    val coroutineScope: CoroutineScope,
    warningBottomSheetState: SheetState,
    val futuresListState: LazyListState,
    coachMarkState: SheetState,
) {
    val searchTextState = mutableStateOf("")

    /**
     * True once the first visible item is past index 0; derivedStateOf notifies readers only when
     * this boolean flips, not on every scroll offset change.
     */
    val isListScrolled = derivedStateOf {
        futuresListState.firstVisibleItemIndex > 0
    }

    /**
     * Mirrors isScrollInProgress, true while a drag or fling is moving the list.
     */
    val isListScrolling = derivedStateOf {
        futuresListState.isScrollInProgress
    }
}
