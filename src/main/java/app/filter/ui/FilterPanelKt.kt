/*
 * Builds the filter screen's prompt surfaces from the shared ActionButton banner and a bordered
 * call-to-action card. FilterDialogBody layers the two in one full-size Box: the banner sits
 * centred and does nothing on click, and the card is pinned to the bottom. Only the card's
 * uppercase link reaches onApplyFilter. The reset variant reuses the same banner title and
 * subtitle, adds a hint line and sends its primary click to onReset.
 */
package app.filter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.ActionButton
import app.theme2.button
import app.theme2.card
import app.theme2.themeColors
import app.theme2.themePalette
import app.theme2.themeShapes
import app.theme2.themeTypography
import app.ui.util.withDefaultTextStyle

@Composable
fun FilterApplyButton(
    onApplyFilter: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background so the fill takes the card shape, and the border uses
    // the same shape so the outline follows the fill. The padding comes last, so the content sits
    // 16dp inside the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(themeShapes.card)
            .background(themeColors.surface.background)
            .border(1.dp, themePalette.accent, themeShapes.card)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves this image decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_pics),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.core2_res_string_set_a_global_filter_on_the_top_toolbar),
                color = themeColors.text.primary,
                style = themeTypography.body.withDefaultTextStyle(),
            )
            // Only this label is clickable, not the whole card, so a tap on the image or the
            // description text does nothing.
            Text(
                modifier = Modifier.clickable { onApplyFilter() }.clip(themeShapes.button),
                text = stringResource(R.string.core2_res_string_global_click_to_open_filter).uppercase(),
                style = themeTypography.action.copy(color = themePalette.accent),
            )
        }
    }
}

@Composable
fun FilterDialogBody(
    onApplyFilter: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) {
        // Both click handlers are empty, so this centred banner only informs the user and never
        // triggers an action.
        ActionButton(
            labelRes = R.drawable.ic_filter_empty,
            title = stringResource(R.string.core2_res_string_filter_banner_title),
            subtitle = stringResource(R.string.core2_res_string_set_filter_of_your_data),
            hint = null,
            contentDescription = null,
            primaryClick = {},
            secondaryClick = {},
            modifier = Modifier.align(Alignment.Center).padding(16.dp),
        )
        // A Box draws later children on top, so if the screen is short this card overlaps the
        // centred banner. The 32dp vertical padding keeps the card off the bottom edge.
        FilterApplyButton(
            onApplyFilter = onApplyFilter,
            modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 16.dp, vertical = 32.dp),
        )
    }
}

@Composable
fun FilterResetButton(
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The primary click resets the filter and the secondary click does nothing. The hint adds a
    // third text line that the dialog body's banner leaves out.
    ActionButton(
        labelRes = R.drawable.ic_pics,
        title = stringResource(R.string.core2_res_string_filter_banner_title),
        subtitle = stringResource(R.string.core2_res_string_set_filter_of_your_data),
        hint = stringResource(R.string.core2_res_string_download_info),
        contentDescription = null,
        primaryClick = onReset,
        secondaryClick = {},
        modifier = modifier,
    )
}
