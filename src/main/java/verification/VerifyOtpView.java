package verification;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.VerifyAccountCodeByRequestType;

/**
 * Actions an OTP verification screen must support. Loader, timer, resend, keyboard and input state
 * are all driven through these calls.
 */
public interface VerifyOtpView extends BaseView {

    void showMessage(String message);

    void clearOtpInput();

    void setResendEnabled(boolean enabled);

    void navigateBack();

    void showKeyboard();

    void resetTimer();

    void showVerificationCode(VerifyAccountCodeByRequestType verifyAccountCode);

    void showOtpError(String message);

    void showLoader();

    void hideLoader();

    void setOtpText(String otpCode, boolean animate);

    void showToast(String message);

    void setTimerText(int timerText);
}
