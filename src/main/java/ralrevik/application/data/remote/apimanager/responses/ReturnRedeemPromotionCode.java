/*
 * Holds the welcome title and note returned after redeeming a promotion code.
 */
package ralrevik.application.data.remote.apimanager.responses;

import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ReturnRedeemPromotionCode extends ApiResponse {


    /**
     * These fields are public and also wrapped by getters and setters, so either path reads or
     * writes the same values.
     */
    public String welcomenote;
    public String welcometitle;


    public String getWelcomenote() {
        return this.welcomenote;
    }

    public String getWelcometitle() {
        return this.welcometitle;
    }

    public void setWelcomenote(String welcomenote) {
        this.welcomenote = welcomenote;
    }

    public void setWelcometitle(String welcometitle) {
        this.welcometitle = welcometitle;
    }
}
