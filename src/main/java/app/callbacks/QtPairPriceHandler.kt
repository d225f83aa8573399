/*
 * Tracks one coin and quote-currency subscription on a socket service and forwards matching prices
 * to a replaceable callback. On construction it collects the socket's messages in its own scope
 * and hands each result to PriceUpdateCollector, which compares it with subscribedPair and then
 * calls onChange. showMessage records the pair, unsubscribes the previous request and sends the
 * new one, while reset only sends the unsubscribe.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.di.modules.PriceListener
import app.di.modules.QtPairPrice
import app.alrilia.QtRequest
import app.alrilia.QtResult
import app.alrilia.QtSocketService
import app.alrilia.SendRequest
import co.touchlab.kermit.Severity
import logging.Logger3

class QtPairPriceHandler(
    val socketService: QtSocketService,
    log: Logger3
) : PriceListener {
    /**
     * Null until showMessage runs, and while it is null every pair result is dropped. reset does
     * not clear it.
     */
    var subscribedPair: Pair<String, String>? = null

    val log: Logger3 = log.withTag(QtPairPriceHandler::class.simpleName.orEmpty())

    var onChange: (QtPairPrice) -> Any?

    init {
        val scope = CoroutineScope(SupervisorJob())
        // Assigned before collection starts, so the collector never calls an unset callback.
        // Updates that arrive before onEvent is called are discarded.
        onChange = {}
        (socketService.messages as Flow<QtResult>)
            .flowOn(Dispatchers.IO)
            .onEach(PriceUpdateCollector(this))
            .launchIn(scope)
    }

    override fun onEvent(onChange: (QtPairPrice) -> Any?) {
        this.onChange = onChange
    }

    override fun reset() {
        val severity = Severity.Debug
        if (log.config.minSeverity <= severity) {
            log.log(severity, log.tag, "unSubscribe", null)
        }
        socketService.lastRequest?.copy(subscribe = false)?.let {
            socketService.enqueueRequest(it)
        }
    }

    override fun showMessage(coinCode: String, quoteCurrency: String) {
        val severity = Severity.Debug
        if (log.config.minSeverity <= severity) {
            log.log(severity, log.tag, "subscribePair", null)
        }
        subscribedPair = coinCode to quoteCurrency

        // For BTC and USDT the path is qt/BTC-USDT, with the codes kept in the case given.
        val request = QtRequest(
            request = "qt/$coinCode-$quoteCurrency",
            subscribe = true
        )
        socketService.lastRequest?.copy(subscribe = false)?.let {
            socketService.enqueueRequest(it)
        }
        socketService.scope.launch { SendRequest(socketService, request).send() }
    }
}
