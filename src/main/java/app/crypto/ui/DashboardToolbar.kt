/*
 * Renders a stateless toolbar: every flag and current value comes from the caller, and each
 * callback is handed straight to a child composable or the navigation icon, so the caller must
 * hold and update the state.
 */
package app.crypto.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.crypto.ui.AnimatedToggleContent
import app.crypto.ui.IconButtonContent
import designsystem.ZToolbar
import icons.AppIcons
import app.icon.Icon

/**
 * Toolbar of the pack screen. The coach-marks, sorting and amount-visibility
 * actions each appear only while their flag is set; the navigation icon opens the menu.
 */
@Composable
fun showDashboardToolbar(
    isSortVisible: Boolean,
    isMainScreen: Boolean,
    isAmountHidden: Boolean,
    isDecreasingOrder: Boolean,
    isCoachMarkVisible: Boolean,
    onSorting: () -> Unit,
    onMenuPress: () -> Unit,
    onCoachMarksClick: () -> Unit,
    onAmountVisibilityChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is looked up from a string resource by numeric id, so it follows the device
    // locale.
    ZToolbar(
        title = stringResource(2131952080),
        modifier = modifier,
        actions = {
            AnimatedVisibility(visible = isCoachMarkVisible) {
                // AnimatedVisibility animates the button in and out when the flag flips, instead
                // of it appearing abruptly.
                showCoachMarkButton(onCoachMarksClick)
            }
            AnimatedVisibility(visible = isSortVisible) {
                // onSorting takes no argument, so the caller decides the next order.
                IconButtonContent(isDecreasingOrder, onSorting)
            }
            AnimatedVisibility(visible = isMainScreen) {
                // The toggle reports the requested Boolean back through onAmountVisibilityChange,
                // and isAmountHidden only changes when the caller passes a new value.
                AnimatedToggleContent(isAmountHidden, onAmountVisibilityChange)
            }
        },
        onClickNavigationIcon = onMenuPress,
        navigationIconImageVector = Icon.Drawable(AppIcons.menu)
    )
}
