package jalteRel

import app.core.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel

class ListenPairInfoCoroutine(
    private val owner: JalteRelUseCaseImpl,
    private val baseCurrency: String,
    private val quoteCurrency: String,
) {
    suspend operator fun invoke() {
        // distinctUntilChanged drops repeated identical rows, and sample(300) passes on at most
        // the latest row per 300 ms window. collectLatest cancels a handler still running when
        // newer info arrives.
        owner.qtMasterRepo.observeInstantCoin(baseCurrency, quoteCurrency)
            .distinctUntilChanged()
            .sample(300)
            .map {
                QtPairInfo.PairInfo(
                    pairId = it.pairId,
                    tradePairName = it.tradePairName,
                    baseCurrency = it.tradeCurrency,
                    quoteCurrency = it.quoteCurrency,
                    currencyName = it.currencyName,
                    isCryptoToCrypto = it.isCryptoToCrypto,
                    isOtcTradeEnabled = it.isOtcTradeEnabled,
                    coinIcon = it.coinIcon,
                    pricePrecision = it.pricePrecision,
                    quantityPrecision = it.quantityPrecision,
                    minimumTradeAmount = it.minimumTradeAmount,
                    maximumTradeAmount = it.maximumTradeAmount,
                    minSellQuantity = it.minSellQuantity,
                    minCircuitPercent = it.minCircuitPercent,
                    maxCircuitPercent = it.maxCircuitPercent,
                    isQtLimitEnabled = it.isQtLimitEnabled
                )
            }
            .collectLatest { info ->
                if (owner.log.level <= LogLevel.Debug)
                    owner.log.d("Price Handler Instance Check -> ${owner.priceHandler}")
                if (owner.log.level <= LogLevel.Debug)
                    owner.log.d("Subscription Job Post Instance Check -> ${owner.subscriptionJob}")

                // Nothing is published until a price handler is set; a null subscription job
                // counts as not cancelled.
                if (owner.priceHandler == null || owner.subscriptionJob?.isCancelled.orFalse) {
                    if (owner.log.level <= LogLevel.Debug)
                        owner.log.d("PriceHandler need to be set before observing this")
                    if (owner.log.level <= LogLevel.Debug)
                        owner.log.d("Subscription Job Post Cancelled")

                } else {
                    // A pair counts as loaded only with a non-zero id, a non-empty name and a
                    // non-empty base currency; anything else triggers a fetch.
                    if (info.pairId != 0L && info.tradePairName.isNotEmpty() && info.baseCurrency.isNotEmpty()) {
                        //observer is listening as all information is available.
                        if (owner.log.level <= LogLevel.Debug)
                            owner.log.d("Data Found : $info")

                        //disconnect the observable till now.
                        owner.disconnect()

                        //start observing the pair price.
                        owner.priceHandler?.showMessage(baseCurrency, quoteCurrency)

                        //set the data into state flow
                        owner.stateFlow.update { data ->
                            data.copy(errorMessage = null, info = info, isLoading = false)
                        }

                    } else {
                        if (owner.log.level <= LogLevel.Debug)
                            owner.log.d("Data Not Found : $info")

                        if (owner.log.level <= LogLevel.Debug)
                            owner.log.d("Fetching & saving coin data into db")

                        // The flag is raised before launching, so later emissions with still
                        // incomplete data don't start a second fetch.
                        if (!owner.stateFlow.value.syncCoinInProgress) {
                            owner.stateFlow.update { data ->
                                data.copy(
                                    errorMessage = null,
                                    isLoading = true,
                                    syncCoinInProgress = true,
                                )
                            }

                            // Launched in the owner's scope, the fetch keeps running even if
                            // collectLatest cancels this block for newer info.
                            owner.scope.launch(Dispatchers.IO) {
                                owner.qtMasterRepo.getCoinsData(
                                    baseCurrency, quoteCurrency
                                ).collect {
                                    // The progress flag follows the loading state, so it clears
                                    // once the fetch reports a non-loading result and a later
                                    // incomplete row can fetch again.
                                    owner.stateFlow.update { data ->
                                        data.copy(
                                            isLoading = it.isLoading(),
                                            syncCoinInProgress = it.isLoading(),
                                            errorMessage = it.getOrNull(),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
