package app.buysell

import androidx.compose.runtime.staticCompositionLocalOf

/** Side of the buy/sell screen, read by rememberBuySellScreenState; buying unless provided. */
data class BuySellMode(val isBuy: Boolean = true)

val LocalBuySellMode = staticCompositionLocalOf { BuySellMode() }
