/*
 * Forwards a tap on an order row's cancel icon to the adapter's OrderActionListener, using the row
 * position captured at bind time. MyOrdersAdapter creates one for each non-market row while
 * binding.
 */
package app.ui.adapter;

import android.view.View;

import ralrevik.application.data.remote.apimanager.OrderStatus;
import ralrevik.application.ui.exchange.models.MyOrder;

/**
 * Click listener that asks to cancel a pending order.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final MyOrdersAdapter adapter;
    public final MyOrder order;
    public final int position;

    public CancelClickListener(final MyOrdersAdapter adapter, final MyOrder order, final int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Taps do nothing on orders whose status is not pending, and do nothing while no listener
        // is set.
        if (adapter.listener != null && order.getStatus().equalsIgnoreCase(OrderStatus.pending.getString())) {
            adapter.listener.onCancelClick(position);
        }
    }
}
