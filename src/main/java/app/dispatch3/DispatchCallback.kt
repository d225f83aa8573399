/*
 * Gathers many unrelated callback interfaces on one class so a single object can act as a future
 * resolver, colour transfer function, task continuation, RxJava source, UI listener, media
 * listener event or database step. Each method casts target to the type its role needs and throws
 * ClassCastException if paired with another. Only attachCompleter, transform and the one-argument
 * invoke read kind; the rest ignore it. No state exists beyond the two constructor values.
 */
package app.dispatch3

import androidx.camera.camera2.internal.CapturePipeline
import app.logging.PlaybackListener
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.ColorSpace
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Metadata
import appcheck.AppCheckManager
import appcheck.ParsedToken
import appcheck.TokenResult
import callbacks.ValueCallback
import capture.CaptureSupport
import co.belrabex.hyperkyc.ui.VideoStatementFragment
import colorspace.DoubleFunction
import colorspace.RgbSpace
import colorspace.TransferCurve
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import datefilter.DateFilterSheet
import datefilter.SheetHelper
import ui2.DateFormatter
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import io.reactivex.rxjava3.core.ObservableEmitter
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.platform.compat.ColorSpaceEotfCompat
import history.HistoryListFragment
import history.OnHistoryItemClick
import imagecapture.CaptureRequestTracker
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import pager.TabsFragment
import permission.PermissionGrantHandler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import surfaceprocessing.SurfaceOutputEntry
import android.text.TextUtils
import appcheck.Token
import transfers.CryptoTransactionsFragment
import app.ui.webview.FiatPaymentFinishTask
import app.ui.webview.FiatPaymentRefreshTask
import app.ui.dialog2.TransactionDialog
import app.ui.dialog2.StatusDialog
import app.transaction.TransactionClickListener
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.remote.apimanager.BalanceEntryType
import ralrevik.application.data.remote.apimanager.TransactionCategory
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.ui.exchange.presenters.BookPresenter
import ralrevik.application.ui.history.DetailHistoryActivity
import ralrevik.application.ui.webview.FiatPaymentActivity

/**
 * Shared callback adapter: [target] is the captured receiver and [kind] selects
 * which behaviour a multi-purpose callback method runs.
 */
class DispatchCallback(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, CaptureSupport.Callback, DoubleFunction, InputConnectionCompat.OnCommitContentListener, ListenerSet.IterationFinishedEvent<Any?>, ListenerSet.Event<Any?>, Consumer<Any?>, androidx.arch.core.util.Function<Any?, Any?>, ActivityResultCallback<Any?>, SQLiteEventStore.Function<Any?, Any?>, androidx.core.util.Consumer<Any?>, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, ObservableOnSubscribe<Any>, TransactionClickListener, ValueCallback, TabLayoutMediator.TabConfigurationStrategy, androidx.fragment.app.FragmentResultListener, OnHistoryItemClick, StatusDialog.ConfirmListener {

    /**
     * Kinds 2, 3 and other kinds store the completer on target for later completion; kind 0 hands
     * it to enableTorch with true. The returned string becomes the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                (target as CapturePipeline.TorchTask).cameraControl.torchControl.enableTorch(completer, true)
                "TorchOn"
            }
            2 -> {
                (target as CaptureRequestTracker).captureCompleter = completer
                "CaptureCompleteFuture"
            }
            3 -> {
                val surface = target as androidx.camera.core.impl.M_2
                // The write sits in a block synchronized on surface.a, so it is ordered with any
                // other code locking that object.
                synchronized(surface.a) {
                    surface.d = completer
                }
                "DeferrableSurface-termination($surface)"
            }
            else -> {
                (target as SurfaceOutputEntry).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Kind 5 uses the platform EOTF of an Rgb space, kind 6 clamps a wrapped transfer to the
     * space's range, and other kinds evaluate a piecewise curve.
     */
    override fun transform(x: Double): Double = when (kind) {
        5 -> ColorSpaceEotfCompat.eotfOperator(target as ColorSpace.Rgb).applyAsDouble(x)
        6 -> {
            val rgb = target as RgbSpace
            // Example: if the base transfer returns 1.2 and the range is 0.0 to 1.0, coerceIn
            // yields 1.0; in-range values pass unchanged.
            rgb.baseTransfer.transform(x).coerceIn(rgb.min, rgb.max)
        }
        else -> {
            val curve = target as TransferCurve
            // Example with scale 1, offset 0, gamma 2, powerOffset 0 and threshold 0.5: x = 0.8
            // takes the power segment and gives 0.64, while x = 0.2 with linearSlope 0.5 and
            // linearOffset 0 gives 0.1.
            if (x >= curve.threshold) {
                Math.pow(curve.scale * x + curve.offset, curve.gamma) + curve.powerOffset
            } else {
                curve.linearSlope * x + curve.linearOffset
            }
        }
    }

    /**
     * On a new token: submits it to the manager's executor, caches it, schedules the next refresh,
     * notifies both listener lists and returns a completed task holding the same token.
     */
    override fun then(result: Any?): Task<Any?> {
        val manager = target as AppCheckManager
        val token = result as Token?
        manager.executor.execute(TaskRunnable(22, manager, token))
        manager.cachedToken = token
        val refresher = manager.refresher
        // A ParsedToken is reused as is; otherwise its raw value is parsed, and a null token
        // throws at !! after it was already submitted and cached.
        val parsed = if (token is ParsedToken) token else ParsedToken.parse(token!!.value())
        // Refresh halfway through the token's lifetime plus five minutes, but no later than one minute before expiry.
        refresher.nextRefreshMillis = parsed.receivedAtMillis + (parsed.expiresInMillis * 0.5).toLong() + 300000L
        val refreshAt = refresher.nextRefreshMillis
        val expiresAt = parsed.receivedAtMillis + parsed.expiresInMillis
        // Example: received at R with a 3,600,000 ms life, refresh is R + 2,100,000, before
        // expiry; with 400,000 ms the estimate R + 500,000 passes expiry R + 400,000, so it
        // becomes R + 340,000.
        if (refreshAt > expiresAt) {
            refresher.nextRefreshMillis = expiresAt - 60000L
        }
        // Change listeners run first; token listeners then share one TokenResult built once.
        for (listener in manager.appCheckListeners) {
            listener.onTokenChanged()
        }
        val tokenResult = TokenResult.from(token)
        for (listener in manager.tokenListeners) {
            listener.onTokenResult(tokenResult)
        }
        return Tasks.forResult(token)
    }

    /**
     * The task's outcome is never read, so a thread waiting on the latch is released on success
     * and failure alike.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Drains presenter.asks at subscription time only; items queued after the loop returns are not
     * emitted by this call.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val presenter = target as BookPresenter<*>
        // Each pass emits one polled message, and the loop ends only through the isEmpty() check. A
        // queued item that is not a String fails the cast.
        while (true) {
            val queue = presenter.asks
            if (queue.isEmpty()) {
                return
            }
            emitter.onNext(queue.poll() as String)
        }
    }

    /**
     * The granted listener runs a refresh task and the denied listener a finish task, both bound
     * to the payment activity that keeps the handler.
     */
    override fun onConfirm() {
        val activity = target as FiatPaymentActivity
        val cameraPermission = PermissionGrantHandler(activity, arrayOf("android.permission.CAMERA"))
        cameraPermission.onGrantedListener = FiatPaymentRefreshTask(activity)
        cameraPermission.onDeniedListener = FiatPaymentFinishTask(activity)
        cameraPermission.request(3)
        activity.permissionRequester = cameraPermission
    }

    /**
     * Applies a period chosen in a child sheet: collapses the options, writes the label to filter
     * state and the text field, sets dates by comparing the label with five string resources, and
     * always runs applyFilter last, even when no label matched.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        val sheet = target as DateFilterSheet
        SheetHelper.collapse(sheet.requireBinding().periodOptions)
        // The bundle must carry a "data" string, since the !! uses below throw on null.
        val selectedPeriod = bundle.getString("data")
        val calendarInstance = sheet.calendar
        // Calendar months are zero-based, hence the + 1; this date is the end date in three of the
        // four preset branches, the fourth rebuilding it the same way.
        val todayDate = DateFormatter.formatDate(calendarInstance.get(Calendar.YEAR), calendarInstance.get(Calendar.MONTH) + 1, calendarInstance.get(Calendar.DAY_OF_MONTH))
        val filterState = sheet.filterState
        if (filterState != null) {
            filterState.period = selectedPeriod!!
        }
        val binding = sheet.requireBinding()
        binding.periodText.setText(selectedPeriod!!)
        if (selectedPeriod == sheet.resources.getString(2131952814)) {
            val state = sheet.filterState
            if (state != null) {
                // Presets subtract fixed millisecond spans from the calendar time: 604,800,000 is
                // 7 days, and the later branches use 30, 90 and 365 days.
                state.updateStartDate(DateFormatter.formatMillis(calendarInstance.timeInMillis - 604800000L))
                state.updateEndDate(todayDate)
            }
        } else if (selectedPeriod == sheet.resources.getString(2131952812)) {
            val state = sheet.filterState
            if (state != null) {
                state.updateStartDate(DateFormatter.formatMillis(calendarInstance.timeInMillis - 2592000000L))
                state.updateEndDate(todayDate)
            }
        } else if (selectedPeriod == sheet.resources.getString(2131952815)) {
            val state = sheet.filterState
            if (state != null) {
                state.updateStartDate(DateFormatter.formatMillis(calendarInstance.timeInMillis - 7776000000L))
                state.updateEndDate(todayDate)
            }
        } else if (selectedPeriod == sheet.resources.getString(2131952813)) {
            sheet.filterState?.updateStartDate(DateFormatter.formatMillis(calendarInstance.timeInMillis - 31536000000L))
            sheet.filterState?.updateEndDate(DateFormatter.formatDate(calendarInstance.get(Calendar.YEAR), calendarInstance.get(Calendar.MONTH) + 1, calendarInstance.get(Calendar.DAY_OF_MONTH)))
        } else if (selectedPeriod == sheet.resources.getString(2131952100)) {
            // Custom range arrives as "start - end".
            val customDateRange = bundle.getString("api")
            if (customDateRange != null && customDateRange.length > 0) {
                val state = sheet.filterState
                if (state != null) {
                    // Example: "A - B" gives start "A" and end "B"; a string without the separator
                    // has no index 1 and throws.
                    state.updateStartDate(customDateRange.split(" - ")[0])
                    state.updateEndDate(customDateRange.split(" - ")[1])
                }
                val startDate = DateFormatter.toDisplayDate(sheet.filterState?.startDate)
                val endDate = DateFormatter.toDisplayDate(sheet.filterState?.endDate)
                val rangeBinding = sheet.requireBinding()
                rangeBinding.periodText.setText("$startDate - $endDate")
            }
        }
        sheet.applyFilter()
    }

    override fun onTransactionClick(detail: TransactionDetail) {
        val fragment = target as CryptoTransactionsFragment
        val blockChainId = detail.blockChainId
        val blockChainUrl = detail.blockChainUrl
        val cryptoAddress = detail.cryptoAddress
        // A null amount throws here; toPlainString renders it for the dialog.
        val amount = detail.amount!!
        val transactionAmount = amount.toPlainString()
        val dialog = TransactionDialog(fragment.activity)
        dialog.show()
        val creditDebit = detail.creditDebit
        val debited = BalanceEntryType.Debited.value
        // The debit flag is true only when creditDebit is non-null and equals the Debited value;
        // the dialog is shown before its content is filled.
        dialog.showTransaction(blockChainId, blockChainUrl, transactionAmount, creditDebit != null && creditDebit == debited, cryptoAddress)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TabsFragment
        // position indexes tabTitles directly, so the tab count must not exceed the list size.
        tab.setText(fragment.tabTitles[position])
    }

    /**
     * Returns true only when performReceiveContent leaves no content unconsumed.
     */
    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // Flag bit 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION; on API 25 and later the read
        // permission is requested first, and a failure rejects the content with false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = info.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = info
        val clip = ClipData(info.description, ClipData.Item(impl.contentUri))
        val builder: ContentInfoCompat.Builder = if (sdkInt >= 31) {
            // Source 2 is SOURCE_INPUT_METHOD, marking the content as coming from the keyboard.
            ContentInfoCompat.Builder(clip, 2)
        } else {
            ContentInfoCompat.Builder(clip, 2)
        }
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(extras)
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    override fun accept(listener: Any?) {
        val error = target as Exception
        (listener as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
    }

    /**
     * Wraps the raw FlagSet in Player.Events, the form onEvents takes.
     */
    override fun invoke(listener: Any?, flags: androidx.media3.common.FlagSet) {
        (listener as androidx.media3.common.Player.Listener).onEvents(androidx.media3.common.Player.Events(flags))
    }

    override fun onActivityResult(result: Any?) {
        VideoStatementFragment.E0(target as VideoStatementFragment, result as Boolean?)
    }

    /**
     * Clears every dropped-event row, then stamps last_metrics_upload_ms with the store clock's
     * current time, concatenated into the SQL.
     */
    override fun apply(input: Any?): Any? {
        val store = target as SQLiteEventStore
        val writableDatabase = input as SQLiteDatabase
        writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        writableDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
        return null
    }

    /**
     * Kind 10 sends the captured Metadata to a player listener; other kinds call onEvent and
     * ignore target.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            10 -> {
                val metadata = target as Metadata
                (listener as androidx.media3.common.Player.Listener).onMetadata(metadata)
            }
            else -> (listener as PlaybackListener).onEvent()
        }
    }

    /**
     * Only items whose paymentType equals the Transaction category value open the detail screen;
     * others do nothing, and nothing launches when the fragment has no activity.
     */
    override fun onItemClick(item: Any?) {
        val fragment = target as HistoryListFragment
        val transactionDetail = item as TransactionDetail
        val requestContactListBundle = Bundle()
        val paymentType = transactionDetail.paymentType
        val transactionType = TransactionCategory.Transaction.value
        if (paymentType != null && paymentType == transactionType) {
            requestContactListBundle.putInt("paymentType", transactionDetail.paymentType ?: -1)
            requestContactListBundle.putString("GUID", transactionDetail.guid)
            val creditDebit = transactionDetail.creditDebit
            val credited = BalanceEntryType.Credited
            // Credited and debited entries use the name and crypto address as contact; credited
            // maps to BitcoinReceive, debited to BitcoinSent, and only debited sets
            // isBitcoinSendScreen.
            if (creditDebit == credited.value || transactionDetail.creditDebit == BalanceEntryType.Debited.value) {
                requestContactListBundle.putString("ContactName", transactionDetail.name)
                requestContactListBundle.putString("ContactNumber", transactionDetail.cryptoAddress)
                if (transactionDetail.creditDebit != credited.value) {
                    val type = ContactData.ContactType.BitcoinSent
                    requestContactListBundle.putInt("ContactType", type.value)
                    requestContactListBundle.putInt("transactionType", type.value)
                    requestContactListBundle.putBoolean("isBitcoinSendScreen", true)
                } else {
                    val type = ContactData.ContactType.BitcoinReceive
                    requestContactListBundle.putInt("ContactType", type.value)
                    requestContactListBundle.putInt("transactionType", type.value)
                }
            } else if (!TextUtils.isEmpty(transactionDetail.name) &&
                (transactionDetail.name?.contains("15550100000") == true || transactionDetail.name?.contains("5550100001") == true)
            ) {
                // Names containing either fixed digit string become a merchant contact; neither
                // this branch nor the fallback below adds a transactionType extra.
                requestContactListBundle.putString("ContactName", "Sample Exchange")
                requestContactListBundle.putString("ContactNumber", transactionDetail.name)
                requestContactListBundle.putInt("ContactType", ContactData.ContactType.Merchant.value)
            } else {
                // Remaining entries fall back to BitcoinSent with the name in both contact fields.
                requestContactListBundle.putString("ContactName", transactionDetail.name)
                requestContactListBundle.putString("ContactNumber", transactionDetail.name)
                requestContactListBundle.putInt("ContactType", ContactData.ContactType.BitcoinSent.value)
            }
            val intentObj = Intent(fragment.activity, DetailHistoryActivity::class.java)
            intentObj.putExtras(requestContactListBundle)
            val activity: Context? = fragment.activity
            activity?.startActivity(intentObj)
        }
    }
}
