/*
 * Sends a market quote request for the use case's coin and quote currency, then turns the
 * repository result into a trade result or an error on the collector. execute first checks pair
 * info in the shared state flow and then calls requestQuote once. A success always disconnects the
 * use case, while an error disconnects only when its error data flags a balance issue.
 */
package jalteRel

import app.core.Outcome
import app.core.ResultOutcome
import app.core.emitError
import app.core.emitSuccess
import app.core.orFalse
import app.core.orZeroDouble
import kotlinx.coroutines.flow.FlowCollector
import jalterel.data.QtTradeError
import jalterel.data.QtTradeResult

/**
 * Places a market order for one side and emits the trade result or error.
 */
internal class MarketTrade(
    private val useCase: JalteRelUseCaseImpl, private val side: OrderSide,
    private val price: Double, private val amount: Double, private val quantity: Double

) {

    /**
     * Emits at most one outcome per call: the pair-info error, the repository error or the trade
     * result.
     */
    suspend fun execute(collector: FlowCollector<Outcome<QtTradeError, QtTradeResult>>) {
        useCase.log.d {
            """
            |Executing Market Order
            |Side : $side || Market Price : $price
            |Amount : $amount || Quantity : $quantity
            |""".trimMargin()
        }
        // Without pair info in state, no quote request is sent.
        if (useCase.stateFlow.value.info == null) {
            useCase.log.e { "Executing Market Order : Pair info not found" }
            collector.emitError("Unable to fetch pair info")
            return
        }

        // The last argument is the amount sent with the order: a BUY passes amount, and a SELL
        // always passes 0.0, so a SELL with amount 500.0 still sends 0.0. A null coin code or
        // quote currency is sent as an empty string.
        when (val result = useCase.qtRepo.requestQuote(
            useCase.coinCode ?: "",
            useCase.quoteCurrency ?: "",
            side, quantity, price, OrderType.Market,
            if (side == OrderSide.BUY) amount else 0.0
        )) {
            is ResultOutcome.ErrorOutcome -> {
                useCase.log.e { "Executing Market Order : Order execution failed : $result" }
                // Only a balance error disconnects. Other errors leave the connection open.
                if ((result.errorData as QtTradeError?)?.isBalanceIssue.orFalse()) useCase.disconnect()
                // The error data is passed on with the message, so the collector receives the same
                // error data that the balance check used.
                collector.emitError(result.message, result.errorData)
            }

            is ResultOutcome.SuccessOutcome -> {
                useCase.log.d { "Executing Market Order : Order executed successfully" }
                // Disconnects before emitting the result.
                useCase.disconnect()
                val tradeData = result.data
                // A missing total amount, quantity or price becomes 0.0, but statusCode and
                // newCoins are read with !!, so a success with null trade data throws a
                // NullPointerException here instead of emitting.
                collector.emitSuccess(
                    QtTradeResult(
                        finalAmount = tradeData?.trade?.totalAmount.orZeroDouble(),
                        quantity = tradeData?.trade?.quantity.orZeroDouble(),
                        price = tradeData?.trade?.price.orZeroDouble(),
                        side = side,
                        type = OrderType.Market,
                        statusCode = tradeData?.trade?.statusCode!!,
                        newCoins = tradeData!!.newCoins
                    )
                )
            }
        }
    }
}
