/*
 * Holds the arguments of one SettingsSwitch call so that invoking the object inside a composition
 * redraws that switch with the stored checked state and change callback.
 */
package profile.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls SettingsSwitch again with the captured arguments.
 */
private class CheckedChangeLambda(
    private val titleRes: Int,
    private val iconRes: Int,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
) {

    @Composable
    operator fun invoke() {
        SettingsSwitch(titleRes, iconRes, checked, onCheckedChange, modifier)
    }
}
