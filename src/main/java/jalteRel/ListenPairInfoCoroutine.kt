/*
 * Watches the stored coin record for one base/quote pair, skips repeated values, keeps at most one
 * value per 300 ms and maps each record to a QuotePairInfo.PairInfo. Each mapped value is checked
 * against the owner's priceHandler and subscriptionJob. If both are ready and the record is
 * complete, the owner is disconnected, the handler's showMessage is called and the info is written
 * to the owner's state flow. If the record is incomplete, one background coin sync is started,
 * guarded by the syncCoinInProgress flag in that same state.
 */
package jalteRel

import app.core.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import co.touchlab.kermit.Severity

class ListenPairInfoCoroutine(
    private val owner: JalteRelUseCaseImpl,
    private val baseCurrency: String,
    private val quoteCurrency: String,
) {
    /**
     * Suspends for as long as the repository flow keeps running, so the caller's coroutine scope
     * decides how long this listener lives.
     */
    suspend operator fun invoke() {
        // distinctUntilChanged runs before sample, so an equal record re-emitted within a window
        // never replaces the pending one. sample(300) then passes on only the latest value in each
        // 300 ms window, and collectLatest drops work for an older value once a newer one arrives.
        owner.qtMasterRepo.observeInstantCoin(baseCurrency, quoteCurrency)
            .distinctUntilChanged()
            .sample(300)
            .map {
                // Renames the repository fields for the UI model: pricePrecision becomes
                // fiatDisplayDecimalPlaces, quantityPrecision becomes cryptoDisplayDecimalPlaces,
                // and the qtLimit circuit percents become minCircuitLimit and maxCircuitLimit.
                QuotePairInfo.PairInfo(
                    pairId = it.pairId,
                    tradePairName = it.tradePairName,
                    coinCode = it.tradeCurrency,
                    quoteCurrency = it.quoteCurrency,
                    coinFullName = it.currencyName,
                    isCryptoToCrypto = it.isCryptoToCrypto,
                    isOTCTradeEnabled = it.isOTCTradeEnabled,
                    coinImageUrl = it.coinIcon,
                    fiatDisplayDecimalPlaces = it.pricePrecision,
                    cryptoDisplayDecimalPlaces = it.quantityPrecision,
                    minimumTradeAmount = it.minimumTradeAmount,
                    maximumTradeAmount = it.maximumTradeAmount,
                    minSellQuantity = it.minSellQuantity,
                    minCircuitLimit = it.qtLimitMinCircuitPercent,
                    maxCircuitLimit = it.qtLimitMaxCircuitPercent,
                    isLimitEnabled = it.isQtLimitEnabled
                )
            }
            .collectLatest { info ->
                if (owner.log.config.minSeverity <= Severity.Debug)
                    // Each log call is wrapped in a severity check so the interpolated string is
                    // only built when debug output is enabled.
                    owner.log.d("Price Handler Instance Check -> ${owner.priceHandler}")
                if (owner.log.config.minSeverity <= Severity.Debug)
                    owner.log.d("Subscription Job Post Instance Check -> ${owner.subscriptionJob}")

                // orFalse turns a missing job into false, so a null subscriptionJob does not block
                // the flow. Only a null priceHandler or a cancelled job makes the value be
                // ignored.
                if (owner.priceHandler == null || owner.subscriptionJob?.isCancelled.orFalse()) {
                    if (owner.log.config.minSeverity <= Severity.Debug)
                        owner.log.d("PriceHandler need to be set before observing this")
                    if (owner.log.config.minSeverity <= Severity.Debug)
                        owner.log.d("Subscription Job Post Cancelled")

                } else {
                    // A pairId of 0, or an empty pair name or coin code, marks the record as
                    // incomplete. For example, a placeholder row with pairId 0 takes the sync
                    // branch instead of being published.
                    if (info.pairId != 0L && info.tradePairName.isNotEmpty() && info.coinCode.isNotEmpty()) {
                        //observer is listening as all information is available.
                        if (owner.log.config.minSeverity <= Severity.Debug)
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
                        if (owner.log.config.minSeverity <= Severity.Debug)
                            owner.log.d("Data Not Found : $info")

                        if (owner.log.config.minSeverity <= Severity.Debug)
                            owner.log.d("Fetching & saving coin data into db")

                        // The flag is set before the launch, so later samples that arrive while
                        // the sync runs skip this block instead of starting another
                        // GetCoinsDataSuspend.
                        if (!owner.stateFlow.value.syncCoinInProgress) {
                            owner.stateFlow.update { data ->
                                data.copy(
                                    errorMessage = null,
                                    isLoading = true,
                                    syncCoinInProgress = true,
                                )
                            }

                            // Runs in the owner's scope on the IO dispatcher rather than inside
                            // the collector, so the collector keeps observing while the fetch
                            // runs.
                            owner.scope.launch(Dispatchers.IO) {
                                GetCoinsDataSuspend(owner)()
                            }
                        }
                    }
                }
            }
    }
}
