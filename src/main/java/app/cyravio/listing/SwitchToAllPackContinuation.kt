package app.cyravio.listing

import c0.I_2

internal suspend fun CryptoPackScreenState.switchToAllPack() {
    // Page index 0 is the all-pack page.
    I_2.g(pagerState, 0)
}
