package app.ui.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ActionButton
import app.image.DisplayLogSupplier
import app.error.LogMessageSupplier
import app.theme2.StyleLocal
import app.ui.util.ComposeUtilsKt

@Composable
fun InfoBanner(modifier: Modifier = Modifier) {
    // Both handlers are built with the same argument, 21; the description style comes from the
    // current theme.
    ActionButton(
        modifier = modifier,
        leadingIconResourceId = R.drawable.ro_info,
        title = stringResource(R.string.Helpandothersupport),
        description = stringResource(R.string.Wealwaysreadyhelphavequestions),
        timeValue = null,
        trailingText = null,
        onActionValue = LogMessageSupplier(21),
        onDismiss = DisplayLogSupplier(21),
        descriptionStyle = ComposeUtilsKt.toDescriptionStyle(StyleLocal.localStyle.current.typography.description)
    )
}
