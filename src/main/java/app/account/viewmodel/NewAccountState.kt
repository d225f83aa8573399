/*
 * UI state with theme, connectivity and biometric flags, defaulting to system theme, online and
 * biometrics off.
 */
package app.account.viewmodel

import app.theme.ThemeMode

data class NewAccountState(
    val uiTheme: ThemeMode = ThemeMode.SystemMode,
    val isOnline: Boolean = true,
    val isBiometricEnabled: Boolean = false
) {
}
