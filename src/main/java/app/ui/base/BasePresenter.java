/*
 * Presenter base that owns a BaseView and a CompositeDisposable. It sends account, country,
 * feature, location and KYC requests in the background and turns their results into stored
 * preferences and view callbacks. attachView sets the view and creates the disposable container,
 * so it must run before any fetch method or detachView. Each fetch wraps a task in
 * Single.fromCallable, runs it on the io scheduler and delivers the result on the Android main
 * thread. It adds its observer to disposables so that detachView cancels it. handleApiError maps
 * shared failure codes to view callbacks for callers to try first.
 */
package app.ui.base;


import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import apicalls.AccountStatusLtpCountryTask;
import apicalls.LogoutLocationReferralCall;
import apicalls.SecureCodeVerifyCall;
import apicalls.SingletonHolder;

import android.annotation.SuppressLint;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.util.List;

import app.firebase.listeners.KycSyncListener;
import app.prefs.PreferenceStore;
import session.StringUtils;
import app.auth2.FirebaseStore;
import app.tasks3.DataFetchTask;

import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.data.models.LocationResponse;
import ralrevik.application.data.models.country.TalleVikResponse;
import ralrevik.application.data.models.country.CountryFeature;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BasePresenter<V extends BaseView> {
    /**
     * Null before attachView and after detachView; most result handlers below test isViewAttached
     * before touching it.
     */
    public V view;
    public final Gson gson = new Gson();
    public CompositeDisposable disposables;

    public void attachView(V view) {
        this.view = view;
        // A new container is made on every attach, so detachView only clears subscriptions added
        // since the latest attach.
        disposables = new CompositeDisposable();
    }

    public final boolean isViewAttached() {
        return view != null;
    }

    public final void detachView() {
        // clear disposes every pending observer, so no onSuccess or onError from an earlier fetch
        // reaches the view after this, and the container stays usable for later adds.
        disposables.clear();
        view = null;
    }

    /**
     * Handles common api errors
     *
     * @param response the http response
     * @return boolean whether the error was handled or not
     */
    public final boolean handleApiError(ApiResponse response) {
        // Checks run in order and the first match wins, with a null response counted as no
        // network. The method returns true whenever a case matches, even with no view attached;
        // false tells the caller the response still needs its own handling.
        if (response == null) {
            if (isViewAttached()) {
                view.onNoNetwork();
            }
            return true;
        }

        // For example, a response whose returncode equals ConnectionTimeout shows its err text
        // through showMessage and returns true.
        if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue() ||
                response.returncode == ApiResultCode.ConnectionTimeout.getValue() || response.returncode == ApiResultCode.OtherException.getValue()) {
            if (isViewAttached()) {
                view.showMessage(response.err);
            }
            return true;
        }

        if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
            // This check comes before the unauthorized codes, so a code that matched both would be
            // handled here.
            StringUtils.resetOnInvalidPhoneHash();
            if (isViewAttached()) {
                view.onInvalidPhoneHash();
            }
            return true;
        }

        if (StringUtils.isUnauthorizedCode(response.returncode)) {
            // handleUnauthorized runs even when no view is attached, so the shared reaction does
            // not depend on a screen being present.
            StringUtils.handleUnauthorized();
            if (isViewAttached()) {
                view.onUnauthorized();
            }
            return true;
        } else if (response.returncode == ApiResultCode.AccountBlocked.getValue()) {
            // The blocked flag from the response is saved first, so it persists even when no view
            // is attached.
            PreferenceStore.putBoolean("IsAccountBlock", response.blocked);
            if (isViewAttached()) {
                view.onAccountBlocked(response.blockReason);
            }
            return true;
        }
        return false;
    }

    /**
     * Only id goes to the request. countryCode is just what gets saved as talleVikNew on
     * success.
     */
    public final void fetchTalleVik(String countryCode, String id, boolean showProgress) {
        // The same showProgress flag decides whether onSuccess and onError hide the progress
        // again.
        if (showProgress) {
            if (isViewAttached()) {
                view.showProgress();
            }
        }

        SingletonHolder.getInstance();
        final Single callable =
                Single.fromCallable(new AccountStatusLtpCountryTask(id, 3))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        final DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            @SuppressLint("SuspiciousIndentation")
            public final void onSuccess(Object o) {
                // Progress is hidden before the status is checked, so it goes away on every
                // outcome; a null response does nothing else.
                NewApiServerResponse country = (NewApiServerResponse) o;
                if (showProgress) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                }
                if (country != null) {
                    // Success with null data is not treated as success. It falls past the Invalid
                    // check to the last branch and reports onTalleVikError with the status
                    // description.
                    if (country.statusCode == ResponseCode.Success.getValue() && country.data != null) {
                        PreferenceStore.putBoolean("isTalleVikCalled", true);
                        PreferenceStore.putString("talleVikNew", countryCode);

                        // The configuration must be set before the next three lines, because they
                        // read the currency symbol, currency and three-letter code back from
                        // CountryManager.
                        CountryManager.getInstance().setCountryConfiguration((TalleVikResponse) country.data);
                        PreferenceStore.putString("prefCountryUnicode", CountryManager.getInstance().getCurrencySymbol());
                        PreferenceStore.putString("prefCurrency", CountryManager.getInstance().getConfigHolder().getCurrency());
                        PreferenceStore.putString("prefCountryThreeLaterCode", CountryManager.getInstance().getConfigHolder().getThreeLetterCode());
                        PreferenceStore.putString("", ((TalleVikResponse) country.data).getCountryDetail().getDefaultCountryCode());
                        if (isViewAttached()) {
                            // Whether registration is allowed comes from the country detail in
                            // this same response.
                            if (((TalleVikResponse) country.data).getCountryDetail().isAllowsRegistration()) {
                                view.onRegistrationAllowed();
                            } else {
                                view.onRegistrationNotAllowed();
                            }
                        }
                    } else if (country.statusCode == ResponseCode.Invalid.getValue()) {
                        PreferenceStore.putBoolean("isTalleVikCalled", false);
                        if (isViewAttached()) {
                            view.onRegistrationNotAllowed();
                        }
                    } else {
                        PreferenceStore.putBoolean("isTalleVikCalled", false);
                        if (isViewAttached()) {
                            view.onTalleVikError(country.statusDescription);
                        }
                    }
                }
            }

            @Override
            public final void onError(Throwable error) {
                // Errors only hide progress: the view gets no message and isTalleVikCalled keeps
                // its earlier value.
                if (showProgress) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                }
            }
        };
        callable.subscribe(observer);
        // Adding the observer lets detachView dispose it before a late result reaches the view.
        disposables.add((observer));
    }

    /**
     * Flags are stored only on Success with non-null data; any other status, or a null response,
     * ends after hiding progress without calling onFeaturesLoaded.
     */
    public final void fetchCountryFeatures(String countryCode, boolean showProgress) {
        if (showProgress) {
            if (isViewAttached()) {
                view.showProgress();
            }
        }

        SingletonHolder.getInstance();
        final Single single =
                Single.fromCallable(new SecureCodeVerifyCall(countryCode, 0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        final DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            public final void onSuccess(Object o) {
                NewApiServerResponse feature = (NewApiServerResponse) o;
                if (showProgress) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                }
                if (feature != null) {
                    if (feature.statusCode == ResponseCode.Success.getValue()) {
                        if (feature.data != null) {
                            // Only the first CountryFeature in the returned list is read, and each
                            // of its nine flags is saved under its own key before onFeaturesLoaded
                            // runs.
                            PreferenceStore.putBoolean("PREF_IS_EARN_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isEarningAllowed());
                            PreferenceStore.putBoolean("PREF_IS_LEND_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isLendingAllowed());
                            PreferenceStore.putBoolean("PREF_IS_EXCHANGE_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isExchangeAllowed());
                            PreferenceStore.putBoolean("PREF_IS_REFERRAL_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isReferralAllowed());
                            PreferenceStore.putBoolean("PREF_IS_ADD_UPI_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isAddUPIAllowed());
                            PreferenceStore.putBoolean("PREF_IS_TAX_NODE_SUPPORT", ((CountryFeature) ((List) feature.data).get(0)).isBeldeNorSupport());
                            PreferenceStore.putBoolean("PREF_IS_BERAVE_REWARD_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isBraveRewardAllowed());
                            PreferenceStore.putBoolean("PREF_IS_CRYPTO_PACK_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isCryptoPackSupport());
                            PreferenceStore.putBoolean("PREF_IS_GST_ALLOW", ((CountryFeature) ((List) feature.data).get(0)).isGSTEnabled());
                            if (isViewAttached()) {
                                view.onFeaturesLoaded();
                            }
                        }
                    }
                }
            }

            @Override
            public final void onError(Throwable error) {
                if (showProgress) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                }
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Runs with no progress indicator. Only a Success returncode reaches onCountryIdReceived, and
     * other codes are dropped. BaseFragment implements both onCountryIdReceived and
     * onLocationError as empty final methods, so its subclasses ignore these results.
     */
    public final void fetchLocation() {
        SingletonHolder.getInstance();
        final Single single =
                Single.fromCallable(new LogoutLocationReferralCall(1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        final DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            public final void onSuccess(Object o) {
                LocationResponse location = (LocationResponse) o;
                if (location != null) {
                    if (location.returncode == ApiResultCode.Success.getValue()) {
                        view.onCountryIdReceived(location.getCountryId());
                    }
                }
            }

            @Override
            public final void onError(Throwable error) {
                // Any failure of the call, including an exception thrown by the task itself,
                // arrives here.
                view.onLocationError();
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    public final void fetchKycStatus(boolean showProgress) {
        if (showProgress) {
            if (isViewAttached()) {
                view.showProgress();
            }
        }

        SingletonHolder.getInstance();
        final Single single =
                Single.fromCallable(new DataFetchTask(4))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        final DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            public final void onSuccess(Object o) {
                NewApiServerResponse country = (NewApiServerResponse) o;
                if (showProgress) {
                    if (isViewAttached()) {
                        view.hideProgress();
                    }
                }
                if (country != null) {
                    if (country.statusCode == ResponseCode.Success.getValue()) {
                        // The raw data is saved as JSON under KycStatusResponse on every
                        // successful response, before the verification check below.
                        PreferenceStore.putString("KycStatusResponse", new Gson().toJson(country.data));
                        // push the verified KYC status to Firebase if it is not synced yet
                        if (KycHelper.isKycVerified() && !PreferenceStore.getBoolean("isKycVerifiedSyncedWithFirebase")) {
                            final KycSyncListener kycSyncListener = new KycSyncListener();
                            String kubePath = FirebaseStore.getInstance().getKycVerifiedPath(FirebaseAuth.getInstance().getUid());
                            // A path of "-1" means there is no usable path, so no listener is
                            // registered.
                            if (!kubePath.equals("-1")) {
                                // A single-value listener fires once with the current value at
                                // that path and is then removed by Firebase.
                                FirebaseStore.getPrimaryDatabase().child(kubePath).addListenerForSingleValueEvent(kycSyncListener);
                            }
                        }
                        // onKycVerified runs on every Success response, whether or not the status
                        // is actually verified.
                        if (isViewAttached()) {
                            view.onKycVerified();
                        }
                    } else {
                        // Non-success responses show the server's status description.
                        if (isViewAttached()) {
                            view.showMessage(country.statusDescription);
                        }
                    }
                }
            }

            @Override
            public final void onError(Throwable error) {
                // Unlike the other fetch methods, progress is hidden only when a view is attached,
                // and a retry message is shown as well.
                if (isViewAttached()) {
                    if (showProgress) {
                        view.hideProgress();
                    }
                    view.showMessage("Please try again letter");
                }
            }
        };
        single.subscribe((observer));
        disposables.add(observer);
    }
}
