/*
 * Checks test in-app tracking events against the current session state. Each event is then
 * dropped, held in a cache, or stored as a TestInAppEvent in the session's event list.
 * trackNortaVanEvent runs its checks in a fixed order: request options, termination in progress,
 * campaign message for supported names, campaign-type filter, then a one-hour age limit. Cached
 * events wait until trackCachedEvents replays them through the same checks. Session data comes
 * from InAppRepositoryHolder for the SdkInstance given at construction.
 */
package app.nortavan

import app.inapp.InAppModuleManager
import app.inapp.InAppRepositoryHolder
import core2.UniqueId
import inappcampaign.InAppMessage
import inappdata.RequestOptions
import inappdata.TestInAppEvent
import inappdata.TestInAppEventTrackingData
import inappdata.TestInAppSessionInfo
import inappsession.InAppSessionState
import model.SdkInstance
import java.util.Collections

internal class NortaVanEventProcessor(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_8.2.0_NortaVanEventProcessor"

    /**
     * Holds events deferred during termination or while the campaign message is missing. It is
     * wrapped as a synchronized list so single adds and clears are atomic.
     */
    private val cache: MutableList<TestInAppEventTrackingData> =
        Collections.synchronizedList(ArrayList())

    /**
     * These names wait in the cache when no in-app message is set. Other names continue to
     * shouldTrackEvent with a null message.
     */
    private val supportedEventNames = setOf(
        "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
        "SHOW_NUDGE_TRIGGERED",
        "SHOW_SELF_HANDLED_TRIGGERED",
        "SHOW_INAPP_TRIGGERED"
    )

    /**
     * Calls on one instance are serialized, so the checks and cache write for one event never
     * interleave with another's.
     */
    @Synchronized
    fun trackNortaVanEvent(nortaVanEventTrackingData: TestInAppEventTrackingData) {
        // Any throwable is logged and swallowed, so a failure never reaches the caller.
        try {
            sdkInstance.logger.log { "$tag trackNortaVanEvent(): Trying to Track Test InApp Event: $nortaVanEventTrackingData" }

            val displayHandler = InAppRepositoryHolder.getDisplayHandler(sdkInstance)
            val sessionStateController = InAppRepositoryHolder.getSessionState(sdkInstance)
            val requestOptions: RequestOptions? = sessionStateController.requestOptions

            // NortaVan Session is not Started.
            if (requestOptions == null) {
                sdkInstance.logger.log { "$tag trackNortaVanEvent(): Test InApp Session Not found, returning" }
                // Events arriving with no session are dropped rather than cached, so
                // trackCachedEvents can never recover them.
                return
            }

            // NortaVan Session Termination is in Progress.
            if (displayHandler.isSessionTerminationInProgress) {
                sdkInstance.logger.log { "$tag trackNortaVanEvent(): Session Termination in Progress, Adding Event to Cache" }

                // This runs before the name and campaign checks, so every event is cached during
                // termination, whatever its name.
                cache.add(nortaVanEventTrackingData)
                return
            }

            val inAppMessage = sessionStateController.inAppMessage
            // For example, SHOW_NUDGE_TRIGGERED with no message is cached, while DELIVERY_FAILURE
            // with no message goes on with null campaign and template types.
            if (inAppMessage == null && nortaVanEventTrackingData.eventName in supportedEventNames) {
                sdkInstance.logger.log { "$tag trackNortaVanEvent(): NortaVanCampaign Meta Not found, adding it to cache" }
                cache.add(nortaVanEventTrackingData)
                return
            }

            //Checks whether the Event is trackable for the campaignType
            if (!shouldTrackEvent(nortaVanEventTrackingData, inAppMessage)) {
                sdkInstance.logger.log { "$tag trackNortaVanEvent(): TestInAppEvent cannot be tracked for campaign type" }
                return
            }

            //NortaVan Session is expired (older than one hour).
            val currentRequestOptions = sessionStateController.requestOptions
            // Request options are re-read here, and a null result skips the age check. The
            // comparison is strict: an event 3,600,000 ms after creationTime is still stored, but
            // one at 3,600,001 ms is dropped.
            if (currentRequestOptions != null && System.currentTimeMillis() - currentRequestOptions.creationTime > 3600000L) {
                sdkInstance.logger.log { "$tag trackNortaVanEvent(): NortaVan Session is Expired, Returning. " }
                return
            }

            // This point is reached only after every check has passed.
            storeDataPoint(nortaVanEventTrackingData, sessionStateController)
            sdkInstance.logger.log { "$tag trackNortaVanEvent(): Test InApp Event Successfully Tracked, $nortaVanEventTrackingData " }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag trackNortaVanEvent(): " }
        }
    }

    /**
     * Wraps the tracking data in a TestInAppEvent with a fresh UniqueId and the current activity
     * and wallet UI state, then appends it to the session's events. A missing activity name
     * becomes an empty string.
     */
    private fun storeDataPoint(
        data: TestInAppEventTrackingData,
        sessionStateController: InAppSessionState,
    ) {
        sdkInstance.logger.log { "$tag storeDataPoint() : Track Test InApp Event -  $data" }

        val event = TestInAppEvent(
            name = data.eventName,
            attributes = data.params.json,
            sessionInfo = TestInAppSessionInfo(
                currentActivityName = InAppModuleManager.getCurrentActivityName() ?: "",
                walletUiState = InAppRepositoryHolder.getSessionState(sdkInstance).walletUiState,
            ),
            id = UniqueId.generate()
        )

        sessionStateController.events.add(event)
    }

    /**
     * With a null message, both types are null. The three SHOW_ names then return true and
     * TRIGGER_TEST_INAPP_EVENT_TRIGGERED returns false. For example, SHOW_INAPP_TRIGGERED with
     * campaign type general and template POP_UP returns false, but with template SELF_HANDLED it
     * returns true. Unlisted names always return true.
     */
    private fun shouldTrackEvent(
        data: TestInAppEventTrackingData,
        inAppMessage: InAppMessage?,
    ): Boolean {
        sdkInstance.logger.log { "$tag shouldTrackNortaVanEvent(): Evaluating NortaVan Event : $data" }

        val campaignType = inAppMessage?.campaignType
        val templateType = inAppMessage?.template?.templateType

        return when (data.eventName) {
            "SHOW_SELF_HANDLED_TRIGGERED" -> {
                !(campaignType == "general" && templateType == "SELF_HANDLED")
            }

            "SHOW_INAPP_TRIGGERED" -> {
                !(campaignType == "general" && (templateType == "POP_UP" || templateType == "FULL_SCREEN"))
            }

            "SHOW_NUDGE_TRIGGERED" -> {
                !(campaignType == "general" && templateType == "NON_INTRUSIVE")
            }

            "TRIGGER_TEST_INAPP_EVENT_TRIGGERED" -> {
                campaignType == "smart"
            }

            else -> {
                true
            }
        }
    }

    /**
     * Replays cached events in arrival order, so each one is checked again against the session
     * state at replay time.
     */
    fun trackCachedEvents() {
        // Copy, then clear: events that trackNortaVanEvent caches again land in the emptied cache
        // and are not replayed in this pass.
        val copy = cache.toMutableList()
        cache.clear()
        copy.forEach {
            trackNortaVanEvent(it)
        }
    }
}
