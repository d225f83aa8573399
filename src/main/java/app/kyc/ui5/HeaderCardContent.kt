/*
 * Shows a labelled amount, then a progress bar that measures it against a fixed ceiling, with end
 * labels below. Colours and typography come from ThemeAccessors, and compact changes only the
 * wording of the upper label.
 */
package app.kyc.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ProgressBar
import app.banner.spacerWidth
import app.format.formatZeroDecimalNumber
import app.theme2.ThemeAccessors
import app.ui.util.emphasized as withEmphasis

@Composable
fun ColumnScope.HeaderCardContent(
    currency: String,
    amount: Double,
    compact: Boolean
) {
    Text(
        stringResource(2131953674),
        color = ThemeAccessors.getColors().subtext.primary(),
        style = ThemeAccessors.getTypography().label
    )
    spacerWidth(4.dp)
    // maxLines 1 with an ellipsis stops a long formatted amount from wrapping.
    Text(
        "${formatZeroDecimalNumber(amount)} $currency",
        color = ThemeAccessors.getColors().text.primary(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = withEmphasis(ThemeAccessors.getTypography().headline)
    )

    // The bar fraction below is amount / 1e7, worked out as a Double before toFloat, so 2,500,000
    // gives 0.25.
    spacerWidth(16.dp)

    // The scale ends at 10 million, labelled "10Mn+" or "1Cr+" below
    ProgressBar((amount / 1e7f).toFloat())

    spacerWidth(12.dp)

    // SpaceBetween puts the zero label at the start and the ceiling label at the end, under the
    // two ends of the bar.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "0 $currency",
            color = ThemeAccessors.getColors().subtext.primary(),
            style = withEmphasis(ThemeAccessors.getTypography().label)
        )
        // Only this label depends on compact.
        Text(
            if (compact) "10Mn+ $currency" else "1Cr+ $currency",
            color = ThemeAccessors.getColors().subtext.primary(),
            style = withEmphasis(ThemeAccessors.getTypography().label)
        )
    }
}
