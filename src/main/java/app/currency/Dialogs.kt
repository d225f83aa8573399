/*
 * Shows a titled list of two settings rows inside a dismissible bottom sheet. showDismissibleSheet
 * passes visibility and dismissal to ZBottomSheetNoBar and uses showLabel as the content.
 * showLabel lays out one InfoRow each for ColorPalette.firstSetting and secondSetting, with their
 * label and description strings.
 */
package app.currency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetNoBar
import app.icon.ColorPalette
import app.ui.section.TitledSection

@Composable
fun showLabel(modifier: Modifier = Modifier) {

    TitledSection(stringResource(R.string.select_4), modifier = modifier) {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
            ColorPalette.firstSetting.let {
                InfoRow(it, R.string.settings_label_1, R.string.settings_desc_1)
            }
            ColorPalette.secondSetting.let {
                InfoRow(it, R.string.settings_label_2, R.string.settings_desc_2) } } }

}

@Composable
fun showDismissibleSheet(visible: Boolean, onDismiss: () -> Unit, modifier: Modifier = Modifier
) {
    // showLabel is called without arguments, so the modifier given here styles only the sheet and
    // not the section inside it.
    ZBottomSheetNoBar(visible, content = { showLabel() },
        modifier = modifier, onDismiss = onDismiss)
}
