package analytics

import app.setup.CampaignManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold filter: each collect runs source.collect anew.
 */
internal class CleverTapEventFlow(
    private val source: Flow<CampaignManager>,
    private val tracker: CleverTapTracker
) : Flow<CampaignManager> {
    override suspend fun collect(collector: FlowCollector<CampaignManager>) {
        source.collect(
            CleverTapEventFilter(collector,tracker)
        )
    }

    private class CleverTapEventFilter(
        private val collector: FlowCollector<CampaignManager>,
        private val tracker: CleverTapTracker
    ) : FlowCollector<CampaignManager> {
        /**
         * Values with sendToCleverTap false are dropped; others pass on unchanged, in order.
         */
        override suspend fun emit(value: CampaignManager) {
            if (value.sendToCleverTap) {
                collector.emit(value)
            }
        }
    }
}
