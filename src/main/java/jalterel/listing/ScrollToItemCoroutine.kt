@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package jalterel.listing

import androidx.compose.foundation.pager.PagerState


/**
 * Suspends until PagerState.u returns, so it must be called from a coroutine. pageIndex is passed through
 * unchecked.
 */
internal suspend fun scrollToItem(pagerState: PagerState, pageIndex: Int) {
    pagerState.scrollToPage(pageIndex)
}
