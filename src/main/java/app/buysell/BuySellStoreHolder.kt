/*
 * Supplies the buy/sell config to composables, with null as the default.
 */
package app.buysell

import androidx.compose.runtime.staticCompositionLocalOf

object BuySellStoreHolder {
    val store = staticCompositionLocalOf<BuySellConfig?> { null }
}
