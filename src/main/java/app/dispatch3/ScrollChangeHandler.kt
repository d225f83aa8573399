/*
 * Routes callbacks from many libraries to one object held in target, which each method casts to
 * the type that callback expects. Where one interface serves several callers, adaptKind picks the
 * branch, and any unmatched kind falls to the else branch, so a target and kind that do not belong
 * together fail at the cast on the first call. The class keeps no state beyond its two fields:
 * each method reads target, works on it or passes it with the callback arguments to a helper, and
 * returns. Several callbacks leave a completer or permission handler on the target, and later code
 * reads it from there.
 */
package app.dispatch3

import androidx.camera.camera2.internal.FloatStateHolder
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
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import app.crashlytics.ExecutorHolder
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import app.debug.CameraConfigs
import app.debug.DebugEvent
import com.facebook.internal.FeatureManager
import colorspace.DoubleFunction
import colorspace.RgbSpace
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.facebook.internal.instrument.errorreport.ErrorReportData
import app.internal.BatchProcessor
import app.jobs.PendingDrainer
import app.logging.PlaybackListener
import androidx.media3.common.util.ListenerSet
import app.orders.OrderClickListener
import app.orders.history.OrdersHistoryFragment
import app.orders.viewmodel.OnOrderHistoryItemClickedCoroutine
import permission.PermissionGrantHandler
import app.platform.compat.ColorSpaceEotfCompat
import app.portfolio.ui.PortfolioCoinsFragment
import app.portfolio.ui.PortfolioFragment
import app.prices.PriceJobHandle
import app.profile.ProfileFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import text.StringConcat
import com.google.android.datatransport.Transformer
import app.ui.dialog2.StatusDialog
import app.ui.webview.FiatPaymentFinishRetryTask
import app.ui.webview.FiatPaymentRefreshRetryTask
import androidx.core.util.Preconditions
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.imagecapture.ImageSaver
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
    CallbackToFutureAdapter.Resolver<Any?>,
    CameraConfigs.Listener,
    DoubleFunction,
    ListenerSet.Event<Any?>,
    FeatureManager.Callback,
    ActivityResultCallback<Any?>,
    PhoneTiltListener,
    BatchProcessor.Listener,
    LoginClient.BackgroundProcessingListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, ByteArray>,
    com.google.firebase.storage.TaskListenerImpl.OnRaise,
    io.sentry.ScopeCallback,
    PendingDrainer,
    OrderClickListener,
    NestedScrollView.OnScrollChangeListener,
    TabLayoutMediator.TabConfigurationStrategy,
    StatusDialog.ConfirmListener {

  /**
   * Used by attachCompleter for kind 5; it stores the completer on the target inside a
   * synchronized block and returns a label built from the target's string form, which becomes the
   * future's debug tag.
   */
  private fun setCloseCompleter(completer: CallbackToFutureAdapter.Completer<Any?>?): String {
    val surface = target as androidx.camera.core.impl.M_2
    synchronized(surface.a) {
      surface.f = completer
    }
    return "DeferrableSurface-close($surface)"
  }

  override fun onBackgroundProcessingStarted() {}

  override fun onBackgroundProcessingStopped() {}

  /**
   * Encodes the session event to a string with the shared encoder, logs that string at debug
   * level, and returns it as UTF-8 bytes for transport.
   */
  override fun apply(out: Any?): ByteArray {
    val logger = target as EventGDTLogger
    val event = out as SessionEvent
    val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
    android.util.Log.d("EventGDTLogger", "Session Event: $encoded")
    return encoded.toByteArray(Charsets.UTF_8)
  }

  /**
   * Kind 11 passes the Boolean result on to the NFC fragment; every other kind refreshes the
   * fingerprint state whatever the activity result holds.
   */
  override fun onActivityResult(out: Any?) {
    when (adaptKind) {
      11 -> {
        NFCReaderFragment.E0(target as NFCReaderFragment, out as Boolean?)
      }
      else -> {
        val activity = target as NewAccountActivity
        val result = out as ActivityResult?
        activity.getAccountViewModel().refreshFingerprintState()
      }
    }
  }

  /**
   * Both branches set the granted and denied listeners before calling request. They then keep the
   * handler on the fragment or activity, so the object that asked for the permissions holds the
   * handler.
   */
  override fun onConfirm() {
    when (adaptKind) {
      28 -> {
        val fragment = target as ProfileFragment
        val handler = PermissionGrantHandler(fragment, arrayOf(android.Manifest.permission.CAMERA))
        handler.onGrantedListener = app.profile.CameraGrantedAction(fragment)
        handler.onDeniedListener = app.profile.CameraDeniedAction(fragment)
        handler.request(3)
        fragment.permissionHandler = handler
      }
      else -> {
        val activity = target as FiatPaymentActivity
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
    // The bottom navigation follows the scroll direction, and the shadow shows once the list has
    // left the top. For example, oldScrollY 200 and scrollY 150 counts as scrolling up, so the bar
    // is shown, and the shadow stays visible because 150 is above 0.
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
    // The parent is read again here, so the shadow is only set when the coins fragment sits
    // directly inside a PortfolioFragment; with any other parent nothing changes.
    val currentParent = coinsFragment.getParentFragment()
    if (currentParent is PortfolioFragment) {
      portfolioFragment = currentParent
    }
    if (portfolioFragment != null) {
      // A scrollY of 0 or less hides the shadow; any positive offset shows it.
      portfolioFragment.setShadowVisible(if (scrollY <= 0) false else visible)
    }
  }

  override fun <T> getCharacteristic(key: CameraCharacteristics.Key<T>): T? {
    return (target as CharacteristicsSource).get(key)
  }

  /**
   * Records the click with the order id and a pair label joined by a hyphen, so currencies "AAA"
   * and "BBB" give "AAA-BBB". It then handles the item in a coroutine on the Default dispatcher,
   * where failures reach the view model's exception handler.
   */
  override fun onOrderSelected(item: Any?) {
    val fragment = target as OrdersHistoryFragment
    val history = item as OrderHistory
    val startIndex = OrdersHistoryFragment.START_INDEX
    val viewModel = fragment.viewModel
    val pair = StringConcat.concat(history.fromCurrency, "-", history.toCurrency)
    AnalyticsManager.trackClickOrderSummary(history.orderId, pair)
    viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default.plus(viewModel.exceptionHandler)) {
        OnOrderHistoryItemClickedCoroutine(viewModel, history)(this)
    }
  }

  override fun forwardEvent(event: DebugEvent?) {
    val listener = target as CameraConfigs.Listener
    val defaults = CameraConfigs.DEFAULT
    listener.forwardEvent(event)
  }

  /**
   * Removes the task from the storage task manager before handing the snapshot to the success
   * listener, so the task is no longer tracked when the listener runs.
   */
  override fun raise(listenerObject: Any?, snapshot: com.google.firebase.storage.StorageTask.SnapshotBase?) {
    val task = target as com.google.firebase.storage.StorageTask
    val listener = listenerObject as OnSuccessListener<Any?>
    val transitions = com.google.firebase.storage.StorageTask.ValidUserInitiatedStateChanges
    com.google.firebase.storage.StorageTaskManager.getInstance().unRegister(task)
    listener.onSuccess(snapshot)
  }

  /**
   * Position indexes straight into the label array, so a tab count larger than the array throws.
   * Kotlin's uppercase() uses the invariant locale, so "orders" becomes "ORDERS" on every device.
   */
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val labels = target as Array<String>
    val label = labels[position]
    val upperLabel = label.uppercase()
    tab.setText(upperLabel)
  }

  override fun invoke(listener: Any?) {
    (listener as PlaybackListener).handleEvent()
  }

  /**
   * Returns a tag string that CallbackToFutureAdapter uses to describe the future; each kind also
   * leaves the completer where its target will later complete it.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    when (adaptKind) {
      1 -> {
        val holder = target as FloatStateHolder
        // Kind 1 allows only one pending release: if a completer is already stored, checkState
        // throws IllegalStateException before the new one is kept.
        synchronized(holder.lock) {
          Preconditions.checkState(
            holder.releaseCompleter == null,
            "Release completer expected to be null",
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

  override fun run(entry: io.sentry.IScope) {
    // The comparison is by identity, so the scope is cleared only when it still holds this exact
    // transaction; if another transaction has replaced it since, that one is left in place.
    val owner = target as io.sentry.ITransaction
    entry.withTransaction { transaction ->
      // The owner comparison and the call share the scope's transaction lock, so the transaction
      // cannot change between the check and clearTransaction().
      if (transaction === owner) {
        entry.clearTransaction()
      }
    }
  }


  /**
   * Pushes queued bids one at a time until the queue is empty; with an empty queue it returns at
   * once without calling the sink.
   */
  override fun drainPending(sink: PriceJobHandle.PriceSink) {
    val presenter = target as BookPresenter<*>
    while (true) {
      val pending = presenter.bids
      if (pending.isEmpty()) return
      sink.push(pending.poll() as String?)
    }
  }

  /**
   * Works only when enabled is true. Any exception while reading or saving the report is caught
   * and dropped, so this callback never throws to its caller.
   */
  override fun onCompleted(enabled: Boolean) {
    val path = target as String?
    val state = CrashReporter.STATE
    if (enabled) {
      try {
        val record = ErrorReportData(path)
        // Only valid reports, with both message and timestamp, are stored.
        if (record.isValid) {
          record.save()
        }
      } catch (e: Exception) {
      }
    }
  }

  /**
   * The debug message is written only when the Crashlytics tag is loggable at DEBUG. The component
   * from the provider is stored on the proxy, so later readers of availableNativeComponent see it.
   */
  override fun handle(provider: Provider<Any?>) {
    val handler = target as CrashlyticsNativeComponentDeferredProxy
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
    }
    val component = provider.get() as CrashlyticsNativeComponent?
    handler.availableNativeComponent.set(component)
  }

  override fun onSensorDataChanged(data: SensorData?) {
    TextureFragment.t1(target as TextureFragment, data)
  }

  /**
   * Kind 7 applies the platform color space's EOTF. Other kinds first clamp the value to the
   * space's range and then apply the base EOTF, so with min 0 and max 1, an input of 1.5 is
   * treated as 1.0; coerceIn throws if min is greater than max.
   */
  override fun transform(value: Double): Double {
    when (adaptKind) {
      7 -> {
        return ColorSpaceEotfCompat.eotfOperator(target as ColorSpace.Rgb).applyAsDouble(value)
      }
      else -> {
        val rangeMapper = target as RgbSpace
        return rangeMapper.baseEotf.transform(value.coerceIn(rangeMapper.min, rangeMapper.max))
      }
    }
  }

  fun onStateUpdate(update: StateUpdate) {
    StateController.handleUpdate(target as StateController, update)
  }

  /**
   * Copies the finished task's outcome into the completion source. The try variants return false
   * instead of throwing when the source is already complete. A task that failed without an
   * exception, such as a cancelled one, leaves the source untouched; the return value is always
   * null.
   */
  override fun then(task: Task<Any?>): Any? {
    val source = target as TaskCompletionSource<Any?>
    val executor = ExecutorHolder.executor
    if (task.isSuccessful) {
      source.trySetResult(task.result)
    } else if (task.exception != null) {
      source.trySetException(task.exception!!)
    }
    return null
  }

  /**
   * Kind 18 chains activation of the remote config after the fetch. Every other kind ignores the
   * fetched container and returns an already completed task holding the fetch response.
   */
  override fun then(value: Any?): Task<Any?> {
    when (adaptKind) {
      18 -> {
        val configTasks = target as FirebaseRemoteConfig
        val ignored = value as Void?
        // After the fetch, the fetched values are made active.
        @Suppress("UNCHECKED_CAST")
        return configTasks.activate() as Task<Any?>
      }
      else -> {
        val response = target as ConfigFetchHandler.FetchResponse
        val result = value as ConfigContainer?
        val table = ConfigFetchHandler.BACKOFF_TIME_DURATIONS
        return Tasks.forResult(response)
      }
    }
  }
}
