/*
 * Lets the user enter or receive a six-digit verification code and submits it to the flow that
 * opened the screen, chosen by the fromScreen request type: forgotten PIN, transaction lock,
 * address whitelisting, account sign-up or PIN change. The activity is the view of an
 * OtpVerificationPresenter, which it attaches and detaches across the lifecycle, and the
 * presenter's callbacks drive navigation, messages and section visibility. Codes arrive by typing,
 * from an app-link URI, in intent extras or through event-bus posts, and sign-up codes may be
 * checked with Firebase credentials. A call-me path polls verification status, with a bounded
 * number of checks.
 */
package ralrevik.application.ui.user.verifyotp;

import cyravio.CyraVioFragment;

import io.reactivex.rxjava3.core.Observable;

import app.ui.actions.UiActionTask;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import app.databinding.ToolbarContentBinding4;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import apicalls.ChangePinSmsOrEarningsCall;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dispatch.LogMessageBuilder;

import app.prefs.PreferenceStore;

import logging.ErrorReporter;

import signin.PhoneSignInListener;

import app.auth2.AddressWhitelistManager;

import app.image.KeyHandler;

import app.ui.base.BaseActivity;

import listeners.ButtonClickListener;

import text.StringChecks;

import ui2.ActivityInitializer;

import verification.OtpFocusChangeListener;
import verification.OtpVerificationPresenter;
import verification.VerifyOtpObserver;
import verification.OtpVerificationView;

import webview.compose.DeferredTask;

import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.OtpType;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.responses.VerifyAccountCodeByRequestType;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.activity.ConfirmVerifiedActivity;
import ralrevik.application.ui.activity.PinLockActivity;
import ralrevik.application.ui.activity.SplashActivity;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import ralrevik.application.ui.user.password.PasswordActivity;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import ralrevik.application.utils.NetworkUtils;
import ralrevik.application.utils.Utils;

public class VerifyOTPActivity extends BaseActivity implements OtpVerificationView,
        View.OnClickListener, ButtonClickListener {

    public ToolbarContentBinding4 binding;
    /**
     * The two switch ids come from intent extras and feed the forgotten-PIN and transaction-lock
     * calls; mobileNumber comes from the intent or from stored preferences.
     */
    public String mobileNumber, switchVerificationId, switchVerificationIntId;
    public String guid = "";
    public String verificationRequestId = "";
    /**
     * True while a call-me code is pending. onResume restarts status polling while it is set, and
     * both failure callbacks clear it.
     */
    public boolean awaitingResend = false;
    public String firebaseAuthId = "";
    /**
     * Set in onResume and cleared in onPause; onEvent drops incoming codes while it is false.
     */
    public boolean isVisible = false;

    public Handler resendHandler;
    /**
     * Posted by onCallVerificationWaiting after 7000 ms and removed by cancelPendingResend.
     */
    public final UiActionTask resendRunnable = new UiActionTask(this, 6);

    /**
     * Holds this activity from onCreate on and serves as the Context for intents and animations.
     */
    public VerifyOTPActivity thisActivity;

    public OtpVerificationPresenter<VerifyOTPActivity> otpPresenter;

    /**
     * Stays -1 unless a fromScreen extra is present; onCreate and onResume both read it.
     */
    public int screenRequestType = -1;
    /**
     * Set only when an OtpProvider extra exists. Otherwise it stays false, so sign-up codes go
     * through Firebase.
     */
    public boolean useDefaultOtp;
    /**
     * Each status check sent by retryVerification uses one attempt. Once 38 checks have gone out,
     * the next call shows the fallback section instead of polling.
     */
    public int resendAttemptsLeft = 38;

    @Override
    public final void onDestroy() {
        otpPresenter.detachView();
        // Removes any pending delayed resend so it cannot run against a destroyed activity.
        cancelPendingResend();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isVisible = true;
        // Paired with the unregister in onPause, so codes are delivered only between resume and
        // pause.
        EventBus.getDefault().register(this);
        otpPresenter.attachView(this);

        try {
            Intent intent = getIntent();
            if (intent.hasExtra("fromScreen")) {
                // Read again here as well as in onCreate, so the request type is refreshed from
                // the intent on every resume.
                screenRequestType = intent.getIntExtra("fromScreen", -1);
            }
            // awaitingResend is set by onAccountCodeSent, so polling picks up again after returning to
            // the screen.
            if (awaitingResend && otpPresenter != null) {
                retryVerification();
            }
            CyraVioFragment.defaultDeepLinkOpenedValue = true;
        } catch (Exception e) {
            ErrorReporter.logException(e, "VerifyOTPActivity", "onResume");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        otpPresenter.attachView(this);
    }

    @Override
    public final void onPause() {
        // Cancels the delayed resend before pausing; onResume restarts polling only if
        // awaitingResend is still set.
        cancelPendingResend();
        super.onPause();
        this.isVisible = false;
        EventBus.getDefault().unregister(this);
        otpPresenter.detachView();
    }

    @Override
    public final void onStop() {
        super.onStop();
        otpPresenter.detachView();
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back navigation depends on the flow. PIN change restarts at the splash screen,
            // transaction lock and whitelisting return normally, forgotten PIN goes back to the
            // PIN lock screen with its intentData, and any other type goes back to mobile-number
            // entry.
            if (screenRequestType == PinRequestType.ChangePinRequest.getValue()) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                this.finish();
            } else if (screenRequestType == PinRequestType.LockTransaction.getValue()) {
                super.onBackPressed();
            } else if (screenRequestType == PinRequestType.WhiteListAddress.getValue()) {
                super.onBackPressed();
            } else if (screenRequestType == PinRequestType.ForgetPinRequest.getValue()) {
                Intent intent = new Intent(Ralrevik.getInstance(), PinLockActivity.class);
                if (getIntent() != null && getIntent().hasExtra("intentData")) {
                    intent.putExtra("intentData",
                            getIntent().getStringExtra("intentData"));
                }
                // CLEAR_TOP reuses an existing PIN lock screen in the task and removes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
            } else {
                Intent intent = new Intent(this, VerifyMobileActivity.class);
                startActivity(intent);
                this.finish();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, "VerifyOTPActivity", "onBackPressed");
        }
    }

    @Override
    public void onButtonClick(View view) {
        // Same branching as onBackPressed. Lock and whitelist call the superclass directly, which
        // gives the same result as that override.
        if (view.getId() == R.id.backButton) {
            try {
                if (screenRequestType == PinRequestType.ChangePinRequest.getValue()) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    startActivity(intent);
                    this.finish();
                } else if (screenRequestType == PinRequestType.LockTransaction.getValue()) {
                    super.onBackPressed();
                } else if (screenRequestType == PinRequestType.WhiteListAddress.getValue()) {
                    super.onBackPressed();
                } else if (screenRequestType == PinRequestType.ForgetPinRequest.getValue()) {
                    Intent intent = new Intent(Ralrevik.getInstance(), PinLockActivity.class);
                    if (getIntent() != null && getIntent().hasExtra("intentData")) {
                        intent.putExtra("intentData",
                                getIntent().getStringExtra("intentData"));
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.finish();
                } else {
                    Intent intent = new Intent(this, VerifyMobileActivity.class);
                    startActivity(intent);
                    this.finish();
                }
            } catch (Exception e) {
                ErrorReporter.logException(e, "VerifyOTPActivity", "onBackPressed");
            }
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.inject(this);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binding = DataBindingUtil.setContentView(this, R.layout.toolbar_content);
        binding.toolbar.titleText.setText(R.string.verify_mobile_number);
        binding.toolbar.toolbarAction.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);

        binding.toolbar.setClickListener(this);

        System.currentTimeMillis();
        binding.searchField.setOnKeyListener(new KeyHandler(this, 2));
        binding.titleView.setOnClickListener(this);
        binding.sectionOne.setOnClickListener(this);

        binding.searchField.setOnFocusChangeListener(new OtpFocusChangeListener(this));

        this.thisActivity = this;

        otpPresenter = new OtpVerificationPresenter<>();
        otpPresenter.attachView(this);

        Intent intent = getIntent();

        if (intent.hasExtra("OtpProvider")) {
            // When the extra holds another provider value this is false. A value that cannot be
            // read defaults to DefaultOTP and gives true.
            useDefaultOtp = intent.getIntExtra("OtpProvider", OtpType.DefaultOTP.getValue()) == OtpType.DefaultOTP.getValue();
        }
        if (intent.hasExtra("fromScreen")) {
            screenRequestType = intent.getIntExtra("fromScreen", -1);
        }
        if (intent.hasExtra("FirebaseAuthID")) {
            firebaseAuthId = intent.getStringExtra("FirebaseAuthID");
        }
        if (intent.hasExtra("prefSwitchVerificationId")) {
            switchVerificationId = getIntent().getStringExtra("prefSwitchVerificationId");
            // Both ids are read only when the first key is present.
            switchVerificationIntId = getIntent().getStringExtra("prefSwitchVerificatioinIntId");
        }
        // Both extras are required. With only one, guid and verificationRequestId stay empty, and
        // whitelist submission then does nothing.
        if (intent.hasExtra("GUID") && intent.hasExtra("VerificationRequestId")) {
            guid = intent.getStringExtra("GUID");
            verificationRequestId = intent.getStringExtra("VerificationRequestId");
        }

        Uri appLinkData = intent.getData();
        // A null data URI means the screen was opened by an intent rather than by an app link.
        if (appLinkData == null) {
            try {
                // Get Intent value from last screen
                Intent theIntent = getIntent();
                mobileNumber = theIntent.getStringExtra("MobileNumber");
                StringChecks.isNullOrEmpty(theIntent.getStringExtra("ContryCode"));
                String countryCode = PreferenceStore.getString("prefCountryCode");

                // The number shown is the stored country code followed by the stored user number,
                // falling back to the intent's mobile number.
                String phoneNumber = PreferenceStore.getStringWithDefault("prefUserNumber", mobileNumber);
                binding.footerView.setText(PhoneNumberUtils.formatNumber(countryCode + phoneNumber, Locale.getDefault().getCountry()));
            } catch (Exception e) {
                ErrorReporter.logException(e, "VerifyOTPActivity", "setIntentValue");
            }
        } else {
            mobileNumber = PreferenceStore.getStringWithDefault("prefUserNumber", "");
            PreferenceStore.getStringWithDefault("prefCountryCode", "");
        }

        if (appLinkData == null) {
            if (screenRequestType == PinRequestType.ChangePinRequest.getValue()) {
                OtpVerificationPresenter<VerifyOTPActivity> presenter = otpPresenter;
                // The change-PIN SMS request is sent only when the view is attached and the
                // network is up. Otherwise the user is told there is no connection.
                if (presenter.isViewAttached()) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ((OtpVerificationView) presenter.view).showMessage("No Internet Connection");
                    } else {
                        CompositeDisposable disposables = presenter.disposables;
                        ChangePinSmsOrEarningsCall task = new ChangePinSmsOrEarningsCall(2);
                        // The call runs on the io scheduler and its result is observed on the main
                        // thread; the observer is kept in the presenter's disposables.
                        Observable source = Observable.fromCallable(task).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        VerifyOtpObserver observer = new VerifyOtpObserver(presenter);
                        source.subscribe(observer);
                        disposables.add(observer);
                    }
                }
            } else if (screenRequestType != PinRequestType.ForgetPinRequest.getValue()) {
                PinRequestType.GetAccount.getValue();
            }
        } else {
            try {
                String code = appLinkData.toString();
                // The last six characters of the link are taken as the code: a link ending in
                // /482913 yields 482913. A link shorter than six characters throws, and the
                // exception is logged.
                setOtpText(code.substring(code.length() - 6));
            } catch (Exception e) {
                ErrorReporter.logException(e, "VerifyOTPActivity", "loadData");
            }
        }

        if (intent.hasExtra("firebaseSMSCode")) {
            setOtpText(intent.getStringExtra("firebaseSMSCode").trim());
            // A sign-up code from Firebase is verified at once only when an auth id exists and the
            // Firebase provider is in use; otherwise the code just fills the input.
            if (!TextUtils.isEmpty(firebaseAuthId) && !useDefaultOtp && screenRequestType == PinRequestType.GetAccount
                    .getValue()) {
                verifyWithFirebaseCredential(intent.getStringExtra("firebaseSMSCode").trim(), firebaseAuthId);
            }
        }

        if (intent.hasExtra("firebaseToken")) {
            // A token with an empty code makes requestAccount verify by token.
            requestAccount("", intent.getStringExtra("firebaseToken"));
        }
    }

    /**
     * verifyWithFirebaseCredential.
     *
     * @param smsCode smsCode
     * @param authId  authId
     */
    public final void verifyWithFirebaseCredential(String smsCode, String authId) {
        showProgress();
        try {
            // If either value is empty, no credential is built and the spinner is hidden at once.
            // On a started sign-in the spinner stays until the listener handles the result.
            if (!TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(authId)) {
                PhoneAuthCredential credential = new PhoneAuthCredential(authId, smsCode, null, true, null);

                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // Passing the activity scopes the listener to it, so the task drops the listener
                // when the activity stops.
                firebaseAuth.signInWithCredential(credential)
                        .addOnCompleteListener(this, new PhoneSignInListener(this));
            } else {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
        }
    }

    /**
     * callApiAsPerScreen.
     *
     * @param code API Hit as per type code, Like Forgot pin, Lock txn,
     *             Whitelist address, Get account, Changing pin.
     */
    public final void callApiAsPerScreen(final String code) {
        try {

            // For example, empty input shows the four-digit message, "12345" shows the six-digit
            // message, and "123456" continues; longer codes are also accepted.
            if (StringChecks.isNullOrEmpty(code)) {
                binding.searchField.setError(getString(R.string.enter_4_digit_string));
            } else if (code.length() < 6) {
                binding.searchField.setError(getString(R.string.enter_6_digit_string));
            } else {
                if (NetworkUtils.isNetworkAvailable()) {
                    // Each request type maps to one presenter call. GetAccount picks Firebase or
                    // the default provider by useDefaultOtp, and a type that matches no branch
                    // sends nothing.
                    if (screenRequestType == PinRequestType.ForgetPinRequest.getValue()) {
                        String message = code.concat(" is your RalreVik verification code");
                        otpPresenter.confirmForgotPin(switchVerificationId, code.trim(), message,
                                switchVerificationIntId, Utils.getAndroidId());
                    } else if (screenRequestType == PinRequestType.LockTransaction.getValue()) {
                        otpPresenter.verifyOutgoingTransactionOtp(code.trim(), switchVerificationId,
                                switchVerificationIntId);
                    } else if (screenRequestType == PinRequestType.WhiteListAddress.getValue()) {
                        // Whitelisting needs both ids from the intent; without them nothing is
                        // sent and no analytics event is logged.
                        if (!TextUtils.isEmpty(guid) && !TextUtils.isEmpty(verificationRequestId)) {
                            String coinType = CoinManager.getInstance().getSelectedCoin().getCurrencySymbol();
                            String coin = CoinManager.getInstance().getSelectedCoinSymbol();
                            final HashMap<String, Object> eventAttributes = new HashMap<>();
                            eventAttributes.put("coin", coin);
                            final RalreVikEvent ralreVikEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "wallet-whitelist-verify-accountcode-initiate", eventAttributes);
                            AnalyticsManager.sendEvent(ralreVikEvent);
                            otpPresenter.sendVerificationRequest(code, coinType,
                                    guid, verificationRequestId);
                        }
                    } else if (screenRequestType == PinRequestType.GetAccount.getValue()) {
                        if (!useDefaultOtp) {
                            verifyWithFirebaseCredential(code, firebaseAuthId);
                        } else {
                            requestAccount(code, "");
                        }
                    } else if (screenRequestType == PinRequestType.ChangePinRequest.getValue()) {
                        otpPresenter.changePinVerifySmsCode(code);
                    }
                } else {
                    Utils.showErrorSnackbar(thisActivity, "No network connection.");
                }
            }
        } catch (Exception e) {
            // Any exception sets the app error state and is logged, with no direct feedback to the
            // user here.
            Ralrevik.appUtils.setErrorState(true);
            ErrorReporter.logException(e, "VerifyOTPActivity", "callApiAsPerScreen");
        }
    }

    @Override
    public void showRetryError() {
    }

    @Override
    public void openAccountSetup(int senderTipID) {
        // PIN change continues to PIN entry, and every other type continues to the
        // verified-confirmation screen, both without a transition animation.
        if (senderTipID == PinRequestType.ChangePinRequest.getValue()) {
            Intent intent = new Intent(thisActivity, EnterPinActivity.class);
            thisActivity.startActivity(intent);
            this.finish();
            thisActivity.overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(thisActivity, ConfirmVerifiedActivity.class);
            thisActivity.startActivity(intent);
            this.finish();
            thisActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.nextView:
                try {
                    // The input is trimmed before callApiAsPerScreen checks its length.
                    callApiAsPerScreen(binding.searchField.getText().toString().trim());
                } catch (Exception e) {
                    ErrorReporter.logException(e, "VerifyOTPActivity", "OnItemClickListener");
                }
                break;

            // This needs a stored prefVerificationId. ForgetPin uses switchVerificationId with
            // false. Other flows pass true, except ChangePin.
            // The call-me view is sectionOne, the view this screen listens to (textVerifyController is no view here).
            case R.id.sectionOne:
                String verificationId = PreferenceStore.getStringWithDefault("prefVerificationId", "");
                if (TextUtils.isEmpty(verificationId)) {
                    return;
                }
                final RalreVikEvent ralreVikEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "call-me");
                AnalyticsManager.sendEvent(ralreVikEvent);

                if (screenRequestType == PinRequestType.ForgetPinRequest.getValue()) {
                    otpPresenter.sendAccountCode(switchVerificationId, false);
                } else {
                    otpPresenter.sendAccountCode(verificationId, screenRequestType != PinRequestType.ChangePinRequest.getValue());
                }
                break;
        }
    }

    /**
     * Codes are ignored while finishing or not visible, when null, or when equal to
     * "TalleVikChange". Filling the input is handed to the UI thread.
     */
    @Subscribe
    public void onEvent(final MessageEvent event) {
        if (event.getType() == ApiEventType.SmsVerificationCode.getValue()) {
            final String otp = (String) event.getData();
            if (!isFinishing() && isVisible && otp != null && !otp.equals("TalleVikChange")) {
                this.runOnUiThread(new DeferredTask(4, this, otp));
            }
        }
    }

    /**
     * resendHandler is created lazily in onCallVerificationWaiting, so it can still be null here.
     */
    public final void cancelPendingResend() {
        if (resendHandler != null & resendRunnable != null) {
            resendHandler.removeCallbacks(resendRunnable);
        }
    }

    public final void setOtpText(final String otp) {
        final Pattern pNumber = Pattern.compile("[0-9]");
        // find succeeds if any character is a digit: "12ab" is kept as given, while "abcd" and ""
        // clear the field.
        if (pNumber.matcher(otp).find()) {
            binding.searchField.setText(otp);
        } else {
            binding.searchField.setText("");
        }
    }

    @Override
    public void onAccountBlocked(final String otp, final boolean accountBlocked) {
        // When the account is not blocked, the string argument is shown as a message.
        if (accountBlocked) {
            Intent accountBlockIntent = new Intent(this, AccountBlockActivity.class);
            startActivity(accountBlockIntent);
            finish();
        } else {
            showMessage(otp);
        }
    }

    @Override
    public void onCallVerificationWaiting() {
        if (resendHandler == null) {
            // Created on first use, bound to the calling thread's looper.
            resendHandler = new Handler();
        }
        // Each call posts another delayed run. retryVerification cancels the pending one first, so
        // that path keeps at most one queued.
        resendHandler.postDelayed(resendRunnable, 7000L);
    }

    @Override
    public void onAccountCodeSent(String message) {
        this.awaitingResend = true;
        // Switches the screen to the waiting section, replaces the subtitle only when a message is
        // given, then starts polling at once.
        binding.sectionFour.setVisibility(View.GONE);
        binding.sectionTwo.setVisibility(View.GONE);
        binding.sectionThree.setVisibility(View.VISIBLE);
        if (!StringChecks.isNullOrEmpty(message)){
            binding.subtitleView.setText(message);
        }
        retryVerification();
    }

    @Override
    public void onAccountCodeFailed(final String message) {
        // Clearing the flag keeps onResume from resuming polling after a failed request.
        this.awaitingResend = false;
        if (!StringChecks.isNullOrEmpty(message)) {
            Utils.showErrorSnackbar(this, message);
        }
    }

    @Override
    public void openEnterPin() {
        Intent intent = new Intent(thisActivity, PasswordActivity.class);
        intent.putExtra("FromVerification", "true");
        thisActivity.startActivity(intent);
        this.finish();
        thisActivity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCallVerificationFailed(final String message) {
        this.awaitingResend = false;
        Utils.showErrorSnackbar(this, message);
        binding.sectionFour.setVisibility(View.GONE);
        // Uses the same fallback layout as exhausted retries: sectionTwo shown, the others hidden.
        binding.sectionTwo.setVisibility(View.VISIBLE);
        binding.sectionThree.setVisibility(View.GONE);
    }

    @Override
    public void onOutgoingTransactionOtpVerified(boolean navigate) {
        // With navigate false the screen stays open.
        if (navigate) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("Setting", 1);
            startActivity(intent);
            this.finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onVerificationFailed() {
        // Clears the input and shakes the input section to signal a rejected code.
        setOtpText("");
        Animation animationShake = AnimationUtils.loadAnimation(thisActivity, R.anim.shake_none);
        binding.sectionFive.startAnimation(animationShake);
    }

    @Override
    public void openChangePin() {
        Intent intent = new Intent(thisActivity, EnterPinActivity.class);
        intent.putExtra("fromScreen", PinRequestType.ChangePinRequest.getValue());
        startActivity(intent);
        this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void showVerificationCode(final VerifyAccountCodeByRequestType accountCodeByRequestType) {
        // A null response is ignored and the screen stays open.
        if (accountCodeByRequestType != null) {
            String coin = CoinManager.getInstance().getSelectedCoinSymbol();
            HashMap eventAttributes = LogMessageBuilder.hashMapOf("coin", coin);
            RalreVikEvent ralreVikEvent = new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "wallet-whitelist-verify-accountcode-success", eventAttributes);
            AnalyticsManager.sendEvent(ralreVikEvent);

            // The contacts go out on the event bus and to the whitelist manager before the result
            // intent returns the status and server message to the caller with RESULT_OK.
            MessageEvent event = new MessageEvent(ApiEventType.VerifyAccountCodeByRequestType.getValue(), accountCodeByRequestType.getContacts());
            EventBus.getDefault().post(event);
            AddressWhitelistManager.updateContacts(accountCodeByRequestType.getContacts());
            Intent intent = new Intent();
            intent.putExtra("addressWhiteListStatus", accountCodeByRequestType.getContacts().getAddressWhiteListStatus());
            intent.putExtra("message", accountCodeByRequestType.err);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Codes on this screen are always submitted in the foreground, so the loader is shown.
     */
    @Override
    public boolean isBackgroundVerification() {
        return false;
    }

    @Override
    public void openForgotPin() {
        // Sends an empty code and message, unlike the submit path in callApiAsPerScreen.
        otpPresenter.confirmForgotPin(switchVerificationId, "", "", switchVerificationIntId, Utils.getAndroidId());
    }

    public final void retryVerification() {
        cancelPendingResend();
        // Even the forgotten-PIN branch needs a stored prefVerificationId, although it sends
        // switchVerificationId.
        String verificationId = PreferenceStore.getStringWithDefault("prefVerificationId", "");
        if (resendAttemptsLeft > 0) {
            // Offline checks use no attempt; they only schedule another wait.
            if (NetworkUtils.isNetworkAvailable()) {
                if (!TextUtils.isEmpty(verificationId)) {
                    resendAttemptsLeft--;
                    if (screenRequestType == PinRequestType.ForgetPinRequest.getValue()) {
                        otpPresenter.checkVerificationStatus(switchVerificationId, screenRequestType, false);
                    } else {
                        otpPresenter.checkVerificationStatus(verificationId, screenRequestType, screenRequestType != PinRequestType.ChangePinRequest.getValue());
                    }
                }
            } else {
                onCallVerificationWaiting();
            }
        } else {
            binding.sectionFour.setVisibility(View.GONE);
            binding.sectionTwo.setVisibility(View.VISIBLE);
            binding.sectionThree.setVisibility(View.GONE);
        }
    }


    public final void requestAccount(String code, String firebaseToken) {
        // Only sign-up requests are sent, and exactly one of code or token must be non-empty. ("",
        // "tok") verifies by token and ("123456", "") by code, while both set or both empty send
        // nothing.
        if (screenRequestType == PinRequestType.GetAccount.getValue()) {
            if (TextUtils.isEmpty(code) && !TextUtils.isEmpty(firebaseToken)) {
                otpPresenter.verifyAccountCode(screenRequestType, code, firebaseToken);
            } else if (!TextUtils.isEmpty(code) && TextUtils.isEmpty(firebaseToken)) {
                otpPresenter.verifyAccountCode(screenRequestType, code, firebaseToken);
            }
        }
    }
}
