/*
 * Gates the app behind a four-digit PIN, entered either by tapping digit buttons or through a
 * fingerprint dialog whose result string is used as the PIN. Each tap goes through
 * btnEnter_onClick, which grows pinInput, mirrors it in the dots and box images, and once four
 * digits are present checks the stored failure count before asking ApiManager2 to verify. The
 * verification outcome comes back through the AddressSaveListener callbacks: onAddressSaved
 * handles SMS verification or continues into MainActivity, and onAddressUpdated handles a wrong
 * PIN, a blocked account, an expired session or other errors. pinInput and the failure count kept
 * in PreferenceStore are the shared state, and onCreate must build pinDotViews before any digit or
 * reset handler runs.
 */
package ralrevik.application.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;

import listeners.ButtonClickListener;

import app.ui.clicklisteners.ActionClickListener;
import app.ui.clicklisteners.SwitchClickListener;

import app.crypto.AppUtils;

import androidx.core.content.ContextCompat;

import cyravio.CyraVioFragment;

import app.databinding.DetailBinding2;

import logging.Logger2;

import app.fees.FingerprintDialogFragment;

import java.util.Locale;

import navigation.Navigator;

import org.jetbrains.annotations.NotNull;

import app.prefs.PreferenceStore;

import session.StringUtils;

import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.AddressSaveListener;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment;
import ralrevik.application.utils.Utils;

public class PinLockActivity extends BaseActivity implements View.OnClickListener, FingerprintDialogFragment.ResultCallback, AddressSaveListener, ButtonClickListener {

    /**
     * Used both as the start index in fillPinBoxes and as the fallback failure count when the
     * stored count cannot be parsed.
     */
    public static final int DEFAULT_VALUE = 0;
    public final String logTag = "PinLockActivity";
    /**
     * Starts empty and is replaced by the "intentData" extra in onCreate; onAddressSaved forwards
     * it whenever it is non-null, so an empty string still leads into MainActivity.
     */
    public String deepLinkData = "";
    /**
     * Digits entered so far, at most four; emptied by resetPin and replaced whole by a fingerprint
     * result in onResult.
     */
    public String pinInput;
    /**
     * The four dot views in entry order, so index n belongs to the (n+1)th digit.
     */
    public TextView[] pinDotViews;
    public TextView forgotPinText, attemptsText, pinDot1, pinDot2, pinDot3, pinDot4, titleText;
    public ImageView backButton, submitButton;
    public RelativeLayout pinContainer;
    public FingerprintDialogFragment decryptDialog;
    /**
     * Self-reference assigned in onCreate; isFingerprintAvailable and onAddressSaved use it as
     * their Context, so both depend on onCreate having run.
     */
    public PinLockActivity activity;

    /**
     * Dismisses the fingerprint dialog if shown, then sorts the callback string. "Authentication
     * Failed", "Dismiss" and "Cancel", compared ignoring case, end the flow with no verification.
     * Any other string is kept as pinInput and sent to verifyPinWithOptions with the same
     * arguments the keypad path uses, and the answer arrives later in onAddressSaved or
     * onAddressUpdated.
     */
    @Override
    public final void onResult(String result) {
        try {
            if (decryptDialog != null && decryptDialog.isVisible()) {
                decryptDialog.dismissAllowingStateLoss();
            }
            if (!"Authentication Failed".equalsIgnoreCase(result) && !"Dismiss".equalsIgnoreCase(result) && !"Cancel".equalsIgnoreCase(result)) {
                pinInput = result;
                ApiManager2.INSTANCE.verifyPinWithOptions(compositeDisposable, this, result, this, true, -1, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up image views named imgBox0, imgBox1 and so on by resource name at run time and gives
     * the first pinInput.length() of them the filled drawable; with "12" entered, imgBox0 and
     * imgBox1 are filled. Each box has its own try, so a missing id is logged and the loop goes
     * on.
     */
    public final void fillPinBoxes() {
        for (int i = DEFAULT_VALUE; i < pinInput.length(); i++) {
            try {
                @SuppressLint("DiscouragedApi") int resId = getResources().getIdentifier("imgBox" + i, "id", getPackageName());
                ImageView pinBox = findViewById(resId);
                pinBox.setImageResource(R.drawable.enter_pin_rounded);
            } catch (Exception e) {
                Logger2.logError(e, logTag, "addImage");
            }
        }
    }

    /**
     * Submit is enabled only at exactly four digits; any other length, zero included, shows the
     * disabled drawable.
     */
    public final void updateSubmitButton() {
        if (pinInput.length() == 4) {
            submitButton.setImageResource(R.drawable.circle_button_enabled);
            submitButton.setEnabled(true);
        } else {
            submitButton.setImageResource(R.drawable.circle_button_disabled);
            submitButton.setEnabled(false);
        }
    }

    /**
     * Needs the four-entry pinDotViews built in onCreate. Clears the dots, empties pinInput and
     * disables submit, but leaves the box images to clearPinBoxes, which callers run next.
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
     * Appends the tapped button's label to pinInput. All boxes are cleared first and then refilled
     * from pinInput, so the images always match its length.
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

                // The fourth digit starts verification at once, without the submit button. The
                // stored failure count gates it: "0", "1" or "2" sends the PIN to the server,
                // while "3" or more clears the entry and replaces this screen with
                // AccountBlockActivity with no server call. A missing or unparsable count is
                // treated as zero.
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
                        ApiManager2.INSTANCE.verifyPinWithOptions(compositeDisposable, this, pinInput, this, true, -1, true);
                    } else {
                        resetPin();
                        clearPinBoxes();
                        Intent iad = new Intent(this, AccountBlockActivity.class);
                        startActivity(iad);
                        finish();
                    }
                }

            } else {
                // A tap when four digits are already present starts a new PIN, so "1234" followed
                // by 5 becomes "5".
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

    /**
     * Sets all four imgBox views to transparent, whatever the length of pinInput.
     */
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
     * Inflates activity_pin_lock through data binding, which replaces the current content view. It
     * then sets the unlock title, hides rowFive, shows rowFour and binds this activity as the view
     * model so that layout handlers such as btnEnter_onClick reach it.
     */
    public final void bindLayout() {
        DetailBinding2 binding = DataBindingUtil.setContentView(PinLockActivity.this, R.layout.activity_pin_lock);
        binding.contentBinding.titleText.setText(R.string.unlock_app);
        binding.contentBinding.rowFive.setVisibility(View.GONE);
        binding.contentBinding.rowFour.setVisibility(View.VISIBLE);
        binding.contentBinding.setViewModel(this);
    }

    /**
     * Returns true only when every check passes in turn: the stored fingerprint status equals
     * Valid, a FingerprintManager exists, the keyguard is secure (the check is skipped when
     * KeyguardManager is null), USE_FINGERPRINT is granted and at least one fingerprint is
     * enrolled.
     */
    @SuppressLint("NewApi")
    public final boolean isFingerprintAvailable() {
        try {

            int fingerPrintValue = PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.getValue(), "fingerprintpref");
            if (fingerPrintValue != FingerprintStatus.Valid.getValue()) {
                return false;
            }

            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);

            if (fingerprintManager == null) {
                return false;
            }
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (Exception e) {
            Logger2.logError(e, logTag, "btnEnter_onClick");
            // After any exception the status is stored as UserCancelled, so later calls stop at
            // the first check and return false.
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
        }
        return false;
    }

    /**
     * Looks views up in the current content view, so it must run after bindLayout. A failure is
     * logged and leaves the remaining fields null.
     */
    public final void initViews() {
        try {
            forgotPinText = findViewById(R.id.forgotPinText);
            attemptsText = findViewById(R.id.attemptsText);
            pinContainer = findViewById(R.id.pinEntryLayout);
            backButton = findViewById(R.id.button_back);
            pinDot1 = findViewById(R.id.pinDot1);
            pinDot2 = findViewById(R.id.pinDot2);
            pinDot3 = findViewById(R.id.pinDot3);
            pinDot4 = findViewById(R.id.pinDot4);
            titleText = findViewById(R.id.input_editText);
            backButton = findViewById(R.id.button_back);
            submitButton = findViewById(R.id.button_ok);
        } catch (Exception e) {
            Logger2.logError(e, logTag, "initViews");
        }
    }

    /**
     * Finishes this screen directly instead of running the inherited back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * The secondary layout button skips this class's onBackPressed override and runs the inherited
     * back handling.
     */
    @Override
    public void onButtonClick(View view) {
        if (view.getId() == R.id.layout_secondary) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The order matters here: bindLayout sets the content view before initViews looks views up,
     * and pinDotViews exists before any digit can arrive.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = this;
            setContentView(R.layout.activity_pin_lock);
            pinInput = "";
            bindLayout();
            initViews();
            forgotPinText.setText(Html.fromHtml("<u>Forgot PIN?</u>"));
            forgotPinText.setOnClickListener(new ActionClickListener(this, 4));
            if (getIntent() != null && getIntent().hasExtra("intentData")) {
                deepLinkData = getIntent().getStringExtra("intentData");
            }
            // Shows 3 minus the failure count, so a count of 1 gives "2 Attempts remaining.".
            attemptsText.setText(String.format(Locale.US, "%d Attempts remaining.", 3 - AppUtils.getPasswordAttemptCount()));
            backButton.setOnClickListener(new SwitchClickListener(this, 7));
            titleText.setText(R.string.enter_existing_pin);
            // The dots and the pinEntryLayout container are hidden; the dots still receive text,
            // but the visible progress comes from the imgBox images.
            pinDot1.setVisibility(View.GONE);
            pinDot2.setVisibility(View.GONE);
            pinDot3.setVisibility(View.GONE);
            pinDot4.setVisibility(View.GONE);
            pinDotViews = new TextView[]{pinDot1, pinDot2, pinDot3, pinDot4};
            pinContainer.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(R.string.enter_pin_unlock);
            // The fingerprint dialog is offered only when isFingerprintAvailable passes, and its
            // outcome returns through onResult.
            if (isFingerprintAvailable()) {
                decryptDialog = new FingerprintDialogFragment(PinLockActivity.this);
                decryptDialog.show(getSupportFragmentManager(), "decrypt");
            }
            // Set only when every earlier step succeeded, because an exception jumps straight to
            // the catch.
            CyraVioFragment.defaultDeepLinkOpenedValue = true;
        } catch (Exception e) {
            Logger2.logError(e, logTag, "onCreate");
        }
    }

    /**
     * The home action opens MainActivity without finishing this screen; the up arrow goes through
     * onBackPressed, which finishes it.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_home:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * While StringUtils.isPinLocked is set, resuming inflates the layout again through bindLayout;
     * the fields found by initViews are not looked up again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (StringUtils.isPinLocked) {
            bindLayout();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    /**
     * An SMS verification response opens the forgot-PIN verification screen with its request id
     * and int id.
     */
    @Override
    public final void onAddressSaved(@NotNull final ApiResponse response) {
        if (response instanceof ReturnRequestSMSVerification) {
            ReturnRequestSMSVerification request = (ReturnRequestSMSVerification) response;
            String VerificationRequestId = request.VerificationRequestId;
            String intId = request.VerificationIntId;
            Navigator.openVerification(PinRequestType.ForgetPinRequest.getValue(), this, VerificationRequestId, intId);
        } else {

            // Any other response continues into MainActivity with the deep link under "intentData"
            // and "uri" and "is_deep_link" set to "yes". Before that, the instant-coins sort is
            // set to Trending and the coins sort choice to 2. The activity check fails only if
            // onCreate never assigned it, and this screen is not finished here.
            if (deepLinkData != null) {
                if (activity instanceof BaseActivity) {
                    int sortingOption = InstantCoinsFragment.CoinSortingOption.Trending.getOrder();
                    PreferenceStore.putInt(sortingOption, "prefInstantCoinsSortingChoice");

                    PreferenceStore.putInt(2, "prefCoinsSortingChoice");

                    Intent i = new Intent(activity, MainActivity.class);
                    i.putExtra("intentData", deepLinkData);
                    i.putExtra("is_deep_link", "yes");
                    i.putExtra("uri", deepLinkData);
                    startActivity(i);
                }
            }

        }
    }

    /**
     * For InvalidPin the entry is cleared and the count from AppUtils.getPasswordAttemptCount
     * decides what follows. At 2, the stored count becomes "3" and AccountBlockActivity replaces
     * this screen. Otherwise the count is incremented, shown, stored and the layout shakes; a
     * count of 0 becomes 1 and shows "2 attempts remaining. ".
     */
    @Override
    public final void onAddressUpdated(@NotNull ApiResponse response) {
        try {
            if (response.returncode == ApiResultCode.InvalidPin.value) {
                resetPin();
                clearPinBoxes();
                int attemptCount = AppUtils.getPasswordAttemptCount();
                if (attemptCount == 2) {
                    PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(attemptCount + 1));
                    Intent iad = new Intent(this, AccountBlockActivity.class);
                    startActivity(iad);
                    finish();
                } else {
                    attemptCount += 1;
                    attemptsText.setText(String.format("%s attempts remaining. ", 3 - attemptCount));
                    Utils.showErrorSnackbar(activity, "Please enter correct pin.");
                    Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_animation);
                    View parentLayout = findViewById(R.id.pinLockViewMargin);
                    parentLayout.startAnimation(shake);
                    PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(attemptCount));
                }
            } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
                // AccountBlocked stores the blocked flag and opens the blocked screen with the
                // server's reason. A session-expiry code clears the session and opens login, and
                // any other code shows response.err.
                PreferenceStore.putBoolean("IsAccountBlock", response.blocked);
                Navigator.openAccountBlocked(this, response.blockReason);

            } else {
                if (StringUtils.isSessionExpired(response.returncode)) {
                    StringUtils.clearSession();
                    Navigator.openLogin(this);
                } else {

                    Utils.showErrorSnackbar(PinLockActivity.this, response.err);
                }
            }

        } catch (Exception ex) {
            Logger2.logError(ex, logTag, "onFailure");
        }
    }
}
