/*
 * Presenter for the mobile verification screen that runs three background requests: loading the
 * country list, registering the device and verifying a secure code. Each request wraps a callable
 * in an RxJava Single that runs on the io scheduler and delivers its result on the Android main
 * thread. An inline observer handles the result and is added to the inherited disposables. Country
 * loading caches the raw list plus nationality and residency subsets, each ending with an "Other"
 * entry, in PreferenceStore. Registration stores the offset between local ticks and the server
 * timestamp. Code verification routes return codes to logout, account-blocked navigation or
 * showVerifyCode.
 */
package verifymobile;


import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.Logger2;

import session.StringUtils;

import navigation.Navigator;

import geometry.AppUtils;

import apicalls.SecureCodeVerifyCall;

import apicalls.SingletonHolder;

import apicalls.TypedApiFetch;

import app.deferred.DeferredCallTask;

import app.prefs.PreferenceStore;

import app.ui.base.BasePresenter;

import com.google.gson.Gson;

import java.util.ArrayList;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.local.database.model.Country;
import ralrevik.application.data.local.database.model.CountryListModel;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.responses.RequestRegisterDevice;
import ralrevik.application.data.remote.apimanager.responses.ReturnRegisterDevice;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyCode;
import ralrevik.application.utils.NetworkUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class VerifyMobilePresenter<V extends VerifyMobileView> extends BasePresenter<V> {
    /**
     * Obtained when the presenter is constructed; the request objects below are created directly
     * rather than through it.
     */
    public final SingletonHolder api = SingletonHolder.getInstance();

    /**
     * Shows progress, then fetches the country list through TypedApiFetch; the observer caches
     * filtered lists and hides progress and loading when done.
     */
    public final void loadCountries() {
        if (isViewAttached()) {
            ((VerifyMobileView) this.view).showProgress();
        }
        // The inherited composite tracks the observer added at the end, so disposing it cancels a
        // pending request.
        CompositeDisposable compositeDisposable = this.disposables;
        api.getClass();
        TypedApiFetch typedApiFetch = new TypedApiFetch(1);
        // fromCallable runs the fetch on an io thread, and observeOn delivers onSuccess and
        // onError on the main thread, where the view methods are called.
        Single single = Single.fromCallable(typedApiFetch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver singleObserver = new DisposableSingleObserver() {
            @Override
            public final void onError(Throwable th) {
                // With an attached view and onBackPressed2 true, the user sees a generic retry
                // message and nothing is logged; otherwise the error is only logged.
                if (isViewAttached() && ((VerifyMobileView) view).onBackPressed2()) {
                    ((VerifyMobileView) view).hideProgress();
                    ((VerifyMobileView) view).onTalleVikError("Please try again later");
                    return;
                }
                Logger2.logError("VerifyMobilePresenter", "verifySecureCode", th);
            }

            @Override
            public final void onSuccess(Object countryListModel) {
                CountryListModel countryListModel2 = (CountryListModel) countryListModel;
                VerifyMobilePresenter verifyMobilePresenter = VerifyMobilePresenter.this;
                // When handleApiError returns true for the response, only progress is hidden and
                // the server's err text is shown; nothing is cached.
                if (verifyMobilePresenter.handleApiError(countryListModel2)) {
                    if (verifyMobilePresenter.isViewAttached() && ((VerifyMobileView) verifyMobilePresenter.view).onBackPressed2()) {
                        ((VerifyMobileView) verifyMobilePresenter.view).hideProgress();
                    }
                    if (verifyMobilePresenter.isViewAttached()) {
                        ((VerifyMobileView) verifyMobilePresenter.view).onTalleVikError(countryListModel2.err);
                        return;
                    }
                    return;
                } else if (countryListModel2.returncode == ApiResultCode.Success.getValue()) {
                    // A successful reply with a null or empty country list hides progress and
                    // returns without writing any preference.
                    if (countryListModel2.getCountryDetails() == null || countryListModel2.getCountryDetails().size() <= 0) {
                        if (verifyMobilePresenter.isViewAttached() && ((VerifyMobileView) verifyMobilePresenter.view).onBackPressed2()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).hideProgress();
                        }
                        return;
                    }
                    CountryManager.getInstance().getClass();
                    // The whole model is cached as JSON before filtering, so this key keeps every
                    // country, whatever its flags.
                    PreferenceStore.putString("prefCountryDetails", new Gson().toJson(countryListModel2));
                    ArrayList<Country> arrayList = new ArrayList<>();
                    for (int i = 0; i < countryListModel2.getCountryDetails().size(); i++) {
                        Country country = countryListModel2.getCountryDetails().get(i);
                        if (country.isAllowsRegistration()) {
                            arrayList.add(countryListModel2.getCountryDetails().get(i));
                        }
                    }
                    // The nationality list keeps countries whose isNationalityAllowed is true; for
                    // example, five countries with three allowed give a stored list of four, with
                    // "Other" last.
                    ArrayList<Country> countryDetails = countryListModel2.getCountryDetails();
                    ArrayList arrayList2 = new ArrayList();
                    if (countryDetails != null && countryDetails.size() > 0) {
                        for (int i2 = 0; i2 < countryDetails.size(); i2++) {
                            Country country2 = countryDetails.get(i2);
                            if (country2.isNationalityAllowed()) {
                                arrayList2.add(countryDetails.get(i2));
                            }
                        }
                    }
                    // Every list ends with an "Other" entry (id -1).
                    Country country3 = new Country();
                    // Id -1 marks the synthetic entry, which is appended even when no country
                    // passes the filter, so the stored list is never empty.
                    country3.setmCountryName("Other");
                    country3.setmCountryId(-1);
                    arrayList2.add(country3);
                    CountryManager.getInstance().getClass();
                    PreferenceStore.putString("prefCountryDetailsNationality", new Gson().toJson(arrayList2));
                    ArrayList<Country> countryDetails2 = countryListModel2.getCountryDetails();
                    ArrayList arrayList3 = new ArrayList();
                    if (countryDetails2 != null && countryDetails2.size() > 0) {
                        for (int i3 = 0; i3 < countryDetails2.size(); i3++) {
                            Country country4 = countryDetails2.get(i3);
                            if (country4.isResidencyAllowed()) {
                                arrayList3.add(countryDetails2.get(i3));
                            }
                        }
                    }
                    // A separate "Other" instance ends the residency list, which is filtered on
                    // isResidencyAllowed in the same way as the nationality list.
                    Country country5 = new Country();
                    country5.setmCountryName("Other");
                    country5.setmCountryId(-1);
                    arrayList3.add(country5);
                    CountryManager.getInstance().getClass();
                    PreferenceStore.putString("prefCountryDetailsResidency", new Gson().toJson(arrayList3));
                    if (verifyMobilePresenter.isViewAttached() && ((VerifyMobileView) verifyMobilePresenter.view).onBackPressed2()) {
                        ((VerifyMobileView) verifyMobilePresenter.view).hideProgress();
                    }
                    // After all three keys are written, progress is hidden (when onBackPressed2
                    // allows it) and then loading is hidden.
                    if (verifyMobilePresenter.isViewAttached()) {
                        ((VerifyMobileView) verifyMobilePresenter.view).hideLoading();
                        return;
                    }
                    return;
                } else {
                    // A code that handleApiError did not claim and that is not success hides
                    // progress and offers to resend the code.
                    if (verifyMobilePresenter.isViewAttached() && ((VerifyMobileView) verifyMobilePresenter.view).onBackPressed2()) {
                        ((VerifyMobileView) verifyMobilePresenter.view).hideProgress();
                    }
                    ((VerifyMobileView) verifyMobilePresenter.view).showResendCode();
                }
            }
        };
        // The subscription starts the request; the observer is then added to the composite so it
        // can be disposed with the presenter.
        single.subscribe(singleObserver);
        compositeDisposable.add(singleObserver);
    }

    public final void registerDevice(RequestRegisterDevice requestRegisterDevice) {
        // Nothing is sent without an attached view, and with no network the user gets a message
        // and no request is made.
        if (!isViewAttached()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ((VerifyMobileView) this.view).showMessage("No Internet Connection");
            return;
        }
        if (isViewAttached()) {
            ((VerifyMobileView) this.view).showProgress();
        }
        CompositeDisposable compositeDisposable = this.disposables;
        SingletonHolder.getInstance();
        // The registration request is carried into the background call by DeferredCallTask.
        DeferredCallTask deferredCallTask = new DeferredCallTask(requestRegisterDevice, 2);
        Single single = Single.fromCallable(deferredCallTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver singleObserver = new DisposableSingleObserver() {
            @Override
            public final void onError(Throwable th) {
                // On failure with an attached view and onBackPressed2 true, progress is swapped
                // for the loading state; the error is logged in every case.
                if (isViewAttached() && ((VerifyMobileView) view).onBackPressed2()) {
                    ((VerifyMobileView) view).hideProgress();
                    VerifyMobileView verifyMobileView = (VerifyMobileView) view;
                    th.getMessage();
                    verifyMobileView.showLoading();
                }
                Logger2.logError("VerifyMobilePresenter", "registerDevice", th);
            }

            @Override
            public final void onSuccess(Object returnRegisterDevice) {
                ReturnRegisterDevice returnRegisterDevice2 = (ReturnRegisterDevice) returnRegisterDevice;
                if (returnRegisterDevice2.returncode == ApiResultCode.Success.getValue()) {
                    // The offset needs both the local tick string and the server timestamp; if
                    // either is empty, progress is swapped for loading and nothing is stored.
                    if (StringUtils.isEmpty(AppUtils.Companion.ticksNow()) || StringUtils.isEmpty(returnRegisterDevice2.timestamp)) {
                        if (isViewAttached() && ((VerifyMobileView) view).onBackPressed2()) {
                            ((VerifyMobileView) view).hideProgress();
                            ((VerifyMobileView) view).showLoading();
                        }
                        return;
                    }
                    // Offset between the local tick count and the server timestamp.
                    Long valueOf = Long.valueOf(Long.parseLong(AppUtils.Companion.ticksNow()) - Long.parseLong(returnRegisterDevice2.timestamp));
                    // Example: local ticks "1000" and server timestamp "400" store "600"; a server
                    // ahead of the device gives a negative value. Both strings must parse as long.
                    PreferenceStore.putString("prefTickDifferent", valueOf.toString());
                    // The view is told the mobile is verified only after the offset has been
                    // stored.
                    if (isViewAttached()) {
                        ((VerifyMobileView) view).showMobileVerified();
                        return;
                    }
                    return;
                }
                // A non-success registration code ends in the same state as an empty timestamp:
                // progress hidden and loading shown.
                if (isViewAttached() && ((VerifyMobileView) view).onBackPressed2()) {
                    ((VerifyMobileView) view).hideProgress();
                    ((VerifyMobileView) view).showLoading();
                }
            }
        };
        single.subscribe(singleObserver);
        compositeDisposable.add(singleObserver);
    }

    /**
     * Sends the entered code through SecureCodeVerifyCall and hands the parsed result to the view,
     * with side effects such as logout or block navigation depending on the code.
     */
    public final void verifySecureCode(final String str) {
        if (isViewAttached()) {
            ((VerifyMobileView) this.view).showProgress();
        }
        CompositeDisposable compositeDisposable = this.disposables;
        api.getClass();
        SecureCodeVerifyCall secureCodeVerifyCall = new SecureCodeVerifyCall(str, 1);
        Single single = Single.fromCallable(secureCodeVerifyCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver singleObserver = new DisposableSingleObserver() {
            @Override
            public final void onError(Throwable th) {
                // When the view is attached and onBackPressed2 is true, progress is hidden and the
                // error is not logged; otherwise it is only logged.
                if (isViewAttached() && ((VerifyMobileView) view).onBackPressed2()) {
                    ((VerifyMobileView) view).hideProgress();
                    return;
                }
                Logger2.logError("VerifyMobilePresenter", "verifySecureCode", th);
            }

            @Override
            public final void onSuccess(Object returnVerifyCode) {
                ReturnVerifyCode returnVerifyCode2 = (ReturnVerifyCode) returnVerifyCode;
                VerifyMobilePresenter verifyMobilePresenter = VerifyMobilePresenter.this;
                // Progress is hidden before any branching, so every reply, including null, clears
                // it when onBackPressed2 allows.
                if (verifyMobilePresenter.isViewAttached() && ((VerifyMobileView) verifyMobilePresenter.view).onBackPressed2()) {
                    ((VerifyMobileView) verifyMobilePresenter.view).hideProgress();
                }
                try {
                    // A null reply and return code 2018 are handled alike; the view receives null
                    // rather than a response object.
                    if (returnVerifyCode2 == null) {
                        returnVerifyCode2 = new ReturnVerifyCode();
                        returnVerifyCode2.returncode = 0;
                        returnVerifyCode2.err = "Please try again!";
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(null);
                        }
                    } else if (returnVerifyCode2.returncode == 2018) {
                        returnVerifyCode2 = new ReturnVerifyCode();
                        returnVerifyCode2.returncode = 0;
                        returnVerifyCode2.err = "Please try again!";
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(null);
                        }
                    } else if (returnVerifyCode2.returncode == ApiResultCode.InvalidPhoneHash.getValue()) {
                        // An invalid phone hash clears the session before logging out, whereas
                        // codes accepted by isLogoutCode only log out; both pass the reply to the
                        // view.
                        StringUtils.clearSession();
                        Navigator.logout(Ralrevik.getInstance());
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(returnVerifyCode2);
                        }
                    } else if (StringUtils.isLogoutCode(returnVerifyCode2.returncode)) {
                        Navigator.logout(Ralrevik.getInstance());
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(returnVerifyCode2);
                        }
                    } else if (returnVerifyCode2.returncode == ApiResultCode.AccountBlocked.getValue() || returnVerifyCode2.returncode == ApiResultCode.AccountBlockDuetoTooManyPINattempts.getValue()) {
                        // A blocked account opens the blocked screen with the server's reason and
                        // stores the blocked flag, so IsAccountBlock follows the reply's value.
                        Navigator.showAccountBlocked(Ralrevik.getInstance(), returnVerifyCode2.blockReason);
                        PreferenceStore.putBoolean("IsAccountBlock", returnVerifyCode2.blocked);
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(returnVerifyCode2);
                        }
                    } else if (returnVerifyCode2.returncode == ApiResultCode.Success.getValue()) {
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(returnVerifyCode2);
                        }
                    } else if (returnVerifyCode2.returncode == ApiResultCode.Success.getValue()) {
                    } else {
                        // Any other code is passed to the view unchanged, which decides how to
                        // present it.
                        if (verifyMobilePresenter.isViewAttached()) {
                            ((VerifyMobileView) verifyMobilePresenter.view).showVerifyCode(returnVerifyCode2);
                        }
                    }
                } catch (IllegalArgumentException unused) {
                } catch (Exception e) {
                    // IllegalArgumentException is swallowed without logging; any other exception
                    // is logged under the processVerifySecureCodeResponse tag.
                    Logger2.logException(e, "VerifyMobilePresenter", "processVerifySecureCodeResponse");
                }
            }
        };
        single.subscribe(singleObserver);
        compositeDisposable.add(singleObserver);
    }
}
