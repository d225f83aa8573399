/*
 * Suspends while animating the given pager to its second page, index 1.
 */
package coin.ui

import androidx.compose.foundation.pager.PagerState

suspend fun QtListingPagerScrollEffect(pagerState: PagerState) {
    val nextPage = 1
    pagerState.animateScrollToPage(nextPage)
}
