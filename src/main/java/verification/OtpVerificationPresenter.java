/*
 * Drives the OTP verification screen. Each public method checks connectivity, shows progress and
 * runs one blocking API call on the IO scheduler through Single.fromCallable. The result arrives
 * on the Android main thread in an observer that updates the view, and every observer is added to
 * disposables right after subscribing. The outgoing-transaction, account-code, status and
 * forgot-PIN results are mapped from return codes to view callbacks here. The change-PIN and
 * account-code verification results go to separate observer classes that read the view and write
 * the public hasError flag. View calls are mostly guarded by isViewAttached, because a result can
 * arrive after the view is gone.
 */
package verification;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import apicalls.AccountVerificationTask;
import apicalls.CheckVerificationStatusCall;
import apicalls.SendIvrCall;
import apicalls.SingletonHolder;
import apicalls.VerifyAccountCodeCall;
import apicalls.WhitelistOrSmsVerifyCall;

import app.ui.base.BasePresenter;

import session.StringUtils;

import logging.ErrorLogger;

import app.prefs.PreferenceStore;

import apicalls.ConfirmForgetPinCall;
import apicalls.OutgoingTransactionOtpCall;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;
import ralrevik.application.utils.NetworkUtils;

/**
 * Presenter for the OTP verification screen.
 */
public final class OtpVerificationPresenter<V extends OtpVerificationView> extends BasePresenter<V> {
    public final SingletonHolder repository;

    /**
     * Written by ChangePinVerifyObserver, VerifyAccountCodeObserver and checkVerificationStatus
     * while a response is handled, then read right after to decide whether to show a failure
     * message.
     */
    public boolean hasError;
    public OtpVerificationPresenter() {
        repository = SingletonHolder.getInstance();
    }

    /**
     * Verifies an OTP for outgoing transactions; the three strings go unchanged to
     * OutgoingTransactionOtpCall. Every branch of onSuccess ends in
     * onOutgoingTransactionOtpVerified when a view is attached, with true only for the success
     * code.
     */
    public final void verifyOutgoingTransactionOtp(final String str, final String str2, String str3) {
        if (isViewAttached()) {
            view.showProgress();
        }

        // When offline only a message is shown and no request is made.
        // The progress shown above is hidden first.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (isViewAttached()) {
                view.hideProgress();
                view.showMessage("No Internet Connection");
            }
        } else {
            DisposableSingleObserver<ApiResponse> observer = new DisposableSingleObserver<ApiResponse>() {
                public void onSuccess(ApiResponse response) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                    // An IllegalArgumentException raised while handling the response is ignored
                    // without logging; any other exception is logged by the second catch.
                    try {
                        // A missing response and code 2018 both get the same generic retry text
                        // instead of response.err.
                        if (response == null) {
                            if (isViewAttached()) {
                                view.showMessage("Please try again!");
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        }else if (response.returncode == 2018){
                            if (isViewAttached()) {
                                view.showMessage("Please try again!");
                                view.onOutgoingTransactionOtpVerified(false);
                            }

                        }else if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        } else if (response.returncode == ApiResultCode.ConnectionTimeout.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        } else if (response.returncode == ApiResultCode.OtherException.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
                            // handleInvalidPhoneHash runs even when no view is attached; only the
                            // view callbacks are guarded.
                            StringUtils.handleInvalidPhoneHash();
                            if (isViewAttached()) {
                                view.onInvalidPhoneHash();
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        } else if (StringUtils.isSessionExpired(response.returncode)) {
                            StringUtils.clearSession();
                            if (isViewAttached()) {
                                view.onUnauthorized();
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
                            // Stores the blocked flag from the response rather than a fixed true.
                            PreferenceStore.putBoolean("IsAccountBlock", response.blocked);
                            if (isViewAttached()) {
                                view.onAccountBlocked(response.blockReason, false);
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        } else if (response.returncode == ApiResultCode.Success.getValue()) {
                            // Success clears the stored outgoing-transaction restriction flag
                            // before the view is notified.
                            PreferenceStore.putBoolean("prefRestrictOutgoingTransasction", false);
                            if (isViewAttached()) {
                                view.onOutgoingTransactionOtpVerified(true);
                            }
                        } else {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                                view.onOutgoingTransactionOtpVerified(false);
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                    } catch (Exception error) {
                        ErrorLogger.logException(error, "Verify OTP Process", "processOutgoingTransOTPResponse");
                    }
                }

                // A transport failure only hides progress and logs;
                // onOutgoingTransactionOtpVerified is not called on this path.
                public void onError(Throwable th) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideProgress();
                    ErrorLogger.logError("Verify OTP Process", "verifyOutGoingTransactionOTP", th);
                }
            };
            // The callable runs on the IO scheduler and the observer is called on the main thread,
            // so all view methods are invoked there.
            Single.fromCallable(new OutgoingTransactionOtpCall(str, str2, str3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            // Registered so the pending request is tracked together with the presenter's other
            // subscriptions.
            disposables.add(observer);
        }
    }

    /**
     * Requests an account code through SendIvrCall with the given string and flag. A success code
     * passes response.err to onAccountCodeSent; any other code not claimed by handleApiError goes
     * to onAccountCodeFailed.
     */
    public final void sendAccountCode(String str, final boolean z) {
        if (isViewAttached()) {
            view.showProgress();
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            if (isViewAttached()) {
                view.hideProgress();
                view.showMessage("No Internet Connection");
            }
            return;
        }
        try {
            DisposableSingleObserver<ApiResponse> observer = new DisposableSingleObserver<ApiResponse>() {
                public void onError(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideProgress();
                    // The throwable's own message is shown to the user as it is.
                    view.showMessage(error.getMessage());
                    ErrorLogger.logError("Verify OTP Process", "verifyAccountCode", error);
                }

                public void onSuccess(ApiResponse response) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                    // A response that handleApiError reports as handled gets no further callback
                    // here.
                    if (!handleApiError(response)) {
                        if (response.returncode == ApiResultCode.Success.getValue()) {
                            if (isViewAttached()) {
                                view.onAccountCodeSent(response.err);
                            }
                        } else {
                            if (isViewAttached()) {
                                view.onAccountCodeFailed(response.err);
                            }
                        }
                    }
                }

            };
            Single.fromCallable(new SendIvrCall(str, z)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        } catch (Exception error) {
            if (!isViewAttached()) {
                return;
            }
            view.hideProgress();
            view.showMessage(error.getMessage());
            ErrorLogger.logException(error, "Verify OTP Process", "ReadSms");
        }
    }

    /**
     * Sends the entered code, a message built from it and the stored verification id, and leaves
     * the result to ChangePinVerifyObserver.
     */
    public final void changePinVerifySmsCode(String str) {
        if (isViewAttached()) {
            view.showProgress();
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            if (isViewAttached()) {
                view.hideProgress();
                view.showMessage("No Internet Connection");
            }
            return;
        }
        try {
            // For code 4821 the message begins with "4821 is your" and ends with the fixed
            // verification-code wording.
            String str2 = str + " is your Brightcoin verification code";
            String read = PreferenceStore.getString("prefVerificationId");
            // Without a stored verification id no request is made.
            if (!StringUtils.isNullOrEmpty(read)) {
                ChangePinVerifyObserver observer = new ChangePinVerifyObserver(this);
                Single.fromCallable(new WhitelistOrSmsVerifyCall(read, str, str2, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                disposables.add(observer);
            }
        } catch (Exception error) {
            ErrorLogger.logException(error, "Verify OTP Process", "changePINVerifySMSCode");
        }
    }

    /**
     * Asks the server for the call verification status through CheckVerificationStatusCall. The
     * value i picks the PIN screen for a verified old account and is passed to openAccountSetup
     * otherwise. Unlike the other methods it shows no progress.
     */
    public final void checkVerificationStatus(final String str, final int i, boolean z) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showMessage("No Internet Connection");
            return;
        }
        try {
            DisposableSingleObserver<ReturnVerifyCode> observer = new DisposableSingleObserver<ReturnVerifyCode>() {
                public void onError(Throwable th) {
                    isViewAttached();
                }

                public void onSuccess(ReturnVerifyCode returnVerifyCode) {
                    // Handling goes on only when handleApiError does not claim the response;
                    // otherwise the view gets onCallVerificationFailed with the error text.
                    if (!handleApiError(returnVerifyCode)) {
                        if (returnVerifyCode.returncode == ApiResultCode.Success.getValue()) {
                            // The success, waiting and rejected codes each send their own
                            // analytics event before the view is updated.
                            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "ivr-call-status-success"));
                            hasError = false;
                            try {
                                if (returnVerifyCode.returncode == 2018) {
                                    if (isViewAttached()) {
                                        view.showRetryError();
                                    }
                                } else {
                                    String errMessage;
                                    if (returnVerifyCode.returncode != ApiResultCode.Success.getValue()) {
                                        hasError = true;
                                        errMessage = returnVerifyCode.err;
                                    } else if (returnVerifyCode.returncode == ApiResultCode.AccountBlocked.getValue()) {
                                        PreferenceStore.putBoolean("IsAccountBlock", returnVerifyCode.blocked);
                                        if (isViewAttached()) {
                                            view.onAccountBlocked(returnVerifyCode.blockReason, false);
                                        }
                                        errMessage = "";
                                    } else {
                                        if (returnVerifyCode.returncode != ApiResultCode.Success.getValue()) {
                                            errMessage = returnVerifyCode.err;
                                        } else {
                                            // On success the attempt counter is reset and the
                                            // completion token stored before the user is routed.
                                            PreferenceStore.putString("prefPasswordAttemptCount", "0");
                                            PreferenceStore.putString("prefVerificationCompleteToken", returnVerifyCode.VerificationCompleteToken);
                                            boolean equals1 = returnVerifyCode.accountAge.equals("old");
                                            // An old account with pinSetup equal to 1 goes to a
                                            // PIN screen chosen by i: forgot-PIN, change-PIN, or
                                            // plain PIN entry for any other value. Every other
                                            // account goes to account setup with i. A null
                                            // accountAge throws, and the catch below logs it.
                                            if (equals1 && returnVerifyCode.pinSetup == 1) {
                                                if (isViewAttached()) {
                                                    if (i == PinRequestType.ForgetPinRequest.getValue()) {
                                                        view.openForgotPin();
                                                    } else if (i == PinRequestType.ChangePinRequest.getValue()) {
                                                        PreferenceStore.putString("prefVerificationCompleteToken", returnVerifyCode.VerificationCompleteToken);
                                                        view.openChangePin();
                                                    } else {
                                                        view.openEnterPin();
                                                    }
                                                }
                                                // Storing accountAge has its own catch, so a failure
                                                // there is logged under its own tag after navigation
                                                // was already requested.
                                                try {
                                                    PreferenceStore.putString("accountAge", returnVerifyCode.accountAge);
                                                } catch (Exception error) {
                                                    ErrorLogger.logException(error, "Verify OTP Process", "processCheckVerificationStatusResponse");
                                                }
                                            } else if (isViewAttached()) {
                                                view.openAccountSetup(i);
                                            }
                                            errMessage = "";
                                        }
                                    }

                                    if (hasError) {
                                        if (isViewAttached()) {
                                            view.showMessage(errMessage);
                                            view.onVerificationFailed();
                                        }
                                    }
                                }
                            } catch (IllegalArgumentException ignored) {
                            } catch (Exception error) {
                                ErrorLogger.logException(error, "Verify OTP Process", "GET_ACCOUNT");
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.TwilioWaiting.getValue()) {
                            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "ivr-call-status-waiting"));
                            if (isViewAttached()) {
                                view.onCallVerificationWaiting();
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.TwilioRejected.getValue()) {
                            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "ivr-call-status-rejected"));
                            if (isViewAttached()) {
                                view.onCallVerificationFailed(returnVerifyCode.err);
                            }
                        } else {
                            if (isViewAttached()) {
                                view.onCallVerificationFailed(returnVerifyCode.err);
                            }
                        }
                    } else {
                        if (isViewAttached()) {
                            view.onCallVerificationFailed(returnVerifyCode.err);
                        }
                    }
                }

            };
            Single.fromCallable(new CheckVerificationStatusCall(str, z)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        } catch (Exception error) {
            ErrorLogger.logException(error, "Verify OTP Process", "checkVerificationStatus");
        }
    }

    /**
     * Confirms a forgotten PIN with five values passed to ConfirmForgetPinCall. Nothing happens
     * without an attached view, and when offline only a message is shown.
     */
    public final void confirmForgotPin(String str, String str2, String str3, String str4, String str5) {
        if (!isViewAttached()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showMessage("No Internet Connection");
        } else {
            // Progress is shown only after both checks pass, so the offline path has no progress
            // to hide.
            view.showProgress();
            DisposableSingleObserver<ReturnVerifyCode> observer = new DisposableSingleObserver<ReturnVerifyCode>() {
                public void onError(Throwable th) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                    ErrorLogger.logError("Verify OTP Process", "confirmForgotPin", th);
                }

                public void onSuccess(ReturnVerifyCode returnVerifyCode) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                    try {
                        // A missing response and code 2018 both show the retry error.
                        if (returnVerifyCode == null) {
                            if (isViewAttached()) {
                                view.showRetryError();
                            }
                        } else if (returnVerifyCode.returncode == 2018) {
                            if (isViewAttached()) {
                                view.showRetryError();
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.ApiUrlNotfound.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(returnVerifyCode.err);
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.ConnectionTimeout.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(returnVerifyCode.err);
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.OtherException.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(returnVerifyCode.err);
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
                            StringUtils.handleInvalidPhoneHash();
                            if (isViewAttached()) {
                                view.onInvalidPhoneHash();
                            }
                        } else if (StringUtils.isSessionExpired(returnVerifyCode.returncode)) {
                            // An expired session resets user data here, while the
                            // outgoing-transaction flow calls clearSession instead.
                            StringUtils.resetUserData();
                            if (isViewAttached()) {
                                view.onUnauthorized();
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.Success.getValue()) {
                            // Success resets user data, clears the session and stores the account
                            // as blocked. It then shows the server text and calls onAccountBlocked
                            // with an empty reason and true.
                            StringUtils.resetUserData();
                            StringUtils.clearSession();
                            PreferenceStore.putBoolean("IsAccountBlock", true);
                            if (isViewAttached()) {
                                view.showMessage(returnVerifyCode.err);
                                view.onAccountBlocked("", true);
                            }
                        } else if (returnVerifyCode.returncode == ApiResultCode.InvalidVerificationId.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(returnVerifyCode.err);
                                view.onVerificationFailed();
                            }
                        } else if (isViewAttached()) {
                            view.onUnauthorized();
                        }
                    } catch (IllegalArgumentException ignored) {
                    } catch (Exception error) {
                        ErrorLogger.logException(error, "Verify OTP Process", "");
                    }
                }
            };
            Single.fromCallable(new ConfirmForgetPinCall(str, str2, str3, str4, str5)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Verifies an account code. The value i is the process type, and str and str2 become
     * VerifyAccountCodeObserver's mobileCode and emailCode.
     */
    public final void verifyAccountCode(int i, String str, String str2) {
        // Progress appears only for an attached view that is not in background verification, but
        // the offline branch below still calls hideProgress.
        if (!isViewAttached() || view
                .isBackgroundVerification()) {
        } else {
            view.showProgress();
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            if (isViewAttached()) {
                view.hideProgress();
                view.showMessage("No Internet Connection");
            }
            return;
        }
        try {
            String message = str + " is your Brightcoin verification code";
            // Unlike changePinVerifySmsCode, the request is sent whether or not a verification id
            // is stored.
            String verificationId = PreferenceStore.getString("prefVerificationId");
            VerifyAccountCodeObserver observer = new VerifyAccountCodeObserver(this, i, str, str2);
            Single.fromCallable(new AccountVerificationTask(str, 1, message, verificationId, str2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        } catch (Exception error) {
            ErrorLogger.logException(error, "Verify OTP Process", "ReadSms");
        }
    }

    /**
     * Sends a verification request with four values through VerifyAccountCodeCall and hands the
     * result to VerificationRequestObserver. Like confirmForgotPin, it does nothing without an
     * attached view and shows progress only when online.
     */
    public final void sendVerificationRequest(String str, String str2, String str3, String str4) {
        if (!isViewAttached()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showMessage("No Internet Connection");
        } else {
            view.showProgress();
            VerificationRequestObserver observer = new VerificationRequestObserver(this);
            Single.fromCallable(new VerifyAccountCodeCall(str, str2, str3, str4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        }
    }
}
