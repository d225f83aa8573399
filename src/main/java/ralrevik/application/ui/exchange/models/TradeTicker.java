/*
 * Holds a ticker snapshot for one pair: the 24-hour high, low, price change percent and traded
 * volume, plus the market price and the top buy and sell. Gson fills each field from the JSON key
 * of the same name. Each value is a BigDecimal, so prices keep their exact digits, and any key
 * absent from the JSON leaves its field null.
 */
package ralrevik.application.ui.exchange.models;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradeTicker {

    @SerializedName("high24hr")
    private BigDecimal high24hr;

    @SerializedName("low24hr")
    private BigDecimal low24hr;

    @SerializedName("marketPrice")
    private BigDecimal marketPrice;

    @SerializedName("priceChangePercent24hr")
    private BigDecimal priceChangePercent24hr;

    @SerializedName("topBuy")
    private BigDecimal topBuy;

    @SerializedName("topSell")
    private BigDecimal topSell;

    @SerializedName("volumeTraded24hr")
    private BigDecimal volumeTraded24hr;


    public BigDecimal getHigh24hr() {
        return high24hr;
    }

    public BigDecimal getLow24hr() {
        return low24hr;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getPriceChangePercent24hr() {
        return priceChangePercent24hr;
    }

    public BigDecimal getTopBuy() {
        return topBuy;
    }

    public BigDecimal getTopSell() {
        return topSell;
    }

    public BigDecimal getVolumeTraded24hr() {
        return volumeTraded24hr;
    }

    public void setHigh24hr(BigDecimal high24hr) {
        this.high24hr = high24hr;
    }

    public void setLow24hr(BigDecimal low24hr) {
        this.low24hr = low24hr;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPriceChangePercent24hr(BigDecimal priceChangePercent24hr) {
        this.priceChangePercent24hr = priceChangePercent24hr;
    }

    public void setTopBuy(BigDecimal topBuy) {
        this.topBuy = topBuy;
    }

    public void setTopSell(BigDecimal topSell) {
        this.topSell = topSell;
    }

    public void setVolumeTraded24hr(BigDecimal volumeTraded24hr) {
        this.volumeTraded24hr = volumeTraded24hr;
    }
}
