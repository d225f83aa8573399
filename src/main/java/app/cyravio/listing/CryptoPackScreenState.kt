package app.cyravio.listing

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class CryptoPackScreenState(
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val bottomSheetState: SheetState,
    val filterSheetState: SheetState,
    val allPackListState: LazyListState,
    val myPackListState: LazyListState,
    val coachMarkState: SheetState
) {
    init {
        // Created eagerly; its value is never read.
        derivedStateOf { allPackListState.firstVisibleItemIndex > 0 }
    }

    /**
     * True only while the coach mark state is set and the overview page (index 1) is current.
     */
    val coachMarkVisible = derivedStateOf {
        coachMarkState.isVisible && pagerState.currentPage == 1
    }

    /**
     * Reading value makes the caller recompose when the derived result changes.
     */
    val isCoachMarkVisible get() = coachMarkVisible.value
    val isBottomSheetExpanded = derivedStateOf { bottomSheetState.isVisible }
}
