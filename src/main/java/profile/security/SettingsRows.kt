/*
 * Provides two small wrappers that put a card body inside the shared containers from
 * ButtonComposables. SettingsButton makes the whole InfoCardContent card clickable. SettingsSwitch
 * uses a plain surface and leaves all taps to ToggleCardContent.
 */
package profile.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ButtonComposables

@Composable
internal fun SettingsButton(
    labelRes: Int,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ButtonComposables.clickableButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            InfoCardContent(labelRes,iconRes).run { invoke() }
        }
    )

}

@Composable
internal fun SettingsSwitch(
    titleResId: Int,
    descriptionResId: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    ButtonComposables.buttonSurface(
        modifier = modifier,
        content = {
            ToggleCardContent(
                titleResId = titleResId,
                onCheckedChange = onCheckedChange,
                checked = checked,
                descriptionResId = descriptionResId
            ).run { invoke() }
        }
    )
}
