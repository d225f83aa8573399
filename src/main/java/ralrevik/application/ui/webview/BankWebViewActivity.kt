/*
 * Shows a bank-details web page in a WebView and connects the page's file inputs, JavaScript calls
 * and page navigation to native screens and dialogs. onCreate sets up the WebView, then either
 * loads the page with the stored access token or first fetches a new token over RxJava; reaching
 * the unauthorized page also starts a new fetch. A file input on the page goes through
 * FileChooserChromeClient, a camera-permission check and ImagePicker. The WebView's pending
 * callback is kept in filePathCallback until a picked file, a cancel or an empty result answers
 * it. Once an upload is reported, from JavaScript or from the success-page dialog, bankUploaded is
 * set and the system back press no longer leaves the screen.
 */
package ralrevik.application.ui.webview

import io.reactivex.rxjava3.core.Single
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import apicalls.SingletonHolder
import app.ui.base.BaseActivity
import databinding.ActivityBankWebViewBinding
import databinding.LayoutHeaderBinding
import databinding.LayoutProgressBinding
import dialogs.MessageDialog
import app.ui.dialog2.StatusDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import app.auth.CodingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ButtonClickListener
import listeners.OnHeaderClickListener
import logging.ErrorLogger
import media.picker.ImagePicker
import media.picker.PickCallback
import permission.PermissionGrantHandler
import app.prefs.PreferenceStore
import app.tasks.ApiCallTask
import ui2.ActivityInitializer
import tasks.BankUploadedTask
import text.StringUtils
import app.setup.EventBridge
import ralrevik.application.R
import app.currency.AppCurrency
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.remote.apimanager.ApiResponse
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.utils.DebugLog
import ralrevik.application.utils.Utils

/**
 * Acts as the header's click listener, so the header back button arrives in onButtonClick rather
 * than in onBackPressed.
 */
class BankWebViewActivity : BaseActivity(), ButtonClickListener, OnHeaderClickListener {

    private lateinit var binding: ActivityBankWebViewBinding
    /**
     * Created on the first file request and reused after that; onActivityResult passes only
     * successful results on to it.
     */
    private var fileChooser: ImagePicker? = null
    /**
     * While non-null, receives every permission result before the base class does.
     */
    var permissionRequest: PermissionGrantHandler? = null
    /**
     * Set to true once an upload is reported; while true, onBackPressed neither sets a result nor
     * closes the screen.
     */
    var bankUploaded: Boolean = false
    /**
     * The WebView's pending file-chooser callback. It is cleared after a cancel or a successful
     * pick, and a new chooser request first answers any older one with null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    val tag = "BankWebViewActivity"
    /**
     * Read from the "type" extra; null or empty puts type=BANK in the page query, and any other
     * value puts type=UPI.
     */
    var paymentType: String? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * On Android Q and later only the camera permission is checked; on earlier versions
         * write-external-storage is also required. If anything is missing, a StatusDialog is shown
         * with request codes and a callback that opens the chooser. Otherwise the chooser opens at
         * once.
         */
        fun checkCameraPermissionAndOpen(
            activity: BankWebViewActivity,
            fileChooserParams: WebChromeClient.FileChooserParams
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (activity.checkSelfPermission(
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val alert = StatusDialog(
                        activity,
                        { activity.openFileChooser(fileChooserParams) },
                        intArrayOf(102)
                    )
                    alert.show()
                } else {
                    activity.openFileChooser(fileChooserParams)
                }
            } else if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || (activity.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                val alert = StatusDialog(
                    activity,
                    { activity.openFileChooser(fileChooserParams) },
                    intArrayOf(102, 103)
                )
                alert.show()
            } else {
                activity.openFileChooser(fileChooserParams)
            }
        }
    }

    object Launcher {
        /**
         * A null context is ignored. No "type" extra is added, so a screen started here always
         * loads the BANK variant.
         */
        fun start(context: Context?) {
            if (context == null) return
            val bankWebPage = Intent(context, BankWebViewActivity::class.java)
            context.startActivity(bankWebPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitializer.initialize(this)

        // Inflate the screen layout and look up each required child view by its ID
        val view = layoutInflater.inflate(2131558437, null, false)
        val progressView = ViewBindings.findChildViewById<View>(view, 2131362308)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
        val progressBinding = LayoutProgressBinding.bind(progressView)
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362777)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362777))
        val headerBinding = LayoutHeaderBinding.bind(headerView)
        // This FrameLayout is looked up only so that inflation fails early if it is missing; the
        // result is not kept.
        ViewBindings.findChildViewById<FrameLayout>(view, 2131363702)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363702))
        val webView = ViewBindings.findChildViewById<WebView>(view, 2131364473)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364473))
        val root = view as LinearLayout
        // Builds the binding by hand from the root and the three views checked above.
        binding = ActivityBankWebViewBinding(root, progressBinding, headerBinding, webView)
        setContentView(root)

        binding.let {
            // Hides the plain back icon and shows the header's back button, whose clicks go to
            // onButtonClick.
            it.header.ivBack.visibility = View.GONE
            it.header.backButton.visibility = View.VISIBLE
            it.header.tvTitle.text = getString(R.string.bank_details)
            it.header.onButtonClickListener = this
        }

        if (intent != null && intent.hasExtra("type")) {
            paymentType = intent.getStringExtra("type")
        }

        // JavaScript and DOM storage are enabled so the page's scripts run. With caching off,
        // every load fetches again. The JavaScript interface exposes the WebAppInterface methods
        // to page scripts under the given name.
        binding.webView.apply {
            val webSetting = settings
            webSetting.javaScriptEnabled = true
            webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
            webSetting.builtInZoomControls = true
            webSetting.pluginState = WebSettings.PluginState.ON
            webSetting.allowFileAccess = true
            webSetting.loadWithOverviewMode = true
            webSetting.allowFileAccess = true
            webSetting.builtInZoomControls = false
            webSetting.domStorageEnabled = true
            webChromeClient = FileChooserChromeClient()
            webViewClient = PageLoadClient()
            addJavascriptInterface(WebAppInterface(), "Ralrevik")
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // The progress layout starts hidden; token fetches and page loads show and hide progress
        // through showProgress and hideProgress instead.
        binding.progressLayout.root.visibility = View.GONE

        // The stored token is used directly only when it is present and Utils does not report it
        // as close to expiry; otherwise a new one is fetched, and loading happens after that fetch
        // succeeds.
        val accessToken: String? = PreferenceStore.getString("accessToken")
        if (StringUtils.isEmpty(accessToken) || Utils.isAccessTokenExpiring()) {
            fetchAccessToken()
        } else {
            loadBankWebPage(accessToken!!)
        }
    }

    inner class FileChooserChromeClient : WebChromeClient() {
        /**
         * Any earlier pending callback is answered with null before the new one is stored, so the
         * older request ends. Returning true tells the WebView the app will answer the callback;
         * returning false after an exception lets the WebView treat the request as cancelled.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            return try {
                if (this@BankWebViewActivity.filePathCallback != null) {
                    this@BankWebViewActivity.filePathCallback?.onReceiveValue(null)
                }
                this@BankWebViewActivity.filePathCallback = filePathCallback
                checkCameraPermissionAndOpen(this@BankWebViewActivity, fileChooserParams)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Methods marked JavascriptInterface are called from page scripts on a WebView thread rather
     * than the UI thread, which is why the action bar change below is posted to the main
     * dispatcher.
     */
    inner class WebAppInterface : EventBridge() {
        @JavascriptInterface
        fun bankOkClicked(btnClick: String) {
            val intent = Intent(this@BankWebViewActivity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(
                    "intentMainActivitySelectTab",
                    "mainActivityPortfolioTab"
                )
            }
            startActivity(intent)
        }

        @JavascriptInterface
        fun addBankClicked(btnClick: String) {
            // Only logs, and only when debug logging is on and the text is non-empty.
            if (DebugLog.DEBUG_ENABLED && !TextUtils.isEmpty(btnClick)) {
                Log.d("addBankClicked", btnClick)
            }
        }

        @JavascriptInterface
        fun bankUploadedCallback(message: String) {
            bankUploaded = true

            CoroutineScope(Dispatchers.Main).launch {
                if (supportActionBar != null) supportActionBar?.setDisplayHomeAsUpEnabled(false);
            }
            BankUploadedTask(this@BankWebViewActivity).execute()
        }
    }

    inner class PageLoadClient : WebViewClient() {
        /**
         * Picks one of three cases by URL. The unauthorized page starts a new token fetch, the
         * success page shows a confirmation dialog, and any other page shows progress unless the
         * activity is finishing.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressLayout.root.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            // The unauthorized page must match the whole URL, ignoring case. The success page is
            // matched by prefix only, so a success URL with extra path or query text still shows
            // the dialog.
            if (url.orEmpty().equals("https://processing.exchange.example/Home/unauthorized", ignoreCase = true)) {
                fetchAccessToken()
            } else if (url != null && url.startsWith("https://exchange.example/app/Bank/success", ignoreCase = true)) {
                // The dialog cannot be cancelled, so it closes only through its button; the
                // positive click marks the upload and runs BankUploadedTask.
                val alert = MessageDialog(this@BankWebViewActivity).apply {
                    message =
                        "Thank you for your patience! Bank Details are uploaded successfully, we will update you once it is verified."
                    positiveButtonText = "Ok"
                    setCancelable(false)
                    listener = Listener(this@BankWebViewActivity)
                }
                alert.show()
            } else if (!isFinishing) {
                showProgress()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // hideProgress ends the progress that onPageStarted showed for ordinary pages.
            binding.progressLayout?.root?.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            if (url.orEmpty().equals("https://processing.exchange.example/Home/unauthorized", ignoreCase = true)) fetchAccessToken()
            if (!isFinishing) hideProgress()
        }

        /**
         * The negative click does nothing; only the positive click records the upload.
         */
        inner class Listener(private val activity: BankWebViewActivity) : MessageDialog.OnActionListener {
            override fun onNegativeClick() {}
            override fun onPositiveClick() {
                activity.bankUploaded = true
                BankUploadedTask(activity).execute()
            }
        }
    }

    /**
     * The keyboard is hidden in every case. Before an upload, RESULT_OK is set and the screen
     * closes normally; after one, the press has no further effect.
     */
    override fun onBackPressed() {
        CodingUtils.hideKeyboard(this)
        if (!bankUploaded) {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * Only the back button's ID is handled. Calling super.onBackPressed directly skips the
     * bankUploaded check above, so this button still closes the screen after an upload. A null
     * view throws.
     */
    override fun onButtonClick(view: View?) {
        if (view!!.id == 2131362697) {
            super.onBackPressed()
        }
    }

    /**
     * Only RESULT_OK results go to the picker. On RESULT_CANCELED the page gets an empty array,
     * while the picker's own onCancelled sends null; any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                fileChooser?.onActivityResult(requestCode, resultCode, data)
            }
            Activity.RESULT_CANCELED -> {
                if (filePathCallback != null) {
                    filePathCallback?.onReceiveValue(arrayOf<Uri>())
                    filePathCallback = null
                }
            }
        }
    }

    /**
     * Forwarded to the handler before the base class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissionRequest != null) {
            permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun openFileChooser(fileChooserParams: WebChromeClient.FileChooserParams) {
        if (fileChooser == null) {
            fileChooser = ImagePicker(this)
        }
        fileChooser?.apply {
            // Capture-enabled inputs take a photo with the camera; any other input picks an
            // existing image.
            when (if (fileChooserParams.isCaptureEnabled) 1 else 2) {
                1 -> {
                    fileChooser?.takePicture(
                        object : PickCallback() {
                            override fun onCancelled() {
                                filePathCallback?.onReceiveValue(null)
                                filePathCallback = null
                            }

                            override fun onResult(
                                success: Boolean,
                                imageFile: File?,
                                imageType: ImagePicker.MediaType
                            ) {
                                // A pick counts only when it reports success and the file exists
                                // on disk; the page then gets a file URI. On failure a snackbar is
                                // shown and the callback stays pending until the next chooser
                                // request answers it with null.
                                if (success && imageFile != null && imageFile.exists()) {
                                    val fileUri = Uri.fromFile(imageFile)
                                    filePathCallback?.onReceiveValue(arrayOf(fileUri))
                                    filePathCallback = null
                                } else {
                                    Utils.showErrorSnackbar(
                                        this@BankWebViewActivity,
                                        this@BankWebViewActivity.getString(R.string.something_wrong)
                                    )
                                }
                            }
                        })
                }
                2 -> fileChooser?.pickImage(object : PickCallback() {
                    override fun onCancelled() {
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }

                    override fun onResult(
                        success: Boolean,
                        imageFile: File?,
                        imageType: ImagePicker.MediaType
                    ) {
                        // Same rule as the camera branch, with a media-specific error message.
                        if (success && imageFile != null && imageFile.exists()) {
                            val fileUri = Uri.fromFile(imageFile)
                            filePathCallback?.onReceiveValue(arrayOf(fileUri))
                            filePathCallback = null
                        } else {
                            Utils.showErrorSnackbar(
                                this@BankWebViewActivity,
                                this@BankWebViewActivity.getString(R.string.something_wrong_media)
                            )
                        }
                    }
                })
                else -> {
                }
            }
        }
    }

    /**
     * Shows progress, then runs the token request built from the configured country code and the
     * stored user number. The request runs on the IO scheduler and its result is handled on the
     * main thread.
     */
    private fun fetchAccessToken() {
        if (!isFinishing) showProgress()
        val requestModelAccess = ApiCallTask(
            CountryManager.getInstance().getConfigHolder().countryCode,
            PreferenceStore.getString("prefUserNumber"),
            2
        )
        val disposable =
            object : DisposableSingleObserver<ApiResponse>() {
                override fun onSuccess(response: ApiResponse) {
                    // A success code with a non-empty token stores the token, refreshes its expiry
                    // and loads the page. A success code with an empty token only hides progress
                    // and loads nothing.
                    if (response.returncode == ApiResultCode.Success.value) {
                        val accessToken: String? = response.AccessToken
                        if (!isFinishing) {
                            hideProgress()
                        }
                        if (!StringUtils.isEmpty(accessToken)) {
                            PreferenceStore.putString("accessToken", accessToken)
                            Utils.updateAccessTokenExpiry()
                            loadBankWebPage(accessToken!!)
                        }
                    } else {
                        // A non-success code shows the server's error text.
                        hideProgress()
                        Utils.showErrorSnackbar(
                            this@BankWebViewActivity,
                            response.err
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed call, such as a network or parsing error, shows the generic error
                    // instead.
                    hideProgress()
                    Utils.showErrorSnackbar(
                        this@BankWebViewActivity,
                        this@BankWebViewActivity.getString(R.string.something_wrong)
                    )
                }
            }
        SingletonHolder.getInstance()
        Single.fromCallable(requestModelAccess as java.util.concurrent.Callable<ApiResponse>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(disposable)
        CompositeDisposable().add(disposable)
    }

    fun loadBankWebPage(accessToken: String) {
        // Any exception while building or loading the URL is logged with this activity's tag, and
        // the page is not loaded.
        try {
            // With country IN, currency INR and an empty paymentType, the query is
            // "?country=IN&device_platform=android&token=<token>&currency=INR&type=BANK". It is
            // then prefixed with the bank page path.
            var accessToke = "&token=$accessToken"

            var currency_type =
                "&currency=" + AppCurrency.getSelectedCurrency()

            var URL =
                "?country=" + Utils.getUserFromPrefs().country + "&device_platform=android" + accessToke + currency_type + (if (paymentType.isNullOrEmpty()) "&type=BANK" else "&type=UPI")

            // The query string is placed after the bank page's base path to form the full URL.
            URL = "https://exchange.example/app/bank-mobile" + URL

            // Pending cookie changes are written out, cookies are accepted, stored cookies are
            // removed, and a device_platform cookie is set for the page URL before it loads.
            val cookieManager = CookieManager.getInstance()
            cookieManager.flush()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeAllCookies(null)
            cookieManager.setCookie(URL, "device_platform=" + "android")
            binding.webView.loadUrl(URL)
        } catch (exception: Exception) {
            ErrorLogger.log(exception, tag, "load data")
        }
    }
}
