/*
 * Runs one of many unrelated small jobs inside a single Runnable. The integer kind picks the
 * branch, and that branch casts targetRef and payload to the types it expects. Callers must pair
 * each kind with matching objects, or run() fails with ClassCastException at the first cast.
 * Branches cover camera session and capture callbacks, audio and video listener forwarding, audio
 * track release, executor chaining, analytics event tracking, card delivery, app backgrounding,
 * SDK reset and a background sync job. Any kind not matched, including 8 and values above 28,
 * falls through to processEvent. Kinds 20, 21, 24, 25, 26 and the fallback log caught throwables
 * and return, while kinds 7, 11 and 22 throw again.
 */
package app.dispatch2

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.AudioTrack
import android.os.Bundle
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.u0_2
import androidx.fragment.app.P_2
import androidx.lifecycle.k_2
import appevents.InternalEventsLogger
import appstate.BackgroundErrorLog
import appstate.BackgroundStartLog
import audio.AudioEventListener
import audio.AudioSink
import billing.BillingClientWrapper
import cache.CoreCache
import camera.CameraLog
import camera.CaptureException
import camera.ImageCaptureCore
import cameracontrol.CameraControlImpl
import cameracontrol.FailureTask
import cameracontrol.ResultTask
import cameracontrol.SessionUpdateWaiter
import camerasession.DeviceCallbacks
import camerasession.SessionCallbacks
import cardmodel.Card
import cards.CardParser
import cards.DeliveryErrorLog
import cards.DeliveryRule
import cards.DeliveryStartLog
import cards.DeliveryTracker
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import codeless.ViewTreeIndexer
import com.appsflyer.internal.AFi1aSDK
import com.facebook.AccessToken
import conversions.ConversionsRequests
import core.CoreController
import core.CoreProvider
import core.SdkRegistry
import coreutils.CoreUtils
import crashshield.CrashShield
import delivery.ValueDispatcher
import events.TrackedEvent
import executors.CameraExecutors
import fbsdk.SdkSettings
import fbutil.FbUtility
import futures.FutureAdapter
import futureutils.FutureUtils
import handlers.CleanupHandler
import imagecapture.CaptureRequestor
import imagecapture.ImageSaverExecutor
import inbox.CardAttributes
import inbox.CardsController
import inbox.CardsProvider
import jobs.Job
import json.JsonUtils
import logging.Logger
import model.JobRequest
import model.JobResult
import model.RawEvent
import model.ReleaseSignal
import model.SdkContext
import player.PlaybackException
import player.PlayerInternal
import player.PlayerMessage
import player.TrackTask
import playerutil.PlayerLog
import properties.Properties
import pelrotro.PelroTroScheduler
import reset.ResetErrorLog
import reset.ResetJob
import reset.ResetStartLog
import session.BackgroundLog
import tasks.LimitedExecutor
import tasks.TaskQueue
import tracker.AnalyticsHandler
import tracking.AttributesLog
import tracking.EventJsonBuilder
import tracking.EventTracker
import tracking.TrackEndLog
import tracking.TrackErrorLog
import tracking.TrackStartLog
import tracking.TrackedEventLog
import tracking.TrackingDisabledLog
import video.VideoEventListener
import java.util.Objects
import java.util.concurrent.CountDownLatch

// Runs one of several small tasks, selected by [kind], on a target and a payload.
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val targetRef: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Fixes kind to 22, so the task runs payload and reports any Exception to the listener's queue
     * before rethrowing it.
     */
    constructor(payload: Runnable, targetRef: TaskQueue.Listener) : this(22, targetRef, payload)

    /**
     * Flushes and releases the track on the calling thread, then wakes whoever waits on the
     * release signal.
     */
    private fun releaseAudioTrack() {
        val audioTrack = targetRef as AudioTrack
        val releaseSignal = payload as ReleaseSignal
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            releaseSignal.open()
            // The decrement and the shutdown check share AudioSink.releaseLock, so two releases
            // finishing together cannot both see the same count.
            synchronized(AudioSink.releaseLock) {
                // The shared release executor is shut down once no release is pending.
                if (--AudioSink.pendingReleaseCount == 0) {
                    AudioSink.releaseExecutor.shutdown()
                    AudioSink.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Tracks one raw event under the tracker's lock, so events from several threads are processed
     * one at a time.
     */
    private fun processEvent() {
        val tracker = targetRef as EventTracker
        val event = payload as RawEvent
        synchronized(tracker.lock) {
            try {
                Logger.logDefault(tracker.sdk.logger, 0, TrackStartLog(tracker, event), 3)
                // The store decides per call whether tracking is allowed; when it is not, the
                // event is kept as pending instead of being dropped.
                val canTrack = tracker.store.canTrack(tracker.appContext)
                if (canTrack) {
                    val name = event.name
                    val attributes = JsonUtils.toJson(event.attributes)
                    val context = tracker.context
                    val eventJson = EventJsonBuilder.build(
                        attributes,
                        CoreCache.deviceInfo(context),
                        CoreCache.sessionInfo(tracker.context),
                    )
                    // The tracked event pairs the event name with JSON built from its attributes
                    // plus cached device and session info.
                    val trackedEvent = TrackedEvent(name, eventJson)
                    Logger.logDefault(tracker.sdk.logger, 0, TrackedEventLog(tracker, trackedEvent), 3)
                    // Session attributes are added after event attributes, so on a duplicate key
                    // the session value wins in this LinkedHashMap.
                    val collected = LinkedHashMap<String, Any>()
                    collected.putAll(tracker.eventAttributes(event, trackedEvent))
                    collected.putAll(tracker.sessionAttributes(trackedEvent))
                    // Attributes are saved only when at least one was collected.
                    if (!collected.isEmpty()) {
                        Logger.logDefault(tracker.sdk.logger, 0, AttributesLog(tracker, collected), 3)
                        tracker.store.saveAttributes(tracker.appContext, collected)
                    }
                } else if (!canTrack) {
                    Logger.logDefault(tracker.sdk.logger, 0, TrackingDisabledLog(tracker), 3)
                    tracker.store.savePending(tracker.appContext, event)
                }
                // The end log is written on both the tracked and the pending path, but not when an
                // exception is thrown.
                Logger.logDefault(tracker.sdk.logger, 0, TrackEndLog(tracker, event), 3)
            } catch (throwable: Throwable) {
                // Any throwable is logged and swallowed, so one bad event does not stop later
                // tasks.
                tracker.sdk.logger.log(1, throwable, TrackErrorLog(tracker))
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Serial execution: the worker hands on to its next task only after this one
                // finishes.
                val worker = targetRef as SerialExecutor.Worker
                val task = payload as Runnable
                try {
                    task.run()
                } finally {
                    // Because scheduleNext sits in finally, a task that throws still lets the
                    // queue keep draining, while the exception itself propagates.
                    worker.scheduleNext()
                }
            }
            1 -> {
                // Pushes the session config, then completes the caller's future once the session
                // with the returned id is updated.
                val control = targetRef as CameraControlImpl
                val completer = payload as FutureAdapter.Completer
                val sessionId = control.updateSessionConfig()
                // The waiter's future is propagated into the completer on a direct executor, so
                // completion runs on whatever thread finishes the waiter.
                FutureUtils.propagateTransform(
                    true,
                    FutureAdapter.getFuture(SessionUpdateWaiter(control, sessionId)),
                    completer,
                    CameraExecutors.directExecutor(),
                )
            }
            2 -> (targetRef as u0_2.c_2).onError()
            3 -> {
                val adapter = targetRef as SessionCallbacks.Adapter
                val session = payload as CameraCaptureSession
                adapter.callback.onConfigureFailed(session)
            }
            4 -> {
                val adapter = targetRef as DeviceCallbacks.Adapter
                val device = payload as CameraDevice
                adapter.callback.onClosed(device)
            }
            5 -> {
                val executor = targetRef as ImageSaverExecutor
                val input = payload as ImageSaverExecutor.Input
                // Holder is read before the try so that every failure path below can still post to
                // it.
                val holder = input.holder()
                try {
                    // A null holder throws NullPointerException, which the RuntimeException branch
                    // turns into "Processing failed."
                    Objects.requireNonNull(input.holder())
                    val result = executor.process(input)
                    // Both the result and each failure are posted to the main thread, so callbacks
                    // never run on the saver's thread.
                    CameraExecutors.mainThreadExecutor().execute(ResultTask(7, holder, result))
                } catch (e: CaptureException) {
                    CameraExecutors.mainThreadExecutor().execute(FailureTask(6, holder, e))
                } catch (e: OutOfMemoryError) {
                    val exception = CaptureException("Processing failed due to low memory.", e)
                    CameraExecutors.mainThreadExecutor().execute(FailureTask(6, holder, exception))
                } catch (e: RuntimeException) {
                    val exception = CaptureException("Processing failed.", e)
                    CameraExecutors.mainThreadExecutor().execute(FailureTask(6, holder, exception))
                }
            }
            6 -> {
                val requestor = targetRef as CaptureRequestor
                val results = payload as ImageCaptureCore.Results
                // Both the callback and the results must be non-null before onComplete runs; the
                // results are not passed on.
                val callback = requestor.callback()
                Objects.requireNonNull(callback)
                Objects.requireNonNull(results)
                callback.onComplete()
            }
            7 -> {
                val surface = targetRef as M_2
                val stackTrace = payload as String
                // If either call in this block throws, the error is logged with the captured stack
                // trace and rethrown as IllegalArgumentException with the original as cause.
                try {
                    surface.e.get()
                    surface.f(M_2.n.decrementAndGet(), M_2.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    CameraLog.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace,
                    )
                    // The exception is built and thrown while holding the monitor on surface.a.
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b,
                            ),
                            e,
                        )
                    }
                }
            }
            9 -> {
                val controller = targetRef as P_2
                val operation = payload as P_2.a_2
                // The operation is removed from both collections; removing an absent element has
                // no effect.
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            10 -> {
                val queue = targetRef as k_2
                val runnable = payload as Runnable
                // check throws IllegalStateException with this message when offer returns false,
                // and queue.a() is called only after a successful offer.
                check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }
            11 -> {
                val message = payload as PlayerMessage
                try {
                    // Delivers a player message off the playback thread.
                    PlayerInternal.deliverMessage(message)
                } catch (e: PlaybackException) {
                    PlayerLog.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e,
                    )
                    // A PlaybackException is logged, then rethrown unchecked so it fails the
                    // external thread instead of being lost.
                    throw RuntimeException(e)
                }
            }
            12 -> {
                val dispatcher = targetRef as AudioEventListener.Dispatcher
                val exception = payload as Exception
                // Kinds 12, 13 and 15 only forward payload to the dispatcher's listener on
                // whichever thread runs this task.
                dispatcher.listener.onSinkError(exception)
            }
            13 -> {
                val dispatcher = targetRef as AudioEventListener.Dispatcher
                val decoderName = payload as String
                dispatcher.listener.onDecoderReleased(decoderName)
            }
            14 -> releaseAudioTrack()
            15 -> {
                val dispatcher = targetRef as VideoEventListener.Dispatcher
                val decoderName = payload as String
                dispatcher.listener.onDecoderReleased(decoderName)
            }
            16 -> HVDocsActivity.b2(targetRef as HVDocsActivity, payload as String)
            17 -> AFi1aSDK.e(targetRef as AFi1aSDK, payload as Runnable)
            18 -> {
                val context = targetRef as Context
                // Records which SDK kits and billing libraries are on the classpath and logs an
                // initialize event when that set changes.
                val logger = payload as InternalEventsLogger
                val bundle = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val keys = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included",
                )
                // Entry i of classNames matches entry i of keys and bit i of the mask; for
                // example, finding only the first and tenth classes gives 1 or 512 = 513.
                var index = 0
                var bitmask = 0
                while (true) {
                    val next = index + 1
                    val className = classNames[index]
                    val key = keys[index]
                    try {
                        // Class.forName throws ClassNotFoundException for a missing class, which
                        // leaves the bundle key and bit unset.
                        Class.forName(className)
                        bundle.putInt(key, 1)
                        bitmask = (1 shl index) or bitmask
                    } catch (e: ClassNotFoundException) {
                        // The kit is not bundled with the app.
                    }
                    // next reaches 11 after the eleventh entry at index 10, so every entry is
                    // probed exactly once before the result is compared.
                    if (next > 10) {
                        val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        // The event is logged only when the mask differs from the stored one, so
                        // repeated launches with the same kits log nothing.
                        if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                            preferences.edit().putInt("kitsBitmask", bitmask).apply()
                            logger.logEventImplicitly("fb_sdk_initialize", bundle)
                        }
                        return
                    }
                    index = next
                }
            }
            19 -> {
                val responseCode = targetRef as Int?
                @Suppress("UNCHECKED_CAST")
                val processedEvents = payload as List<Nothing>
                // Accepted codes need no action, and codes in neither list drop the batch without
                // retrying.
                if (responseCode !in ConversionsRequests.acceptedCodes) {
                    if (responseCode in ConversionsRequests.retryCodes) {
                        // Failed events are queued again until the retry limit is reached.
                        if (ConversionsRequests.retryCount >= 5) {
                            ConversionsRequests.pendingEvents().clear()
                            ConversionsRequests.retryCount = 0
                        } else {
                            ConversionsRequests.pendingEvents().addAll(0, processedEvents)
                            ConversionsRequests.retryCount++
                        }
                    }
                }
            }
            20 -> {
                val tree = targetRef as String
                val indexer = payload as ViewTreeIndexer
                // CrashShield skips the work once ViewTreeIndexer is marked as crashing, and
                // routes any throwable here back to CrashShield instead of propagating it.
                if (!CrashShield.isCrashing(ViewTreeIndexer::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val digest = FbUtility.hash("MD5", bytes)
                        val token = AccessToken.b_2.b()
                        // A request is sent when hashing gave no digest or the digest differs from
                        // the last one, so an unchanged tree is not sent twice.
                        if (digest == null || digest != indexer.lastDigest) {
                            indexer.sendRequest(
                                ViewTreeIndexer.Requests.build(tree, token, SdkSettings.applicationId()),
                                digest,
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(ViewTreeIndexer::class.java, throwable)
                    }
                }
            }
            21 -> {
                val wrapper = targetRef as BillingClientWrapper
                val queryPurchaseHistory = payload as Runnable
                if (!CrashShield.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // A copy of purchaseSkus is passed, and the history query runnable is
                        // handed along to run after the SKU details query.
                        wrapper.querySkuDetails(ArrayList(wrapper.purchaseSkus), queryPurchaseHistory)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(BillingClientWrapper::class.java, throwable)
                    }
                }
            }
            22 -> {
                val task = payload as Runnable
                val listener = targetRef as TaskQueue.Listener
                try {
                    task.run()
                } catch (exception: Exception) {
                    (listener as TaskQueue.ForwardingListener).queue.fail(exception)
                    throw exception
                }
            }
            23 -> {
                val executor = targetRef as LimitedExecutor
                val task = payload as Runnable
                // The permit is released before scheduleNext in finally, so a freed slot is
                // available to the next task even when this one throws.
                val permits = executor.permits
                try {
                    task.run()
                } finally {
                    permits.release()
                    executor.scheduleNext()
                }
            }
            24 -> {
                val cardsController = targetRef as CardsController
                val context = payload as Context
                // Sends a delivered event for each pending card whose rule is due, then marks that
                // card delivered.
                val deliveryTracker = DeliveryTracker(cardsController.sdk)
                val sdk = deliveryTracker.sdk
                try {
                    val logger = sdk.logger
                    Logger.logDefault(logger, 0, DeliveryStartLog(deliveryTracker), 3)
                    val repository = CardsProvider.repositoryFor(context, sdk)
                    val entities = repository.pendingCards()
                    if (!entities.isEmpty()) {
                        val cards = CardParser(logger).parse(entities)
                        val rule = DeliveryRule(logger)
                        // One timestamp is taken before the loop, so every card in this pass is
                        // checked against the same time.
                        val currentTimeMillis = System.currentTimeMillis()
                        @Suppress("UNCHECKED_CAST")
                        for (card in cards as ArrayList<Card>) {
                            if (card.shouldTrackDelivery && rule.isDue(card, currentTimeMillis)) {
                                val properties = Properties()
                                CardAttributes.addTo(card.metaData, card.campaignId, properties)
                                // Delivery is tracked as a non-interactive event.
                                properties.isInteractive = false
                                val appId = sdk.meta.appId
                                val instance = SdkRegistry.instanceFor(appId)
                                // With no registered instance for the app id no event is
                                // submitted, yet the card is still marked delivered below.
                                if (instance != null) {
                                    val taskHandler = instance.taskHandler
                                    val job = Job(
                                        "TRACK_EVENT",
                                        false,
                                        TrackTask(instance, context, "MOE_CARD_DELIVERED", properties, 3),
                                    )
                                    taskHandler.submit(job)
                                }
                                repository.markDelivered(card.id)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // A failure anywhere stops the remaining cards and is logged, not rethrown.
                    sdk.logger.log(1, throwable, DeliveryErrorLog(deliveryTracker))
                }
            }
            25 -> {
                val controller = targetRef as CoreController
                val context = payload as Context
                // Handles the app going to background, but only while the SDK config is enabled.
                val exitHandler = controller.appStateHandler
                val sdk = exitHandler.sdk
                try {
                    Logger.logDefault(sdk.logger, 0, BackgroundStartLog(exitHandler), 3)
                    if (sdk.config.isEnabled) {
                        // Exit handling, the app-close analytics call and the exit event run
                        // before the session is marked background.
                        exitHandler.onAppExit(context)
                        (CoreProvider.controllerFor(sdk).analyticsHandler.value as AnalyticsHandler).onAppClose(context)
                        CoreProvider.controllerFor(sdk).trackEvent(context, "MOE_APP_EXIT", Properties())
                        val sessionManager = CoreProvider.sessionFor(context, sdk)
                        val sessionSdk = sessionManager.sdk
                        Logger.logDefault(sessionSdk.logger, 0, BackgroundLog(sessionManager), 3)
                        val sessionContext = sessionManager.context
                        // The session moves to background, and its last interaction time is saved,
                        // only when background sync is allowed.
                        if (CoreUtils.canSyncOnBackground(sessionContext, sessionSdk)) {
                            CoreUtils.markBackground(sessionContext, sessionSdk)
                            sessionManager.isInForeground = false
                            val currentTimeMillis = System.currentTimeMillis()
                            val userSession = sessionManager.userSession
                            if (userSession != null) {
                                userSession.lastInteractionTime = currentTimeMillis
                            }
                            if (userSession != null) {
                                CoreProvider.repositoryFor(sessionContext, sessionManager.sdk).saveUserSession(userSession)
                            }
                        }
                        // Background processing for the SDK runs whenever the config is enabled,
                        // whether or not the session was synced above.
                        CoreProvider.onAppBackground(context, sdk)
                    }
                } catch (throwable: Throwable) {
                    sdk.logger.log(1, throwable, BackgroundErrorLog(exitHandler))
                }
            }
            26 -> {
                val sdk = targetRef as SdkContext
                val job = payload as ResetJob
                try {
                    Logger.Global.printDefault(0, ResetStartLog(job), 3)
                    val appId = sdk.meta.appId
                    // Reset runs only for an app id with a registered cleanup handler; otherwise
                    // the task only logs the start.
                    val handler = CoreCache.cleanupHandlers[appId] as CleanupHandler?
                    if (handler != null) {
                        CoreUtils.notifyReset(sdk)
                        handler.cleanup()
                    }
                } catch (throwable: Throwable) {
                    sdk.logger.log(1, throwable, ResetErrorLog(job))
                }
            }
            // Passes payload as is to the dispatcher, which may be null.
            27 -> (targetRef as ValueDispatcher).deliver(payload)
            28 -> {
                val context = targetRef as Context
                val request = payload as JobRequest
                val instances = SdkRegistry.instances
                // Waits until every registered instance has finished its background sync.
                val latch = CountDownLatch(instances.size)
                @Suppress("UNCHECKED_CAST")
                for (instance in instances.values as Collection<SdkContext>) {
                    instance.taskHandler.submit(
                        Job("PUSH_AMP_BACKGROUND_DATA_SYNC", true, e0_2(14, instance, context, latch))
                    )
                }
                // await blocks the thread running this task until the latch reaches zero, so this
                // kind must not run on a thread the sync jobs depend on.
                latch.await()
                // Rescheduling and the job-complete callback run only after the wait, so the
                // scheduler sees completion after all syncs end.
                PelroTroScheduler.reschedule(context)
                request.callback.jobComplete(JobResult(request.parameters))
            }
            else -> processEvent()
        }
    }
}
