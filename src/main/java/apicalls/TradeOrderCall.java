/*
 * Places a trade order by posting a JSON description of pair, order type, price, size and side. It
 * returns a NewApiServerResponse whose payload is read as ReturnTradeOrder and is never null.
 * Extra numeric fields are added only for market and stop-limit orders. There is no local session
 * pre-check, and any exception is logged and replaced by the shared default error.
 */
package apicalls;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import logging.Logger2;
import app.util2.RequestUtils;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.ApiResponseType;
import ralrevik.application.data.remote.apimanager.OrderType2;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradeOrder;

public final class TradeOrderCall implements Callable {

    public final String tradePair;

    public final String price;

    /**
     * Compared against OrderType2 values to decide which optional fields are sent.
     */
    public final int tradeType;

    public final String stopRate;

    public final String marketOrderValue;

    public final String size;

    public final String side;

    public TradeOrderCall(int tradeType, String tradePair, String price, String stopRate, String marketOrderValue, String size, String side) {
        this.tradePair = tradePair;
        this.price = price;
        this.tradeType = tradeType;
        this.stopRate = stopRate;
        this.marketOrderValue = marketOrderValue;
        this.size = size;
        this.side = side;
    }
    @Override
    public final Object call() {
        String tradePair = this.tradePair;
        String price = this.price;
        int tradeType = this.tradeType;
        String stopRate = this.stopRate;
        String marketOrderValue = this.marketOrderValue;
        String size = this.size;
        String side = this.side;
        NewApiServerResponse returnResponse = null;
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.getClass();
        try {
            JSONObject json = new JSONObject();
            json.put("trade_pair", tradePair);
            json.put("tradeType", tradeType);
            // price and size are parsed for every order type, so a market order still needs
            // numeric strings in both; null or "abc" throws and yields the default error.
            json.put("price", Double.valueOf(price));
            json.put("size", Double.valueOf(size));
            json.put("side", side);
            // The platform tag is fixed to android for every order.
            json.put("platform", "android");

            // For a market order marketOrderValue must also parse and stopRate is ignored; a
            // stop-limit order does the reverse, and other types send neither.
            if (tradeType == OrderType2.Market.getValue()) {
                json.put("marketOrderValue", Double.valueOf(marketOrderValue));
            }

            if (tradeType == OrderType2.StopLimit.getValue()) {
                json.put("stopRate", Double.valueOf(stopRate));
            }

            String responseData = apiManager.apiClient.post("api/v1/orders", json.toString());

            Gson gson = ApiManager.createGson();
            Type type = new ApiResponseType(ReturnTradeOrder.class);
            // Gson returns null for an empty body, which falls to the default error below.
            returnResponse = gson.fromJson(responseData, type);

        } catch (Exception e) {
            // Logging precedes the fallback; the result is still a default-error response, never a
            // thrown exception.
            Logger2.logException(e, "ApiManager", "tradeOrder");
        }

        if (returnResponse == null) {
            returnResponse = RequestUtils.createDefaultErrorResponse();
        }

        return returnResponse;
    }

}
