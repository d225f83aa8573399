package reporting;

import app.setup.EventPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.presenters.TradePresenter;

/**
 * Fills the "buy_sell_orders" payload of a rejected order: side, coin, currency and amount, with
 * status "failed" and the server's code and description. The pair name must contain "-".
 */
public final class OrderFailureTracker implements Function1<EventPayload, Unit> {
    public final TradePresenter presenter;
    public final NewApiServerResponse result;
    public final String amount;

    public OrderFailureTracker(TradePresenter presenter, NewApiServerResponse result, String amount) {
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
        payload.addField("failed", "status");
        payload.addField(String.valueOf(result.statusCode), "code");
        payload.addField(String.valueOf(result.statusDescription), "reason");
        return Unit.INSTANCE;
    }
}
