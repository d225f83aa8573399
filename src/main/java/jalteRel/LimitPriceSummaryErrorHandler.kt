package jalteRel

import app.core.Outcome
import kotlinx.coroutines.flow.FlowCollector
import jalterel.data.QtFeeSummaryData

class LimitPriceSummaryErrorHandler(
    private val useCase: JalteRelUseCaseImpl
) {
    suspend operator fun invoke(
        collector: FlowCollector<Outcome<String, QtFeeSummaryData>>,
        error: Throwable
    ) {
        // Only logs the error; nothing is emitted to the collector here.
        useCase.log.e(error) { "Limit Fee Summary : Flow error" }
    }
}
