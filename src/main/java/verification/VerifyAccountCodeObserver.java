/*
 * Handles the result of the account-code check started by
 * OtpVerificationPresenter.verifyAccountCode, keeping the process type and the mobile and email
 * codes of that request. It reports any non-success code to analytics and shows a retry error for
 * a missing response or code 2018. It records a blocked account. On success it stores the
 * verification-complete token and sends the user either to PIN entry or to account setup. Other
 * failures set the presenter's shared hasError flag and are shown through the view.
 */
package verification;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import android.text.TextUtils;

import java.util.HashMap;

import app.ui.actions.DebugFlags;

import logging.ErrorLogger;

import app.prefs.PreferenceStore;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;

public final class VerifyAccountCodeObserver extends DisposableSingleObserver<ReturnVerifyCode> {
    public final OtpVerificationPresenter presenter;

    /**
     * Keeps processType for openAccountSetup and the two codes for choosing the analytics provider
     * tag on success.
     */
    public VerifyAccountCodeObserver(OtpVerificationPresenter otpVerificationPresenter, final int i, final String finalMobileCode, final String finalEmailCode) {
        presenter = otpVerificationPresenter;
        processType = i;
        mobileCode = finalMobileCode;
        emailCode = finalEmailCode;
    }
    public final int processType;
    public final String mobileCode;
    public final String emailCode;
    @Override
    public final void onError(Throwable th) {
        if (!presenter.isViewAttached()) {
            return;
        }
        ((OtpVerificationView) presenter.view).hideProgress();
        ErrorLogger.logError("Verify OTP Process", "verifyAccountCode", th);
    }

    @Override
    public final void onSuccess(ReturnVerifyCode returnVerifyCode) {
        if (presenter.isViewAttached()) {
            ((OtpVerificationView) presenter.view).hideProgress();
        }
        try {
            String errMessage = "";
            int processType = this.processType;
            // Reset so the outcome of an earlier request does not carry over into this one.
            presenter.hasError = false;

            if (returnVerifyCode != null) {
                // Failure analytics are sent before any branching, so code 2018 and a blocked
                // account are tracked as well as ordinary errors; a null response sends nothing.
                if (returnVerifyCode.returncode == 2018 || returnVerifyCode.returncode != ApiResultCode.Success.getValue()) {
                    boolean isDebug = DebugFlags.isDebug;
                    String err = returnVerifyCode.err;
                    AnalyticsManager.trackOtpFail(returnVerifyCode.returncode,
                            "/verifyaccountcode",
                            err,
                            PinRequestType.GetAccount.getString());
                }
            }

            if (returnVerifyCode == null) {
                if (presenter.isViewAttached()) {
                    ((OtpVerificationView) presenter.view).showRetryError();
                }
                // Returning inside the try ends handling here; hasError stays false, so no failure
                // message follows.
                return;
            } else {
                int returnCode = returnVerifyCode.returncode;
                if (returnCode == 2018) {
                    if (presenter.isViewAttached()) {
                        ((OtpVerificationView) presenter.view).showRetryError();
                    }
                    return;
                } else if (returnVerifyCode.returncode == ApiResultCode.AccountBlocked.getValue()) {
                    PreferenceStore.putBoolean("IsAccountBlock", returnVerifyCode.blocked);
                    if (presenter.isViewAttached()) {
                        ((OtpVerificationView) presenter.view).onAccountBlocked(returnVerifyCode.blockReason, false);
                    }

                } else {
                    if (returnVerifyCode.returncode != ApiResultCode.Success.getValue()) {
                        errMessage =  returnVerifyCode.err;
                        presenter.hasError = true;
                    } else {
                        // The attempt counter is reset and the token stored before the view is
                        // routed to the next screen.
                        PreferenceStore.putString("prefPasswordAttemptCount", "0");
                        PreferenceStore.putString("prefVerificationCompleteToken", returnVerifyCode.VerificationCompleteToken);

                        // Only an email code gives one provider tag and only a mobile code gives
                        // the other; when both or neither are filled, no success event is sent.
                        if (TextUtils.isEmpty(mobileCode) && !TextUtils.isEmpty(emailCode)) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("provider", "firebase");
                            AnalyticsManager.sendEvent(new RalreVikEvent(
                                    AnalyticsProvider.CleverTapAnalytics.getValue(),
                                    "otp-success",
                                    map
                                    ));
                        } else if (!TextUtils.isEmpty(mobileCode) && TextUtils.isEmpty(emailCode)) {
                           HashMap<String, Object> map = new HashMap<>();
                            map.put("provider", "brightcoin");
                            AnalyticsManager.sendEvent(new RalreVikEvent(
                                    AnalyticsProvider.CleverTapAnalytics.getValue(),
                                    "otp-success",
                                    map
                                    ));
                        }

                        // True only when accountAge equals "old" and pinSetup is 1. A null
                        // accountAge throws, and the outer catch logs it.
                        final boolean isOldAndNoPining = returnVerifyCode.accountAge.equals("old") && returnVerifyCode.pinSetup == 1;

                        if (isOldAndNoPining) {
                            if (presenter.isViewAttached()) {
                                ((OtpVerificationView) presenter.view).openEnterPin();
                            }
                            // A failure while storing accountAge is logged under its own tag after
                            // PIN entry was already requested.
                            try {
                                PreferenceStore.putString("accountAge", returnVerifyCode.accountAge);
                            } catch (Exception error) {
                                ErrorLogger.logException(error, "Verify OTP Process", "processVerifyAccountResponse");
                            }
                        } else if (presenter.isViewAttached()) {
                            ((OtpVerificationView) presenter.view).openAccountSetup(processType);
                        }
                    }

                    // Reached with hasError set only through the non-success branch above.
                    if ((presenter.hasError)) {
                        if (presenter.isViewAttached()) {
                            ((OtpVerificationView) presenter.view).showMessage(errMessage);
                            ((OtpVerificationView) presenter.view).onVerificationFailed();
                        }
                    }
                }
            }

        } catch (IllegalArgumentException ignored) {
        } catch (Exception error) {
            ErrorLogger.logException(error, "Verify OTP Process", "GET_ACCOUNT");
        }
    }
}
