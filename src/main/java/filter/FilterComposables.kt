/*
 * Provides two stateless pieces for filter screens: a bar with Reset and Apply buttons, and a row
 * showing a filter's icon, title, current subtitle and a trailing icon. Both take their actions as
 * callbacks. Enabled state and selection come from the caller, so the caller must recompose them
 * with new values to change how they look. The row's colours and clickability both follow
 * isSelected.
 */
package filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.TitleButton
import app.banner.TitleIconButton
import app.icons.TrailingIcon
import app.theme2.StyleLocal
import app.ui.util.applyIf

/**
 * applyLabel defaults to a string resource, so the default label is resolved during composition in
 * the current locale.
 */
@Composable
fun ResetApplyBar(
    onReset: () -> Unit,
    onApply: () -> Unit,
    applyEnabled: Boolean,
    resetEnabled: Boolean,
    modifier: Modifier = Modifier,
    applyLabel: String = stringResource(R.string.default_button_apply),
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
) {
    // Both buttons get weight 1f in a row spaced by 12dp, so each takes half of the width left
    // after the gap, whatever its label length.
    TitleIconButton(
        modifier = Modifier.weight(1f),
        label = stringResource(R.string.default_button_reset),
        isSecondary = true,
        onClick = onReset,
        isEnabled = resetEnabled,
    )
    TitleButton(
        modifier = Modifier.weight(1f),
        label = applyLabel,
        onClick = onApply,
        isEnabled = applyEnabled,
        isSecondary = true,
    )
}

@Composable
fun TitledRow(
    iconRes: Int,
    title: String,
    subTitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
) {
    // Colours and typography are read from the style provided through StyleLocal at this point in
    // the composition.
    val localStyle = StyleLocal.localStyle.current
    val contentColor = if (isSelected) localStyle.colors.icon.primary
    else localStyle.colors.icon.muted
    val primaryText = if (isSelected) localStyle.colors.primary.main
    else localStyle.colors.secondary.muted
    val secondaryText = localStyle.colors.secondary.main
    Row(
        modifier = modifier
            .applyIf(isSelected) {
                // When isSelected is false, no click modifier is added and taps do nothing.
                // isSelected defaults to true, so rows are clickable unless the caller says
                // otherwise.
                clickable { onClick() }
            }
            .padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )
        Text(
            text = title,
            color = primaryText,
            style = localStyle.typography.body,
        )
        // The subtitle takes all remaining width and is cut to one line with an ellipsis, so a
        // long subtitle never pushes the trailing icon out of the row.
        Text(
            text = subTitle,
            modifier = Modifier.weight(1f),
            color = secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = localStyle.typography.body,
        )
        Icon(
            imageVector = TrailingIcon,
            contentDescription = title,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )
    }
}
