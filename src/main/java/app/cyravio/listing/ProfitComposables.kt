/*
 * Renders a profit-and-loss summary inside a bottom sheet. ProfitBottomSheet takes a pack's values
 * and provides its visible flag through LocalAnimatedVisibility. It then hands the numbers to
 * ProfitSummary, which lays out a heading, a divider and a bordered card of three ProfitRow
 * entries. Each ProfitRow reads that provided flag when drawing its amount. Only the last row
 * receives a status and percentage, so only that row shows a sign, a status color and a PnL tag.
 */
package app.cyravio.listing

import app.theme2.card
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.spacerHeight
import app.banner.spacerWidth
import app.banner.toPnlStatus
import app.banner.ZBottomSheet
import app.synenia.MyPackUiData
import app.format.toStringAndAbbreviate
import app.ui.amount.AnimatedAmount
import app.ui.animation.LocalAnimatedVisibility
import app.ui.animation.VisibleFlag
import app.ui.util.withDefaultTextStyle
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors
import ui2.Outcome

/**
 * Draws one labelled amount. The icon and title are resource ids, shown at the start of the row,
 * and the amount and currency sit at the end. An optional status and percentage add a sign, a
 * color and a tag.
 */
@Composable
fun ProfitRow(
    title: Int,
    icon: Int,
    quantity: Double,
    currency: String,
    modifier: Modifier = Modifier,
    rewardPercentage: Double? = null,
    profitStatus: Outcome? = null,
) {
    // Sign prefix and color of the amount, chosen by the profit status
    val symbolEntry = when (profitStatus) {
        // The sign is added as text in front of the formatted quantity. For example, Loss with
        // quantity 12.5 shows "-" followed by the formatted 12.5, drawn in the negative status
        // color.
        Outcome.Loss -> "-" to StyleLocal.current.colors.status.negative
        Outcome.Profit -> "+" to StyleLocal.current.colors.status.positive
        else -> "" to StyleLocal.current.colors.neutral.primary
    }
    val (symbol, symbolColor) = symbolEntry

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = StyleLocal.current.colors.icon.tertiary,
        )
        spacerWidth(8f)
        Text(
            text = stringResource(id = title),
            color = StyleLocal.current.colors.text.primary,
            style = StyleLocal.current.typography.label,
        )

        // weight(1f) lets this column take whatever width remains after the icon and title. End
        // alignment then pushes the amount and tag to the right edge of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Visibility comes from LocalAnimatedVisibility, so the provider in
                // ProfitBottomSheet controls it for every row in the sheet. The wrapper gets the
                // neutral color, while the inner text uses the status color.
                AnimatedAmount(
                    visible = LocalAnimatedVisibility.current.visible,
                    color = StyleLocal.current.colors.neutral.primary,
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // A single line with ellipsis truncates a long amount instead of wrapping it
                    // under the currency.
                    Text(
                        text = "$symbol${quantity.toStringAndAbbreviate()}",
                        color = symbolColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = StyleLocal.current.typography.amount,
                    )
                }
                Text(
                    text = currency,
                    color = StyleLocal.current.colors.text.primary,
                    style = StyleLocal.current.typography.label,
                )
            }
            // The tag needs both values. If either is null, no tag is drawn, as in the first two
            // rows of ProfitSummary, which pass neither.
            if (profitStatus != null && rewardPercentage != null) {
                PnlTag(
                    status = profitStatus.toPnlStatus(),
                    style = TagStyle.Default,
                    value = rewardPercentage,
                )
            }
        }
    }
}

/**
 * Bridges a pack's UI data to ProfitSummary. The caller's visible argument is wrapped in
 * VisibleFlag and exposed to the sheet content.
 */
@Composable
fun ProfitBottomSheet(
    sheetState: SheetState,
    myPackUiData: MyPackUiData,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    ZBottomSheet(
        sheetState = sheetState,
        modifier = modifier,
    ) {
        // The provider sits inside the sheet content, so every AnimatedAmount under ProfitSummary
        // reads this flag.
        CompositionLocalProvider(LocalAnimatedVisibility provides VisibleFlag(visible)) {
            // Maps fields by position: pnlValue becomes the profit amount, percentage becomes the
            // profit percent, and getTrend() supplies the status.
            ProfitSummary(
                amountInvested = myPackUiData.investedValue,
                currentAmount = myPackUiData.currentValue,
                profitAmount = myPackUiData.pnlValue,
                profitPercent = myPackUiData.percentage,
                profitStatus = myPackUiData.getTrend(),
                currency = myPackUiData.quoteCurrency,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 20.dp),
            )
        }
    }
}

/**
 * Lays out the heading and the card of rows. profitStatus is non-null here, but it is passed only
 * to the last row.
 */
@Composable
fun ProfitSummary(
    amountInvested: Double,
    currentAmount: Double,
    profitAmount: Double,
    profitPercent: Double,
    profitStatus: Outcome,
    currency: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.profit_and_loss),
            modifier = Modifier.padding(vertical = 20.dp),
            color = ThemeAccessors.colors.neutral.primary,
            style = withDefaultTextStyle(ThemeAccessors.typography.heading),
        )

        // A separator under the heading, drawn with the primary outline color.
        ColorBox(color = ThemeAccessors.colors.outline.primary)

        spacerHeight(16f)

        // Modifier order matters here. Clip comes before background so the fill follows the card
        // shape. The border uses the same shape. Padding comes last, so it insets the rows inside
        // the border rather than around it.
        Column(
            modifier = Modifier
                .clip(ThemeAccessors.shape.card)
                .background(ThemeAccessors.colors.surface.primary)
                .border(
                    width = 1.dp,
                    color = ThemeAccessors.colors.outline.secondary,
                    shape = ThemeAccessors.shape.card,
                )
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProfitRow(
                quantity = currentAmount,
                currency = currency,
                title = R.string.current_amount,
                icon = R.drawable.ic_profit_and_loss_rocket,
                modifier = Modifier.padding(vertical = 12.dp),
            )

            // A full-width 1dp line between rows. No color is passed, so ColorBox uses its own
            // default.
            ColorBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
            )

            ProfitRow(
                quantity = amountInvested,
                currency = currency,
                title = R.string.amount_invested,
                icon = R.drawable.ic_spent_coins,
                modifier = Modifier.padding(vertical = 12.dp),
            )

            ColorBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
            )

            // The only row given a status and percentage, so it alone gets a sign, a status color
            // and the PnL tag.
            ProfitRow(
                quantity = profitAmount,
                currency = currency,
                title = R.string.total_profit_and_loss,
                icon = R.drawable.ic_profit_and_loss_cycle,
                modifier = Modifier.padding(vertical = 12.dp),
                profitStatus = profitStatus,
                rewardPercentage = profitPercent,
            )
        }
    }
}
