/*
 * Fills an EventPayload with the reattempt count and type, turning GA4 off and MoEngage on for
 * that event.
 */
package kyc.home

import app.setup.EventPayload

class ReattemptAnalyticsLambda(val reattemptCount: Int, val moType: String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val publishAnalyticsWithProcess = p1 as EventPayload
        publishAnalyticsWithProcess.ga4Enabled = false
        publishAnalyticsWithProcess.moEngageEnabled = true
        publishAnalyticsWithProcess.addField(reattemptCount, "Reattempt Count")
        publishAnalyticsWithProcess.addField(moType, "Reattempt Type")
    }
}
