/*
 * Drives a two-step four-digit PIN entry. The first screen collects a PIN, rejects ascending,
 * descending or single-digit patterns, then restarts itself as a confirm screen that compares a
 * second entry with the first, passed between the two instances through static fields. On a match,
 * the request chosen by the "fromScreen" extra (account setup, reset or change) runs on an io
 * thread through RxJava, and its callback reports back through PinPresenter to the PinView methods
 * here. After success the user may be offered fingerprint enrollment, and fingerPrintState records
 * which flow to resume afterwards: loading coin and trade data, or loading account details and KYC
 * status.
 */
package ralrevik.application.ui.user.enterpin;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.platform.compat.PinHashUtil;

import apicalls.PinChangeOrVerifyCall;
import apicalls.MultiOperationCall;
import apicalls.ResetPinTask;

import geometry.AppUtils;

import account.AccountDetailsTask;

import session.StringUtils;

import app.prefs.PreferenceStore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.SummaryBinding;

import java.util.regex.Pattern;

import app.ui.dialog2.EnrollDialog;

import app.fees.FingerprintDialogFragment;

import app.pin.presenter.PinView;
import app.pin.presenter.PinPresenter;
import app.pin.presenter.SetupPinCallback;
import app.pin.presenter.ResetPinCallback;
import app.pin.presenter.ChangePinCallback;

import app.ui.base.BaseActivity;

import ui2.ActivityInitializer;

import app.ui.clicklisteners.ClickRouter;

import navigation.Navigator;

import logging.ErrorReporter;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetupPin;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.utils.Utils;

public class EnterPinActivity extends BaseActivity implements PinView, EnrollDialog.EnrollListener, FingerprintDialogFragment.ResultCallback {

    /**
     * Digits typed so far; static so a newly started confirm instance can still read the
     * first-step PIN before its own onCreate clears it.
     */
    public static String enteredPin;
    /**
     * The first-step PIN, copied in onCreate of the confirm screen; it is later sent with the
     * request and handed to the fingerprint dialog.
     */
    public static String confirmPin;
    public static boolean isPasswordConfirmScreen;
    /**
     * 0 by default, 100 when enrollment is offered after showTaskResult succeeds, 200 when offered
     * after a reset; resumeAfterFingerprint treats any value other than 100 as the reset path.
     */
    public int fingerPrintState = 0;
    /**
     * A PinRequestType value; it stays 0 when the intent has no extra, and it is forwarded to
     * every restarted instance.
     */
    public int fromScreen;
    /**
     * One text view per digit slot, indexed by PIN length minus one.
     */
    public TextView[] arryOfTextView;
    public SummaryBinding binding;
    public PinPresenter<EnterPinActivity> presenter;
    /**
     * Kept so onResult(String) can dismiss the dialog it opened.
     */
    public FingerprintDialogFragment encryptDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.summary);
        // The presenter may already have been set during injection, so a new one is made only when
        // none exists.
        if (presenter == null) {
            presenter = new PinPresenter<>();
        }
        presenter.attachView(this);
        binding.amountText.setVisibility(View.GONE);
        binding.priceText.setVisibility(View.GONE);
        binding.dateText.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.GONE);
        arryOfTextView = new TextView[4];
        arryOfTextView[0] = binding.amountText;
        arryOfTextView[1] = binding.priceText;
        arryOfTextView[2] = binding.dateText;
        arryOfTextView[3] = binding.statusText;

        binding.leftIcon.setOnClickListener((l) -> EnterPinActivity.this.onBackPressed());

        Intent intent = getIntent();
        // Without this extra fromScreen keeps its default of 0, which then matches no request
        // branch in btnEnter_onClick.
        if (intent.hasExtra("fromScreen")) {
            fromScreen = intent.getIntExtra("fromScreen", -1);
        }
        if (intent.hasExtra("IS_PASSWORD_CONFIRM_SCREEN")) {
            if (savedInstanceState == null) {
                // Copied only on a fresh start, so a recreated confirm screen keeps the PIN copied
                // the first time instead of taking whatever enteredPin holds then.
                confirmPin = enteredPin;
            }
            isPasswordConfirmScreen = true;
            setTitle2(getString(R.string.title_create_pass));
            binding.labelText.setText(getString(R.string.label_confirm_pass));
        } else {
            if (intent.hasExtra("PasswordFails")) {
                Utils.showErrorSnackbar(EnterPinActivity.this, getString(R.string.msg_password_not_match));
            }
            isPasswordConfirmScreen = false;

            setTitle2(getString(R.string.title_create_pass));
            binding.labelText.setText(getResources().getString(R.string.label_create_pass));

        }

        // Only the first step of a reset that came with a country code triggers the presenter's
        // country-based fetches.
        if (fromScreen == PinRequestType.ResetPin.getValue() && !isPasswordConfirmScreen) {
            String ContryThreLaterISOCode = intent.getStringExtra("ContryThreLaterISOCode");
            if (ContryThreLaterISOCode != null && presenter != null) {
                presenter.fetchTalleVik("", ContryThreLaterISOCode, true);
                presenter.fetchCountryFeatures(ContryThreLaterISOCode, false);
            }
        }
        // Must run after the copy above, so every instance starts with no digits while confirmPin
        // keeps the first entry.
        enteredPin = "";
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Attached here and detached in onStop, so the view is attached again each time the
        // activity becomes visible.
        if (presenter == null) {
            presenter = new PinPresenter<>();
        }
        presenter.attachView(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public final void showTaskResult(int errorCount, String resultCode) {
        try {
            // Only "task_pin_valid" counts as success; for other codes errorCount decides between
            // a silent clear and a counted failure.
            if (resultCode.equals("task_pin_valid")) {
                if (isFingerprintAvailable()) {
                    // show
                    fingerPrintState = 100;
                    new EnrollDialog(this, getString(R.string.title_fingerprint), getString(R.string.label_enroll_fingerprint)).show();
                } else {
                    // The change flow resumes the existing user with account details, while the
                    // other flows load coin and trade data.
                    if (fromScreen != PinRequestType.ChangePinRequest.getValue()) {
                        presenter.fetchCoinList();
                        presenter.fetchCoinSettings();
                        presenter.fetchTradePairs();
                        presenter.fetchInstantTradePairs();
                    } else {
                        // resume user
                        fetchAccountDetails();
                    }
                }
            } else if (errorCount == 2) {
                clearPinInput();
                clearPinImages();
            } else {
                // Stores one more than the reported count, so an errorCount of 0 is saved as "1".
                PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(errorCount + 1));
                Utils.showErrorSnackbar(this, "Please enter correct pin.");
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
                findViewById(R.id.keyboardView).startAnimation(shake);
                clearPinInput();
                clearPinImages();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, "EnterPinActivity", "onSetupPinAndChangePinSuccess");
        }
    }

    /**
     * Called for each keypad Button, whose text is appended as the next digit. For example, with
     * "12" entered, tapping "3" gives "123", marks slot 2, fills boxes 0 to 2 and keeps the enter
     * button disabled.
     */
    public void btnEnter_onClick(View v) {
        TextView Onclick = (Button) v;
        clearPinImages();
        // A tap when four digits are already held falls to the else branch and starts a new PIN
        // with that digit.
        if (enteredPin.length() < 4) {
            enteredPin = enteredPin + Onclick.getText();
            // The slot shows a fixed character instead of the typed digit.
            arryOfTextView[enteredPin.length() - 1].setText("8");
            fillPinBoxes();
            updateEnterButton();

            // The fourth digit submits at once, with no press of the enter button needed.
            if (enteredPin.length() == 4) {
                if (isPasswordConfirmScreen) {
                    // create pass
                    if (enteredPin.equals(confirmPin)) {
                        if (fromScreen == PinRequestType.GetAccount.getValue()) {
                            String verificationId = PreferenceStore.getString("prefVerificationId");
                            String completeToken = PreferenceStore.getString("prefVerificationCompleteToken");
                            ((PinView) presenter.view).showProgress();
                            // Both stored verification values are required; without them no
                            // request is made, progress is hidden and a warning is logged.
                            if (!TextUtils.isEmpty(verificationId) && !TextUtils.isEmpty(completeToken)) {
                                MultiOperationCall request = new MultiOperationCall(verificationId.trim(), completeToken.trim(), confirmPin, 2);
                                // fromCallable runs the request on the io scheduler and delivers
                                // its result on the main thread to the callback. The callback is
                                // also added to presenter.disposables alongside the presenter's
                                // other subscriptions.
                                Single single = Single.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                SetupPinCallback callback = new SetupPinCallback(presenter);
                                single.subscribe(callback);
                                presenter.disposables.add(callback);
                            } else if (presenter.isViewAttached()) {
                                ((PinView) presenter.view).hideProgress();
                                ErrorReporter.logWarning("EnterPinPresenter", "ChangePinApiCall",
                                        "Verification  RequestId or complete token null");
                            }
                        } else if (fromScreen == PinRequestType.ResetPin.getValue()) {
                            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),"reset-pin-initiated"));

                            String verificationId = PreferenceStore.getString("prefVerificationId");
                            String completeToken = PreferenceStore.getString("prefVerificationCompleteToken");
                            String verificationIntId = PreferenceStore.getString("prefVerificationIntId");
                            ((PinView) presenter.view).showProgress();
                            // trim is called on all three stored values with no empty check, so
                            // each must be present in preferences on this path.
                            ResetPinTask request = new ResetPinTask(verificationId.trim(), verificationIntId.trim(), completeToken.trim(), confirmPin);
                            Single single = Single.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            ResetPinCallback callback = new ResetPinCallback(presenter);
                            single.subscribe(callback);
                            presenter.disposables.add(callback);
                        } else if (fromScreen == PinRequestType.ChangePinRequest.getValue()) {
                            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),"change-pin-initiated"));

                            String verificationId = PreferenceStore.getString("prefVerificationId");
                            String completeToken = PreferenceStore.getString("prefVerificationCompleteToken");
                            // The change request sends StringUtils.savedPin along with the new
                            // PIN.
                            String sessionToken = StringUtils.savedPin;
                            ((PinView) presenter.view).showProgress();
                            PinChangeOrVerifyCall request = new PinChangeOrVerifyCall(verificationId.trim(), 0, completeToken.trim(), sessionToken, confirmPin);
                            Single single = Single.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            ChangePinCallback callback = new ChangePinCallback(presenter);
                            single.subscribe(callback);
                            presenter.disposables.add(callback);
                        }
                    } else {
                        // On a mismatch the first step restarts with "PasswordFails", so the new
                        // instance shows the mismatch snackbar. The zero transitions make the
                        // restart look like the same screen.
                        Intent intent = new Intent(EnterPinActivity.this, EnterPinActivity.class);
                        intent.putExtra("fromScreen", fromScreen);
                        intent.putExtra("PasswordFails", true);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }

                } else {
                    // normal condition
                    boolean pinStatus;
                    try {
                        // sequential or repeated digits are rejected as weak
                        if ("0123456789".contains(enteredPin) || "9876543210".contains(enteredPin) || Pattern.matches("^(\\d)\\1*$", enteredPin)) {
                            pinStatus = false;
                            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),"new-user-registered-weakpin"));

                            clearPinInput();
                            clearPinImages();
                            Utils.showErrorSnackbar(EnterPinActivity.this, getString(R.string.message_weak_pin));
                        } else {
                            pinStatus = true;
                        }
                    } catch (Exception ex) {
                        ErrorReporter.logException(ex, "EnterPinActivity", "validatePin");
                        pinStatus = false;
                    }
                    // enteredPin still holds the accepted digits here, and the confirm instance
                    // copies them into confirmPin in its onCreate.
                    if (pinStatus) {
                        Intent intent = new Intent(EnterPinActivity.this, EnterPinActivity.class);
                        //send from screen ID also
                        intent.putExtra("IS_PASSWORD_CONFIRM_SCREEN", true);
                        intent.putExtra("fromScreen", fromScreen);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }

            }
        } else {
            arryOfTextView[0].setText("");
            arryOfTextView[1].setText("");
            arryOfTextView[2].setText("");
            arryOfTextView[3].setText("");
            enteredPin = "";
            enteredPin = enteredPin + Onclick.getText();
            arryOfTextView[enteredPin.length() - 1].setText("8");
            clearPinImages();
            fillPinBoxes();
            updateEnterButton();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Box views are found by name at runtime as imgBox0 to imgBox3, and one box is filled per
     * digit held; a lookup that yields no view is skipped.
     */
    public final void fillPinBoxes() {
        for (int i = 0; i < enteredPin.length(); i++) {
            try {
                int resID = getResources().getIdentifier("imgBox" + i, "id", getPackageName());
                ImageView iv = findViewById(resID);
                if (iv != null) {
                    iv.setImageResource(R.drawable.bg_pass_code_text_filled);
                }

            } catch (Exception e) {
                ErrorReporter.logException(e, "EnterPinActivity", "addImag");
            }
        }
    }

    /**
     * All four boxes are cleared whatever the current length, so callers refill them with
     * fillPinBoxes afterwards.
     */
    public final void clearPinImages() {
        for (int i = 0; i < 4; i++) {
            try {
                int resID = getResources().getIdentifier("imgBox" + i, "id", getPackageName());
                ImageView iv = findViewById(resID);
                if (iv != null) {
                    iv.setImageResource(android.R.color.transparent);
                }
            } catch (Exception e) {
                ErrorReporter.logException(e, "EnterPinActivity", "clearImg");
            }
        }
    }

    /**
     * The button is enabled only at exactly four digits.
     */
    public final void updateEnterButton() {

        if (enteredPin.length() == 4) {
            binding.rightIcon.setImageResource(R.drawable.ic_play);
            binding.rightIcon.setEnabled(true);
        } else {
            binding.rightIcon.setImageResource(R.drawable.ic_play_inactive);
            binding.rightIcon.setEnabled(false);
        }
    }

    /**
     * Clears text and digits but not the box images, so callers pair it with clearPinImages.
     */
    public final void clearPinInput() {
        arryOfTextView[0].setText("");
        arryOfTextView[1].setText("");
        arryOfTextView[2].setText("");
        arryOfTextView[3].setText("");
        enteredPin = "";
        updateEnterButton();
    }

    @Override
    public final void onResetPinSuccess(ReturnSetupPin returnValue) {
        try {
            // Any return code other than Success shows the server's err message and leaves the
            // user on this screen.
            if (returnValue.returncode == ApiResultCode.Success.getValue()) {
                if (isFingerprintAvailable()) {
                    // show fingerprint dialog
                    fingerPrintState = 200;
                    new EnrollDialog(EnterPinActivity.this, "Set up fingerprint", "Use fingerprint for Nimbuspay PIN ?").show();
                } else {
                    resetPinAttempts();
                }
            } else {
                Utils.showErrorSnackbar(EnterPinActivity.this, returnValue.err);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, "EnterPinActivity", "onSetupPinAndChangePinSuccess");
        }
    }

    @Override
    public final void onAccountBlocked(String errorMessage) {
        Navigator.showAccountBlockedScreen(this, errorMessage);
    }

    @Override
    public final void onKycVerified() {
        // Marks the user as logged in and refreshes the app component, if one exists, before
        // opening MainActivity with the reset-PIN tab extra and finishing.
        PreferenceStore.putBoolean("isLogin", true);
        if (Ralrevik.getInstance().appComponent != null) {
            Ralrevik.getInstance().appComponent.refresh(PinHashUtil.create());
        }
        Intent intent = new Intent(EnterPinActivity.this, MainActivity.class);
        intent.putExtra("intentMainActivitySelectTab", "mainActivityResetPIN");
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onSyncComplete() {
        // Saves the device time zone and the configured flag before the account details and KYC
        // fetch that follows.
        PreferenceStore.putString("prefTimeZone", AppUtils.Companion.getTimeZoneName());
        PreferenceStore.putBoolean("isConfigured", true);
        AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),"new-user-onboarded"));

        fetchAccountDetails();
    }

    public final void fetchAccountDetails() {
        // The KYC fetch is started right after the task is launched, without waiting for the
        // account details.
        AccountDetailsTask syncAccount = new AccountDetailsTask(this, 0);
        syncAccount.execute("");

        presenter.fetchKycStatus(false);
    }

    public final void resetPinAttempts() {
        // Clears the block flag and resets the attempt counter to "0", then loads the same four
        // data sets as the normal login path.
        PreferenceStore.putBoolean("IsAccountBlock", false);
        PreferenceStore.putString("prefPasswordAttemptCount", Integer.toString(0));
        presenter.fetchCoinList();
        presenter.fetchCoinSettings();
        presenter.fetchTradePairs();
        presenter.fetchInstantTradePairs();
    }

    public final void setTitle2(String titleText) {
        binding.summaryItem.titleText.setText(titleText);
        binding.summaryItem.toolbarButton.setVisibility(View.VISIBLE);
        // The title bar's toolbar button is made visible and routed through ClickRouter.
        binding.summaryItem.toolbarButton.setOnClickListener(new ClickRouter(this, 22));
    }

    @SuppressLint("NewApi")
    public final boolean isFingerprintAvailable() {
        // Checks run in order and the first failing one returns false; a stored UserCancelled
        // status short-circuits all of them. A missing keyguard service does not block enrollment,
        // but a missing fingerprint service does.
        try {
            int status = PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.getValue(), "fingerprintpref");
            if (status == FingerprintStatus.UserCancelled.getValue()) {
                return false;
            }
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            // Check whether the device has a fingerprint sensor.
            if (fingerprintManager == null) {
                return false;
            }
            // Checks whether the lock screen is secured.
            if (keyguardManager != null && keyguardManager.isKeyguardSecure() == false) {
                return false;
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            if (fingerprintManager.hasEnrolledFingerprints() == false) {
                return false;
            }
        } catch (Exception ex) {
            // After any exception the status is stored as UserCancelled, so later calls return
            // false at the first check.
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
            return false;
        }
        return true;
    }

    @Override
    public final void onResult(int result) {
        // From the enroll dialog, 1 opens the fingerprint fragment with the confirmed PIN, and 2
        // stores UserCancelled so enrollment is not offered again, then continues the flow. Any
        // other value does nothing.
        if (result == 1) {
            encryptDialog = new FingerprintDialogFragment(this, confirmPin);
            encryptDialog.show(getSupportFragmentManager(), "encrypt");
        } else if (result == 2) {
            PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
            resumeAfterFingerprint();
        }
    }

    @Override
    public final void onResult(String result) {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state, and the flow then resumes in either case.
        if (encryptDialog != null && encryptDialog.isVisible()) {
            encryptDialog.dismissAllowingStateLoss();
        }
        resumeAfterFingerprint();
    }

    public final void resumeAfterFingerprint()
    {
        // 100 means enrollment was offered after login or setup; any other value is handled as the
        // end of a PIN reset.
        if (fingerPrintState == 100) {
            // after login
            if (fromScreen != PinRequestType.ChangePinRequest.getValue()) {
                // call API
                presenter.fetchCoinList();
                presenter.fetchCoinSettings();
                presenter.fetchTradePairs();
                presenter.fetchInstantTradePairs();
            } else {
                // resume user
                fetchAccountDetails();
            }
        } else {
            // after pin reset
            resetPinAttempts();
        }
    }
}
