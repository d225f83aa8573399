/*
 * Drives the password screen. Each public method builds a Single from an API call object, runs it
 * on the RxJava IO scheduler and delivers the result on the Android main thread to a
 * DisposableSingleObserver, which it registers in the inherited disposables. The callbacks check
 * isViewAttached before every view call and map returncode or statusCode values to view methods,
 * preference writes and manager updates. Four sync fetches (all coins, coin settings, trade pairs,
 * instant trade pairs) share syncCount, and only the response that brings it to 4 can report
 * onSyncComplete. getAllCoin chains into both trade-pair fetches when its response is null or has
 * returncode 2018 or 0.
 */
package app.presenter;


import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.crypto.AppUtils;
import app.logging.Logger2;
import app.prefs.PreferenceStore;
import app.ui.base.BasePresenter;
import session.StringUtils;

import apicalls.AccountStatusLtpCountryTask;
import apicalls.CoinOrDsarListCall;
import apicalls.MultiOperationCall;
import apicalls.TypedApiFetch;
import apicalls.SingletonHolder;

import com.google.gson.Gson;

import java.util.List;

import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.wallet.Coin;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.FingerprintStatus;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyPin;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.utils.NetworkUtils;

/**
 * V is bound to PasswordView so the callbacks can call its PIN, sync and SMS-verification methods
 * on the inherited view field.
 */
public final class PasswordPresenter<V extends PasswordView> extends BasePresenter<V> {

    public final SingletonHolder repository;
    /**
     * Counts delivered responses, successful status or not, from getAllCoin, getCoinSettings,
     * getTradePair and getInstantTradePair. Each onSuccess increments it before checking for 4,
     * and onError does not increment it. Example: coins, settings and trade pairs arrive (count
     * 3), then instant trade pairs arrives fourth with a success status and triggers
     * onSyncComplete. If that fourth response had an error status, the count would still reach 4
     * but no onSyncComplete would be sent.
     */
    public int syncCount = 0;

    public PasswordPresenter() {
        repository = SingletonHolder.getInstance();
    }

    // region [PUBLIC]
    public final void sendAppsFlyerUid(String appsFlyerUID) {
        // fromCallable defers the MultiOperationCall until subscribe. subscribeOn moves that work
        // to the IO scheduler, and observeOn hands the result to AnalyticLogCallback on the main
        // thread.
        final Single single = Single.fromCallable(new MultiOperationCall("1", "AppsFlyer", appsFlyerUID, 0))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final AnalyticLogCallback observer = new AnalyticLogCallback();
        single.subscribe(observer);
        // Adding the observer to the inherited disposables ties its lifetime to them; a
        // DisposableSingleObserver that has been disposed no longer receives the result.
        disposables.add(observer);
    }

    /**
     * Sends the PIN through AccountStatusLtpCountryTask and routes the returncode. 2018 goes to
     * onNoNetwork; InvalidAccount and any unmatched code go to showMessage; InvalidPin goes to
     * onPinTask with the stored attempt count; Success resets the counter and calls onPinVerified.
     */
    public final void verifyPin(String pin) {
        if (isViewAttached()) {
            view.showProgress();
        }
        final Single single = Single.fromCallable(new AccountStatusLtpCountryTask(pin, 0))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                // only touch the view while it is attached
                if (!isViewAttached()) {
                    // Returning before hideProgress and the log call means errors that arrive
                    // after detach are dropped without a log entry.
                    return;
                }
                view.hideProgress();
                Logger2.logError("PasswordScreen", "verifyPINCall", e);
            }

            @Override
            public void onSuccess(Object o) {
                final ReturnVerifyPin response = ((ReturnVerifyPin) o);
                // Progress is hidden before any branching, so every outcome clears it, including
                // the one handled by handleApiError.
                if (isViewAttached()) {
                    view.hideProgress();
                }

                try {
                    // When handleApiError returns true it has handled the response, and no
                    // returncode branch runs.
                    if (!handleApiError(response)) {
                        if (response.returncode == 2018) {
                            if (isViewAttached()) {
                                view.onNoNetwork();
                            }
                        } else if (response.returncode ==
                                   ApiResultCode.InvalidAccount.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                            }
                        } else if (response.returncode ==
                                   ApiResultCode.Success.getValue()) {
                            // Reset counter
                            AppUtils.resetPasswordAttemptCount();
                            // The reset above runs whether or not the view is attached; only the
                            // onPinVerified notification depends on attachment.
                            if (isViewAttached()) {
                                view.onPinVerified();
                            }
                        } else if (response.returncode ==
                                   ApiResultCode.InvalidPin.getValue()) {
                            if (isViewAttached()) {
                                // The count comes from AppUtils as stored; this callback does not
                                // increment it.
                                view.onPinTask(AppUtils.getPasswordAttemptCount(),
                                               "taskInvalidPin");
                            }
                        } else {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                            }
                        }
                    }
                } catch (IllegalArgumentException i) {
                } catch (Exception ex) {
                    Logger2.logException(ex, "PasswordScreen", "processVerifyPinResponse");
                }
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * This method will make the API call for getting all coins api
     */
    public final void getAllCoin() {
        // Progress is shown before the network check below and independently of it.
        if (isViewAttached()) {
            view.showProgress();
        }

        //API Call
        if (NetworkUtils.isNetworkAvailable()) {
            // CoinOrDsarListCall runs on the IO scheduler, and the observer below receives its
            // ResponseCoinList on the main thread.
            final Single single = Single.fromCallable(new CoinOrDsarListCall(0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        // Progress is hidden only when the view's onBackPressed2 returns true;
                        // otherwise it is left as it is.
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }
                    Logger2.logError("PasswordPresenter", "getAllCoin", e);
                }

                @Override
                public void onSuccess(Object o) {
                    final ResponseCoinList coinResponse = (ResponseCoinList) o;

                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }

                    // The increment comes before the status checks, so every delivered response
                    // counts toward the sync total of 4, even one with an error status.
                    syncCount++;

                    // A null response or a returncode of 2018 or 0 skips all status branches and
                    // goes to the final else, which refreshes balances and starts both trade-pair
                    // fetches. The null check comes first, so returncode is not read on a null
                    // response.
                    if (coinResponse != null && coinResponse.returncode != 2018 &&
                        coinResponse.returncode != 0) {
                        // ApiUrlNotfound, ConnectionTimeout and OtherException only surface the
                        // server's err text to the view.
                        if (coinResponse.returncode ==
                            ApiResultCode.ApiUrlNotfound.getValue() ||
                            coinResponse.returncode ==
                            ApiResultCode.ConnectionTimeout.getValue() ||
                            coinResponse.returncode ==
                            ApiResultCode.OtherException.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(coinResponse.err);
                            }
                        } else if (coinResponse.returncode ==
                                   ApiResultCode.InvalidPhoneHash.getValue()) {
                            // StringUtils handles the invalid phone hash before the view check, so
                            // that handling happens even when the view is detached.
                            StringUtils.handleInvalidPhoneHash();
                            if (isViewAttached()) {
                                view.onInvalidPhoneHash();
                            }
                        } else if (StringUtils.isUnauthorized(coinResponse.returncode)) {
                            // The same order applies here: handleUnauthorized runs first,
                            // regardless of attachment.
                            StringUtils.handleUnauthorized();
                            if (isViewAttached()) {
                                view.onUnauthorized();
                            }
                        } else if (coinResponse.returncode ==
                                   ApiResultCode.Success.getValue()) {
                            // The list is stored in CoinManager before device-token registration
                            // and before the loop below picks coins from the response.
                            CoinManager.getInstance().setCoinList(coinResponse);
                            ApiManager2.INSTANCE.registerDeviceToken();

                            // Every coin is checked, so if more than one has sortOrder 1 or
                            // matches the fiat rule, the last match wins. Example: [A with
                            // sortOrder 1 and virtual, B with sortOrder 2, non-virtual and symbol
                            // "USD"] with config currency "usd" selects A as the coin and B as the
                            // fiat coin, because the symbol comparison ignores case.
                            for (final Coin coin : coinResponse.getCoinArrayList()) {
                                if (coin.getSortOrder() == 1) {
                                    CoinManager.getInstance()
                                               .setSelectedCoin(coin);
                                }
                                // Virtual coins are ruled out before the symbol comparison, so
                                // only non-virtual coins can become the selected fiat coin.
                                if (!coin.isVirtual() && coin.getCurrencySymbol()
                                                             .equalsIgnoreCase(
                                                                 CountryManager
                                                                     .getInstance()
                                                                     .getConfigHolder()
                                                                     .getCurrency())) {
                                    CoinManager.getInstance()
                                               .setSelectedFiatCoin(coin);
                                }
                            }

                            // Balances are refreshed only after both selections have been made.
                            ApiManager2.INSTANCE.refreshBalances("");

                            // onSyncComplete fires only if this response is the fourth in the sync
                            // group and the view is attached; the PREF_IS_SYNC_COIN and
                            // prefAppUpdateCoin flags are written only in that case.
                            if (isViewAttached() && syncCount == 4) {
                                PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false);
                                PreferenceStore.putBoolean("prefAppUpdateCoin", true);
                                view.onSyncComplete();
                            }
                        } else {
                            if (isViewAttached()) {
                                view.showMessage(coinResponse.err);
                            }
                        }
                    } else {
                        // This path triggers getTradePair and getInstantTradePair. Each of them
                        // shows progress again and adds its own increment to syncCount when its
                        // response arrives.
                        ApiManager2.INSTANCE.refreshBalances("");
                        getTradePair();
                        getInstantTradePair();
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * This method will make the API call for getting all coin setting api
     */
    public final void getCoinSettings() {
        // Follows the same flow as getAllCoin, but fetches with TypedApiFetch(4) and reads
        // statusCode and statusDescription from a NewApiServerResponse.
        if (isViewAttached()) {
            view.showProgress();
        }

        //API Call
        if (NetworkUtils.isNetworkAvailable()) {
            final Single single = Single.fromCallable(new TypedApiFetch(4))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }
                    Logger2.logError("PasswordPresenter", "getCoinSettings", e);
                }

                @Override
                public void onSuccess(Object o) {
                    final NewApiServerResponse response = ((NewApiServerResponse) o);

                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }

                    // Counts toward the shared sync total before the status is inspected.
                    syncCount++;

                    // Unlike getAllCoin there is no null, 2018 or 0 pre-check, so every statusCode
                    // lands in one of these branches, and any unmatched one shows
                    // statusDescription.
                    if (response.statusCode ==
                        ApiResultCode.ApiUrlNotfound.getValue() ||
                        response.statusCode ==
                        ApiResultCode.ConnectionTimeout.getValue() ||
                        response.statusCode ==
                        ApiResultCode.OtherException.getValue()) {
                        if (isViewAttached()) {
                            view.showMessage(response.statusDescription);
                        }
                    } else if (response.statusCode ==
                               ApiResultCode.InvalidPhoneHash.getValue()) {
                        StringUtils.handleInvalidPhoneHash();
                        if (isViewAttached()) {
                            view.onInvalidPhoneHash();
                        }
                    } else if (StringUtils.isUnauthorized(response.statusCode)) {
                        StringUtils.handleUnauthorized();
                        if (isViewAttached()) {
                            view.onUnauthorized();
                        }
                    } else if (response.statusCode == ResponseCode.Success.getValue()) {
                        CoinManager.getInstance();
                        // data is taken as a List and serialized with Gson into a JSON string
                        // stored under PREF_COIN_SETTING_LIST, replacing any earlier value.
                        final List data = (List) response.data;
                        PreferenceStore.putString("PREF_COIN_SETTING_LIST",
                                                  new Gson().toJson(data));
                        // Same completion rule as getAllCoin, writing the same two coin flags.
                        if (isViewAttached() && syncCount == 4) {
                            PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false);
                            PreferenceStore.putBoolean("prefAppUpdateCoin", true);
                            view.onSyncComplete();
                        }
                    } else {
                        if (isViewAttached()) {
                            view.showMessage(response.statusDescription);
                        }
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }

    }

    /**
     * This method will make API call for Trade Pair list API
     */
    public final void getTradePair() {
        // Fetches trade pairs with TypedApiFetch(2) and, on success, saves them in TradeManager;
        // getAllCoin's fallback path also calls it.
        if (isViewAttached()) {
            view.showProgress();
        }

        // API Call
        if (NetworkUtils.isNetworkAvailable()) {
            final Single single = Single.fromCallable(new TypedApiFetch(2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }
                    Logger2.logError("PasswordPresenter", "getTradePair", e);
                }

                @Override
                public void onSuccess(Object o) {
                    final ReturnTradePair tradePairResponse = ((ReturnTradePair) o);

                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }

                    // Incremented for every delivered response, including null ones that then do
                    // nothing further.
                    syncCount++;

                    // A null response or a returncode of 2018 or 0 ends the callback here, with no
                    // message and no save.
                    if (tradePairResponse != null &&
                        tradePairResponse.returncode != 2018 &&
                        tradePairResponse.returncode != 0) {
                        if (tradePairResponse.returncode ==
                            ApiResultCode.ApiUrlNotfound.getValue() ||
                            tradePairResponse.returncode ==
                            ApiResultCode.ConnectionTimeout.getValue() ||
                            tradePairResponse.returncode ==
                            ApiResultCode.OtherException.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(tradePairResponse.err);
                            }
                        } else if (tradePairResponse.returncode ==
                                   ApiResultCode.InvalidPhoneHash.getValue()) {
                            StringUtils.handleInvalidPhoneHash();
                            if (isViewAttached()) {
                                view.onInvalidPhoneHash();
                            }
                        } else if (StringUtils.isUnauthorized(tradePairResponse.returncode)) {
                            StringUtils.handleUnauthorized();
                            if (isViewAttached()) {
                                view.onUnauthorized();
                            }
                        } else if (tradePairResponse.returncode ==
                                   ApiResultCode.Success.getValue()) {
                            // Pairs are saved before the completion check, so they are kept even
                            // when this is not the fourth response.
                            TradeManager.getInstance().saveTradePairs(tradePairResponse);

                            // On completion this writes the trade-pair flags rather than the coin
                            // flags.
                            if (isViewAttached() && syncCount == 4) {
                                PreferenceStore.putBoolean("PREF_IS_SYNC_TRADE_PAIR",
                                                           false);
                                PreferenceStore.putBoolean("prefAppUpdateTrade", true);
                                view.onSyncComplete();
                            }
                        } else if (tradePairResponse.returncode !=
                                   ApiResultCode.Success.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(tradePairResponse.err);
                            }
                        }
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * This method will make API call for Instant Trade Pair list API
     */
    public final void getInstantTradePair() {
        // Fetches instant trade pairs with TypedApiFetch(3); getAllCoin's fallback path also calls
        // it.
        if (isViewAttached()) {
            view.showProgress();
        }

        // API call
        if (NetworkUtils.isNetworkAvailable()) {
            final Single single = Single.fromCallable(new TypedApiFetch(3))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }
                    Logger2.logError("PasswordPresenter", "getInstantTradePair", e);
                }

                @Override
                public void onSuccess(Object o) {
                    final NewApiServerResponse tradePairResponse = ((NewApiServerResponse) o);

                    if (isViewAttached()) {
                        if (view.onBackPressed2()) {
                            view.hideProgress();
                        }
                    }

                    // Shared sync increment, applied before the result is judged.
                    syncCount++;

                    // Both non-null data and ResponseCode.Success are needed. Any other
                    // combination, including success with null data, shows statusDescription.
                    if (tradePairResponse.data != null &&
                        tradePairResponse.statusCode == ResponseCode.Success.value) {

                        // data is passed to TradeManager as a raw List.
                        TradeManager.getInstance()
                                    .saveInstantTradePairs((List) tradePairResponse.data);

                        // On completion this writes the instant-trade-pair flags.
                        if (isViewAttached() && syncCount == 4) {
                            PreferenceStore
                                .putBoolean("PREF_IS_SYNC_INSTANT_TRADE_PAIR", false);
                            PreferenceStore.putBoolean("prefAppUpdateInstantTrade", true);
                            view.onSyncComplete();
                        }
                    } else {
                        if (isViewAttached()) {
                              view.showMessage(tradePairResponse.statusDescription);

                        }
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Requests a forgot-PIN SMS verification through TypedApiFetch(0). On success it records
     * analytics, writes the verification ids to preferences and opens SMS verification.
     */
    public final void requestForgotPin() {
        view.showProgress();
        final Single single = Single.fromCallable(new TypedApiFetch(0))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                // only touch the view while it is attached
                if (!isViewAttached()) {
                    return;
                }
                view.hideProgress();
                Logger2.logError("PasswordScreen", "requestForgotPinApi", e);
            }

            @Override
            public void onSuccess(Object o) {
                final ReturnRequestSMSVerification response = ((ReturnRequestSMSVerification) o);
                if (isViewAttached()) {
                    view.hideProgress();
                }

                try {
                    // A null response is treated the same as returncode 2018: both lead to
                    // onNoNetwork.
                    if (response == null) {
                        if (isViewAttached()) {
                            view.onNoNetwork();
                        }
                    } else {
                        if (response.returncode == 2018) {
                            if (isViewAttached()) {
                                view.onNoNetwork();
                            }
                        } else if (response.returncode ==
                                   ApiResultCode.ApiUrlNotfound.getValue() ||
                                   response.returncode ==
                                   ApiResultCode.ConnectionTimeout.getValue() ||
                                   response.returncode ==
                                   ApiResultCode.OtherException.getValue()) {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                            }
                        } else if (response.returncode ==
                                   ApiResultCode.InvalidPhoneHash.getValue()) {
                            StringUtils.handleInvalidPhoneHash();
                            if (isViewAttached()) {
                                view.onInvalidPhoneHash();
                            }
                        } else if (StringUtils.isUnauthorized(response.returncode)) {
                            StringUtils.handleUnauthorized();
                            if (isViewAttached()) {
                                view.onUnauthorized();
                            }
                        } else if (response.returncode ==
                                   ApiResultCode.Success.getValue()) {
                            // Analytics tracking and the preference writes below happen before the
                            // view check and regardless of it.
                            AnalyticsManager.trackForgotPin();

                            // Writes FingerprintStatus.UserCancelled together with the
                            // fingerprintpref name to the preference store.
                            PreferenceStore.putInt(FingerprintStatus.UserCancelled
                                                       .getValue(), "fingerprintpref");

                            // save in pref
                            PreferenceStore.putString("prefVerificationId",
                                                      response.VerificationRequestId);
                            // Both verification ids are already in preferences by the time
                            // showSmsVerification receives the response.
                            PreferenceStore.putString("prefVerificationIntId",
                                                      response.VerificationIntId);

                            if (isViewAttached()) {
                                view.showSmsVerification(response);
                            }
                        } else {
                            if (isViewAttached()) {
                                view.showMessage(response.err);
                            }
                        }
                    }
                } catch (IllegalArgumentException i) {
                } catch (Exception ex) {
                    Logger2.logException(ex, "PasswordScreen", "processForgotPinResponse");
                }

            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    // endregion

}
