/*
 * Shows two percentages in a bottom sheet. showPercentageSheet hands the visible flag and the
 * dismiss callback to ZBottomSheetNoBar and fills the sheet with percentageContent.
 * percentageContent draws a titled section holding a bordered card, with one titled row for each
 * percentage, coloured from LocalTheme.
 */
package app.currency

import app.theme2.card
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetNoBar
import currency.titleWithSubtitle
import icon.AppIcons
import app.ui.section.TitledSection
import app.theme.LocalTheme

@Composable
fun showPercentageSheet(
    firstPercent: Double,
    secondPercent: Double,
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZBottomSheetNoBar(visible = visible, modifier = modifier, onDismiss = onDismiss) {
        percentageContent(firstPercent, secondPercent)
    }
}

@Composable
fun percentageContent(
    firstPercent: Double,
    secondPercent: Double,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the Surface and not to TitledSection, so any size or padding
    // the caller passes affects only the card and not the section title.
    val sectionModifier = modifier

    TitledSection(title = stringResource(2131951858)) {
        Surface(
            modifier = sectionModifier,
            shape = LocalTheme.current.shapes.card,
            color = LocalTheme.current.colors.surface.primary,
            border = BorderStroke(1.dp, LocalTheme.current.colors.surface.stroke)
        ) {
            // This one 12dp value is both the padding around the column and the gap between the
            // two rows.
            val contentPadding = 12.dp
            val rowModifier = Modifier.padding(contentPadding)
            val contentVerticalArrangement = Arrangement.spacedBy(contentPadding)
            val contentHorizontalAlignment = Alignment.Start

            Column(
                modifier = rowModifier,
                verticalArrangement = contentVerticalArrangement,
                horizontalAlignment = contentHorizontalAlignment
            ) {

                // Plain Double interpolation with no formatting, so 12.5 becomes "12.5%" and a
                // whole value such as 3.0 shows as "3.0%".
                val subTitle1 = "$firstPercent%"
                titleWithSubtitle(title = stringResource(2131951874), subtitle = subTitle1, startIcon = AppIcons.firstPercentIcon, showBorder = true, contentColor = LocalTheme.current.colors.text.primary)

                val subTitle2 = "$secondPercent%"
                titleWithSubtitle(title = stringResource(2131951932), subtitle = subTitle2, startIcon = AppIcons.secondPercentIcon, showBorder = true, contentColor = LocalTheme.current.colors.text.primary)
            }
        }
    }
}
