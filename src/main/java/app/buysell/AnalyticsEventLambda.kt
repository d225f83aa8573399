/*
 * Fills an analytics payload for one named event, reading the view model's transaction state and
 * screen state only when the payload is invoked. GA4 and MoEngage are both switched off first, and
 * only the summary branch or the orders branch turns one back on. Most branches tag the side with
 * buySellTag and merge the view model's analyticsParams. An event name with no matching branch
 * leaves the payload with both flags cleared and no fields added.
 */
package app.buysell

import app.crypto.model.FeeType
import app.setup.EventPayload
import ui2.orZeroDouble

/**
 * Implemented as a function type so trackEvent can hand an instance straight to
 * analyticsPublisher.publish.
 */
class AnalyticsEventLambda(
    private val event: String,
    private val viewModel: BuySellViewModel,
    private val buySellTag: String,
    private val amountValue: Double?,
    private val statusCode: Int?,
) : (EventPayload) -> Unit {

    override fun invoke(params: EventPayload) {
        params.ga4Enabled = false
        params.moEngageEnabled = false
        // Both flows are read with .value inside invoke, so the fields reflect state at call time,
        // not when the object was built.
        val state = viewModel.cryptopackState.value
        val uiState = viewModel.uiState.value
        when (event) {
            "cyravio_orderfailed" -> {
                // Failures take the pack name and error from cryptopackState, while the final
                // buy/sell event takes the name from uiState.basicInfo.
                params.addField(key = "cryptopack_name", value = state.packName)
                params.addField(key = "reason_of_failure", value = state.errorMessage)
                params.addField(key = "type", value = buySellTag)
                params.addParams(params = viewModel.analyticsParams)
            }

            "cryptopack_final_buy_sell" -> {
                params.addField(key = "cryptopack_name", value = uiState.basicInfo?.packName.orEmpty())
                params.addField(key = "type", value = buySellTag)
                params.addParams(params = viewModel.analyticsParams)
            }

            "CyraVio Buy Sell Summary" -> {
                params.addField(key = "CyraVio Name", value = uiState.basicInfo?.packName.orEmpty())
                params.addField(key = "Side", value = if (uiState.isBuy) "Buy" else "Sell")
                // The only branch that enables MoEngage, with allPlatforms off and GA4 still off.
                params.moEngageEnabled = true
                params.allPlatforms = false
            }

            "cyravio_success" -> {
                params.addField(key = "cryptopack_name", value = state.packName)
                params.addField(key = "amount", value = state.amount)
                // Only the first fee entry typed FeeType.Fee is reported, and other fee types are
                // ignored. When there is no match, the null amount goes through orZeroDouble.
                params.addField(key = "fees", value = uiState.fees.firstOrNull { it.feeType == FeeType.Fee }?.amount.orZeroDouble())
                params.addField(key = "type", value = buySellTag)
                params.addParams(params = viewModel.analyticsParams)
            }

            "buy_sell_orders" -> {
                params.addField(key = "coin_name", value = state.packName)
                params.addField(key = "amount_traded", value = state.amount)
                params.addField(key = "view_fees", value = uiState.isViewFeesClicked)
                params.addField(key = "type", value = buySellTag)
                params.addField(key = "platform", value = "cryptopack")
                // order_status is added only when trackEvent received a status code, so events
                // without one carry no such key.
                if (statusCode != null) {
                    params.addField(key = "order_status", value = statusCode)
                }
                viewModel.analyticsParams["currency"]
                params.allPlatforms = false
                // The only branch that re-enables GA4, and it also turns allPlatforms off.
                params.ga4Enabled = true
            }
        }
    }
}
