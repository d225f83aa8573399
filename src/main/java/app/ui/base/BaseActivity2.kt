/*
 * Base screen that connects data binding to a view model and implements the navigator, loading,
 * country-change and dialog-action callbacks that screens share. onCreate inflates the layout,
 * binds the view model and builds a connectivity receiver, which onResume registers and onPause
 * unregisters. onResume also makes this activity the country-change target in the settings cache
 * and may hand off to the pin lock screen. A country change runs a country task off the main
 * thread and returns through TalleVikObserver to onTalleVikLoaded, which saves the country
 * configuration to preferences.
 */
package app.ui.base

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import navigation.Navigator
import receivers.ConnectivityReceiver
import logging.ErrorReporter
import apicalls.SingletonHolder
import apicalls.AccountStatusLtpCountryTask
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import sync.SyncManager
import app.prefs.PreferenceStore
import loading.LoadingView
import app.ui.dialog2.ActionDialog.ActionListener
import app.firebase.listeners.SettingsListener.CountryChangeCallback
import snackbar.CustomSnackbar
import snackbar.SnackbarManager
import ralrevik.application.BR
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.SettingsManager
import ralrevik.application.data.models.country.TalleVikResponse
import ralrevik.application.ui.activity.PinLockActivity
import ralrevik.application.utils.Utils
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseActivity2<T : ViewDataBinding, V : BaseViewModel<*>> :
    AppCompatActivity(), CountryChangeCallback, LoadingView, BaseNavigator, ActionListener {


    /**
     * Replaced on each showProgress; dismissProgressDialog cancels it only while it is still
     * showing and the activity is not finishing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Created in onCreate, registered for CONNECTIVITY_ACTION in onResume and unregistered in
     * onPause, so it receives broadcasts only while the screen is in the foreground.
     */
    private var receiver: ConnectivityReceiver? = null
    private var intentFilter: IntentFilter? = null
    private val TAG = "b"
    private val onlineStatusEnabled = true // shows online offline status snackbar
    /**
     * Keeps the last status snackbar so the next showOnlineOffline call can remove it before
     * showing another.
     */
    private var snackbar: CustomSnackbar? = null
    var binding: T? = null
    /**
     * Filled in onCreate from createViewModel and bound to the layout's viewModel variable.
     */
    private var viewModel: V? = null
    /**
     * Recreated in each onStart and disposed in onStop. Reading it before the first onStart throws
     * UninitializedPropertyAccessException, and anything added after onStop is disposed at once,
     * because a disposed CompositeDisposable disposes new additions.
     */
    lateinit var mCompositeDisposable: CompositeDisposable


    private fun dismissProgressDialog() {
        // The flag is set true whenever the dialog is dismissed and false in showProgress just
        // before a new dialog is built.
        Ralrevik.appUtils.progressActive = true
        if (progressDialog != null && progressDialog!!.isShowing && !isFinishing) {
            progressDialog?.cancel()
        }
    }

    /**
     * Dialog actions are handed to Navigator with this activity as the context.
     */
    override fun onAction() = Navigator.navigate(this)
    override fun showNoNetwork() {
        Utils.showErrorSnackbar(this, "No network connection.")
    }


    override fun showOnlineOffline() {
        if (!onlineStatusEnabled) {
            return
        }
        if (onlineStatusEnabled) {

            try {
                val isConnected = Utils.isNetworkAvailable()

                // The previous status snackbar is removed first so an old bar does not stay under
                // the new one.
                if (snackbar?.isShown == true) {
                    snackbar?.let { s ->
                        SnackbarManager.getInstance(s.context).remove(s)
                    }
                }

                // The online bar shows only on a transition from a stored "off", for 3000 ms. For
                // example, calls that see offline, online, online show the offline bar, then the
                // online bar once, then nothing.
                if (isConnected) {
                    if (PreferenceStore.getStringWithDefault("lastOnlineStatus", "") == "off"
                    ) {
                        val message: String = getString(R.string.online)
                        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                                as LayoutInflater
                        val CustomView = inflater.inflate(R.layout.view_global_snack, null)
                        val custom_snackbar = CustomSnackbar(this)
                        CustomView.setBackgroundResource(R.color.green)
                        val _txt = CustomView.findViewById<View>(android.R.id.message) as TextView
                        _txt.text = message
                        custom_snackbar.view = CustomView
                        custom_snackbar.setDuration(3000)
                        custom_snackbar.setPersistent(true)
                        snackbar = custom_snackbar

                        snackbar!!.show()
                        snackbar?.dismiss()
                    }
                    // Saved after every connected check so the next call can tell a reconnect from
                    // a repeated online state.
                    PreferenceStore.putString("lastOnlineStatus", "on")


                } else {
                    // While disconnected, every call shows the offline bar with duration -1 and
                    // persistence set, then stores "off" so the next connected call shows the
                    // online bar.
                    val message: String = getString(R.string.offline)
                    val inflater =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val CustomView = inflater.inflate(R.layout.view_global_snack_red, null)
                    val custom_snackbar = CustomSnackbar(this)
                    CustomView.setBackgroundResource(R.color.green)
                    val _txt = CustomView.findViewById<View>(android.R.id.message) as TextView
                    _txt.text = message
                    custom_snackbar.view = CustomView
                    custom_snackbar.setDuration(-1)
                    custom_snackbar.setPersistent(true)
                    snackbar = custom_snackbar
                    snackbar!!.show()
                    if (snackbar != null && !snackbar!!.isShown) {
                        snackbar!!.dismiss()

                    }
                    PreferenceStore.putString("lastOnlineStatus", "off")

                }

            } catch (e: Exception) {
                // Failures while building or showing the snackbar are logged instead of
                // propagating to the caller.
                ErrorReporter.logError(e, TAG, "showOnlineOffline")
            }

        }
    }

    override fun onCountryChanged(value: String, country: String) {
        // A fresh view model from createViewModel owns this request, not the one bound in
        // onCreate. Its disposables hold the observer, and the observer reports through that view
        // model's navigator.
        createViewModel()?.let { vm ->
            SingletonHolder.getInstance()
            // AccountStatusLtpCountryTask runs on an io thread and its result arrives on the main
            // thread, so TalleVikObserver can update the UI and preferences directly.
            val single = Single.fromCallable(AccountStatusLtpCountryTask(country, 3))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = TalleVikObserver(vm, value, country)
            single.subscribe(observer)
            vm.disposables.add(observer)
        }
    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    /**
     * Any dialog still showing is cancelled first, so repeated calls do not stack dialogs. No
     * dialog is created while the activity is finishing.
     */
    override fun showProgress() {
        dismissProgressDialog()
        Ralrevik.appUtils.progressActive = false
        if (!isFinishing) {
            progressDialog = ProgressDialog(this)
            progressDialog?.setMessage(getString(R.string.loading))
            progressDialog?.isIndeterminate = false
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }
    }

    /**
     * Empty by default; subclasses override these to react to the registration result that
     * TalleVikObserver reports.
     */
    override fun onCountryRestricted() {

    }

    override fun onCountryAllowed() {

    }

    override fun showError(message: String) {
        Utils.showErrorSnackbar(this, message)
    }


    /**
     * Called from TalleVikObserver on a successful response. setCountryConfiguration must run
     * before the reads below, because the currency symbol, currency and three-letter code are read
     * back from CountryManager afterwards.
     */
    override fun onTalleVikLoaded(
        value: String,
        country: String,
        returnAccount: TalleVikResponse
    ) {
        PreferenceStore.putString("talleVikNew", value)
        CountryManager.getInstance().setCountryConfiguration(returnAccount)

        PreferenceStore.putString(
            "prefCountryUnicode",
            CountryManager.getInstance().currencySymbol
        )
        PreferenceStore.putString(
            "prefCurrency",
            CountryManager.getInstance().configHolder?.currency
        )
        PreferenceStore.putString(
            "prefCountryThreeLaterCode",
            CountryManager.getInstance().configHolder?.threeLetterCode
        )
        PreferenceStore.putString(
            "",
            returnAccount.countryDetail.defaultCountryCode
        )
        // Marks the lookup as done; TalleVikObserver sets the same flag false on an
        // invalid-country or other failed response.
        setTalleVikCalled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The binding is created first so that setupViews and setVariable below work on an
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // An existing view model is kept; otherwise the subclass supplies one.
        viewModel = if (viewModel == null) createViewModel() else viewModel
        if (binding != null) {
            // setupViews runs before the view model is bound, and executePendingBindings then
            // applies the binding at once instead of on the next frame.
            setupViews()
            binding!!.setVariable(BR.viewModel, viewModel)
        }
        binding?.executePendingBindings()

        // Forces font scale 1.0 and sets scaledDensity equal to density, so text ignores the
        // system font size. For example, with density 2.0 and a user scale of 1.3, text scales by
        // 2.0 instead of 2.6.
        val newConfig = resources.configuration
        newConfig.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm: WindowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = newConfig.fontScale * metrics.density
        baseContext.resources.updateConfiguration(newConfig, metrics)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The filter and receiver are only built here; registration waits for onResume.
        intentFilter = IntentFilter()
        (intentFilter as IntentFilter).addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        receiver = ConnectivityReceiver(this)
    }

    override fun onError(s: String) {
        Utils.showErrorSnackbar(this, s)
    }

    /**
     * Called from onCreate after the binding exists and before the view model is bound to it.
     */
    protected abstract fun setupViews()
    abstract fun getLayoutId(): Int
    /**
     * Called in onCreate and again on every country change, and each call is expected to return a
     * separate instance.
     */
    abstract fun createViewModel(): V

    override fun onPause() {
        super.onPause()
        try {
            // Kept inside the try because unregisterReceiver throws IllegalArgumentException for a
            // receiver that is not registered, for example when onResume failed before
            // registerReceiver.
            receiver?.let { unregisterReceiver(it) }
            // Paired with savePinLastResumed in onResume, which runs just before isPinLockDue is
            // checked.
            Utils.savePinLastPaused()
        } catch (e: Exception) {
            ErrorReporter.logError(e, TAG, "onPause")
        }

    }

    override fun onDestroy() {
        // A destroyed screen must not stay the target of country change callbacks.
        val cache = SettingsManager.getInstance().cache
        if (cache.callback === this) {
            cache.callback = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        try {
            super.onResume()
            val db: SettingsManager = SettingsManager.getInstance()
            // The visible activity becomes the country-change callback; onDestroy clears it only
            // if no later screen has taken it over.
            db.cache.callback = this
            if (Utils.hasSessionCredentials()) {
                SyncManager.sync()
            }
            Utils.savePinLastResumed()
            var checkPinLockduedata: Boolean = Utils.isPinLockDue()
            var isAccountBlock: Boolean = PreferenceStore.getBoolean("IsAccountBlock")
            // When a pin lock is due and the account is not blocked, PinLockActivity starts with
            // any "intentData" extra forwarded, and finishAffinity closes this task's activities.
            // The receiver is still registered below and is unregistered by the onPause that
            // follows.
            if (checkPinLockduedata && !isAccountBlock) {
                val intentpin = Intent(
                    Ralrevik.getInstance(),
                    PinLockActivity::class.java
                )
                if (this.intent != null && this.intent.hasExtra("intentData")) {

                    intentpin.putExtra("intentData",
                        this.intent.getStringExtra("intentData"))
                }

                startActivity(intentpin)
                finishAffinity()
            }
            registerReceiver(receiver, intentFilter)

        } catch (e: Exception) {
            // An exception here is logged and skips every step after it, including registering the
            // receiver.
            ErrorReporter.logError(e, TAG, "onResume")
        }

    }

    override fun onStart() {
        super.onStart()
        mCompositeDisposable = CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        mCompositeDisposable.dispose()
        mCompositeDisposable.clear()
    }

    override fun showToastMessage(message: String) {
        Utils.showDefaultSnackbar(message, false, this)
    }

    override fun showMessage(message: String) {
        Utils.showErrorSnackbar(this, message)
    }

    /**
     * Stored under "isTalleVikCalled" in PreferenceStore, so the flag outlives this activity.
     */
    override fun setTalleVikCalled(talleVikCalled: Boolean) {
        PreferenceStore.putBoolean(
            "isTalleVikCalled",
            talleVikCalled
        )
    }

}
