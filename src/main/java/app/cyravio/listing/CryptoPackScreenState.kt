package app.cyravio.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import c0.I_2
import kotlinx.coroutines.CoroutineScope
import app.ui.modal.t1_2

class CryptoPackScreenState(
    val coroutineScope: CoroutineScope,
    val pagerState: I_2,
    val bottomSheetState: t1_2,
    val filterSheetState: t1_2,
    val allPackListState: LazyListState,
    val myPackListState: LazyListState,
    val coachMarkState: t1_2
) {
    init {
        // Created eagerly; its value is never read.
        derivedStateOf { allPackListState.firstVisibleItemIndex > 0 }
    }

    /**
     * True only while the coach mark state is set and the overview page (index 1) is current.
     */
    val coachMarkVisible = derivedStateOf {
        coachMarkState.f && pagerState.currentPage == 1
    }

    /**
     * Reading value makes the caller recompose when the derived result changes.
     */
    val isCoachMarkVisible get() = coachMarkVisible.value
    val isBottomSheetExpanded = derivedStateOf { bottomSheetState.f }
}
