/*
 * Routes callbacks from many libraries through one class that implements a single-method interface
 * for each of them. Every override casts `target` to the type that callback needs. Overrides
 * shared by several uses branch on `kind`. The two constructor values are the only state, so a
 * wrong `target` type shows up as a ClassCastException when the callback fires, not when the
 * object is built. The longest path is `onComplete`: it parses a tensor file, applies key renames,
 * builds a model and then fetches or reuses one rule file per task.
 */
package app.dispatch3

import androidx.camera.camera2.internal.Camera3AControl
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import analytics.AnalyticsGateway
import analyticsevents.BlockingEventLogger
import analyticsevents.BreadcrumbCollector
import analyticsevents.DirectEventLogger
import app.orders.ui.LoadingIndicator
import app.orders.ui.OrderFilterSheet
import app.orders.ui2.OpenOrdersFragment
import app.orders.viewmodel.OnItemClickedCoroutine
import camera.CameraInstance
import capture.RepeatingRequestWaiter
import co.belrabex.hvcamera.HVMagicView
import co.belrabex.hyperkyc.ui.VideoStatementV2Fragment
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import colorspace.DoubleOperator
import colorspace.TransferParameters
import com.google.common.util.concurrent.ListenableFuture
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import crashanalytics.AnalyticsBridge
import crashanalytics.AnalyticsListener
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import app.crash.CrashReporter
import inbox4.InboxSourceImpl
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.facebook.appevents.internal.FileDownloadTask
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import eventstore.StoreTask
import executors.DirectExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import futureutil.FutureChains
import io.sentry.ILogger
import history.OnHistoryItemClick
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import androidx.media3.common.util.ListenerSet
import com.google.firebase.crashlytics.internal.Logger
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.Utils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.MTensor
import org.json.JSONObject
import playback.PlaybackEvents
import player.PlayerState
import remoteconfig.SubscriptionRegistry
import rollouts.RolloutsStateSubscriber
import status.UpdateListener
import statusdata.StatusUpdate
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.clevertap.android.sdk.task.OnSuccessListener
import workers.ScheduledJob
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.ui.instant.selection.SelectCurrencyActivity
import ralrevik.application.ui.main.ui.orders.models.OpenOrders
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * `kind` is read only by apply, onItemClick, invoke, attachCompleter, handle and onSuccess; every
 * other override ignores it and depends only on what `target` is.
 */
class TaggedDispatcher(
    val target: Any?,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    AsyncFunctions.Function<Any?, Any?>,
    androidx.arch.core.util.Function<Any?, Any?>,
    DoubleOperator,
    ListenerSet.Event<Any?>,
    PlaybackEvents.Listener,
    androidx.activity.result.ActivityResultCallback<Any?>,
    HVMagicView.SensorCallback,
    OnSuccessListener<Any?>,
    FileDownloadTask.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.Function<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    UpdateListener,
    io.sentry.Scope.IWithPropagationContext,
    OnHistoryItemClick,
    androidx.fragment.app.FragmentResultListener
{
    // The previous context passed in is ignored; the scope held in `target` always gets a freshly
    // constructed PropagationContext.
    override fun accept(previous: io.sentry.PropagationContext) {
        (target as io.sentry.Scope).propagationContext = io.sentry.PropagationContext()
    }

    override fun apply(input: Any?): Any? {
        // Kind 4 takes the camera path; any other kind treats `target` as a map from id to
        // metadata and `input` as a cursor.
        when (kind) {
            4 -> {
                val context = target as Context
                val camera = input as CameraInstance
                val provider = androidx.camera.lifecycle.d_2.f
                // The camera is stored on the object held in `d_2.f`, and that same object is
                // returned, so every call with kind 4 hands back one shared instance.
                provider.e = camera
                // The context check runs after the camera has been stored, so a null context
                // throws only once that assignment has already happened.
                androidx.core.util.Preconditions.checkNotNull(context)
                return provider
            }
            else -> {
                // Rows are grouped by column 0, and columns 1 and 2 form each Metadata; for
                // example rows (7,a,b), (7,c,d), (9,e,f) give id 7 two entries and id 9 one.
                val metadataById = target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
                val cursor = input as Cursor
                // Reading starts from the cursor's current position; an empty cursor leaves the
                // map unchanged. The return value is null, so the result is only the change to the
                // map.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var metadata = metadataById[id]
                    if (metadata == null) {
                        metadata = HashSet()
                        metadataById[id] = metadata
                    }
                    metadata.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        VideoStatementV2Fragment.X0(target as VideoStatementV2Fragment, result as Map<String, Boolean>)
    }

    override fun onComplete(file: File) {
        // The downloaded file is one model shared by every task in this list; each task later gets
        // its own rule file.
        val slaves = target as List<ModelManager.TaskHandler>

        // File layout: little-endian int JSON length, JSON of tensor shapes, then float data in sorted key order.
        var tensors: HashMap<String, MTensor>? = null
        // When CrashReporter has disabled Utils, nothing is parsed; `tensors` stays null, and
        // every later stage then does nothing.
        if (!CrashReporter.isDisabled(Utils::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // The byte count from available() is taken as the file length; the buffer and
                    // every later bounds check use it.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Files shorter than the 4-byte header give no tensors.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.int
                        // For a header value of 20, the JSON occupies bytes 4 to 23 and the float
                        // data starts at offset 24.
                        var offset = jsonLength + 4
                        // The JSON text must fit inside the file, or no tensors are produced.
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names = json.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (index in 0 until count) {
                                keys[index] = names.getString(index)
                            }
                            // Sorting the keys fixes the order in which float blocks are read;
                            // with keys "b" and "a", the first block belongs to "a".
                            if (count > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, MTensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val dimensions = shapeArray.length()
                                val shape = IntArray(dimensions)
                                // The float count is the product of the dimensions, so shape [2,3]
                                // needs 6 floats, which is 24 bytes. An empty shape array gives a
                                // count of 1.
                                var size = 1
                                for (index in 0 until dimensions) {
                                    shape[index] = shapeArray.getInt(index)
                                    size *= shape[index]
                                }
                                val byteCount = size * 4
                                val next = offset + byteCount
                                // If any tensor runs past the end of the file, the whole map is
                                // dropped rather than kept in part.
                                if (next > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = MTensor(shape)
                                // Exactly `size` floats are copied into the tensor's own data
                                // array, starting at the current offset.
                                buffer.asFloatBuffer().get(tensor.data, 0, size)
                                parsed[key] = tensor
                                offset = next
                            }
                            // Bytes left after the last tensor are ignored.
                            if (complete) {
                                tensors = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable model file leaves no weights.
                }
            } catch (e: Throwable) {
                // Only throwables that are not Exceptions get this far; they are reported to
                // CrashReporter under Utils.
                CrashReporter.handleThrowable(Utils::class.java, e)
            }
        }

        var weights: HashMap<String, MTensor>? = null
        if (tensors != null) {
            val renamed = HashMap<String, MTensor>()
            val keyRenames: Map<*, *>? = if (!CrashReporter.isDisabled(Model::class.java)) {
                try {
                    emptyMap<String, String>() // Model's rename map is private in the served SDK; Model.build(file) below applies it
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = true
            // A name found in the rename map is replaced by its mapped value. A mapping to null
            // marks the map incomplete, and then no weights are kept.
            for ((name, tensor) in tensors) {
                var key: String? = name
                if (keyRenames!!.containsKey(name)) {
                    key = keyRenames[name] as String?
                    if (key == null) {
                        complete = false
                        break
                    }
                }
                renamed[key!!] = tensor
            }
            // `weights` stays null unless every tensor was carried over, and null weights mean no
            // model is built.
            if (complete) {
                weights = renamed
            }
        }

        val model = if (weights != null) {
            try {
                Model.build(file) // the constructor is private in the served SDK; build(file) reads the same weights
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (task in slaves) {
                // Each rule file name combines the task's fields, so use case "x" with version 3
                // gives "x_3_rule" inside the ML directory.
                val fileName = "${task.useCase}_${task.versionId}_rule"
                // One callback object, holding this task and the model, serves both the download
                // path and the direct path below.
                val callback = androidx.camera.lifecycle.b_2(7, task, model)
                val ruleFile = File(Utils.getMlDir(), fileName)
                val url = task.ruleUri
                // A download starts only when the task has a rule URI and the file is not yet on
                // disk. Otherwise the callback runs at once with the local file, even when there
                // is no URI.
                if (url != null && !ruleFile.exists()) {
                    FileDownloadTask(url, ruleFile, callback).execute()
                    continue
                }
                callback.onComplete(ruleFile)
            }
        }
    }

    fun log(type: Class<*>, value: Any?) {
        // Hands the expected type, the value and `target` cast to ILogger to Sentry's
        // LogUtils.logNotInstanceOf.
        io.sentry.util.LogUtils.logNotInstanceOf(type, value, target as ILogger)
    }

    override fun onUpdate(update: StatusUpdate?) {
        val source = target as InboxSourceImpl
        // A null update is shown as "not refreshing". postValue may be called from any thread;
        // LiveData delivers only the latest posted value on the main thread.
        if (update == null) {
            source.refreshState.postValue(false)
        } else {
            source.refreshState.postValue(update.value)
        }
    }

    override fun onItemClick(item: Any?) {
        // Kind 25 returns a chosen currency to its caller; any other kind handles a tap on an open
        // order.
        when (kind) {
            25 -> {
                val activity: Activity = target as SelectCurrencyActivity
                val currency = item as String
                val intent = Intent()
                intent.putExtra("selectedCurrency", currency)
                // -1 is Activity.RESULT_OK, and the caller reads the code under the
                // "selectedCurrency" extra.
                activity.setResult(-1, intent)
                activity.finish()
            }
            else -> {
                val fragment = target as OpenOrdersFragment
                val order = item as OpenOrders
                val viewModel = fragment.viewModel
                // The pair label joins both currencies with a dash, so USD to EUR is tracked as
                // "USD-EUR".
                val pair = "${order.fromCurrency}-${order.toCurrency}"
                // The click is tracked before the coroutine starts, so it is recorded whatever the
                // coroutine later does.
                AnalyticsManager.trackClickOrderSummary(order.orderId, pair)
                // On the main thread: the coroutine sets the view model's events LiveData.
                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main.plus(viewModel.exceptionHandler)) {
                    // The coroutine belongs to viewModelScope, so it is cancelled when the view
                    // model is cleared. Errors in it go to the view model's exception handler.
                    OnItemClickedCoroutine(viewModel, order)(this)
                }
            }
        }
    }

    override fun execute(): Any? {
        // Runs the stored task inside the critical section that the synchronization guard
        // provides, and returns the task's own result.
        return (target as StoreTask).execute()
    }

    override fun invoke(listener: Any?) {
        // Kind 6 passes the PlayerState's primary state and kind 7 passes the outer PlayerState's
        // secondary state. Any other kind passes `target` itself to the listener.
        when (kind) {
            6 -> {
                val player = target as PlayerState
                (listener as androidx.media3.common.o_2.c_2).W(player.primaryState)
            }
            7 -> {
                val relay = target as PlayerState.EventRelay
                (listener as androidx.media3.common.o_2.c_2).M(relay.outer.secondaryState)
            }
            else -> {
                val value = target as androidx.media3.common.x_2
                (listener as androidx.media3.common.o_2.c_2).a(value)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string becomes the future's debug tag in CallbackToFutureAdapter. Kinds 0
        // and 2 store the completer so the target object can resolve it later.
        when (kind) {
            0 -> {
                (target as Camera3AControl.ResultListener).completer = completer
                return "waitFor3AResult"
            }
            2 -> {
                val waiter = target as RepeatingRequestWaiter
                waiter.completer = completer
                return "WaitForRepeatingRequestStart[$waiter]"
            }
            else -> {
                val future = target as ListenableFuture<Any?>
                // Any other kind ties the completer to the result of the future held in `target`,
                // using the direct executor and false as the first argument.
                FutureChains.propagate(false, future, completer, DirectExecutors.direct())
                return "nonCancellationPropagating[$future]"
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val sheet = target as OrderFilterSheet
        // The loading indicator is hidden first, so it is hidden even when the bundle carries no
        // data.
        LoadingIndicator.hide(sheet.mBinding.detailsLayout)
        val stringArrayList = bundle.getStringArrayList("data")
        val filterState = sheet.filterState
        if (filterState != null) {
            // The list is joined with commas, so ["OPEN","FILLED"] becomes "OPEN,FILLED". A
            // missing list gives an empty string, and the filter state is updated only if one
            // exists.
            filterState.status = stringArrayList?.joinToString(",") ?: ""
        }
        sheet.mBinding.statusText.text = stringArrayList?.joinToString(",") ?: ""
        // The label and the filter state are updated before this call, so the apply button sees
        // the new status.
        sheet.updateApplyButton()
    }

    override fun handle(provider: Provider<Any?>) {
        // Kind 18 wires analytics into Crashlytics, kind 19 registers a rollouts subscriber, and
        // any other kind stores the native component once its provider is available.
        when (kind) {
            18 -> {
                val bridge = target as AnalyticsBridge
                val logger = Logger.getLogger()
                logger.d("AnalyticsConnector now available.")
                val gateway = provider.get() as AnalyticsGateway
                val directLogger = DirectEventLogger(gateway)
                val listener = AnalyticsListener()
                // Registration is tried first under origin "clx" and then under "crash". The
                // warning appears only when the fallback succeeds.
                var registration = gateway.register("clx", listener)
                if (registration == null) {
                    // Level 3 is Log.DEBUG, so this message is printed only when debug logging is
                    // enabled for that tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d(
                            "FirebaseCrashlytics",
                            "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                            null
                        )
                    }
                    registration = gateway.register("crash", listener)
                    if (registration != null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                            null
                        )
                    }
                }
                if (registration != null) {
                    logger.d("Registered Firebase Analytics listener.")
                    val collector = BreadcrumbCollector()
                    val blockingLogger = BlockingEventLogger(directLogger, TimeUnit.MILLISECONDS)
                    // The bridge's lock is held while pending breadcrumbs are copied and both
                    // objects switch to the new handlers. Code that locks the bridge therefore
                    // sees either the old handlers or the new ones, never a mix.
                    synchronized(bridge) {
                        for (breadcrumb in bridge.pendingBreadcrumbs) {
                            collector.add(breadcrumb)
                        }
                        listener.breadcrumbHandler = collector
                        listener.eventHandler = blockingLogger
                        bridge.breadcrumbHandler = collector
                        bridge.eventHandler = blockingLogger
                    }
                } else {
                    // Reached only when both registration attempts returned null.
                    logger.w(
                        "Could not register Firebase Analytics listener; a listener is already registered.",
                        null
                    )
                }
            }
            19 -> {
                val subscriber = target as RolloutsStateSubscriber
                (provider.get() as SubscriptionRegistry).registerSubscriber(subscriber)
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
            else -> {
                val holder = target as CrashlyticsNativeComponentDeferredProxy
                val component = provider.get() as CrashlyticsNativeComponent
                // The component is placed in the proxy's `availableNativeComponent` holder as soon
                // as the deferred provider delivers it.
                holder.availableNativeComponent.set(component)
            }
        }
    }

    override fun onSensorCallback() {
        HVFacePreview.e(target as HVFacePreview)
    }

    override fun onSuccess(result: Any?) {
        // The success result is ignored by both branches. Kind 13 only signals that the scheduled
        // job has finished.
        when (kind) {
            13 -> {
                val job = target as ScheduledJob
                job.callback.onFinished()
            }
            else -> {
                val handler = target as com.clevertap.android.sdk.pushnotification.e_2
                val pushTypes = handler.d
                // Every element of `a` is added to `d`, and then the push type of each provider in
                // `c` is removed from `d`.
                pushTypes.addAll(handler.a)
                for (pushProvider in handler.c) {
                    pushTypes.remove(pushProvider.getPushType())
                }
            }
        }
    }

    override fun applyAsDouble(x: Double): Double {
        val parameters = target as TransferParameters
        val scale = parameters.scale
        // Inputs at or above the threshold use the power curve, and inputs below it use the linear
        // segment. With scale 2, offset 0, gamma 2, threshold 0.5 and slope 0.1, x=1 gives 4 and
        // x=0.2 gives 0.02. Math.pow returns NaN for a negative base with a non-integer gamma.
        return if (x >= parameters.threshold) {
            Math.pow(scale * x + parameters.offset, parameters.gamma)
        } else {
            x * parameters.linearSlope
        }
    }
}
