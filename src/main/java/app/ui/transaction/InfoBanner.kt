/*
 * Shows a support banner with a drawable label, a help title and a subtitle. Both clicks go to
 * suppliers built with the same argument.
 */
package app.ui.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ActionButton
import app.image.DisplayLogSupplier
import app.error.LogMessageSupplier
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle

@Composable
fun InfoBanner(modifier: Modifier = Modifier) {
    // Both suppliers are cast to plain no-argument functions to fit the click parameters. The
    // subtitle takes the theme's description typography through withDefaultTextStyle.
    ActionButton(
        modifier = modifier,
        labelRes = R.drawable.ro_info,
        title = stringResource(R.string.Helpandothersupport),
        subtitle = stringResource(R.string.Wealwaysreadyhelphavequestions),
        hint = null,
        contentDescription = null,
        primaryClick = LogMessageSupplier(21) as () -> Unit,
        secondaryClick = DisplayLogSupplier(21) as () -> Unit,
        subtitleStyle = withDefaultTextStyle(StyleLocal.localStyle.current.typography.description)
    )
}
