/*
 * Checks whether an address is on the whitelist and shows the matching contact on a ContactView.
 * It returns early when no view is attached, and shows a fixed message when the network is
 * unavailable. Otherwise it wraps an AddressNameOrWhitelistCall in a Single that runs on the io
 * scheduler and delivers on the Android main thread. The presenter's handleApiError screens each
 * response first. A Success reply with contacts shows response.contact, and other codes show err.
 * Failures are ignored, and the observer is kept in the presenter's disposables.
 */
package app.mvp;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import apicalls.AddressNameOrWhitelistCall;
import apicalls.SingletonHolder;
import app.mvp.views.ContactView;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.WhiteListAddressStatus;
import ralrevik.application.utils.NetworkUtils;

/**
 * A presenter responsible for interact between model layer and contactView.
 */
public final class WhiteListPresenter<V extends ContactView> extends app.ui.base.BasePresenter<V> {

    /**
     * load the white list contact from api and view the result of the contact view.
     */
    public final void checkWhiteListAddress(String address, String num) {
        // With no view there is nothing to report to, so no request is started.
        if (!isViewAttached()) return;

        if (!NetworkUtils.isNetworkAvailable()) {
            // The offline message is a fixed literal, not text taken from a server response.
            view.showMessage("No Internet Connection");
        } else {
            SingletonHolder.getInstance();
            AddressNameOrWhitelistCall call = new AddressNameOrWhitelistCall(1, address, num);

            // subscribeOn moves the blocking call off the caller's thread, and observeOn makes the
            // view calls in onSuccess run on the main thread.
            Single single = Single.fromCallable(call)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public final void onSuccess(Object o) {
                    WhiteListAddressStatus response = (WhiteListAddressStatus) o;
                    // A true result from handleApiError means the presenter has handled this
                    // reply, so neither the contact nor the message is shown.
                    if (handleApiError(response)) return;

                    if (response.returncode == ApiResultCode.Success.getValue()) {
                        // A Success reply with null contacts leaves the view unchanged.
                        if (response.getContacts() != null) {
                            if (isViewAttached()) {
                                view.showContact(response.contact);
                            }
                        }
                    } else {
                        if (isViewAttached()) view.showMessage(response.err);
                    }
                }

                // The empty onError means a failed request shows nothing; the progress and message
                // state stay as they were.
                @Override
                public final void onError(Throwable e) {}
            };

            single.subscribe(observer);
            // The observer is added to the presenter's disposables after subscribing, so it can be
            // disposed along with them.
            disposables.add(observer);
        }
    }
}
