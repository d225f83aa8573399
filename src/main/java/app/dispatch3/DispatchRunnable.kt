/*
 * Runs one of many small, unrelated jobs on whatever thread executes it, choosing the job by the
 * integer kind and casting target and argument to the types that job needs. The jobs cover camera
 * use-case detachment and callbacks, media player event forwarding, Firebase App Check token
 * restore, Sentry persistence, executor wrappers, remote config and campaign sync, and an account
 * verification status screen. Each run is independent: nothing is shared between instances and the
 * only state touched belongs to the target and argument passed in. A kind whose target or argument
 * has the wrong type fails with a ClassCastException when run.
 */
package app.dispatch3

import androidx.camera.camera2.internal.CameraController
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.f0_2
import androidx.constraintlayout.motion.widget.x_2
import app.actions.ActionCallback
import appcheck.AppCheckManager
import appcheck.AppCheckStorage
import appcheck.ParsedToken
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import app.campaign.path.CampaignModule
import app.campaign.path.CampaignPathInfo
import app.campaign.path.TriggerCampaignData
import app.campaign2.CampaignPathBuilder
import app.campaign2.CampaignUtils
import app.campaign2.RemoveNonActiveCampaignIdsLog
import app.campaign2.SdkSession
import app.campaign2.UpdateCampaignAddedLog
import app.campaign2.UpdateCampaignCachedIgnoreLog
import app.campaign2.UpdateCampaignCachedLog
import app.campaign2.UpdateCampaignCachedUpdateExpiryLog
import app.campaign2.UpdateCampaignDetailsLog
import app.campaign2.UpdateCampaignNotAvailableLog
import app.campaign2.UpdateCampaignNotFoundLog
import app.campaign2.UpdateCampaignPathBuiltLog
import app.cameracompat.CameraDeviceHost.CameraDeviceCallback
import app.cameracompat.CameraHost
import app.concurrent.TaskExecutor.TaskExecutorCallback
import app.concurrent.ThreadConfig
import app.debug.CameraEvent
import app.debug.VideoCaptureUseCase
import androidx.media3.exoplayer.DecoderCounters
import app.dispatch.LogMessageBuilder
import app.events.EventBus
import app.events.EventMessage
import androidx.media3.extractor.SeekMap
import app.factory.ComponentCache
import richpush.notification.SdkInstanceHolder
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.inapp.InAppManager
import app.inapp.SyncCampaignsErrorLog
import executor.ExecutableJob
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import app.listeners.SuccessCallbacks
import app.logging.Logger3
import app.mvp.presenters.AccountKycObserver
import app.player.PlayerEvents
import app.queue.TaskQueueHolder
import app.remoteconfig.ConfigSyncErrorLog
import app.remoteconfig.ConfigSyncFetchLog
import app.remoteconfig.ConfigSyncHandler
import app.remoteconfig.ConfigSyncSecurityErrorLog
import app.remoteconfig.ConfigSyncSkippedLog
import app.remoteconfig.ConfigSyncStartLog
import app.results.ResultSink
import app.security.SecurityConfigException
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import app.tasks2.ResultConsumer
import app.tasks2.ResultHolder
import ui2.Marker
import androidx.media3.exoplayer.video.VideoRendererEventListener
import co.belrabex.hypersnapsdk.helpers.face.FaceConstants
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TexturePresenter
import com.appsflyer.internal.AFi1aSDK
import com.google.android.gms.tasks.TaskCompletionSource
import io.sentry.IHub
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.cache.PersistingOptionsObserver
import io.sentry.cache.PersistingScopeObserver
import androidx.core.util.Preconditions
import androidx.core.util.Consumer
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.utils.Utils
import java.util.ArrayList
import java.util.HashSet

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the given [target] and [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Any kind not listed below, including 6 and any value above 28, falls through to the final
     * else branch, which expects an AccountKycObserver and an AccountActivity.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val tracker = target as ApiStatusCode.PendingCaptureTracker
                val completion = argument as TotalCaptureResult
                // Listeners to drop are collected first and removed after the loop, so the
                // collection is not changed while it is being iterated.
                val remove = HashSet<ApiStatusCode.CaptureListener>()
                val listeners = tracker.resultListeners
                for (listener in listeners) {
                    // A listener that returns true for this result is done and is removed; a
                    // listener that returns false stays registered for later results.
                    if (listener.onCaptureResult(completion)) {
                        remove.add(listener)
                    }
                }
                if (!remove.isEmpty()) {
                    listeners.removeAll(remove)
                }
            }
            1 -> {
                val controller = target as CameraController
                val useCases = argument as List<CameraController.UseCaseEntry>
                val detachedNames = ArrayList<String>()
                var isVideo = false
                // Only entries for which useCaseAttachState.d returns true are removed from its b
                // map and recorded. For example, with entries A (a VideoCaptureUseCase) and B
                // where d is true for both, detachedNames becomes [A, B] and isVideo becomes true.
                for (entry in useCases) {
                    if (controller.useCaseAttachState.d(entry.useCaseId())) {
                        controller.useCaseAttachState.b.remove(entry.useCaseId())
                        detachedNames.add(entry.useCaseId())
                        if (entry.useCaseType() == VideoCaptureUseCase::class.java) {
                            isVideo = true
                        }
                    }
                }
                // When no entry matched, nothing is logged and the camera state is left untouched.
                if (!detachedNames.isEmpty()) {
                    controller.debugLog("Use cases [" + TextUtils.join(", ", detachedNames) + "] now DETACHED for camera", null)
                    if (isVideo) {
                        controller.cameraControl.previewControl!!
                    }
                    controller.notifyStateAttached()
                    // Once useCaseAttachState.c() is empty, the ZSL control is no longer marked as
                    // disabled by use-case config; otherwise the config state is recomputed from
                    // the use cases that remain.
                    if (controller.useCaseAttachState.c().isEmpty()) {
                        controller.cameraControl.zslControl.isDisabledByUseCaseConfig = false
                    } else {
                        controller.updateUseCaseConfigState()
                    }

                    // An empty useCaseAttachState.b() leads to the close path; otherwise the
                    // session config is rebuilt and, only in OPENED state, a new capture session
                    // is opened.
                    if (controller.useCaseAttachState.b().isEmpty()) {
                        // The interop config is cleared, the old session reset, the control
                        // deactivated and a fresh capture session object installed before the
                        // state machine moves toward closing.
                        controller.cameraControl.clearInteropConfig()
                        controller.resetCaptureSession()
                        controller.cameraControl.setActive(false)
                        controller.captureSession = controller.newCaptureSession()
                        controller.debugLog("Closing camera.", null)
                        when (controller.state) {
                            // A pending open has no device yet, so the checkState enforces that
                            // cameraDevice is null before going back to INITIALIZED.
                            CameraController.CameraState.PENDING_OPEN -> {
                                Preconditions.checkState(controller.cameraDevice == null)
                                controller.updateState(CameraController.CameraState.INITIALIZED)
                            }
                            CameraController.CameraState.OPENED, CameraController.CameraState.CONFIGURED -> {
                                controller.updateState(CameraController.CameraState.CLOSING)
                                controller.closeCamera()
                            }
                            CameraController.CameraState.OPENING, CameraController.CameraState.REOPENING -> {
                                // The state is set to CLOSING either way; finishClose runs here
                                // only when cancelScheduledReopen returns true, and then the
                                // capture session must already have finished closing.
                                val retry = controller.stateCallback.cancelScheduledReopen()
                                controller.updateState(CameraController.CameraState.CLOSING)
                                if (retry) {
                                    Preconditions.checkState(controller.isSessionCloseComplete())
                                    controller.finishClose()
                                }
                            }
                            else -> controller.debugLog("close() ignored due to being in state: " + controller.state, null)
                        }
                    } else {
                        controller.updateCaptureSessionConfig()
                        controller.resetCaptureSession()
                        if (controller.state == CameraController.CameraState.OPENED) {
                            controller.openCaptureSession()
                        }
                    }
                }
            }
            2 -> {
                val controller = target as CameraController
                val future = argument as Completer<Boolean>
                // The Completer resolves to false when there is no repeating use case, otherwise
                // to whatever useCaseAttachState.d reports for that use case's ID.
                val value = controller.repeatingUseCase
                if (value == null) {
                    future.set(false)
                } else {
                    val name = CameraController.useCaseIdOf(value)
                    future.set(controller.useCaseAttachState.d(name))
                }
            }
            3 -> {
                val callback = target as CameraHost.CameraCaptureCallback
                val session = argument as CameraCaptureSession
                // The session is handed unchanged to the wrapped state callback's onConfigured.
                callback.stateCallback.onConfigured(session)
            }
            4 -> {
                val callback = target as CameraDeviceCallback
                val device = argument as CameraDevice
                // The opened device is handed unchanged to the wrapped state callback's onOpened.
                callback.stateCallback.onOpened(device)
            }
            5 -> {
                val consumer = target as Consumer<CameraEvent>
                val surface = argument as Surface
                // The surface is wrapped in a CameraEvent built with the code 4 and passed to the
                // consumer.
                consumer.accept(CameraEvent(4, surface))
            }
            7 -> {
                val attachState = target as f0_2
                val holder = argument as f0_2.a_2
                attachState.a.j(holder)
            }
            8 -> {
                val helper = target as x_2
                val tags = argument as Array<View>
                // A value of -1 in p or q skips the matching loop. Otherwise every view gets p set
                // to the current System.nanoTime() value, and q then cleared to null.
                if (helper.p != -1) {
                    for (view in tags) {
                        view.setTag(helper.p, System.nanoTime())
                    }
                }
                if (helper.q != -1) {
                    for (view in tags) {
                        view.setTag(helper.q, null)
                    }
                }
            }
            9 -> {
                val renderer = target as AudioRendererEventListener.EventDispatcher
                val frame = argument as DecoderCounters
                // The decoder counters are passed straight to the audio listener's
                // onAudioDisabled.
                renderer.listener.onAudioDisabled(frame)
            }
            10 -> {
                val event = target as PlayerEvents.ExoPlayerRenderer
                val renderer = argument as PlayerEvents
                // The argument is the object notified; the target only supplies the window index
                // and media period ID.
                renderer.onSessionEvent(event.windowIndex, event.mediaPeriodId)
            }
            11 -> {
                val timeline = target as ProgressiveMediaPeriod
                val position = argument as SeekMap
                // With ICY headers present, the stored seek map is replaced by an Unseekable map
                // using the sentinel duration, while durationUs is still copied from the map that
                // was passed in.
                timeline.seekMap = if (timeline.icyHeaders == null) position else SeekMap.Unseekable(-9223372036854775807L)
                timeline.durationUs = position.durationUs
                // The period counts as live only when the stream length is unknown and the map's
                // duration equals that same sentinel. For example, an unknown length with a
                // sentinel duration gives isLive true and dataType 7, while a known length always
                // gives isLive false and dataType 1.
                timeline.isLive = !timeline.isLengthKnown && position.durationUs == -9223372036854775807L
                timeline.dataType = if (!timeline.isLive) 1 else 7
                val position1 = timeline.durationUs
                // isSeekable is read from the map that was passed in, not from the one stored in
                // seekMap, so with ICY headers the listener can still be told the source is
                // seekable.
                val duration = position.isSeekable()
                val hasWindow = timeline.isLive
                timeline.listener.onSourceInfoRefreshed(position1, duration, hasWindow)
                // maybeFinishPrepare runs only if preparation has not already finished.
                if (!timeline.prepared) timeline.maybeFinishPrepare()
            }
            12 -> {
                val listener = target as VideoRendererEventListener.EventDispatcher
                val frame = argument as DecoderCounters
                synchronized(frame) {}
                listener.listener.onVideoDisabled(frame)
            }
            13 -> {
                // This task always fails.
                target as TaskQueueHolder
                ArrayList<Any>(0)
                throw NullPointerException()
            }
            14 -> {
                val presenter = target as TexturePresenter
                val state = argument as FaceConstants.FaceDetectionState
                TexturePresenter.e(presenter, state)
            }
            15 -> {
                val sdk = target as AFi1aSDK
                val command = argument as Runnable
                AFi1aSDK.a(sdk, command)
            }
            16 -> {
                val listener = target as SuccessCallbacks.SuccessListener
                listener.onSuccess()
            }
            17 -> {
                val loader = target as AppCheckManager
                val completion = argument as TaskCompletionSource<Void?>
                // The tag of AppCheckStorage's logger is used for both error messages below.
                val token = AppCheckStorage.logger
                val prefsRef = loader.storage.preferencesProvider
                val type = prefsRef.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val tokenStr = prefsRef.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var appCheckToken: ParsedToken? = null
                // A token is restored only when both the type string and the token string are
                // stored; if either is missing, cachedToken keeps its current value.
                if (type != null && tokenStr != null) {
                    try {
                        // Enum valueOf throws IllegalArgumentException for a name that is not a
                        // constant, and that exception is caught below; so is any
                        // IllegalArgumentException thrown while parsing inside the try.
                        when (AppCheckStorage.TokenType.valueOf(type)) {
                            AppCheckStorage.TokenType.DEFAULT_APP_CHECK_TOKEN -> appCheckToken = ParsedToken.parseDefault(tokenStr)
                            AppCheckStorage.TokenType.UNKNOWN_APP_CHECK_TOKEN -> appCheckToken = ParsedToken.parseUnknown(tokenStr)
                            else -> Log.e(token.tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        val message = LogMessageBuilder.start(
                            "Failed to parse TokenType of stored token  with type [", type, "] with exception: "
                        ).append(e.message).toString()
                        Log.e(token.tag, message, null)
                        // After a failed parse, both stored keys are removed so the same bad entry
                        // is not read again on the next run.
                        prefsRef.get().edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                    }
                }
                if (appCheckToken != null) {
                    loader.cachedToken = appCheckToken
                }
                // The task completes with null whether a token was restored, missing or discarded.
                // Any exception other than IllegalArgumentException escapes before this line, and
                // the task is then never completed here.
                completion.setResult(null)
            }
            18 -> {
                val entry = target as Map.Entry<*, *>
                // The entry's key is the consumer that receives the result; its value is not read.
                val result = argument as ResultHolder<Any?>
                (entry.key as ResultConsumer<Any?>).onResult(result)
            }
            19 -> {
                val config = target as ThreadConfig
                val command = argument as Runnable
                val priority = config.priority
                // Process.setThreadPriority and StrictMode.setThreadPolicy both act on the current
                // thread, so the settings stay in place after command returns. A null policy
                // leaves the existing StrictMode policy unchanged.
                Process.setThreadPriority(priority)
                val policy = config.threadPolicy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                command.run()
            }
            20 -> {
                val entry = target as Runnable
                val callback = argument as TaskExecutorCallback
                // Only an Exception thrown by entry is reported to the callback; an Error
                // propagates, and a normal return reports nothing here.
                try {
                    entry.run()
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            21 -> {
                val sink = target as ResultSink.ErrorCallback
                val message = argument as String
                // The message string is forwarded to the error callback as is.
                sink.onError(message)
            }
            22 -> {
                val bus = target as EventBus
                val event = argument as EventMessage
                // The event is handed to the bus, which dispatches it.
                bus.dispatch(event)
            }
            23 -> {
                val context = target as Context
                val sdk = argument as SdkInstanceHolder
                val syncHandler = ConfigSyncHandler()
                val instance = sdk.sdkInstance
                try {
                    Logger3.logDefault(instance.logger, 0, ConfigSyncStartLog(syncHandler), 3)
                    // A blank instance ID skips the fetch entirely, after logging the skip.
                    if (instance.instanceMeta.instanceId.isBlank()) {
                        Logger3.logDefault(instance.logger, 0, ConfigSyncSkippedLog(syncHandler), 3)
                    } else {
                        Logger3.logDefault(instance.logger, 0, ConfigSyncFetchLog(syncHandler), 3)
                        // Config is fetched only when the repository component allows sync;
                        // otherwise nothing further happens and nothing is logged about it.
                        if (ComponentCache.getRepositoryComponent(context, instance).isSyncAllowed()) {
                            val config = syncHandler.fetchConfig(context, instance)
                            // The fetched config is stored before the in-app step, so it stays in
                            // place even if campaign sync fails.
                            instance.remoteConfig = config
                            // The inner catch keeps an in-app campaign sync failure from reaching
                            // the outer handler, where it would be logged as a config sync error.
                            // If InAppManager.handler is null, campaign sync is skipped.
                            try {
                                if (instance.remoteConfig.moduleStatus.isInAppEnabled) {
                                    val handler = InAppManager.handler
                                    handler?.syncCampaigns(context, instance)
                                }
                            } catch (e: Throwable) {
                                instance.logger.log(1, e, SyncCampaignsErrorLog)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A SecurityConfigException is logged with a fixed message and without the
                    // throwable; any other failure is logged together with the throwable.
                    if (e is SecurityConfigException) {
                        Logger3.logDefault(instance.logger, 1, ConfigSyncSecurityErrorLog(syncHandler), 2)
                    } else {
                        instance.logger.log(1, e, ConfigSyncErrorLog(syncHandler))
                    }
                }
            }
            24 -> {
                val child = target as ExecutableJob
                val onComplete = argument as (ExecutableJob) -> Unit
                val command = child.runnable
                // onComplete runs only after the job's runnable returns normally; if the runnable
                // throws, onComplete is not called.
                command.run()
                onComplete(child)
            }
            25 -> {
                val session = target as SdkSession
                val triggerCampaigns = argument as List<TriggerCampaignData>
                try {
                    val context = session.context
                    val sdk = session.sdkInstance
                    // The value named logger is the campaign cache from
                    // CampaignUtils.getCampaignCache; it gets the same additions and expiry
                    // updates that are applied for the repository.
                    val logger = CampaignUtils.getCampaignCache(context, sdk)
                    val updatedCampaignId = ArrayList<String>()
                    val repository = session.repository
                    for (campaign in triggerCampaigns) {
                        val campaignId = campaign.campaignId
                        val eventName = campaign.triggerJson
                        val expiresAt = campaign.expiryTime
                        Logger3.logDefault(sdk.logger, 0, UpdateCampaignDetailsLog(session, campaignId, eventName, expiresAt), 3)
                        // Every incoming campaign ID is recorded, whichever branch it takes below,
                        // so a duplicate ID in the list is recorded twice.
                        updatedCampaignId.add(campaignId)
                        val pathInfo = repository.getCampaignPath(session.campaignModule, campaignId)
                        // No stored path means the campaign is new: a path is built from its
                        // trigger JSON, saved to the repository and added to the cache.
                        if (pathInfo == null) {
                            Logger3.logDefault(sdk.logger, 0, UpdateCampaignNotAvailableLog(session), 3)
                            val path = CampaignPathBuilder(sdk).buildPath(eventName)
                            Logger3.logDefault(sdk.logger, 0, UpdateCampaignPathBuiltLog(session, path), 3)
                            val campaignType = session.campaignModule
                            // wait_period is multiplied by 1000, so a wait_period of 30 gives
                            // 30000; when trigger_wait_time is absent the value is -1.
                            val triggerWaitTime = if (eventName.has("trigger_wait_time")) eventName.getJSONObject("trigger_wait_time").getLong("wait_period") * 1000 else -1L
                            val pathInfo2 = CampaignPathInfo(campaignType, campaignId, expiresAt, path, -1L, triggerWaitTime, -1, null)
                            repository.saveCampaignPath(pathInfo2)
                            logger.addCampaignPath(pathInfo2)
                            Logger3.logDefault(sdk.logger, 0, UpdateCampaignAddedLog(session), 3)
                        } else if (pathInfo.campaignExpiryTime == expiresAt) {
                            Logger3.logDefault(sdk.logger, 0, UpdateCampaignCachedIgnoreLog(session, campaignId), 3)
                        } else {
                            Logger3.logDefault(sdk.logger, 0, UpdateCampaignCachedUpdateExpiryLog(session, campaignId), 3)
                            pathInfo.campaignExpiryTime = expiresAt
                            logger.updateExpiry(expiresAt, pathInfo.campaignId)
                        }
                    }
                    Logger3.logDefault(sdk.logger, 0, UpdateCampaignNotFoundLog(session), 3)
                    Logger3.logDefault(sdk.logger, 0, RemoveNonActiveCampaignIdsLog(session, updatedCampaignId), 3)
                    val sdkEngine = sdk.taskHandler
                    // After the loop, one job tagged for deleting expired campaign paths is queued
                    // with the collected IDs, even when the incoming list was empty.
                    val command = TaskRunnable2(28, session, updatedCampaignId)
                    val event = ExecutableJob("TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH", false, command)
                    sdkEngine.execute(event)
                    // The repository is marked synced for IN_APP and the session is told the sync
                    // finished only if every step above succeeded; any throw skips both and is
                    // logged instead.
                    repository.notifySynced(CampaignModule.IN_APP)
                    session.onSyncComplete()
                } catch (e: Throwable) {
                    session.sdkInstance.logger.log(1, e, UpdateCampaignCachedLog(session))
                }
            }
            26 -> {
                val integration = target as AppLifecycleIntegration
                val client = argument as IHub
                // The integration registers against the hub using the hub's own options.
                integration.register(client, client.options)
            }
            27 -> {
                val writer = target as PersistingOptionsObserver
                val environment = argument as String?
                if (environment == null) {
                    // A null environment deletes the cached "release.json".
                    // Otherwise the writer stores the environment there.
                    writer.setRelease(null)
                } else {
                    writer.setRelease(environment)
                }
            }
            28 -> {
                val task = target as PersistingScopeObserver
                val breadcrumbs = argument as Collection<*>
                // The cast is unchecked, so element types are not verified here; a wrong element
                // type would fail later, when the observer reads the elements.
                @Suppress("UNCHECKED_CAST")
                task.setBreadcrumbs(breadcrumbs as Collection<io.sentry.Breadcrumb>)
            }
            else -> {
                val view = target as AccountKycObserver
                val activity = argument as AccountActivity
                // A Loading secondary state overrides the main state. For example, state Success
                // with secondaryState Loading is drawn as loading.
                val markerType = if (view.secondaryState is Marker.Loading) Marker.Loading else view.state
                if (markerType == Marker.Error) {
                    val binding = activity.mBinding
                    // On error, both progress indicators and both status texts are hidden, and the
                    // error message is shown in a snackbar with an action callback built with 5.
                    binding.progressKyc.visibility = View.GONE
                    binding.txtKycStatus.visibility = View.GONE
                    binding.progressBank.visibility = View.GONE
                    binding.txtBankStatus.visibility = View.GONE
                    val callback = ActionCallback(5)
                    Utils.showSnackbarWithAction(activity, view.errorMessage, callback)
                } else if (markerType == Marker.Success) {
                    val user = view.verificationInfo
                    val binding = activity.mBinding
                    binding.progressKyc.visibility = View.GONE
                    binding.progressBank.visibility = View.GONE
                    // With no verification info, a success only hides the two progress indicators
                    // and leaves both status texts unchanged.
                    if (user != null) {
                        val kycStatus = user.kycStatus
                        // Both status texts are shown only when Utils.hasSessionCredentials()
                        // returns true, but their content is set either way.
                        binding.txtKycStatus.visibility = if (Utils.hasSessionCredentials()) View.VISIBLE else View.GONE
                        // Each KYC level sets its own pair of resource IDs on the status view;
                        // PriorityNone uses the in-progress string when kycInProgress is set, and
                        // the verification tag otherwise.
                        if (kycStatus == PriorityLevel.PriorityNone) {
                            if (user.kycInProgress) {
                                val text = activity.getString(2131953493)
                                binding.txtKycStatus.setStatus(2131100620, 2131100621, text)
                            } else {
                                binding.txtKycStatus.setStatus(2131100649, 2131100648, user.verificationTag)
                            }
                        } else if (kycStatus == PriorityLevel.PriorityHigh) {
                            binding.txtKycStatus.setStatus(2131100612, 2131100611, user.verificationTag)
                        } else if (kycStatus == PriorityLevel.PriorityMedium) {
                            binding.txtKycStatus.setStatus(2131100649, 2131100648, user.verificationTag)
                        } else {
                            // A KYC status outside the four handled levels throws
                            // NoWhenBranchMatchedException.
                            if (kycStatus != PriorityLevel.PriorityLow) {
                                throw NoWhenBranchMatchedException()
                            }
                            binding.txtKycStatus.setStatus(2131100609, 2131100605, user.verificationTag)
                        }
                        binding.txtBankStatus.visibility = if (Utils.hasSessionCredentials()) View.VISIBLE else View.GONE
                        val bankStatus = user.bankStatus
                        // The bank status picks a string and a colour pair per flow step; any step
                        // other than Fourth, Third and First uses the default pair and string.
                        when (bankStatus) {
                            FlowStep.FlowStepFourth -> {
                                val text = activity.getString(2131953804)
                                binding.txtBankStatus.setStatus(2131100609, 2131100605, text)
                            }
                            FlowStep.FlowStepThird -> {
                                val text = activity.getString(2131953484)
                                binding.txtBankStatus.setStatus(2131100612, 2131100611, text)
                            }
                            FlowStep.FlowStepFirst -> {
                                val text = activity.getString(2131951702)
                                binding.txtBankStatus.setStatus(2131100601, 2131100621, text)
                            }
                            else -> {
                                val text = activity.getString(2131953777)
                                binding.txtBankStatus.setStatus(2131100649, 2131100648, text)
                            }
                        }
                    }
                } else {
                    val binding = activity.mBinding
                    // In any other state the KYC spinner is shown only when session credentials
                    // exist and the KYC text is hidden; the bank views change only when there is
                    // no verification info yet.
                    binding.progressKyc.visibility = if (Utils.hasSessionCredentials()) View.VISIBLE else View.GONE
                    binding.txtKycStatus.visibility = View.GONE
                    val user = view.verificationInfo
                    if (user == null) {
                        binding.progressBank.visibility = if (Utils.hasSessionCredentials()) View.VISIBLE else View.GONE
                        binding.txtBankStatus.visibility = View.GONE
                    }
                }
            }
        }
    }
}
