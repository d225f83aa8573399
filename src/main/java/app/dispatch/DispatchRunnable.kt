/*
 * Bundles several unrelated deferred actions into one Runnable class: kind picks the action when
 * run executes, and first, second and third carry its inputs, cast there to the types that action
 * expects. A value of the wrong type for its kind fails only at run time, not at construction.
 * Most branches hand the values straight on; kind 10 holds the most logic, counting a card
 * impression and queueing a tracking job. Every kind outside 0 to 10 goes to the final branch.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.fragment.app.P_2
import androidx.fragment.app.e_2
import app.factory.InstanceManager
import cardmodel.Card
import cards.CardCache
import cards.CardController
import cards.CardEventHelper
import cardstate.CardImpressionHelper
import cardstate.CardImpressionLog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import continuations.TaskContinuation
import core2.PairDetailScreen
import events.Properties
import executors.TaskExecutors
import io.sentry.SentryLevel
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.regex.Pattern
import jobs.SdkJob
import listeners.ParameterListener
import logging.SdkLogger
import media.LoadData
import media.LoadEventListener
import media.MediaSource
import parameters.ParameterContainer
import parameters.ParameterHandler
import pending.PendingTask
import player.BuySellViewModel
import player.DisplayEligibility
import queue.CoinsLoadedHandler
import queue.TaskQueueHolder
import app.player.PlayerEvents

class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    override fun run() {
        // kind selects the action; first, second and third are the values it works on
        when (kind) {
            0 -> {
                // Exactly one of the two runnables runs, chosen by the enabled flag as it reads
                // when run executes.
                val holder = first as ClassTypeWrapper
                val future = second as Runnable
                val accept = third as Runnable
                if (holder.enabled) {
                    future.run()
                } else {
                    accept.run()
                }
            }
            1 -> {
                val args: P_2 = first as e_2
                val dest = second as View?
                val delegate: e_2.b_2 = third as e_2.a_2
                // The transition for dest is ended before the delegate is called.
                args.a.endViewTransition(dest)
                delegate.a()
            }
            2 -> {
                val service = first as DisplayEligibility.ResultDelivery
                // The pair must hold a non-null Int first and a MediaSource.ResultValue second, or
                // these casts fail.
                val call = second as Pair<*, *>
                val eventDispatcher = third as LoadData
                service.outer.eventListener.onLoadData(call.first as Int, call.second as MediaSource.ResultValue, eventDispatcher)
            }
            3 -> {
                val service = first as PlayerEvents.ExoPlayerRenderer
                val call = second as PlayerEvents
                val eventDispatcher = third as Exception
                // The renderer in first supplies the window index and media period id, and the
                // error goes to the PlayerEvents object in second.
                call.onSessionManagerError(service.windowIndex, service.mediaPeriodId, eventDispatcher)
            }
            4 -> {
                val managedTransport = first as LoadEventListener.Dispatcher
                val argStart = second as LoadEventListener
                val acceptEvent = third as LoadData
                // Same forwarding as kind 2, but the index and result value come from the
                // dispatcher object instead of a Pair.
                argStart.onLoadData(managedTransport.index, managedTransport.resultValue, acceptEvent)
            }
            5 -> {
                val factory = first as TaskQueueHolder
                val task = second as PendingTask
                val delegate = third as CoinsLoadedHandler?
                task.complete()
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            6 -> {
                val actualCallable = first as Callable<*>
                val delegate = second as Executor
                val wrapper = third as TaskCompletionSource<Any>
                val executorService: ExecutorService = TaskExecutors.executor
                // An exception from call, or a result that is not a Task, is caught below and set
                // on wrapper, so the task behind wrapper still gets completed.
                try {
                    val task = actualCallable.call() as Task<Any?>
                    task.continueWith(delegate, TaskContinuation(wrapper, 13))
                } catch (ex: Exception) {
                    wrapper.setException(ex)
                }
            }
            7 -> {
                com.google.firebase.messaging.i_2.b(
                    first as com.google.firebase.messaging.i_2,
                    second as Intent?,
                    third as TaskCompletionSource<Any>?
                )
            }
            8 -> {
                val listener = first as ParameterListener
                val key = second as String
                val container = third as ParameterContainer
                val pattern: Pattern = ParameterHandler.pattern
                listener.onParameter(key, container)
            }
            9 -> {
                val delegate = first as com.google.firebase.storage.q_2
                val argOp = second
                val runnable = third as com.google.firebase.storage.n_2.a_2
                delegate.e.h(argOp, runnable)
            }
            10 -> {
                val controller = first as CardController
                val context = second as Context
                val card = third as Card
                val helper = CardImpressionHelper(controller.sdkInstance)
                val sdkInstance = helper.sdkInstance
                SdkLogger.logMessage(sdkInstance.logger, 0, CardImpressionLog(helper, card), 3)
                val state = CardCache.stateFor(sdkInstance)
                val shownIds = state.shownIds
                // A card already in shownIds is only logged; its counters and state change just
                // once for each card id held in the cached state.
                if (!shownIds.contains(card.cardId)) {
                    val metaData = card.metaData
                    val stats = metaData.stats
                    stats.totalShown += 1L
                    stats.sessionShown += 1L
                    // -1 marks a card never shown before: the first-shown time is set once, and an
                    // expiry delay other than -1 then fixes the expiry, e.g. first shown at 1000
                    // with delay 500 gives expiryTime 1500.
                    if (stats.firstShownTime == -1L) {
                        stats.firstShownTime = PairDetailScreen.currentTimeMillis()
                        val delay = metaData.expiryRule.delay
                        if (delay != -1L) {
                            metaData.expiryTime = metaData.stats.firstShownTime + delay
                        }
                    }
                    val cardId = card.cardId
                    // Recording the id here stops later runs for this card from counting it again.
                    shownIds.add(cardId)
                    state.updatedIds.add(cardId)
                    helper.updateCardState(context, card)
                    val properties = Properties()
                    CardEventHelper.addCardAttributes(card, properties)
                    properties.interactive = false
                    val appId = sdkInstance.instanceMeta.appId
                    val instance = InstanceManager.getInstance(appId)
                    // With no instance for the app id, the card state above is still updated but
                    // no impression event is queued.
                    if (instance != null) {
                        val job = SdkJob(
                            "TRACK_EVENT", false,
                            BuySellViewModel(instance, context, "MOE_CARD_IMPRESSION", properties, 3)
                        )
                        instance.taskHandler.submit(job)
                    }
                }
            }
            else -> {
                val holder = first as io.sentry.android.core.b_2
                val op = second as Runnable?
                val name = third as String?
                try {
                    // Any Throwable, including the NullPointerException from a null op, is
                    // swallowed here; a warning is logged only when name is non-null.
                    op!!.run()
                } catch (all: Throwable) {
                    if (name != null) {
                        holder.b.logger.d(SentryLevel.WARNING, "Failed to execute " + name)
                    }
                }
            }
        }
    }
}
