/*
 * Shows a fiat deposit or withdrawal web page inside a WebView, signed in with an access token
 * that is kept in preferences. onCreate reads the transfer type, builds the views, and then loads
 * the page right away with the stored token. If there is no usable token, it first fetches a new
 * one on a background thread, and the success callback loads the page. FiatWebViewClient watches
 * each navigation to toggle the JavaScript bridge, to fetch the token again on the unauthorized
 * page, and to close the screen on final pages. Page file uploads go through the shared
 * filePathCallback: the chrome client stores it, the permission check leads to a chooser dialog,
 * and each path that answers the callback then sets it to null.
 */
package ralrevik.application.ui.webview;


import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseActivity;

import app.databinding.ToolbarBaseBinding;

import app.setup.DefaultEventBridge;

import app.ui.webview.FiatPaymentResultListener;

import util.MapBuilder;

import apicalls.SingletonHolder;

import app.ui.dialog2.ConfirmDialog2;
import app.ui.dialog2.StatusDialog;
import app.dispatch3.DispatchCallback;
import app.dispatch3.ScrollChangeHandler;

import listeners.ButtonClickListener;

import logging.Logger2;

import permission.PermissionGrantHandler;

import media.picker.ImagePicker;
import media.picker.PickCallback;

import app.prefs.PreferenceStore;

import app.tasks.ApiCallTask;

import text.StringUtils;


import webutils.WebViewHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import ralrevik.application.R;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.TransferType;
import ralrevik.application.utils.Utils;

public class FiatPaymentActivity extends BaseActivity implements ButtonClickListener {

    public static final int NONE = 0;

    /**
     * Pending WebView file-chooser callback, set by FiatFileChooserChromeClient and read by the
     * pick callbacks, dialog cancel, permission denial and onActivityResult, each of which nulls
     * it after answering.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ImagePicker fileChooser;
    /**
     * Raw value of the "type" extra; isDeposit is true only when it equals TransferType.Deposit's
     * value, and otherwise the withdrawal URL and title are used.
     */
    public int paymentType;
    public boolean isDeposit;

    public PermissionGrantHandler permissionRequester;

    public WebView webView;
    public ConstraintLayout loadingLayout;
    public FiatWebViewClient webClient;
    public ToolbarBaseBinding binding;

    /**
     * The "type" key written here is the one onCreate reads back.
     */
    public static void launch(int paymentType, Context context) {
        Intent intent = new Intent(context, FiatPaymentActivity.class);
        intent.putExtra("type", paymentType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this has to come before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_webview);
            // Without the extra, paymentType keeps its default 0 and isDeposit keeps its default
            // false.
            if (getIntent() != null && getIntent().hasExtra("type")) {
                paymentType = getIntent().getIntExtra("type", 0);
                isDeposit = TransferType.Deposit.getValue() == paymentType;

            }
            getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
            // Created before initViews and before any page load, because loadPaymentPage installs
            // this instance on the WebView.
            webClient = new FiatWebViewClient();
            // Must run before loadPaymentPage, because it assigns webView.
            initViews();
            if (!isFinishing()) {
                showProgress();
            }
            String accessToken = PreferenceStore.getString("accessToken");
            // The stored token is reused only when it is non-empty and Utils does not report it as
            // close to expiry; otherwise the page loads later, from fetchAccessToken's success
            // branch.
            if (!StringUtils.isEmpty(accessToken) && !Utils.isAccessTokenExpiring()) {
                loadPaymentPage(accessToken);
            } else {
                fetchAccessToken();
            }
        } catch (Exception ex) {
            Logger2.logException(ex, "FiatPaymentActivity", "onCreate");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the legacy cookie sync while the screen is paused.
        CookieSyncManager.getInstance().stopSync();
    }

    /**
     * Also called by the web client whenever a page reaches the unauthorized address, so a
     * rejected token is replaced and the page reloaded with it.
     */
    public void fetchAccessToken() {
        if (!isFinishing()) {
            showProgress();
        }
        String selectedCountry = CountryManager.getInstance().getConfigHolder().getThreeLetterCode();
        String msisdn = PreferenceStore.getString("prefUserNumber");
        SingletonHolder.getInstance();
        ApiCallTask coinSheetRestart = new ApiCallTask(selectedCountry, msisdn, 2);
        // The API call runs on the io scheduler, and its result is delivered on the main thread
        // because the callbacks touch views and the WebView.
        Single<ApiResponse> single = Single.fromCallable(coinSheetRestart).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableSingleObserver<ApiResponse> observer = new DisposableSingleObserver<ApiResponse>() {

            @Override
            public void onSuccess(ApiResponse response) {
                // Only the success result code stores the new token, refreshes its expiry and
                // loads the page; any other code hides progress and shows the server's err text.
                if (response.returncode == ApiResultCode.Success.getValue()) {
                    String accessToken = response.AccessToken;
                    PreferenceStore.putString("accessToken", accessToken);
                    Utils.updateAccessTokenExpiry();
                    loadPaymentPage(accessToken);
                } else {
                    if (!isFinishing()) {
                        hideProgress();
                    }
                    Utils.showErrorSnackbar(FiatPaymentActivity.this, response.err);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network or task exceptions end here with a generic message, and no page is
                // loaded.
                hideProgress();
                Utils.showErrorSnackbar(FiatPaymentActivity.this, getString(R.string.something_wrong));
            }
        };
        single.subscribe(observer);
        Objects.requireNonNull(observer, "disposable is null");
        // Registered in compositeDisposable so this subscription can be disposed along with the
        // others held there.
        compositeDisposable.add(observer);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadPaymentPage(String accessToken) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE, together with the no-cache headers below, makes each load ask the server
        // again instead of showing cached pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new FiatFileChooserChromeClient());
        // Exposes DefaultEventBridge to page scripts under the name "Ralrevik"; FiatWebViewClient
        // adds or removes it again on each navigation, depending on the target host.
        webView.addJavascriptInterface(new DefaultEventBridge(), "Ralrevik");
        webView.setWebViewClient(webClient);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebViewHelper.configure is applied only on API 28 (P) and above.
            WebViewHelper.configure(webView);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        String cookie = "zebpaytoken=" + accessToken;
        CookieManager cookieManager = CookieManager.getInstance();
        // All existing cookies are cleared before the token cookie is set, so a cookie from an
        // earlier token is not sent along with the new one.
        cookieManager.removeAllCookies(null);
        cookieManager.removeSessionCookies(null);

        cookieManager.setCookie("https://processing.fiat.example/", cookie);
        // flush writes the new cookie to persistent storage before loadUrl starts the request.
        cookieManager.flush();

        // The token also travels in the request headers
        HashMap<String, String> headers = MapBuilder.of("Cookie", cookie + ";device_platform=android",
                "Pragma", "no-cache");
        headers.put("Cache-Control", "no-cache");
        // The base path follows isDeposit, and the query adds currency set to CoinManager's fiat
        // symbol plus device_platform=android.
        String url = isDeposit ? "https://processing.fiat.example/deposit" : "https://processing.fiat.example/withdraw";
        url += "?currency=" + CoinManager.getInstance().getFiatCurrencySymbol() +
                "&device_platform" +
                "=android";
        webView.loadUrl(url, headers);
    }

    /**
     * Sets up the toolbar for the transfer direction. Both directions show row four, hide row five
     * and route clicks to onButtonClick; only deposit also shows row one. Exceptions are logged
     * and swallowed.
     */
    public void initViews() {
        try {
            HashMap<String, String> headers = new HashMap<>(2);
            headers.put("Pragma", "no-cache");
            headers.put("Cache-Control", "no-cache");
            webView = findViewById(R.id.webview);
            loadingLayout = findViewById(R.id.rl_progressbar);
            View view = findViewById(R.id.id_toolbar);
            binding = ToolbarBaseBinding.bind(view);

            if (loadingLayout != null) {
                // The loading layout starts hidden; onReceivedError is the place that shows it.
                loadingLayout.setVisibility(View.GONE);
            }
            if (isDeposit) {
                binding.rowFour.setVisibility(View.VISIBLE);
                binding.rowFive.setVisibility(View.GONE);
                // The method reference makes toolbar clicks arrive in onButtonClick, where only
                // the back row is handled.
                binding.setViewModel(this::onButtonClick);
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.uxcam_deposit);
            } else {
                binding.rowFour.setVisibility(View.VISIBLE);
                binding.rowFive.setVisibility(View.GONE);
                binding.setViewModel(this::onButtonClick);
                binding.titleText.setText(R.string.cb_withdraw_bank);
            }
        } catch (Exception ex) {
            Logger2.logException(ex, "FiatPaymentActivity", "initViews");
        }

    }

    /**
     * Creates the ImagePicker once and reuses it on later uploads, then asks through
     * ConfirmDialog2 how to pick. Cancelling the dialog answers the page with an empty array, so
     * the page's upload request is closed.
     */
    public void openFileChooser() {
        if (fileChooser == null) {
            fileChooser = new ImagePicker(this);
        }
        FiatPaymentResultListener listener = new FiatPaymentResultListener(this);
        Dialog dialog = new ConfirmDialog2(this, listener);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(dialogInterface -> {
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        });
        dialog.show();
    }

    /**
     * The message matches requestCameraPermission: from Android Q only the camera permission is
     * checked, while older versions also check storage. The pending callback is answered with null
     * and cleared.
     */
    public static void showCameraPermissionDenied(FiatPaymentActivity fp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Utils.showErrorSnackbar(fp, "Please allow permission for camera ");
        } else {
            Utils.showErrorSnackbar(fp, "Please allow permission for camera and storage");
        }
        fp.filePathCallback.onReceiveValue(null);
        fp.filePathCallback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The permission result goes to permissionRequester first, when one is set, and then to
        // the base class.
        if (permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result goes to the picker, which reports back through a PickCallback; a
        // cancel answers the page with an empty array. Other result codes, such as RESULT_OK
        // before any picker exists, leave the callback as it is.
        if (fileChooser != null && resultCode == Activity.RESULT_OK) {
            fileChooser.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_CANCELED && filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onButtonClick(View v) {
        // Only the back row is handled, and it calls the base class's back handling directly.
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Decides whether the chooser can open at once. On Q and above only CAMERA must be granted;
     * below Q, CAMERA and WRITE_EXTERNAL_STORAGE must both be granted. For example, on API 28 with
     * the camera granted but storage denied, the StatusDialog is shown instead of the chooser.
     */
    public static void requestCameraPermission(FiatPaymentActivity fp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (fp.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                new StatusDialog(fp, new DispatchCallback(fp, 0), new int[]{102}).show();
            } else {
                fp.openFileChooser();
            }
        } else if (fp.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || fp.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new StatusDialog(fp, new ScrollChangeHandler(fp, 29), new int[]{102, 103}).show();
        } else {
            fp.openFileChooser();
        }
    }

    public final class FiatWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if ("https".equalsIgnoreCase(uri.getScheme())
                    && "processing.fiat.example".equalsIgnoreCase(uri.getHost())) {
                view.addJavascriptInterface(new DefaultEventBridge(), "Ralrevik");
            } else {
                view.removeJavascriptInterface("Ralrevik");
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, @NonNull String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            FiatPaymentActivity.this.webView.setVisibility(View.VISIBLE);
            // The URL checks compare the whole URL, ignoring case, so the same path with a query
            // string or a trailing slash does not match.
            if (url.equalsIgnoreCase("https://processing.fiat" +
                    ".example/Home/unauthorized")) {
                fetchAccessToken();
            } else {
                // Final pages of the payment flow close this screen
                if (url.equalsIgnoreCase("https://processing.fiat.example/Withdraw/success") ||
                        url.equalsIgnoreCase("https://processing.fiat.example/deposit/success") ||
                        url.equalsIgnoreCase("https://processing.fiat.example/deposit/cancel")) {
                    // Passing zero for both animations closes the screen without a transition.
                    FiatPaymentActivity.this.overridePendingTransition(0, 0);
                    FiatPaymentActivity.this.finish();
                } else {
                    // Any other page shows progress, and onPageFinished hides it again.
                    if (!isFinishing()) {
                        showProgress();
                    }
                }
            }

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            FiatPaymentActivity.this.webView.setVisibility(View.VISIBLE);

            if (url.equalsIgnoreCase("https://processing.fiat" +
                    ".example/Home/unauthorized")) {
                fetchAccessToken();
            }

            if (!isFinishing()) {
                hideProgress();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Android calls this overload for failed subresources as well as the main page. Any
            // such error swaps the WebView for the loading layout.
            super.onReceivedError(view, request, error);
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            FiatPaymentActivity.this.webView.setVisibility(View.GONE);
        }
    }

    public final class FiatFileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            try {
                if (FiatPaymentActivity.this.filePathCallback != null) {
                    FiatPaymentActivity.this.filePathCallback.onReceiveValue(null);
                }
                FiatPaymentActivity.this.filePathCallback = filePathCallback;
                requestCameraPermission(FiatPaymentActivity.this);
                return true;
            } catch (Exception ex) {
                Logger2.recordException(ex, "FiatPaymentActivity", "MyWebChromeClient");
                return false;
            }
        }
    }
    /** Hands the photo taken with the camera (or nothing) to the page's pending file chooser. */
    public static final class ImageCaptureCallback extends PickCallback {
        public final FiatPaymentActivity activity;

        public ImageCaptureCallback(FiatPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean success, File file, ImagePicker.MediaType mediaType) {
            // A failed capture is passed on as null, which deliverFile turns into an empty array.
            activity.deliverFile(success ? file : null);
        }

        @Override
        public void onCancelled() {
            activity.deliverFile(null);
        }
    }

    /** Hands the image picked from the gallery (or nothing) to the page's pending file chooser. */
    public static final class ImagePickCallback extends PickCallback {
        public final FiatPaymentActivity activity;

        public ImagePickCallback(FiatPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean success, File file, ImagePicker.MediaType mediaType) {
            activity.deliverFile(success ? file : null);
        }

        @Override
        public void onCancelled() {
            activity.deliverFile(null);
        }
    }

    /**
     * Answers only if a request is pending. A file becomes a one-element array holding its file
     * Uri, and null becomes an empty array. Clearing the field afterwards makes later calls do
     * nothing until the page asks again.
     */
    public void deliverFile(File file) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(file != null ? new Uri[]{Uri.fromFile(file)} : new Uri[]{});
            filePathCallback = null;
        }
    }
}
