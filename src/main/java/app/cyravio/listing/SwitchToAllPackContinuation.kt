/*
 * Suspends while the pager animates to page 0, the all-pack tab.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.cyravio.listing

import androidx.compose.foundation.pager.PagerState


internal suspend fun CryptoPackScreenState.switchToAllPack() {
    pagerState.animateScrollToPage(0)
}
