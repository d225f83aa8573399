/*
 * Adapts the use case's `Previews` stream into UI state changes. Collecting a `PackInfoFlow`
 * collects the upstream through `PackInfoCollector`. For each preview, the collector derives a
 * progress marker, decides whether GST rows are shown, and writes everything into
 * `viewModel.uiState` in a single atomic update. It then emits `Unit` downstream, so a collector
 * only resumes after the state is written.
 */
package app.buysell

import app.crypto.model.FeeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui2.Marker
import numbers.orZero
import ve.packs.usecase.Previews

/**
 * A data flow that turns each [Previews] emission from the use case into an update of the UI state.
 */
class PackInfoFlow(
    private val upstream: Flow<Previews>,
    private val viewModel: BuySellViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(PackInfoCollector(collector, viewModel))
    }

    class PackInfoCollector(
        private val collector: FlowCollector<Unit>,
        private val viewModel: BuySellViewModel
    ) : FlowCollector<Previews> {

        override suspend fun emit(value: Previews) {
            val basicInfo = value.basicInfo
            val coins = value.coins
            val feeList = value.fees
            val summary = value.summary

            // Loading takes priority over an error. An empty error message counts as success.
            val state = when {
                value.isLoading -> Marker.Loading
                !value.errorMessage.isNullOrEmpty() -> Marker.Error
                else -> Marker.Success
            }

            viewModel.uiState.update { oldState ->
                val gstEnabled = oldState.isGSTEnabled
                val hasPositiveGst = feeList.hasPositiveGst()

                // GST rows are kept only when the user setting is on and GST is positive.
                // Otherwise every GST row is dropped.
                val updatedFee = if (gstEnabled && hasPositiveGst) {
                    feeList
                } else {
                    feeList.filterNot { it.feeType == FeeType.Gst }
                }

                // When GST is not shown, the flag depends on the first TDS fee. For example, TDS
                // at 1% gives true, and a missing TDS fee or TDS at 0 gives false.
                val isAbove = when {
                    gstEnabled && hasPositiveGst -> true

                    else -> feeList.firstOrNull { it.feeType == FeeType.Tds }
                        ?.percentage.orZero() > 0
                }
                oldState.copy(
                    progressState = state,
                    basicInfo = basicInfo,
                    fees = updatedFee,
                    coins = coins,
                    summary = summary,
                    isFeeAboveZero = isAbove,
                    errorMessage = value.errorMessage.orEmpty()
                )
            }
            collector.emit(Unit)
        }

    }

}
