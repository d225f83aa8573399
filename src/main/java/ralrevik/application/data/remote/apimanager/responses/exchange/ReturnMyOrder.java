/*
 * Models an API reply that carries, besides the shared ApiResponse fields, the user's orders,
 * which Gson fills from the JSON key "orders".
 */
package ralrevik.application.data.remote.apimanager.responses.exchange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.ui.exchange.models.MyOrder;

public class ReturnMyOrder extends ApiResponse {

  /**
   * Stays null when the reply has no "orders" key, so callers of getOrders must handle null as
   * well as an empty list.
   */
  @SerializedName("orders")
  @Expose
  private ArrayList<MyOrder> orders = null;

  public ArrayList<MyOrder> getOrders() {
    return orders;
  }

  public void setOrders(ArrayList<MyOrder> orders) {
    this.orders = orders;
  }
}
