package app.ui.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal.localStyle
import ui2.Outcome

/** Label/value rows used by the order, fee and amount sheets: the label on the left, the value with its unit on the right. */
object StatusRows {
    /**
     * With [titleRes] given it is the label and [title] the value; otherwise [title] is the label and
     * [subtitle] (or [amount]) the value. The unit is [suffix], [currency] or [trailingText]. While
     * [isLoading] the value is left blank. [titlePrimary] draws the label in the primary text colour.
     */
    @Composable
    fun titleWithSubtitle(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        amount: String? = null,
        titleRes: String? = null,
        suffix: String? = null,
        currency: String? = null,
        trailingText: String? = null,
        trailingIconRes: Int? = null,
        iconRes: Int? = null,
        iconTint: Color? = null,
        color: Color? = null,
        valueColor: Color? = null,
        textColor: Color? = null,
        subtitleColor: Color? = null,
        trailingTextPrimary: Boolean = false,
        highlighted: Boolean = false,
        isLoading: Boolean = false,
        titlePrimary: Boolean = false,
    ) {
        val colors = localStyle.current.colors
        val label = titleRes ?: title
        val value = if (titleRes != null) title else subtitle ?: amount.orEmpty()
        val unit = suffix ?: currency ?: trailingText
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconRes != null) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint ?: colors.text.primary)
            }
            Text(text = label, color = textColor ?: color ?: if (titlePrimary) colors.text.primary else colors.text.secondary, modifier = Modifier.weight(1F))
            Text(
                text = if (isLoading) "" else listOfNotNull(value, unit).joinToString(" "),
                color = subtitleColor ?: valueColor ?: if (trailingTextPrimary) colors.text.primary else color ?: colors.text.primary,
                fontWeight = if (highlighted) FontWeight.SemiBold else null,
            )
            if (trailingIconRes != null) {
                Icon(painterResource(trailingIconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = iconTint ?: colors.text.primary)
            }
        }
    }

    /** A label and a value coloured by its profit/loss [color], followed by [currency]. */
    @Composable
    fun statusRow(
        key: String,
        value: String,
        color: Outcome,
        currency: String,
        modifier: Modifier = Modifier,
        emphasized: Boolean = false,
    ) {
        val colors = localStyle.current.colors
        val valueColor = when (color) {
            Outcome.Profit -> colors.trend.positive()
            Outcome.Loss -> colors.trend.negative()
            Outcome.Neutral -> colors.trend.neutral()
        }
        titleWithSubtitle(title = key, subtitle = value, currency = currency, valueColor = valueColor, highlighted = emphasized, modifier = modifier)
    }
}
