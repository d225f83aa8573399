package verification;

import io.reactivex.rxjava3.observers.DisposableObserver;
import logging.ErrorLogger;

import app.prefs.PreferenceStore;

import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;

/**
 * Handles the change-PIN one-time-code request. On success the verification ids are stored, so
 * that changePinVerifySmsCode can read prefVerificationId; any other code shows the err text.
 */
public final class VerifyOtpObserver extends DisposableObserver<Object> {
    public final OtpVerificationPresenter presenter;

    public VerifyOtpObserver(OtpVerificationPresenter otpVerificationPresenter) {
        presenter = otpVerificationPresenter;
    }

    @Override
    public final void onNext(Object result) {
        ReturnRequestSMSVerification response = (ReturnRequestSMSVerification) result;
        if (presenter.handleApiError(response)) {
            return;
        }
        if (response.returncode == ApiResultCode.Success.getValue()) {
            PreferenceStore.putString("prefVerificationId", response.VerificationRequestId);
            PreferenceStore.putString("prefVerificationIntId", response.VerificationIntId);
        } else if (presenter.isViewAttached()) {
            ((OtpVerificationView) presenter.view).showMessage(response.err);
        }
    }

    @Override
    public final void onError(Throwable th) {
        ErrorLogger.logError("Verify OTP Process", "requestChangePinSms", th);
    }

    @Override
    public final void onComplete() {
    }
}
