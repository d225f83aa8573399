/*
 * MultiArgRunnable packs up to four untyped arguments with a type code, so one Runnable class can
 * carry several kinds of deferred work to an executor. run() casts the arguments back to the types
 * its branch needs and does that branch's work. The work covers marking a camera use case active,
 * releasing a capture session, forwarding a capture result, initialising a renderer behind a
 * future, reporting a started result, a form text step, starting or joining a test in-app session,
 * and downloading a campaign image. Arguments are not checked when the object is built, so a wrong
 * order only fails inside run() as a ClassCastException or NullPointerException.
 */
package app.dispatch3

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Pair
import aggregate.ListFuture
import callback.FutureAdapter
import camera.OutputSettings
import camera2.CameraHost
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView
import co.belrabex.hyperkyc.ui.form.FormFragment
import sdk.SdkInstance
import executor.ExecutorProvider
import files.FileManager
import futures.FutureResult
import images.ImageBatchProcessor
import inapp.InAppController
import inapp.InAppInstanceProvider
import inapp.InAppJobFactory
import jobs.Job
import media.ResultRouter
import org.json.JSONObject
import render.FrameProcessor
import render.RenderConfig
import source.EventData
import source.EventInfo
import source.SourceTree
import testevents.TestInAppEvent
import testevents.TestInAppEventType
import nortavan.NortaVanCampaignData
import nortavan.NortaVanMeta
import core2.SdkMetadata
import java.util.Arrays

/** Runs one of several small tasks, chosen by [type], on the four given arguments. */
class MultiArgRunnable(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val type: Int,
) : Runnable {
    /**
     * Nothing is returned. Each branch acts only through the objects passed in, and any failed
     * cast throws on whatever thread runs this task.
     */
    override fun run() {
        when (type) {
            0 -> {
                // A non-null cast, so a null arg0 throws here before any logging happens.
                val camera: CameraController = arg0 as CameraController
                val useCaseId = arg1 as String?
                val sessionConfig: androidx.camera.core.impl.u0_2? =
                    arg2 as androidx.camera.core.impl.u0_2?
                val config: androidx.camera.core.impl.G0_2? = arg3 as androidx.camera.core.impl.G0_2?
                camera.debugLog("Use case $useCaseId ACTIVE", null)
                val attachState: androidx.camera.core.impl.E0_2 = camera.attachState
                val useCases = attachState.b
                // The entry is looked up by use case id. If it is missing, a new one is built from
                // the session config and config and stored, so repeated ACTIVE calls for the same
                // id reuse one entry.
                var info = useCases.get(useCaseId) as androidx.camera.core.impl.E0_2.a_2?
                if (info == null) {
                    info = androidx.camera.core.impl.E0_2.a_2(
                        sessionConfig, config
                    )
                    useCases.put(useCaseId, info)
                }
                // Set on both a new and an existing entry, before attachState.f receives the same
                // id and configs.
                info.d = true
                attachState.f(useCaseId, sessionConfig, config)
                // Runs last, so the session update sees the attach state changed above.
                camera.updateSession()
            }

            1 -> {
                val camera: CameraController = arg0 as CameraController
                val session = arg1 as FloatStateHolder?
                val deferrable: androidx.camera.core.impl.M_2 = arg2 as androidx.camera.core.impl.M_2
                val runnable: Runnable? = arg3 as Runnable?
                camera.releasingSessions.remove(session)
                val releaseFuture: FutureResult? = camera.releaseSession(session)
                // Called before d() supplies the second future for the list below.
                deferrable.a()
                // The release future may be null. The cast above allows it.
                val futures: List<FutureResult?> = Arrays.asList(
                    releaseFuture, deferrable.d()
                )
                // The combined future is built over a copy of the list, and the runnable is
                // registered to run on the provider's executor once that future finishes.
                ListFuture(ArrayList(futures), false, ExecutorProvider.get())
                    .addListener(runnable, ExecutorProvider.get())
            }

            2 -> {
                val adapter: CameraHost.CameraCaptureCallback = arg0 as CameraHost.CameraCaptureCallback
                val session: CameraCaptureSession = arg1 as CameraCaptureSession
                val request: CaptureRequest = arg2 as CaptureRequest
                val result: TotalCaptureResult = arg3 as TotalCaptureResult
                // Passes the session, request and result unchanged to the wrapped callback.
                adapter.callback.onCaptureCompleted(
                    session, request, result
                )
            }

            3 -> {
                val processor: FrameProcessor = arg0 as FrameProcessor
                val settings: OutputSettings? = arg1 as OutputSettings?
                val config: RenderConfig? = arg2 as RenderConfig?
                val completer: FutureAdapter.Completer = arg3 as FutureAdapter.Completer
                // Only a RuntimeException from init reaches the completer. Any other Throwable
                // leaves run() and the completer is never set.
                try {
                    processor.renderer.init(settings, config)
                    // Success completes the future with a null value.
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            4 -> {
                val delivery: ResultRouter.ResultDelivery = arg0 as ResultRouter.ResultDelivery
                // arg1 must be a Pair, but its index and result value may each be null, and they
                // are passed through as they are, along with the optional event info and data.
                delivery.`this$0`.listener.onStarted(
                    (arg1 as Pair<*, *>).first as Int?,
                    (arg1 as Pair<*, *>)
                        .second as SourceTree.ResultValue?,
                    arg2 as EventInfo?, arg3 as EventData?
                )
            }

            5 -> {
                // The four arguments go straight to the static helper in this order.
                FormFragment.Text.c(
                    arg0 as FormFragment,
                    arg1 as FormFragment.Text,
                    arg2 as kotlin.jvm.internal.M_2,
                    arg3 as BlocksView
                )
            }

            6 -> {
                val sdkInstance: SdkInstance =
                    arg0 as SdkInstance
                val context = arg1 as Context
                val nortaVanCampaignData: NortaVanCampaignData =
                    arg2 as NortaVanCampaignData
                val campaignAttributes = arg3 as JSONObject
                // The controller is looked up for the given instance. The logger and repository
                // below come from the controller's own sdkInstance, not from arg0.
                val controller: InAppController = InAppInstanceProvider.controllerFor(sdkInstance)
                // The new meta is stamped with the current wall-clock time in milliseconds.
                val meta = NortaVanMeta(
                    nortaVanCampaignData.campaignId,
                    campaignAttributes,
                    System.currentTimeMillis(),
                    nortaVanCampaignData.nortaVanVersion
                )
                val instance: SdkInstance = controller.sdkInstance
                instance.logger.log { "Saving test in-app meta: $meta" }
                // The stored meta decides the path. Null means no test session is running.
                val runningMeta: NortaVanMeta? =
                    InAppInstanceProvider.repositoryFor(context, instance).getNortaVanMeta()
                val logger = instance.logger
                if (runningMeta == null) {
                    logger.log { "No test in-app session running, starting a new one." }
                    // A new session is started with the freshly built meta.
                    controller.startTestSession(context, meta)
                } else {
                    // The controller keeps the new meta, but the job below carries runningMeta,
                    // the stored one.
                    controller.nortaVanMeta = meta
                    logger.log { "A test in-app session is already running." }
                    val job: Job = InAppJobFactory.createNortaVanJob(
                        context,
                        instance,
                        TestInAppEvent(TestInAppEventType.NEW_SESSION_STARTED, runningMeta)
                    )
                    // The job is handed to the instance's task handler and not run on this thread.
                    instance.taskHandler.submit(job)
                }
            }

            else -> {
                // Reached for any type other than 0 to 6.
                val processor: ImageBatchProcessor =
                    arg0 as ImageBatchProcessor
                val imageUrl: String = arg1 as String
                val fileManager: FileManager =
                    arg2 as FileManager
                // A one-element array gives the caller a counter that these tasks can bump. Index
                // 0 is the only slot used.
                val successCount: IntArray = arg3 as IntArray

                // Any Throwable is caught and logged, so one failed image does not stop the
                // caller's other downloads.
                try {
                    processor.sdkInstance.logger.log { "Downloading image: $imageUrl" }
                    val bitmap: Bitmap? =
                        SdkMetadata.downloadImage(imageUrl)
                    // saveImage runs only when a bitmap came back. The image is saved under the
                    // campaign id and its URL.
                    if (bitmap != null && fileManager.saveImage(
                            bitmap,
                            processor.campaign.payload.campaignId,
                            imageUrl
                        )
                    ) {
                        processor.sdkInstance.logger.log { "Image saved: $imageUrl" }
                        // Counted only when the save reports true.
                        successCount[0]++
                    }
                } catch (t: Throwable) {
                    // Logged at level 1 with the throwable attached.
                    processor.sdkInstance.logger.log(1, t) { "Image download failed." }
                }
            }
        }
    }
}
