package analytics

import app.setup.CampaignManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the filter; collecting this collects the filter, and through it the source.
 */
internal class CleverTapEventMapFlow(
    private val source: CleverTapEventFlow,
    private val tracker: CleverTapTracker
) : Flow<CampaignManager> {
    override suspend fun collect(collector: FlowCollector<CampaignManager>) {
        source.collect(
            CleverTapEventMapper(collector, tracker)
        )
    }

    private class CleverTapEventMapper(
        private val collector: FlowCollector<CampaignManager>,
        private val tracker: CleverTapTracker
    ) : FlowCollector<CampaignManager> {
        /**
         * Every value is forwarded as is; no mapping happens here.
         */
        override suspend fun emit(value: CampaignManager) {
            collector.emit(value)
        }
    }
}
