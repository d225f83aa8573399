/*
 * Shows the user's stored phone number for confirmation on a toolbar list screen. Tapping the list
 * row opens the PIN entry screen in its GetAccount mode and closes this one without a transition
 * animation.
 */
package ralrevik.application.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ToolbarListBinding2;
import app.ui.base.BaseActivity;
import listeners.ButtonClickListener;
import app.prefs.PreferenceStore;

import java.util.Locale;

import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import logging.ErrorReporter;
import text.StringUtils;

public class ConfirmVerifiedActivity extends BaseActivity
    implements View.OnClickListener, ButtonClickListener {

  /**
   * Set in onCreate and compared against the clicked view in onClick.
   */
  private ToolbarListBinding2 binding;

  /**
   * Plain system back, with no extra handling.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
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

  /**
   * Reacts only to the list row. finish plus overridePendingTransition(0, 0) swaps to the PIN
   * screen without animation and drops this screen from the back stack.
   */
  @Override
  public void onClick(View view) {
    if (view == binding.listContainer) {
      Intent intent = new Intent(this, EnterPinActivity.class);
      intent.putExtra("fromScreen", PinRequestType.GetAccount.getValue());
      startActivity(intent);
      finish();
      overridePendingTransition(0, 0);
    }
  }

  /**
   * Joins the country code and number and formats them for the device locale's country. If either
   * is blank, the text view keeps its layout default. The click listener is attached after the try
   * block, so the row still works when formatting throws.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.toolbar_list);
    binding.toolbarBinding.titleText.setText(R.string.text_confirm_number);
    binding.toolbarBinding.rowFour.setVisibility(View.VISIBLE);
    binding.toolbarBinding.rowFive.setVisibility(View.GONE);
    binding.toolbarBinding.setViewModel(this);
    try {
      String number = PreferenceStore.getString("prefUserNumber");
      String countryCode = PreferenceStore.getString("prefCountryCode");
      if (!StringUtils.isBlank(number) && !StringUtils.isBlank(countryCode)) {
        binding.emptyText.setText(
            PhoneNumberUtils.formatNumber(
                countryCode + number, Locale.getDefault().getCountry()));
      }
    } catch (Exception e) {
      ErrorReporter.report(e, "ConfirmVerifiedActivity", "setValue");
    }
    binding.listContainer.setOnClickListener(this);
  }
}
