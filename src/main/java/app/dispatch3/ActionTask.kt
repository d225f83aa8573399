/*
 * Runs one deferred action picked by an integer selector, casting its three untyped arguments to
 * whatever that action needs. The actions include registering camera capture callbacks, loading
 * emoji metadata on a thread pool, saving fetched gatekeeper settings, starting a sync, handling
 * push payloads, choosing and showing in-app campaigns, and delivering an HTTP response. Whoever
 * builds the task must pass arguments that match the selector, because nothing checks them before
 * the casts. Several branches touch shared state: the in-app repository cache and its processing
 * campaign IDs (guarded by a pending lock), and the gatekeeper store's loading flag.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.view.Surface
import androidx.emoji2.text.EmojiCompatInitializer
import campaign.InAppMessage
import cards.core.CardsBusinessLogic
import cardsmodel.Card
import cardsui.CardsHandler
import com.appsflyer.internal.AFb1vSDK
import compat.SessionCallbackCompat
import compat.SessionStateCallbacks
import app.factory.ComponentCache
import gatekeepers.GateKeepersStore
import http.CallAdapters
import http.HttpResponse
import http.ResponseCallback
import app.inapp.InAppMetaFactory
import app.inapp.InAppModuleManager
import app.inapp.InAppRepositoryHolder
import app.inapp.ViewBuilder
import listener.SelfHandledAvailableListener
import model.InAppPosition
import notification.CampaignPayload
import payload.SelfHandledPayload
import push.PushInstanceProvider
import push.PushMessageHandler
import push.PushTagExtractor
import registry.EntryHandler
import registry.EntrySource
import sdk.SdkInstance
import app.sync.SyncTriggerPoint
import tasks.ExecutorHolder
import tasks.TaskScheduler
import nortavan.NortaVanEventTrackingData
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several deferred tasks, chosen by [taskType], on its three arguments. */
class ActionTask(
    @JvmField val taskType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Runnable {
    /**
     * Each branch casts first, second and third to its own types; a task built with the wrong
     * argument types fails here with a ClassCastException.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val owner = first as CaptureSessionOwner
                val executor = second as Executor
                val captureCallback = third as androidx.camera.core.impl.k_2
                // The callback goes into the list and is also mapped to its executor, so the two
                // stay paired for later dispatch through the registry.
                val callbackRegistry = owner.captureCallbacks
                callbackRegistry.callbacks.add(captureCallback)
                callbackRegistry.executors.put(captureCallback, executor)
            }
            // The wrapper is unwrapped, and the session and surface are forwarded to the callback
            // it wraps.
            1 -> SessionCallbackCompat.dispatchSurface(
                (first as SessionStateCallbacks.Wrapper).callback,
                second as CameraCaptureSession,
                third as Surface,
            )
            // Forwards the map entry to the handler together with its source.
            2 -> (first as EntryHandler).handle(second as EntrySource, third as Map.Entry<*, *>)
            3 -> {
                val loader = first as EmojiCompatInitializer.b_2
                val config = second as androidx.emoji2.text.f_2.i_2
                val threadPool = third as ThreadPoolExecutor
                // Any failure, including the missing-provider case below, lands in the catch.
                // There it is reported to config, and the thread pool is shut down.
                try {
                    val emojiCompat = androidx.emoji2.text.c_2.a(
                        loader.a,
                    )
                    // A null result is turned into an exception on purpose, so that it follows the
                    // same failure path as a thrown error.
                    if (emojiCompat == null) {
                        val runtimeException =
                            RuntimeException("EmojiCompat font provider not available on this device.")
                        throw runtimeException
                    }
                    val metadataRepoLoader = emojiCompat.a as androidx.emoji2.text.l_2.b_2
                    val lock = metadataRepoLoader.d
                    // The thread pool is assigned while holding the loader's lock, so any reader
                    // holding the same lock sees either the old value or the new one, never a
                    // partial update.
                    synchronized(lock) {
                        metadataRepoLoader.f = threadPool
                    }
                    emojiCompat.a.a(androidx.emoji2.text.g_2(config, threadPool))
                } catch (throwable: Throwable) {
                    config.a(throwable)
                    threadPool.shutdown()
                }
            }
            4 -> AFb1vSDK.b(first as AFb1vSDK, second as Context, third as Intent)
            5 -> {
                val applicationId = first as String
                val sdkContext = second as Context
                val key = third as String
                val settings = GateKeepersStore.loadGateKeepers()
                // An empty settings object is not persisted and leaves the last fetch time
                // unchanged. Callbacks are still polled and the loading flag cleared, so waiting
                // callers are released in every case.
                if (settings.length() != 0) {
                    GateKeepersStore.storeGateKeepers(applicationId, settings)
                    // The serialized settings are written under the caller-supplied key in a
                    // private preferences file. apply() writes asynchronously.
                    sdkContext.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        Context.MODE_PRIVATE
                    )
                        .edit().putString(key, settings.toString()).apply()
                    GateKeepersStore.lastFetchTime = System.currentTimeMillis()
                }
                // This runs after the store is updated, so polled callbacks can read the new
                // settings; clearing isLoading afterwards lets a new load start.
                GateKeepersStore.pollCallbacks()
                GateKeepersStore.isLoading.set(false)
            }
            // The runnable is wrapped in another DeferredTask along with its completion, and that
            // task runs on the holder's executor rather than on this thread.
            6 -> (first as ExecutorHolder).executor.execute(
                DeferredTask(
                    20,
                    second as Runnable,
                    third as TaskScheduler.Completion
                )
            )
            7 -> (first as com.google.firebase.storage.q_2).e.h(second, third as com.google.firebase.storage.n_2.a_2)
            8 -> {
                // A new business-logic object is created for each run from the handler's SDK
                // instance.
                CardsBusinessLogic((first as CardsHandler).sdkInstance)
                    .updateCardState2(second as Context, third as Card)
            }
            9 -> {
                val sdkInstance = first as SdkInstance
                val context = second as Context
                val triggerAt = third as SyncTriggerPoint
                val syncManager = ComponentCache.getSyncManager(sdkInstance)
                syncManager.sdkInstance.logger.log { "SyncManager onSyncTriggered(): " }
                // prepare must come before onSyncTriggered so that the cached sync manager is set
                // up for this context before the trigger is handled.
                syncManager.prepare(context)
                syncManager.onSyncTriggered(context, triggerAt)
            }
            10 -> {
                val viewBuilder = ViewBuilder(first as Context, second as SdkInstance)
                val listener = third as SelfHandledAvailableListener
                val context = viewBuilder.context
                val sdkInstance = viewBuilder.sdkInstance
                try {
                    sdkInstance.logger.log { "getSelfHandledInApp(): " }
                    // Every path that finds nothing to show reports null to the listener, so the
                    // caller gets an answer rather than silence.
                    if (!InAppMetaFactory.canShowInApp(context, sdkInstance)) {
                        viewBuilder.notifySelfHandledListener(null, listener)
                    } else {
                        InAppMetaFactory.logCurrentInAppState(context, sdkInstance)
                        // The trigger event is tracked before a campaign is selected, so it is
                        // recorded even when no campaign qualifies.
                        val trackingData = NortaVanEventTrackingData("SHOW_SELF_HANDLED_TRIGGERED")
                        sdkInstance.logger.log { "trackNortaVanEvent(): $trackingData" }
                        InAppRepositoryHolder.nortaVanHandlerFor(sdkInstance).trackEvent(trackingData)
                        val suitableCampaign = viewBuilder.getSuitableInApp2(
                            InAppRepositoryHolder.getCache(sdkInstance).selfHandledCampaigns
                        )
                        if (suitableCampaign == null) {
                            viewBuilder.notifySelfHandledListener(null, listener)
                        } else {
                            sdkInstance.logger.log { "getSelfHandledInApp(): suitable campaign $suitableCampaign" }
                            val payload = viewBuilder.getPayloadForCampaign2(suitableCampaign, null)
                            if (payload == null) {
                                sdkInstance.logger.log(1) { "getSelfHandledInApp(): campaign payload is null" }
                                viewBuilder.notifySelfHandledListener(null, listener)
                            } else if (InAppMetaFactory.isDelayedInApp(suitableCampaign)) {
                                sdkInstance.logger.log { "getSelfHandledInApp(): scheduling delayed campaign" }
                                InAppRepositoryHolder.controllerFor(sdkInstance)
                                    .scheduleDelayedInApp(context, suitableCampaign, payload, listener)
                            } else {
                                // Here the payload is known to be non-null, and it is cast to the
                                // self-handled type that the listener expects.
                                viewBuilder.notifySelfHandledListener(payload as SelfHandledPayload, listener)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    sdkInstance.logger.log(1, throwable) { "getSelfHandledInApp(): " }
                }
            }
            11 -> showInAppMessage()
            12 -> {
                // The payload is taken from the third argument, while the SDK instance comes from
                // the handler passed second.
                PushTagExtractor.process(first as Context, third as CampaignPayload, (second as PushMessageHandler).sdkInstance)
            }
            13 -> {
                val sdkInstance = first as SdkInstance
                val context = second as Context
                val payload = third as Bundle
                PushInstanceProvider.controllerFor(sdkInstance).handlePushPayload(context, payload)
            }
            else -> {
                val callback = second as ResponseCallback
                val response = third as HttpResponse
                val cancelableCall = (first as CallAdapters.ExecutorCall.ForwardingCallback).owner
                // Once the underlying call is canceled, the response is dropped and the callback
                // receives an IOException instead.
                if (cancelableCall.delegate.isCanceled()) {
                    callback.onFailure(cancelableCall, IOException("Canceled"))
                } else {
                    callback.onResponse(cancelableCall, response)
                }
            }
        }
    }

    /**
     * Picks one nudge campaign for the requested position and claims it under the pending lock. It
     * then fetches the payload and either schedules the campaign or shows it. If anything fails
     * after the claim, the claim is released.
     */
    private fun showInAppMessage() {
        val viewBuilder = ViewBuilder(first as Context, second as SdkInstance)
        val position = third as InAppPosition
        // These two are set only once a campaign is claimed. The catch block uses them to release
        // the claim, so they stay null when the failure comes earlier.
        var processingPosition: InAppPosition? = null
        var processingCampaignId: String? = null
        try {
            viewBuilder.sdkInstance.logger.log { "showInAppMessage(): " }
            if (!InAppMetaFactory.canShowInApp(viewBuilder.context, viewBuilder.sdkInstance)) return
            InAppMetaFactory.logCurrentInAppState(viewBuilder.context, viewBuilder.sdkInstance)

            val repositoryState = InAppRepositoryHolder.getCache(viewBuilder.sdkInstance)

            // For ANY, the non-empty lists for every position are merged into one. For example, a
            // map of TOP to [a], BOTTOM to [] and CENTER to [b, c] gives [a, b, c]. Any other
            // position is a plain lookup, which can return null.
            val campaignsForRequestedPosition = if (position == InAppPosition.ANY) {
                repositoryState.nudgesByPosition.filterValues { it.isNotEmpty() }.values
                    .flatMapTo(arrayListOf(), { it })
            } else {
                repositoryState.nudgesByPosition[position]
            }

            if (campaignsForRequestedPosition.isNullOrEmpty()) {
                viewBuilder.sdkInstance.logger.log { "showInAppMessage: no nudge eligible campaigns." }
                return
            }

            lateinit var selectedCampaign: InAppMessage
            val currentActivityName = InAppModuleManager.requireCurrentActivityName()
            // Filtering for eligibility and marking the chosen campaign as processing happen under
            // the same lock. Other code holding the lock therefore never sees a campaign that has
            // been picked but not yet marked. A return inside the block still releases the lock.
            synchronized(InAppModuleManager.pendingLock) {
                viewBuilder.sdkInstance.logger.log { "showInAppMessage(): attempting to show nudge" }
                val eligibleNudgeCampaigns =
                    campaignsForRequestedPosition.filter {
                        viewBuilder.isNudgeEligible(
                            it,
                            repositoryState,
                            currentActivityName
                        )
                    }
                if (eligibleNudgeCampaigns.isEmpty()) {
                    viewBuilder.sdkInstance.logger.log { "showInAppMessage: no nudge eligible campaigns." }
                    return
                }

                val suitableCampaign = viewBuilder.getSuitableInApp2(eligibleNudgeCampaigns)
                selectedCampaign = suitableCampaign ?: return
                // A campaign without a position is dropped before anything is claimed, so there is
                // nothing to release.
                processingPosition = suitableCampaign.campaignMeta.position ?: return
                processingCampaignId = suitableCampaign.campaignMeta.campaignId
                repositoryState.processingCampaignIds.add(suitableCampaign.campaignMeta.campaignId)
                InAppModuleManager.addProcessingNudgePosition2(
                    suitableCampaign.campaignMeta.position,
                    currentActivityName
                )
                viewBuilder.sdkInstance.logger.log { "showInAppMessage(): Nudge to be shown." }
            }

            viewBuilder.sdkInstance.logger.log { "showInAppMessage(): fetching payload for campaign. $selectedCampaign" }
            val payload = viewBuilder.getPayloadForCampaign2(selectedCampaign, null)
            if (payload == null) {
                // Without a payload the campaign ID and the nudge position are released so they
                // can be picked again.
                repositoryState.processingCampaignIds.remove(selectedCampaign.campaignMeta.campaignId)
                if (processingPosition != null && processingCampaignId != null) {
                    InAppMetaFactory.removeProcessingNudge(
                        viewBuilder.sdkInstance,
                        processingPosition,
                        processingCampaignId,
                    )
                }
                return
            }
            // The controller is refreshed only after a payload exists. A campaign whose payload
            // fetch fails does not cause a refresh.
            InAppRepositoryHolder.controllerFor(viewBuilder.sdkInstance).refresh(viewBuilder.context)
            if (InAppMetaFactory.isDelayedInApp(selectedCampaign)) {
                InAppRepositoryHolder.controllerFor(viewBuilder.sdkInstance)
                    .scheduleDelayedInApp(viewBuilder.context, selectedCampaign, payload, null)
            } else {
                viewBuilder.repository.viewHandler.buildAndShow(viewBuilder.context, selectedCampaign, payload)
            }
        } catch (throwable: Throwable) {
            viewBuilder.sdkInstance.logger.log(1, throwable) {
                "showInAppMessage(): "
            }
            // A failure after the claim releases the nudge position, so the position can be picked
            // again later.
            if (processingPosition != null && processingCampaignId != null) {
                InAppMetaFactory.removeProcessingNudge(
                    viewBuilder.sdkInstance,
                    processingPosition,
                    processingCampaignId,
                )
            }
        }
    }
}
