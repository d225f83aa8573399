package app.tellenex

import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import app.setup.AnalyticsPublisher
import ui2.OrderType
import runtime.Composer

/**
 * Stores the arguments of one SummarySheetContent call so that it can be run again later. The int
 * passed to invoke is ignored.
 */
class OrderSummarySheet(
    private val isBuy: Boolean,
    private val orderType: OrderType,
    private val coinCode: String,
    private val pairName: String,
    private val amount: Double,
    private val coinImageUrl: String,
    private val price: Double,
    private val quantity: Double,
    private val feeData: List<LineItem>,
    private val fee: Double,
    private val currency: String,
    private val amountDecimals: Int,
    private val quantityDecimals: Int,
    private val priceDecimals: Int,
    private val isMarket: Boolean,
    private val onInfoClick: () -> Unit,
    private val onButtonClick: () -> Unit,
    private val modifier: Modifier,
    private val analytics: AnalyticsPublisher,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Only the first flag word gets its lowest bit forced on. The second is interleaved as it
        // is, and defaultFlags is passed unchanged. analytics reaches the callee as
        // localAnalyticsPublisher.
        SummarySheetContent(isBuy = isBuy, orderType = orderType, coinCode = coinCode, pairName = pairName, amount = amount, coinImageUrl = coinImageUrl, price = price, quantity = quantity, feeData = feeData, fee = fee, currency = currency, amountDecimals = amountDecimals, quantityDecimals = quantityDecimals, priceDecimals = priceDecimals, isMarket = isMarket, onInfoClick = onInfoClick, onButtonClick = onButtonClick, modifier = modifier, localAnalyticsPublisher = analytics, composer = composer, changed = MessengerTaskContinuation.interleaveBits(changedFlags or 1), changed1 = MessengerTaskContinuation.interleaveBits(changedFlags2), changed2 = defaultFlags)
    }
}
