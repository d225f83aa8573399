/*
 * Verifies the user's existing PIN on the shared activity_pin_lock layout and, once the server
 * accepts it, opens FingerprintDialogFragment with that PIN. Digits arrive through
 * btnEnter_onClick and btnDeleteClick, which build pinInput and mirror it in the dot views and
 * imgBox images. A fourth digit or the OK button sends the PIN to verifyPin when the stored
 * failure count allows. The server answers through onAddressSaved, which starts the fingerprint
 * dialog or the forgot-PIN verification, and through onAddressUpdated, which counts wrong PINs and
 * handles blocked accounts; the dialog's result then ends the activity in onResult.
 */
package ralrevik.application.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;

import listeners.ButtonClickListener;

import co.belrabex.hyperkyc.ui.RoutedClickListener;

import app.crypto.AppUtils;

import app.databinding.DetailBinding2;

import logging.Logger2;

import app.fees.FingerprintDialogFragment;

import java.util.Locale;

import navigation.Navigator;

import org.jetbrains.annotations.NotNull;

import app.prefs.PreferenceStore;

import session.StringUtils;

import ralrevik.application.R;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.remote.apimanager.AddressSaveListener;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.utils.Utils;

public class SetUpFingerPrintActivity extends BaseActivity implements View.OnClickListener, FingerprintDialogFragment.ResultCallback, AddressSaveListener, ButtonClickListener {

    public static final int DEFAULT_VALUE = 0;
    public final String logTag = "SetUpFingerPrintActivity";
    /**
     * Assigned in onCreate; bindLayout, updateSubmitButton and the text updates all go through it.
     */
    public DetailBinding2 binding;
    /**
     * Entered digits, at most four; handed to the fingerprint dialog once the server accepts them.
     */
    public String pinInput;
    public TextView[] pinDotViews;
    /**
     * Created only after a Success response and shown under the tag "encrypt".
     */
    public FingerprintDialogFragment pinDialog;

    /**
     * Whatever the result string, cancellation included, dismisses the dialog if it is visible and
     * finishes the activity.
     */
    @Override
    public final void onResult(String result) {
        if (pinDialog != null && pinDialog.isVisible()) {
            pinDialog.dismissAllowingStateLoss();
        }
        try {
            finish();
        } catch (Exception e) {
            Logger2.logError(e, logTag, "onFragmentInteraction");
        }
    }

    /**
     * Fills the first pinInput.length() imgBox views found by resource name; a missing box is
     * logged and skipped.
     */
    public final void fillPinBoxes() {
        for (int i = DEFAULT_VALUE; i < pinInput.length(); i++) {
            try {
                @SuppressLint("DiscouragedApi") int resId = getResources().getIdentifier("imgBox" + i, "id", getPackageName());
                ImageView pinBox = findViewById(resId);
                pinBox.setImageResource(R.drawable.enter_pin_rounded);
            } catch (Exception e) {
                Logger2.logError(e, logTag, "addImag");
            }
        }
    }

    /**
     * binding.badgeView acts as the submit control and is enabled only at exactly four digits.
     */
    public final void updateSubmitButton() {
        if (pinInput.length() == 4) {
            binding.badgeView.setImageResource(R.drawable.circle_button_enabled);
            binding.badgeView.setEnabled(true);
        } else {
            binding.badgeView.setImageResource(R.drawable.circle_button_disabled);
            binding.badgeView.setEnabled(false);
        }
    }

    /**
     * Needs pinDotViews from onCreate; clears the dots, empties pinInput and disables submit.
     */
    public final void resetPin() {
        pinDotViews[0].setText("");
        pinDotViews[1].setText("");
        pinDotViews[2].setText("");
        pinDotViews[3].setText("");
        pinInput = "";
        updateSubmitButton();
    }

    /**
     * Removes the last digit and clears the dot at the new length, which is the one that showed
     * it: "123" becomes "12" and dot index 2 is cleared. The boxes are cleared and refilled to
     * match, and empty input is ignored.
     */
    public void btnDeleteClick(View view) {
        if (!pinInput.isEmpty()) {
            pinInput = pinInput.substring(0, pinInput.length() - 1);
            // clear the removed digit's dot
            pinDotViews[pinInput.length()].setText("");
            clearPinBoxes();
            fillPinBoxes();
            updateSubmitButton();
        }
    }

    /**
     * Appends the tapped label. At four digits the stored failure count (unparsable counts as 0)
     * chooses verifyPin for counts up to 2, or AccountBlockActivity for 3 or more. A tap with four
     * digits already present starts over with just that digit.
     */
    public void btnEnter_onClick(View view) {
        try {
            Button clickedButton = (Button) view;
            clearPinBoxes();
            if (pinInput.length() < 4) {
                pinInput += clickedButton.getText();

                // set value to dots
                pinDotViews[pinInput.length() - 1].setText("8");
                fillPinBoxes();
                updateSubmitButton();

                if (pinInput.length() == 4) {
                    int attemptCount;

                    String storedCount = PreferenceStore.getStringWithDefault("prefPasswordAttemptCount", "0");
                    String count = storedCount != null ? storedCount : "0";
                    try {
                        attemptCount = Integer.parseInt(count);
                    } catch (NumberFormatException e) {
                        Logger2.logError(e, logTag, "count");
                        attemptCount = DEFAULT_VALUE;
                    }
                    if (attemptCount <= 2) {
                        ApiManager2.INSTANCE.verifyPin(compositeDisposable, this, pinInput, this);
                    } else {
                        resetPin();
                        clearPinBoxes();
                        Intent iad = new Intent(this, AccountBlockActivity.class);
                        startActivity(iad);
                        finish();
                    }
                }

            } else {
                pinDotViews[0].setText("");
                pinDotViews[1].setText("");
                pinDotViews[2].setText("");
                pinDotViews[3].setText("");
                pinInput = "";
                pinInput += clickedButton.getText();
                // set value to dots
                pinDotViews[pinInput.length() - 1].setText("8");
                fillPinBoxes();
                updateSubmitButton();
            }

        } catch (Exception e) {
            Logger2.logError(e, logTag, "btnEnter_onClick");
        }
    }

    public final void clearPinBoxes() {

        for (int i = 0; i < 4; i++) {
            try {
                @SuppressLint("DiscouragedApi") int resId = getResources().getIdentifier("imgBox" + i, "id", getPackageName());
                // Find the ImageView by its id and set its image resource
                ImageView pinBox = findViewById(resId);
                // Setting to an empty drawable
                pinBox.setImageResource(android.R.color.transparent);
            } catch (Exception e) {
                Logger2.logError(e, logTag, "clearImg");
            }
        }
    }


    /**
     * Works on the existing binding instead of inflating again, so binding must already be set by
     * onCreate.
     */
    public final void bindLayout() {
        binding.contentBinding.titleText.setText(R.string.unlock_app);
        binding.contentBinding.rowFive.setVisibility(View.GONE);
        binding.contentBinding.rowFour.setVisibility(View.VISIBLE);
        binding.contentBinding.setViewModel(this);
    }

    /**
     * Records the forgot-PIN event and asks for a forget-PIN request; the SMS verification
     * response comes back through onAddressSaved.
     */
    public void forgotButtonCLick(View view) {
        AnalyticsManager.trackForgotPin();
        ApiManager2.INSTANCE.requestForgetPin(compositeDisposable, this, this);
    }

    @Override
    public void onButtonClick(View view) {
        if (view.getId() == R.id.layout_secondary) {
            // Opens SecurityCenterActivity on top without finishing this screen.
            Intent i = new Intent(this, SecurityCenterActivity.class);
            startActivity(i);
        }
    }

    /**
     * margin_account starts the same forgot-PIN request. button_ok repeats the failure-count check
     * from btnEnter_onClick and does nothing with fewer than four digits.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.margin_account:
                AnalyticsManager.trackForgotPin();
                ApiManager2.INSTANCE.requestForgetPin(compositeDisposable, this, this);
                break;
            case R.id.button_ok:
                if (pinInput.length() == 4) {
                    int attemptCount;
                    String storedCount = PreferenceStore.getStringWithDefault("prefPasswordAttemptCount", "0");
                    String count = storedCount != null ? storedCount : "0";

                    try {
                        attemptCount = Integer.parseInt(count);
                    } catch (NumberFormatException e) {
                        Logger2.logError(e, logTag, "count");
                        attemptCount = DEFAULT_VALUE;
                    }

                    if (attemptCount <= 2) {
                        ApiManager2.INSTANCE.verifyPin(compositeDisposable, this, pinInput, this);
                    } else {
                        resetPin();
                        clearPinBoxes();
                        Intent iad = new Intent(this, AccountBlockActivity.class);
                        startActivity(iad);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = DataBindingUtil.setContentView(SetUpFingerPrintActivity.this, R.layout.activity_pin_lock);
            pinInput = "";
            bindLayout();
            binding.emailView.setText(Html.fromHtml("<u>Forgot PIN?</u>"));
            binding.emailView.setOnClickListener(this);
            int attemptCount;
            String storedCount = PreferenceStore.getStringWithDefault("prefPasswordAttemptCount", "0");
            String count = storedCount != null ? storedCount : "0";
            try {
                attemptCount = Integer.parseInt(count);
            } catch (NumberFormatException e) {
                Logger2.logError(e, logTag, "count");
                attemptCount = DEFAULT_VALUE;
            }
            // Shows 3 minus the stored count followed by the attempt string, so a stored "1" puts
            // 2 in front of it.
            binding.nameView.setText(String.format("%d%s", 3 - attemptCount, getString(R.string.attempt)));
            binding.avatarView.setOnClickListener(new RoutedClickListener(this, 6));
            binding.footerView.setText("Please enter your existing PIN");
            binding.phoneView.setVisibility(View.GONE);
            binding.addressView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
            binding.pinDot4View.setVisibility(View.GONE);
            // phoneView, addressView, statusView and pinDot4View act as dots for digit positions 0
            // to 3; they stay hidden while still receiving text.
            pinDotViews = new TextView[]{binding.phoneView, binding.addressView, binding.statusView, binding.pinDot4View};
            binding.headerLayout.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.VISIBLE);
            // Replaces the footer text set a few lines above, so this is what the user sees.
            binding.footerView.setText("Enter your pin to unlock app");
            bindLayout();
        } catch (Exception e) {
            Logger2.logError(e, logTag, "onCreate");
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (StringUtils.isPinLocked) {
            bindLayout();
        }
    }


    /**
     * An SMS verification response opens the forgot-PIN verification. A Success code opens the
     * fingerprint dialog with the verified pinInput, and any other code does nothing.
     */
    @Override
    public final void onAddressSaved(@NotNull final ApiResponse response) {
        if (response instanceof ReturnRequestSMSVerification) {
            ReturnRequestSMSVerification request = (ReturnRequestSMSVerification) response;
            String VerificationRequestId = request.VerificationRequestId;
            String intId = request.VerificationIntId;
            Navigator.openVerification(PinRequestType.ForgetPinRequest.getValue(), this, VerificationRequestId, intId);
        } else {
            if (response.returncode == ApiResultCode.Success.getValue()) {
                pinDialog = new FingerprintDialogFragment(SetUpFingerPrintActivity.this, pinInput);
                pinDialog.show(getSupportFragmentManager(), "encrypt");
            }
        }
    }

    @Override
    public final void onAddressUpdated(@NotNull ApiResponse response) {
        // Every response clears the entry first. For InvalidPin at a count of 2, the stored count
        // becomes "3" and AccountBlockActivity replaces this screen; otherwise the count is
        // incremented, shown, stored and the layout shakes, so 1 becomes 2 and shows "1 Attempts
        // remaining.". AccountBlocked stores the flag and opens the blocked screen, and other
        // codes show response.err.
        try {
            resetPin();
            clearPinBoxes();
            if (response.returncode == ApiResultCode.InvalidPin.value) {
                int attemptCount = AppUtils.getPasswordAttemptCount();
                if (attemptCount == 2) {
                    PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(attemptCount + 1));
                    resetPin();
                    clearPinBoxes();
                    Intent iad = new Intent(this, AccountBlockActivity.class);
                    startActivity(iad);
                    finish();
                } else {
                    attemptCount += 1;
                    try {
                        binding.nameView.setText(String.format(Locale.US, "%d Attempts remaining.", 3 - attemptCount));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.showErrorSnackbar(this, "Please enter correct pin.");
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
                    View parentLayout = findViewById(R.id.pinLockViewMargin);
                    parentLayout.startAnimation(shake);
                    PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(attemptCount));
                    resetPin();
                    clearPinBoxes();
                }

            } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
                PreferenceStore.putBoolean("IsAccountBlock", response.blocked);
                Navigator.openAccountBlocked(this, response.blockReason);

            } else {
                Utils.showErrorSnackbar(SetUpFingerPrintActivity.this, response.err);
            }

        } catch (Exception ex) {
        }
    }
}
