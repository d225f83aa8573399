/*
 * Shows a monetary amount in a bottom sheet container as one emphasized title-and-subtitle row,
 * with the currency code as the row's info title.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal
import app.ui.amount.titleWithSubtitle
import app.util.formatAmount

@Composable
fun showAmount(
    amount: Double,
    currency: String,
    modifier: Modifier = Modifier,
    decimals: Int = 2
) {
    // The subtitle is the amount formatted to `decimals` places, two unless the caller overrides
    // it. Info title and subtitle both take the bodyDark color from the current style, read during
    // composition, so a style change recolors them.
    BottomSheetContainer (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            titleWithSubtitle(
                title = stringResource(R.string.amount),
                subTitle = formatAmount(amount, decimals = decimals),
                iconRes = ColorPalette.amountIcon,
                infoTitle = currency,
                emphasized = true,
                infoTitleColor = StyleLocal.localStyle.current.colors.bodyDark.toColor(),
                subTitleColor = StyleLocal.localStyle.current.colors.bodyDark.toColor()
            )
        }
    )
}
