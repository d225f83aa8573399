/*
 * Shows a bottom sheet for picking the theme mode. The three radio rows only change a local draft,
 * and the chosen mode leaves through onSelect only when Apply is pressed. AppearanceSheet puts the
 * options inside the sheet; after forwarding the choice, it launches a coroutine that hides the
 * sheet. AppearanceOptions owns the draft, which starts from uiTheme. AppearanceOption is a
 * stateless row in which both the row and its radio button call the same onClick.
 */
package app.profile.appearance

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.banner.LabeledButton
import app.banner.showNavigationBar
import androidx.compose.material3.RadioButton
import app.banner.ZBottomSheetNoBar
import app.banner.spacerHeight
import app.theme.ThemeMode
import app.theme2.StyleLocal.localStyle
import app.ui.util.withLabelTextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AppearanceSheet(
    uiTheme: ThemeMode,
    onSelect: (ThemeMode) -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {

    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
    ) {
        AppearanceOptions(
            uiTheme = uiTheme,
            onSelect = {
                onSelect(it)
                scope.launch {
                    // hide() is a suspend call, so it runs in scope. onSelect has already run by
                    // this point, so the caller gets the mode before the sheet closes.
                    sheetState.hide()
                }
            }
        )

    }

}

@Composable
fun AppearanceOptions(
    uiTheme: ThemeMode,
    onSelect: (ThemeMode) -> Unit,
    modifier: Modifier = Modifier,
) {

    // remember has no key, so a later change to uiTheme does not reset the draft while this stays
    // in composition.
    val selectedTheme = remember { mutableStateOf(uiTheme) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        showNavigationBar(
            stringResource(R.string.appearanceSettings)
        )

        spacerHeight(size = 10f)

        // Tapping a row only rewrites the draft, and the recomposition moves the radio mark. No
        // callback leaves this composable until Apply is pressed.
        AppearanceOption(
            iconRes = R.drawable.ic_auto_theme,
            title = stringResource(R.string.systemDefault),
            selected = selectedTheme.value == ThemeMode.SystemMode,
            onClick = {
                selectedTheme.value = ThemeMode.SystemMode
            },
        )

        AppearanceOption(
            iconRes = R.drawable.ic_white_theme,
            title = stringResource(R.string.light),
            selected = selectedTheme.value == ThemeMode.LightMode,
            onClick = {
                selectedTheme.value = ThemeMode.LightMode
            },
        )

        AppearanceOption(
            iconRes = R.drawable.ic_dark_theme,
            title = stringResource(R.string.dark),
            selected = selectedTheme.value == ThemeMode.DarkMode,
            onClick = {
                selectedTheme.value = ThemeMode.DarkMode
            },
        )


        spacerHeight(size = 10f)

        // Sends whatever the draft holds, even when it still equals uiTheme.
        LabeledButton(
            text = stringResource(R.string.apply),
            onClick = { onSelect(selectedTheme.value) },
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = true
        )

        spacerHeight(size = 20f)

    }


}


@Composable
fun AppearanceOption(
    @DrawableRes iconRes: Int,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // clickable comes before padding, so the padded area is also part of the tap target.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The title doubles as the icon's accessibility description.
        Image(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(20.dp)
        )

        // weight(1f) takes the leftover width, which keeps the radio button at the end. Long
        // titles are cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = localStyle.current.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = localStyle.current.typography.label.withLabelTextStyle()
        )

        // Shares onClick with the row, so tapping either one sets the same draft value.
        RadioButton(
            selected = selected,
            onClick = onClick,
        )

    }

}
