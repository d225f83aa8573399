/*
 * SwitchRunnable carries a type code and two untyped arguments, and run() casts them back for the
 * branch that type picks. Most branches forward a single callback for the camera pipeline, a
 * preview surface, media buffers, player events, accessibility, document review, file handling,
 * analytics or messaging. A few branches do more work. Branch 7 checks capture state and re-posts
 * itself as branch 8 onto the saver's executor. Branch 9 builds a SurfaceTexture and Surface for a
 * surface request. Branches 23 and 24 guard preference writes and event logging behind a crash
 * check. Any type outside 0 to 28 posts a message to an event bus.
 */
package app.dispatch3

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.text.Spanned
import android.util.LongSparseArray
import android.util.Pair
import android.view.Surface
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import app.dispatch.TaskQueueHolder
import auth.AuthObserver
import bus.EventBus
import bus.EventMessage
import app.debug.CameraEvent
import app.debug.CameraEventConstants
import camera.ImageSourceAdapter
import camera2.CameraHost
import camera2.DeviceCallbacks
import capture.ImageSaver
import capture.ImageSaverExecutor
import capture.ImageSaverHolder
import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity
import co.belrabex.hypersnapsdk.utils.Utils
import codec.CodecRenderer
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1jSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import events.EventLogger
import events.KeyValueStore
import media.MediaBuffer
import media.ResultRouter
import mediasession.MediaSessionHost
import platform.PlatformInfo
import playback.PlayerEvents
import preview.PreviewListener
import app.worker.TextureViewImpl
import producer.ValueSource
import render.FrameProcessor
import render.GlRenderer
import render.SurfaceReleaseListener
import reporting.EventReporter
import safety.CrashShield
import sdk.SdkContext
import sdk.SdkRequest
import sdk.SdkResponse
import source.SourceTree
import stream.Stream
import tasks.TaskExecutor
import threading.CameraThreadChecker
import util.Checks
import androidx.core.util.Consumer
import java.io.File
import java.util.Collections
import java.util.Objects

/** Runs one of several small tasks, chosen by [type], on the two given arguments. */
class SwitchRunnable(
    val type: Int,
    val arg0: Any?,
    val arg1: Any?,
) : Runnable {
    /**
     * Nothing is returned. A mismatched cast throws on whichever thread runs this task.
     */
    override fun run() {
        when (type) {
            0 -> {
                val observer: androidx.camera.core.impl.k_2 =
                    arg0 as androidx.camera.core.impl.k_2
                val value: androidx.camera.core.impl.t_2? = arg1 as androidx.camera.core.impl.t_2?
                observer.b(value)
            }

            1 -> {
                val notifier = arg0 as SessionStateNotifier
                val state = arg1 as SessionState?
                Objects.requireNonNull<Any>(notifier.callback)
                notifier.callback.onState(state)
            }

            2 -> {
                val adapter = arg0 as CameraHost.SessionStateCallback
                val session: CameraCaptureSession = arg1 as CameraCaptureSession
                // Forwards the ready session unchanged.
                adapter.callback.onReady(session)
            }

            3 -> {
                val inner: DeviceCallbacks.CameraDeviceCallback =
                    arg0 as DeviceCallbacks.CameraDeviceCallback
                val entry: CameraDevice = arg1 as CameraDevice
                // Forwards the disconnected device unchanged.
                inner.callback.onDisconnected(entry)
            }

            4 -> {
                val source: ImageSourceAdapter = arg0 as ImageSourceAdapter
                val pipeline: androidx.camera.core.impl.b0_2.a_2 =
                    arg1 as androidx.camera.core.impl.b0_2.a_2
                // Branches 4 and 5 make the same call on the pipeline and differ only in the
                // source type passed in.
                pipeline.a(source)
            }

            5 -> {
                val source: androidx.camera.core.e_2 =
                    arg0 as androidx.camera.core.e_2
                val pipeline: androidx.camera.core.impl.b0_2.a_2 =
                    arg1 as androidx.camera.core.impl.b0_2.a_2
                pipeline.a(source)
            }

            6 -> {
                val consumer: Consumer = arg0 as Consumer
                val surface: Surface? = arg1 as Surface?
                val code = CameraEventConstants.code
                // Emits a camera event built from code 3 and the nullable surface.
                consumer.accept(CameraEvent(3, surface))
            }

            7 -> {
                val holder = arg0 as ImageSaverHolder
                val image = arg1 as androidx.camera.core.d_2?
                val saver = holder.saver as ImageSaver
                // The thread check runs before any saver state is read.
                CameraThreadChecker.check()
                // An aborted saver skips the state check and the hand-off.
                if (!saver.aborted) {
                    // Throws with this message if the capture future has not finished yet.
                    Checks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        saver.captureFuture.isDone
                    )
                    saver.markComplete()
                    val executorHolder: ImageSaverExecutor = saver.executorHolder
                    // The image is passed on as branch 8, so the next step runs on the saver's
                    // executor, not on this thread.
                    executorHolder.executor().execute(SwitchRunnable(8, executorHolder, image))
                }
            }

            8 -> {
                val executorHolder = arg0 as ImageSaverExecutor
                val image = arg1 as androidx.camera.core.d_2?
                Objects.requireNonNull<Any?>(executorHolder.callback())
                Objects.requireNonNull<Any?>(image)
            }

            9 -> {
                val processor = arg0 as FrameProcessor
                val request: CameraEventConstants = arg1 as CameraEventConstants
                // Counted before the surface exists.
                processor.pendingCount++
                val renderer: GlRenderer = processor.renderer
                // Readiness is checked and the renderer activated before its texture id is read.
                renderer.checkReady(true)
                renderer.activate()
                val textureId = renderer.textureId
                val texture = SurfaceTexture(textureId)
                // The buffer size follows the request's resolution, so frames arrive at the
                // requested width and height.
                texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight())
                val surface = Surface(texture)
                // The release listener is given the texture and the surface, and it runs on the
                // processor's executor.
                request.provideSurface(
                    surface, processor.executor, SurfaceReleaseListener(processor, texture, surface)
                )
                // Frame callbacks go to the processor on its handler. They are registered after
                // the surface has been provided.
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }

            10 -> {
                val impl: TextureViewImpl = arg0 as TextureViewImpl
                val request: CameraEventConstants? = arg1 as CameraEventConstants?
                val current = impl.surfaceRequest
                // An identity check. The stored request and surface are cleared only when this
                // exact request is the current one, so a newer request stays in place.
                if (current != null && current === request) {
                    impl.surfaceRequest = null
                    impl.pendingSurface = null
                }
                val listener = impl.stateListener
                // The listener is notified at most once and then cleared.
                if (listener != null) {
                    (listener as PreviewListener).onSurfaceReleased()
                    impl.stateListener = null
                }
            }

            11 -> {
                val delegate: AndroidComposeViewAccessibilityDelegateCompat =
                    arg0 as AndroidComposeViewAccessibilityDelegateCompat
                val pendingTextTraversedEvents: LongSparseArray<*> =
                    arg1 as LongSparseArray<*>
                // Hands the delegate and its pending events to the static helper.
                AndroidComposeViewAccessibilityDelegateCompat.k_2.a(delegate, pendingTextTraversedEvents)
            }

            12 -> {
                val delivery: ResultRouter.ResultDelivery = arg0 as ResultRouter.ResultDelivery
                val pair = arg1 as Pair<*, *>
                // Unlike the other result callbacks, this one gets no event info or data.
                delivery.`this$0`.listener.onReleased(
                    pair.first as Int?,
                    pair.second as SourceTree.ResultValue?
                )
            }

            13 -> {
                val callback: CodecRenderer.MediaCodecCallback =
                    arg0 as CodecRenderer.MediaCodecCallback
                val buffer: MediaBuffer = arg1 as MediaBuffer
                // The empty block waits for any other thread holding the buffer's lock before
                // continuing.
                synchronized(buffer) {}
                val renderer = callback.renderer
                val level = PlatformInfo.level
                renderer.onBufferReady(buffer)
            }

            14 -> {
                val event: PlayerEvents.PendingEvent = arg0 as PlayerEvents.PendingEvent
                val events: PlayerEvents = arg1 as PlayerEvents
                // Dispatches the event's two stored parts on the given events object.
                events.dispatch(event.first, event.second)
            }

            15 -> {
                val listener: MediaSessionHost.MediaSessionListener =
                    arg0 as MediaSessionHost.MediaSessionListener
                val buffer: MediaBuffer? = arg1 as MediaBuffer?
                val level = PlatformInfo.level
                // Passes the nullable buffer to the host.
                listener.host.onBufferDone(buffer)
            }

            16 -> {
                arg0 as TaskQueueHolder
                Collections.emptyList<Any>()
                // After the cast, this branch always ends by throwing NullPointerException.
                throw NullPointerException()
            }

            17 -> {
                // Forwards the activity and the text to the static helper.
                HVDocReviewActivity.h2(
                    arg0 as HVDocReviewActivity,
                    arg1 as Spanned
                )
            }

            18 -> {
                // Forwards the activity and the list to the static helper.
                HVDocReviewActivity.f2(
                    arg0 as HVDocReviewActivity,
                    arg1 as List<*>
                )
            }

            19 -> {
                val delegate =
                    arg0 as Utils.FileOperationCallback
                val file = arg1 as File
                // Forwards the callback and the file to the static helper.
                Utils.a(
                    delegate, file
                )
            }

            20 -> {
                val sdk: AFi1aSDK = arg0 as AFi1aSDK
                val runnable: Runnable = arg1 as Runnable
                // Forwards the instance and the runnable to the static helper.
                AFi1aSDK.c(
                    sdk, runnable
                )
            }

            21 -> {
                // Forwards the instance and the context to the static helper.
                AFi1jSDK.a(
                    arg0 as AFi1jSDK,
                    arg1 as Context
                )
            }

            22 -> {
                val callback = arg0 as SdkRequest.Callback
                val response = arg1 as SdkResponse
                val code = SdkResponse.code
                // A callback that is not a BatchCallback throws ClassCastException here.
                val batchCallback = callback as SdkRequest.BatchCallback
                val request = response.request
                batchCallback.onBatchCompleted()
            }

            23 -> {
                val key = arg0 as String
                val value = arg1 as String
                val store = KeyValueStore.instance
                // Skips the write while the crash guard reports this class as crashing.
                if (!CrashShield.isCrashing(KeyValueStore::class.java)) {
                    try {
                        // Initialises the store lazily on first use.
                        if (!KeyValueStore.initialized.get()) {
                            KeyValueStore.instance.initialize()
                        }
                        // Missing preferences throw inside the try, so the failure goes to the
                        // crash guard.
                        val sharedPreferences: SharedPreferences = KeyValueStore.sharedPreferences
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property sharedPreferences has not been initialized"
                            )
                        // apply() updates the preferences in memory right away and writes them to
                        // disk in the background.
                        sharedPreferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(KeyValueStore::class.java, e)
                    }
                }
            }

            24 -> {
                val eventName = arg0 as String
                val parameters = arg1 as Bundle
                val reporter = EventReporter.instance
                // Uses the same crash guard pattern as the branch above, for event logging.
                if (!CrashShield.isCrashing(EventReporter::class.java)) {
                    try {
                        val context = SdkContext.applicationContext()
                        // A new logger is built for each event from the application context.
                        EventLogger(context, null).logEvent(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventReporter::class.java, e)
                    }
                }
            }

            25 -> {
                val runnable = arg0 as Runnable
                val callback =
                    arg1 as TaskExecutor.TaskExecutorCallback
                try {
                    // The runnable runs inline on this thread. Success sets a null result, and an
                    // Exception becomes the error. Errors pass through uncaught.
                    runnable.run()
                    (callback as TaskExecutor.CallbackImpl).`this$0`.setResult(null)
                } catch (e: Exception) {
                    (callback as TaskExecutor.CallbackImpl).`this$0`.setError(e)
                }
            }

            26 -> {
                val sink = arg0 as Stream.Sink
                val source = arg1 as ValueSource
                // Emits the source's current value.
                sink
                    .emit(source.value())
            }

            27 -> {
                val sink = arg0 as Stream.Sink
                val observer = arg1 as AuthObserver
                // Emits the observer's current value.
                sink
                    .emit(observer.value)
            }

            28 -> {
                val firebaseMessaging = arg0 as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val completionSource =
                    arg1 as TaskCompletionSource<Any?>
                val store: com.google.firebase.messaging.D_2? = FirebaseMessaging.m
                try {
                    // The value from a(), or the Exception it throws, completes the task source.
                    completionSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            else -> {
                // Reached for any type other than 0 to 28. The message may be null and is posted
                // as it is.
                val bus: EventBus = arg0 as EventBus
                val message = arg1 as EventMessage?
                bus
                    .post(
                        message
                    )
            }
        }
    }
}
