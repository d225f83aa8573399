/*
 * Renders the balance line and a read-only amount box from Compose text, icons and theme values,
 * holding no state of its own. showBalanceRow lays out a label, amount and currency in one
 * clickable row, with two icons from TransferAnimations shown or hidden by its boolean flags;
 * showAmountField puts a hint above a rounded, bordered box holding a value.
 */
package app.wallet.transfer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.spacerHeight
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import app.text.toTextStyle

@Composable
fun showBalanceRow(
    currency: String,
    amount: String,
    icon: Boolean,
    onBalanceClick: () -> Unit,
    arrow: Boolean,
    modifier: Modifier = Modifier
) {
    // The click handler is added after the caller's modifier, so a tap anywhere in the row, icons
    // included, calls onBalanceClick.
    Row(
        modifier = modifier.clickable { onBalanceClick() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label, amount and currency all use the secondary text color and body style.
        Text(
            text = stringResource(2131952331),
            color = StyleLocal.localStyle.current.colors.textSecondary.base,
            style = toTextStyle(StyleLocal.localStyle.current.typography.body)
        )
        // The Eye icon sits between the label and the amount and animates in or out as icon
        // changes.
        AnimatedVisibility(visible = icon, content = TransferAnimations.showIconContent)
        Text(
            text = amount,
            color = StyleLocal.localStyle.current.colors.textSecondary.base,
            style = toTextStyle(StyleLocal.localStyle.current.typography.body)
        )
        Text(
            text = currency,
            color = StyleLocal.localStyle.current.colors.textSecondary.base,
            style = toTextStyle(StyleLocal.localStyle.current.typography.body)
        )
        // The HideBalance icon ends the row and follows arrow independently of icon, so both,
        // either or neither icon can show.
        AnimatedVisibility(visible = arrow, content = TransferAnimations.hideIconContent)
    }
}

/**
 * The caller's modifier applies to the outer Column; the box below starts from a fresh Modifier
 * and fills the Column's width.
 */
@Composable
fun showAmountField(
    hint: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = hint,
            color = ThemeAccessors.colors.textSecondary.base,
            style = ThemeAccessors.typography.label
        )
        spacerHeight(4f)
        // Clipping before background keeps the fill inside the rounded corners, and the border
        // reuses the same shape so its outline matches.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ThemeAccessors.shape.medium)
                .background(ThemeAccessors.colors.background.base)
                .border(1.dp, ThemeAccessors.colors.border.subtle, ThemeAccessors.shape.medium)
        ) {
            val valueStyle = toTextStyle(ThemeAccessors.typography.label)
            val valueColor = ThemeAccessors.colors.textPrimary.base
            // The value is plain Text, not an editable field, inset 12 dp inside the box.
            Text(
                text = value,
                modifier = Modifier.padding(12.dp),
                color = valueColor,
                style = valueStyle
            )
        }
    }
}
