/*
 * Chooses three string resources from the combination of order side and type, then lays out price,
 * quantity and change rows with a divider before the last one. All three amounts go through
 * formatAmount with the same roundingMode. Price and change use decimals, while quantity uses
 * maxDecimals. Buy and sell differ only in labels and icons; the amounts are shown as passed in.
 */
package app.tellenex

import ralrevik.application.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.math.RoundingMode
import app.banner.ColorBox
import app.util.formatAmount
import app.selection.BottomSheetContainer
import app.theme.ThemeColors
import app.ui.amount.CoinComposables
import ui2.OrderSide
import ui2.OrderType

/**
 * Order summary sheet: two amount rows, a divider, then the emphasised last row.
 * Labels and icons depend on the order side and type.
 */
object CoinSheet {
    @Composable
    fun Content(
        side: OrderSide,
        type: OrderType,
        coinCode: String,
        quoteCurrency: String,
        price: Double,
        quantity: Double,
        change: Double,
        decimals: Int,
        maxDecimals: Int,
        modifier: Modifier = Modifier,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ) {
        // Any side that is not OrderSide.Buy is treated as a sell. Any type that is not
        // OrderType.Market is treated as a limit. This means each when below covers every
        // combination, with else as limit-sell.
        val isBuy = side is OrderSide.Buy
        val isMarket = type is OrderType.Market

        val titleRes = when {
            isMarket && isBuy -> R.string.coin_modal_title_market_buy
            isMarket && !isBuy -> R.string.coin_modal_title_market_sell
            !isMarket && isBuy -> R.string.coin_modal_title_limit_buy
            else -> R.string.coin_modal_title_limit_sell
        }

        val subtitleRes = when {
            isMarket && isBuy -> R.string.coin_modal_subtitle_market_buy
            isMarket && !isBuy -> R.string.coin_modal_subtitle_market_sell
            // Limit orders reuse the receive / get-paid label resources for the middle row instead
            // of separate subtitle resources.
            !isMarket && isBuy -> R.string.coin_modal_label_you_receive
            else -> R.string.coin_modal_label_you_get_paid
        }

        val cornerRes = when {
            isMarket && isBuy -> R.string.coin_modal_corner_market_buy_amount
            isMarket && !isBuy -> R.string.coin_modal_corner_market_sell_amount
            !isMarket && isBuy -> R.string.coin_modal_corner_limit_buy_amount
            else -> R.string.coin_modal_corner_limit_sell_amount
        }

        BottomSheetContainer(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The first row shows the price, labelled by cornerRes and followed by the quote
            // currency.
            CoinComposables.titleWithSubtitle(
                title = stringResource(cornerRes),
                subtitle = formatAmount(
                    price,
                    decimals,
                    roundingMode,
                ),
                icon = R.drawable.coin_modal_amount_light,
                subtitle2 = quoteCurrency,
            )

            // Quantity is formatted with maxDecimals rather than decimals, so the coin amount can
            // show a different number of fraction digits than the price and change.
            CoinComposables.titleWithSubtitle(
                title = stringResource(subtitleRes),
                subtitle = formatAmount(
                    quantity,
                    maxDecimals,
                    roundingMode,
                ),
                icon = if (isBuy) R.drawable.circle_down_light else R.drawable.circle_up_light,
                subtitle2 = coinCode,
            )

            // A 1dp full-width line separates the two input rows from the resulting change row.
            ColorBox(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                ThemeColors.paletteWrapper.current.lightBlue1,
            )

            // The emphasised closing row is labelled by titleRes and shows change in the quote
            // currency. It is bold and modal-focused but not clickable.
            CoinComposables.titleWithSubtitle(
                title = stringResource(titleRes),
                subtitle = formatAmount(
                    change,
                    decimals,
                    roundingMode,
                ),
                icon = if (isBuy) R.drawable.file_open_light else R.drawable.file_signature_light,
                subtitle2 = quoteCurrency,
                isBold = true,
                isModalFocused = true,
                isClickable = false,
            )
        }
    }
}
