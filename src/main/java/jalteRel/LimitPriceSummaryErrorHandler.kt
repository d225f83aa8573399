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
        // Logs the error and hands the collector one generic failure, as safeFlow does.
        useCase.log.e(error) { "Limit Fee Summary : Flow error" }
        collector.emit(Outcome.Failure("An error has occurred, please try again.", debugError = error.message))
    }
}
