/*
 * Holds two Function2 callbacks chosen by caseId. Case 0 is a Koin definition that returns the
 * captured AppConfig unchanged. Any other id starts a fee estimate for a buy or sell order, taking
 * an amount and a custom flag and doing its work asynchronously in the view model's scope.
 */
package app.di.factories

import app.core.AppConfig
import app.core.Outcome
import jalterel.buysell.CalculateMarketFeeSummary
import jalterel.data.QtFeeSummaryData
import jalterel.buysell.QtBuySellViewModel
import jalterel.mapper.toOrderSide
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

class CaseLambda3(val captured: Any?, val caseId: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (caseId) {
            0 -> {
                val cfg = captured as AppConfig
                p1 as Scope
                p2 as ParametersHolder
                cfg
            }
            else -> {
                val viewModel = captured as QtBuySellViewModel
                val amount = p1 as Double
                val custom = p2 as Boolean
                val uiState = viewModel.uiState
                // Side and the GST flag are read from uiState once, at call time, so later state
                // changes do not alter this estimate.
                val side = uiState.value.side.toOrderSide()
                val isGstEnabled = uiState.value.isGstEnabled
                // The estimate flow runs upstream on Dispatchers.IO, and each emitted Outcome is
                // passed to CalculateMarketFeeSummary inside viewModelScope. launchIn returns at
                // once, so the events below are logged before any result arrives, and collection
                // stops when that scope is cancelled.
                val summaryFlow = viewModel.useCase.estimateOrder(side, amount, isGstEnabled).flowOn(Dispatchers.IO)
                @Suppress("UNCHECKED_CAST") val collector: suspend (Any?) -> Unit = { CalculateMarketFeeSummary(it as Outcome<String, QtFeeSummaryData>, viewModel, custom) }
                summaryFlow.onEach { collector(it) }.launchIn(viewModel.viewModelScope)

                // Both events are logged with the amount as price on every call, whatever the
                // estimate later returns.
                viewModel.logEvent("buy_sell_order_confirm", price = amount)
                viewModel.logEvent("JalteRel Preview Summary", price = amount)
                Unit
            }
        }
    }
}
