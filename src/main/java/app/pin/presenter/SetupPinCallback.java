/*
 * Handles the setup PIN response for a PinPresenter. Before the usual chain of return codes runs,
 * every non-null, non-success response is reported as a failed new user registration. The chain
 * mirrors the reset PIN handler: preference writes and session handling run regardless of
 * attachment, and view calls run only while a view is attached. On success it stores the session
 * credentials, sends the registration event, asks the presenter to send the AppsFlyer id when one
 * exists, and reports the task as valid.
 */
package app.pin.presenter;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import logging.ErrorLogger;

import session.StringUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.prefs.PreferenceStore;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetupPin;

/**
 * A [SingleObserver] that observes the response of Setup PIN API call.
 */
public final class SetupPinCallback extends DisposableSingleObserver
{

    /**
     * The reference of [PinPresenter] whose view receives the result and that sends the AppsFlyer id.
     *
     */
    public final PinPresenter presenter;

    /**
     * Creates the observer for the given presenter.
     *
     * @param presenter The reference of [PinPresenter] whose view receives the result.
     */
    public SetupPinCallback(final PinPresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    /**
     * Notifies the [SingleObserver] that an error occurred, such as an error occurred during the API call.
     */
    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public final void onError(Throwable t)
    {
        // Returning here skips the log as well, so an error that arrives after the view is
        // detached leaves no record.
        if (!presenter.isViewAttached())
            return;

        final PinView view = (PinView) presenter.view;

        view.hideProgress();
        ErrorLogger.logError("EnterPinPresenter", "ChangePinApiCall", t);

    }

    /**
     * Notifies the [SingleObserver] with the successful result. This function is called when the server has returned success response for the API call.
     *
     * @param result: the single item returned from the API call.
     */
    @Override
    public final void onSuccess(Object result)
    {
        final ReturnSetupPin response = (ReturnSetupPin) result;
        // The view is taken before the attachment check and is used only behind it.
        final PinView view = (PinView) presenter.view;
        if (presenter.isViewAttached())
        {
            view.hideProgress();
        }
        try
        {
            // The failure report is a separate step, so it runs for every non-null, non-success
            // response, including the ones later shown as messages, as no network or as a blocked
            // account.
            if(null!=response) {

                if(response.returncode == 2018 || response.returncode!= ApiResultCode.Success.getValue())
                {
                    String err = response.err;
                    AnalyticsManager.trackNewUserRegisteredFailed(response.returncode, err);
                }
            }
            // A null response skips the report above and goes straight to onNoNetwork.
            if (null == response)
            {
                if (presenter.isViewAttached())
                {
                    view.onNoNetwork();
                }

            } else if (response.returncode == 2018)
            {
                if (presenter.isViewAttached())
                {
                    view.onNoNetwork();
                }
            } else if ((response.returncode == ApiResultCode.ApiUrlNotfound.getValue()) || (response.returncode == ApiResultCode.ConnectionTimeout.getValue()) || (response.returncode == ApiResultCode.OtherException.getValue()))
            {
                if (presenter.isViewAttached())
                {
                    view.showMessage(response.err);
                }
            } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue())
            {
                StringUtils.handleInvalidPhoneHash();
                if (presenter.isViewAttached())
                {
                    view.onInvalidPhoneHash();
                }
            } else if (StringUtils.isUnauthorizedCode(response.returncode))
            {
                StringUtils.handleUnauthorized();
                if (presenter.isViewAttached())
                {
                    view.onUnauthorized();
                }
            } else if (response.returncode == ApiResultCode.AccountBlocked.getValue())
            {
                if (presenter.isViewAttached())
                {
                    view.onAccountBlocked(response.blockReason);
                }
                // Saved even when no view is attached.
                PreferenceStore.putBoolean("IsAccountBlock", response.blocked);
            } else if (response.returncode == ApiResultCode.Success.getValue())
            {
                //Store session token
                PreferenceStore.putString("prefSessionID", response.SessionToken);
                //Store the API key and API secret key
                PreferenceStore.putString("prefApiKey", response.APIKey);
                // Unlike reset, no profile fields or time zone are stored here.
                PreferenceStore.putString("prefapisecret", response.APISecret);
                PreferenceStore.putString("prefAccountNotificationHandle", response.notificationHandle);

                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "new-user-registered"));

                // The AppsFlyer id is read from the SDK using the application instance.
                String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(Ralrevik.getInstance());
                // The id is sent only when both it and the stored PublicGuid are non-empty.
                // TextUtils.isEmpty treats null as empty, so a missing value of either skips the
                // call.
                if(!TextUtils.isEmpty(appsFlyerUID)
                        && !TextUtils.isEmpty(PreferenceStore.getString("PublicGuid"))) {

                    // sendAppsFlyerId subscribes at once, and its result is handled by
                    // AnalyticLogCallback rather than by this observer, so the view gets the task
                    // result below without waiting.
                    presenter.sendAppsFlyerId(appsFlyerUID);

                }

                if (presenter.isViewAttached())
                {
                    // Reports the same valid-PIN task as a successful change PIN, with value 0.
                    view.showTaskResult(0, "task_pin_valid");
                }
            } else
            {
                if (presenter.isViewAttached())
                {
                    view.showMessage(response.err);
                }
            }

        } catch (IllegalArgumentException illegalArgumentException)
        {
            // An IllegalArgumentException is shown but not logged; any other exception is shown
            // and logged.
            if (presenter.isViewAttached())
            {
                view.showMessage(illegalArgumentException.getMessage());
            }
        } catch (Exception e)
        {
            if (presenter.isViewAttached())
            {
                view.showMessage(e.getMessage());
            }
            ErrorLogger.logException(e, "EnterPinPresenter", "processSetupPinApiResponse");
        }
    }
}
