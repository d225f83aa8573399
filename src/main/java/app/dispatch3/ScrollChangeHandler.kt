package app.dispatch3

import android.graphics.ColorSpace
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.crash.CrashReporter
import app.crashlytics.CrashlyticsNativeHandler
import app.crashlytics.ExecutorHolder
import app.crashlytics.NativeComponent
import app.debug.CameraConfigs
import app.debug.DebugEvent
import com.facebook.internal.FeatureManager
import app.graphics.Normalizer
import app.graphics.RangeMapper
import app.inject.DeferredValue
import app.inject.ValueProvider
import app.instrument.InstrumentRecord
import app.instrument.RecordStore
import app.internal.BatchProcessor
import app.jobs.PendingDrainer
import app.logging.PlaybackListener
import app.media.ListenerRegistry
import app.orders.OrderClickListener
import app.orders.history.OrdersHistoryFragment
import app.orders.viewmodel.OnOrderHistoryItemClickedCoroutine
import permission.PermissionGrantHandler
import app.platform.compat.ColorSpaceEotfCompat
import app.portfolio.ui.PortfolioCoinsFragment
import app.portfolio.ui.PortfolioFragment
import app.prices.PriceJobHandle
import app.profile.ProfileFragment
import app.remoteconfig.ConfigTaskResult
import app.remoteconfig.ConfigTasks
import app.sessions.SessionEvent
import app.sessions.SessionEventCodec
import app.sessions.SessionEventLogger
import animation.slide.HashCombiner
import app.transport.PayloadTransformer
import app.ui.dialog2.StatusDialog
import app.ui.webview.FiatPaymentFinishRetryTask
import app.ui.webview.FiatPaymentRefreshRetryTask
import app.worker.AllCompleteContinuation
import pool.CameraLog
import app.worker.CompleterFactory
import app.worker.ImageSaver
import app.worker.TextureViewImpl
import camera.config.CameraCharacteristicsReader
import camera.config.CharacteristicsSource
import co.belrabex.hyperkyc.ui.nfc.NFCReaderFragment
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TextureFragment
import co.belrabex.hypersnapsdk.service.sensorbiometrics.PhoneTiltListener
import co.belrabex.hypersnapsdk.service.sensorbiometrics.SensorData
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.exchange.presenters.BookPresenter
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.ui.webview.FiatPaymentActivity

/**
 * Shared implementation of many callback interfaces; [adaptKind] selects the behaviour
 * where one interface is served for more than one caller.
 */
class ScrollChangeHandler(
    @JvmField val target: Any?,
    @JvmField val adaptKind: Int,
) :
    CameraCharacteristicsReader,
    CompleterFactory.Listener,
    CameraConfigs.Listener,
    Normalizer,
    ListenerRegistry.Event,
    FeatureManager.Callback,
    ActivityResultCallback<Any?>,
    PhoneTiltListener,
    BatchProcessor.Listener,
    LoginClient.c_2,
    DeferredValue.Handler,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    PayloadTransformer,
    com.google.firebase.storage.q_2.a_2,
    io.sentry.w0_2,
    PendingDrainer,
    OrderClickListener,
    NestedScrollView.OnScrollChangeListener,
    TabLayoutMediator.TabConfigurationStrategy,
    StatusDialog.ConfirmListener {

  private fun setCloseCompleter(completer: CompleterFactory.Completer?): String {
    val surface = target as androidx.camera.core.impl.M_2
    // The completer is written under surface.a so that code reading f under the same lock sees
    // either the old or the new completer, never a torn update.
    synchronized(surface.a) {
      surface.f = completer
    }
    return "DeferrableSurface-close($surface)"
  }

  override fun a() {}

  override fun apply(out: Any?): ByteArray {
    val logger = target as SessionEventLogger
    val event = out as SessionEvent
    val encoded = SessionEventCodec.encoder.encode(event)
    android.util.Log.d("EventGDTLogger", "Session Event: $encoded")
    // The encoded event is sent as UTF-8 bytes.
    return encoded.toByteArray(Charsets.UTF_8)
  }

  override fun onActivityResult(out: Any?) {
    // The target type must match adaptKind: 11 expects an NFCReaderFragment, any other value a
    // NewAccountActivity, otherwise the cast throws.
    when (adaptKind) {
      11 -> {
        NFCReaderFragment.E0(target as NFCReaderFragment, out as Boolean?)
      }
      else -> {
        val activity = target as NewAccountActivity
        val result = out as ActivityResult?
        val flags = NewAccountActivity.STABLE_FLAGS
        activity.getAccountViewModel().refresh()
      }
    }
  }

  override fun onConfirm() {
    when (adaptKind) {
      28 -> {
        val fragment = target as ProfileFragment
        val flags = ProfileFragment.STABLE_FLAGS
        // Callbacks are attached before request so the grant result is routed to them, and the
        // handler is kept on the fragment afterwards.
        val handler = PermissionGrantHandler(fragment, arrayOf(android.Manifest.permission.CAMERA))
        handler.onGrantedListener = app.profile.CameraGrantedAction(fragment)
        handler.onDeniedListener = app.profile.CameraDeniedAction(fragment)
        handler.request(3)
        fragment.permissionHandler = handler
      }
      else -> {
        val activity = target as FiatPaymentActivity
        val flags = FiatPaymentActivity.STABLE_FLAGS
        val permissions = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        val handler = PermissionGrantHandler(activity, permissions)
        handler.onGrantedListener = FiatPaymentRefreshRetryTask(activity)
        handler.onDeniedListener = FiatPaymentFinishRetryTask(activity)
        handler.request(3)
        activity.permissionRequester = handler
      }
    }
  }

  override fun onScrollChange(
    view: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int,
  ) {
    val coinsFragment = target as PortfolioCoinsFragment
    val offset = PortfolioCoinsFragment.DEFAULT_OFFSET
    val parentFragment = coinsFragment.getParentFragment()
    val hasPortfolioParent = parentFragment is PortfolioFragment
    var portfolioFragment: PortfolioFragment? = null
    val fragment: Fragment?
    if (hasPortfolioParent) {
      fragment = parentFragment as PortfolioFragment
    } else {
      fragment = null
    }
    val visible = true
    if (fragment != null) {
      // Scrolling up (old 120, new 80) shows the bottom navigation; scrolling down or an unchanged
      // position hides it.
      val scrollingUp = oldScrollY > scrollY
      val activity = fragment.activity
      val mainActivity: MainActivity?
      if (activity is MainActivity) {
        mainActivity = activity
      } else {
        mainActivity = null
      }
      mainActivity?.setBottomNavVisible(scrollingUp)
    }
    val currentParent = coinsFragment.getParentFragment()
    if (currentParent is PortfolioFragment) {
      portfolioFragment = currentParent
    }
    if (portfolioFragment != null) {
      // The shadow appears only once content is scrolled past the top; scrollY of 0 or less hides
      // it.
      portfolioFragment.setShadowVisible(if (scrollY <= 0) false else visible)
    }
  }

  override fun getCharacteristic(key: CameraCharacteristics.Key<*>?): Any? {
    return (target as CharacteristicsSource).get(key)
  }

  override fun onOrderSelected(item: Any?) {
    val fragment = target as OrdersHistoryFragment
    val history = item as OrderHistory
    val startIndex = OrdersHistoryFragment.START_INDEX
    val viewModel = fragment.viewModel
    // Builds the pair label from both currencies, for example "BTC" and "INR" give "BTC-INR".
    val pair = HashCombiner.concat(history.fromCurrency, "-", history.toCurrency)
    AnalyticsManager.trackClickOrderSummary(history.orderId, pair)
    // Runs in the view model's scope, so the work ends with the view model; failures go to its
    // exceptionHandler.
    viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default.plus(viewModel.exceptionHandler)) {
        OnOrderHistoryItemClickedCoroutine(viewModel, history)(this)
    }
  }

  override fun forwardEvent(event: DebugEvent?) {
    val listener = target as CameraConfigs.Listener
    val defaults = CameraConfigs.DEFAULT
    listener.forwardEvent(event)
  }

  override fun h(listenerObject: Any?, snapshot: com.google.firebase.storage.n_2.a_2?) {
    val task = target as com.google.firebase.storage.n_2
    val listener = listenerObject as OnSuccessListener<Any?>
    val transitions = com.google.firebase.storage.n_2.j
    // Runs before the listener is told of success.
    com.google.firebase.storage.o_2.c.b(task)
    listener.onSuccess(snapshot)
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val labels = target as Array<String>
    val spec = PortfolioFragment.DEFAULT_SPEC
    // position must be a valid index into labels, or this throws; labels must have one entry per
    // tab.
    val label = labels[position]
    val upperLabel = label.uppercase()
    tab.setText(upperLabel)
  }

  override fun invoke(listener: Any?) {
    (listener as PlaybackListener).handleEvent()
  }

  override fun attachCompleter(completer: CompleterFactory.Completer?): Any? {
    // Each kind expects a different target type; 5 delegates to setCloseCompleter and any unlisted
    // kind assumes a TextureViewImpl.
    when (adaptKind) {
      1 -> {
        val holder = target as FloatStateHolder
        // Checked and set under holder.lock, so a second attach before the completer is cleared
        // fails the state check instead of silently replacing the pending one.
        synchronized(holder.lock) {
          CameraLog.checkState(
            "Release completer expected to be null",
            holder.releaseCompleter == null
          )
          holder.releaseCompleter = completer
          return "Release[session=$holder]"
        }
      }
      4 -> {
        (target as ImageSaver).completer = completer
        return "RequestCompleteFuture"
      }
      5 -> {
        return setCloseCompleter(completer)
      }
      else -> {
        (target as TextureViewImpl).nextFrameCompleter.set(completer)
        return "textureViewImpl_waitForNextFrame"
      }
    }
  }

  override fun k(entry: io.sentry.v0_2) {
    val owner = target as io.sentry.h1_2
    synchronized(entry.n) {
      // The owner comparison and the call share the entry.n lock, so entry.b cannot change between
      // the check and entry.a().
      if (entry.b === owner) {
        entry.a()
      }
    }
  }

  override fun drainPending(sink: PriceJobHandle.PriceSink) {
    val presenter = target as BookPresenter
    // Polls until pending.g() returns true; every polled value is pushed to the sink in queue
    // order before returning.
    while (true) {
      val pending = presenter.bids
      if (pending.g()) return
      sink.push(pending.poll() as String?)
    }
  }

  override fun onCompleted(enabled: Boolean) {
    val path = target as String?
    val state = CrashReporter.STATE
    if (enabled) {
      try {
        val record = InstrumentRecord(path)
        // Only records with both kind and details are stored.
        if (record.kind != null && record.details != null) {
          RecordStore.saveRecord(record.fileName, record.toString())
        }
      } catch (e: Exception) {
      }
    }
  }

  override fun handle(provider: ValueProvider) {
    val handler = target as CrashlyticsNativeHandler
    // Logs only when debug logging is enabled for the tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
    }
    val component = provider.get() as NativeComponent?
    handler.componentRef.set(component)
  }

  override fun onSensorDataChanged(data: SensorData?) {
    TextureFragment.t1(target as TextureFragment, data)
  }

  override fun mapValue(value: Double): Double {
    when (adaptKind) {
      7 -> {
        return ColorSpaceEotfCompat.eotfOperator(target as ColorSpace.Rgb).applyAsDouble(value)
      }
      else -> {
        val rangeMapper = target as RangeMapper
        // Input is clamped to [min, max] before mapping; with min 0.0 and max 1.0, 1.5 maps as
        // 1.0. coerceIn throws if min is greater than max.
        return rangeMapper.mapper.mapValue(value.coerceIn(rangeMapper.min, rangeMapper.max))
      }
    }
  }

  fun onStateUpdate(update: StateUpdate) {
    StateController.handleUpdate(target as StateController, update)
  }

  override fun then(task: Task<Any?>): Any? {
    val source = target as TaskCompletionSource<Any?>
    val executor = ExecutorHolder.executor
    // A task that neither succeeded nor carries an exception leaves source untouched; the try*
    // calls do not throw if source is already completed.
    if (task.isSuccessful) {
      source.trySetResult(task.result)
    } else if (task.exception != null) {
      source.trySetException(task.exception!!)
    }
    return null
  }

  override fun then(value: Any?): Task<Any?> {
    when (adaptKind) {
      18 -> {
        val configTasks = target as ConfigTasks
        val ignored = value as Void?
        val firstTask = configTasks.first.load()
        val secondTask = configTasks.second.load()
        // Both loads start before waiting; whenAllComplete finishes once both are done, whether
        // they succeeded or failed, and the continuation then runs on configTasks.executor.
        val allComplete = Tasks.whenAllComplete(firstTask, secondTask)
        val continuation = AllCompleteContinuation(configTasks, firstTask, secondTask)
        return allComplete.continueWithTask(configTasks.executor, continuation)
      }
      else -> {
        val response = target as com.google.firebase.remoteconfig.internal.b_2.a_2
        val result = value as ConfigTaskResult?
        val table = com.google.firebase.remoteconfig.internal.b_2.j
        // The incoming value is not used; the result is an already-completed task holding the
        // response in target.
        return Tasks.forResult(response)
      }
    }
  }
}
