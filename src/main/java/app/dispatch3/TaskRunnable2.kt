/*
 * Defers one of many small jobs: each instance stores an integer kind and two untyped arguments,
 * and run() picks the branch for that kind, casts both arguments to the types that branch expects
 * and calls into camera, media, analytics, messaging, token storage, inbox, campaign or SDK setup
 * code. Two longer branches are moved into the private helpers logAppEvent and initMoEngage, which
 * read the same two arguments. No state lives in the runnable besides its three constructor
 * values. Any sharing goes through the passed objects and the static members they reach, such as
 * AppEventsLogger.stateMap, which is guarded by its own lock.
 */
package app.dispatch3

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.util.Pair
import appcheck.AppCheckStorage
import appcheck.ParsedToken
import appcheck.AppCheckManager
import appcheck.Token
import appevents.AccessTokenAppId
import appevents.AppEventData
import appevents.AppEventsLogger
import appevents.AppEventsSettings
import appevents.FlushBehavior
import appevents.FlushReason
import app.debug.CameraEventConstants
import camera.SurfaceProvider
import camera.SurfaceRequestResult
import app.debug.VideoCaptureUseCase
import cameracallbacks.CameraCallbacks
import cameracallbacks.CameraHost
import app.campaign2.RemoveNonActiveCampaignLog
import app.campaign2.RemoveNonActiveCampaignsLog
import app.campaign2.SdkSession
import app.campaign.path.CampaignPathInfo
import capture.ImageSaverExecutor
import camera.request.ActiveRequest
import camera.request.RequestResult
import com.facebook.GraphRequest
import com.moengage.core.MoEngage
import androidx.core.util.Consumer
import core.CoreTime
import app.crash.CrashReporter
import eventprocessing.EventPersister
import eventprocessing.EventProcessor
import events.EventDispatcher
import executor.TaskExecutor
import factory.AlreadyInitializedLogTask
import app.factory.ComponentCache
import factory.InitLogTask
import factory.RegisteringCallbacksLogTask
import inbox.InboxErrorTask
import inbox.InboxInitializer
import inbox.InboxManager
import inbox.InboxRetryTask
import indexing.IndexingManager
import lifecycle.ActivityCallbacks
import logging.Logger3
import mediacodec.MediaCodecHost
import mediasession.MediaSessionManager
import mediautil.MediaUtil
import org.json.JSONException
import org.json.JSONObject
import player.PlayerEvents
import sdk.SdkInstance
import app.session.SegmentKind
import surface.SurfaceCallback
import surface.SurfaceManager
import surface.SurfaceRequest
import surface.SurfaceRequestSource
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import tasks.TaskScheduler
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred tasks, selected by [taskKind], on the two captured arguments.
 */
class TaskRunnable2(
    val taskKind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Queues one app event for its access token and app ID pair, then either flushes at once or
     * makes sure a delayed flush is pending. The first argument must be an AccessTokenAppId and
     * the second an AppEventData.
     */
    private fun logAppEvent() {
        val appId = this.first as AccessTokenAppId
        val event = this.second as AppEventData
        val tag = AppEventsLogger.tag
        // The whole body is skipped while CrashReporter marks AppEventsLogger as crashing, and any
        // Throwable thrown inside is handed back to CrashReporter instead of reaching the caller.
        if (!CrashReporter.isObjectCrashing(AppEventsLogger::class.java)) {
            try {
                val stateMap = AppEventsLogger.stateMap
                // Adding to the per-app state happens under the state map's lock, so other code
                // that locks the same map sees each event either fully added or not yet added.
                synchronized(stateMap) {
                    val eventsState =
                        stateMap.get(appId)
                    // If no state exists yet for this appId, the safe call does nothing and the
                    // event is dropped.
                    eventsState?.add(event)
                }
                val settingsTag = AppEventsSettings.tag
                val behavior = AppEventsSettings.Holder.flushBehavior()
                // An immediate flush needs both a flush behavior other than EXPLICIT_ONLY and a
                // map size above flushThreshold. For example, with a threshold of 100, a size of
                // 101 flushes and a size of exactly 100 does not.
                var shouldFlush = behavior !== FlushBehavior.EXPLICIT_ONLY
                    && AppEventsLogger.stateMap.size() > AppEventsLogger.flushThreshold
                if (shouldFlush) {
                    AppEventsLogger.flush(FlushReason.EVENT_THRESHOLD)
                } else if (AppEventsLogger.scheduledFuture == null) {
                    // A flush is scheduled 15 seconds out only when no scheduled future is stored
                    // yet, so repeated events below the threshold share a single pending flush.
                    // This also happens under EXPLICIT_ONLY.
                    AppEventsLogger.scheduledFuture = AppEventsLogger.scheduler.schedule(
                        AppEventsLogger.flushRunnable, 0x0000000f.toLong(),
                        TimeUnit.SECONDS
                    )
                }
            } catch (th: Throwable) {
                // Only failures inside the try reach this handler. A throw from the
                // ClassCastException casts above the guard propagates out of run().
                CrashReporter.handleThrowable(AppEventsLogger::class.java, th)
            }
        }

    }

    /**
     * Registers activity lifecycle callbacks for an SDK instance at most once, then initializes
     * its core module with the application context. The first argument must be a MoEngage.Builder
     * and the second the SdkInstance it belongs to.
     */
    private fun initMoEngage() {
        val moEngage = this.first as MoEngage.Builder
        val sdkInstance = this.second as SdkInstance
        val segment = moEngage.initConfig.javaClass
        // Nothing at all happens unless SegmentKind.SEGMENT is non-null.
        if (SegmentKind.SEGMENT != null) {
            val coreModule = ComponentCache.getCoreModule(sdkInstance)
            val application: Application = moEngage.application
            // The check of activityCallbacks and the registration happen together under the core
            // module's lock, so two concurrent runs for the same module cannot both register
            // callbacks.
            synchronized(coreModule) {
                Logger3.logTask(coreModule.sdkInstance.logger, 0, InitLogTask(coreModule), 3)
                if (coreModule.activityCallbacks != null) {
                    Logger3.logTask(
                        coreModule.sdkInstance.logger,
                        0,
                        AlreadyInitializedLogTask(coreModule),
                        3
                    )
                } else {
                    Logger3.logTask(
                        coreModule.sdkInstance.logger,
                        0,
                        RegisteringCallbacksLogTask(coreModule), 3
                    )
                    val activityCallbacks = ActivityCallbacks(
                        coreModule.sdkInstance,
                        coreModule.appState
                    )
                    // The field is set before registering, so any later run that takes the lock
                    // finds it non-null and only logs the already-initialized message.
                    coreModule.activityCallbacks = activityCallbacks
                    application.registerActivityLifecycleCallbacks(activityCallbacks)
                    Unit
                }
            }
            val applicationContext = application.applicationContext
            // This runs outside the lock and on every call, including calls where callbacks were
            // already registered.
            coreModule.initialize(applicationContext)
        }
    }

    /**
     * Each branch assumes its kind's argument types, so a mismatched pair fails with
     * ClassCastException when it runs, not when the runnable is built. Kinds 10 and 27, negatives
     * and values above 28 have no branch of their own and fall into the else branch.
     */
    override fun run() {
        when (this.taskKind) {
            0 -> {
                (this.first as androidx.camera.core.impl.k_2).c(this.second as androidx.camera.core.impl.m_2)
            }

            1 -> {
                val activeRequest = this.first  as ActiveRequest
                val requestResult = this.second as RequestResult
                val requestRegistry = activeRequest.registry
                // The request leaves both the active and pending collections under the registry
                // lock before it is finished, so it is no longer listed by the time its listener
                // sees the result.
                synchronized(requestRegistry.lock) {
                    requestRegistry.activeRequests.remove(activeRequest)
                    requestRegistry.pendingRequests.remove(activeRequest)
                    Unit
                }
                activeRequest.finish(requestResult)
                val listener = activeRequest.listener
                // A null listener fails here with NullPointerException after the request has
                // already been removed and finished, and onResult is not called.
                Objects.requireNonNull(listener)
                activeRequest.listener.onResult(requestResult)
            }

            2 -> {
                val cameraCaptureCallback = this.first as CameraCallbacks.CameraCaptureCallback
                val cameraCaptureSession = this.second as CameraCaptureSession
                cameraCaptureCallback.listener.onActive(cameraCaptureSession)
            }

            3 -> {
                val cameraCallbackHolder = this.first as CameraHost.CameraCallbackHolder
                val cameraId = this.second as String
                cameraCallbackHolder.listener.onCameraAvailable(cameraId)
            }

            4 -> {
                val listener = this.first as VideoCaptureUseCase.Listener
                val cameraEventConstants = this.second as CameraEventConstants
                val videoCaptureUseCase = VideoCaptureUseCase.defaultState
                listener.onEvent(cameraEventConstants)
            }

            5 -> {
                val trackEventHolder = this.first as CameraEventConstants.TrackEventHolder
                val trackEvent = this.second as CameraEventConstants.TrackEvent
                val code = CameraEventConstants.code
                trackEventHolder.track(trackEvent)
            }

            6 -> {
                val imageSaverExecutor = this.first as ImageSaverExecutor
                val firstCallback = imageSaverExecutor.firstCallback()
                val hasFirst = firstCallback != null
                val secondCallback = imageSaverExecutor.secondCallback()
                val hasSecond = secondCallback != null
                // Exactly one of the two callbacks must be set. Only the first set calls the first
                // callback's onError, and only the second set calls the second's.
                if (hasFirst && !hasSecond) {
                    val firstCallbackAgain = imageSaverExecutor.firstCallback()
                    Objects.requireNonNull(firstCallbackAgain)
                    firstCallbackAgain!!.onError()
                } else {
                    // This throw covers both of the other cases. If neither callback is set,
                    // hasSecond is false. If both are set, hasFirst is true. Either way the check
                    // fails before any onError runs.
                    if (!hasSecond || hasFirst) {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                    val secondCallbackAgain = imageSaverExecutor.secondCallback()
                    Objects.requireNonNull(secondCallbackAgain)
                    secondCallbackAgain!!.onError()
                }
            }

            7 -> {
                val surfaceRequest = this.first as SurfaceRequest
                val surfaceProvider = this.second as SurfaceProvider
                // The SurfaceCallback pairs this request with this provider so that later
                // callbacks can reach both.
                val surface = surfaceProvider.createSurface(
                    surfaceRequest.config,
                    SurfaceCallback(surfaceRequest, surfaceProvider)
                )
                val surfaceManager: SurfaceManager = surfaceRequest.manager
                surfaceManager.setActive(true)
                surfaceManager.refresh()
                val map = surfaceManager.surfaces
                // The placeholder is stored only when the surface is new to the manager, so an
                // existing entry for the same surface is not overwritten.
                if (!map.containsKey(surface)) {
                    map.put(surface, SurfaceManager.PLACEHOLDER)
                }
                // The request maps each provider to the surface it produced. A second run for the
                // same provider replaces the earlier entry.
                surfaceRequest.surfaceMap.put(surfaceProvider, surface)
            }

            8 -> {
                val surfaceRequest2 = this.first  as SurfaceRequest
                val listener2 = this.second  as SurfaceRequest.Listener
                surfaceRequest2.listeners.add(listener2)
            }

            9 -> {
                val surfaceRequestSource = this.first as SurfaceRequestSource
                // The reference must hold a Consumer when this runs. An empty reference
                // makes the cast throw.
                val atomicReference = this.second as AtomicReference<*>
                val function = surfaceRequestSource.javaClass
                @Suppress("UNCHECKED_CAST")
                (atomicReference.get() as Consumer<SurfaceRequestResult>)
                    .accept(SurfaceRequestResult(surfaceRequestSource))
            }

            11 -> {
                val callback = this.first as EventDispatcher.Callback
                val cameraEventConstants2 = this.second as CameraEventConstants
                callback.outer.eventHandler.handle(cameraEventConstants2)
            }

            12 -> {
                val p = this.first as androidx.fragment.app.P_2
                val operation = this.second  as androidx.fragment.app.P_2.a_2
                androidx.fragment.app.P_2.a(p, operation)
            }

            13 -> {
                val mediaCodecCallback = this.first as MediaCodecHost.Callback
                val exc = this.second as Exception
                val format = mediaCodecCallback.javaClass
                MediaUtil.sdkLevel
                mediaCodecCallback.listener.onError(exc)
            }

            14 -> {
                val eventData = this.first as PlayerEvents.ExoPlayerRenderer
                val playerEvents = this.second as PlayerEvents
                playerEvents.onPlayerEvent(eventData.player, eventData.state)
            }

            15 -> {
                val mediaSessionListener = this.first as MediaSessionManager.MediaSessionListener
                val exc2 =this.second as Exception
                val errorFormat = mediaSessionListener.javaClass
                MediaUtil.sdkLevel
                mediaSessionListener.listener.onError(exc2)
            }

            16 -> {
                val mediaSessionListener2 = this.first as MediaSessionManager.MediaSessionListener
                val mediaItem = this.second as androidx.media3.common.x_2
                val metadataFormat = mediaSessionListener2.javaClass
                MediaUtil.sdkLevel
                mediaSessionListener2.listener.onChanged(mediaItem)
            }

            17 -> {
                val taskScheduler = this.first as TaskScheduler
                // A null second argument throws NullPointerException here, and the scheduler is
                // not flushed.
                Objects.requireNonNull(this.second)
                taskScheduler.flushTasks()
            }

            18 -> {
                val callbacks = this.first as ArrayList<*>
                val requestBatch = this.second as GraphRequestBatch
                // Deliver each response to its request callback, then notify the batch listeners.
                for (item in callbacks) {
                    // Each item must be an android.util.Pair of a GraphRequest.Callback and its
                    // GraphResponse. A bad item throws, and the remaining callbacks and all batch
                    // listeners are skipped.
                    val pair = item as Pair<*, *>
                    (pair.first as GraphRequest.Callback).onCompleted(pair.second as GraphResponse)
                }
                val list2 = requestBatch.callbacks
                for (batchListener in list2) {
                    (batchListener as GraphRequestBatch.Callback).onBatchCompleted(requestBatch)
                }
            }

            19 -> {
                this.logAppEvent()
            }

            20 -> {
                val indexingManager = this.first as IndexingManager
                // The task runs at once and then every 1000 ms on a new Timer that replaces the
                // previous one.
                val task = this.second as TimerTask
                val tag = IndexingManager.TAG
                if (!CrashReporter.isObjectCrashing(IndexingManager::class.java)) {
                    try {
                        try {
                            val timer = indexingManager.timer
                            timer?.cancel()
                            // The pending indexing reference is cleared whenever the old timer is
                            // cancelled, even if the new schedule then fails.
                            indexingManager.pendingIndexing = null
                            val timer2 = Timer()
                            // java.util.Timer throws IllegalStateException for a task that was
                            // already scheduled or cancelled. The inner catch logs it, and
                            // indexingManager.timer is then not replaced.
                            timer2.scheduleAtFixedRate(task, 0L, 1000L)
                            indexingManager.timer = timer2
                        } catch (ex: Exception) {
                            Log.e(IndexingManager.TAG, "Error scheduling indexing job", ex)
                        }
                    } catch (th: Throwable) {
                        CrashReporter.handleThrowable(
                            IndexingManager::class.java,
                            th
                        )
                    }

                }

            }

            21 -> {
                val applicationId = this.first as String
                val appEvent = this.second as AppEventData
                val eventProcessor = EventProcessor
                // Two crash guards nest here: EventProcessor is checked first, and then
                // EventPersister is checked on its own. A crashing persister skips the flush but
                // not the outer block.
                if (!CrashReporter.isObjectCrashing(EventProcessor::class.java)) {
                    try {
                        val eventPersister = EventPersister
                        // The single event is wrapped in a one-element list and persisted as
                        // CUSTOM_APP_EVENTS under the given application ID.
                        val appEvents = listOf(appEvent)
                        if (!CrashReporter.isObjectCrashing(EventPersister::class.java)) {
                            try {
                                EventPersister.flush(
                                    EventPersister.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    appEvents
                                )
                            } catch (th: Throwable) {
                                CrashReporter.handleThrowable(EventPersister::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashReporter.handleThrowable(EventProcessor::class.java, th)
                    }
                }

            }

            22 -> {
                val appCheckTokenLoader = this.first as AppCheckManager
                val appCheckResult = this.second as Token
                val appCheckStorage = appCheckTokenLoader.storage
                appCheckStorage.javaClass
                // A ParsedToken is stored as JSON with its token, receipt time and expiry, tagged
                // as the default token type. Any other Token is stored as its raw value() tagged
                // as unknown.
                val isDefaultToken = appCheckResult is ParsedToken
                val preferencesProvider = appCheckStorage.preferencesProvider
                if (isDefaultToken) {
                    val editor = preferencesProvider.get().edit()
                    val appCheckToken = appCheckResult as ParsedToken
                    // Stored as JSON; null if serialization fails.
                    var serializedToken: String? = null
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("token", appCheckToken.token)
                        jsonObject.put("receivedAt", appCheckToken.receivedAtMillis)
                        jsonObject.put("expiresIn", appCheckToken.expiresInMillis)
                        serializedToken = jsonObject.toString()
                    } catch (ex: JSONException) {
                        Log.e("D8.a", "Could not serialize token: " + ex.message)
                    }
                    // If serialization failed, serializedToken is still null here. With
                    // SharedPreferences, putString with a null value removes the key, so the token
                    // entry is removed while the type entry is still written.
                    editor
                        .putString(
                            "com.google.firebase.appcheck.APP_CHECK_TOKEN",
                            serializedToken
                        )
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            AppCheckStorage.TokenType.DEFAULT_APP_CHECK_TOKEN.name
                        ).apply()
                } else {
                    // apply() commits the edit to memory at once and writes it to disk in the
                    // background, with no result reported back here.
                    preferencesProvider.get().edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", appCheckResult.value())
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            AppCheckStorage.TokenType.UNKNOWN_APP_CHECK_TOKEN.name
                        ).apply()
                }

            }

            23 -> {
                val task2 =
                    this.first as Callable<*>
                val taskExecutorCallback = this.second as TaskExecutor.TaskExecutorCallback
                // The callable's return value is passed to complete. An Exception thrown by
                // call(), or by complete itself, is passed to fail instead.
                try {
                    (taskExecutorCallback as TaskExecutor.CallbackImpl).outer.complete(task2.call())
                } catch (ex: Exception) {
                    (taskExecutorCallback as TaskExecutor.CallbackImpl).outer.fail(ex)
                }
            }

            24 -> {
                val messagingHandler = this.first as com.google.firebase.messaging.k_2
                val intent = this.second as Intent
                com.google.firebase.messaging.k_2.a(intent)
            }

            25 -> {
                val inboxInitializer = this.first as InboxInitializer
                val context2 = this.second as Context
                val sdkInstance2 = inboxInitializer.sdkInstance
                try {
                    val inboxCore = InboxManager.createCardsCore(context2, sdkInstance2)
                    // Sync only once the configured interval has passed since the last sync.
                    if (inboxCore.lastSyncTime() + inboxCore.syncConfig()
                            .interval < CoreTime.now()
                    ) {
                        // For example, with a last sync at 1000, an interval of 500 and now at
                        // 1600, 1500 is less than 1600, so it syncs. At exactly 1500 the strict
                        // comparison fails and only the retry message is logged.
                        inboxCore.sync()
                    } else {
                        val logger = sdkInstance2.logger
                        Logger3.logTask(
                            logger,
                            0,
                            InboxRetryTask(inboxInitializer),
                            3
                        )
                    }
                } catch (ex: Exception) {
                    // Any Exception from creating the cards core or from syncing is logged at
                    // level 1 with the initializer, and none is rethrown.
                    val logger = sdkInstance2.logger
                    logger.log(1, ex, InboxErrorTask(inboxInitializer))
                }

            }

            26 -> {
                this.initMoEngage()
            }

            28 -> {
                val sdkSession = this.first as SdkSession
                val list3 = this.second as List<*>
                try {
                    val singletonMutableList = sdkSession.repository.getCampaigns( sdkSession.campaignModule)
                    val arrayList = ArrayList<CampaignPathInfo>()
                    // Campaigns whose key is absent from the passed list are collected for
                    // removal. For example, stored keys a and b with a list holding only a remove
                    // just b.
                    for (entry in singletonMutableList.entries) {
                        val string = entry.key as String
                        val campaignPathInfo = entry.value as CampaignPathInfo
                        if (!list3.contains(string)) {
                            arrayList.add(campaignPathInfo)
                        }
                    }
                    val logger = sdkSession.sdkInstance.logger
                    Logger3.logTask(
                        logger, 0,
                        RemoveNonActiveCampaignsLog(sdkSession, arrayList), 3
                    )
                    // Removal starts only after the full list is built and logged. A failure
                    // partway stops the loop, and campaigns already removed stay removed.
                    val iterator = arrayList.iterator()
                    while (iterator.hasNext()) {
                        sdkSession.removeCampaign(iterator.next() as CampaignPathInfo)
                    }
                } catch (th: Throwable) {
                    // Any Throwable, from reading campaigns, from the casts or from removal, is
                    // logged at level 1 and not rethrown.
                    val logger = sdkSession.sdkInstance.logger
                    logger.log(1, th, RemoveNonActiveCampaignLog(sdkSession))
                }

            }

            else -> {
                // Every kind without its own branch lands here, so its first argument must cast to
                // io.sentry.cache.e_2 and its second to a nullable String. A null second argument
                // takes the first path, and any other value takes the second.
                val cacheTagsWriter = this.first as io.sentry.cache.e_2
                val environment = this.second as String?
                if (environment == null) {
                    io.sentry.cache.b_2.a(
                        cacheTagsWriter.a,
                        ".options-cache",
                        "environment.json"
                    )
                } else {
                    cacheTagsWriter.i(environment, "environment.json")
                }
            }
        }


    }
}
