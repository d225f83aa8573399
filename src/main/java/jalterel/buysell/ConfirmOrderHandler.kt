/*
 * Places a confirmed order and logs it. The use case is connected first, then the order is built
 * from the given values plus the side and GST flag in the view model's current uiState. The order
 * flow runs upstream on Dispatchers.IO and each emission goes to CalculateLimitFeeSummary,
 * collected in viewModelScope.
 */
package jalterel.buysell

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mapper.toTradeSide

class ConfirmOrderHandler(
    private val viewModel: QtBuySellViewModel
) : (Double, Double, Double, Boolean) -> Unit {
    override fun invoke(
        amount: Double,
        quantity: Double,
        rate: Double,
        isPriceUpdated: Boolean
    ) {
        viewModel.apply {
            useCase.connect()
            val side = uiState.value.side
            val isGstEnabled = uiState.value.isGstEnabled
            useCase.placeOrder(
                tradingSide = side.toTradeSide(),
                amount = amount,
                quantity = quantity,
                rate = rate,
                isGstEnabled = isGstEnabled,
                isPriceUpdated = isPriceUpdated
            ).flowOn(Dispatchers.IO).onEach(CalculateLimitFeeSummary(this, null)).launchIn(viewModelScope)

            // Both events are logged as soon as collection is launched, so they fire whatever the
            // order's outcome.
            logEvent("buy_sell_order_confirm", feePrice = quantity)
            logEvent("JalteRel Preview Summary", feePrice = quantity)
        }
    }
}
