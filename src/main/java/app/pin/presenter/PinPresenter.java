/*
 * Runs a sync of four server datasets (trade pairs, instant trade pairs, the coin list and coin
 * settings) and sends an AppsFlyer id. Each fetch shows progress and runs its call through a
 * Single on the io scheduler, with the result delivered on the Android main thread. The observer
 * is then stored in the inherited disposables. The four observers share completedRequests, so
 * whichever handler reaches 4 inside a branch that checks it writes its sync preferences and calls
 * onSyncComplete.
 */
package app.pin.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;


import logging.ErrorLogger;

import session.StringUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import apicalls.CoinOrDsarListCall;
import apicalls.MultiOperationCall;
import apicalls.SingletonHolder;
import apicalls.TypedApiFetch;

import app.prefs.PreferenceStore;

import app.ui.base.BasePresenter;

import com.google.gson.Gson;

import java.util.List;

import ralrevik.application.data.managers.CoinManager;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.models.wallet.Coin;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.data.remote.apimanager.ApiResultCode;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.utils.NetworkUtils;

/**
 * Presenter that syncs coins and trade pairs and sends the AppsFlyer id.
 */
public final class PinPresenter<V extends PinView> extends BasePresenter<V>
{

    // number of sync requests that have returned; the sync is complete at 4
    public int completedRequests;

    /**
     * The count starts at 0. Each successful emission of the four fetches adds one, and the fetch
     * whose branch sees exactly 4 ends the sync.
     * A failed coin list or coin settings fetch adds one as well.
     */
    public PinPresenter()
    {
        // After this the count only grows, and the checks test for exactly 4. If the fetches are
        // called a second time, the count passes 4 and no later response ends a sync.
        completedRequests = 0;
        repository = SingletonHolder.getInstance();
    }

    public final SingletonHolder repository;

    /**
     * Fetches the trade pairs and saves them through TradeManager on success. Only the null, 2018,
     * 0 and success branches can end the sync, while a failed call ends it at once without
     * counting.
     */
    public final void fetchTradePairs()
    {
        if (isViewAttached())
        {
            // All four fetches show the same progress indicator, and each response hides it only
            // if it is still up, so with several requests in flight the first response to arrive
            // hides it.
            view.showProgress();
        }
        // Without a network no request is made, so this dataset adds nothing to the count.
        if (NetworkUtils.isNetworkAvailable())
        {

            // fromCallable runs the fetch on an io thread when subscribed, and observeOn moves the
            // result to the main thread. As a result completedRequests is only changed on the main
            // thread, and the four handlers do not race on it.
            Single single = Single.fromCallable(new TypedApiFetch(2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver()
                    {
                        @Override
                        public void onError(Throwable t)
                        {
                            if (isViewAttached() && view.isProgressShowing())
                            {
                                view.hideProgress();
                            }

                            if (isViewAttached())
                            {
                                // This call does not depend on the count, so onSyncComplete can
                                // reach the view while the other fetches are still running.
                                view.onSyncComplete();
                            }

                            ErrorLogger.logError("EnterPinPresenter", "getTradePair", t);
                        }

                        @Override
                        public void onSuccess(Object result)
                        {

                            ReturnTradePair response = (ReturnTradePair) result;
                            if (isViewAttached() && view.isProgressShowing())
                            {
                                view.hideProgress();
                            }
                            // The count is raised before the code is examined, so every delivered
                            // response counts, including ones that end in an error message.
                            completedRequests++;
                            // A null response, code 2018 and code 0 save nothing, and they end the
                            // sync only when they are the fourth response.
                            if(null==response || response.returncode==2018 || response.returncode==0) {

                                // Example: the coin list, instant pairs and coin settings return
                                // first and leave the count at 3; this response makes it 4, so the
                                // view is told the sync is complete here.
                                if (isViewAttached() && completedRequests == 4) {
                                    view.onSyncComplete();
                                }

                            } else if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue() || (response.returncode == ApiResultCode.ConnectionTimeout.getValue()) || (response.returncode == ApiResultCode.OtherException.getValue()))
                            {
                                // This branch, like the phone-hash and unauthorized ones, counts
                                // the response but never checks for 4, so a fourth response
                                // landing here does not call onSyncComplete.
                                if (isViewAttached())
                                {
                                    view.showMessage(response.err);

                                }
                            } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue())
                            {
                                // The shared session handling runs before the view is checked, so
                                // it happens even after the view is detached.
                                StringUtils.handleInvalidPhoneHash();
                                if (isViewAttached())
                                {
                                    view.onInvalidPhoneHash();

                                }

                            } else if (StringUtils.isUnauthorizedCode(response.returncode))
                            {
                                // The sync fetches use handleUnauthorized, while the change PIN
                                // callback clears the whole session instead.
                                StringUtils.handleUnauthorized();
                                if (isViewAttached())
                                {
                                    view.onUnauthorized();
                                }
                            } else if (response.returncode == ApiResultCode.Success.getValue())
                            {
                                // Pairs are saved whenever the code is success, even when this is
                                // not the fourth response or the view is detached; only the
                                // preference flags and the callback wait for the count.
                                TradeManager.getInstance().saveTradePairs(response);
                                if (isViewAttached() && completedRequests == 4)
                                {
                                    // The sync flag is cleared and the update flag set only by the
                                    // response that finishes the sync, so these two flags stay as
                                    // they were when the fourth response comes from another fetch.
                                    PreferenceStore.putBoolean("PREF_IS_SYNC_TRADE_PAIR", false);
                                    PreferenceStore.putBoolean("prefAppUpdateTrade", true);
                                    view.onSyncComplete();

                                }
                            } else if (response.returncode != ApiResultCode.Success.getValue())
                            {
                                if (isViewAttached())
                                {
                                    view.showMessage(response.err);
                                }
                            }
                        }
                    };
            // Subscribing starts the request. Adding the observer to the inherited disposables
            // lets it be disposed along with the presenter's other subscriptions.
            single.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    /**
     * Fetches the instant trade pairs, which come back in the response shape with a status code, a
     * description and a data list instead of a return code.
     */
    public final void fetchInstantTradePairs()
    {
        if (isViewAttached())
        {
            view.showProgress();
        }
        if (NetworkUtils.isNetworkAvailable())
        {

            Single single = Single.fromCallable(new TypedApiFetch(3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver()
            {
                @Override
                public void onError(Throwable t)
                {

                    if (isViewAttached())
                    {
                        if (view.isProgressShowing())
                        {
                            view.hideProgress();
                        }
                    }

                    if (isViewAttached())
                    {
                        view.onSyncComplete();
                    }

                    ErrorLogger.logError("EnterPinPresenter", "getInstantTradePair", t);
                }

                @Override
                public void onSuccess(Object result)
                {

                    NewApiServerResponse response = (NewApiServerResponse) result;

                    if (isViewAttached())
                    {
                        if (view.isProgressShowing())
                        {
                            view.hideProgress();
                        }
                    }
                    completedRequests++;

                    // The pairs are saved only when data is present and the status equals success.
                    // Any other case, including success with no data, shows the status description
                    // and cannot end the sync.
                    if(!(null == response.data || response.statusCode!=ResponseCode.Success.value)) {

                        TradeManager.getInstance().saveInstantTradePairs((List) response.data);
                        if (isViewAttached() && completedRequests == 4)
                        {
                            // Uses instant-trade flags of its own, so completing the sync here
                            // leaves the trade pair and coin flags untouched.
                            PreferenceStore.putBoolean("PREF_IS_SYNC_INSTANT_TRADE_PAIR", false);
                            PreferenceStore.putBoolean("prefAppUpdateInstantTrade", true);
                            view.onSyncComplete();

                        }
                    } else {

                        if(isViewAttached())
                        {
                            // The description is shown both for a non-success status and for a
                            // success with null data.
                            view.showMessage(response.statusDescription);
                        }

                    }
                }
            };
            single.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    /**
     * Fetches the coin list, stores it, registers the device token, picks the selected coin and
     * fiat coin from it and refreshes balances.
     */
    public final void fetchCoinList()
    {
        if (isViewAttached())
        {
            view.showProgress();
        }
        if (NetworkUtils.isNetworkAvailable())
        {

            Single single = Single.fromCallable(new CoinOrDsarListCall(0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver()
            {

                @Override
                public void onError(Throwable t)
                {
                    if (isViewAttached())
                    {
                        if (view.isProgressShowing())
                        {
                            view.hideProgress();
                        }
                    }

                    // Unlike the trade pair fetches, a failed coin list fetch does not call
                    // back at once: it counts toward the four, and as the fourth response calls
                    // onSyncComplete.
                    completedRequests++;
                    if (isViewAttached() && completedRequests == 4)
                    {
                        view.onSyncComplete();
                    }
                    ErrorLogger.logError("EnterPinPresenter", "OnCreate", t);
                }

                @Override
                public void onSuccess(Object result)
                {

                    ResponseCoinList response = (ResponseCoinList) result;
                    if (isViewAttached())
                    {
                        if (view.isProgressShowing())
                        {
                            view.hideProgress();
                        }
                    }
                    completedRequests++;
                    if (null == response || response.returncode==2018 || response.returncode==0)
                    {
                        // A null response, code 2018 and code 0 only refresh the balances. This
                        // branch saves nothing, but as the fourth response it completes the sync.
                        ApiManager2.INSTANCE.refreshBalances("");
                        if (isViewAttached() && completedRequests == 4)
                        {
                            view.onSyncComplete();
                        }
                    } else if (response.returncode == ApiResultCode.ApiUrlNotfound.getValue() || (response.returncode == ApiResultCode.ConnectionTimeout.getValue()) || (response.returncode == ApiResultCode.OtherException.getValue()))
                    {
                        if (isViewAttached())
                        {
                            view.showMessage(response.err);
                        }
                    } else if (response.returncode == ApiResultCode.InvalidPhoneHash.getValue())
                    {
                        StringUtils.handleInvalidPhoneHash();
                        if (isViewAttached())
                        {
                            view.onInvalidPhoneHash();

                        }
                    } else if (StringUtils.isUnauthorizedCode(response.returncode))
                    {
                        StringUtils.handleUnauthorized();
                        if (isViewAttached())
                        {
                            view.onUnauthorized();
                        }
                    } else if (response.returncode == ApiResultCode.Success.getValue())
                    {

                        // The coin list is stored before the device token is registered and the selection
                        // loop below.
                        CoinManager.getInstance().setCoinList(response);
                        ApiManager2.INSTANCE.registerDeviceToken();

                        // Every coin is visited with no early exit, so setSelectedCoin and
                        // setSelectedFiatCoin are called once for each match, in list order; when
                        // nothing matches they are not called.
                        for (Coin data : response.getCoinArrayList())
                        {

                            if (data.getSortOrder() == 1)
                            {
                                CoinManager.getInstance().setSelectedCoin(data);
                            }

                            if (!data.isVirtual())
                            {
                                // Only non-virtual coins are compared, ignoring case, with the
                                // currency of the current country config; for example a symbol of
                                // usd matches a currency of USD.
                                if (data.getCurrencySymbol().equalsIgnoreCase(CountryManager.getInstance().getConfigHolder().getCurrency()))
                                {
                                    CoinManager.getInstance().setSelectedFiatCoin(data);
                                }
                            }
                        }

                        // This refresh runs only after the coins are stored and the selections are
                        // made.
                        ApiManager2.INSTANCE.refreshBalances("");

                        if (isViewAttached() && completedRequests == 4)
                        {
                            // The coin list and coin settings handlers write the same coin flags,
                            // so either one can mark coin data synced when it is the fourth
                            // response.
                            PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false);
                            PreferenceStore.putBoolean("prefAppUpdateCoin", true);
                            view.onSyncComplete();
                        }
                    } else if (response.returncode != ApiResultCode.Success.getValue())
                    {
                        if (isViewAttached())
                        {
                            view.showMessage(response.err);
                        }
                    }
                }
            };
            single.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    /**
     * Fetches the coin settings, which use the status-code response shape, and checks that code
     * against the same ApiResultCode values that the return-code fetches use.
     */
    public final void fetchCoinSettings()
    {
        if (isViewAttached())
        {
            view.showProgress();
        }
        if (NetworkUtils.isNetworkAvailable())
        {

            Single single = Single.fromCallable(new TypedApiFetch(4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver()
            {


                @Override
                public void onError(Throwable t)
                {
                    if (isViewAttached())
                    {
                        if (view.isProgressShowing())
                        {
                            view.hideProgress();
                        }
                    }

                    // Unlike the trade pair fetches, a failed coin settings fetch does not call
                    // back at once: it counts toward the four, and as the fourth response calls
                    // onSyncComplete.
                    completedRequests++;
                    // Example: trade pairs, instant pairs and the coin list have returned, making
                    // 3; this failure makes 4 and ends the sync without writing any preference
                    // flags.
                    if (isViewAttached() && completedRequests == 4)
                    {
                        view.onSyncComplete();
                    }
                    ErrorLogger.logError("EnterPinPresenter", "OnCreate", t);
                }

                @Override
                public void onSuccess(Object result)
                {

                    NewApiServerResponse response = (NewApiServerResponse) result;
                    if (isViewAttached())
                    {
                        if (view.isProgressShowing())
                        {
                            view.hideProgress();
                        }
                    }
                    completedRequests++;
                    if (response.statusCode == ApiResultCode.ApiUrlNotfound.getValue() || (response.statusCode == ApiResultCode.ConnectionTimeout.getValue()) || (response.statusCode == ApiResultCode.OtherException.getValue()))
                    {
                        if (isViewAttached())
                        {
                            view.showMessage(response.statusDescription);
                        }
                    } else if (response.statusCode == ApiResultCode.InvalidPhoneHash.getValue())
                    {
                        StringUtils.handleInvalidPhoneHash();
                        if (isViewAttached())
                        {
                            view.onInvalidPhoneHash();
                        }
                    } else if (StringUtils.isUnauthorizedCode(response.statusCode))
                    {
                        StringUtils.handleUnauthorized();
                        if (isViewAttached())
                        {
                            view.onUnauthorized();
                        }
                    } else if (response.statusCode == ResponseCode.Success.getValue())
                    {

                        CoinManager.getInstance();
                        // Unlike the instant pair fetch there is no null-data check; Gson
                        // serialises a null list as the JSON text null.
                        List data = (List) response.data;
                        // coin settings are kept as JSON in the preferences
                        PreferenceStore.putString("PREF_COIN_SETTING_LIST", new Gson().toJson(data));

                        if (isViewAttached() && completedRequests == 4)
                        {
                            PreferenceStore.putBoolean("PREF_IS_SYNC_COIN", false);
                            PreferenceStore.putBoolean("prefAppUpdateCoin", true);
                            view.onSyncComplete();
                        }
                    } else if (isViewAttached())
                    {
                        // Any other status only shows the server's description; it counts toward
                        // the four but does not end the sync.
                        view.showMessage(response.statusDescription);
                    }
                }
            };
            single.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    /**
     * Sends the AppsFlyer id through a MultiOperationCall without touching the progress or the
     * sync count. AnalyticLogCallback records the outcome, and the callback joins the presenter's
     * disposables.
     */
    public final void sendAppsFlyerId(final String appsFlyerUID) {

        Single single = Single.fromCallable(new MultiOperationCall("1","AppsFlyer",appsFlyerUID,0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AnalyticLogCallback callback = new AnalyticLogCallback();
        single.subscribe(callback);
        this.disposables.add(callback);

    }

}
