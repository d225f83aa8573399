/*
 * PayloadRunnable packs up to four untyped arguments with a type code and, in run(), casts them
 * back for the branch that type selects. The branches reset a camera use case, forward a capture
 * failure, report completed results and dispatches, sync inbox cards and post the outcome to the
 * main thread, mark cards delivered, register a push token, and draw a view for a screenshot. A
 * dedicated constructor builds the push token task and fixes its type at 6. Every type outside 0
 * to 6 falls through to the screenshot draw.
 */
package app.dispatch3

import android.content.Context
import android.graphics.Canvas
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.util.Pair
import android.view.View
import analytics.CardDeliveryTracker
import camera2.CameraHost
import card.Card
import cards.CardController
import cards.InboxManager
import cards.SyncCompleteNotifier
import sdk.SdkInstance
import exceptions.SyncBlockedException
import io.sentry.ILogger
import io.sentry.SentryLevel
import app.callback.ResultCallback
import media.ResultRouter
import push.PushInstanceProvider
import push.TokenHandler
import push.token.PushRepository
import resources.CoreUtils
import source.EventData
import source.EventDispatcher
import source.EventInfo
import source.SourceTree
import sync.RefreshType
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small tasks, chosen by [type], on the four given arguments.
 */
class PayloadRunnable : Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction.
     */
    val type: Int
    /**
     * The four arguments are untyped, and each branch reads them in its own order.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(context: Context?, tokenHandler: TokenHandler?, token: String?, registeredBy: String?) {
        // The token goes into arg1 and the handler into arg2, which is the order branch 6 reads
        // them back.
        this.type = 6
        this.arg0 = context
        this.arg2 = tokenHandler
        this.arg1 = token
        this.arg3 = registeredBy
    }

    /**
     * General constructor. The caller must match the argument order expected by the chosen branch.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, type: Int) {
        this.type = type
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Each branch works only through its arguments. A mismatched cast throws on the executing
     * thread.
     */
    override fun run() {
        when (type) {
            0 -> {
                val camera: CameraController = arg0 as CameraController
                val useCaseId = arg1 as String?
                val sessionConfig: androidx.camera.core.impl.u0_2? =
                    arg2 as androidx.camera.core.impl.u0_2?
                val config: androidx.camera.core.impl.G0_2? = arg3 as androidx.camera.core.impl.G0_2?
                camera.debugLog("Use case $useCaseId RESET", null)
                // The attach state is updated before the session is reset, so the reset and
                // updates below see the new configuration.
                camera.attachState.f(
                    useCaseId, sessionConfig, config
                )
                // Reset, surface update and session update run in this order.
                camera.resetSession()
                camera.updateSurfaces()
                camera.updateSession()
                // The session is reopened only while the camera is OPENED. In any other state the
                // reset stops after updating.
                if (camera.state
                    == CameraController.CameraState.OPENED
                ) {
                    camera.openSession()
                }
            }

            1 -> {
                val adapter: CameraHost.CameraCaptureCallback = arg0 as CameraHost.CameraCaptureCallback
                val session: CameraCaptureSession = arg1 as CameraCaptureSession
                val request: CaptureRequest = arg2 as CaptureRequest
                val failure: CaptureFailure = arg3 as CaptureFailure
                // Passes the failure unchanged to the wrapped callback.
                adapter.callback.onCaptureFailed(
                    session, request, failure
                )
            }

            2 -> {
                val delivery = arg0 as ResultRouter.ResultDelivery
                val pair = arg1 as Pair<*, *>
                // arg1 must be a Pair whose nullable index and result value are passed through
                // together with the optional event info and data.
                delivery.`this$0`.listener.onCompleted(
                    pair.first as Int?, pair.second as SourceTree.ResultValue?,
                    arg2 as EventInfo?, arg3 as EventData?
                )
            }

            3 -> {
                // The target supplies the index and value handed to dispatchCompleted.
                val target: EventDispatcher.DispatchTarget =
                    arg0 as EventDispatcher.DispatchTarget
                val dispatcher: EventDispatcher =
                    arg1 as EventDispatcher
                val info: EventInfo? = arg2 as EventInfo?
                val data: EventData? = arg3 as EventData?
                dispatcher.dispatchCompleted(
                    target.index, target.value, info, data
                )
            }

            4 -> {
                val controller = arg0 as CardController
                val context: Context = arg1 as Context
                val syncType: RefreshType =
                    arg2 as RefreshType
                // The callback is optional. When it is null, the sync result is only logged on
                // failure.
                val callback: ResultCallback? = arg3 as ResultCallback?
                val sdkInstance: SdkInstance = controller.sdkInstance
                // Holds the outcome that is posted to the callback.
                var synced: Boolean
                try {
                    // The repository's own return value becomes the reported outcome.
                    synced = InboxManager.repositoryFor(
                        context,
                        sdkInstance
                    )
                        .syncCards(syncType)
                    // The cache is marked synced whenever syncCards returns, even if it returned
                    // false.
                    InboxManager.cacheFor(sdkInstance).isSynced = true
                    // Inbox-open handling runs only for this refresh type, and only after a sync
                    // that did not throw.
                    if (syncType == RefreshType.INBOX_OPEN) {
                        controller.onInboxOpened(context)
                    }
                } catch (t: Throwable) {
                    // A blocked sync is logged without its stack trace. Every other failure keeps
                    // the throwable.
                    if (t is SyncBlockedException) {
                        sdkInstance.logger.log(1) { "Card sync blocked." }
                    } else {
                        sdkInstance.logger.log(1, t) { "Card sync failed." }
                    }
                    // Any thrown failure is reported to the callback as not synced.
                    synced = false
                }

                if (callback != null) {
                    // The notifier is posted to the main handler, so the callback runs on the main
                    // thread, not here.
                    CoreUtils.mainHandler.post(
                        SyncCompleteNotifier(
                            callback, controller, syncType, synced
                        )
                    )
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val cards = arg0 as List<Card>
                val context = arg1 as Context
                val sdkInstance = arg2 as SdkInstance
                val tracker = arg3 as CardDeliveryTracker
                try {
                    // For each card, the repository mark, the cache entry and the tracking call
                    // happen in that order.
                    for (card: Card in cards) {
                        InboxManager.repositoryFor(context, sdkInstance).markDelivered(card.cardId)
                        InboxManager.cacheFor(sdkInstance).deliveredIds.add(card.cardId)
                        CardDeliveryTracker.trackDelivery(context, sdkInstance, card)
                    }
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e) { "Marking cards as delivered failed." }
                }
            }

            6 -> {

                // Argument order matches the dedicated constructor: token in arg1, handler in
                // arg2.
                val context = arg0 as Context
                val tokenHandler = arg2 as TokenHandler
                val token = arg1 as String
                val registeredBy = arg3 as String

                try {
                    val repository: PushRepository =
                        PushInstanceProvider.repositoryFor(context, tokenHandler.sdkInstance)
                    // Registration needs the SDK to be enabled, push to be enabled and the token
                    // check to pass.
                    if (repository.sdkStatus().isEnabled) {
                        if (repository.isPushEnabled()
                            && !kotlin.text.t_2.G(token)
                            && repository.sdkStatus().isEnabled
                        ) {
                            tokenHandler.registerToken(context, token, registeredBy)
                        }
                    }
                } catch (t: Throwable) {
                    // Any Throwable, including a failed cast inside the try, is logged and not
                    // rethrown.
                    tokenHandler.sdkInstance.logger.log(1, t) { "Push token registration failed." }
                }

            }

            else -> {

                // Reached for any type other than 0 to 6. Each argument is nullable and is forced
                // non-null below.
                val view = arg0 as View?
                val canvas = arg1 as Canvas?
                val latch = arg2 as CountDownLatch?
                val logger = arg3 as ILogger?
                try {
                    view!!.draw(canvas!!)
                    // The latch is counted down only after draw returns. When draw throws, only
                    // the error is logged.
                    latch!!.countDown()
                } catch (e: Throwable) {
                    // Errors are logged at ERROR level through the supplied logger, which must be
                    // non-null here.
                    logger!!.log(
                        SentryLevel.ERROR,
                        "Taking screenshot failed (view.draw).",
                        e
                    )
                }

            }

        }
    }
}
