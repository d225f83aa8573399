package analytics

import app.setup.CampaignManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold filter: each collect runs source.collect anew.
 */
internal class FirebaseEventFlow(
    private val source: Flow<CampaignManager>,
    private val tracker: FirebaseTracker
) : Flow<CampaignManager> {
    override suspend fun collect(collector: FlowCollector<CampaignManager>) {
        source.collect(
            FirebaseEventFilter(collector,tracker)
        )
    }

    private class FirebaseEventFilter(
        private val collector: FlowCollector<CampaignManager>,
        private val tracker: FirebaseTracker
    ) : FlowCollector<CampaignManager> {
        /**
         * Values with sendToFirebase false are dropped; others pass on unchanged, in order.
         */
        override suspend fun emit(value: CampaignManager) {
            if (value.sendToFirebase) {
                collector.emit(value)
            }
        }
    }
}
