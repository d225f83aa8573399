/*
 * Compose building blocks for a currency detail view. SummaryRows stacks three explanation cards
 * built by InfoRow, and CurrencyAmountCard shows the matching three values plus a row with an
 * action button. Both read colors, shapes and typography from LocalLayoutStyle at composition
 * time, so they must run inside a provider of that style. Click handling is not owned here: the
 * caller supplies onClick and it is handed straight to the button.
 */
package app.currency

import app.theme2.card
import app.ui.amount.statusRow as StatusValueRow
import app.ui.amount.titleWithSubtitle as ValueRow
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LabeledButton as AppButton
import app.banner.ButtonSize
import icons.AppIcons
import app.icon.Icon
import app.icon.TintedIcon
import app.util.formatAmount
import ui2.Outcome
import app.util.formatDecimal
import app.ui.util.withLabelTextStyle as asLabel
import app.ui.util.withTitleTextStyle as asTitle
import app.theme2.StyleLocal.localStyle as LocalLayoutStyle

/**
 * Shows only fixed resource text, so nothing it draws changes with any amount.
 */
@Composable
fun SummaryRows(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The order here (volatility, interest rate, correlation factor) and the icons match the
        // value rows in CurrencyAmountCard, so each explanation lines up with the value it
        // describes.
        InfoRow(
            AppIcons.volatility,
            R.string.title_info_index_volatility,
            R.string.info_index_volatility
        )
        InfoRow(
            AppIcons.interestRate,
            R.string.title_info_interest_rate,
            R.string.info_interest_rate
        )
        InfoRow(
            AppIcons.correlation,
            R.string.title_info_correlation_factor,
            R.string.info_correlation_factor
        )
    }
}

/**
 * All three ids are resources: iconRes is drawn as a drawable, while titleRes and valueRes are
 * looked up as strings.
 */
@Composable
fun InfoRow(
    iconRes: Int,
    titleRes: Int,
    valueRes: Int,
    modifier: Modifier = Modifier
) {
    val ls = LocalLayoutStyle.current
    // The subtle background sets these explanation cards apart from the bordered value cards,
    // which use the main background.
    Surface(
        modifier = modifier,
        shape = ls.shapes.card,
        color = ls.colors.background.subtle
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TintedIcon(
                    icon = Icon.Drawable(iconRes),
                    size = 16.dp,
                    tint = ls.colors.accent.icon
                )
                Text(
                    text = stringResource(titleRes),
                    color = ls.colors.primary.main,
                    style = ls.typography.heading.asTitle()
                )
            }
            // Body text fills the card width and is cut off after three lines, so long
            // explanations need short wording or a higher limit.
            Text(
                text = stringResource(valueRes),
                modifier = Modifier.fillMaxWidth(),
                color = ls.colors.secondary.main,
                maxLines = 3,
                style = ls.typography.body
            )
        }
    }
}

/**
 * Amounts are passed as raw Doubles and formatted here, so callers must not format them first.
 */
@Composable
fun CurrencyAmountCard(
    percentage: Double,
    firstAmount: Double,
    secondAmount: Double,
    currency: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ls = LocalLayoutStyle.current
    // The caller's modifier applies only to this outer column; the two inner surfaces are laid out
    // at their own size.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            shape = ls.shapes.card,
            color = ls.colors.background.main,
            border = BorderStroke(1.dp, ls.colors.border.primary)
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The status comes from the sign of percentage: 1.5 gives Profit, -0.2 gives Loss,
                // and 0.0 gives Neutral. NaN fails both comparisons and so also gives Neutral.
                StatusValueRow(
                    stringResource(R.string.title_info_index_volatility),
                    percentage.formatDecimal(2) + "%",
                    if (percentage > 0.0) Outcome.Profit else if (percentage < 0.0) Outcome.Loss else Outcome.Neutral,
                    iconRes = AppIcons.volatility,
                    selected = false
                )
                // Unlike the percentage row, this row has no status, only the value formatted with
                // formatAmount.
                ValueRow(
                    stringResource(R.string.title_info_interest_rate),
                    firstAmount.formatAmount(),
                    iconRes = AppIcons.interestRate,
                    subTitleColor = ls.colors.primary.main
                )
                // Only this row gets the currency string as its info title; the interest rate row
                // above has none.
                ValueRow(
                    stringResource(R.string.title_info_correlation_factor),
                    secondAmount.formatAmount(),
                    iconRes = AppIcons.correlation,
                    infoTitle = currency,
                    subTitleColor = ls.colors.primary.main
                )
            }
        }
        Surface(
            modifier = Modifier,
            shape = ls.shapes.card,
            color = ls.colors.background.main,
            border = BorderStroke(1.dp, ls.colors.border.primary)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets this label take whatever width the button leaves, and maxLines
                // of 1 keeps the row one line high however long the text is.
                Text(
                    text = stringResource(2131952373),
                    modifier = Modifier.weight(1f),
                    color = ls.colors.secondary.main,
                    maxLines = 1,
                    style = ls.typography.body.asLabel()
                )
                // The label is upper-cased at run time, and onClick is passed through unchanged,
                // so this button is the only place the card reacts to a tap.
                AppButton(
                    stringResource(2131951835).uppercase(),
                    onClick,
                    size = ButtonSize.Small
                )
            }
        }
    }
}
