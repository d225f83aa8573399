/*
 * Defines the Compose building blocks of a trade bottom sheet: a coin balance row with a tappable
 * max action, a cancel and confirm button bar for take-profit and stop-loss edits, a position
 * summary card, and an empty sheet container. The amount and summary composables read quantity and
 * fiat precision from defaultLocal.current and format numbers through NumberUtils.formatNumber or
 * formatDecimal. Click handlers are wrapped in remember, keyed on their callbacks, so a lambda is
 * rebuilt only when a callback changes.
 */
package app.trade.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.banner.HorizontalSpacer
import app.banner.PrimaryButton
import app.banner.SecondaryButton
import app.futures.enums.PositionDirection
import app.icon.ColorPalette as DesignIcons
import app.selection.BottomSheetContainer
import app.icon.ColorPalette
import app.theme.LocalAppTheme as LocalAppColors
import app.theme2.ThemeAccessors as ThemeRally
import app.ui.amount.StatusRow
import app.ui.common.defaultLocal
import app.ui.animation.BottomComponentContainer
import app.ui.components.displayLabel
import app.util.formatDecimal
import app.ui.util.bold
import app.ui.util.medium
import ui2.NumberUtils

/**
 * Lays out a label, the formatted amount, the coin name and an uppercase accent-coloured action in
 * one row, spaced by spacing dp, where the default 4f gives 4.dp gaps.
 */
@Composable
fun CoinAmountRow(
    coin: String,
    amount: Double,
    onAddMaxClick: () -> Unit,
    modifier: Modifier = Modifier,
    spacing: Float = 4f,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
    // Supplies qtyPrecision, which sets how many decimals the amount shows.
    val position = defaultLocal.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = verticalAlignment
    ) {
        Text(
            text = stringResource(2131951762),
            color = ThemeRally.color.text.primary,
            style = ThemeRally.typography.body.medium()
        )

        // The amount is formatted with qtyPrecision from defaultLocal and a third argument of 2.
        Text(
            text = if(amount == 0.0) NumberUtils.formatNumber(
                amount, position.qtyPrecision, 2) else NumberUtils.formatNumber(
                amount, position.qtyPrecision, 2),
            color = ThemeRally.color.text.primary,
            style = ThemeRally.typography.body.medium()
        )

        Text(
            text = coin,
            color = ThemeRally.color.text.primary,
            style = ThemeRally.typography.body.medium()
        )

        // This text is the only clickable element in the row, and a tap runs onAddMaxClick.
        Text(
            text = stringResource(2131951703).uppercase(),
            style = ThemeRally.typography.label.bold().copy(color = Color(ColorPalette.accent)),
            modifier = Modifier.clickable(
                onClick = remember(onAddMaxClick) { { onAddMaxClick() } }
            )
        )
    }
}

/**
 * Draws a BottomSheetContainer with no children, so only the container's own styling and the
 * caller's modifier appear.
 */
@Composable
fun EmptyPlaceholder(
    modifier: Modifier = Modifier
) {
    BottomSheetContainer(
        modifier = modifier,
    ) {
    }
}

/**
 * Shows either one loading button or a cancel and confirm pair, depending on enabled.
 */
@Composable
fun TpSlButtonBar(
    changedFlags: Int,
    positionType: Boolean,
    isAddEnabled: Boolean,
    onCancelClick: () -> Unit,
    onAddTPSLClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // May be null when no software keyboard controller is available, so both handlers hide the
    // keyboard with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // positionType is passed to the container along with two zero dp values and square corners.
    BottomComponentContainer(
        modifier,
        positionType,
        0.dp,
        0.dp,
        shape = RoundedCornerShape(0.dp)
    ) {
        // While enabled is true, the pair of buttons is replaced by a single full-width button
        // that has empty text and a no-op click, so neither callback can run.
        if (enabled) {
            // Single button showing the loading state
            PrimaryButton(
                text = "",
                onClick = {},
                fillWidth = true,
                isLoading = enabled
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Both buttons use weight 1f, so they split the row width equally around the 8.dp
                // gap.
                SecondaryButton(
                    text = stringResource(2131952335),
                    modifier = Modifier.weight(1f),
                    onClick = remember(keyboardController, onCancelClick) {
                        {
                            // The keyboard is hidden before the callback runs, so any field being
                            // edited loses its keyboard first.
                            keyboardController?.hide()
                            onCancelClick()
                        }
                    },
                    fillWidth = true
                )

                // A changedFlags value of 0 picks one label, and any nonzero value picks the
                // other; isAddEnabled alone decides whether this button is tappable.
                PrimaryButton(
                    text = if (changedFlags == 0) stringResource(2131952325) else stringResource(2131952324),
                    modifier = Modifier.weight(1f),
                    onClick = remember(keyboardController, onAddTPSLClick) {
                        {
                            keyboardController?.hide()
                            onAddTPSLClick()
                        }
                    },
                    enabled = isAddEnabled,
                    fillWidth = true
                )
            }
        }
    }
}

/**
 * Renders a header row and four labelled value rows for a position, all in currency units except
 * the last, which uses coin units.
 */
@Composable
fun PositionSummaryCard(
    coinPair: String,
    currency: String,
    coin: String,
    amount: Double,
    price: Double,
    balance: Double,
    rate: Double,
    decimalPlaces: Int,
    positionType : PositionDirection,
    modifier: Modifier = Modifier
) {
    val position = defaultLocal.current
    // Without an else branch, this when covers exactly the LONG and SHORT constants, so adding a
    // PositionDirection constant requires a new branch here.
    val directionColor = when(positionType) {
        PositionDirection.LONG -> LocalAppColors.current.colors.accent.profit
        PositionDirection.SHORT -> LocalAppColors.current.colors.accent.loss
    }
    // Joins a direction-coloured label with primary-coloured text; for example, LONG with coinPair
    // BTCUSDT and decimalPlaces 10 gives the label built from "long" followed by " | BTCUSDT
    // 10x", with two spaces before the multiplier.
    val coinPairFormat = buildAnnotatedString {
        withStyle(SpanStyle(color = directionColor)) {
            append(displayLabel(positionType.name.lowercase()))
        }
        withStyle(SpanStyle(color = LocalAppColors.current.colors.text.primary)) {
            append(" | $coinPair  ${decimalPlaces}x")
        }
    }

    BottomSheetContainer(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The weighted Spacer takes all leftover width, which pushes coinPairFormat to the row's
        // right edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(2131231389),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = ThemeRally.color.icon.secondary
            )

            HorizontalSpacer(8.dp)

            Text(
                text = stringResource(2131953276),
                color = ThemeRally.color.text.primary,
                style = ThemeRally.typography.caption
            )

            Spacer(
                modifier = Modifier.weight(1f)
            )

            Text(
                text = coinPairFormat,
                style = ThemeRally.typography.caption
            )
        }

        // Fiat values use fiatPrecision, a null third argument and 6 as the fourth.
        StatusRow(
            stringResource(2131952353),
            formatDecimal(amount, position.fiatPrecision, null, 6),
            iconRes = DesignIcons.priceIcon,
            unit = currency,
            valueColor = ThemeRally.color.content.primary
        )

        StatusRow(
            stringResource(2131952392),
            formatDecimal(price, position.fiatPrecision, null, 6),
            iconRes = 2131231497,
            unit = currency,
            valueColor = ThemeRally.color.content.primary
        )

        StatusRow(
            stringResource(2131952828),
            if (balance < 0.0) "-" else formatDecimal(balance, position.fiatPrecision, null, 6),
            iconRes = DesignIcons.liquidationIcon,
            unit = currency,
            valueColor = ThemeRally.color.content.primary
        )

        // The rate is the only summary value formatted with qtyPrecision and shown in coin units.
        StatusRow(
            stringResource(2131953326),
            NumberUtils.formatNumber(rate, position.qtyPrecision, 2),
            iconRes = 2131231352,
            unit = coin,
            valueColor = ThemeRally.color.content.primary
        )
    }
}
