/*
 * Captures the inputs of one order-summary sheet in private read-only fields and replays them when
 * invoke runs inside a composition. These inputs cover order side and type, coin, amounts, fees,
 * decimal precisions and callbacks.
 */
package app.tellenex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.model.FeeType
import app.setup.AnalyticsPublisher
import ui2.OrderType

/**
 * Stores the arguments of one SummarySheetContent call so that it can be run again later.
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
    private val feeData: List<Triple<FeeType, String, Double?>>,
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
){
    /**
     * This must be called from a composable context because it calls SummarySheetContent. Each
     * call renders the same captured values, so a changed order needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so the order of the constructor fields does not matter
        // here.
        SummarySheetContent(isBuy = isBuy, orderType = orderType, coinCode = coinCode, pairName = pairName, amount = amount, coinImageUrl = coinImageUrl, price = price, quantity = quantity, feeData = feeData, fee = fee, currency = currency, amountDecimals = amountDecimals, quantityDecimals = quantityDecimals, priceDecimals = priceDecimals, isMarket = isMarket, onInfoClick = onInfoClick, onButtonClick = onButtonClick, modifier = modifier, analytics = analytics)
    }
}
