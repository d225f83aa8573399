/*
 * Runs one of many unrelated actions when posted as a Runnable. The constructor stores a target
 * object and an integer kind, and run() casts the target to the type that kind expects and makes
 * one call on it. Kinds 0 through 21 each have a branch, and any other value falls to the KYC tab
 * handling. That handling uses isTabSequenceComplete to pick a video-skip choice, then either
 * shows a dialog or advances the pager. Kind 6 recreates an Activity through
 * recreateWithCallbacks, which picks a path by API level.
 */
package app.dispatch3

import androidx.camera.core.impl.CameraResourceRegistry
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.ContentLoadingProgressBar
import app.campaign2.CampaignUtils
import app.campaign2.SdkSession
import app.campaign2.SyncCompleteLog
import app.campaign2.SyncErrorLog
import app.campaign2.SyncStartLog
import app.debug.VideoCaptureUseCase
import app.dispatch.PendingOperation
import app.fees.FingerprintDialogFragment
import authorization.AuthorizationHandler
import app.imagecapture.ImageSaverRegistry
import cards.core.CardsRepository
import co.belrabex.hyperkyc.ui.VideoStatementV2Fragment
import co.belrabex.hyperkyc.ui.form.FormFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import core2.SdkMetadata
import dotsindicator.BaseDotsIndicator
import java.lang.reflect.Method
import java.util.Collections
import executor.ExecutableJob
import kyc.ui.KycInfoDialog
import kyc.ui.KycTabFragment
import kyc.ui.StatementType
import kotlin.jvm.functions.Function0
import logging.Logger
import reporting.ScheduledWorker
import app.crash.CrashReporter
import app.queue.TaskQueueHolder
import ralrevik.application.data.managers.KycHelper
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.VerificationStatus
import ralrevik.application.ui.kyc.kycGlobal.KycTabModel

/**
 * Runs one of several posted callbacks, selected by [kind], against [target].
 */
public class CallbackRunner(val target: Any, val kind: Int) : Runnable {
    /**
     * Nothing checks that kind matches the runtime type of target, so the caller must pair them or
     * the cast in the chosen branch throws ClassCastException. Only branches 13 and 19 and the two
     * helpers catch exceptions; every other branch lets them reach whoever runs this Runnable.
     */
    override fun run() {
        when (kind) {
            // Passes the target's own config.current value back into its update method.
            0 -> (target as ApiStatusCode).let { it.update(it.config.current) }
            1 -> CameraResourceRegistry.activeItems.remove(target as androidx.camera.core.impl.M_2)
            2 -> (target as VideoCaptureUseCase).restart()
            3 -> (target as ImageSaverRegistry).flush()
            // The completed check keeps complete() from running a second time when this is posted
            // after the operation has already finished.
            4 -> (target as PendingOperation).run { if (!completed) complete() }
            5 -> (target as Function0<*>).invoke()
            6 -> (target as Activity).run {
                val compatFlag = androidx.core.app.a_2.a
                // A finishing activity is left alone. If recreateWithCallbacks returns false, a
                // plain recreate() is the fallback.
                if (!this.isFinishing) {
                    if (!recreateWithCallbacks(this)) {
                        this.recreate()
                    }
                }
            }
            // Asks the input method service to show the soft keyboard for this view, with flag 0
            // meaning no extra flags.
            7 -> (target as View).run {
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(this, 0)
            }
            8 -> (target as ContentLoadingProgressBar).run {
                // 8 is View.GONE, so the progress bar stops taking layout space, not just drawing.
                this.visibility = 8
            }
            9 -> (target as androidx.emoji2.text.l_2.b_2).c()
            10 -> {
                (target as TaskQueueHolder).javaClass
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            11 -> VideoStatementV2Fragment.E0(target as VideoStatementV2Fragment)
            12 -> FormFragment.FileUpload.a(target as FormFragment.FileUpload)
            13 -> (target as ScheduledWorker).run {
                val companion = ScheduledWorker.Companion
                // The worker runs only if CrashReporter has not blocked its class. Any Throwable
                // from runScheduled is reported against that class and not rethrown.
                if (!CrashReporter.isBlocked(ScheduledWorker::class.java)) {
                    try {
                        runScheduled()
                    } catch (th: Throwable) {
                        CrashReporter.reportThrowable(ScheduledWorker::class.java, th)
                    }
                }
            }
            // editText is nullable, so a layout with no edit text makes this a no-op.
            14 -> (target as TextInputLayout).editText?.requestLayout()
            15 -> (target as com.google.android.material.timepicker.a_2).b()
            16 -> (target as FirebaseMessaging).run {
                // The stored auto-init setting decides; a start sync runs only while it is on.
                val enabled = isAutoInitEnabled
                if (enabled) {
                    startSyncIfNecessary()
                }
            }
            17 -> (target as CardsRepository).refresh()
            // Queues a job named DEVICE_NETWORK_AUTHORIZATION on the SDK's task handler. The job
            // body is a BaseTextBinding that wraps the same handler with the value 17.
            18 -> (target as AuthorizationHandler).sdkInstance.taskHandler.execute(ExecutableJob("DEVICE_NETWORK_AUTHORIZATION", true, BaseTextBinding(target, 17)))
            19 -> (target as SdkSession).run {
                try {
                    val sdkInstance = this.sdkInstance
                    val context = this.context
                    val module = campaignModule
                    Logger.logDefault(sdkInstance.logger, 0, SyncStartLog(this), 3)
                    val alteDorRepository = CampaignUtils.getRepository(context, sdkInstance)
                    // Each pending id for the module is processed before clearPending and the
                    // listener run. If processing throws, the loop stops and the catch below takes
                    // over, so clearPending is never reached and the ids stay pending.
                    alteDorRepository.getPendingIds(module).forEach { it ->
                        SdkMetadata.process(it.toInt(), context, sdkInstance)
                    }
                    alteDorRepository.clearPending(module)
                    syncListener.onProcessed(module)
                    Logger.logDefault(sdkInstance.logger, 0, SyncCompleteLog(this), 3)
                } catch (e: Throwable) {
                    // A failure anywhere in the sync is logged at level 1 with SyncErrorLog and
                    // not rethrown. The completion log is then skipped.
                    sdkInstance.logger.log(1, e, SyncErrorLog(this))
                }
            }
            20 -> (target as BaseDotsIndicator).refreshDots()
            21 -> (target as FingerprintDialogFragment).run {
                // Reports a failed authentication to the listener with a fixed message string.
                listener.onResult("Authentication Failed")
            }
            else -> (target as KycTabFragment).run {
                // When the sequence is complete, the same analytics event is sent either way and
                // only the skipVideo argument differs. It is "true" for a three-tab list and
                // "false" otherwise, which in practice means four tabs, the only other size
                // isTabSequenceComplete accepts.
                if (isTabSequenceComplete(tabModels)) {
                    if (tabModels?.size == 3) {
                        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "initiate-check-api-initiate"))
                        callbackHolder?.skipVideo("true")
                    } else {
                        AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "initiate-check-api-initiate"))
                        callbackHolder?.skipVideo("false")
                    }
                }

                // On the last tab (selectedTab + 1 equals size, e.g. 3 tabs and selectedTab 2),
                // the KYC info dialog is shown if the fragment still has an activity. A null
                // tabModels makes this false, and the else branch then does nothing because every
                // access is a safe call.
                if (tabModels?.size?.let { selectedTab.plus(1) == it } == true) {
                    activity?.let { requireActivity ->
                        KycInfoDialog(
                            requireActivity,
                            StatementType.KYC,
                            this@run
                        ).show()
                    }
                } else {
                    // Refreshes the selected tab's count from its stored document status before
                    // the pager moves on.
                    tabModels?.get(selectedTab)?.let { details ->
                        details.count = KycHelper.getDocumentStatus(tabModels?.get(selectedTab)?.tabTitle)
                    }
                    // Moves the pager one page forward from the selected tab. The last index has
                    // no case because the dialog branch above handles it, and sizes other than 3
                    // and 4 leave the pager unchanged.
                    when (tabModels?.size) {
                        4 -> {
                            when (selectedTab) {
                                0 -> binding.viewpager.currentItem = 1
                                1 -> binding.viewpager.currentItem = 2
                                2 -> binding.viewpager.currentItem = 3
                            }
                        }
                        3 -> {
                            when (selectedTab) {
                                0 -> binding.viewpager.currentItem = 1
                                1 -> binding.viewpager.currentItem = 2
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recreates the activity; below API 28 this goes through the reflective relaunch path.
     * Returns false when the caller should fall back to a plain [Activity.recreate].
     */
    private fun recreateWithCallbacks(activity: Activity): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        // From API 28 on, a plain recreate() is used and the method always reports true.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            val activityThreadClass = androidx.core.app.e_2.a
            activity.recreate()
            return true
        }
        val activityThreadClass = androidx.core.app.e_2.a
        // On API 26 and 27 the path calls the reflective method in place of recreate(), so that
        // method must exist. On older levels it is not needed.
        val needsToCallSuper = sdkVersion == Build.VERSION_CODES.O || sdkVersion == Build.VERSION_CODES.O_MR1
        val onSaveInstanceStateNoOp: Method? = androidx.core.app.e_2.f
        try {
            // The reflective path runs only when that requirement holds and at least one of e_2.e
            // or e_2.d is non-null. Otherwise false sends the caller to a plain recreate().
            if ((!needsToCallSuper || onSaveInstanceStateNoOp != null) &&
                (androidx.core.app.e_2.e != null || androidx.core.app.e_2.d != null)
            ) {
                // Both reflective reads must be non-null. A null from either returns false before
                // any callbacks are registered.
                val mToken = androidx.core.app.e_2.c.get(activity) ?: return false
                val mMainThreadHandler = androidx.core.app.e_2.b.get(activity) ?: return false
                val application = activity.application
                val callbacks = androidx.core.app.e_2.a_2(activity)
                // Callbacks are registered before recreating. The finally block below posts a
                // second runnable built from the application and the same callbacks, so it is
                // queued whether the recreate step succeeds or throws.
                application.registerActivityLifecycleCallbacks(callbacks)
                val main: Handler = androidx.core.app.e_2.g
                try {
                    main.post(androidx.core.app.b_2(callbacks, mToken))
                    try {
                        if (needsToCallSuper) {
                            // On API 26 and 27 the reflective method is invoked with the
                            // main-thread handler and token plus fixed null, zero and false
                            // arguments. The non-null assertion holds because the guard above
                            // required this method when needsToCallSuper is true.
                            onSaveInstanceStateNoOp!!.invoke(mMainThreadHandler, mToken, null, null, 0, false, null, null, false, false)
                        } else {
                            activity.recreate()
                        }
                        return true
                    } finally {
                        main.post(androidx.core.app.c_2(application, callbacks))
                    }
                } catch (throwable: Throwable) {
                    // A failure after registration still reports false, so the caller falls back
                    // to plain recreate().
                    return false
                }
            } else {
                return false
            }
        } catch (throwable: Throwable) {
            return false
        }
    }

    /**
     * Returns true only when the overall KYC status is UnVerified or Rejected and the per-tab
     * document statuses match a listed pattern. For three tabs, [InProcess, Verified, Verified]
     * gives true, but [Verified, Verified, Verified] gives false because that pattern is not
     * listed.
     */
    private fun isTabSequenceComplete(tabList: List<KycTabModel>?): Boolean {
        return try {
            if (KycHelper.loadKycStatus().getVerificationStatus() == VerificationStatus.UnVerified.value ||
                KycHelper.loadKycStatus().getVerificationStatus() == VerificationStatus.Rejected.value
            ) {
                val inProcess = VerificationStatus.InProcess.value
                val verified = VerificationStatus.Verified.value
                // A null list, or any size other than 3 or 4, gives false.
                when (tabList?.size) {
                    3 -> {
                        val model1 = KycHelper.getDocumentStatus(tabList[0].tabTitle)
                        val model2 = KycHelper.getDocumentStatus(tabList[1].tabTitle)
                        val model3 = KycHelper.getDocumentStatus(tabList[2].tabTitle)
                        // In every three-tab pattern the third tab is Verified. The first two may
                        // be any mix of InProcess and Verified except both Verified.
                        listOf(inProcess, inProcess, verified) == listOf(model1, model2, model3) || 
                        listOf(inProcess, verified, verified) == listOf(model1, model2, model3) || 
                        listOf(verified, inProcess, verified) == listOf(model1, model2, model3)
                    }
                    4 -> {
                        val model1 = KycHelper.getDocumentStatus(tabList[0].tabTitle)
                        val model2 = KycHelper.getDocumentStatus(tabList[1].tabTitle)
                        val model3 = KycHelper.getDocumentStatus(tabList[2].tabTitle)
                        val model4 = KycHelper.getDocumentStatus(tabList[3].tabTitle)
                        // The four-tab patterns follow the same rule. The third tab is Verified
                        // and the other three are any mix of InProcess and Verified except all
                        // Verified, which gives the seven listed combinations.
                        listOf(inProcess, inProcess, verified, inProcess) == listOf(
                            model1,
                            model2,
                            model3,
                            model4
                        ) || listOf(
                            verified,
                            inProcess,
                            verified,
                            inProcess
                        ) == listOf(model1, model2, model3, model4) || listOf(
                            inProcess,
                            verified,
                            verified,
                            inProcess
                        ) == listOf(model1, model2, model3, model4) || listOf(
                            inProcess,
                            inProcess,
                            verified,
                            verified
                        ) == listOf(model1, model2, model3, model4) || listOf(
                            verified,
                            verified,
                            verified,
                            inProcess
                        ) == listOf(model1, model2, model3, model4) || listOf(
                            verified,
                            inProcess,
                            verified,
                            verified
                        ) == listOf(model1, model2, model3, model4) || listOf(
                            inProcess,
                            verified,
                            verified,
                            verified
                        ) == listOf(model1, model2, model3, model4)
                    }
                    else -> false
                }
            } else false
        } catch (ex: Exception) {
            // An exception while loading any status counts as an incomplete sequence, so the
            // caller sends no event and does not call skipVideo.
            false
        }
    }

}
