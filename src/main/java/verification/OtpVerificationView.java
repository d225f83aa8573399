package verification;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.VerifyAccountCodeByRequestType;

/**
 * Actions an OTP verification screen must support. Loader, timer, resend, keyboard and input state
 * are all driven through these calls.
 */
public interface OtpVerificationView extends BaseView {

    void showMessage(String message);

    void showRetryError();

    void onOutgoingTransactionOtpVerified(boolean verified);

    void onVerificationFailed();

    void onCallVerificationWaiting();

    void openForgotPin();

    void showVerificationCode(VerifyAccountCodeByRequestType verifyAccountCode);

    void onAccountCodeSent(String message);

    void openChangePin();

    void openEnterPin();

    void onAccountBlocked(String reason, boolean blocked);

    void onAccountCodeFailed(String message);

    void onCallVerificationFailed(String message);

    boolean isBackgroundVerification();

    void openAccountSetup(int requestType);
}
