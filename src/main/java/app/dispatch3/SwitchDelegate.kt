/*
 * Forwards calls from many listener and callback interfaces to one target object, casting target
 * to the type each method expects. Where several interfaces share a method name (apply, then,
 * invoke), the kind value fixed at construction picks the branch, and any kind without its own
 * branch falls into the else arm. The class holds no state besides target and kind, so calls need
 * no order among themselves; only the steps inside each method are ordered. Pairing a target with
 * the wrong kind, or routing a call to a target of another type, fails at the first cast with a
 * ClassCastException.
 */
package app.dispatch3

import androidx.core.util.Preconditions
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.orders.ui.LoadingIndicator
import app.orders.ui.OrderFilterSheet
import app.orders.ui3.OrderHistoryFragment
import app.portfolio.ui.PortfolioFragment
import app.portfolio.ui.PortfolioOverviewFragment
import app.transaction.TransactionAdapter
import app.ui.dialog2.TransactionDialog
import app.fees.SendFragment
import app.ui.dialog2.StatusDialog
import co.belrabex.hyperkyc.ui.form.FormFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import history.OnHistoryItemClick
import app.orders.data.OrderDataStore
import app.auth2.FirebaseStore
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONException
import permission.PermissionGrantHandler
import app.dispatch3.E0_2
import app.dispatch3.V_2
import app.dispatch3.s_2
import app.firebase.listeners.FavouriteSyncListener
import ui.sendaddress.CameraPermissionDeniedListener
import ui.sendaddress.CameraPermissionGrantedListener
import ui.sendaddress.SendAddressFragment
import ralrevik.application.data.managers.C40Encoder
import ralrevik.application.data.remote.apimanager.BalanceEntryType
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory

/**
 * Forwards listener and callback calls to [target].
 *
 * @param target The object the calls are forwarded to.
 * @param kind Selects the behaviour of methods shared by several callbacks.
 */
class SwitchDelegate(val target: Any?, val kind: Int) : o.a_2,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>, L.b_2.a_2, J0.h_2, androidx.media3.common.util.ListenerSet.Event<Any?>, Q2.e_2.d_2, androidx.activity.result.ActivityResultCallback<Any?>,
    M8.a_2, Continuation<Any?, Any?>, com.google.firebase.inject.Deferred.DeferredHandler<Any?>, com.google.firebase.storage.TaskListenerImpl.OnRaise,
    io.sentry.util.HintUtils.SentryConsumer<Any?>, io.sentry.Q_2.b_2, io.sentry.ScopeCallback, FavouriteSyncListener.FavouriteSyncCallback, wo.h_2,
    androidx.fragment.app.FragmentResultListener, OnHistoryItemClick, NestedScrollView.OnScrollChangeListener,
    app.transaction.TransactionClickListener, StatusDialog.ConfirmListener {

    override fun g(bundle: Bundle?) {
        (target as K8.a_2).a.g(bundle)
    }

    /**
     * Stores the completer in the holder's p field so later code can complete the future through
     * the holder. CallbackToFutureAdapter uses the returned object's toString as the future's
     * description, so the hash code appears in its debug output.
     */
    override fun attachCompleter(p: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? {
        val completerHolder = target as J.w_2.a_2
        completerHolder.p = p
        return "SettableFuture hashCode: " + completerHolder.hashCode()
    }

    override fun m(): Any? {
        return (target as io.sentry.S_2).u()
    }

    /**
     * Starts a transaction on the database with beginTransaction, which Android opens in exclusive
     * mode, and returns null. The value read into sql is not used by this method.
     */
    override fun q(): Any? {
        val database = target as SQLiteDatabase
        val sql = A6.m_2.f
        database.beginTransaction()
        return null
    }

    /**
     * A two-piece curve over the fields of target: inputs at or above e*d use ((x - f)^(1/a) - c)
     * / b, and lower inputs use (x - g) / d. With e = 2 and d = 3 the split is at 6. For x = 4 and
     * g = 1 the result is (4 - 1) / 3 = 1. For x = 9, f = 0, a = 0.5, c = 1 and b = 10 the result
     * is (81 - 1) / 10 = 8.
     */
    override fun p(d: Double): Double {
        val sigma = target as J0.o_2
        val scaledP = sigma.b
        val k = sigma.e
        val m = sigma.d
        val x = d
        return if (x >= k * m) {
            (Math.pow(x - sigma.f, 1.0 / sigma.a) - sigma.c) / scaledP
        } else {
            (x - sigma.g) / m
        }
    }

    /**
     * kind 5 passes fields e and l of the target to the listener's g0. Every other kind treats
     * target as a list of cues and hands it to onCues. A listener of the wrong type fails at the
     * cast.
     */
    override fun invoke(o1: Any?) {
        val target = target
        when (kind) {
            5 -> {
                val playbackInfo = target as E2.W_2
                val listener = o1 as androidx.media3.common.o_2.c_2
                val trackSelections = E2.D_2.j0
                val mediaTracks = playbackInfo.l
                listener.g0(playbackInfo.e, mediaTracks)
                return
            }
            else -> {
                val subscribers = target as List<*>
                val listener = o1 as androidx.media3.common.Player.Listener
                listener.onCues(subscribers)
                return
            }
        }
    }

    /**
     * Multiplies before dividing, so integer truncation happens only once, then clamps the result
     * to 0..j-1. With l = 2_500_000 and e = 30 the raw value is 75. If j is 50, it is clamped to
     * 49. A negative l gives 0.
     */
    override fun a(l: Long): Long {
        val videoFrameProcessingTask = target as Q2.v_2
        return androidx.media3.common.util.Util.constrainValue(l * videoFrameProcessingTask.e / 1_000_000, 0, videoFrameProcessingTask.j - 1)
    }

    // kind 0 starts a camera capture session; any other kind sends an upload request.
    override fun apply(o1: Any?): Any? {
        when (kind) {
            0 -> {
                val session = target as E0_2
                val sessionProcessor = session.d
                // The session must still be SESSION_INITIALIZED. Otherwise checkState throws
                // IllegalStateException before anything is changed.
                val isInitialized = session.i == E0_2.c_2.SESSION_INITIALIZED
                Preconditions.checkState(isInitialized, "Invalid state state:" + session.i)
                val surfaces = session.h.b()
                val processorSurfaces = ArrayList<androidx.camera.core.impl.w0_2>()
                // Every surface from session.h.b() must be a w0_2. The first one that is not makes
                // checkState throw, and in that case session.g is never assigned.
                for (surface in surfaces) {
                    Preconditions.checkState(
                        surface is androidx.camera.core.impl.w0_2,
                        "Surface must be SessionProcessorSurface",
                    )
                    processorSurfaces.add(surface as androidx.camera.core.impl.w0_2)
                }
                session.g = V_2(sessionProcessor, processorSurfaces)
                app.debug.Q_2.a("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + session.m + ")")
                session.a.g()
                // The state moves to ON_CAPTURE_SESSION_STARTED before the pending f and j are
                // handed on, so those calls run with the new state already set.
                session.i = E0_2.c_2.ON_CAPTURE_SESSION_STARTED
                val f = session.f
                if (f != null) {
                    session.g(f)
                }
                // j is cleared after it is passed to b. A later call through this path therefore
                // does not apply the same value again.
                if (session.j != null) {
                    session.b(session.j)
                    session.j = null
                }
                return null
            }
            else -> {
                // Every kind other than 0 sends one gzip-compressed JSON POST and turns the
                // outcome into an HttpResponse holding a status code, an optional redirect URL and
                // a wait time.
                val backend = target as com.google.android.datatransport.cct.CctTransportBackend
                val request = o1 as com.google.android.datatransport.cct.CctTransportBackend.HttpRequest
                val url = request.url
                val tag = com.google.android.datatransport.runtime.logging.Logging.getTag("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // Connecting is limited to 30000 ms; reading uses backend.readTimeout.
                connection.setConnectTimeout(30000)
                connection.setReadTimeout(backend.readTimeout)
                connection.setDoOutput(true)
                // Redirects are not followed automatically. Codes 301, 302 and 307 are returned to
                // the caller below together with their Location.
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
                // The body is gzip-compressed as it is written, and this header tells the server
                // to expect that. Accept-Encoding lets the server reply in gzip as well.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream first, which writes its trailer,
                    // and then the connection stream. This finishes the request body before
                    // responseCode is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subclasses of IOException and
                    // are caught first, so connection failures map to 500. Any other IOException
                    // thrown while writing maps to 400.
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: com.google.firebase.encoders.EncodingException) {
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(400, null, 0L)
                }
                // Reading responseCode completes the exchange. An IOException thrown here or while
                // reading the body is outside the try and reaches the caller.
                val responseCode = connection.responseCode
                val statusTag = com.google.android.datatransport.runtime.logging.Logging.getTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // For a redirect, the Location header becomes the response URL and the wait time
                // is 0. The body is not read.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = URL(connection.getHeaderField("Location"))
                    return com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, location, 0L)
                }
                // Any other non-200 code, for example 503, is returned with no URL and a wait of
                // 0.
                if (responseCode != 200) {
                    return com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, 0L)
                }
                // The body is wrapped in GZIPInputStream only when the response's Content-Encoding
                // is exactly "gzip". Any other value, or a missing header, reads the stream as it
                // is.
                return connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        // Only nextRequestWaitMillis is taken from the parsed JSON body. It
                        // becomes the wait time of the 200 response.
                        val nextRequestMillis = com.google.android.datatransport.cct.internal.LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                        com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                    }
                }
            }
        }
    }

    /**
     * The activity result must be a List, and it is passed unchanged with the fragment to
     * FormFragment.P0.
     */
    override fun onActivityResult(o: Any?) {
        val fragment = target as FormFragment
        val list = o as List<*>
        FormFragment.P0(fragment, list)
    }

    /**
     * i carries the vertical scroll offset.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, i: Int, oldScrollX: Int, oldScrollY: Int) {
        val overviewFragment = target as PortfolioOverviewFragment
        val scrollY = i
        val parentFragment = overviewFragment.parentFragment
        val portfolioFragment = parentFragment as? PortfolioFragment
        // The shadow is shown only when the view has scrolled below the top (scrollY > 0). If the
        // parent is not a PortfolioFragment, as? yields null and nothing happens.
        portfolioFragment?.setShadowVisible(scrollY > 0)
    }

    /**
     * Each kind turns a finished task into a different value. kinds 12 and else return a Boolean
     * success flag, kind 15 returns a token string or throws, and kind 13 returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                val ioExecutor = O8.Y_2.a
                // The result or exception is copied into the completion source. trySet does not
                // throw if the source is already complete. A task that failed without an
                // exception, such as a cancelled one, leaves the source untouched.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.result)
                } else if (task.exception != null) {
                    taskCompletionSource.trySetException(task.exception!!)
                }
                return null
            }

            12 -> {
                val reportSender = target as com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
                var ok = true
                // On success the report file is deleted and true is returned even if the delete
                // fails; that case only logs a warning. A failed task logs and returns false.
                if (task.isSuccessful()) {
                    val report = task.result as com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
                    val logger = com.google.firebase.crashlytics.internal.Logger.getLogger()
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val fileToRemove = report.reportFile
                    if (fileToRemove.delete()) {
                        logger.d("Deleted report file: " + fileToRemove.path)
                    } else {
                        logger.w("Crashlytics could not delete report file: " + fileToRemove.path, null)
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    ok = false
                }
                return ok
            }

            15 -> {
                val rpc = target as com.google.firebase.messaging.GmsRpc
                // getResult rethrows the task's failure directly when it is an IOException. A null
                // bundle is treated as SERVICE_NOT_AVAILABLE.
                val extras = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are checked in order: registration_id, then unregistered, then error. For
                // example, a bundle with only error = "RST" throws INSTANCE_ID_RESET, and error =
                // "TIMEOUT" throws IOException("TIMEOUT").
                var token = extras.getString("registration_id")
                if (token != null) {
                    return token
                }
                token = extras.getString("unregistered")
                if (token != null) {
                    return token
                }
                val response = extras.getString("error")
                if ("RST" == response) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (response != null) {
                    throw IOException(response)
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + extras, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }

            else -> {
                // On a successful task, the fetched cache is emptied before the activated configs
                // are published, so the same fetch is not kept after activation. Returns false
                // only when the task failed.
                val remoteConfig = target as com.google.firebase.remoteconfig.FirebaseRemoteConfig
                var ok2 = true
                if (task.isSuccessful()) {
                    val fetchedConfigs = remoteConfig.fetchedConfigsCache
                    // The cached task is replaced under the cache's own lock, and storage is then
                    // cleared outside it.
                    synchronized(fetchedConfigs) {
                        fetchedConfigs.cachedContainerTask = Tasks.forResult(null)
                    }
                    fetchedConfigs.storageClient.clear()
                    // Null activated configs only log an error, and the method still returns true.
                    // ABT and rollout failures are also logged and do not change the result.
                    val activatedConfigs = task.result as com.google.firebase.remoteconfig.internal.ConfigContainer?
                    if (activatedConfigs != null) {
                        val activatedAbtExperiments = activatedConfigs.abtExperiments
                        val abtIntegrationHelper = remoteConfig.firebaseAbt
                        if (abtIntegrationHelper != null) {
                            try {
                                abtIntegrationHelper.replaceAllExperiments(com.google.firebase.remoteconfig.FirebaseRemoteConfig.toExperimentInfoMaps(activatedAbtExperiments))
                            } catch (e: JSONException) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                            } catch (e2: com.google.firebase.abt.AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2)
                            }
                        }
                        val rolloutsHandler = remoteConfig.rolloutsStateSubscriptionsHandler
                        try {
                            val rolloutsState = rolloutsHandler.rolloutsStateFactory.getActiveRolloutsState(activatedConfigs)
                            // Each subscriber is notified through the handler's executor. A failure while
                            // building the state skips all notifications.
                            for (subscriber in rolloutsHandler.subscribers) {
                                rolloutsHandler.executor.execute(s_2(22, subscriber, rolloutsState))
                            }
                        } catch (e3: com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException) {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                e3
                            )
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                } else {
                    // A failed task publishes nothing and leaves the fetched cache as it is.
                    ok2 = false
                }
                return ok2
            }
        }
    }

    /**
     * The selected statuses arrive under "data" and are joined with commas. For example, ["OPEN",
     * "FILLED"] becomes "OPEN,FILLED", and a missing list becomes "".
     */
    override fun onFragmentResult(str: String, bundle: Bundle) {
        val sheet = target as OrderFilterSheet
        LoadingIndicator.hide(sheet.mBinding.detailsLayout)
        val stringArrayList = bundle.getStringArrayList("data")
        // With no filterState, the joined value is shown in statusText but not stored.
        // updateApplyButton runs after both steps so it sees the new state.
        if (sheet.filterState != null) {
            sheet.filterState.status = stringArrayList?.joinToString(",") ?: ""
        }
        sheet.mBinding.statusText.setText(stringArrayList?.joinToString(",") ?: "")
        sheet.updateApplyButton()
    }

    /**
     * Writes the value from C40Encoder.syncValue() at the child of the primary database given by
     * the listener's path.
     */
    override fun onSync() {
        val syncTask = target as FavouriteSyncListener
        val reference = FirebaseStore.primaryDatabase.child(syncTask.path)
        C40Encoder.getInstance()
        reference.setValue(C40Encoder.syncValue())
    }

    override fun run(scope: io.sentry.IScope) {
        val gestureCallback = target as io.sentry.android.core.internal.gestures.c_2
        scope.withTransaction { transaction ->
            // clearTransaction runs only while the scope's transaction still equals e, checked
            // under the scope's transaction lock.
            if (transaction == gestureCallback.e) {
                scope.clearTransaction()
            }
        }
    }

    override fun onItemClick(o: Any?) {
        val historyFragment = target as OrderHistoryFragment
        val ordersTradeHistory = o as OrdersTradeHistory
        // Any sheet still open is dismissed before the new one replaces it in orderDataStore, so
        // at most one is tracked.
        historyFragment.orderDataStore?.dismiss()
        val args = Bundle()
        // toPlainString avoids exponent notation. For example, a fee of 1E-8 is stored as
        // "0.00000001".
        args.putString("makerFees", ordersTradeHistory.makerFees.toPlainString())
        args.putString("takerFees", ordersTradeHistory.takerFees.toPlainString())
        args.putString("intradayFees", ordersTradeHistory.intradayFees.toPlainString())
        args.putString("totalFees", ordersTradeHistory.totalFees.toPlainString())
        args.putString("toCurrency", ordersTradeHistory.toCurrency)
        // fromCurrency is stored under the key "formCurrency", which is the key the reading side
        // has to use.
        args.putString("formCurrency", ordersTradeHistory.fromCurrency)
        val fragment = OrderDataStore()
        fragment.arguments = args
        historyFragment.orderDataStore = fragment
        fragment.show(historyFragment.childFragmentManager, "TotalFeesBottomSheetDialog")
    }

    /**
     * The task is unregistered from StorageTaskManager before the cancel listener runs, so the
     * listener sees it already removed.
     */
    override fun raise(o: Any?, state: com.google.firebase.storage.StorageTask.SnapshotBase?) {
        val storageTask = target as com.google.firebase.storage.StorageTask
        val onCanceledListener = o as OnCanceledListener
        com.google.firebase.storage.StorageTaskManager.getInstance().unRegister(storageTask)
        onCanceledListener.onCanceled()
    }

    override fun accept(o1: Any) {
        val processor = target as io.sentry.q_2
        val o = o1 as io.sentry.hints.Flushable
        // The warning is logged only when waitFlush() returns false.
        if (!o.waitFlush()) {
            val level = io.sentry.SentryLevel.WARNING
            val objects = arrayOfNulls<Any>(0)
            processor.e.log(level, "Timed out waiting for envelope submission.", *objects)
        }
    }

    /**
     * amount must not be null, because !! throws NullPointerException otherwise. Its plain string
     * is passed as the third argument and cryptoAddress as the last. The debit flag is true only
     * when creditDebit equals BalanceEntryType.Debited.value.
     */
    override fun onTransactionClick(detail: TransactionDetail) {
        val fragment = target as SendFragment
        val blockChainId: String? = detail.blockChainId
        val blockChainUrl: String? = detail.blockChainUrl
        val amount: String? = detail.cryptoAddress
        val url = detail.amount!!.toPlainString()
        val dialog = TransactionDialog(fragment.activity)
        dialog.show()
        dialog.showTransaction(blockChainId, blockChainUrl, url, detail.creditDebit == BalanceEntryType.Debited.value, amount)
    }

    /**
     * Whatever the provider yields, null included, is stored in availableNativeComponent.
     */
    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        val holder = target as com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
        val value = provider.get() as com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent?
        holder.availableNativeComponent.set(value)
    }

    override fun onConfirm() {
        val fragment = target as SendAddressFragment
        val activity = fragment.activity as androidx.appcompat.app.AppCompatActivity?
        val permissionGrantHandler: PermissionGrantHandler
        // With an attached activity, the handler is built around it. Without one, it is built with
        // a null Fragment.
        permissionGrantHandler = if (activity != null) {
            PermissionGrantHandler(activity, arrayOf("android.permission.CAMERA"))
        } else {
            PermissionGrantHandler(null as Fragment?, arrayOf("android.permission.CAMERA"))
        }
        // The granted and denied listeners are set before request, so the outcome of the camera
        // permission request reaches the fragment.
        permissionGrantHandler.onGrantedListener = CameraPermissionGrantedListener(fragment)
        permissionGrantHandler.onDeniedListener = CameraPermissionDeniedListener(fragment)
        permissionGrantHandler.request(3)
        // The handler is kept on the fragment after the request starts.
        fragment.permissionHandler = permissionGrantHandler
    }

    /**
     * cls is ignored, and o is passed to the target's accept after both casts.
     */
    override fun i(cls: Class<*>?, o: Any?) {
        val consumer = (target as io.sentry.util.HintUtils.SentryHintFallback) as z.d0_2
        consumer.accept(o)
    }
}
