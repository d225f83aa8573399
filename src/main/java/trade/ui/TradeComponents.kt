/*
 * Builds the Compose UI for a trade entry card. TradeInputCard stacks a status row, a price field
 * that appears only for limit orders, a quantity field and an animated balance section inside a
 * ZCard. Two FocusRequesters chain the fields: finishing the price moves focus to the quantity,
 * and finishing the quantity drops focus and hides the software keyboard. BalanceSection shows a
 * tappable balance with its currency and icon, or a shimmer placeholder while the balance is null,
 * followed by a percentage row. ShimmerPlaceholder is a full-width shimmering card that can be
 * handed the same ShimmerState so that several placeholders animate in step.
 */
package trade.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.banner.spacerHeight
import app.banner.spacerWidth
import app.util.formatDecimal
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.toIcon
import androidx.compose.ui.graphics.Brush
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.theme2.ThemeAccessors
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.amount.PercentageSelector.PercentageRow
import app.ui.amount.statusRow
import app.ui.util.withDefaultTextStyle
import ui2.OrderType

/**
 * Renders a label and balance row above the percentage selector. The default shimmerState is
 * remembered per call site, so a caller passes one in to keep this placeholder's shimmer in phase
 * with others.
 */
@Composable
fun BalanceSection(
    balance: Double?,
    decimals: Int,
    currency: String,
    onBalanceClick: () -> Unit,
    enabled: Boolean,
    labelRes: Int,
    onPercentageSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the label take all the leftover width, which pushes the clickable
            // balance group to the end of the row.
            Text(
                text = stringResource(2131952330),
                modifier = Modifier.weight(1f),
                color = ThemeAccessors.colors.text.secondary,
                style = ThemeAccessors.typography.body
            )

            // Clipping comes before clickable so the touch ripple stays inside the small shape.
            Row(
                modifier = Modifier
                    .clip(ThemeAccessors.shapes.small)
                    .clickable { onBalanceClick() },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The let block ends with Icon, which returns Unit and is never null, so the run
                // branch is reached only when balance itself is null.
                balance?.let { amount ->
                    CompositionLocalProvider(
                        LocalContentColor provides ThemeAccessors.colors.text.secondary,
                        LocalTextStyle provides ThemeAccessors.typography.body.withDefaultTextStyle()
                    ) {
                        // Formats the amount with decimals as the precision argument. With a
                        // balance of 12.5 and decimals of 2, formatDecimal(12.5, 2) is shown,
                        // followed by the currency text.
                        Text(text = formatDecimal(amount, decimals))

                        spacerWidth(4.dp)

                        Text(text = currency)
                    }

                    spacerWidth(4.dp)

                    Icon(
                        ColorPalette.instance.toIcon(),
                        Brush.linearGradient(ThemeAccessors.gradient.icon),
                        modifier = Modifier.size(16.dp)
                    )
                } ?: run {
                    // Placeholder shown while the balance is not loaded yet
                    Text(
                        text = "",
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .shimmer(ThemeAccessors.shapes.medium, shimmerState),
                        style = ThemeAccessors.typography.body
                    )
                }
            }
        }

        // Shown whether or not the balance has loaded, and enabled controls it independently of
        // the balance.
        PercentageRow(enabled, labelRes, onPercentageSelect)
    }
}

/**
 * Holds no state of its own: field values come in as TextFieldValue, and every edit or tap is
 * reported through a callback. The focus requesters are remembered by default, so callers pass
 * them in only to drive focus from outside.
 */
@Composable
fun TradeInputCard(
    tradeType: OrderType,
    price: TextFieldValue,
    quantity: TextFieldValue,
    currency: String,
    trailingText: String,
    leadingText: String,
    balanceInfo: FutureLimitError?,
    subtitle: String?,
    rate: Double?,
    precision: Int,
    maxDigits: Int,
    rowCount: Int,
    columnCount: Int,
    enabled: Boolean,
    onDropDownClick: () -> Unit,
    onBalanceClick: () -> Unit,
    onTransferFundClick: () -> Unit,
    onPercentageSelect: (Int) -> Unit,
    onPriceChange: (String) -> Unit,
    onQuantityChange: (String) -> Unit,
    onMarkClick: () -> Unit,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
    priceState: FocusRequester = remember { FocusRequester() },
    quantityState: FocusRequester = remember { FocusRequester() }
) {
    // Despite its name, this holds the software keyboard controller, which can be null, hence the
    // safe call when hiding it.
    val locale = LocalSoftwareKeyboardController.current
    ZCard(modifier = modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            statusRow(
                Icon.Drawable(ColorPalette.ICON_ID),
                stringResource(2131952434)
            )

            spacerHeight(8.dp)

            // Only limit orders show a price field, so every other order type shows the quantity
            // field alone.
            if (tradeType is OrderType.Limit) {
                AmountField(
                    price,
                    onPriceChange,
                    precision,
                    currency,
                    subtitle,
                    {
                        // Focus is released from the price field before it is requested for the
                        // quantity field, so the done action hands input straight to the quantity.
                        priceState.freeFocus()
                        quantityState.requestFocus()
                    },
                    onMarkClick,
                    Modifier.focusRequester(priceState)
                )

                spacerHeight(4.dp)
            }

            // Shown for every order type, and its done action ends the chain by clearing focus and
            // hiding the keyboard.
            LabeledAmountField(
                quantity,
                trailingText,
                leadingText,
                maxDigits,
                onDropDownClick,
                onTransferFundClick,
                onQuantityChange,
                {
                    quantityState.freeFocus()
                    locale?.hide()
                },
                Modifier.focusRequester(quantityState),
                balanceInfo
            )

            // The balance section animates in and out as readOnly changes and reuses the card's
            // shimmerState, so its shimmer stays in step with the rest of the card.
            AnimatedVisibility(visible = readOnly) {
                BalanceSection(
                    rate,
                    rowCount,
                    currency,
                    onBalanceClick,
                    enabled,
                    columnCount,
                    onPercentageSelect,
                    shimmerState = shimmerState
                )
            }
        }
    }
}

/**
 * Takes shimmerState without a default, so the caller decides which placeholders share one
 * animation.
 */
@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    ZCard(modifier = modifier) {
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(state = shimmerState)
        )
    }
}
