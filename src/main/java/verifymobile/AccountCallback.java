/*
 * Handles the reply to an account lookup on the mobile verification screen as an RxJava single
 * observer. onSuccess first hides progress, then branches on the response's return code. Success
 * and the too-many-PIN-attempts block both store temporary API credentials, the session token and
 * the verification start and end in PreferenceStore before showing the account. Success also
 * registers the stored public GUID with the analytics and attribution SDKs and sends an
 * access-attempt event labelled by OTP channel. Other codes go to the view's message, no-network
 * or invalid-hash handlers, and both callbacks finish by calling
 * Ralrevik.appUtils.setEnabled(true).
 */
package verifymobile;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

import session.StringUtils;

import app.prefs.PreferenceStore;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CleverTapInitializer;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.OtpType;
import ralrevik.application.data.remote.apimanager.responses.ReturnAccount;

public final class AccountCallback extends DisposableSingleObserver {
    /**
     * OTP channel value for this request; it is read only in the success branch, to choose the
     * provider label sent to analytics.
     */
    public final int otpType;
    /**
     * Presenter whose view receives the results; each view call goes through presenter.view after
     * checking presenter.isViewAttached().
     */
    public final VerifyMobilePresenter presenter;

    /**
     * Takes the presenter and the OTP type value, which is compared against OtpType.getValue()
     * results rather than enum constants.
     */
    public AccountCallback(VerifyMobilePresenter verifyMobilePresenter, int i) {
        this.presenter = verifyMobilePresenter;
        this.otpType = i;
    }

    @Override
    public final void onError(Throwable th) {
        // Progress is hidden here only when a view is attached and onBackPressed2 returns true.
        if (presenter.isViewAttached() && ((VerifyMobileView) presenter.view).onBackPressed2()) {
            ((VerifyMobileView) presenter.view).hideProgress();
        }
        // Runs whether or not a view is attached, and onSuccess ends with the same call, so both
        // outcomes leave appUtils enabled.
        Ralrevik.appUtils.setEnabled(true);
        Logger2.logError("VerifyMobilePresenter", "GET_ACCOUNT", th);
    }

    @Override
    public final void onSuccess(Object returnAccount) {
        // The observer is raw-typed, so the emitted value arrives as Object and is cast to the
        // expected response type.
        ReturnAccount returnAccount2 = (ReturnAccount) returnAccount;
        if (presenter.isViewAttached() && ((VerifyMobileView) presenter.view).onBackPressed2()) {
            ((VerifyMobileView) presenter.view).hideProgress();
        }
        // Any non-success code hides progress regardless of onBackPressed2, so a failed lookup
        // hides it even when the first check did not.
        if (presenter.isViewAttached() && returnAccount2.returncode != ApiResultCode.Success.getValue()) {
            ((VerifyMobileView) presenter.view).hideProgress();
        }
        try {
            if (returnAccount2 == null) {
                FirebaseCrashlytics.getInstance().log("5GET ACCOUNTNULL " + "GET_ACCOUNT");
                // A null reply and return code 2018 get the same treatment: a no-network notice,
                // then showAccount with no account and false.
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).onNoNetwork();
                }
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showAccount(null, false);
                }
            } else if (returnAccount2.returncode == 2018) {
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).onNoNetwork();
                }
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showAccount(null, false);
                }
            } else if (returnAccount2.returncode == ApiResultCode.AccountBlockDuetoTooManyPINattempts.getValue()) {
                // A PIN-attempt block stores the same temporary credentials and verification
                // window as success, but not the verification request and int ids, and still shows
                // the account with true.
                PreferenceStore.putString("prefTempApiKey", returnAccount2.getAPIKey());
                PreferenceStore.putString("prefTempApiSecret", returnAccount2.getAPISecret());
                PreferenceStore.putString("prefTempSessionToken", returnAccount2.getSessionToken());
                PreferenceStore.putString("prefVerificationnStart", returnAccount2.getStart());
                PreferenceStore.putString("prefVerificationnEnd", returnAccount2.getEnd());
                PreferenceStore.putString("PublicGuid", returnAccount2.getPublicGUID());
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showAccount(returnAccount2, true);
                }
            } else if (returnAccount2.returncode == ApiResultCode.ApiUrlNotfound.getValue()) {
                // An unknown API URL shows the account with false and no message.
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showAccount(returnAccount2, false);
                }
            } else if (returnAccount2.returncode == ApiResultCode.ConnectionTimeout.getValue() || returnAccount2.returncode == ApiResultCode.OtherException.getValue()) {
                // Timeouts and other exceptions show the server's err text before the account is
                // shown with false.
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showMessage(returnAccount2.err);
                    ((VerifyMobileView) presenter.view).showAccount(returnAccount2, false);
                }
            } else if (returnAccount2.returncode == ApiResultCode.InvalidPhoneHash.getValue() || returnAccount2.returncode == ApiResultCode.InvalidTimestamp.getValue()) {
                // An invalid phone hash or timestamp calls the dedicated view handler, then shows
                // the account with false.
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).onInvalidPhoneHash();
                    ((VerifyMobileView) presenter.view).showAccount(returnAccount2, false);
                }
            } else if (returnAccount2.returncode == ApiResultCode.InvalidAccount.getValue()) {
                // An invalid account only shows the error text; showAccount is not called in this
                // branch.
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showMessage(returnAccount2.err);
                }
            } else if (returnAccount2.returncode == ApiResultCode.Success.getValue()) {
                // Success stores the full set of values, including the verification request and
                // int ids that later steps can read from PreferenceStore.
                PreferenceStore.putString("prefTempApiKey", returnAccount2.getAPIKey());
                PreferenceStore.putString("prefTempApiSecret", returnAccount2.getAPISecret());
                PreferenceStore.putString("prefTempSessionToken", returnAccount2.getSessionToken());
                PreferenceStore.putString("prefVerificationId", returnAccount2.getVerificationRequestId());
                PreferenceStore.putString("prefVerificationIntId", returnAccount2.getVerificationIntId());
                PreferenceStore.putString("prefVerificationnStart", returnAccount2.getStart());
                PreferenceStore.putString("prefVerificationnEnd", returnAccount2.getEnd());
                PreferenceStore.putString("PublicGuid", returnAccount2.getPublicGUID());
                HashMap hashMap = new HashMap();
                // Identity is read back from PreferenceStore, so it equals the GUID just stored,
                // and the same value becomes the attribution customer user id.
                hashMap.put("Identity", PreferenceStore.getString("PublicGuid"));
                CleverTapInitializer.cleverTapApi.onUserLogin(hashMap);
                AppsFlyerLib.getInstance().setCustomerUserId(PreferenceStore.getString("PublicGuid"));
                boolean flag = StringUtils.flag;
                int defaultOtp = OtpType.DefaultOTP.getValue();
                int otpType = this.otpType;
                // Provider reported to analytics depends on which OTP channel was used.
                String str2 = otpType != defaultOtp && otpType == OtpType.FireBaseOTP.getValue() ? "firebase" : "acme";
                // Example: if otpType equals the FireBaseOTP value and differs from DefaultOTP,
                // the label is "firebase"; DefaultOTP or any other value gives "acme".
                HashMap hashMap2 = new HashMap();
                hashMap2.put("provider", str2);
                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "account-access-attempt", hashMap2));
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showAccount(returnAccount2, true);
                }
            } else if (returnAccount2.returncode != ApiResultCode.Success.getValue()) {
                // Any remaining code shows err and the account with false, and the err text is
                // also added to the Crashlytics log.
                if (presenter.isViewAttached()) {
                    ((VerifyMobileView) presenter.view).showMessage(returnAccount2.err);
                    ((VerifyMobileView) presenter.view).showAccount(returnAccount2, false);
                }
                FirebaseCrashlytics.getInstance().log("5GET ACCOUNT" + returnAccount2.err);
            }
        } catch (Exception e) {
            // Exceptions thrown inside the branches are logged and swallowed, so the setEnabled
            // call after the try still runs.
            Logger2.logException(e, "VerifyMobilePresenter", "GET_ACCOUNT");
        }
        Ralrevik.appUtils.setEnabled(true);
    }
}
