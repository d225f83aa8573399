/*
 * Bridges socket messages to a single listing-price callback and sends trending subscribe or
 * unsubscribe requests. At construction it starts collecting the service's message flow in its own
 * scope. It keeps only listing results, logs them and repackages each one as a QtListingPrice for
 * the current onChange. The callback is read anew for each message, so onEvent can swap it at any
 * time. Results that arrive before a callback is set go to the empty default and are dropped.
 */
package app.callbacks

import app.alrilia.QtListingPrice
import app.alrilia.QtRequest
import app.alrilia.QtResult
import app.alrilia.QtSocketCallback
import app.alrilia.QtSocketService
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.SupervisorJob

internal class QtListingPriceHandlerImpl internal constructor(
    private val socketService: QtSocketService,
    logger: Logger,
) : QtSocketCallback {

    private var onChange: QtListingPriceChangeListener = {}

    private val logger: Logger = logger.withTag(tag = "QtListingPriceHandler")

    init {
        // The scope has no dispatcher, so collection runs on Dispatchers.Default while flowOn
        // moves the upstream message work to IO. The scope is local and never kept, so nothing
        // here cancels the collection.
        val scope = CoroutineScope(SupervisorJob())
        (socketService.messages as Flow<QtResult>)
            .flowOn(Dispatchers.IO)
            .debounce(0)
            .onEach {
                if (it is QtResult.QtListingResult) {
                    this.logger.d("Pairs Info: ${it.list}")
                    onChange.invoke(
                        QtListingPrice(
                            currency = it.currency,
                            quoteCurrency = it.quoteCurrency,
                            list = it.list
                        )
                    )
                }
            }.launchIn(scope = scope)
    }

    override fun onEvent(onChange: QtListingPriceChangeListener) {
        this.onChange = onChange
    }

    override fun subscribeListingPrice(currency: String, quoteCurrency: String) {
        socketService.sendRequestV1(
            request = QtRequest.forTrending(
                fiatCurrency = currency,
                quoteCurrency = quoteCurrency,
                subscribe = true
            )
        )
    }

    /**
     * Sends the same trending request as subscribing, with subscribe set to false.
     */
    override fun unSubscribeListingPrice(currency: String, quoteCurrency: String) {
        socketService.sendRequestV1(
            request = QtRequest.forTrending(
                fiatCurrency = currency,
                quoteCurrency = quoteCurrency,
                subscribe = false
            )
        )
    }

}
