package futures.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.showToolbar
import app.icon.Icon
import app.icon.ColorPalette

@Composable
fun FuturesToolbar(
    onWalletClick: () -> Unit,
    onMenuPress: () -> Unit,
    onCoachMarksClick: () -> Unit,
    showCoachMarks: Boolean,
    showWallet: Boolean,
    modifier: Modifier = Modifier,
) {
        val s = stringResource(R.string.premium_futures)
        val a = Icon.Drawable(ColorPalette.menuIcon)
        // The menu icon leads the bar and onMenuPress is its click; action spacing and content
        // keep their defaults.
        showToolbar(
            s,
            modifier,
            { ToolbarActions(onCoachMarksClick, onWalletClick, showCoachMarks, showWallet)(this) },
            onClick = onMenuPress,
            icon = a,
        )
}
