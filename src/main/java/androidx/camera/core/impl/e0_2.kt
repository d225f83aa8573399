/*
 * Defines a Runnable that holds a numeric task id and three untyped arguments, and that picks one
 * of sixteen branches when it runs. Each branch casts the arguments to the types it expects, then
 * calls into login, media, dispatch, tracking, in-app or push code. A type that does not match, or
 * a null where the cast is non-null, throws from run(). Several branches catch failures and log
 * them at level 1 through the SDK instance logger, so the runnable still returns normally. The
 * fields are never changed after construction, so the same instance can be run more than once.
 */
package androidx.camera.core.impl

import activity.ActivityErrorMessage
import activity.ActivityStartMessage
import activity.Handler
import analytics.Tracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.K_2
import androidx.fragment.app.b_2
import androidx.media3.common.h_2
import app.tasks3.ReportableException
import auth.RequestErrorException
import campaign.NortaVanCampaignData
import co.belrabex.hypersnapsdk.activities.HVDocsActivity
import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.moengage.cards.ui.internal.adapter.IllustrationViewHolder
import compat.VersionInfo
import config.Flags
import dispatch.DispatchTaskHolder
import dispatch.TaskDispatcher
import app.factory.ComponentCache
import factory.FactoryComponent
import factory.LogoutErrorMessage
import inapp.InAppInstanceProvider
import inapp.TestInAppHandler
import java.util.concurrent.CountDownLatch
import listeners.LogoutListener
import logging.Logger
import app.session.LogoutData
import mediacodec.MediaCodecHandler
import model.ActivityMeta
import model.Attribute
import model.Dimension
import model.SdkInstance
import playback.Callback
import push.PushDisabledMessage
import push.PushErrorMessage
import push.PushNotificationHandler
import push.PushRepositoryProvider
import pelrotro.BackgroundSyncManager
import pelrotro.CampaignFetcher
import pelrotro.ControllerRegistry
import session.SessionTerminationMeta
import sync.SyncHandler
import app.sync.SyncTriggerPoint
import tasks.Job
import termination.TerminationErrorMessage
import termination.TerminationReporter
import termination.TerminationStartMessage
import termination.TerminationStateMessage
import tracking.AttributeTracker
import app.dispatch2.DispatchTask

/**
 * The meaning and type of each argument depend entirely on taskId, so a caller must pair the id
 * with the matching argument types.
 */
class e0_2(
    @JvmField val taskId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Runnable {

    /**
     * Runs the task selected by [taskId] with the three stored arguments.
     */
    override fun run() {
        // Ids 0 to 14 each have their own branch, and every other value, including negative ones,
        // falls to the push-intent branch at the end.
        when (taskId) {
            0 -> {
                val observable = firstArg as f0_2
                val oldAdapter = secondArg as f0_2.a_2?
                val newAdapter = thirdArg as f0_2.a_2?
                val liveData = observable.a
                // The old value is passed to j only when it is non-null. The new value is then
                // always passed to f, even when it is null, so j always runs before f.
                if (oldAdapter != null) {
                    liveData.j(oldAdapter)
                }
                liveData.f(newAdapter)
            }
            1 -> {
                val impl = firstArg as K_2
                val view = secondArg as View?
                val rect = thirdArg as Rect
                K_2.g(view, rect)
            }
            2 -> {
                val callback = firstArg as MediaCodecHandler.MediaCodecCallback
                val format = secondArg as h_2?
                val eventCallback = thirdArg as Callback?
                val level = VersionInfo.level
                val handler = callback.handler
                // The handler is prepared before the format and the event callback are handed to
                // it.
                handler.prepare()
                handler.handleFormat(format, eventCallback)
            }
            3 -> {
                HVDocsActivity.a2(
                    firstArg as HVDocsActivity?,
                    secondArg as HVError?,
                    thirdArg as HVResponse?
                )
            }
            4 -> {
                val handler = firstArg as CustomTabLoginMethodHandler
                val request = secondArg as LoginClient.Request
                val bundle = thirdArg as Bundle
                // On success, p receives the bundle and a null error. If k throws a
                // ReportableException, p receives a null bundle and the exception instead, so
                // exactly one outcome is reported per path.
                try {
                    handler.k(bundle, request)
                    handler.p(request, bundle, null)
                } catch (ex: ReportableException) {
                    handler.p(request, null, ex)
                }
            }
            5 -> {
                val handler = firstArg as NativeAppLoginMethodHandler
                val request = secondArg as LoginClient.Request
                val extras = thirdArg as Bundle
                // The RequestErrorException handler is listed first, so it takes precedence over
                // the ReportableException handler for any exception that matches it.
                try {
                    handler.k(extras, request)
                    handler.q(extras, request)
                } catch (ex: RequestErrorException) {
                    val error = ex.requestError
                    // The fields of the request error are passed through as they are, without any
                    // checks.
                    handler.p(request,
                        error.d,
                        error.c(),
                        error.b.toString())
                } catch (ex: ReportableException) {
                    // Only the exception message is reported here, with null in the first and last
                    // value positions.
                    handler.p(request, null, ex.message, null)
                }
            }
            6 -> {
                val taskHolder = firstArg as DispatchTaskHolder
                val runnable = secondArg as Runnable?
                val callback = thirdArg as TaskDispatcher.DispatchTaskCallback?
                val dispatchTask = DispatchTask(runnable, callback)
                // The runnable and its callback are wrapped together and handed to the holder's
                // executor, so when they run depends on that executor and not on this call.
                taskHolder.executor.execute(dispatchTask)
            }
            7 -> {
                IllustrationViewHolder.b(
                    firstArg as ImageView?,
                    secondArg as Bitmap?,
                    thirdArg as Dimension?
                )
            }
            8 -> {
                val listener = firstArg as LogoutListener
                val logoutData = secondArg as LogoutData
                val component = thirdArg as FactoryComponent
                // Any Throwable from the listener is logged at level 1 and swallowed, so a failing
                // listener does not propagate out of run().
                try {
                    listener.onLogout()
                } catch (e: Throwable) {
                    component.sdkInstance.logger.log(1, e, LogoutErrorMessage(component))
                }
            }
            9 -> {
                val tracker = firstArg as Tracker
                val context = secondArg as Context
                val attribute = thirdArg as Attribute
                // A new AttributeTracker is built from the tracker's SDK instance on every run.
                AttributeTracker(tracker.sdkInstance).track(context, attribute)
            }
            10 -> {
                val syncHandler = firstArg as SyncHandler
                val context = secondArg as Context
                val triggerPoint = thirdArg as SyncTriggerPoint?
                syncHandler.readTokenAndSync(context, triggerPoint, Flags.enabled)
            }
            11 -> {
                val handler = firstArg as Handler
                val activity = secondArg as Activity
                val activityMeta = thirdArg as ActivityMeta
                val applicationContext: Context = activity.applicationContext
                val sdkInstance = handler.sdkInstance
                // The start message is logged at level 0 before tracking, and any Exception is
                // logged at level 1 and does not propagate.
                try {
                    Logger.logDefault(sdkInstance.logger, 0, ActivityStartMessage(handler), 3)
                    val context: Context = applicationContext.applicationContext
                    // The controller is looked up through the application context, so no Activity
                    // reference is passed on to the cache.
                    ComponentCache.getController(context, sdkInstance).trackActivity(activityMeta)
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, ActivityErrorMessage(handler))
                }
            }
            12 -> {
                val sdkInstance = firstArg as SdkInstance
                val context = secondArg as Context
                val terminationMeta = thirdArg as SessionTerminationMeta
                // All further work uses the SDK instance held by the termination handler, not the
                // argument directly.
                val terminationHandler = InAppInstanceProvider.getSessionTerminationHandler(sdkInstance)
                val instance = terminationHandler.sdkInstance
                try {
                    Logger.logDefault(instance.logger, 0, TerminationStartMessage(terminationHandler), 3)
                    TerminationReporter.report(instance, terminationMeta.type)
                    // The terminating flag is set before state and stats are saved, and the
                    // finally block clears it again whether or not these steps succeed.
                    InAppInstanceProvider.getCache(instance).setTerminating(true)
                    terminationHandler.saveState(context)
                    terminationHandler.saveStats(context)
                    val repository = InAppInstanceProvider.getRepository(context, instance)
                    val cache = InAppInstanceProvider.getCache(instance)
                    // The cache is reset before the repository state is read and logged, and it is
                    // refreshed from the context last.
                    cache.reset()
                    val state = repository.getState()
                    Logger.logDefault(instance.logger, 0, TerminationStateMessage(terminationHandler, state), 3)
                    cache.refresh(context)
                } catch (e: Throwable) {
                    instance.logger.log(1, e, TerminationErrorMessage(terminationHandler))
                } finally {
                    // Always leaves the terminating state and reports the termination
                    val cache = InAppInstanceProvider.getCache(instance)
                    cache.setTerminating(false)
                    // onSessionTerminated runs after the flag is cleared, on both the success path
                    // and the failure path.
                    cache.onSessionTerminated(context, terminationMeta)
                }
            }
            13 -> {
                val context = firstArg as Context
                val handler = secondArg as TestInAppHandler
                val campaignData = thirdArg as NortaVanCampaignData
                val sdkInstance = handler.sdkInstance
                val campaignId = campaignData.campaignId
                // Only the campaign id is taken from the campaign data. The display work is not
                // done here but is submitted to the SDK task handler as a named job.
                sdkInstance.taskHandler.submit(
                    Job("INAPP_SHOW_TEST_INAPP_TASK", true,
                        b_2(4, context, sdkInstance, campaignId))
                )
            }
            14 -> {
                val sdkInstance = firstArg as SdkInstance
                val context = secondArg as Context
                val countDownLatch = thirdArg as CountDownLatch
                val lock = BackgroundSyncManager.lock
                // The campaign fetch runs only when Flags.enabled is false. Otherwise the branch
                // goes straight to countDown.
                if (!Flags.enabled) {
                    val campaignHandler = ControllerRegistry.getController(sdkInstance)
                    CampaignFetcher(campaignHandler.sdkInstance).fetch(context, false)
                }
                // This releases whatever thread is waiting on the latch; it is reached once the
                // fetch returns, or at once when the fetch is skipped.
                countDownLatch.countDown()
            }
            else -> {
                val sdkInstance = firstArg as SdkInstance
                val context = secondArg as Context
                val intent = thirdArg as Intent
                // A fresh PushNotificationHandler is created for every run of this branch.
                val handler = PushNotificationHandler(sdkInstance)
                val instance = handler.sdkInstance
                try {
                    // When push is disabled, only a message at level 0 is logged, and the intent
                    // is left unchanged.
                    if (!PushRepositoryProvider.getRepository(context, instance).isEnabled()) {
                        Logger.logDefault(instance.logger, 0, PushDisabledMessage(handler), 3)
                    } else {
                        val extras = intent.extras
                        // An intent with no extras is skipped without logging anything.
                        if (extras != null) {
                            handler.handleExtras(context, extras)
                            // These five keys are removed from the intent itself after
                            // handleExtras has received its extras, so any later code that reads
                            // this intent no longer sees them.
                            intent.removeExtra("moe_template_meta")
                            intent.removeExtra("shownOffline")
                            intent.removeExtra("moe_push_source")
                            intent.removeExtra("from_appOpen")
                            intent.removeExtra("moe_cid_attr")
                        }
                    }
                } catch (e: Throwable) {
                    // Any Throwable from the repository lookup or from extras handling is logged
                    // at level 1 and swallowed.
                    instance.logger.log(1, e, PushErrorMessage(handler))
                }
            }
        }
    }
}
