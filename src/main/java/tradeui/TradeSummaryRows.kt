package tradeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal.localStyle
import app.ui.amount.StatusRows
import app.util.formatDecimal

/** The order summary's header: a label over the amount in [currency], with "~" when [isEstimated]. */
@Composable
fun showAmountSummary(
    title: String,
    amount: Double,
    isEstimated: Boolean,
    currency: String,
    decimals: Int,
    iconUrl: String?,
    modifier: Modifier = Modifier,
) {
    val colors = localStyle.current.colors
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, color = colors.text.secondary)
        Text(text = (if (isEstimated) "~" else "") + formatDecimal(amount, decimals) + " " + currency, color = colors.text.primary)
    }
}

/** One label/value row of the summary with its unit; [onInfoClick] when the row is tapped. */
@Composable
fun titleWithSubtitle(
    title: String,
    subtitle: String,
    backgroundColor: Color,
    currency: String,
    isLastInGroup: Boolean,
    isChevronExpanded: Boolean,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    StatusRows.titleWithSubtitle(
        title = title,
        subtitle = subtitle,
        currency = currency,
        trailingIconRes = if (isChevronExpanded) app.icon.ColorPalette.subTextIcon else null,
        modifier = modifier.clickable(onClick = onInfoClick).background(backgroundColor).padding(bottom = if (isLastInGroup) 0.dp else 8.dp),
    )
}
