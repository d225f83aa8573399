/*
 * Defines two card-style action buttons. Each wraps a single clickable statusRow in a ZCard, with
 * the same 16 by 12 dp padding and a neutral expansion state. They differ in icon, in title
 * source, and in whether a numeric value is passed to the row.
 */
package trade.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.icon.Icon
import app.icon.ColorPalette
import app.ui.amount.ExpansionState
import app.ui.amount.statusRow

/**
 * The default title is read from a string resource during composition, so callers can pass their
 * own text instead. The click goes straight to the row's onClick.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(2131952358),
) {
    ZCard(
        modifier = modifier,
        content = {
            statusRow(
                icon = Icon.Drawable(ColorPalette.actionIcon),
                title = title,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
                onClick = onClick,
                expansionState = ExpansionState.Neutral
            )
        }
    )
}
/**
 * The title is always the fixed string resource. The amount is forwarded as the row's percent
 * argument, so this variant shows a number next to the title.
 */
@Composable
fun AmountActionButton(
    amount: Double,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZCard(
        modifier = modifier,
        content = {
            statusRow(
                icon = Icon.Drawable(ColorPalette.amountActionIcon),
                title = stringResource(2131952384),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
                onClick = onClick,
                expansionState = ExpansionState.Neutral,
                percent = amount
            )
        }
    )
}
