/*
 * Starts a forget-PIN request as soon as it is created, with no UI of its own beyond a base
 * layout. An SMS verification reply opens the PIN request screen with the returned ids. Replies
 * through onAddressUpdated either show the blocked-account screen, go home on a success code, or
 * show the error in a snackbar.
 */
package ralrevik.application.ui.activity;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.prefs.PreferenceStore;

import org.jetbrains.annotations.NotNull;

import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.remote.apimanager.AddressSaveListener;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import logging.ErrorReporter;
import navigation.Navigator;
import session.StringUtils;
import ralrevik.application.utils.Utils;

public class ForgetPinHelperActivity extends BaseActivity implements AddressSaveListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_view);
    // The tap is recorded before the request, so it is logged even when the request later fails.
    AnalyticsManager.trackForgetPinTap();
    ApiManager2.INSTANCE.requestForgetPin(compositeDisposable, this, this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Only a ReturnRequestSMSVerification reply navigates; any other response type is ignored here.
   */
  @Override
  public void onAddressSaved(@NotNull ApiResponse saveAddressResponse) {
    if (saveAddressResponse instanceof ReturnRequestSMSVerification) {
      String verificationRequestId =
          ((ReturnRequestSMSVerification) saveAddressResponse).VerificationRequestId;
      String verificationIntId =
          ((ReturnRequestSMSVerification) saveAddressResponse).VerificationIntId;
      Navigator.openPinRequest(
          PinRequestType.ForgetPinRequest.getValue(),
          this,
          verificationRequestId,
          verificationIntId);
    }
  }

  /**
   * An AccountBlocked code saves the server's blocked flag and shows the block reason. A success
   * code, as judged by StringUtils.isSuccessCode, resets that helper and goes home. Any other code
   * shows the server's error text.
   */
  @Override
  public void onAddressUpdated(@NotNull ApiResponse saveAddressResponse) {
    try {
      if (saveAddressResponse.returncode == ApiResultCode.AccountBlocked.getValue()) {
        PreferenceStore.putBoolean("IsAccountBlock", saveAddressResponse.blocked);
        Navigator.showAccountBlocked(this, saveAddressResponse.blockReason);
      } else if (StringUtils.isSuccessCode(saveAddressResponse.returncode)) {
        StringUtils.reset();
        Navigator.navigateToHome(this);
      } else {
        Utils.showErrorSnackbar(this, saveAddressResponse.err);
      }
    } catch (Exception e) {
      ErrorReporter.report(e, "ForgetPinHelperActivity", "onFailure");
    }
  }
}
