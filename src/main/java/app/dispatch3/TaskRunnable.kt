/*
 * Runs one small job, picked by taskKind, each time run() is called on whatever thread executes
 * it. The constructor only stores taskKind, target and argument. run() casts target and argument
 * to the types that kind expects and calls into them, so a caller must pair each kind with
 * matching objects or run() throws ClassCastException. The kinds cover camera session and
 * image-save callbacks, fragment transitions, profile installation, Facebook install and event
 * publishing, Firebase provider hand-off, push notification actions, Sentry observers and a
 * country selection screen. No state is kept between runs apart from what the called objects hold.
 */
package app.dispatch3

import androidx.camera.camera2.internal.CameraController
import android.app.NotificationManager
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.f0_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.P_2
import androidx.fragment.app.e_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import app.callbacks3.Camera2ControlState
import app.cameracompat.CameraHost
import app.codeless.EditTextWatcher
import com.google.firebase.components.OptionalProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.config.ConfigurationHandler
import app.config.StartLogMessage
import app.crash.CrashReporter
import app.debug.ImageProxyHolder
import com.facebook.appevents.internal.AppEventsLoggerUtility
import app.executors.ExecutorProvider
import app.executors.TaskExecutor
import app.functions.CancelFutureTask
import app.futures.ChainableFuture
import app.futures.Futures
import app.imagecapture.ImageSaver
import app.imagecapture.ImageSaverHolder
import app.imagecapture.ImageSaverRegistry
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Utility
import app.logging.Logger3
import app.media.SourceInfo.ResultValue
import app.messaging.ResultSink
import app.model.StringBundleInput
import app.playback.PlaybackEventRouter
import androidx.core.util.Preconditions
import app.profile.DelayedContextTask
import com.google.firebase.inject.Provider
import app.push.PushNotifier
import app.push.PushTagExtractor
import sdk.SdkInstance
import app.worker.CancelSessionTask
import app.worker.CaptureSessionOpener
import app.worker.OpenSessionTask
import app.worker.SessionCallback
import app.worker.SessionState
import app.storage.BundleStorageProvider
import com.facebook.FacebookSdk
import app.tasks3.ReportableException
import app.threading.CameraThreadChecker
import app.values.ValueHolder
import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity
import co.belrabex.hypersnapsdk.activities.HVRetakeActivity
import com.facebook.GraphRequest
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.util.Random
import org.json.JSONException
import org.json.JSONObject
import richpush.notification.ActionHandler
import richpush.notification.HandleActionLog
import richpush.notification.HandleProgressUpdateLog
import richpush.notification.HandleProgressUpdateTagLog
import richpush.notification.NotificationTimerHelper
import richpush.notification.ProgressUpdateDismissedLog
import ralrevik.application.ui.activity.CountrySelectionActivity

/**
 * taskKind selects the branch in run(). target and argument are untyped so one class can carry
 * every job, and the casts in each branch decide their real types.
 */
class TaskRunnable(
    val taskKind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    // Re-shows a progress notification that is still active, or handles a timer expiry
    private fun handleNotificationAction() {
        // Reached only from kind 24 in run(), which fixes target as SdkInstance and argument as
        // ActionHandler.
        val sdkInstance = target as SdkInstance
        val handler = argument as ActionHandler
        Logger3.log(sdkInstance.logger, 0, HandleActionLog(handler), 3)
        val action = handler.action
        // Only these two action strings are acted on. Any other action is logged above and
        // otherwise ignored.
        if (action == "action_progress_update") {
            val context = handler.context
            val payload = handler.payload
            Logger3.log(sdkInstance.logger, 0, HandleProgressUpdateLog(handler), 3)
            // A null bundle for the campaign id ends the update before any notification lookup.
            val bundle = ActionHandler.buildNotificationBundle(context, sdkInstance, payload.getString("gcm_campaign_id"))
                ?: return
            val tag = PushTagExtractor.getTag(payload)
            Logger3.log(sdkInstance.logger, 0, HandleProgressUpdateTagLog(handler, tag), 3)
            // A blank tag, including an empty one, cannot be matched against active notifications,
            // so the update stops here.
            if (tag.isBlank()) return
            val notificationManager = context.getSystemService("notification") as NotificationManager
            // getActiveNotifications lists only this app's notifications still shown. The loop
            // keeps the first whose tag equals the payload tag and stops there.
            val activeNotifications: Array<StatusBarNotification> = notificationManager.activeNotifications
            var notification: StatusBarNotification? = null
            for (active in activeNotifications) {
                if (active.tag == tag) {
                    notification = active
                    break
                }
            }
            // With no match, the notification is treated as dismissed: it is logged and the timer
            // helper is told, and nothing is re-shown.
            if (notification == null) {
                Logger3.log(sdkInstance.logger, 0, ProgressUpdateDismissedLog(handler, tag), 3)
                NotificationTimerHelper.onProgressUpdateDismissed(context, payload, sdkInstance)
                return
            }
            // This flag is set only on the path where a notification with the tag is still active,
            // just before show().
            bundle.putBoolean("moe_re_notify", true)
            // Lazily creates the shared PushNotifier. The first read is unlocked; inside the lock
            // instance is read again, so a notifier stored by another thread in the meantime is
            // reused rather than replaced.
            var notifier = PushNotifier.instance
            if (notifier == null) {
                notifier = synchronized(PushNotifier::class.java) {
                    val created = PushNotifier.instance ?: PushNotifier()
                    PushNotifier.instance = created
                    created
                }
            }
            notifier.show(context, bundle)
        } else if (action == "action_timer_on_expiry") {
            handler.onTimerExpiry(handler.context, handler.payload, sdkInstance)
        }
    }

    /**
     * Each branch's casts are the contract for that kind. For example, kind 7 needs an
     * ImageSaverRegistry and an ImageSaver, and any other pair throws ClassCastException here.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                // The listener is removed from both the callbacks and the callbackExecutors
                // collections, so neither keeps a reference to it.
                val outer = target as ApiStatusCode
                val listener = argument as androidx.camera.core.impl.k_2
                val callback = outer.sessionCallback
                callback.callbacks.remove(listener)
                callback.callbackExecutors.remove(listener)
            }
            1 -> {
                val outer = target as CameraController; val id = argument as String
                // The use case is marked inactive in attachState before updateSessionConfig runs,
                // so the rebuilt configuration already sees it as inactive.
                outer.debugLog("Use case $id INACTIVE", null); outer.attachState.setInactive(id); outer.updateSessionConfig()
            }
            2 -> {
                val outer = target as CameraController; @Suppress("UNCHECKED_CAST")
                val list = argument as List<Any?>
                val l = outer.cameraControl
                // decrementUseCount sits in finally, so it runs whether tryAttachUseCases returns
                // or throws.
                try { outer.tryAttachUseCases(list) } finally { l.decrementUseCount() }
            }
            3 -> {
                val outer = target as CameraHost.CameraCaptureCallback; val callback = argument as CameraCaptureSession
                outer.delegate.onClosed(callback)
            }
            4 -> (target as Camera2ControlState).setCompleter(argument as CallbackToFutureAdapter.Completer<Void>)
            5 -> {
                // d() is called on target first, then on argument only when argument is non-null.
                val out = target as androidx.camera.core.f_2; val prime = argument as androidx.camera.core.f_2?
                out.d(); prime?.d()
            }
            6 -> {
                val holder = target as ImageSaverHolder; val proxy = argument as ImageProxyHolder
                val local = holder.request as ImageSaver
                CameraThreadChecker.checkMainThread()
                // An aborted save returns here, before the precondition, so an abort never trips
                // the capture-done check.
                if (local.aborted) return
                // checkState throws IllegalStateException with this message when the capture
                // future is not yet done. This enforces that onImageCaptured has completed before
                // the final result is delivered.
                Preconditions.checkState(
                    local.captureFuture.isDone,
                    "onImageCaptured() must be called before onFinalResult()",
                )
                local.markComplete()
                CameraThreadChecker.checkMainThread()
                val callback = local.callback
                // The final result goes to the callback's own executor, wrapped as
                // DispatchRunnable kind 6, instead of running on the current thread.
                callback.callbackExecutor().execute(DispatchRunnable(6, callback, proxy))
            }
            7 -> {
                val registry = target as ImageSaverRegistry; val saver = argument as ImageSaver
                // Drops the finished saver from the registry's pending collection.
                registry.pendingSavers.remove(saver)
            }
            8 -> {
                // Starts or stops the stream state flow as the camera state changes
                val holder = target as f0_2.a_2
                val outcome = argument as f0_2.b_2
                // When holder.a.get() is false, the outcome is ignored and nothing below runs.
                if (!holder.a.get()) return
                // A null outcome.b counts as success. Any non-null value takes the error branch at
                // the end.
                val success = outcome.b == null; val cb = holder.b
                if (success) {
                    check(outcome.b == null) { "Result contains an error. Does not contain a value." }
                    val session = cb as CaptureSessionOpener
                    // Closing, closed and released states tear the flow down. Opening and open
                    // states build it only when flowStarted is false, so repeated OPEN outcomes do
                    // not stack a second future.
                    when (outcome.a as C_2.a_2) {
                        C_2.a_2.CLOSING,
                        C_2.a_2.CLOSED,
                        C_2.a_2.RELEASING,
                        C_2.a_2.RELEASED -> {
                            session.updateState(SessionState.CaptureState.IDLE)
                            // The flowStarted guard makes teardown happen once per started flow.
                            // cancel(false) does not interrupt a step that is already running.
                            if (session.flowStarted) {
                                session.flowStarted = false
                                session.flowFuture?.let { it.cancel(false); session.flowFuture = null }
                            }
                        }
                        C_2.a_2.OPENING,
                        C_2.a_2.OPEN,
                        C_2.a_2.PENDING_OPEN -> if (!session.flowStarted) {
                            session.updateState(SessionState.CaptureState.IDLE)
                            // The same spawn list and configs object go to both OpenSessionTask
                            // and SessionCallback.
                            val spawn = ArrayList<Any?>()
                            val configs = session.cameraInfo
                            // The chain is the open task's future, then CancelSessionTask as an
                            // async step, then CancelFutureTask with kind 5 as a plain transform,
                            // all on ExecutorProvider.directExecutor().
                            val future = Futures.transform(
                                ChainableFuture.from(CallbackToFutureAdapter.getFuture(OpenSessionTask(session, configs, spawn)))
                                    .transformAsync(CancelSessionTask(session), ExecutorProvider.directExecutor()),
                                CancelFutureTask(session, 5),
                                ExecutorProvider.directExecutor()
                            )
                            // The future is stored before the listener is attached, so a later
                            // closing state or an error outcome can find and cancel it.
                            session.flowFuture = future
                            val cb2 = SessionCallback(session, spawn, configs)
                            val executor: TaskExecutor = ExecutorProvider.directExecutor()
                            future.addListener(Futures.CallbackListener(future, cb2), executor)
                            // flowStarted is set last, after the future and its listener are in
                            // place.
                            session.flowStarted = true
                        }
                        else -> { }
                    }
                } else {
                    // On an error outcome, any pending flow future is cancelled and cleared, and
                    // the state returns to IDLE.
                    val session = cb as CaptureSessionOpener
                    session.flowFuture?.let { it.cancel(false); session.flowFuture = null }
                    session.updateState(SessionState.CaptureState.IDLE)
                }
            }
            9 -> {
                val info: e_2.b_2 = target as e_2.c_2
                // info.a() runs first. Completion is then logged only when FragmentManager logging
                // at verbose level (2) is enabled.
                val owner = argument as P_2.b_2; info.a()
                if (FragmentManager.isLoggingEnabled(2)) Log.v("FragmentManager", "Transition for operation $owner has completed")
            }
            11 -> {
                // computeValue() is evaluated when the task runs, not when it is created, and its
                // result is passed straight to the listener.
                val holder = target as ValueHolder
                (argument as ValueHolder.Listener).onValue(holder.computeValue())
            }
            12 -> {
                val resultTarget = target as PlaybackEventRouter.ResultDelivery
                @Suppress("UNCHECKED_CAST") val pair = argument as Pair<Int, ResultValue>
                // The Int and ResultValue halves of the pair are forwarded unchanged to the outer
                // router's listener.
                resultTarget.outer.listener.onEvent(pair.first, pair.second)
            }
            13 -> {
                val initializer = target as ProfileInstallerInitializer; val context = argument as Context
                // On API 28 and later, createAsync gives a main-looper handler whose messages are
                // asynchronous and are not held back by sync barriers. Older releases get an
                // ordinary main-looper handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The delay is 5000 plus nextInt(1000), so it falls between 5000 and 5999 ms. For
                // example, a draw of 237 posts after 5237 ms.
                handler.postDelayed(
                    DelayedContextTask(context, 0),
                    Random().nextInt(1000).toLong() + 5000L
                )
            }
            // Hands the file to a static helper on the activity.
            14 -> HVDocReviewActivity.Z1(target as HVDocReviewActivity, argument as File)
            // Hands the list to a static helper on the activity.
            15 -> HVRetakeActivity.a2(target as HVRetakeActivity, argument as List<*>)
            16 -> {
                // Sends the install event once per application id
                val context = target as Context; val appId = argument as String
                // The same FacebookSdk object is the key for both the crashing check and
                // handleThrowable.
                val sdk = FacebookSdk
                // The whole publish is skipped while CrashReporter flags FacebookSdk.
                // Exceptions, including the ReportableException below, are only logged by the
                // inner catch. Other Throwables reach handleThrowable.
                if (!CrashReporter.isObjectCrashing(sdk)) {
                    try {
                        try {
                            val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                            val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The key is per app id: for example, appId 123 reads ping123, so each
                            // app id keeps its own timestamp.
                            val pingKey = "ping$appId"
                            val lastPing = sharedPreferences.getLong(pingKey, 0L)
                            val json: JSONObject = try {
                                AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    AppEventsLogger.getAnonymousAppDeviceGUID(context),
                                    FacebookSdk.getLimitEventAndDataUsage(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                throw ReportableException("An error occurred while publishing install.", e)
                            }
                            // The Graph path is the app id followed by /activities, for example
                            // 123/activities.
                            val path = String.format("%s/activities", appId)
                            // The request is built even when a ping is already stored. Only
                            // executing it depends on the check below.
                            val request = GraphRequest.newPostRequest(null, path, json, null)
                            // && short-circuits, so executeAndWait() is only called when the stored
                            // ping is 0, meaning none has been recorded. The timestamp is written
                            // only when that response has no error, so the first recorded time is
                            // never overwritten.
                            if (lastPing == 0L && request.executeAndWait().error == null) {
                                val editor = sharedPreferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                // apply() writes asynchronously, so the timestamp may not be on
                                // disk yet when run() returns.
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            Utility.logd("Facebook-publish", e)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(sdk, e)
                    }
                }
            }
            17 -> {
                // Events are persisted under this access token and app id pair.
                val accessTokenAppId = target as AccessTokenAppIdPair
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                val appEvents = argument as com.facebook.appevents.SessionEventsState
                // While AppEventQueue is flagged as crashing, events are not persisted. Any
                // Throwable is reported, not rethrown.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                if (!CrashReporter.isObjectCrashing(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        com.facebook.appevents.AppEventStore.persistEvents(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(com.facebook.appevents.AppEventQueue::class.java, e)
                    }
                }
            }
            18 -> {
                val watched = target as View; val watcher = argument as EditTextWatcher
                // Only EditText views are watched. Any other View is skipped without a log, and
                // failures are reported against EditTextWatcher instead of being thrown.
                if (!CrashReporter.isObjectCrashing(EditTextWatcher::class.java)) {
                    try {
                        if (watched is EditText) {
                            watcher.watchView(watched)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(EditTextWatcher::class.java, e)
                    }
                }
            }
            19 -> {
                @Suppress("UNCHECKED_CAST") val holder = target as OptionalProvider<Any?>; @Suppress("UNCHECKED_CAST") val provider = argument as Provider<Any?>
                // check throws IllegalStateException unless the holder still has EMPTY_PROVIDER,
                // so a second hand-off is rejected before any field changes.
                check(holder.delegate === OptionalProvider.EMPTY_PROVIDER) { "provide() can be called only once." }
                // Under the holder's lock, the pending handler is taken and cleared and the
                // delegate is swapped in as one step. The handler is then called after the lock is
                // released, so its code never runs while the lock is held.
                val fn = synchronized(holder) {
                    val current = holder.handler
                    holder.handler = null
                    holder.delegate = provider
                    current
                }
                fn!!.handle(provider)
            }
            20 -> {
                val action = target as ResultSink.Receiver
                action.deliver(argument as String)
            }
            21 -> {
                val queuedTask = target as com.google.firebase.messaging.p_2
                @Suppress("UNCHECKED_CAST") val source = argument as TaskCompletionSource<Any?>
                try {
                    // Any Exception from c() fails the task rather than escaping run(). Errors and
                    // other non-Exception throwables are not caught.
                    source.setResult(queuedTask.c())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            22 -> {
                val proxied = target as BundleStorageProvider; val bundle = argument as StringBundleInput
                proxied.process(bundle)
            }
            23 -> {
                val handler = target as ConfigurationHandler; val context = argument as Context
                // The start message is logged before process runs, so it appears even if
                // processing throws.
                Logger3.log(handler.sdkInstance.logger, 3, StartLogMessage(handler), 2)
                handler.process(context)
            }
            24 -> handleNotificationAction()
            25 -> {
                val readerTarget = target as io.sentry.cache.PersistingOptionsObserver; val id = argument as io.sentry.protocol.SdkVersion?
                if (id == null) {
                    readerTarget.setSdkVersion(null)
                } else {
                    readerTarget.setSdkVersion(id)
                }
            }
            26 -> {
                val serializerTarget = target as io.sentry.cache.PersistingScopeObserver; val name = argument as String?
                if (name == null) {
                    serializerTarget.setTransaction(null)
                } else {
                    serializerTarget.setTransaction(name)
                }
            }
            else -> {
                // Every taskKind without its own branch, including 10, ends here, so such a task
                // must carry a CountrySelectionActivity and a String code.
                val activity = target as CountrySelectionActivity; val code = argument as String
                // fetchCountryFeatures is started before fetchTalleVik, and both get the same
                // code. The boolean argument is false for the first call and true for the second.
                activity.presenter.fetchCountryFeatures(code, false)
                activity.presenter.fetchTalleVik("", code, true)
            }
        }
    }
}
