/*
 * Shows a transaction's identifier in a bottom sheet titled with the details string, along with a
 * copy action. TransactionDialog passes isVisible and onDismissRequest to the sheet and fills it
 * with CopyTransactionRow. That row draws a themed card: a line with the transaction icon, a label
 * and a gradient copy icon that calls onCopy when tapped, then the identifier text beneath it. All
 * colours, shapes and typography come from the current StyleLocal style.
 */
package app.transaction.ui

import app.theme2.card
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetWithHeader
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon
import app.icon.toIcon
import app.theme2.StyleLocal
import app.ui.util.withLabelTextStyle

/**
 * Visibility is not held here: isVisible goes straight to the sheet, so the caller keeps that
 * state and changes it from onDismissRequest.
 */
@Composable
fun TransactionDialog(
    transactionId: String,
    onCopy: () -> Unit,
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZBottomSheetWithHeader(
        visible = isVisible,
        title = stringResource(R.string.details),
        modifier = modifier,
        onDismiss = onDismissRequest,
        content = { CopyTransactionRow(transactionId, onCopy) }
    )
}

@Composable
internal fun CopyTransactionRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once per composition; every colour, shape, gradient and text style below comes from
    // this object.
    val style = StyleLocal.localStyle.current
    // Border and fill both use surface.primary, so the 1.dp outline has the same colour as the
    // card.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = style.shape.card,
        color = style.colors.surface.primary,
        border = BorderStroke(1.dp, style.colors.surface.primary)
    ) {
        Column(
            Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TintedIcon(icon = Icon.Drawable(ColorPalette.transactionIcon), modifier = Modifier.size(16.dp), tint = style.colors.text.primary)
                Text(
                    text = stringResource(R.string.transaction_id),
                    color = style.colors.text.primary,
                    style = style.typography.body.withLabelTextStyle(),
                )
                // Only this icon reacts to taps. Clickable comes before size, so the touch area is
                // the 16.dp icon itself.
                Icon(
                    icon = ColorPalette.copyIcon.toIcon(),
                    brush = Brush.linearGradient(style.gradient.primary),
                    modifier = Modifier
                        .clickable(onClick = onClick)
                        .size(16.dp)
                )
            }
            Text(
                text = text,
                color = style.colors.text.primary,
                style = style.typography.body.withLabelTextStyle(),
            )
        }
    }
}
