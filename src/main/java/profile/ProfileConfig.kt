/*
 * Groups the user config, theme mode, online flag and biometric flag that ProfileScreen provides
 * through ProfileLocal.
 */
package profile

import app.theme.ThemeMode
import ui2.UserConfig

data class ProfileConfig(
    val userConfig: UserConfig,
    val uiTheme: ThemeMode,
    val isOnline: Boolean,
    val isBiometricEnabled: Boolean
)
