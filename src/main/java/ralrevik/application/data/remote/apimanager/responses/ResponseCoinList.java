/*
 * A response whose coinsList JSON array fills coinArrayList, on top of what ApiResponse carries.
 * The list stays null when the key is absent.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrevik.application.data.models.wallet.Coin;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ResponseCoinList extends ApiResponse {

    @SerializedName("coinsList")
    private List<Coin> coinArrayList;

    public ResponseCoinList() {
    }

    public List<Coin> getCoinArrayList() {
        return coinArrayList;
    }

    public void setCoinArrayList(List<Coin> coinArrayList) {
        this.coinArrayList = coinArrayList;
    }

}
