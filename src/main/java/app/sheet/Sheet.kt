/*
 * Draws two bottom-sheet blocks using the app's theme styles. ExpandableInfoSheet shows a header
 * row with an icon, a title, an amount label and a chevron. Tapping the row reports the opposite
 * of the current expanded flag. The caller keeps that flag and passes it back, and the flag sets
 * both the chevron's direction and whether the description and extra content appear. ActionButton
 * shows a line of body text above an uppercased label that calls its callback when tapped.
 */
package app.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.Icon as ContentIcon
import app.icon.TintedIcon
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal
import app.theme.ThemeColors

@Composable
fun ExpandableInfoSheet(
    icon: ContentIcon,
    expanded: Boolean,
    title: String,
    amount: Double,
    description: String,
    onExpandToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hideExpandCollapseIcon: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    BottomSheetContainer(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The whole row is the tap target, and it never changes expanded itself. The sheet opens
        // or closes only when the caller updates the flag it passes in: tapping with
        // expanded=false calls onExpandToggle(true).
        Row(
            modifier = Modifier.clickable { onExpandToggle(!expanded) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TintedIcon(
                icon = icon,
                modifier = Modifier.size(20.dp),
                contentDescription = title,
                tint = StyleLocal.localStyle.current.colors.icon.subtle()
            )
            Text(text = title, style = StyleLocal.localStyle.current.typography.title, color = StyleLocal.localStyle.current.colors.title.base())
            // The amount label animates in and out as enabled changes. Because enabled defaults to
            // true, the label shows unless the caller turns it off.
            AnimatedVisibility(
                visible = enabled
            ) {
                PercentLabel(amount)
            }

            // The weighted spacer takes the leftover width of the row, which pushes the chevron to
            // the row's end.
            Spacer(modifier = Modifier.weight(1f))

            // A row with nothing to expand (hideExpandCollapseIcon) draws no chevron.
            if (!hideExpandCollapseIcon)
            // The chevron points up while expanded and down while collapsed. Its
            // contentDescription is null, so accessibility services skip it and the icon's title
            // description labels the row.
            Icon(
                imageVector = if (expanded) Icons.Outlined.KeyboardArrowUp else Icons.Outlined.KeyboardArrowDown,
                contentDescription = null,
                tint = StyleLocal.localStyle.current.colors.icon.subtle()
            )
        }
        // The description and the caller's content appear only while expanded, with an animated
        // transition.
        AnimatedVisibility(visible = expanded) {
            LabelledContent(description) { content() }
        }
    }
}

@Composable
fun ActionButton(onCLick: () -> Unit, modifier: Modifier = Modifier) {

    BottomSheetContainer(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = stringResource(2131953720),
            modifier = Modifier.fillMaxWidth(),
            style = StyleLocal.localStyle.current.typography.body,
            color = StyleLocal.localStyle.current.colors.body.base()
        )

        // Only this uppercased common_cancel label takes taps; the text above it is not clickable.
        Text(
            text = stringResource(R.string.common_cancel).uppercase(),
            modifier = Modifier.clickable {
                onCLick()
            },
            style = StyleLocal.localStyle.current.typography.action,
            color = ThemeColors.paletteWrapper.current.brightBlue
        )

    }

}
