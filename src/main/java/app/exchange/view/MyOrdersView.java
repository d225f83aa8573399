/*
 * Declares the callbacks a screen implements to show a user's order list, a pull-to-refresh state,
 * a settlement result and a separate loading indicator for orders.
 */
package app.exchange.view;

import java.util.List;

import app.ui.base.BaseView;

import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnOrderSettlement;
import ralrevik.application.ui.exchange.models.MyOrder;

public interface MyOrdersView extends BaseView {
    void showOrders(NewApiServerResponse<List<MyOrder>> orders);
    void setRefreshing(boolean b);
    void showSettlement(ReturnOrderSettlement returnSettlement);
    void showLoadingOrders();
    void hideLoadingOrders();
}
