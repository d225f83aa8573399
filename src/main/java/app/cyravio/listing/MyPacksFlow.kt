/*
 * Adapts a stream of Outcome values into updates of the view model's purchased-pack state,
 * emitting one Unit downstream after each state update. Nothing runs until the flow is collected,
 * as the view model does with launchIn. Loading resets the error and the trending list, failure
 * only records the error, and success rebuilds every list from the PurchasedPackData payload.
 */
package app.cyravio.listing

import app.synenia.CyraVio
import app.synenia.toPackUiData
import app.synenia.MyPackUiData
import app.synenia.PackUiDataFactory
import app.core.Outcome
import app.crypto.model.PurchasedPackData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.Marker

internal class MyPacksFlow(
    private val source: Flow<Outcome<*, *>>,
    private val viewModel: CryptoPackListViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(object : FlowCollector<Outcome<*, *>> {

            // Runs once for each source value, in order, on the collector's context.
            override suspend fun emit(value: Outcome<*, *>) {

                val myPacksState = viewModel.myPacksState

                when (value) {

                    // The purchased-pack list is kept during Loading, so holdings already on
                    // screen stay visible while new data loads.
                    Outcome.Loading -> {
                        myPacksState.update {
                            it.copy(
                                progressState = Marker.Loading,
                                errorMessage = "",
                                trendingPackList = emptyList()
                            )
                        }
                    }

                    is Outcome.Failure -> {
                        // Rows from the last success are left in place, and only the progress and
                        // message change.
                        myPacksState.update {
                            it.copy(
                                progressState = Marker.Error,
                                errorMessage = value.message,
                            )
                        }
                    }

                    is Outcome.Success<*> -> {
                        // A success payload must be PurchasedPackData, or the cast throws and the
                        // collection ends.
                        val data = value.data as PurchasedPackData

                        myPacksState.update { current ->
                            current.copy(
                                progressState = Marker.Success,
                                myPacksList = data.myPacks.map {
                                    // Maps pnlAmountValue to pnlValue and pnlPercent to
                                    // percentage, and copies the other fields by name.
                                    MyPackUiData(
                                        id = it.packId,
                                        currentValue = it.currentValue,
                                        investedValue = it.investedValue,
                                        pnlValue = it.pnlAmountValue,
                                        percentage = it.pnlPercent,
                                        packName = it.packName,
                                        quoteCurrency = it.quoteCurrency,
                                    )
                                },
                                hasTransactionHistory = data.hasTransactionHistory,
                                totalValue = data.totalValue?.let {
                                    // A null total stays null. Otherwise it is converted through
                                    // PackUiDataFactory's fromCoinSnapshot extension.
                                    with(PackUiDataFactory) { it.fromCoinSnapshot() }
                                },
                                trendingPackList = data.trendingPacks.map {
                                    it.toPackUiData()
                                }
                            )
                        }
                    }
                }

                // Emits only after the state update, so each downstream signal follows a state
                // that has already been written.
                collector.emit(Unit)
            }
        })
    }
}
