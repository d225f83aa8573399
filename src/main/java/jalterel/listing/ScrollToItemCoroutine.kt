package jalterel.listing

import c0.I_2

/**
 * Suspends until I_2.u returns, so it must be called from a coroutine. pageIndex is passed through
 * unchecked.
 */
internal suspend fun scrollToItem(pagerState: I_2, pageIndex: Int) {
    I_2.u(pagerState, pageIndex)
}
