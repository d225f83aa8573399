/*
 * Handles the reset PIN response for a PinPresenter. onError hides the progress and logs, but only
 * while a view is attached. onSuccess hides the progress and then walks a chain of return codes,
 * where the first match wins. Unlike the change PIN handler, the preference writes and session
 * handling run whether or not a view is attached, and only the view calls are guarded. A success
 * stores the session credentials, profile name, email and time zone before handing the response to
 * onResetPinSuccess.
 */
package app.pin.presenter;

import logging.ErrorLogger;

import session.StringUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.prefs.PreferenceStore;

import geometry.AppUtils;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnSetupPin;

/**
 * A [SingleObserver] that observes the response of Reset PIN API call.
 */
public final class ResetPinCallback extends DisposableSingleObserver
{
    /**
     * The reference of [PinPresenter] whose view receives the result.
     *
     */
    public final PinPresenter presenter;

    /**
     * Creates the observer for the given presenter.
     *
     * @param presenter The reference of [PinPresenter] whose view receives the result.
     */
    public ResetPinCallback(final PinPresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    /**
     * Notifies the [SingleObserver] that an error occurred, such as an error occurred during the API call.
     */
    @Override
    public final void onError(Throwable t)
    {
            // Returning before the log means errors that arrive after the view is detached are not
            // recorded.
            if (!presenter.isViewAttached())
                return;

            PinView view = (PinView) presenter.view;

            view.hideProgress();
            ErrorLogger.logError("EnterPinPresenter", "ResetPinApiCall", t);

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
        // The view is read before the attachment check, but every use below is guarded by
        // isViewAttached, so a detached presenter's view is never called.
        final PinView view = (PinView) presenter.view;
        if (presenter.isViewAttached())
        {
            view.hideProgress();
        }
        try
        {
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
                // Uses handleUnauthorized, as the sync fetches do, rather than clearing the
                // session.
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
                // The blocked flag is written after the view is told and even when no view is
                // attached.
                PreferenceStore.putBoolean("IsAccountBlock", response.blocked);
            } else if (response.returncode == ApiResultCode.Success.getValue())
            {
                //Store session token
                PreferenceStore.putString("prefSessionID", response.SessionToken);
                //Store the API key and API secret key
                PreferenceStore.putString("prefApiKey", response.APIKey);
                PreferenceStore.putString("prefapisecret", response.APISecret);
                PreferenceStore.putString("prefAccountNotificationHandle", response.notificationHandle);
                // The profile name and email are trimmed. A null profile, name or email throws
                // here, and the generic catch shows and logs it, while the session values written
                // above stay stored.
                PreferenceStore.putString("prefUserName", response.profile.getName().trim());
                PreferenceStore.putString("prefEmail", response.profile.getEmail().trim());
                AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "reset-pin-success"));

                // Stores the time zone name from AppUtils alongside the new session.
                PreferenceStore.putString("prefTimeZone", AppUtils.Companion.getTimeZoneName());
                if (presenter.isViewAttached())
                {
                    // The whole response is passed on once the preferences are stored.
                    view.onResetPinSuccess(response);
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
            // An IllegalArgumentException shows its own message without being logged; any other
            // exception is both shown and logged.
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
            ErrorLogger.logException(e, "EnterPinPresenter", "processResetPinResponse");
        }
    }
}
