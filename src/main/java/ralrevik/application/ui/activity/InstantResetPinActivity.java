/*
 * Asks the user to confirm a PIN reset before any request is sent. The value text is the confirm
 * control: it logs a tap and, when a network is available, requests a forget-PIN SMS. The title
 * text cancels and closes. A ReturnRequestSMSVerification reply opens the PIN request screen with
 * its verification ids, the same way ForgetPinHelperActivity does.
 */
package ralrevik.application.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.HeaderBinding2;
import app.ui.base.BaseActivity;
import listeners.ButtonClickListener;

import org.jetbrains.annotations.NotNull;

import ralrevik.application.R;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AddressSaveListener;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import navigation.Navigator;
import ralrevik.application.utils.NetworkUtils;
import ralrevik.application.utils.Utils;

public class InstantResetPinActivity extends BaseActivity
    implements View.OnClickListener, AddressSaveListener, ButtonClickListener {

  private HeaderBinding2 binding;

  /**
   * Uses the header's title and value texts as the cancel and confirm controls.
   */
  private void init() {
    binding.titleText.setOnClickListener(this);
    binding.valueText.setOnClickListener(this);
  }

  /**
   * The toolbar back button uses plain system back.
   */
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
  public void onClick(View view) {
    // Exceptions from the network check or the request are caught and dropped, so a failure here
    // gives the user no feedback.
    switch (view.getId()) {
      case R.id.value_text:
        RalreVikEvent oneForNonConnect =
            new RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.getValue(), "reset-pin-verify-otp-tap");
        AnalyticsManager.sendEvent(oneForNonConnect);
        try {
          if (NetworkUtils.isNetworkAvailable()) {
            ApiManager2.INSTANCE.requestForgetPin(compositeDisposable, this, this);
          } else {
            Utils.showErrorSnackbar(this, "No network connection.");
          }
        } catch (Exception e) {
        }
        break;
      // Cancel logs its own event, then closes this screen only.
      case R.id.title_text:
        RalreVikEvent oneForNonConnect0 =
            new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "reset-pin-cancel-tap");
        AnalyticsManager.sendEvent(oneForNonConnect0);
        finish();
        break;
      default:
    }
  }

  /**
   * The first 18 characters of the subtitle are made bold and coloured with R.color.success. The
   * reset_pin_subtitle string must be at least 18 characters long, or setSpan throws. The icon is
   * shown only when the country config reports that PIN is not enabled.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.header);
    String title = getString(R.string.reset_pin_title);
    binding.include.titleText.setText(title);
    binding.include.rowFive.setVisibility(View.GONE);
    binding.include.rowFour.setVisibility(View.VISIBLE);
    binding.include.setViewModel(this);
    init();
    String otpSentSubTitle = getString(R.string.reset_pin_subtitle);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(otpSentSubTitle);
    ForegroundColorSpan fColor =
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.success));
    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    spannableStringBuilder.setSpan(fColor, 0, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableStringBuilder.setSpan(boldSpan, 0, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    binding.subtitleText.setText(spannableStringBuilder);
    if (CountryManager.getInstance().getConfigHolder().isPinEnabled()) {
      binding.icon.setVisibility(View.GONE);
    } else {
      binding.icon.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same routing as ForgetPinHelperActivity.onAddressSaved, except that any exception is silently
   * dropped.
   */
  @Override
  public void onAddressSaved(@NotNull ApiResponse saveAddressResponse) {
    try {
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
    } catch (Exception e) {
    }
  }

  /**
   * Left empty, so replies delivered through this callback change nothing on this screen.
   */
  @Override
  public void onAddressUpdated(@NotNull ApiResponse saveAddressResponse) {}
}
