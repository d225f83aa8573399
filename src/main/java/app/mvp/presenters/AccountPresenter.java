/*
 * Runs account-menu API calls for an attached AccountMenuView. Each public method first checks
 * that a view is attached and that the network is up, then shows progress. It then runs a call
 * object off the main thread and delivers the result back on the Android main thread. Each
 * callback checks attachment again because the view can detach while the call is in flight, and
 * each outcome hides progress before showing a menu, a message or an error. Observers go into the
 * inherited disposables container. LogoutObserver, ProfileObserver and TradeFeesObserver read this
 * presenter's view, context and handleApiError in the same way.
 */
package app.mvp.presenters;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import apicalls.SingletonHolder;
import apicalls.SwitchedApiCall;
import apicalls.LogoutLocationReferralCall;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.base.BasePresenter;
import logging.ErrorReporter;

import ralrevik.application.data.models.referral.ReferralUsage;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.VerifyEmail;
import ralrevik.application.utils.NetworkUtils;
import ralrevik.application.utils.Utils;

public final class AccountPresenter<V extends AccountMenuView> extends BasePresenter<V> {

    public final SingletonHolder dataSource;

    /**
     * Used to resolve error strings and show snackbars; LogoutObserver also reads it to build its
     * error text.
     */
    public final Context context;
    public AccountPresenter(Context context) {
        this.context = context;

        this.dataSource = SingletonHolder.getInstance();
    }

    /**
     * Shows the referral menu only when the status is Success, the data is non-null and the menu
     * description is non-null. Any other successful response just hides progress. When offline it
     * reports through a snackbar rather than through the view's error method.
     */
    public final void fetchReferralUsage() {
        final Context context = this.context;
        if (!isViewAttached()) {
            return;
        }

        try {
            view.showProgress();
            // This check comes after showProgress, so the offline branch has to call hideProgress
            // itself.
            if (!NetworkUtils.isNetworkAvailable()) {
                if (!isViewAttached()) {
                    return;
                }

                view.hideProgress();
                Utils.showErrorSnackbar(context, "No network connection.");
                return;
            }

            LogoutLocationReferralCall call = new LogoutLocationReferralCall(2);
            // fromCallable defers the call until subscribe, subscribeOn runs it on the io pool,
            // and observeOn delivers onSuccess or onError on the main thread, where the view may
            // be touched.
            Single single = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {

                @Override
                public final void onError(Throwable e) {
                    // Logging happens before the attachment check, so failures are recorded even
                    // when no view is left to inform.
                    ErrorReporter.ErrorLogger.logError("Logout API Call", "getReferralUsageCall", e);
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideProgress();
                    view.showError(context.getString(2131953318));
                }

                @Override
                public final void onSuccess(Object obj) {
                    NewApiServerResponse<ReferralUsage> response = (NewApiServerResponse<ReferralUsage>) obj;
                    if (!isViewAttached()) {
                        return;
                    }

                    view.hideProgress();

                    // The null check on data guards the getMenuDesc call; a Success status alone
                    // is not enough.
                    if (response.data != null && response.statusCode == ResponseCode.Success.value) {
                        if (response.data.getMenuDesc() != null) {
                            view.showReferralMenu(response.data.getMenuDesc());
                        }
                    }
                }
            };
            single.subscribe(observer);
            // Tracking the observer in the presenter's disposables container ties this call's
            // subscription to the presenter.
            disposables.add(observer);
        } catch (Exception e) {
            ErrorReporter.ErrorLogger.logException(e, "Logout API Call", "getReferralUsageCall");
            if (!isViewAttached()) {
                return;
            }
            view.hideProgress();
            view.showError(context.getString(2131953318));
        }
    }

    /**
     * Sends the token for email verification. Unlike fetchReferralUsage, the offline path shows a
     * plain message and never shows progress.
     */
    public final void verifyEmail(@NonNull String token) {

        if (!isViewAttached()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            if (isViewAttached()) {
                view.showMessage("No Internet Connection");
            }
            return;
        }
        try {
            view.showProgress();
            SingletonHolder.getInstance();
            SwitchedApiCall call = new SwitchedApiCall(token, 1);
            Single single = Single.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public final void onError(Throwable e) {
                    ErrorReporter.ErrorLogger.logError("Logout API Call", "verify email", e);
                    if (!isViewAttached()) {
                        return;
                    }

                    view.hideProgress();
                    view.showError(context.getString(2131953318));
                }

                @Override
                public final void onSuccess(Object obj) {
                    // The result is cast to VerifyEmail but read only through the ApiResponse
                    // fields returncode and err.
                    ApiResponse response = (VerifyEmail) obj;
                    if (!isViewAttached()) {
                        return;
                    }

                    view.hideProgress();

                    // handleApiError runs first. If it returns true, the else branch still calls
                    // onEmailVerificationFailed. The success callback needs both a false from
                    // handleApiError and a returncode equal to Success.getValue(), and it receives
                    // the same err text.
                    if (!handleApiError(response) && response.returncode == ApiResultCode.Success.getValue()) {
                        view.onEmailVerified(response.err);
                    } else {
                        view.onEmailVerificationFailed(response.err);
                    }

                }

            };
            single.subscribe(observer);
            disposables.add(observer);
        } catch (Exception e) {
            ErrorReporter.ErrorLogger.logException(e, "Logout API Call", "verify email");
            if (!isViewAttached()) {
                return;
            }

            view.hideProgress();
            view.showError(context.getString(2131953318));
        }
    }

}
