/*
 * Collects a four-digit PIN from digit taps, shows progress as filled dots, and on the fourth
 * digit routes the PIN by how the screen was opened: a verification flow, a change-PIN request, an
 * outgoing-transaction status request, or plain entry. Intent extras read in onCreate set
 * fromVerification and fromScreen, which later choose the check to run, where back leads and
 * whether a fingerprint dialog opens to supply the PIN. Server calls run on the RxJava io
 * scheduler, and their results come back to the main thread through callbacks registered in the
 * presenter's disposables; the overridden view methods take those results onward. A failed-attempt
 * count kept as a string preference is shared between entries and, at its limit, opens the
 * account-block screen. The presenter's view is attached in onStart and onResume and detached in
 * onStop and onDestroy.
 */
package ralrevik.application.ui.user.password;

import apicalls.SaveUserSettingsTask;
import apicalls.SingletonHolder;
import apicalls.VerifyAccountPin;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import account.AccountDetailsTask;

import app.ui.base.BaseActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import app.databinding.DetailBinding2;

import app.ui.dialog2.EnrollDialog;
import app.ui.dialog2.PasswordFragment;

import app.fees.FingerprintDialogFragment;

import app.firebase.TaskCompleteListener;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import listeners.ButtonClickListener;
import callbacks.Callback;

import logging.Logger2;

import navigation.Navigator;

import app.prefs.PreferenceStore;

import app.presenter.OutgoingStatusCallback;
import app.presenter.PasswordPresenter;
import app.presenter.PasswordView;
import app.presenter.SaveSettingsCallback;
import app.presenter.VerifyAccountPinCallback;

import session.StringUtils;

import app.tasks.ApiCallTask;

import geometry.AppUtils;

import ui2.ActivityInitializer;

import ralrevik.application.R;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.ActionType;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.data.remote.apimanager.KycStatus;
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail;
import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.SaveUserSettings;
import ralrevik.application.data.remote.apimanager.responses.UserSettings;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity;
import ralrevik.application.utils.NetworkUtils;
import ralrevik.application.utils.Utils;

/**
 * Implements the dialog, presenter-view and click-listener interfaces, so the fingerprint, enroll
 * and OTP dialogs and the presenter all report back into this one activity.
 */
public class PasswordActivity
        extends BaseActivity
        implements View.OnClickListener,
        FingerprintDialogFragment.ResultCallback,
        PasswordView,
        EnrollDialog.EnrollListener,
        PasswordFragment.PasswordListener,
        Callback,
        ButtonClickListener
{
	/**
	 * Counter value used when the stored attempt count cannot be parsed.
	 */
	public static final int INITIAL_ATTEMPTS = 0;
	/**
	 * Created in onCreate; its view is attached from onStart, and each background callback is
	 * added to its disposables.
	 */
	public PasswordPresenter<PasswordActivity> presenter;
	public FingerprintDialogFragment fingerprintDialog;
	public DetailBinding2 binding;
	/**
	 * Four views where index i shows digit i; the order is fixed by the array built in onCreate.
	 */
	public TextView[] pinDigits;
	/**
	 * Set to this in onCreate and used as the Context in later calls, so those calls depend on
	 * onCreate having run.
	 */
	public PasswordActivity activity;
	/**
	 * Holds zero to four entered digits; it is reset to an empty string by resetPinInput, and a
	 * fingerprint result may replace it whole.
	 */
	public String pin;
	public final String _tag = "PasswordActivity";
	/**
	 * Set true only when the FromVerification extra parses as the string true.
	 */
	public @NonNull boolean fromVerification = false;
	public PasswordFragment passwordFragment;
	/**
	 * Stays 0 unless a fromScreen extra is present; it is compared against both PinRequestType and
	 * ActionType values to pick the flow.
	 */
	public int fromScreen = 0;
	/**
	 * Read from the isStopOutGoingAddress extra and sent with the PIN in
	 * sendOutgoingTransactionStatus.
	 */
	public String stopOutgoingAddress;

	/**
	 * Handles the outcome of a PIN check: a valid result moves on, and anything else counts as one
	 * failed attempt. For example, attemptCount 0 becomes 1 and the screen shows 2 attempts left;
	 * attemptCount 2 opens the block screen.
	 */
	@Override
	public final void onPinTask(int attemptCount, String task)
	{
		try {
			// A null task throws here, and the exception is logged by the catch below.
			if (task.equals("task_pin_valid")) {
				// When fingerprint use is possible, the user is offered enrollment first; the
				// answer arrives in onResult(int), which then does the loads that the else branch
				// does here.
				if (isFingerprintAvailable()) {
					new EnrollDialog(activity, "Set up finger print", "Use finger print for RalreVik PIN ?").show();
				} else {
					// Account details are fetched for every flow except a change-PIN request.
					if (fromScreen != PinRequestType.ChangePinRequest.getValue()) {
						new AccountDetailsTask(activity, 0).execute();
					}
					presenter.getAllCoin();
					presenter.getCoinSettings();
					presenter.getTradePair();
					presenter.getInstantTradePair();
				}
			} else if (attemptCount == 2) {
				resetPinInput();
				clearImages();
				startActivity(new Intent(this, AccountBlockActivity.class));
				finish();
			} else {
				// Worked example: attemptCount 1 gives attemptCounter 2, so the label reads 1
				// followed by the attempts-left text.
				int attemptCounter = attemptCount + 1;
				binding.nameView.setText(new StringBuilder().append(3 - attemptCounter).append(getString(R.string.atempt_left)).toString());

				// Stored as a string; btnEnter_onClick and onCreate parse it back.
				PreferenceStore.putString("prefPasswordAttemptCount", String.valueOf(attemptCounter));

				Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_animation);
				findViewById(R.id.pinView).startAnimation(shake);

				resetPinInput();
				clearImages();
			}
		} catch (Exception exception) {
			Logger2.logException(exception, "PasswordActivity", "onVerifyPin");
		}
	}

	/**
	 * Handles a digit button: the button's text is the digit appended to pin, and the fourth digit
	 * submits without a separate press.
	 */
	public void btnEnter_onClick(View view)
	{
		try {
			// The view must be a Button; any other view throws, and the exception is logged by the
			// outer catch.
			Button button = (Button) view;
			// Dots are cleared and then redrawn by addImages, so their count always matches the
			// new pin length.
			clearImages();

			// Below four digits the tap appends; at four, the else branch starts a new PIN with
			// this digit.
			if (pin.length() < 4) {
				pin = pin + button.getText();
				int lastNumberIndex = pin.length() - 1;
				pinDigits[lastNumberIndex].setText("8");
				addImages();
				updateSubmitButton();

				if (pin.length() == 4) {

					// A missing preference counts as 0; an unparsable one leaves attemptCounter at
					// INITIAL_ATTEMPTS after logging.
					String getAttemptCountPref = PreferenceStore.getString("prefPasswordAttemptCount");

					int attemptCounter = INITIAL_ATTEMPTS;

					try
					{
						if (getAttemptCountPref == null) {
							getAttemptCountPref = "0";

						}
						attemptCounter = Integer.parseInt(getAttemptCountPref);
					}
					catch (NumberFormatException nfe)
					{
						Logger2.logException(nfe, _tag, "NumberFormatException");
					}


					// Counts 0 to 2 go on to handlePinEntered; a larger stored count only clears
					// the input, so entry does nothing further.
					if (attemptCounter <= 2) {
						handlePinEntered(attemptCounter);
					} else {
						resetPinInput();
						clearImages();
					}
				}
			} else {
				// Reached when four digits were already entered; the old digits are wiped so this
				// tap becomes digit one.
				pinDigits[0].setText("");
				pinDigits[1].setText("");
				pinDigits[2].setText("");
				pinDigits[3].setText("");

				pin = "";
				pin = pin + button.getText();
				int lastNumberIndex = pin.length() - 1;
				pinDigits[lastNumberIndex].setText("8");
				addImages();
				updateSubmitButton();
			}
		} catch (Exception exception) {
			Logger2.logException(exception, "PasswordActivity", "btnEnter_onClick");
		}
	}

	/**
	 * Looks up imgBox0 to imgBox3 by resource name; each index has its own try, so one missing
	 * view does not stop the others from clearing.
	 */
	public final void clearImages()
	{
		for (int i = 0; i < 4; i++) {
			try {
				ImageView imgBox = findViewById(getResources().getIdentifier("imgBox" + i, "id", getPackageName()));
				imgBox.setImageResource(android.R.color.transparent);
			} catch (Exception exception) {
				Logger2.logException(exception, _tag, "clearImg");
			}
		}
	}

	/**
	 * Routes a full PIN: verification flows check it on the server, the outgoing-status flow sends
	 * it with the address, and any other flow counts an attempt.
	 */
	public final void handlePinEntered(int attemptCounter)
	{
		if (fromVerification) {
			// For a change-PIN request the PIN is also kept in StringUtils.savedPin before the
			// presenter verifies it.
			if (fromScreen == PinRequestType.ChangePinRequest.getValue()) {
				StringUtils.savedPin = pin;
				presenter.verifyPin(pin);
			} else {
				if (presenter.isViewAttached()) {
					presenter.view.showProgress();
				}
				// Both IDs come from preferences written earlier in the verification flow; trim()
				// throws if either is missing, and btnEnter_onClick's catch logs it.
				String verificationId = PreferenceStore.getString("prefVerificationId");
				String verificationCompleteToken = PreferenceStore.getString("prefVerificationCompleteToken");
				VerifyAccountPin verifyAccountPin = new VerifyAccountPin(verificationId.trim(), verificationCompleteToken.trim(), pin);
				VerifyAccountPinCallback callback = new VerifyAccountPinCallback(presenter, fromScreen);
				// VerifyAccountPin runs on an io thread, and its result reaches the callback on
				// the main thread.
				Single.fromCallable(verifyAccountPin)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback);
				// Registering the callback lets the presenter dispose of it when it clears its
				// subscriptions.
				presenter.disposables.add(callback);
			}
		} else if (fromScreen == ActionType.OutgoingTransactionStatus.getValue()) {
			sendOutgoingTransactionStatus();
		} else {
			// This branch sends the PIN nowhere: it raises the counter, shows the error and
			// shakes. For example, count 1 becomes 2 with 1 attempt left, and the next entry at
			// count 2 opens the block screen.
			if (attemptCounter == 2) {
				resetPinInput();
				clearImages();
				Intent intent = new Intent(activity, AccountBlockActivity.class);
				startActivity(intent);
				finish();
			} else {
				attemptCounter++;
				binding.nameView.setText(new StringBuilder().append(3 - attemptCounter).append(getString(R.string.atempt_left)).toString());

				PreferenceStore.putString("prefPasswordAttemptCount", Integer.toString(attemptCounter));

				Utils.showErrorSnackbar(this, getString(R.string.text_error_pass));

				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
				findViewById(R.id.pinView).startAnimation(shake);

				resetPinInput();
				clearImages();
			}
		}
	}

	/**
	 * Clears the digit views and pin and disables submit; the dots are cleared separately by
	 * clearImages, so callers call both.
	 */
	public final void resetPinInput()
	{
		pinDigits[0].setText("");
		pinDigits[1].setText("");
		pinDigits[2].setText("");
		pinDigits[3].setText("");

		pin = "";

		updateSubmitButton();
	}

	/**
	 * Fills imgBox0 up to imgBox(pin.length()-1) with a dot; after clearImages this leaves exactly
	 * one dot per entered digit.
	 */
	public final void addImages()
	{
		for (int i = 0; i < pin.length(); i++) {
			try {
				ImageView imgBox = (ImageView) findViewById(getResources().getIdentifier("imgBox" + i, "id", getPackageName()));
				imgBox.setImageResource(R.drawable.ic_oval);
			} catch (Exception exception) {
				Logger2.logException(exception, _tag, "addImag");
			}
		}
	}

	/**
	 * badgeView serves as the submit indicator and is enabled only when exactly four digits are
	 * entered.
	 */
	public final void updateSubmitButton()
	{
		if (pin.length() == 4) {
			binding.badgeView.setImageResource(R.drawable.ic_mobile);
			binding.badgeView.setEnabled(true);
		} else {
			binding.badgeView.setImageResource(R.drawable.ic_mobile_passive);
			binding.badgeView.setEnabled(false);
		}
	}

	/**
	 * Toolbar back follows the same routing as onBackPressed: the change-PIN, outgoing-status and
	 * stop-send flows go back normally, and others open mobile verification.
	 */
	@Override
	public void onButtonClick(View view)
	{
		int id = view.getId();

		if (id == R.id.backBtn) {
			if ((fromScreen == PinRequestType.ChangePinRequest.getValue())) {
				super.onBackPressed();
			}
			else if (fromScreen == ActionType.OutgoingTransactionStatus.getValue()) {
				super.onBackPressed();
			}
			else if (fromScreen == ActionType.StopSendTransaction2StepVerification.getValue()) {
				super.onBackPressed();
			}
			else {
				Intent intent = new Intent(activity, VerifyMobileActivity.class);
				activity.startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * emailView is the forgot-PIN link and avatarView deletes the last digit; one tap may match at
	 * most one of them.
	 */
	@Override
	public void onClick(View v)
	{

		try {
			if (v == binding.emailView) {

				try {
					AnalyticsManager.trackForgetPinTap();
					presenter.requestForgotPin();
				} catch (Exception exception) {
					Logger2.logException(exception, "PasswordActivity", "forgotPinClick");
				}
			}

			if (v == binding.avatarView) {
				// An empty PIN ignores the delete tap.
				if (pin.length() > 0) {
					pin = pin.substring(0, pin.length() - 1);
					// After shortening, pin.length() is the index of the removed digit; for
					// example, 123 becomes 12 and pinDigits[2] is cleared.
					pinDigits[pin.length()].setText("");
					clearImages();
					addImages();
					updateSubmitButton();
				}
			}
		} catch (Exception exception) {
			Logger2.logException(exception, _tag, "onClick");
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityInitializer.initialize(this);

		// The binding must be set before any binding field is read below.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_password);

		binding.contentBinding.toolbarTitle.setText(2131952053);
		binding.contentBinding.toolbarAction.setVisibility(View.GONE);
		binding.contentBinding.backButton.setVisibility(View.VISIBLE);

		binding.contentBinding.setButtonClickListener(this);
		binding.emailView.setOnClickListener(this);
		binding.avatarView.setOnClickListener(this);

		activity = this;
		// The presenter exists from here on, but its view is attached only in onStart.
		presenter = new PasswordPresenter<>();

		pin = "";
		binding.emailView.setText(Html.fromHtml("<u>Forgot PIN?</u>"));
		binding.footerView.setText(R.string.str_hint_stop_send);
		binding.phoneView.setVisibility(View.GONE);
		binding.addressView.setVisibility(View.GONE);
		binding.statusView.setVisibility(View.GONE);
		// The digit views start hidden, so the dots drawn by addImages are what shows progress.
		binding.pinDigit4.setVisibility(View.GONE);

		// This order sets which view holds each digit index.
		pinDigits = new TextView[]{binding.phoneView, binding.addressView, binding.statusView, binding.pinDigit4};

		try {
			Bundle extras = getIntent().getExtras();

			// The extra is a string; Boolean.valueOf yields true only for true in any letter case.
			if (extras != null && extras.getString("FromVerification") != null) {
				if (Boolean.valueOf(extras.getString("FromVerification"))) {
					fromVerification = true;

					binding.headerLayout.setVisibility(View.GONE);
					binding.footerView.setVisibility(View.VISIBLE);
					binding.footerView.setText(getString(R.string.str_hint_stop_send));

					// Opened in decrypt mode, the fingerprint dialog returns the stored PIN
					// through onResult(String).
					if (StringUtils.isFingerprintEnabled && isFingerprintAvailable()) {
						fingerprintDialog = new FingerprintDialogFragment(this);
						fingerprintDialog.show(getSupportFragmentManager(), "decrypt");
					}
				}
			}

			if (getIntent().hasExtra("fromScreen")) {
				// -1 is returned when the extra is present but not an int.
				fromScreen = getIntent().getIntExtra("fromScreen", -1);
				String getAttemptCountPref = PreferenceStore.getString("prefPasswordAttemptCount");
				if (getAttemptCountPref == null) {
					getAttemptCountPref = "0";
				}
				// A bad stored value throws here, and the outer catch then skips the rest of this
				// setup.
				int attemptCounter = Integer.parseInt(getAttemptCountPref);
				// Example: a stored count of 1 shows 2, a space, and the attempts-left text.
				binding.nameView.setText(3 - attemptCounter + " " + getString(R.string.atempt_left));
				binding.headerLayout.setVisibility(View.GONE);
				stopOutgoingAddress = getIntent().getStringExtra("isStopOutGoingAddress");
				binding.footerView.setVisibility(View.VISIBLE);
				binding.footerView.setText(getString(R.string.str_hint_stop_send));
				if (fromScreen == ActionType.OutgoingTransactionStatus.getValue()) {
					if (isFingerprintAvailable()) {
						fingerprintDialog = new FingerprintDialogFragment(this);
						fingerprintDialog.show(getSupportFragmentManager(), "decrypt");
					}
				}
				else if (fromScreen == ActionType.StopSendTransaction2StepVerification.getValue()) {
					if (isFingerprintAvailable()) {
						fingerprintDialog = new FingerprintDialogFragment(this);
						fingerprintDialog.show(getSupportFragmentManager(), "decrypt");
					}
				}
			}

			// A message passed from the previous screen is shown as soon as this screen opens.
			if (getIntent().hasExtra("ConfirmForgetPinMsg")) {
				Utils.showErrorSnackbar(this, getIntent().getStringExtra("ConfirmForgetPinMsg"));
			}
		} catch (Exception exception) {
			Logger2.logException(exception, "PasswordActivity", "onCreate");
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Detaching here as well as in onStop means the presenter holds no reference once the
		// activity is gone.
		presenter.detachView();
	}

	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item)
	{

		// Logout returns from a verification flow and otherwise opens the main screen without
		// finishing this one.
		switch (item.getItemId()) {
			case R.id.action_logout:
				if (fromVerification) {
					onBackPressed();
				} else {
					Intent mainStartActivity = new Intent(this, MainActivity.class);
					startActivity(mainStartActivity);
				}
				return true;
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Attached again on resume, so a view detached while stopped is restored before the user
		// can enter digits.
		presenter.attachView(this);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		presenter.attachView(this);
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		presenter.detachView();
	}

	/**
	 * A forgot-PIN response opens verification with the ForgetPinRequest type and the two IDs the
	 * server returned.
	 */
	@Override
	public final void showSmsVerification(ReturnRequestSMSVerification smsVerification)
	{
		String _verificationRequestId = smsVerification.VerificationRequestId;
		String _verificationIntId = smsVerification.VerificationIntId;
		Navigator.openVerification(PinRequestType.ForgetPinRequest.getValue(), this, _verificationRequestId, _verificationIntId);
	}

	/**
	 * When the lock flag is set, verification opens for LockTransaction; an invalid-status code
	 * closes the screen, and other codes do nothing here.
	 */
	@Override
	public final void showOutgoingTransactionStatus(ReturnOutgoingTransactionStatus transactionOutgoingStatus, boolean showLockTransaction)
	{
		try {
			if (showLockTransaction) {
				String getVerificationId = transactionOutgoingStatus.getVerificationRequestId();
				String getVerificationIntId = transactionOutgoingStatus.getVerificationIntId();
				Navigator.openVerification(PinRequestType.LockTransaction.getValue(), this, getVerificationId, getVerificationIntId);
			} else if (transactionOutgoingStatus.returncode == ApiResultCode.InvalidOutgoingTransactionStatus.getValue()) {
				super.onBackPressed();
			}
		} catch (Exception exception) {
			Logger2.logException(exception, _tag, "onTransactionOutGoingStatus");
		}
	}

	@Override
	public final void onAccountDetailsLoaded(ResponseGetAccountDetail accountDetail, boolean showSync)
	{
		// Without session credentials, or when no sync is asked for, the user goes straight to
		// main.
		hideProgress();

		if (!Utils.hasSessionCredentials() || !showSync) {
			goToMain();
		}
		else {
			// The first commit's syncAccount(true), which exists nowhere: the KYC status fetch that
			// ends in onKycVerified, as EnterPinActivity's fetchKycStatus does after a sign-up.
			presenter.fetchKycStatus(true);
		}
	}

	/**
	 * Starts a second account-details load in mode 1, then records the time zone and marks the app
	 * configured and logged in.
	 */
	@Override
	public final void onSyncComplete()
	{
		showProgress();
		AccountDetailsTask API = new AccountDetailsTask(this, this, 1);
		API.execute();
		PreferenceStore.putString("prefTimeZone", AppUtils.Companion.getTimeZoneName());
		PreferenceStore.putBoolean("isConfigured", true);
		PreferenceStore.putBoolean("isLogin", true);
		AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
				"existing-user-onboarded"));
	}

	@Override
	public final void onKycVerified()
	{
		// Only accounts whose KYC has not started sign in with the custom token; every other
		// status opens main.
		if (KycHelper.loadKycStatus().getVerificationStatus() == KycStatus.NotStarted.getValue()) {
			showProgress();
			if (FirebaseAuth.getInstance() != null) {
				Gson gson = new Gson();
				// The sign-in token is read from the account-details JSON cached under
				// GET_ACCOUNT_DETAILS.
				String responseAccountDetail = PreferenceStore.getStringWithDefault("GET_ACCOUNT_DETAILS", "");
				ResponseGetAccountDetail accountDetail = gson.fromJson(responseAccountDetail,
						ResponseGetAccountDetail.class);

				// The result of the sign-in is handled by TaskCompleteListener, created with code
				// 3 and bound to this activity's lifecycle.
				FirebaseAuth.getInstance()
						.signInWithCustomToken(accountDetail.getAccountSettings().getFirebaseAuthenticationTokenVersion3())
						.addOnCompleteListener(this, new TaskCompleteListener(this, 3));
			}

		} else {
			goToMain();
		}
	}

	/**
	 * Finishing after the start means back from main does not return to PIN entry.
	 */
	public final void goToMain()
	{
		hideProgress();
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}

	/**
	 * A failed Firebase sign-in does not block login: as when the sign-up check fails, main opens.
	 */
	public final void onSignInFailed()
	{
		goToMain();
	}

	public final void sendOutgoingTransactionStatus()
	{
		try {
			// Without a network, only an error is shown and nothing is sent.
			if (NetworkUtils.isNetworkAvailable()) {
				presenter.view.showProgress();
				// The stop address and current PIN are sent with mode 1; the outcome reaches
				// OutgoingStatusCallback on the main thread.
				ApiCallTask outgoingStatusTask = new ApiCallTask(stopOutgoingAddress, pin, 1);
				OutgoingStatusCallback callback = new OutgoingStatusCallback(presenter);
				Single.fromCallable(outgoingStatusTask)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback);
				presenter.disposables.add(callback);
			} else {
				Utils.showErrorSnackbar(activity, "No network connection.");
			}
		} catch (Exception exception) {
			Logger2.logException(exception, _tag, "setOutgoingTransactionStatusTaskCall");
		}
	}

	/**
	 * Checks run in order, and the first failure returns false. The stored status under
	 * fingerprintpref defaults to NotSupported: when fingerprint is enabled it must be Valid, and
	 * otherwise only UserCancelled blocks. Then the device must have a fingerprint service, a
	 * secure keyguard, the permission and at least one enrolled finger.
	 */
	@SuppressLint("NewApi")
	public final boolean isFingerprintAvailable()
	{
		try {
			if (StringUtils.isFingerprintEnabled) {
				if (PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.getValue(), "fingerprintpref") != FingerprintStatus.Valid.getValue()) {
					return false;
				}
			} else {
				if (PreferenceStore.getIntWithDefault(FingerprintStatus.NotSupported.getValue(), "fingerprintpref") ==
						FingerprintStatus.UserCancelled.getValue()) {
					return false;
				}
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

			if (!fingerprintManager.hasEnrolledFingerprints()) {
				return false;
			}
		} catch (Exception e) {
			// Any exception records UserCancelled, so later calls with fingerprint disabled stop
			// at the first check.
			PreferenceStore.putInt(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref");
			return false;
		}
		return true;
	}

	/**
	 * A change-PIN request first sends the current-pin-verified analytics event; every flow then
	 * goes to the navigator's next step.
	 */
	@Override
	public final void onPinVerified()
	{
		if (fromScreen == PinRequestType.ChangePinRequest.getValue()) {
			AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
					"current-pin-verified"));
		}

		Navigator.openAfterPinVerified(this);
	}

	/**
	 * The enroll dialog's answer: 1 opens a non-cancelable fingerprint dialog in encrypt mode with
	 * the current PIN, and any other value skips enrollment and loads the data.
	 */
	@Override
	public final void onResult(int value)
	{
		if (value == 1) {
			fingerprintDialog = new FingerprintDialogFragment(this, pin);
			fingerprintDialog.setCancelable(false);
			fingerprintDialog.show(getSupportFragmentManager(), "encrypt");
		} else {
			presenter.getAllCoin();
			presenter.getCoinSettings();
			presenter.getTradePair();
			presenter.getInstantTradePair();
		}
	}

	/**
	 * The fingerprint dialog's result: the strings Authentication Failed, Dismiss and Cancel, in
	 * any case, mean no PIN; anything else is taken as the PIN itself.
	 */
	@Override
	public final void onResult(String result)
	{
		if (fingerprintDialog != null && fingerprintDialog.isVisible()) {
			fingerprintDialog.dismissAllowingStateLoss();
		}

		if (!"Authentication Failed".equalsIgnoreCase(result)
				&& !"Dismiss".equalsIgnoreCase(result) && !"Cancel"
				.equalsIgnoreCase(result)) {
			// In a verification flow with fingerprint enabled the returned PIN is verified;
			// otherwise the result ends enrollment, and the data loads.
			if (fromVerification) {
				if (StringUtils.isFingerprintEnabled) {
					pin = result;
					StringUtils.savedPin = result;
					presenter.verifyPin(result);
				} else {
					presenter.getAllCoin();
					presenter.getCoinSettings();
					presenter.getTradePair();
					presenter.getInstantTradePair();
				}
			}
			else if (fromScreen == ActionType.OutgoingTransactionStatus.getValue()) {
				pin = result;
				sendOutgoingTransactionStatus();
			}
		}
		else if (fingerprintDialog.isCustomReason && !"Dismiss".equalsIgnoreCase(result)) {
			// A failed or cancelled enrollment goes on without the finger, as declining it does.
			// The "Dismiss" that follows every result is left out, so the data loads once.
			presenter.getAllCoin();
			presenter.getCoinSettings();
			presenter.getTradePair();
			presenter.getInstantTradePair();
		}
	}

	/**
	 * Leaving by back from the login flow opens mobile verification and finishes this screen,
	 * instead of returning to whatever was below.
	 */
	@Override
	public final void onBackPressed()
	{
		if (fromScreen == PinRequestType.ChangePinRequest.getValue()) {
			super.onBackPressed();
		} else if (fromScreen == ActionType.OutgoingTransactionStatus.getValue()) {
			super.onBackPressed();
		} else if (fromScreen == ActionType.StopSendTransaction2StepVerification.getValue()) {
			super.onBackPressed();
		} else {
			Intent intent = new Intent(activity, VerifyMobileActivity.class);
			activity.startActivity(intent);
			finish();
		}
	}

	@Override
	public final void showUserSettingsSaved(SaveUserSettings responseSaveUserSettings)
	{
		// A null response, such as a failed call, asks the user to retry.
		if (responseSaveUserSettings == null) {
			Utils.showErrorSnackbar(this, "Please try again!");
		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.ApiUrlNotfound.getValue()) {
			Utils.showErrorSnackbar(this, responseSaveUserSettings.err);
		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.ConnectionTimeout.getValue()) {
			Utils.showErrorSnackbar(this, responseSaveUserSettings.err);
		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.OtherException.getValue()) {
			Utils.showErrorSnackbar(this, responseSaveUserSettings.err);
		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {

			// An invalid phone hash clears the session before the navigator handles it.
			StringUtils.clearSession();

			Navigator.handleInvalidPhoneHash(this);
		}
		else if (StringUtils.isAuthRequired(responseSaveUserSettings.returncode)) {
			StringUtils.markSession();

			Navigator.handleAuthRequired(this);
		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.AccountBlocked.getValue()) {
			Navigator.showAccountBlocked(this, responseSaveUserSettings.blockReason);

			PreferenceStore.putBoolean("IsAccountBlock", responseSaveUserSettings.blocked);
		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.AskOTP.getValue()) {
			String message = responseSaveUserSettings.err;
			String guid = responseSaveUserSettings.getVerificationRequestId();

			Bundle bundle = new Bundle();
			bundle.putString("message", message);
			bundle.putString("title", getString(R.string.text_one_time_pass));
			bundle.putString("verificationGUID", guid);
			passwordFragment = new PasswordFragment();
			passwordFragment.setArguments(bundle);
			passwordFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyMaterialTheme);

			if (getFragmentManager() != null) {
				passwordFragment.show(getSupportFragmentManager(), "fragment_otp");
			}

		}
		else if (responseSaveUserSettings.returncode == ApiResultCode.Success.getValue()) {
			ArrayList<UserSettings> arrayList = responseSaveUserSettings.getUserSettingsArrayList();
			if (arrayList != null && arrayList.size() > 0) {
				for (UserSettings settings : arrayList) {
					if (PinRequestType.SendTransaction.getValue() == settings.getSettingRequestTypes()) {
						boolean sendTransactionSettings = settings.isRequestStatus();
						PreferenceStore.putBoolean("SEND_TRANSACTION", sendTransactionSettings);
					}
				}
			}
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Utils.showErrorSnackbar(this, responseSaveUserSettings.err);
		}
	}

	/**
	 * Receives the OTP dialog's data and saves the send-transaction setting with the code and
	 * GUID; a null bundle is ignored.
	 */
	@Override
	public final void onPasswordSubmitted(Bundle data)
	{
		if (data != null) {
			if (passwordFragment != null && passwordFragment.isVisible()) {
				passwordFragment.dismissAllowingStateLoss();
			}

			String otp = data.getString("Code");
			String guid = data.getString("verificationGUID");

			if (presenter != null) {
				int buysellscreenType = PinRequestType.SendTransaction.getValue();
				// Nothing is sent unless the presenter's view is attached, since progress and
				// messages go through it.
				if (presenter.isViewAttached()) {
					if (!NetworkUtils.isNetworkAvailable()) {
						presenter.view.showMessage("No Internet Connection");
					} else {
						presenter.view.showProgress();
						SingletonHolder.getInstance();
						// The OTP and GUID are tied to the SendTransaction setting type, the same
						// type the success branch of showUserSettingsSaved reads.
						SaveUserSettingsTask saveUserSettingsTask = new SaveUserSettingsTask(buysellscreenType, otp, guid);
						SaveSettingsCallback callback = new SaveSettingsCallback(presenter);
						Single.fromCallable(saveUserSettingsTask)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(callback);
						presenter.disposables.add(callback);
					}
				}
			}
		}
	}
}
