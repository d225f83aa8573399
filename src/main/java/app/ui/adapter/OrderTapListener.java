/*
 * Handles a tap on a my-orders row. It first reports an analytics event with the current pair
 * name, the order's trade type and its order type. Then, if the order has executed more than zero
 * quantity and the adapter has a listener, it calls onExecutedOrderClick with the row position.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.math.BigDecimal;
import java.util.HashMap;

import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.RalreVikEvent;
import ralrevik.application.data.remote.apimanager.AnalyticsProvider;
import ralrevik.application.ui.exchange.TradeManager;
import ralrevik.application.ui.exchange.models.MyOrder;

/**
 * Click listener for a row of the my-orders list.
 */
public final class OrderTapListener implements View.OnClickListener {

    public final MyOrder order;
    public final MyOrdersAdapter adapter;
    public final int position;

    public OrderTapListener(final MyOrdersAdapter adapter, final MyOrder order, final int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (null != order) {
            final String tradePairName = TradeManager.getInstance().getCurrentTradePair().getTradePairName();
            final String tradeType = order.getTradeType();
            final String orderType = order.getOrderType();
            // The event map holds three keys, pair, trade-type and type, and is sent to the
            // CleverTap provider as trade-my-orders-order-tap.
            final HashMap map = MapsKt.hashMapOf(TuplesKt.to("pair", tradePairName), TuplesKt.to("trade-type", tradeType));
            map.put("type", orderType);
            AnalyticsManager.sendEvent(new RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.getValue(),
                    "trade-my-orders-order-tap", map));
        }
        // Orders whose executed quantity is null or zero still log the event but open nothing.
        if (null != adapter.listener && null != order.getExecutedQty() && ( order.getExecutedQty().compareTo(BigDecimal.ZERO) > 0)) {
            adapter.listener.onExecutedOrderClick(position);
        }
    }

}
