/*
 * Bundles several single-method callbacks into one class, each working on the target and argument
 * captured at construction, with kind selecting the branch where a method has more than one. It
 * connects future completers for camera work, Sentry hint consumers, player analytics events, a
 * Realm migration hook, a signal fan-out, a socket topic subscription and a permission prompt for
 * a web file chooser. Instances hold no mutable state of their own; any state lives in the target
 * and argument objects they are handed.
 */
package app.dispatch3

import androidx.camera.camera2.internal.StillCaptureCallback
import analytics.PlaybackAnalytics
import android.content.Context
import android.os.SystemClock
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import cache.CacheStore
import camerax.CameraRuntime
import camerax.InitTask
import camerax.SurfaceHandle
import capture.StillCapturePipeline
import io.reactivex.rxjava3.core.ObservableEmitter
import app.ui.webview.FileChooserGrantedCallback
import app.ui.webview.CameraPermissionDeniedCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.realm.kotlin.internal.ConfigurationImpl
import io.realm.kotlin.internal.interop.FrozenRealmPointer
import io.realm.kotlin.internal.interop.LiveRealmPointer
import io.realm.kotlin.internal.interop.MigrationCallback
import io.realm.kotlin.internal.interop.RealmSchemaPointer
import io.realm.kotlin.migration.RealmMigration
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import permission.PermissionGrantHandler
import app.ui.dialog2.StatusDialog
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import signals.Signal
import signals.SignalBus
import storage.Database
import app.trade.socket.TradeSocketClient
import androidx.media3.common.util.ListenerSet
import ralrevik.application.ui.webview.BankWebViewActivity

/** [kind] selects which callback runs; [target] and [argument] are the values it works on. */
class DelegatingCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>, androidx.arch.core.util.Function<Any?, Any?>, SignalBus.Listener,
    MigrationCallback, io.sentry.util.HintUtils.SentryConsumer<Any?>, ObservableOnSubscribe<Any>, StatusDialog.ConfirmListener {

    /**
     * Kind 10 passes target, argument and value to one static helper and every other kind to
     * another, so target and argument must match the types that branch casts to.
     */
    override fun accept(value: Any) {
        when (kind) {
            10 -> io.sentry.o0_2.d(target as io.sentry.o0_2?, argument as File?, value as io.sentry.hints.j_2?)
            else -> io.sentry.transport.b_2.b_3.a(
                target as io.sentry.transport.b_2.b_3?,
                argument as io.sentry.transport.TransportResult?,
                value as io.sentry.hints.SubmissionResult?
            )
        }
    }

    override fun apply(input: Any?): Any? {
        target as CacheStore.Entry
        val database = input as Database
        database.configure(null)
        throw NullPointerException()
    }

    override fun onConfirm() {
        val activity = target as BankWebViewActivity
        val fileChooserParams = argument as WebChromeClient.FileChooserParams
        // Camera and storage are asked for in one request. Granting opens the file chooser with
        // the original params, and denial goes to CameraPermissionDeniedCallback.
        val permissions = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        val request: PermissionGrantHandler = if (activity != null) {
            PermissionGrantHandler(activity, permissions)
        } else {
            PermissionGrantHandler(null as Fragment?, permissions)
        }
        request.onGrantedListener = FileChooserGrantedCallback(activity, fileChooserParams)
        request.onDeniedListener = CameraPermissionDeniedCallback(activity)
        // Passes request code 3; the handler is stored on the activity only after request() has
        // been called.
        request.request(3)
        activity.permissionRequest = request
    }

    /**
     * Kind 4 reports keys loaded, 5 keys restored, and any other kind keys removed.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            4 -> (listener as PlaybackAnalytics).onKeysLoaded()
            5 -> (listener as PlaybackAnalytics).onKeysRestored()
            else -> (listener as PlaybackAnalytics).onKeysRemoved()
        }
    }

    /**
     * Each branch returns a label naming the operation, which CallbackToFutureAdapter uses as the
     * future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                target as StillCapturePipeline
                val builder = argument as androidx.camera.core.impl.I_2.a_2
                // The completer is wrapped in a StillCaptureCallback handed to the builder, so
                // that callback can complete the future.
                builder.b(StillCaptureCallback(completer))
                return "submitStillCapture"
            }
            1 -> {
                val runtime = target as CameraRuntime
                val context = argument as Context
                val executor: Executor = runtime.executor
                // The start time is read here, before the task is queued, and passed to InitTask
                // along with the same executor and completer.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(InitTask(runtime, context, executor, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            2 -> {
                val reference = target as AtomicReference<Any?>
                val name = argument as String?
                reference.set(completer)
                // The completer is published through the reference so other code can complete or
                // cancel the future later; e.g. the name "preview" yields "preview-cancellation",
                // and a null name yields "null-cancellation".
                return name + "-cancellation"
            }
            else -> {
                val surface = target as SurfaceHandle
                val reference = argument as AtomicReference<Any?>
                reference.set(completer)
                // The surface's hashCode sets apart the tags of different requests, e.g.
                // SurfaceRequest-surface-recreation(12345).
                return "SurfaceRequest-surface-recreation(" + surface.hashCode() + ")"
            }
        }
    }

    override fun subscribe(e: ObservableEmitter<Any>) {
        val channel = target as TradeSocketClient
        val topic = argument as String?
        val socket = channel.socketClient
        // The listener is attached only when a socket exists; with no socket the emitter has no
        // source and never emits.
        if (socket != null) {
            val connectionManager = TradeSocketClient.SubscribeSocketCallback(channel, topic, e)
            socket.listeners.add(connectionManager)
        }
        // socketClient is read again rather than reused, and the topic is sent only when both are
        // non-null; this method never completes the emitter.
        val currentSocket = channel.socketClient
        if (currentSocket != null && topic != null) {
            currentSocket.send(topic)
        }
    }

    override fun migrate(oldRealm: FrozenRealmPointer, newRealm: LiveRealmPointer, schema: RealmSchemaPointer) {
        // Forwards the configuration, the migration and the three pointers unchanged to the
        // configuration's helper.
        ConfigurationImpl.b(target as ConfigurationImpl, argument as RealmMigration, oldRealm, newRealm, schema)
    }

    override fun onSignal(signal: Signal) {
        val first = target as SignalBus.Listener
        val second = argument as SignalBus.Listener
        // The signal reaches first before second, so an exception from first keeps second from
        // receiving it.
        first.onSignal(signal)
        second.onSignal(signal)
    }
}
