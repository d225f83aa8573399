/*
 * Applies a chosen ThemeMode to an activity: the mode is first stored in the activity's navState,
 * then turned into a status-bar appearance flag. On API 30 and above, that flag is written to the
 * window's insets controller.
 */
package app.account.viewmodel

import android.content.res.Configuration
import android.os.Build
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import app.theme.ThemeMode
import ralrevik.application.ui.compose.BaseComposeActivity

class ComposeActivityThemeEffect(private val activity: BaseComposeActivity) {

    suspend operator fun invoke(value: ThemeMode) {
        activity.navState.value = value

        val appearanceFlag = when (value) {
            ThemeMode.LightMode -> APPEARANCE_LIGHT_STATUS_BARS
            ThemeMode.DarkMode -> 0
            // SystemMode reads the current configuration. Night mode gives 0 (light-status-bar bit
            // cleared), and any other mode sets the bit.
            ThemeMode.SystemMode -> {
                val nm = activity.resources.configuration
                if (nm != null && (nm.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 0
                else APPEARANCE_LIGHT_STATUS_BARS
            }
        }

        if (Build.VERSION.SDK_INT >= 30) {
            // The second argument is the mask, so only the light-status-bar bit changes. Passing 0
            // clears it and leaves other appearance bits untouched.
            activity.window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                appearanceFlag,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    }
}
