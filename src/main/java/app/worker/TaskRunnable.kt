/*
 * Runs one of four unrelated jobs on whatever thread executes it, chosen by the integer type given
 * at construction: a background sync job, a button-text prediction, the release of a camera
 * preview surface, or an image load. The four untyped arguments are cast to the types that branch
 * expects. Callers must pass them in that order and with those types for the chosen type.
 */
package app.worker

import android.content.Context
import android.view.Surface
import android.widget.ImageView
import app.debug.CameraEventConstants
import app.debug.Log2
import app.image.ImageLoader
import app.image.request.Border
import app.inapp.InAppMetaFactory
import app.sync.SyncManager
import app.sync.SyncTriggerPoint
import app.tasks3.FacebookInstallTracker
import app.crash.CrashReporter
import device.DeviceInfo
import events.ButtonEvents
import events.PredictionStore
import events.PredictionUtils
import futures.SurfaceCompleter
import jobs.JobResult
import jobs.JobWrapper
import logging.Logger3
import ml.ModelRunner
import org.json.JSONObject
import java.io.File
import java.util.Locale

class TaskRunnable : Runnable {

    /**
     * Selects the branch in run: 2 is sync, 1 is prediction, 0 is surface release, and any other
     * value is image load.
     */
    val type: Int

    /**
     * The meaning and required type of this and the next three arguments depend on type; the casts
     * at the top of each branch in run define them.
     */
    val firstArg: Any?

    val secondArg: Any?

    val thirdArg: Any?

    val fourthArg: Any?

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        type: Int
    ) {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.type = type
    }

    override fun run() {
        when (type) {
            2 -> {
                // These casts run before the try, so a wrong argument type throws out of run
                // without reaching the completion callback in finally.
                val taskWrapper = firstArg as JobWrapper

                val task = secondArg as String

                val context = thirdArg as Context

                val trigger = fourthArg as SyncTriggerPoint
                try {
                    Logger3.print(0, {
                        "JobService is executing on threadId: ${Thread.currentThread().id} and threadName: ${Thread.currentThread().name}"
                    }, 3)

                    // An explicit extra wins: "true" in any case gives true, and any other string
                    // gives false. Only when the extra is absent does the task name decide, e.g.
                    // "SYNC_TYPE_APP_BACKGROUND_SYNC" gives true and any other name gives false.
                    val permission =
                        taskWrapper.params.extras.getString("CAN_AUTHENTICATE_REQUEST")
                            ?.toBoolean() ?: (task == "SYNC_TYPE_APP_BACKGROUND_SYNC")

                    val result = SyncManager.sync(context, trigger, permission)

                    Logger3.print(0, { "JobService sync result: $result" }, 3)
                    // A failed sync is rescheduled with the same permission; a successful one is
                    // not.
                    if (!result) {
                        SyncManager.reschedule(taskWrapper, context, permission)
                    }

                    // The two periodic task names schedule their next run whatever the sync
                    // returned, even after a reschedule above.
                    if (task == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC" || task == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC") {
                        SyncManager.scheduler.schedule(context, task)
                    }
                } catch (throwable: Throwable) {
                    // Failures are logged, not rethrown, so the job still reaches the completion
                    // report in finally.
                    Logger3.printError(1, throwable) { "JobService execution failed" }
                } finally {
                    Logger3.print(0, { "JobService finished executing" }, 3)
                    // Completion is reported for these job params whether the sync succeeded,
                    // failed or threw.
                    val jobResult = JobResult(taskWrapper.params)
                    taskWrapper.callback.jobComplete(jobResult)
                }
            }
            1 -> {
                val messageView = firstArg as JSONObject

                val buttonText = secondArg as String

                val selectorHash = thirdArg as ButtonEvents

                val pathID = fourthArg as String
                // Skips all work while the crash reporter has ButtonEvents disabled.
                if (CrashReporter.isDisabled(ButtonEvents::class.java)) {
                    return
                }
                try {
                    // A null language becomes a NullPointerException, which the Exception catch
                    // below swallows, so the prediction is skipped with no report.
                    val locale = DeviceInfo.getLanguage(FacebookInstallTracker.getApplicationContext())
                        ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                    // Lowercasing uses the device default locale.
                    val lang = locale.lowercase(Locale.getDefault())
                    val modelInput: FloatArray? =
                        PredictionUtils.extractFeatures(lang, messageView)
                    val textInput = PredictionUtils.buildTextInput(
                        buttonText,
                        selectorHash.screenName,
                        lang
                    )
                    // Without a feature vector nothing is predicted or saved.
                    if (modelInput != null) {
                        // One feature vector and one text input go in as single-element arrays,
                        // and only the first output is used. A null result saves nothing.
                        ModelRunner.predict(
                            ModelRunner.ModelType.MTML_APP_EVENT_PREDICTION,
                            arrayOf(
                                modelInput
                            ),
                            arrayOf(
                                textInput
                            )
                        )?.let { array ->
                            val prediction = array[0]
                            PredictionStore.save(pathID, prediction)
                            // Every prediction is stored under pathID, but only one other than
                            // "other" is processed further; for example, "other" is saved and then
                            // dropped.
                            if ("other" != prediction) {
                                ButtonEvents.processPrediction(
                                    prediction,
                                    buttonText,
                                    modelInput
                                )
                            }
                        }
                        return
                    }
                    return
                } catch (ignored: Exception) {
                } catch (th: Throwable) {
                    // Exceptions are already swallowed by the previous catch, so only other
                    // throwables, such as Errors, reach this report.
                    CrashReporter.report(
                        ButtonEvents::class.java,
                        th
                    )
                    return
                }
            }
            0 -> {
                val textureViewImpl = firstArg as TextureViewImpl

                val surface = secondArg as Surface

                val surfaceCompleter = thirdArg as SurfaceCompleter

                val surfaceRecreated = fourthArg as CameraEventConstants
                Log2.d("TextureViewImpl", "Safe to release surface.")
                // The listener is notified once and then cleared, so a later pass through here
                // does not call it again.
                if (textureViewImpl.surfaceListener != null) {
                    textureViewImpl.surfaceListener!!.onSurfaceReleased()
                    textureViewImpl.surfaceListener = null
                }
                surface.release()
                // Each field is cleared only if it still holds this surface's object, so a newer
                // completer or event stored meanwhile is kept.
                if (textureViewImpl.releaseCompleter === surfaceCompleter) {
                    textureViewImpl.releaseCompleter = null
                }
                if (textureViewImpl.surfaceEvent === surfaceRecreated) {
                    textureViewImpl.surfaceEvent = null
                }
            }
            else -> {
                val tag = firstArg as ImageLoader

                val imageView = secondArg as ImageView

                val file = thirdArg as File

                val request = fourthArg as Border

                // Any throwable from the load is caught and logged through the SDK logger instead
                // of leaving run.
                kotlin.runCatching {
                    val sdk = tag.sdkInstance
                    InAppMetaFactory.loadImage(tag.imageHandler, tag.context, imageView, sdk,
                        request, file, true)
                }.onFailure {
                    tag.sdkInstance.logger.log(1, it) { "ImageLoader: failed to load image" }
                }
            }
        }
    }
}
