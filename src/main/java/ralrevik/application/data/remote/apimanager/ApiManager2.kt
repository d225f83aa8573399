/*
 * Wraps the app's network requests, in two styles. The RxJava methods build a request Single from
 * SingletonHolder, run it on the io scheduler, and deliver the result to an observer on the main
 * thread, or on io for background syncs. Most of them first show a non-cancelable progress dialog,
 * and some log an analytics event. The observer is added to the caller's CompositeDisposable, so
 * disposing that composite stops results arriving. The suspend methods run their request on
 * Dispatchers.IO and replace a null result with a default error response. Some of them then cache
 * the result and post it on Dispatchers.Main.
 */
package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.auth2.ResponseValidator
import app.dispatch3.InstantTradeUiTask
import app.dispatch3.TradeUiTask
import logging.ExceptionLogger
import app.log.Logger2
import navigation.Navigator
import app.prefs.PreferenceStore
import app.session.PinSession
import app.ui.base.BaseActivity
import apicalls.SingletonHolder
import com.google.gson.Gson
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralrevik.application.Ralrevik
import ralrevik.application.data.local.database.model.ContactData
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyPin
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail
import ralrevik.application.data.remote.apimanager.responses.UserStatusResponse
import ralrevik.application.data.remote.apimanager.responses.UserWalletPnlResponse
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair
import app.util2.RequestUtils
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ActivityDataListener
import ralrevik.application.ui.main.ui.orders.models.OpenOrders
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Singleton class that manages all API calls.
 */
object ApiManager2 {

  // region Address Operations

  /**
   * Saves a sending address for the given contact.
   *
   * @param contactList The contact data containing address information
   * @param listener    Listener notified of the result
   */
  fun setSendBitcoinAddress(
    disposable: CompositeDisposable,
    context: FragmentActivity,
    contactList: ContactData,
    listener: AddressSaveListener
  ) {
    // The dialog is created outside the try, so the callback gets an instance to dismiss even if
    // showing it throws.
    val progressDialog = ProgressDialog(context)

    // Dialog display and the analytics event share one try. A failure is logged and the request
    // below still runs. If show() throws, the event is skipped because it comes later in the same
    // block.
    try {
      progressDialog.setMessage("Please wait...")
      progressDialog.isIndeterminate = false
      progressDialog.setCancelable(false)
      progressDialog.show()

      // The currently selected coin symbol is attached to the event under the "coin" key.
      val selectedCoin = CoinManager.getInstance().selectedCoinSymbol
      val map = HashMap<String, Any>()

      map["coin"] = selectedCoin
      val ralreVikEvent =
          RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "wallet-save-sending-address-api-initiate", map)
      AnalyticsManager.sendEvent(ralreVikEvent)
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "setSendBitcoinAddress")
    }

    // The callback holds the dialog and listener so it can dismiss the dialog and report the
    // result. It is both the observer and the Disposable that gets added to the composite.
    val callback = BitcoinAddressCallback(context, contactList, listener, progressDialog)
    // All four contact fields are passed to the request exactly as stored; no trimming happens
    // here.
    SingletonHolder.getInstance()
      .saveSendingAddressCall(
        contactList.mobileNumber, contactList.name,
        contactList.BeneName, contactList.ExchangeName
      )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(callback)
    // Added after subscribing. Disposing the composite later cancels the in-flight request and
    // stops the callback. If the composite is already disposed, RxJava disposes the callback at
    // once.
    disposable.add(callback)
  }

  /**
   * Syncs the receive address with the server.
   */
  fun syncReceiveAddress(disposable: CompositeDisposable, context: FragmentActivity) {
    // Unlike the save and label calls, no analytics event is sent before this request.
    var dialog = ProgressDialog(context)
    try {
      dialog.setMessage("Please wait...")
      dialog.isIndeterminate = false
      dialog.setCancelable(false)
      dialog.show()
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "syncReceiveAddressCall")
    }
    // The callback receives the dialog so it can dismiss it when the address list result arrives.
    val callback = ReceiveAddressListCallback(context, dialog)
    SingletonHolder.getInstance()
      .syncReceiveAddressCall()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(callback)
    disposable.add(callback)
  }

  /**
   * Sets the label of a receive address for the given contact.
   */
  fun setReceiveBitcoinAddress(
    disposable: CompositeDisposable,
    context: FragmentActivity,
    contactList: ContactData,
    listener: AddressSaveListener
  ) {

    // Same dialog and analytics pattern as setSendBitcoinAddress, with a different event name.
    var dialog = ProgressDialog(context)

    try {
      dialog.setMessage("Please wait...")
      dialog.isIndeterminate = false
      dialog.setCancelable(false)
      dialog.show()

      val selectedCoin = CoinManager.getInstance().selectedCoinSymbol
      val map = HashMap<String, Any>()
      map["coin"] = selectedCoin
      val ralreVikEvent =
          RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "wallet-set-address-label-api-initiate", map)
      AnalyticsManager.sendEvent(ralreVikEvent)
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "setReceiveBitcoinAddress")
    }

    // The callback receives the contact and listener along with the dialog it must dismiss.
    val callback = SetReceiveAddressNameCallback(context, contactList, listener, dialog)
    // Only mobileNumber and name are sent here, whereas the sending-address call also sends
    // BeneName and ExchangeName.
    SingletonHolder.getInstance()
      .setReceiveBitcoinAddressCall(contactList.mobileNumber, contactList.name)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(callback)
    // Ties the request's lifetime to the caller's composite, as in the other address calls.
    disposable.add(callback)

  }

  // endregion

  // region Pin Operations

  /**
   * Verifies pin.
   *
   * @param pin The pin to verify
   */
  fun verifyPin(disposable: CompositeDisposable, context: Context, pin: String, taskListener: AddressSaveListener) {
    // Fixed options: callbackOnSuccess false, verifyMode 1, refreshTokenFirst false. On a success
    // code the verifyMode == 1 branch runs, so the listener's onAddressSaved is called, there is
    // no navigation and no token refresh.
    verifyPinWithOptions(disposable, context, pin, taskListener, false, 1, false)
  }

  /**
   * Verifies pin and, on success, notifies the listener, refreshes the token or continues
   * depending on the given options.
   */
  fun verifyPinWithOptions(
    disposable: CompositeDisposable,
    context: Context,
    pin: String,
    taskListener: AddressSaveListener,
    callbackOnSuccess: Boolean,
    verifyMode: Int,
    refreshTokenFirst: Boolean
  ) {
    // Same non-cancelable dialog as the other calls; the observer's finally block and onError
    // dismiss it.
    var dialog = ProgressDialog(context)

    try {
      dialog.setMessage("Please wait...")
      dialog.isIndeterminate = false
      dialog.setCancelable(false)
      dialog.show()
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "verifyPIN")
    }

    // Built inline so the success branching can use the three option parameters captured from this
    // call.
    val observer = object : DisposableSingleObserver<ReturnVerifyPin>() {
      override fun onSuccess(returnVerifyPin: ReturnVerifyPin) {
        try {
          // PinSession.onPinVerified runs before any branch. Example: callbackOnSuccess = true and
          // refreshTokenFirst = true refreshes the token, then calls onAddressSaved.
          // callbackOnSuccess = false with verifyMode = 2 opens the next screen through Navigator
          // instead.
          if (returnVerifyPin.returncode == ApiResultCode.Success.value) {
            PinSession.onPinVerified()
            if (callbackOnSuccess) {
              if (refreshTokenFirst) {
                // refreshToken only subscribes and returns, so the listener is notified before the
                // refresh finishes.
                refreshToken()
              }
              taskListener.onAddressSaved(returnVerifyPin)
            } else if (verifyMode == 1) {
              taskListener.onAddressSaved(returnVerifyPin)
            } else {
              Navigator.openAfterPinVerified(context)
            }
          } else if (returnVerifyPin.returncode == ApiResultCode.InvalidPin.value) {
            // The invalid-pin code and every other non-success code both reach onAddressUpdated
            // with the server response, so the listener can inspect returncode itself.
            taskListener.onAddressUpdated(returnVerifyPin)
          } else {
            taskListener.onAddressUpdated(returnVerifyPin)
          }
        } catch (e: IllegalArgumentException) {
          // Ignored; the dialog is still dismissed.
        } catch (e: Exception) {
          // Any other exception from the branches is logged; the finally block still dismisses the
          // dialog.
          ExceptionLogger.logException(e, "VerifyPinAsyncTask", "Request Sms Verification")
        } finally {
          // Runs after each branch and after either catch, so the dialog closes whatever the
          // success path did.
          dialog.dismiss()
        }
      }

      // On a transport or parse error, the listener gets a new empty ApiResponse rather than the
      // throwable.
      override fun onError(e: Throwable) {
        taskListener.onAddressUpdated(ApiResponse())
        dialog.dismiss()
      }
    }

    // The pin is the request's only argument; the result type is ReturnVerifyPin, handled above.
    SingletonHolder.getInstance()
      .pinSettlementKycTask(pin)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer)
    // Disposing the composite stops the observer, and then neither the listener nor the dismiss
    // runs.
    disposable.add(observer)
  }

  // endregion

  // region Sync Operations

  /**
   * Refreshes the session token in the background.
   */
  private fun refreshToken() {
    // No observeOn here, so RefreshTokenCallback runs on an io thread. The subscription is not
    // added to any composite.
    Logger2.forest.log("refreshToken - fetching")

    // The !! throws NullPointerException before any request if the config holder is null.
    val apiBaseUrl = CountryManager.getInstance().getConfigHolder()!!.getCountryCode()
    // Read from preferences and passed on without a null or empty check.
    val userNumber =
        PreferenceStore.getString("prefUserNumber")

    SingletonHolder.getInstance()
      .apiCallTask(apiBaseUrl, userNumber)
      .subscribeOn(Schedulers.io())
      .subscribe(RefreshTokenCallback())
  }

  // endregion

  // region Profile Check (Pin Reset)

  /**
   * Fetches the account status while the pin is being reset.
   */
  fun getAccountStatusWhilePinReset(
    disposable: CompositeDisposable,
    context: Context,
    mobile: String,
    taskListener: AddressSaveListener
  ) {
    // The dialog is dismissed in both observer paths below, with the same finishing-activity
    // guard.
    var dialog = ProgressDialog(context)
    try {
      dialog.setMessage("Please wait...")
      dialog.isIndeterminate = false
      dialog.setCancelable(false)
      dialog.show()
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "getAccountStatusWhilePinResetApiCall")
    }

    // Creating the Single starts nothing; the request runs only when it is subscribed below.
    val accountStatusLtpCountryTask =
      SingletonHolder.getInstance().accountStatusLtpCountryTask(mobile)

    val observer = object : DisposableSingleObserver<ApiResponse>() {
      override fun onError(e: Throwable) {
        // Dismisses only while the dialog is showing and the context is not a finishing activity,
        // so the dialog is not dismissed while its activity is finishing.
        if (dialog.isShowing) {
          val activity = context as Activity?
          if (!(activity != null && activity.isFinishing)) {
            dialog.dismiss()
          }
        }
        // The error path sends an empty ApiResponse to onAddressUpdated; the success path below
        // sends the real response to onAddressSaved.
        taskListener.onAddressUpdated(ApiResponse())
      }

      override fun onSuccess(t: ApiResponse) {
        if (dialog.isShowing) {
          val activity = context as Activity?
          if (!(activity != null && activity.isFinishing)) {
            dialog.dismiss()
          }
        }
        // The response goes to the listener unchecked; the listener decides what its status means.
        taskListener.onAddressSaved(t)
      }
    }

    accountStatusLtpCountryTask
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer)
    disposable.add(observer)
  }

  // endregion

  // region Wallet Address

  /**
   * Fetches coin list (wallet address).
   *
   * @param context          The context to use for API calls
   * @param activityListener Listener for activity data events
   */
  fun fetchWalletAddress(disposable: CompositeDisposable, context: Context, activityListener: ActivityDataListener?) {
    // The cached receive-address data is cleared in a coroutine launched on IO and not awaited. It
    // can run concurrently with the coin list request below, with no ordering guaranteed.
    val kmmHelper = Ralrevik.getInstance().kmmHelper
    kmmHelper.scope.launch(Dispatchers.IO) {
      kmmHelper.clearReceiveAddressData()
    }

    val callback = CoinListCallback(context, activityListener)
    // observeOn(io) means CoinListCallback runs off the main thread, so any UI work inside it must
    // switch threads itself.
    SingletonHolder.getInstance().coinOrDsarListCall()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(callback)
    disposable.add(callback)
  }

  // endregion

  // region Balance

  /**
   * Fetches balance for a specific currency.
   *
   * @param virtualCurrencyCode The currency code to fetch balance for
   * @param showProgress        Whether to show a progress dialog
   */
  fun getBalance(disposable: CompositeDisposable, context: FragmentActivity, virtualCurrencyCode: String, showProgress: Boolean) {

    // Created and configured even when showProgress is false, so the callback always gets a dialog
    // instance; it is shown only when showProgress is true.
    var progressDialog = ProgressDialog(context)

    try {
      progressDialog.setMessage("Please wait...")
      progressDialog.isIndeterminate = false
      progressDialog.setCancelable(false)

      if (showProgress) {
        progressDialog.show()
      }
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "getBalance")
    }

    // The callback receives showProgress together with the dialog.
    val callback = MultipleBalanceCallback(context, showProgress, progressDialog)
    SingletonHolder.getInstance().switchedApiCall(virtualCurrencyCode)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(callback)
    disposable.add(callback)
  }

  /**
   * Refreshes balances for the given currency code without a progress dialog.
   */
  fun refreshBalances(virtualCurrencyCode: String) {
    // This observer is not added to any CompositeDisposable, so the request outlives whoever
    // called this method.
    val observer = object : DisposableSingleObserver<NewApiServerResponse<*>>() {
      override fun onError(e: Throwable) {
        // Errors are only logged; balances and listeners stay untouched.
        ExceptionLogger.logError("ApiCalls", "getBalance", e)
      }

      @Suppress("UNCHECKED_CAST")
      override fun onSuccess(response: NewApiServerResponse<*>) {
        // Balances are stored only when the status is success and data is a non-empty collection.
        // An empty list leaves BalanceManager unchanged and posts no event.
        if (response.statusCode == ResponseCode.Success.value && hasResponseData(response)) {
          // Stored before the EventBus post, so subscribers that read BalanceManager when the
          // event arrives see the new list. The unchecked cast does not check element types here.
          BalanceManager.getInstance()
            .setBalances(response.data as List<Balance>)
          // Posted on the main thread because of observeOn above; the event carries the whole
          // response.
          EventBus.getDefault()
            .post(MessageEvent(ApiEventType.MultipleCurrencyBalanceResponse.value, response))
        }
      }
    }

    SingletonHolder.getInstance().switchedApiCall(virtualCurrencyCode)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer)
    Observable.just(observer)
  }

  // endregion

  // region Coin Setting

  /**
   * Fetches coin settings and saves them to preferences.
   */
  fun getCoinSetting(disposable: CompositeDisposable, context: Context) {
    // Observed on the io scheduler, so the preference write happens off the main thread.
    val observer = object : DisposableSingleObserver<NewApiServerResponse<*>>() {
      override fun onError(e: Throwable) {
        ExceptionLogger.logError("ApiCalls", "getCoinSetting", e)
      }

      override fun onSuccess(response: NewApiServerResponse<*>) {
        try {
          // A null data field or a non-success status skips the write and keeps the previously
          // stored settings string.
          if (response.data != null && response.statusCode == ResponseCode.Success.value) {
            // Gson serializes the data list back into a JSON string for storage. If data is not a
            // List, the cast throws and the catch below logs it.
            PreferenceStore.putString("PREF_COIN_SETTING_LIST", Gson().toJson(response.data as List<*>))
          }
        } catch (e: Exception) {
          ExceptionLogger.logException(e, "ApiCalls", "getCoinSetting")
        }
      }
    }

    SingletonHolder.getInstance().coinSettingCall()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(observer)
    disposable.add(observer)
  }

  // endregion

  // region Trade Pair

  /**
   * Fetches instant trade pairs.
   *
   * @param context The context to use for API calls
   */
  fun getInstantTradePair(disposable: CompositeDisposable, context: Context) {
    // Results are observed on io, which is why the UI update below goes through runOnUiThread.
    val observer = object : DisposableSingleObserver<NewApiServerResponse<*>>() {
      override fun onError(e: Throwable) {
        ExceptionLogger.logError("ApiCalls", "getInstantTradePair", e)
      }

      /**
       * Saves trade pairs and updates UI.
       */
      @Suppress("UNCHECKED_CAST")
      override fun onSuccess(response: NewApiServerResponse<*>) {
        try {
          if (response.data != null && response.statusCode == ResponseCode.Success.value) {
            // The pairs are saved first, then the sync flag is cleared and the update flag set, so
            // those flags change only after the save succeeded.
            TradeManager.getInstance()
              .saveInstantTradePairs(response.data as List<Nothing>)
            PreferenceStore.putBoolean("PREF_IS_SYNC_INSTANT_TRADE_PAIR", false)
            PreferenceStore.putBoolean("prefAppUpdateInstantTrade", true)

            // Calls UI when is instance of MainActivity
            if (context is MainActivity) {
              // Needed because onSuccess runs on an io thread. Other context types get the saved
              // pairs and flags but no immediate UI update.
              context.runOnUiThread(InstantTradeUiTask())
            }
          }
        } catch (e: Exception) {
          ExceptionLogger.logException(e, "ApiCalls", "getInstantTradePair")
        }
      }
    }

    SingletonHolder.getInstance().instantTradePairCall()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(observer)
    disposable.add(observer)
  }

  /**
   * Fetches trade pairs.
   *
   * @param context The context to use for API calls
   */
  fun getTradePair(disposable: CompositeDisposable, context: Context) {
    val observer = object : DisposableSingleObserver<ReturnTradePair>() {
      override fun onError(e: Throwable) {
        ExceptionLogger.logError("ApiCalls", "getTradePair", e)
      }

      /**
       * Saves trade pairs and updates UI.
       */
      override fun onSuccess(returnTradePair: ReturnTradePair) {
        try {
          // ResponseValidator decides validity using the context. An invalid response changes no
          // flags and no saved pairs.
          if (ResponseValidator.isValid(context, returnTradePair)) {
            val tradePairs = returnTradePair.tradePairs
            // A null list counts as size 0. Null or empty pairs skip the save, yet the flags below
            // are still updated.
            if ((tradePairs?.size ?: 0) > 0) {
              TradeManager.getInstance().saveTradePairs(returnTradePair)
            }
            PreferenceStore.putBoolean("PREF_IS_SYNC_TRADE_PAIR", false)
            PreferenceStore.putBoolean("prefAppUpdateTrade", true)

            // Calls UI when is instance of MainActivity
            if (context is MainActivity) {
              // Same pattern as instant trade pairs: the UI task is posted to the main thread only
              // for MainActivity.
              context.runOnUiThread(TradeUiTask())
            }
          }
        } catch (e: Exception) {
          ExceptionLogger.logException(e, "ApiCalls", "getTradePair")
        }
      }
    }

    SingletonHolder.getInstance().tradePairCall()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(observer)
    disposable.add(observer)
  }

  // endregion

  // region Device Token

  /**
   * Sends the device token to the server.
   *
   * @param token The device token to send
   */
  fun sendDeviceToken(disposable: CompositeDisposable, context: Ralrevik, token: String) {
    // The callback keeps the token it was created with; it runs on io because both schedulers are
    // io.
    val callback = FcmTokenUpdateCallback(token)
    SingletonHolder.getInstance().deferredCallTask(token)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(callback)
    disposable.add(callback)
  }

  /**
   * Emits the configured value when a user number is stored.
   */
  fun registerDeviceToken() {
    // The !! throws NullPointerException if the config holder is null, before the user number is
    // even checked.
    val apiBaseUrl = CountryManager.getInstance().getConfigHolder()!!.getCountryCode()
    val userNumber =
        PreferenceStore.getString("prefUserNumber")

    // A null or empty stored user number makes this method return with nothing emitted.
    if (userNumber != null && userNumber.isNotEmpty()) {
      // Throws NullPointerException with "item is null" if the country code is null, which is the
      // same check Observable.just performs.
      Objects.requireNonNull(apiBaseUrl, "item is null")
      // Subscribed with empty handlers and the subscription is not kept, so nothing observes the
      // emitted value.
      Observable.just(apiBaseUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ }, { }, { })
    }
  }

  // endregion

  // region Pin Reset

  /**
   * Requests forget pin API call.
   */
  fun requestForgetPin(disposable: CompositeDisposable, context: Context, taskListener: AddressSaveListener) {
    // Dismissed in both observer paths below, without the finishing-activity guard used in the
    // pin-reset status call.
    val dialog = ProgressDialog(context)

    try {
      dialog.setMessage("Please wait...")
      dialog.isIndeterminate = false
      dialog.setCancelable(false)
      dialog.show()
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "requestForgetPinApiCall")
    }

    val observer = object : DisposableSingleObserver<ReturnRequestSMSVerification>() {
      override fun onSuccess(response: ReturnRequestSMSVerification) {
        // An invalid response only dismisses the dialog, and the listener is not called. onError
        // also skips the listener, unlike verifyPinWithOptions.
        if (ResponseValidator.isValid(context, response)) {
          PreferenceStore.putInt(
            FingerprintStatus.UserCancelled.value,
            "fingerprintpref"
          )
          // Both verification ids are written before the listener is notified, so they are already
          // in preferences when the listener runs.
          PreferenceStore.putString(
            "prefVerificationId",
            response.VerificationRequestId
          )
          PreferenceStore.putString(
            "prefVerificationIntId",
            response.VerificationIntId
          )
          // The listener is notified only on a valid response.
          taskListener.onAddressSaved(response)
        }

        dialog.dismiss()
      }

      override fun onError(e: Throwable) {
        dialog.dismiss()
      }
    }

    SingletonHolder.getInstance().requestForgetPinCall()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer)
    disposable.add(observer)
  }

  // endregion

  // region Transaction

  fun sendTransaction(
    disposable: CompositeDisposable,
    transactionInformation: TransactionDetail,
    selectedFeeCoin: String?,
    selectedFeeType: String?,
    isEstimatedFeeUsed: Boolean,
    isRalrevikWithdrawal: Boolean,
    taskListener: SendTransactionView, context: BaseActivity
  ) {

    var dialog = ProgressDialog(context)
    // TextUtils.isEmpty treats null and "" alike. For example, notes null gives "", notes "" gives
    // "", and notes "123456" gives "123456".
    val verificationCode =
      if (TextUtils.isEmpty(transactionInformation.notes)) "" else transactionInformation.notes ?: ""

    try {
      dialog.setMessage("Please wait...")
      dialog.isIndeterminate = false
      dialog.setCancelable(false)
      dialog.show()

      val selectedCoin = CoinManager.getInstance().selectedCoinSymbol
      val map = HashMap<String, Any>()

      map["coin"] = selectedCoin
      val ralreVikEvent =
          RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "wallet-send-transaction-api-initiate", map)
      AnalyticsManager.sendEvent(ralreVikEvent)
    } catch (e: Exception) {
      ExceptionLogger.logException(e, "ApiCalls", "sendTransactionTask")
    }

    // Besides the dialog, view and activity, the callback also receives the caller's composite
    // disposable.
    val callback = SendTransactionCallback(dialog, taskListener, context, disposable)
    // The address is trimmed and every internal space removed, so " 1A b " becomes "1Ab". A null
    // address stays null through the safe calls.
    SingletonHolder.getInstance()
      .sendWalletCall(
        transactionInformation.cryptoAddress?.trim()?.replace(" ", ""),
        transactionInformation.amount.toString(), verificationCode,
        selectedFeeCoin, selectedFeeType, isEstimatedFeeUsed, isRalrevikWithdrawal
      )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(callback)
    disposable.add(callback)
  }

  // endregion

  // region Analytics

  /**
   * Registers AppsFlyer analytics.
   *
   * @param afId The AppsFlyer ID to register
   */
  fun registerAppsFlyer(disposable: CompositeDisposable, afId: String) {
    // The result is observed on the main thread and only handed to AnalyticsLogCallback; no dialog
    // is involved.
    val callback = AnalyticsLogCallback()
    SingletonHolder.getInstance()
      .multiOperationCall("1", "AppsFlyer", afId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(callback)
    disposable.add(callback)
  }

  // endregion

  // region Utility

  /**
   * Checks if the API response contains valid data.
   */
  fun hasResponseData(response: NewApiServerResponse<*>): Boolean {
    // A null data field gives false and an empty collection gives false; a list of two balances
    // gives true. Data that is not a Collection makes the cast throw ClassCastException.
    val data = response.data
    return data != null && !(data as Collection<*>).isEmpty()
  }

  // endregion

  // region Suspend calls

  /**
   * API call to update instant trade favorite
   */
  suspend fun updateInstantTradeFavourite(tradePair: String): NewApiServerResponse<List<InstantFavouritesResponse>> {
    // The request runs on IO and may return null.
    val result: NewApiServerResponse<List<InstantFavouritesResponse>>? =
        withContext(Dispatchers.IO) {
          UpdateInstantFavouriteCoroutine(tradePair)()
        }

    // A null result becomes the default error response with data set to an empty list, so later
    // steps see a non-null list.
    val cacheResult: NewApiServerResponse<List<InstantFavouritesResponse>> = result
        ?: RequestUtils.createDefaultErrorResponse<List<InstantFavouritesResponse>>()
            .apply { this.data = emptyList() }

    // The saver runs for every outcome, including the substituted error response.
    withContext(Dispatchers.IO) {
      InstantFavouritesSaver(cacheResult)()
    }

    // Success and NoRecordsFound both go to the success poster, and any other code goes to the
    // failure poster. Both posters run on Main.
    when (cacheResult.statusCode) {
      ResponseCode.Success.value,
      ResponseCode.NoRecordsFound.value -> {
        withContext(Dispatchers.Main) {
          InstantFavouritesSuccessPoster(cacheResult)()
        }
      }

      else -> {
        withContext(Dispatchers.Main) {
          InstantFavouritesFailurePoster(cacheResult)()
        }
      }
    }

    return cacheResult
  }

  /**
   * API call to add feature detail
   */
  suspend fun addFeatureDetail(status: Int, coinType: String): Boolean {
    val result: NewApiServerResponse<Boolean>? =
        withContext(Dispatchers.IO) { AddFeatureDetailCoroutine(status, coinType)() }
    // A null result or null data both yield false, so a failed call and a false answer look the
    // same to the caller.
    return (result ?: RequestUtils.createDefaultErrorResponse()).data ?: false
  }

  /**
   * API call to check if user is connected to BRAVE
   */
  suspend fun checkBraveConnected(): NewApiServerResponse<Boolean> {
    // Only a null result is replaced; a non-null response is returned whatever its status code.
    return withContext(Dispatchers.IO) { CheckBraveConnectedCoroutine()() } ?: RequestUtils.createDefaultErrorResponse()
  }

  /**
   * API call to check BRAVE reward
   */
  suspend fun checkBraveReward(): NewApiServerResponse<Boolean> {
    // Same null-to-default rule as checkBraveConnected.
    return withContext(Dispatchers.IO) { CheckBraveRewardCoroutine()() } ?: RequestUtils.createDefaultErrorResponse()
  }

  /**
   * API call to fetch balance synchronously
   */
  suspend fun getBalanceSync(coinName: String): NewApiServerResponse<List<Balance>> {
    val fetched: NewApiServerResponse<List<Balance>>? =
        withContext(Dispatchers.IO) {
          // Runs the fetch on IO; null is handled below.
          fetchBalanceSuspend(coinName)
        }
    val result: NewApiServerResponse<List<Balance>> =
        fetched ?: RequestUtils.createDefaultErrorResponse()

    // Non-success and empty responses return early and skip both the save and the update events.
    if (result.statusCode != ResponseCode.Success.value) {
      return result
    }
    if (!hasResponseData(result)) {
      return result
    }

    // The save completes on IO before the events are posted on Main, so receivers see the stored
    // balances.
    withContext(Dispatchers.IO) { BalanceSyncSaver(result)() }

    withContext(Dispatchers.Main) { balanceUpdateEvents(result) }

    return result

  }

  /**
   * API call to fetch crypto history data
   */
  suspend fun getCryptoHistoryData(
    currencyPair: String,
    page: Int,
    size: Int,
    settlementFlag: String,
    weekHistory: Int,
    exceptionHandleValue: Int
  ): NewApiServerResponse<List<TransactionDetail>> {
    // Unlike the favourites and balance calls, no default response is substituted; the fetch
    // result is cast unchecked.
    return withContext(Dispatchers.IO) {
      cryptoHistoryFetch(
        currencyPair,
        page,
        size,
        settlementFlag,
        weekHistory,
        exceptionHandleValue
      ) as NewApiServerResponse<List<TransactionDetail>>
    }
  }

  /**
   * API call to get instant trade favorites
   */
  suspend fun getInstantTradeFavourites(): NewApiServerResponse<List<InstantFavouritesResponse>> {
    // Same flow as updateInstantTradeFavourite, but reading favourites instead of changing one.
    val result: NewApiServerResponse<List<InstantFavouritesResponse>>? =
        withContext(Dispatchers.IO) {
          fetchInstantFavourites()
        }
    val cacheResult: NewApiServerResponse<List<InstantFavouritesResponse>> = result
        ?: RequestUtils.createDefaultErrorResponse<List<InstantFavouritesResponse>>()
          .apply { this.data = emptyList() }

    // Saved for every outcome before posting, exactly as in the update path.
    withContext(Dispatchers.IO) { InstantFavouritesSaver(cacheResult)() }

    when (cacheResult.statusCode) {
      ResponseCode.Success.value,
      ResponseCode.NoRecordsFound.value -> {
        withContext(Dispatchers.Main) { InstantFavouritesSuccessPoster(cacheResult)() }
      }

      else -> {
        withContext(Dispatchers.Main) { InstantFavouritesFailurePoster(cacheResult)() }
      }
    }

    // Returns the substituted default when the fetch gave null.
    return cacheResult
  }

  /**
   * API call to fetch open orders
   */
  suspend fun getOpenOrder(
    pair: String,
    currentTab: String,
    descendingSort: String,
    userCountry: String,
    filterType: String,
    orderType: String,
    sortType: String,
    sortClass: Boolean,
    pageNo: Int,
    pageSize: Int
  ): NewApiServerResponse<List<OpenOrders>> {
    // Parameters are passed through unchanged; there is no caching and no default substitution,
    // only an unchecked cast.
    return withContext(Dispatchers.IO) {
      fetchOpenOrder(
        pair,
        currentTab,
        descendingSort,
        userCountry,
        filterType,
        orderType,
        sortType,
        sortClass,
        pageNo,
        pageSize
      ) as NewApiServerResponse<List<OpenOrders>>
    }
  }

  /**
   * API call to fetch order history
   */
  suspend fun getOrderHistory(
    pair: String,
    currentTab: String,
    descendingSort: String,
    userCountry: String,
    filterType: String,
    orderType: String,
    sortType: String,
    sortClass: Boolean,
    pageNo: Int,
    pageSize: Int
  ): NewApiServerResponse<List<OrderHistory>> {
    // Same pass-through and unchecked cast as getOpenOrder.
    return withContext(Dispatchers.IO) {
      fetchOrderHistory(
        pair,
        currentTab,
        descendingSort,
        userCountry,
        filterType,
        orderType,
        sortType,
        sortClass,
        pageNo,
        pageSize
      ) as NewApiServerResponse<List<OrderHistory>>
    }
  }

  /**
   * API call to fetch order trade history
   */
  suspend fun getOrderTradeHistory(
    orderId: String,
    pageNo: String,
    pageSize: String,
    tradeStartDate: String,
    tradeEndDate: String,
    filterMatchedQty: Boolean,
    orderType: Int,
    sortOrder: Int
  ): NewApiServerResponse<List<OrdersTradeHistory>> {
    // Paging values arrive as strings here, unlike the Int paging of the order calls, and are
    // passed through as given.
    return withContext(Dispatchers.IO) {
      OrderTradeHistoryCoroutine(
        orderId,
        pageNo,
        pageSize,
        tradeStartDate,
        tradeEndDate,
        filterMatchedQty,
        orderType,
        sortOrder
      )() as NewApiServerResponse<List<OrdersTradeHistory>>
    }
  }

  /**
   * API call to get user status
   */
  suspend fun getUserStatus(): NewApiServerResponse<UserStatusResponse> {
    // A null result becomes the default error response; anything else is returned as-is.
    return withContext(Dispatchers.IO) { UserStatusCoroutine()() } ?: RequestUtils.createDefaultErrorResponse()
  }

  /**
   * API call to get wallet user PnL
   */
  suspend fun getWalletUserPnl(): NewApiServerResponse<UserWalletPnlResponse> {
    // Same null-to-default rule as getUserStatus.
    return withContext(Dispatchers.IO) { WalletUserPnlCoroutine()() } ?: RequestUtils.createDefaultErrorResponse()
  }

  // endregion
}
