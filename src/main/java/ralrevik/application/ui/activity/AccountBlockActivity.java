package ralrevik.application.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ToolbarBaseBinding3;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AddressSaveListener;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.support.SupportCenterActivity;
import ralrevik.application.utils.NetworkUtils;
import ralrevik.application.utils.Utils;
import logging.ErrorReporter;
import navigation.Navigator;
import session.StringUtils;
import app.prefs.PreferenceStore;
import app.dispatch2.BaseToolbarActivity;
import listeners.ButtonClickListener;

/**
 * Screen shown while the account is blocked. Each resume asks the server for the PIN-reset status,
 * and the answer chooses which of the reset, support and safe-link panels is visible.
 */
public class AccountBlockActivity extends BaseToolbarActivity
    implements View.OnClickListener, AddressSaveListener, ButtonClickListener {

  private final String tag = "AccountBlockActivity";
  private final io.reactivex.rxjava3.disposables.CompositeDisposable apiRequest =
      new io.reactivex.rxjava3.disposables.CompositeDisposable();
  private LinearLayout safeLinkLayout;
  private LinearLayout supportLayout;
  private AccountBlockActivity context;
  private FrameLayout resetPinLayout;
  private TextView errorText;

  /**
   * The number is sent in E.164 form without the plus, so "+441234567890" is sent as
   * "441234567890". If no number is stored, requireNonNull throws and the error is reported, so no
   * request goes out with a null number.
   */
  private void checkAccountPinStatus() {
    try {
      if (NetworkUtils.isNetworkAvailable()) {
        ApiManager2.INSTANCE.getAccountStatusWhilePinReset(
            apiRequest,
            this,
            Objects.requireNonNull(Utils.getUserFromPrefs().getE164Format())
                .replace("+", ""),
            this);
      } else {
        Utils.showErrorSnackbar(context, "No network connection.");
      }
    } catch (Exception e) {
      ErrorReporter.report(e, tag, "callAccountPinStatus");
    }
  }

  private void initViews() {
    errorText = findViewById(R.id.error);
    resetPinLayout = findViewById(R.id.container_resetpin);
    safeLinkLayout = findViewById(R.id.ll_safelink);
    supportLayout = findViewById(R.id.support_layout);
    ImageView supportIcon = findViewById(R.id.support);
    resetPinLayout.setOnClickListener(this);
    supportIcon.setOnClickListener(this);
  }

  /**
   * Back does nothing while "IsAccountBlock" is set, so the user stays on this screen. Once it is
   * cleared, configured users return to main. Unconfigured users lose every stored preference and
   * restart from the splash screen.
   */
  @Override
  public void onBackPressed() {
    try {
      if (!PreferenceStore.getBoolean("IsAccountBlock")) {
        if (PreferenceStore.getBoolean("isConfigured")) {
          Intent mainIntent = new Intent(context, MainActivity.class);
          mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(mainIntent);
          finish();
        } else {
          PreferenceStore.clearAll();
          Intent i = new Intent(context, SplashActivity.class);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(i);
          finish();
        }
      }
    } catch (Exception e) {
      ErrorReporter.report(e, tag, "onBackPressed");
    }
  }

  @Override
  public void onButtonClick(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        super.onBackPressed();
        break;
      default:
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.support:
        Intent der = new Intent(this, SupportCenterActivity.class);
        startActivity(der);
        break;
      case R.id.container_resetpin:
        RalreVikEvent one2not =
            new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "reset-pin");
        AnalyticsManager.sendEvent(one2not);
        Intent pinIntent = new Intent(this, InstantResetPinActivity.class);
        startActivityForResult(pinIntent, 300);
        break;
      default:
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      setContentView(R.layout.toolbar_base2);
      context = this;
      ToolbarBaseBinding3 toolbarBase2Binding =
          DataBindingUtil.setContentView(this, R.layout.toolbar_base2);
      toolbarBase2Binding.toolbar.rowFive.setVisibility(View.GONE);
      toolbarBase2Binding.toolbar.rowFour.setVisibility(View.VISIBLE);
      toolbarBase2Binding.toolbar.setViewModel(this);
      toolbarBase2Binding.toolbar.titleText.setText(R.string.account_blocked);
      Intent mainIntent = this.getIntent();
      // A block reason handed over by the caller is stored, and the attempt count is set to "3"
      // with it.
      if (mainIntent.hasExtra("errmessage")) {
        String reason = mainIntent.getStringExtra("errmessage");
        PreferenceStore.putString("prefPasswordAttemptCount", "3");
        PreferenceStore.putString("prefblockreason", reason);
      }
      // Fingerprint and PIN lock are switched off every time this screen is created, whether or
      // not an error message came with the intent.
      PreferenceStore.putInt(FingerprintStatus.NotSupported.getValue(), "fingerprintpref");
      PreferenceStore.putString("prefPinLock", "off");
      initViews();
    } catch (Exception e) {
      ErrorReporter.report(e, tag, "OnCreate");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home || id == R.id.close) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    try {
      checkAccountPinStatus();
    } catch (Exception e) {
      ErrorReporter.report(e, tag, "onResume");
    }
  }

  @Override
  protected void onDestroy() {
    apiRequest.dispose();
    super.onDestroy();
  }

  /**
   * Handles the status reply. Too many PIN attempts or PIN use pending shows only the safe-link
   * panel. A pending PIN request offers reset and support. Success leaves for main. Any other code
   * shows the server error with support only.
   */
  @Override
  public void onAddressSaved(@NotNull ApiResponse saveAddressResponse) {
    if (saveAddressResponse.returncode
            == ApiResultCode.AccountBlockDuetoTooManyPINattempts.getValue()
        || saveAddressResponse.returncode == ApiResultCode.PINUsePending.getValue()) {
      errorText.setText(saveAddressResponse.err);
      RalreVikEvent one =
          new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "safe-link-sms-sent-page");
      AnalyticsManager.sendEvent(one);
      resetPinLayout.setVisibility(View.GONE);
      supportLayout.setVisibility(View.GONE);
      safeLinkLayout.setVisibility(View.VISIBLE);
    } else if (saveAddressResponse.returncode == ApiResultCode.PINRequestPending.getValue()) {
      errorText.setText(saveAddressResponse.err);
      RalreVikEvent one =
          new RalreVikEvent(
              AnalyticsProvider.CleverTapAnalytics.getValue(), "three-time-wrong-pin-attempts-page");
      AnalyticsManager.sendEvent(one);
      resetPinLayout.setVisibility(View.VISIBLE);
      supportLayout.setVisibility(View.VISIBLE);
      safeLinkLayout.setVisibility(View.GONE);
    } else if (saveAddressResponse.returncode == ApiResultCode.Success.getValue()) {
      // Stored state is reset before navigating, so main starts without the blocked flow's
      // leftovers.
      StringUtils.reset();
      Navigator.navigateToMain(Ralrevik.getInstance());
    } else {
      errorText.setText(saveAddressResponse.err);
      RalreVikEvent one =
          new RalreVikEvent(
              AnalyticsProvider.CleverTapAnalytics.getValue(), "three-time-wrong-pin-attempts-page");
      AnalyticsManager.sendEvent(one);
      resetPinLayout.setVisibility(View.GONE);
      supportLayout.setVisibility(View.VISIBLE);
      safeLinkLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAddressUpdated(@NotNull ApiResponse saveAddressResponse) {}
}
