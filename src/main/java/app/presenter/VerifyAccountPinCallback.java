/*
 * Processes a verify-account-PIN response for a PasswordPresenter. After handleApiError,
 * returncode 2018 goes to onNoNetwork, Success records the login, unauthorized and InvalidPin
 * codes get their own handling, and anything else shows the server's err text. On success,
 * requestCode decides whether session data is saved. A change-PIN request stops after the shared
 * steps; any other request stores session and profile data, may send the AppsFlyer UID through the
 * presenter, and reports onPinTask with count 0.
 */
package app.presenter;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import app.crypto.AppUtils;
import app.logging.Logger2;
import app.prefs.PreferenceStore;
import session.StringUtils;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.PinRequestType;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyAccountPin;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;

public final class VerifyAccountPinCallback extends DisposableSingleObserver {

    public final PasswordPresenter<?> presenter;
    /**
     * Compared with PinRequestType.ChangePinRequest on success to decide whether session data is
     * written.
     */
    public final int requestCode;

    public VerifyAccountPinCallback(final PasswordPresenter<?> presenter, final int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(Throwable e) {
        // only touch the view while it is attached
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.view.hideProgress();
        Logger2.logError("PasswordScreen", "verifyAccountPin", e);
    }

    @Override
    public final void onSuccess(Object o) {
        final ReturnVerifyAccountPin response = ((ReturnVerifyAccountPin) o);

        if (presenter.isViewAttached()) {
            presenter.view.hideProgress();
        }

        try {
            // A true result means the presenter handled the response, and no branch below runs.
            if (presenter.handleApiError(response)) {
                return;
            }

            if (response.returncode == 2018) {
                if (presenter.isViewAttached()) {
                    presenter.view.onNoNetwork();
                }
            } else if (response.returncode == ApiResultCode.Success.getValue()) {
                // These steps run for every successful verification, including change-PIN
                // requests: the user-login event, the public GUID sync, the counter reset and the
                // IsAccountBlock flag taken from response.blocked.
                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics
                                                              .getValue(),
                                                          "user-login"));
                AnalyticsManager.syncPublicGuid();

                // Reset counter
                AppUtils.resetPasswordAttemptCount();

                // Add account block pref
                PreferenceStore.putBoolean("IsAccountBlock", response.blocked);

                // Check for change pin request
                if (requestCode == PinRequestType.ChangePinRequest.getValue()) {
                    // A change-PIN request ends here, with no session token, API keys, profile
                    // data, AppsFlyer send or onPinTask.
                    return;
                }

                // Save login data
                PreferenceStore.putString("prefSessionID", response.SessionToken);
                PreferenceStore.putString("prefApiKey", response.APIKey);
                PreferenceStore.putString("prefapisecret", response.APISecret);
                PreferenceStore.putString("prefAccountNotificationHandle", response.notificationHandle);

                // Save user name and email id
                if (!StringUtils.isNullOrEmpty(response.profile.getName())) {
                    // Name and email are trimmed before storage and skipped when null or empty, so
                    // any value stored earlier stays in place.
                    PreferenceStore.putString("prefUserName", response.profile.getName().trim());
                }
                if (!StringUtils.isNullOrEmpty(response.profile.getEmail())) {
                    PreferenceStore.putString("prefEmail", response.profile.getEmail().trim());
                }

                // Send apps flyer key to server
                String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(
                    Ralrevik.getInstance());
                // The UID is sent only when both it and the stored PublicGuid are non-empty;
                // sendAppsFlyerUid then sets isAnalyticLogAPICalled once the server returns
                // Success.
                if (!TextUtils.isEmpty(appsFlyerUID) && !TextUtils.isEmpty(
                    PreferenceStore.getString("PublicGuid"))) {
                    presenter.sendAppsFlyerUid(appsFlyerUID);
                }

                if (presenter.isViewAttached()) {
                    // Count 0 with task_pin_valid is how this callback reports a valid PIN to the
                    // view.
                    presenter.view.onPinTask(0,
                                             "task_pin_valid");
                }

            } else if (StringUtils.isUnauthorized(response.returncode)) {
                // handleUnauthorized runs before the view check and regardless of it.
                StringUtils.handleUnauthorized();
                if (presenter.isViewAttached()) {
                    presenter.view.onUnauthorized();
                }
            } else if (response.returncode == ApiResultCode.InvalidPin.getValue()) {
                // The invalid PIN is tracked with the endpoint path and the err text before the
                // view gets both the message and the onPinTask call with the stored attempt count.
                AnalyticsManager.trackInvalidPin(response.returncode,
                                                "/verifyaccountpin",
                                                response.err);
                if (presenter.isViewAttached()) {
                    presenter.view.showMessage(response.err);
                }

                if (presenter.isViewAttached()) {
                    presenter.view.onPinTask(AppUtils.getPasswordAttemptCount(),
                                             "taskInvalidPin");
                }
            } else {
                if (presenter.isViewAttached()) {
                    presenter.view.showMessage(response.err);
                }
            }

        } catch (IllegalArgumentException i) {
        } catch (Exception ex) {
            Logger2.logException(ex, "PasswordScreen", "processVerifyAccountPinResponse");
        }
    }
}
