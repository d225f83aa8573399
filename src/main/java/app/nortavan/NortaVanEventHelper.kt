/*
 * Builds tracking records for nudge display, session termination and delivery failure, each with
 * one string parameter. Each public method logs its input first. Every path then ends in
 * trackNortaVanEvent, which passes the record to the processor that InAppRepositoryHolder returns
 * for the given SdkInstance. No state is kept here, and session data is read fresh from the holder
 * on each call.
 */
package app.nortavan

import app.customtabs.SessionTerminationType
import app.inapp.InAppRepositoryHolder
import inappdata.TestInAppEventParams
import inappdata.TestInAppEventTrackingData
import inappmodel.InAppPosition
import model.SdkInstance

internal object NortaVanEventHelper {

    private const val tag = "InApp_8.2.0_NortaVanEventHelper"

    fun trackShowNudgeEvent(sdkInstance: SdkInstance, inAppPosition: InAppPosition) {
        sdkInstance.logger.log { "$tag trackShowNudgeEvent(): $inAppPosition" }
        val params = TestInAppEventParams().apply {
            // The position is stored under "position" using inAppPosition.name.
            put("position", inAppPosition.name)
        }
        val data = TestInAppEventTrackingData("SHOW_NUDGE_TRIGGERED", params)
        trackNortaVanEvent(sdkInstance, data)
    }

    fun trackSessionTerminationEvent(
        sdkInstance: SdkInstance,
        sessionTerminationType: SessionTerminationType,
    ) {
        sdkInstance.logger.log { "$tag trackSessionTerminationEvent(): Session Termination Reason $sessionTerminationType" }
        val params = TestInAppEventParams().apply {
            // The reason is sent in lower case, so an enum name like ABC is recorded as abc.
            put("reason", sessionTerminationType.name.lowercase())
        }
        val data =
            TestInAppEventTrackingData("TEST_INAPP_SESSION_TERMINATED", params)

        trackNortaVanEvent(sdkInstance, data)
    }

    fun trackDeliveryFunnelError(
        sdkInstance: SdkInstance,
        reason: String,
        campaignIdToTrack: String?,
    ) {
        // If there are no request options, there is no active session, and nothing is tracked or
        // logged.
        val requestOption =
            InAppRepositoryHolder.getSessionState(sdkInstance).requestOptions ?: return

        // Only failures for the current session's campaign are tracked. A null campaignIdToTrack
        // passes only when the session's campaignId is also null.
        if (requestOption.campaignId != campaignIdToTrack) {
            return
        }

        sdkInstance.logger.log { "$tag trackDeliveryFunnelError(): Track Delivery Funnel Event for CampaignId:$campaignIdToTrack ,Reason: $reason" }
        val params = TestInAppEventParams().apply {
            put("reason", reason)
        }
        val data =
            TestInAppEventTrackingData("DELIVERY_FAILURE", params)

        trackNortaVanEvent(sdkInstance, data)
    }

    /**
     * This is the shared exit point. The processor decides whether the record is dropped, cached
     * or stored.
     */
    fun trackNortaVanEvent(
        sdkInstance: SdkInstance,
        nortaVanEventTrackingData: TestInAppEventTrackingData,
    ) {
        sdkInstance.logger.log { "$tag trackNortaVanEvent(): $nortaVanEventTrackingData" }
        InAppRepositoryHolder.getNortaVanEventProcessor(sdkInstance)
            .trackNortaVanEvent(nortaVanEventTrackingData)
    }
}
