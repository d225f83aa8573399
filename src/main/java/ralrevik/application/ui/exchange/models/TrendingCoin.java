package ralrevik.application.ui.exchange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendingCoin {

    @Expose
    @SerializedName("CurrencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("CurrencyName")
    private String currencyName;

    @Expose
    @SerializedName("IsNew")
    private boolean isNew;

    @Expose
    @SerializedName("MessageText")
    private String messageText;

    @Expose
    @SerializedName("PercentDiff")
    private double percentDiff;

    @Expose
    @SerializedName("Rate")
    private double rate;

    @Expose
    @SerializedName("Sequence")
    private int sequence;

    @Expose
    @SerializedName("TradeValue")
    private double tradeValue;

    @Expose
    @SerializedName("Volume")
    private double volume;


    /**
     * Carries no Gson annotation, so it keeps its starting value 0 until setToDoActionType changes
     * it.
     */
    private int toDoActionType = 0;

    @Expose
    private boolean isSelectedCoin;



    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Compares case-insensitively, so "IST" in any case shows as "IOST"; any other code is
     * returned as stored. A null currencyCode throws NullPointerException.
     */
    public String getCurrencyCodeDisplay() {
        return currencyCode.equalsIgnoreCase("IST") ? "IOST":currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    /**
     * Autoboxes the primitive field, so the result is never null; a missing IsNew key reads as
     * false.
     */
    public Boolean getIsNew() {
        return isNew;
    }

    public String getMessageText() {
        return messageText;
    }

    /**
     * Boxed from a primitive double, so an entry without PercentDiff returns 0.0 rather than null.
     */
    public Double getPercentDiff() {
        return percentDiff;
    }

    public Double getRate() {
        return rate;
    }

    public Integer getSequence() {
        return sequence;
    }

    public int getToDoActionType() {
        return toDoActionType;
    }

    public Double getTradeValue() {
        return tradeValue;
    }

    public Double getVolume() {
        return volume;
    }

    public boolean isSelectedCoin() {
        return isSelectedCoin;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setIsNew(boolean aNew) {
        isNew = aNew;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setPercentDiff(double percentDiff) {
        this.percentDiff = percentDiff;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSelectedCoin(boolean selectedCoin) {
        isSelectedCoin = selectedCoin;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setToDoActionType(int toDoActionType) {
        this.toDoActionType = toDoActionType;
    }

    public void setTradeValue(double tradeValue) {
        this.tradeValue = tradeValue;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

}
