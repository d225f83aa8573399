/*
 * Chooses what the summary sheet shows for a progress marker: a loading view until Marker.Done,
 * then SummarySheetContent built from the fee summary and the pair info. When the marker is Done
 * but the summary is null, nothing is drawn here.
 */
package app.tellenex

import androidx.compose.runtime.Composable
import jalterel.buysell.FeeSummaryUiState
import com.ralrevik.core.db.objects.ZInstantCoin
import containers.LoadingView
import app.crypto.model.FeeType
import mapping.toOrderType
import ui2.Marker
import ui2.OrderSide

@Composable
public fun SummarySheetFeeContent(
    marker: Marker,
    uiState: FeeSummaryUiState,
    side: OrderSide,
    pairInfo: ZInstantCoin,
    precision: Int,
    onInfoClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    if (marker == Marker.Done) {
        val summary = uiState.summary
        if (summary != null) {
            val orderType = toOrderType(summary.type)
            val isBuy = side is OrderSide.Buy
            // Fee rows are always listed; other rows only when their percentage is non-zero.
            val distinctBy = summary.fee.filter {
                // For example, a Fee item at 0.0 stays, an item of another type at 0.0 is dropped,
                // and one at 0.25 stays.
                it.type == FeeType.Fee || it.feePercentage != 0.0
            }
            // Values cross over by name: marketPrice goes to amount, inputQuantity to price,
            // buySellAmount to quantity and debitOrCreditAmount to fee. The external precision
            // argument sets only quantityDecimals.
            SummarySheetContent(
                isBuy = isBuy,
                orderType = orderType,
                coinCode = pairInfo.tradeCurrency,
                pairName = pairInfo.tradePairName,
                amount = summary.marketPrice,
                coinImageUrl = pairInfo.coinIcon,
                price = summary.inputQuantity,
                quantity = summary.buySellAmount,
                feeData = distinctBy.map { qtFeeData ->
                    Triple(
                        qtFeeData.type,
                        qtFeeData.title,
                        qtFeeData.amount
                    )
                },
                fee = summary.debitOrCreditAmount,
                currency = pairInfo.quoteCurrency,
                amountDecimals = pairInfo.quantityPrecision,
                quantityDecimals = precision,
                priceDecimals = pairInfo.pricePrecision,
                isMarket = summary.isPriceUpdated,
                onInfoClick = onInfoClick,
                onButtonClick = onButtonClick
            )
        }
    } else {
        // Any marker other than Marker.Done shows the loading view with a fixed English label.
        LoadingView("Calculating fees...")
    }
}
