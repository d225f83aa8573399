/*
 * Routes many unrelated callback interfaces through one class. Each override casts the stored
 * target, and usually its argument, to the type that override expects, then forwards the call.
 * Overrides shared by several interfaces branch on kind. Their else branch takes every kind not
 * listed, so a wrong kind ends in a failing cast rather than a skipped call. The class holds only
 * its two constructor values, so each call's behaviour depends on kind, target and the arguments
 * passed.
 */
package app.dispatch3

import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.I_2
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.l0_2
import androidx.media3.common.o_2
import app.callbacks3.Camera2ControlState
import app.orders.viewmodel.OrderHistoryFragment
import app.orders.viewmodel.SearchFilterReader
import app.prefs.PreferenceStore
import app.ui.adapter.ResultCallback
import camera2.Camera2Config
import co.belrabex.hyperkyc.ui.WorkflowLoadingActivity
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1jSDK
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.moengage.pushbase.internal.activity.PermissionActivity
import concurrency.SharedExecutors
import control.CaptureControl
import codecs.CodecInfo
import codecs.CodecSelector
import dispatching.ImageSource
import eventlogging.DroppedEvent
import events.DenialNotifyErrorMessage
import events.DenialNotifyMessage
import events.NotifyRunnable
import events.PermissionResultHandler
import eventstore.EventStoreCleaner
import eventstore.LocalEventStore
import futures.CompleterFactory
import io.realm.kotlin.internal.interop.DataInitializationCallback
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.util.CoroutineDispatcherFactory
import io.realm.kotlin.internal.util.DispatcherHolder
import java.util.Collections
import logging.LogPrinter
import mediautil.ListenerRegistry
import mediautil.MediaLog
import permission.DefaultLogMessage
import permission.FinishingActivityMessage
import permission.PermissionDeniedMessage
import permission.PermissionGrantedMessage
import player.MediaPeriodInfo
import runnables.DeferredCall
import scheduling.ContextScheduler
import scheduling.UploadTask
import synchronization.SyncGuard
import text.CueSet
import video.FrameReleaseTimer
import ralrevik.application.ui.main.ui.instant.selection.SelectInstantPairActivity
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.utils.GsonHolder

// One adapter for many callbacks: [kind] selects the behaviour, [target] is the object it acts on.
class DispatchAdapter(val target: Any?, val kind: Int) : CompleterFactory.Resolver,
    FBuySellViewModel.HintFallback, androidx.fragment.app.z_2, ListenerRegistry.Event,
    CodecSelector.ScoreProvider, FrameReleaseTimer.DisplayMonitor.Listener,
    androidx.activity.result.a_2, AFd1jSDK.AFa1zSDK, SyncGuard.GuardedWork,
    LocalEventStore.Transform, SuccessContinuation<Any?, Void>,
    com.google.firebase.storage.q_2.a_2, DataInitializationCallback, CoroutineDispatcherFactory,
    io.sentry.Q_2.b_2, ResultCallback {

    /**
     * Handles an activity result. Kind 13 hands it to the loading activity and 15 to a stored
     * one-argument function. Any other kind treats the target as a permission activity and the
     * result as the grant flag.
     */
    override fun b(result: Any?) {
        when (kind) {
            13 -> WorkflowLoadingActivity.T1(target as WorkflowLoadingActivity, result as ActivityResult)
            15 -> {
                val callback = target as Function1<Any?, Any?>
                callback.invoke(result as ActivityResult)
            }
            else -> {
                val activity = target as PermissionActivity
                val granted = result as Boolean
                try {
                    // The notify runnable is queued before either branch runs, so it is sent
                    // whether permission was granted or denied.
                    SharedExecutors.executor().execute(NotifyRunnable(granted))
                    if (granted) {
                        LogPrinter.printLazy(0, PermissionGrantedMessage(activity), 3)
                        val applicationContext = activity.applicationContext
                        PermissionResultHandler.onPermissionGranted(applicationContext, activity.intent.extras)
                    } else {
                        LogPrinter.printLazy(0, PermissionDeniedMessage(activity), 3)
                        val applicationContext = activity.applicationContext
                        val extras = activity.intent.extras
                        // The inner try stops a failure to queue the denial work from skipping the
                        // finish below; the error is logged and the activity still closes.
                        try {
                            LogPrinter.printLazy(0, DenialNotifyMessage, 3)
                            // On denial, the context and extras go to a background task on the
                            // shared executor, instead of straight to the handler as on the grant
                            // path.
                            SharedExecutors.executor().submit(BackgroundTask(2, applicationContext, extras, false))
                        } catch (e: Throwable) {
                            LogPrinter.printError(1, e, DenialNotifyErrorMessage)
                        }
                    }
                    // Finishing happens on both paths. Only an exception escaping the outer try,
                    // logged with the activity, leaves it open.
                    LogPrinter.printLazy(0, FinishingActivityMessage(activity), 3)
                    activity.finish()
                } catch (e: Throwable) {
                    LogPrinter.printError(1, e, DefaultLogMessage(activity))
                }
            }
        }
    }

    override fun invoke() {
        RealmInterop.a(target as kotlin.jvm.internal.H_2)
    }

    override fun create(): DispatcherHolder {
        return CoroutineDispatcherFactory.Companion.b(target as ImageSource)
    }

    /**
     * Logs the dropped item with its type and hint, then counts it in the client report recorder
     * as a network error tied to the sender's field a.
     */
    override fun reportNetworkError(type: Class<*>, hint: Any?) {
        val sender = target as io.sentry.transport.b_2.b_3
        val transport = sender.`this$0`
        io.sentry.util.b_2.a(transport.c.logger, type, hint)
        transport.c.clientReportRecorder.b(io.sentry.clientreport.e_2.NETWORK_ERROR, sender.a)
    }

    override fun getScore(value: Any?): Int {
        val format = target as androidx.media3.common.h_2
        val codecInfo = value as CodecInfo
        // For example, if s holds one MIME type, a codec with that type that accepts the format
        // scores 1. A codec with another type that is not the alternative, or one that rejects the
        // format, scores 0.
        val sampleMimeType = format.s
        val mimeType = codecInfo.mimeType
        // A codec scores only when its MIME type (or the alternative one) matches and it supports the format.
        return if ((mimeType == sampleMimeType || mimeType == CodecSelector.alternativeMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    /**
     * Calls o_2.c.b with the storage task before telling the listener, then gives the listener the
     * exception built by the error provider.
     */
    override fun h(listener: Any?, errorProvider: com.google.firebase.storage.n_2.a_2) {
        val task = target as com.google.firebase.storage.n_2
        val onFailureListener = listener as OnFailureListener
        com.google.firebase.storage.o_2.c.b(task)
        onFailureListener.onFailure(errorProvider.a())
    }

    /**
     * Kind 16 returns the cleaner's own result. Kind 17 resets the upload metrics, and every other
     * kind reschedules all active contexts; both return null.
     */
    override fun execute(): Any? {
        when (kind) {
            16 -> {
                val cleaner = target as EventStoreCleaner
                return cleaner.cleanupResources()
            }
            17 -> {
                val uploadTask = target as UploadTask
                uploadTask.metricsStore.resetMetrics()
                return null
            }
            else -> {
                val scheduler = target as ContextScheduler
                for (context in scheduler.eventStore.loadActiveContexts()) {
                    // Each context loaded from the store is scheduled again with the value 1, so
                    // an empty store schedules nothing.
                    scheduler.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Starts async work tied to the completer and returns a string naming the operation. Kind 0
     * and the else branch only queue a runnable holding the completer on the target's executor.
     */
    override fun attachCompleter(completer: CompleterFactory.Completer): Any? {
        return when (kind) {
            0 -> {
                val b = target as ApiStatusCode
                val call = DeferredCall(1, b, completer)
                b.executor.execute(call)
                "updateSessionConfigAsync"
            }
            2 -> {
                val b = target as WalletScreenState.PreCaptureStep
                val meteringControl = b.camera.meteringControl
                // An inactive metering control fails the completer at once with a cancel exception
                // and submits no request.
                if (!meteringControl.isActive) {
                    completer.setException(CaptureControl.CanceledException("Camera is not active."))
                } else {
                    // Builds one capture request on the control's template, with the AE precapture
                    // trigger option set to 1 and a callback that holds the completer.
                    val builder = I_2.a_2()
                    builder.c = meteringControl.template
                    builder.f = true
                    val options = i0_2.L()
                    options.O(Camera2Config.captureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1)
                    builder.c(Camera2Config(l0_2.K(options)))
                    builder.b(PreCaptureCallback(completer))
                    meteringControl.cameraControl.submitCaptureRequests(Collections.singletonList(builder.d()))
                }
                // The done flag is set on both branches, including when the camera was inactive
                // and the completer already failed.
                b.status.preCaptureDone = true
                "AePreCapture"
            }
            else -> {
                val b = target as Camera2ControlState
                val task = ControlTask(3, b, completer)
                b.executor.execute(task)
                "clearCaptureRequestOptions"
            }
        }
    }

    /**
     * Kind 6 forwards the key and bundle to a stored two-argument function. Any other kind applies
     * a filter result to the order history fragment.
     */
    override fun l(bundle: Bundle, requestKey: String) {
        when (kind) {
            6 -> {
                val c = target as Function2<Any?, Any?, Any?>
                c.invoke(requestKey, bundle)
            }
            else -> {
                val b = target as OrderHistoryFragment
                // API 33 and above read the filter through the reader helper. Older levels use the
                // untyped getParcelable with the Search key.
                b.filterValue = if (Build.VERSION.SDK_INT >= 33) {
                    SearchFilterReader.readFilter(bundle) as FilterValueState?
                } else {
                    bundle.getParcelable<FilterValueState>("Search")
                }
                // A missing showTabs entry defaults to true, so the tabs stay visible unless the
                // sender asks to hide them.
                b.hideTabs = !bundle.getBoolean("showTabs", true)
                b.updateFilterUi()
                val result = Bundle()
                result.putParcelable("filterValue", b.filterValue)
                // If the current tab matches none of the three resource strings, the filter is
                // neither saved nor sent to children, though the fragment's own UI was already
                // updated.
                val tab = b.currentTab
                // Persist the filter for the tab it was chosen on and pass it to the child fragments.
                if (tab == b.resources.getString(2131951621)) {
                    PreferenceStore.putString("OPEN_ORDER_FILTER_VALUE", GsonHolder.gson.toJson(b.filterValue))
                    b.childFragmentManager.b0(result, "key_open_order")
                } else if (tab == b.resources.getString(2131951622)) {
                    PreferenceStore.putString("ORDER_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(b.filterValue))
                    b.childFragmentManager.b0(result, "key_order_history")
                } else if (tab == b.resources.getString(2131951624)) {
                    PreferenceStore.putString("TRADE_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(b.filterValue))
                    b.childFragmentManager.b0(result, "key_trade_history")
                }
            }
        }
    }

    override fun m(): Any? {
        val scope = target as io.sentry.S_2
        return scope.k0()
    }

    override fun onConfigurationChanged(z: Boolean) {
        AFb1vSDK.e(target as AFb1vSDK, z)
    }

    /**
     * Reads a count from column 0 and a log source from column 1 of each row, and records every
     * row as dropped after reaching max retries. The cursor is read to the end here but not
     * closed.
     */
    override fun apply(value: Any?): Any? {
        val store = target as LocalEventStore
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    /**
     * Builds an operation with prefix U for the topic and adds its field c to the subscriber store
     * under the store's lock. It then registers a completion source for that operation, calls h,
     * and returns the source's task, which completes only when that source is set.
     */
    override fun then(value: Any?): Task<Void> {
        val topic = target as String
        val subscriber = value as com.google.firebase.messaging.I_2
        val operation = com.google.firebase.messaging.F_2("U", topic)
        val store = subscriber.h
        synchronized(store) {
            store.b.a(operation.c)
        }
        val source = TaskCompletionSource<Void>()
        subscriber.a(operation, source)
        val task = source.task
        subscriber.h()
        return task
    }

    override fun onDisplayChanged(display: Display?) {
        val timer = target as FrameReleaseTimer
        if (display != null) {
            // The vsync period is one second in nanoseconds divided by the refresh rate. At 60 Hz
            // that gives 16666666 ns, and the offset is 80 percent of it, 13333332 ns.
            timer.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            timer.vsyncOffsetNs = timer.vsyncDurationNs * 80L / 100L
        } else {
            // Without a display, both fields get the same fixed negative value instead of a
            // computed period.
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            timer.vsyncDurationNs = -9223372036854775807L
            timer.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Notifies one player event listener. Kind 7 passes the period's playback parameters, 8 and 9
     * pass the target itself to different listener methods, and any other kind passes the cue set.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            7 -> {
                val period = target as MediaPeriodInfo
                val eventListener = listener as o_2.c_2
                eventListener.K(period.playbackParameters)
            }
            8 -> {
                val c = target as androidx.media3.common.k_2
                val eventListener = listener as o_2.c_2
                eventListener.M(c)
            }
            9 -> {
                val v = target as androidx.media3.common.v_2
                val eventListener = listener as o_2.c_2
                eventListener.O(v)
            }
            else -> {
                val cues = target as CueSet
                val eventListener = listener as o_2.c_2
                eventListener.i(cues)
            }
        }
    }

    /**
     * Returns the chosen pair to the caller under selected_pair, with result code -1, and closes
     * the picker.
     */
    override fun onResult(value: Any?) {
        val activity = target as SelectInstantPairActivity
        val tokenPair = value as String
        val intent = Intent()
        intent.putExtra("selected_pair", tokenPair)
        activity.setResult(-1, intent)
        activity.finish()
    }
}
