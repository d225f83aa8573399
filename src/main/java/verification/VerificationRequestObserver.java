package verification;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.ErrorLogger;

import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.VerifyAccountCodeByRequestType;

/**
 * Handles the verify-account-code-by-request-type response of the whitelist-address flow. Success
 * hands the response to the view; any other code shows the server's err text.
 */
public final class VerificationRequestObserver extends DisposableSingleObserver<VerifyAccountCodeByRequestType> {
    public final OtpVerificationPresenter presenter;

    public VerificationRequestObserver(OtpVerificationPresenter otpVerificationPresenter) {
        presenter = otpVerificationPresenter;
    }

    @Override
    public final void onError(Throwable th) {
        if (!presenter.isViewAttached()) {
            return;
        }
        ((OtpVerificationView) presenter.view).hideProgress();
        ErrorLogger.logError("Verify OTP Process", "verifyAccountCodeByRequestType", th);
    }

    @Override
    public final void onSuccess(VerifyAccountCodeByRequestType response) {
        if (presenter.isViewAttached()) {
            ((OtpVerificationView) presenter.view).hideProgress();
        }
        if (!presenter.handleApiError(response) && presenter.isViewAttached()) {
            if (response.returncode == ApiResultCode.Success.getValue()) {
                ((OtpVerificationView) presenter.view).showVerificationCode(response);
            } else {
                ((OtpVerificationView) presenter.view).showMessage(response.err);
            }
        }
    }
}
