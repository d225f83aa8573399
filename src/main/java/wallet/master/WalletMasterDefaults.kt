/*
 * Supplies a static composition local whose default is a fresh WalletMasterState.
 */
package wallet.master

import androidx.compose.runtime.staticCompositionLocalOf

object WalletMasterDefaults {
    val state = staticCompositionLocalOf { WalletMasterState() }

}
