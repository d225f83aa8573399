/*
 * Declares a static composition local that throws when read without a provider.
 */
package ve.packs.ui

import androidx.compose.runtime.staticCompositionLocalOf

object LocalAnimConfigHolder {

    val localAnimConfig = staticCompositionLocalOf<LocalAnimConfig> {
        error("LocalAnimConfig not provided")
    }
}
