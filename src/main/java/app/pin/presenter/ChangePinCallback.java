/*
 * Handles the result of a PIN change request for a PinPresenter and turns the server's return code
 * into one view callback. Both callbacks first check that the presenter still has a view. onError
 * hides the progress and logs. onSuccess hides the progress and then takes the first matching
 * branch of a fixed chain of codes. Only the success branch changes local state: it resets the
 * password attempt count and clears the entered PIN before reporting the valid task.
 */
package app.pin.presenter;

import logging.ErrorLogger;

import session.StringUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.crypto.AppUtils;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnChangePin;

public final class ChangePinCallback extends DisposableSingleObserver
{
    /**
     * Read on each callback for its attachment state and its view.
     */
    public final PinPresenter presenter;

    public ChangePinCallback(PinPresenter presenter)
    {
        super();
        this.presenter = presenter;
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void onError(Throwable t)
    {
        {
            // Returning here also skips the log, so an error that arrives after the view is
            // detached leaves no record.
            if (!presenter.isViewAttached())
                return;

            PinView view = (PinView) presenter.view;

            view.hideProgress();
            ErrorLogger.logError("EnterPinPresenter", "changePin", t);
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void onSuccess(Object result)
    {

        final ReturnChangePin response = (ReturnChangePin) result;

        // When the view is detached nothing below runs, including the attempt count reset and the
        // analytics event of the success branch.
        if (presenter.isViewAttached())
        {
            ((PinView) presenter.view).hideProgress();
            try
            {
                // Branches are tested in order and the first match wins, so a code that equals
                // both a listed constant and an unauthorized code takes the earlier branch.
                if (null == response)
                {
                    ((PinView) presenter.view).onNoNetwork();
                } else if (response.returncode == 2018)
                {
                    ((PinView) presenter.view).onNoNetwork();
                } else if ((response.returncode == ApiResultCode.ApiUrlNotfound.getValue()) || (response.returncode == ApiResultCode.ConnectionTimeout.getValue()) || (response.returncode == ApiResultCode.OtherException.getValue()))
                {
                    ((PinView) presenter.view).showMessage(response.err);
                } else if (response.returncode == ApiResultCode.Success.getValue())
                {
                    ((PinView) presenter.view).showMessage(response.err);
                    AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(), "change-pin-success"));
                    AppUtils.resetPasswordAttemptCount();
                    // The shared entered PIN is cleared only after a successful change, so every
                    // other outcome leaves it as it was.
                    StringUtils.enteredPin = "";
                    ((PinView) presenter.view).showTaskResult(0, "task_pin_valid");
                } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue())
                {
                    StringUtils.handleInvalidPhoneHash();
                    ((PinView) presenter.view).onInvalidPhoneHash();
                } else if (StringUtils.isUnauthorizedCode(response.returncode))
                {
                    // Unauthorized codes clear the whole session here before the view is told.
                    StringUtils.clearSession();
                    ((PinView) presenter.view).onUnauthorized();
                } else if (response.returncode == ApiResultCode.AccountBlocked.getValue())
                {
                    ((PinView) presenter.view).onAccountBlocked(response.blockReason);
                } else if (response.returncode == ApiResultCode.InvalidPin.getValue())
                {
                    ((PinView) presenter.view).showMessage(response.err);
                    ((PinView) presenter.view).showTaskResult(AppUtils.getPasswordAttemptCount(), "taskInvalidPin");
                } else
                {
                    ((PinView) presenter.view).showMessage(response.err);
                }
            } catch (IllegalArgumentException illegalArgumentException)
            {
            } catch (Exception e)
            {
                // An IllegalArgumentException is dropped above without a message or log entry; any
                // other exception is logged only.
                ErrorLogger.logException(e, "EnterPinPresenter", "processChangePinResponse");
            }
        }
    }
}
