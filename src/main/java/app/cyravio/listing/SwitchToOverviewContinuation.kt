package app.cyravio.listing

import c0.I_2

internal suspend fun CryptoPackScreenState.switchToOverview() {
    // Index 1 has to match the currentPage == 1 check in coachMarkVisible.
    I_2.g(pagerState, 1)
}
