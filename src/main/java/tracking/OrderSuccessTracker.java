package tracking;

import app.setup.EventPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.presenters.TradePresenter;

/**
 * Fills the "buy_sell_orders" payload of a placed order: side, coin, currency and amount, with
 * status "success". The pair name must contain "-".
 */
public final class OrderSuccessTracker implements Function1<EventPayload, Unit> {
    public final TradePresenter presenter;
    public final NewApiServerResponse result;
    public final String amount;

    public OrderSuccessTracker(TradePresenter presenter, NewApiServerResponse result, String amount) {
        this.presenter = presenter;
        this.result = result;
        this.amount = amount;
    }

    @Override
    public final Unit invoke(EventPayload payload) {
        String[] pair = TradeManager.getInstance().getCurrentTradePair().getTradePairName().split("-");
        payload.setAllPlatforms(false);
        payload.setGa4Enabled(true);
        payload.addField(String.valueOf(presenter.orderSide), "type");
        payload.addField(pair[0], "coin_name");
        payload.addField("exchange", "platform");
        payload.addField(String.valueOf(amount), "amount_traded");
        payload.addField(pair[1], "currency");
        payload.addField("success", "status");
        return Unit.INSTANCE;
    }
}
