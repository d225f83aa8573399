/*
 * Applies a ThemeMode for a fragment: the mode is stored in the fragment's navState and mapped to
 * a status-bar appearance flag. On API 30 and above, the flag is pushed to the host activity's
 * window.
 */
package app.account.viewmodel

import android.content.res.Configuration
import android.os.Build
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import app.theme.ThemeMode
import ralrevik.application.ui.compose.BaseComposeFragment

class ComposeFragmentThemeEffect(private val fragment: BaseComposeFragment) {

    suspend operator fun invoke(value: ThemeMode) {
        fragment.navState.value = value

        val appearanceFlag = when (value) {
            ThemeMode.LightMode -> APPEARANCE_LIGHT_STATUS_BARS
            ThemeMode.DarkMode -> 0
            // SystemMode follows the fragment's configuration, where night mode yields 0 and day
            // yields APPEARANCE_LIGHT_STATUS_BARS.
            ThemeMode.SystemMode -> {
                val nm = fragment.resources.configuration
                if (nm != null && (nm.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 0
                else APPEARANCE_LIGHT_STATUS_BARS
            }
        }

        if (Build.VERSION.SDK_INT >= 30) {
            // The window comes from fragment.activity, so while the fragment has no activity the
            // null chain skips the call. The mask restricts the change to the light-status-bar
            // bit.
            fragment.activity?.window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                appearanceFlag,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    }
}
