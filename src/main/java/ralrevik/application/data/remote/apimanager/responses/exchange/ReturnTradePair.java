/*
 * Models an API reply that carries, besides the shared ApiResponse fields, a list of trade pairs,
 * which Gson fills from the JSON key "tradePairs".
 */
package ralrevik.application.data.remote.apimanager.responses.exchange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.ui.exchange.models.TradePair;

public class ReturnTradePair extends ApiResponse {

  /**
   * Stays null when the reply lacks "tradePairs", so getTradePairs can return null rather than an
   * empty list.
   */
  @SerializedName("tradePairs")
  @Expose
  private ArrayList<TradePair> tradePairs = null;

  public ArrayList<TradePair> getTradePairs() {
    return tradePairs;
  }

  public void setTradePairs(ArrayList<TradePair> tradePairs) {
    this.tradePairs = tradePairs;
  }
}
