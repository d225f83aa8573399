/*
 * Receives the Firebase phone-verification callbacks for the mobile-number screen and turns each
 * outcome into a call on that activity. A sent code stores the verification id and asks for a
 * Firebase OTP. An instant verification either signs in directly or broadcasts the SMS code over
 * the event bus. A failure falls back to the default OTP provider, after a confirmation dialog
 * when requests are throttled. All state lives on the activity passed in, which each callback
 * changes.
 */
package ralrevik.application.ui.user.verifymobile;

import com.google.firebase.FirebaseTooManyRequestsException;

import org.greenrobot.eventbus.EventBus;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.ui.dialog2.SimpleMessageDialog;

import com.google.firebase.FirebaseException;

import app.firebase.TaskCompleteListener;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.MessageEvent;
import ralrevik.application.data.remote.apimanager.ApiEventType;
import ralrevik.application.data.remote.apimanager.OtpType;

/**
 * <p>
 * An implementation of {@link PhoneAuthProvider.OnVerificationStateChangedCallbacks} for receiving events regarding
 * phone verification.
 */
public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final VerifyMobileActivity activity;

    public PhoneVerificationCallbacks(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String firebaseAuthId, PhoneAuthProvider.ForceResendingToken token) {
        // The verification id is stored before requestOtp is called, so it is already set on the
        // activity when the OTP request runs.
        activity.setFirebaseAuthId(firebaseAuthId);
        activity.requestOtp(OtpType.FireBaseOTP.getValue(), false);
        super.onCodeSent(firebaseAuthId, token);
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        activity.hideProgress();
        // Instant validation succeeded.
        activity.setFirebaseSmsCode(credential.getSmsCode());

        //Pass the credentials to VerifyOTP module
        if (TextUtils.isEmpty(activity.getFirebaseSmsCode())) {
            // Reached when the credential carries no SMS code, as with instant verification. The
            // credential is then used to sign in directly, and any exception thrown here falls
            // back to the default OTP provider.
            try {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new TaskCompleteListener(this, 4));
            } catch (Exception e) {
                activity.requestOtp(OtpType.DefaultOTP.getValue(), false);
            }
        } else {
            // VerifyOTPActivity.onEvent fills its input with this code only while that screen is
            // visible and registered on the bus.
            MessageEvent event = new MessageEvent(ApiEventType.SmsVerificationCode.getValue(), activity.getFirebaseSmsCode());
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public final void onVerificationFailed(FirebaseException exception) {
        activity.hideProgress();
        // After a failure, later reads of the stored SMS code see an empty value rather than an
        // old one.
        activity.setFirebaseSmsCode("");
        // Request with default OTP provider after firebase verification failed
        if (exception instanceof FirebaseTooManyRequestsException) {
            // The country-code text and the typed number are joined, then formatted for the
            // device's locale country so the user can check the number in the dialog.
            String phoneNumber = activity.getBinding().countryCodeView.getText() + activity.getBinding().phoneInput.getText().toString();
            String formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, java.util.Locale.getDefault().getCountry());

            SimpleMessageDialog validationDialog = new SimpleMessageDialog(activity);
            validationDialog.setTitleText("Please confirm your\nmobile number");
            validationDialog.setMessageText(formattedNumber);
            validationDialog.setSecondaryText("Confirm");
            validationDialog.setPrimaryText("Edit");
            validationDialog.setListener(new SimpleMessageDialog.Listener() {
                @Override
                public void onPositive() {
                    AnalyticsManager.trackNumberValidity(false);
                    activity.hideProgress();
                }

                @Override
                public void onNegative() {
                    // This side records the number as valid, clears the app error state and
                    // requests a default-provider OTP with the flag true. The other side only
                    // records it as invalid and hides progress.
                    AnalyticsManager.trackNumberValidity(true);
                    Ralrevik.appUtils.setErrorState(false);
                    activity.requestOtp(OtpType.DefaultOTP.getValue(), true);
                }
            });
            validationDialog.setCancelable(false);
            // When the activity is finishing the dialog is not shown, so the throttled case then
            // ends with no OTP request.
            if (!activity.isFinishing()) {
                validationDialog.show();
            }
        } else {
            // Any other Firebase failure goes straight to the default OTP provider without asking
            // the user.
            activity.requestOtp(OtpType.DefaultOTP.getValue(), false);
        }
    }
}
