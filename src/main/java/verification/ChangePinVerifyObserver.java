/*
 * Handles the result of the change-PIN SMS code check started by
 * OtpVerificationPresenter.changePinVerifySmsCode, which delivers it on the main thread. On
 * success it stores the verification-complete token, asks the view to open the change-PIN screen
 * and marks the application state verified. Otherwise it shows the server's error text and reports
 * verification failure. It writes its outcome into the presenter's public hasError flag.
 */
package verification;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.ErrorLogger;

import app.prefs.PreferenceStore;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;

public final class ChangePinVerifyObserver extends DisposableSingleObserver<ReturnVerifyCode> {
    public final OtpVerificationPresenter presenter;

    public ChangePinVerifyObserver(OtpVerificationPresenter otpVerificationPresenter) {
        presenter = otpVerificationPresenter;
    }

    @Override
    public final void onError(Throwable th) {
        // A failure that arrives with no attached view is dropped without logging.
        if (!presenter.isViewAttached()) {
            return;
        }
        ((OtpVerificationView) presenter.view).hideProgress();
        ErrorLogger.logError("Verify OTP Process", "changePINVerifySMSCode", th);
    }

    @Override
    public final void onSuccess(ReturnVerifyCode rvc) {
        if (presenter.isViewAttached()) {
            ((OtpVerificationView) presenter.view).hideProgress();
        }
        try {
            String errMsg = "";
            // Reset first so the outcome of an earlier request does not carry over into this one.
            presenter.hasError = false;

            if (rvc != null) {
                // Any return code other than the literal 1 counts as an error here; the code is
                // then also compared with the success value before the token is stored.
                presenter.hasError = rvc.returncode != 1;
            } else {
                presenter.hasError = rvc == null;
            }

            if (!presenter.hasError) {
                if (rvc.returncode == ApiResultCode.Success.getValue()) {
                    PreferenceStore.putString("prefVerificationCompleteToken", rvc.VerificationCompleteToken);
                    if (presenter.isViewAttached()) {
                        ((OtpVerificationView) presenter.view).openChangePin();
                    }
                } else {
                    presenter.hasError = true;
                    errMsg = rvc.err;
                }
            } else {
                presenter.hasError = true;
                errMsg = rvc.err;
            }

            if ((presenter.hasError) && presenter.isViewAttached()) {
                ((OtpVerificationView) presenter.view).showMessage(errMsg);
                ((OtpVerificationView) presenter.view).onVerificationFailed();
            }

            if (!presenter.hasError) {
                // Set only when both checks passed, after the view was asked to open the
                // change-PIN screen.
                Ralrevik.appState.setVerified(true);
            }
        } catch (IllegalArgumentException ignored) {
        } catch (Exception error) {
            ErrorLogger.logException(error, "Verify OTP Process", "changePIN");
        }
    }
}
