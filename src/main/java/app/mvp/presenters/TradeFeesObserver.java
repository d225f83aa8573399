/*
 * Caches the trade fees for one coin. On a Success status the response data is serialized with
 * Gson and saved in PreferenceStore under a key built from the coin. After that, the presenter's
 * view, if one exists, is told that the fees changed. Any other status leaves the stored value
 * unchanged.
 */
package app.mvp.presenters;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import com.google.gson.Gson;

import app.prefs.PreferenceStore;

import ralrevik.application.data.models.TradeFees;
import ralrevik.application.data.remote.apimanager.ResponseCode;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.exchange.TradeManager;

public final class TradeFeesObserver extends DisposableSingleObserver {

    public final String coin;
    public final AccountPresenter presenter;

    public TradeFeesObserver(AccountPresenter accountPresenter, String coin) {
        presenter = accountPresenter;
        this.coin = coin;
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are not reported; only the presenter reference is checked.
        final AccountPresenter accountPresenter = presenter;
        accountPresenter.getClass();
    }

    @Override
    public final void onSuccess(Object obj) {
        final NewApiServerResponse<TradeFees> response = (NewApiServerResponse<TradeFees>) obj;
        if (response.statusCode == ResponseCode.Success.value) {
            final TradeManager tradeManager = TradeManager.getInstance();
            final TradeFees tradeFees = response.data;
            tradeManager.getClass();
            // For example, the coin "BTC" gives the key tradeFeesCoin/BTC. If data is null, Gson
            // writes the string null under that key.
            PreferenceStore.putString("tradeFeesCoin/" + this.coin, new Gson().toJson(tradeFees));
            if (presenter.view != null) {
                ((AccountMenuView) presenter.view).onTradeFeesUpdated();
            }
        }
    }
}
