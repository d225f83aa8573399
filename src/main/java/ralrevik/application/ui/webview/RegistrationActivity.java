/*
 * Hosts the sign-up flow inside a WebView. onCreate inflates the layout and reads an optional
 * referral code from the launching intent. It then configures the WebView with JavaScript bridges,
 * cookies and no-cache headers, and loads the registration URL. The inner web client keeps
 * navigation on exchange hosts inside the WebView and hands other links to the system. It swaps
 * between the page and the loading layout on errors, and watches started URLs to open login or
 * mobile verification. Back presses step through WebView history before leaving the screen.
 */
package ralrevik.application.ui.webview;

import app.setup.DefaultEventBridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding.FrameContainerBinding;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;

import com.clevertap.android.sdk.CTWebInterface;

import app.ui.base.BaseActivity;
import app.ui.actions.DebugFlags;
import logging.Logger2;
import app.ui.clicklisteners.ClickDispatcher;
import app.ui.clicklisteners.ClickHandler;

import listeners.ButtonClickListener;
import webutils.WebViewHelper;
import util.ParamEncoder;
import ui2.ActivityInitializer;
import navigation.Navigator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;

/**
 * Shows the registration page in a WebView.
 */
public class RegistrationActivity extends BaseActivity implements
		ButtonClickListener {

	public static final int DEFAULT_VALUE = 0;

	public WebView webView;

	public ConstraintLayout loadingLayout;

	public String referralCode = "";

	public FrameContainerBinding binding;

	public ValueCallback<Uri[]> filePathCallback;

	public RegistrationWebViewClient webViewClient;


	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		// The progress feature must be requested before super.onCreate and setContentView, because
		// window features cannot be requested once content has been added; setFeatureInt below
		// depends on this request.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		ActivityInitializer.initialize(this);
		try {
			setContentView(R.layout.frame_container);
			initToolbar();
			getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
					Window.PROGRESS_VISIBILITY_ON);
			initViews();
			// The client is created before setupWebView because setupWebView installs this field
			// on the WebView; reversing the order would install a null client.
			webViewClient = new RegistrationWebViewClient();
			setupWebView("mAccessToken");
			// Progress is shown only while the activity is still alive; onPageFinished hides it
			// again under the same check.
			if (!isFinishing()) {
				showProgress();
			}
		} catch (Exception e) {
			Logger2.logException(e, "RegistrationActivity", "onCreate");
		}
	}

	public final void initToolbar() {
		binding = DataBindingUtil.setContentView(this, R.layout.frame_container);
		binding.toolbar.ivBack.setVisibility(View.VISIBLE);
		binding.toolbar.toolbarAction.setVisibility(View.GONE);
		binding.toolbar.setClickListener(this);
		binding.toolbar.tvTitle.setText(R.string.txt_sign_up);
	}

	public final void initViews() {
		try {
			// The referral code stays empty unless the intent carries the extra. If the key exists
			// with a null value, requireNonNull throws, the catch below logs it, and the view
			// lookups after it are skipped.
			if (getIntent() != null
					&& getIntent().hasExtra("intentReferralCode")) {
				referralCode = Objects.requireNonNull(getIntent()
						.getStringExtra("intentReferralCode"));
			}
			final HashMap<String, String> extraHeaders = new HashMap<>(2);
			extraHeaders.put("Pragma", "no-cache");
			extraHeaders.put("Cache-Control", "no-cache");
			webView = findViewById(R.id.web_view);
			// The loading layout doubles as the error view: it starts hidden here, and the web
			// client shows it when a load fails.
			loadingLayout = findViewById(R.id.loading_layout);
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Logger2.logException(e, "RegistrationActivity", "initViews");
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Class extended WebViewClient used to override default behaviour.
	 */
	public final class RegistrationWebViewClient extends WebViewClient {
		public final RegistrationActivity activity = RegistrationActivity.this;

		@Override
		public void onPageFinished(final WebView view, final String url) {
			super.onPageFinished(view, url);
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.GONE);
			}
			webView.setVisibility(View.VISIBLE);
			if (!isFinishing()) {
				hideProgress();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view,
												final String url) {
			// Only https URLs on exchange.example or its subdomains stay in the WebView; anything
			// else, such as a mailto or third-party link, goes to ACTION_VIEW. Returning true in
			// both branches tells the WebView the navigation was handled here.
			if (isExchangeUrl(url)) {
				view.loadUrl(url);
				return true;
			}
			try {
				// If no app can handle the intent, startActivity throws and the error is only
				// logged, so the tap does nothing.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				Logger2.logError(e, "RegistrationActivity",
						"shouldOverrideUrlLoading");
			}
			return true;
		}

		@Override
		public void onReceivedHttpError(final WebView view,
										final WebResourceRequest request,
										final WebResourceResponse errorResponse) {
			// Subresource failures, such as a missing image, are ignored; only an HTTP error on
			// the main document swaps the page for the loading layout.
			if (!request.isForMainFrame()) {
				return;
			}
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.VISIBLE);
			}
			webView.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(final WebView view,
									final WebResourceRequest request, final WebResourceError error) {
			// Unlike the HTTP error callback, this one does not check the frame, so a failing
			// subresource also hides the page.
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.VISIBLE);
			}
			webView.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(final WebView view, @NonNull final String url,
								  final Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Each new page starts visible, which clears any error state left by the previous
			// load.
			if (loadingLayout != null) {
				loadingLayout.setVisibility(View.GONE);
			}
			webView.setVisibility(View.VISIBLE);
			if (url.contains("https://connect.exchange.example/account/login")
					|| url.equalsIgnoreCase("https://exchange.example/")
					|| url.equalsIgnoreCase("https://www.exchange.example/")) {
				Navigator.openLogin(
						RegistrationActivity.this);
			}
			// Reaching the pin validation page ends the web step. VerifyMobileActivity is started
			// with isRegister set, and CLEAR_TASK together with NEW_TASK replace the current task,
			// so back does not return here.
			if (url.contains(
					app.core.AppConfig.host("https://connect.exchange.example/account/ValidatePin")) && RegistrationActivity.this != null) {
				try {
					final Intent intent = new Intent(
							RegistrationActivity.this,
							VerifyMobileActivity.class);
					intent.putExtra("isRegister", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					RegistrationActivity.this.startActivity(intent);
					if ((Object) RegistrationActivity.this == Ralrevik
							.getInstance()) {
						Navigator.closeScreen(
								RegistrationActivity.this
										.getApplicationContext());
					} else {
						Navigator.closeScreen(
								RegistrationActivity.this);
					}
				} catch (Exception e) {
					Logger2.logError(e, "GlobalScreens",
							"openVerifyMobileFromRegistration");
				}
			}

			// The toolbar back listener is rebuilt on each page start because history depth
			// changes from page to page; a different handler and code are chosen depending on
			// whether the WebView can go back.
			if (webView.canGoBack()) {
				binding.toolbar.ivBack
						.setOnClickListener(new ClickHandler(this, 21));
			} else {
				binding.toolbar.ivBack
						.setOnClickListener(new ClickDispatcher(this, 22));
			}
		}
	}

	private static boolean isExchangeUrl(final String url) {
		if (url == null) {
			return false;
		}
		final Uri uri = Uri.parse(url);
		final String host = uri.getHost();
		if (!"https".equalsIgnoreCase(uri.getScheme()) || host == null) {
			return false;
		}
		final String lowerHost = host.toLowerCase(Locale.ROOT);
		return lowerHost.equals("exchange.example")
				|| lowerHost.endsWith(".exchange.example");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cookie syncing is stopped whenever the screen leaves the foreground.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
		// The action bar home button behaves like the back key, so it steps back through WebView
		// history first.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Chrome client that keeps the callback of the file chooser.
	 */
	public final class RegistrationChromeClient extends WebChromeClient {

		@Override
		public boolean onShowFileChooser(final WebView webView,
				final ValueCallback<Uri[]> filePathCallback,
				final FileChooserParams fileChooserParams) {
			try {
				// A chooser request that is still pending is answered with null before the new
				// callback is stored, so each earlier callback receives a value before it is
				// replaced.
				if (RegistrationActivity.this.filePathCallback != null) {
					RegistrationActivity.this.filePathCallback
							.onReceiveValue(null);
				}
				RegistrationActivity.this.filePathCallback = filePathCallback;
				return true;
			} catch (Exception e) {
				Logger2.logError(e, "RegistrationActivity",
						"MyWebChromeClient");
			}
			return false;
		}
	}

	/**
	 * Sets the base configuration to the view and loads the registration page.
	 *
	 * @param accessToken the access token.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	public final void setupWebView(final String accessToken) {
		// Pages reach these objects as window.CleverTap and window.Ralrevik. They are registered
		// before loadUrl so the first page already sees them.
		webView.addJavascriptInterface(new CTWebInterface(CleverTapAPI.getDefaultInstance(this, null)), "CleverTap");
		webView.addJavascriptInterface(new DefaultEventBridge(), "Ralrevik");
		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Bypass the cache on every load.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebChromeClient(new RegistrationChromeClient());
		webView.setWebViewClient(webViewClient);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WebViewHelper.configure(webView);
		}
		// set layer type as hardware to render the HTML smoothly.
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		/*
		  Remote WebView debugging is enabled when the debug flag is set
		 */
		if (DebugFlags.isDebug) {
			WebView.setWebContentsDebuggingEnabled(true);
		}

		// The AppsFlyer id reaches the site as a cookie. Existing cookies are flushed and removed
		// first, and then the appsflyerid and platform cookies are set for the registration URL.
		final String appsFlyerCookie = ParamEncoder.concat("appsflyerid=",
				AppsFlyerLib.getInstance().getAppsFlyerUID(Ralrevik.getInstance()));
		final CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.flush();
		cookieManager.removeAllCookies(null);
		cookieManager.removeSessionCookies(null);
		cookieManager.setCookie(
				app.core.AppConfig.host("https://connect.exchange.example/account/registeruser?returnUrl=/Account/Campaign"),
				appsFlyerCookie);
		cookieManager.setCookie(
				app.core.AppConfig.host("https://connect.exchange.example/account/registeruser?returnUrl=/Account/Campaign"),
				"platform=android");

		final HashMap<String, String> extraHeaders = new HashMap<>();
		extraHeaders.put("Pragma", "no-cache");
		extraHeaders.put("Cache-Control", "no-cache");
		// Referral users open the campaign page with their referral code.
		final String url = app.core.AppConfig.host(!referralCode.isEmpty()
				? new StringBuilder(
						"https://connect.exchange.example/account/registeruser?returnUrl=/Account/Campaign?utm_campaign=app_refferal_ref/ref/")
						.append(referralCode).append("&utm_medium=app&utm_source=exchange_app_refferal").toString()
				: "https://connect.exchange.example/account/registeruser?returnUrl=/Account/Campaign");
		// Example: with referral code ABC, the URL built above ends in
		// Campaign?utm_campaign=app_refferal_ref/ref/ABC&utm_medium=app&utm_source=exchange_app_refferal;
		// with an empty code, the plain campaign return URL is loaded.
		webView.loadUrl(url, extraHeaders);
	}

	@Override
	public void onBackPressed() {
		// Back navigates WebView history while any exists, and only leaves the activity from the
		// first page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onButtonClick(View view) {
		// Calls super.onBackPressed directly, so this path leaves the screen without first
		// stepping back through WebView history.
		switch (view.getId()) {
			case R.id.ivBack:
				super.onBackPressed();
				break;
		}
	}
}
