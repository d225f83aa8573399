/*
 * Holds the arguments of one SettingsButton call so that invoking the object inside a composition
 * draws that same button again with them.
 */
package profile.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls SettingsButton again with the captured arguments.
 */
private class ActionButtonLambda(
    private val labelRes: Int,
    private val iconRes: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
) {

    @Composable
    operator fun invoke() {
        SettingsButton(labelRes, iconRes, onClick, modifier)
    }
}
