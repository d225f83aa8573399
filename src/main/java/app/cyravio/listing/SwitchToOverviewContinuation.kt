/*
 * Suspends while the pager animates to page 1, where the coach mark can show.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.cyravio.listing

import androidx.compose.foundation.pager.PagerState


internal suspend fun CryptoPackScreenState.switchToOverview() {
    pagerState.animateScrollToPage(1)
}
