/*
 * Handles an outgoing-transaction-status response for a PasswordPresenter. It hides progress and
 * lets the presenter's handleApiError deal with the response first. It then branches on
 * returncode: show a retry message, record the current restriction flag and show the status,
 * report an invalid PIN with the stored attempt count, or on success reset the attempt count and
 * show the status as valid. View calls happen only while the view is attached, but the preference
 * writes and the counter reset happen either way.
 */
package app.presenter;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.crypto.AppUtils;
import app.logging.Logger2;
import app.prefs.PreferenceStore;

import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.ReturnOutgoingTransactionStatus;

public final class OutgoingStatusCallback extends DisposableSingleObserver {

    public final PasswordPresenter<?> presenter;

    public OutgoingStatusCallback(final PasswordPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(final Throwable e) {
        // only touch the view while it is attached
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.view.hideProgress();
        Logger2.logError("PasswordScreen", "setOutgoingTransactionStatusApi", e);
    }

    @Override
    public final void onSuccess(final Object o) {
        final ReturnOutgoingTransactionStatus response =
            ((ReturnOutgoingTransactionStatus) o);

        if (presenter.isViewAttached()) {
            presenter.view.hideProgress();
        }

        try {
            // A true result means handleApiError dealt with the response, so none of the
            // returncode branches below run.
            if (presenter.handleApiError(response)) {
                return;
            }

            if (response.returncode == 2018) {
                if (presenter.isViewAttached()) {
                    presenter.view.showMessage("Please try again!");
                }
            } else if (response.returncode ==
                       ApiResultCode.InvalidOutgoingTransactionStatus.getValue()) {
                // This write happens before the view is told, so the preference already holds the
                // server's current restriction flag when showOutgoingTransactionStatus runs with
                // isValidPin false.
                PreferenceStore.putBoolean("prefRestrictOutgoingTransasction",
                                           response.isCurrentRestrictOutgoingTransactionStatus());

                if (presenter.isViewAttached()) {
                    presenter.view.showOutgoingTransactionStatus(response, false);
                }
            } else if (response.returncode ==
                       ApiResultCode.InvalidPin.getValue()) {
                if (presenter.isViewAttached()) {
                    // The attempt count is read from AppUtils as stored; this callback does not
                    // change it.
                    presenter.view.onPinTask(AppUtils.getPasswordAttemptCount(),
                                             "taskInvalidPin");
                }
            } else if (response.returncode ==
                       ApiResultCode.Success.getValue()) {
                // Reset counter
                AppUtils.resetPasswordAttemptCount();

                if (presenter.isViewAttached()) {
                    presenter.view.showOutgoingTransactionStatus(response, true);
                }

                // On success the flag is written after the view update, so while
                // showOutgoingTransactionStatus runs the preference still holds its previous
                // value.
                PreferenceStore.putBoolean("prefRestrictOutgoingTransasction",
                                           response.isCurrentRestrictOutgoingTransactionStatus());
            } else {
                if (presenter.isViewAttached()) {
                    presenter.view.showMessage(response.err);
                }
            }
        } catch (IllegalArgumentException i) {
        } catch (Exception ex) {
            Logger2.logException(ex, "PasswordScreen", "processOutgoingTransactionStatusResponse");
        }
    }
}
