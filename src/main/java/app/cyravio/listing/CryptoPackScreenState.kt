package app.cyravio.listing

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import kotlinx.coroutines.launch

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

    /** Page 0 of the pager is the all-pack tab. */
    fun isAllPackSelected(): Boolean = pagerState.currentPage == 0

    fun openFilterSheet() { coroutineScope.launch { showFilters() } }

    fun hideFilterSheet() { coroutineScope.launch { hideFilters() } }

    fun startCoachMark() { coroutineScope.launch { showCoachMark() } }

    fun selectAllPackTab() { coroutineScope.launch { switchToAllPack() } }

    fun selectMyPackTab() { coroutineScope.launch { switchToOverview() } }

    /**
     * The coach mark sheet pages through its marks itself; next (on the last page), skip and
     * dismiss all close it and report completion when there were marks to show.
     */
    fun showNextCoachMark(count: Int, onDone: () -> Unit) = closeCoachMark(count, onDone)

    fun skipCoachMark(count: Int, onDone: () -> Unit) = closeCoachMark(count, onDone)

    fun dismissCoachMark(count: Int, onDone: () -> Unit) = closeCoachMark(count, onDone)

    private fun closeCoachMark(count: Int, onDone: () -> Unit) {
        coroutineScope.launch { hideCoachMarks() }
        if (count > 0) onDone()
    }
}
