/*
 * Tracks campaign events for one SDK instance. trackEvent first checks that the SDK is enabled and
 * the event is trackable. It then drops blacklisted events, and when the device is opted out it
 * also drops events that are not whitelisted. Accepted events go through handleEventAction, are
 * persisted, and may trigger a sync. handleEventAction passes the event to the interceptor,
 * refreshes or resets the session's last interaction time, and then notifies the rtt handler. The
 * cacheCounter field carries state across trackEvent calls on the same handler and decides when a
 * batch sync fires.
 */
package app.error

import android.content.Context
import app.factory.ComponentCache
import app.interceptor.InterceptorHolder
import app.model.CampaignEvent
import app.model.SdkInstance
import app.persistence.EventPersister
import rtt.RttManager
import app.state.GlobalState
import app.storage.StorageCore
import app.sync.SyncManager
import app.sync.SyncTriggerPoint
import core2.SdkMetadata

internal class EventHandler constructor(private val sdkInstance: SdkInstance) {

    internal val tag = "Core_EventHandler"

    /**
     * Counts events accepted since the last batch-triggered sync; it is reset only in trackEvent
     * when it equals the configured eventBatchCount.
     */
    private var cacheCounter = 0

    /**
     * Steps run in order and each failed check returns early, so a dropped event is never counted,
     * persisted or flushed. Any Throwable is caught and logged, so callers get no exception from
     * here.
     */
    fun trackEvent(context: Context, eventMetaData: CampaignEvent) {
        try {
            sdkInstance.logger.log {
                "$tag trackEvent() : $eventMetaData"
            }

            val eventName = eventMetaData.eventName

            //check if we track this event or not:
            if (!SdkMetadata.isSdkEnabled(context, sdkInstance)) {
                sdkInstance.logger.log {
                    "$tag trackEvent() : Sdk disabled or Storage and Network calls are disabled"
                }
                return
            }

            if (!SdkMetadata.isEventTrackable(sdkInstance)) {
                sdkInstance.logger.log {
                    "SDK network & Storage are disabled."
                }
                sdkInstance.logger.log {
                    "$tag trackEvent() : Sdk disabled or Storage and Network calls are disabled"
                }
                return
            }

            // Reached only when both enable checks pass, so disabled or untrackable calls record
            // no activity.
            SdkMetadata.trackActivity(context, sdkInstance)

            val storeRmc: StorageCore = ComponentCache.getRepositoryComponent(context, sdkInstance)

            val accountInfo = sdkInstance.config
            // The opt-out flag comes from stored data tracking state, not from config, so it
            // reflects the device's saved choice.
            val isCtUsageDeniedOnThisDevice = storeRmc.getDataTrackingState().isOptedOut

            // blacklisted events are never tracked; when tracking is opted out only whitelisted ones are
            if (accountInfo.dataTracking.blackListEvents.contains(eventName)
                ||
                isCtUsageDeniedOnThisDevice && !accountInfo.dataTracking.gdprWhitelistEvent.contains(eventName)
            ) {
                // Logged at level 3, unlike the default-level logs around it.
                sdkInstance.logger.log(3) {
                    "$tag trackEvent() : Cannot track event ${eventMetaData.eventName}"
                }
                return
            }
            // Runs before persisting, so the interceptor and session update see the event even if
            // persisting later throws.
            handleEventAction(context, eventMetaData)
            // Incremented before persisting, so a failure in persistEvent still leaves the event
            // counted.
            cacheCounter++
            EventPersister.persistEvent(context, eventMetaData, sdkInstance)
            // Flush events sync at once, but the counter is not reset, so they still count toward
            // the next batch.
            if (eventName in sdkInstance.config.dataTracking.flushEvents) {
                sdkInstance.logger.log(message = FlushRequiredLog(this, eventMetaData))
                SyncManager.triggerSync(context, SyncTriggerPoint.EVENT_TRIGGERED_DATA_FLUSH, sdkInstance)
            }
            sdkInstance.logger.log {
                "$tag trackEvent() : Cache counter $cacheCounter"
            }
            // Uses an exact match. With eventBatchCount 30, the 30th accepted event triggers a
            // sync and the counter returns to 0.
            if (cacheCounter == accountInfo.dataTracking.eventBatchCount) {
                sdkInstance.logger.log {
                    "$tag trackEvent() : Batch count reached will flush events"
                }
                SyncManager.triggerSync(context, SyncTriggerPoint.EVENT_BATCH_COUNT_LIMIT_REACHED, sdkInstance)
                cacheCounter = 0
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag trackEvent() : "
            }
        }
    }


    /**
     * Forwards the event to the interceptor when enabled, then updates the session inside a
     * labelled run block, and calls the rtt handler last. The interceptor and storage lookups sit
     * outside the try, so their exceptions propagate to the caller.
     */
    fun handleEventAction(context: Context, event: CampaignEvent) {
        // All three conditions must hold: an interceptor is registered, interceptor config is
        // enabled, and the SDK config is enabled.
        val isRttEnabled =
            InterceptorHolder.interceptor != null && sdkInstance.config.interceptorConfig.isEnabled &&
                sdkInstance.config.isEnabled

        if (isRttEnabled) {
            InterceptorHolder.interceptor?.onEvent(context, event, sdkInstance)
        }

        val mLogTag = "$tag handleEventAction()"
        // The storage component supplies the context, instance, deviceContext, foreground flag and
        // reset used below.
        val deviceMeta = ComponentCache.getStorageComponent(context, sdkInstance)

        try {
            // every exit from this block still reaches the rtt handler below
            run sessionUpdate@{
                deviceMeta.sdkInstance.logger.log {
                    "$mLogTag : Handling event action for: ${event.eventName}"
                }
                // A disabled SDK skips the session update, but the rtt handler is still notified.
                if (!SdkMetadata.isSdkEnabled(deviceMeta.context, deviceMeta.sdkInstance)) {
                    return@sessionUpdate
                }

                SdkMetadata.trackActivity(deviceMeta.context, deviceMeta.sdkInstance)
                // Non-interactive events leave the session untouched; only interactive events can
                // reach the interaction-time update.
                if (event.isNonInteractive) {
                    deviceMeta.sdkInstance.logger.log {
                        "$mLogTag : Event is non-interactive event"
                    }
                    return@sessionUpdate
                }
                // User attribute events leave the session untouched, like non-interactive events.
                if (event.eventName == "EVENT_ACTION_USER_ATTRIBUTE") {
                    deviceMeta.sdkInstance.logger.log {
                        "$mLogTag :"
                    }
                    return@sessionUpdate
                }

                // outside the foreground an expired wait time resets the state
                if (!deviceMeta.isForeground) {
                    // A null deviceContext yields 0, so the wait time counts as reached and the
                    // state resets. Otherwise, with timeout 1,800,000 and last interaction
                    // 1,000,000, a current time of 3,000,000 gives 2,800,000 < 3,000,000, so it
                    // resets.
                    val waitTime = deviceMeta.deviceContext?.lastInteractionTime ?: 0L
                    val isWaitTimeReached =
                        waitTime + deviceMeta.sdkInstance.config.session.timeout < System.currentTimeMillis()
                    if (isWaitTimeReached) {
                        deviceMeta.sdkInstance.logger.log {
                            "$mLogTag : waitTimeReached"
                        }
                        deviceMeta.reset(deviceMeta.context, null)
                        return@sessionUpdate
                    }
                }

                // When the global flag is set, the session update is skipped, though background
                // expiry above can still reset the state.
                if (GlobalState.skipSessionUpdate) {
                    deviceMeta.sdkInstance.logger.log {
                        "$mLogTag : session update skipped"
                    }
                    return@sessionUpdate
                }
                val deviceContext = deviceMeta.deviceContext
                // In the foreground a missing deviceContext resets the state instead of being
                // updated.
                if (deviceContext == null) {
                    deviceMeta.sdkInstance.logger.log {
                        "$mLogTag :deviceContext == null"
                    }
                    deviceMeta.reset(deviceMeta.context, null)
                    return@sessionUpdate
                }

                // Repeats the expiry check for foreground events, and for background events that
                // were not yet expired.
                val innerWaitTime = deviceContext.lastInteractionTime
                val innerIsWaitTimeReached =
                    innerWaitTime + deviceMeta.sdkInstance.config.session.timeout < System.currentTimeMillis()

                if (innerIsWaitTimeReached) {
                    deviceMeta.sdkInstance.logger.log {
                        "$mLogTag : isWaitTimeReached = $innerIsWaitTimeReached"
                    }
                    deviceMeta.reset(deviceMeta.context, null)
                    return@sessionUpdate
                }

                // update the last interaction time
                deviceMeta.deviceContext?.lastInteractionTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            deviceMeta.sdkInstance.logger.log(1, e) {
                "$mLogTag : "
            }
        }
        // Placed after the try/catch, so every session-block exit, including a caught Exception,
        // reaches this call. No call is made when the handler is null.
        RttManager.handler?.onEventTracked()
    }
}
