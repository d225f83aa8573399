/*
 * Holds one trading pair's settings, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Gson maps each JSON key named in @SerializedName onto its field,
 * while isSelected and multicoinRates carry no annotations and are set through their setters.
 * Every field, those two included, goes through writeToParcel and comes back through the Parcel
 * constructor, which must read the same fields in the same order with matching methods, since a
 * Parcel carries no field names. Two display getters show a stored currency code "IST" as "IOST"
 * without changing the stored value.
 */
package ralrevik.application.ui.exchange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import ralrevik.application.data.models.firebase.rates.MulticoinRates;

public class TradePair implements Parcelable {

    /**
     * Boxed Integer, so it stays null when the JSON has no tradePairId, unlike the int and long
     * fields below, which default to 0.
     */
    @Expose
    @SerializedName("tradePairId")
    private Integer tradePairId;

    /**
     * Starts as an empty string only for objects built by the no-arg constructor; the Parcel
     * constructor assigns whatever readString returns, including null.
     */
    @Expose
    @SerializedName("tradePairName")
    private String tradePairName = "";

    @Expose
    @SerializedName("tradeDenominationCurrency")
    private String tradeDenominationCurrency;

    @Expose
    @SerializedName("tradeVolumeCurrency")
    private String tradeVolumeCurrency;

    /**
     * BigDecimal keeps the exact decimal digits sent in the JSON, so amounts compare and scale
     * without binary rounding.
     */
    @Expose
    @SerializedName("tickSize")
    private BigDecimal tickSize;

    @Expose
    @SerializedName("tradeMinimumAmount")
    private BigDecimal tradeMinimumAmount;

    @Expose
    @SerializedName("tradeMaximumAmount")
    private BigDecimal tradeMaximumAmount;

    @Expose
    @SerializedName("orderBookSize")
    private long orderBookSize;

    /**
     * Each decimal-places count is a primitive int, so a key missing from the JSON leaves 0 rather
     * than null.
     */
    @Expose
    @SerializedName("volumeCurrencyDecimalPlaces")
    private int volumeCurrencyDecimalPlaces;

    @Expose
    @SerializedName("tradeCurrencyInputDecimalPlaces")
    private int tradeCurrencyInputDecimalPlaces;

    @Expose
    @SerializedName("denominationCurrencyDecimalPlaces")
    private int denominationCurrencyDecimalPlaces;

    @Expose
    @SerializedName("denominationCurrencyInputDecimalPlaces")
    private int denominationCurrencyInputDecimalPlaces;

    @Expose
    @SerializedName("denominationCurrencyDisplayDecimalPlaces")
    private int denominationCurrencyDisplayDecimalPlaces;

    @Expose
    @SerializedName("tradeCurrencyDisplayDecimalPlaces")
    private int tradeCurrencyDisplayDecimalPlaces;

    /**
     * The JSON key and the field are both "isEnable"; the accessors drop the prefix on the setter
     * side (setEnable) but keep it on the getter (isEnable).
     */
    @Expose
    @SerializedName("isEnable")
    private boolean isEnable;

    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;

    @Expose
    @SerializedName("tradeTypeFullName")
    private String tradeTypeFullName;

    @Expose
    @SerializedName("firebaseUrlSegment")
    private String firebaseUrlSegment;

    @Expose
    @SerializedName("deepStreamTickerUrl")
    private String deepStreamTickerUrl;

    @Expose
    @SerializedName("deepStreamOrderHistoryUrl")
    private String deepStreamOrderHistoryUrl;

    @Expose
    @SerializedName("deepStreamOrderHistoryApiUrl")
    private String deepStreamOrderHistoryApiUrl;

    @Expose
    @SerializedName("deepStreamOrderBookUrl")
    private String deepStreamOrderBookUrl;

    @Expose
    @SerializedName("chartUrl")
    private String chartUrl;

    private  boolean isSelected;

    /**
     * Set only through setMulticoinRates; written with writeParcelable, so MulticoinRates must
     * itself implement Parcelable for this class to compile.
     */
    private MulticoinRates multicoinRates;

    @Expose
    @SerializedName("isMarketOrderEnabled")
    private boolean isMarketOrderEnabled;

    @Expose
    @SerializedName("sellMinQuantityPerTransaction")
    private BigDecimal sellMinQuantityPerTransaction;

    @Expose
    @SerializedName("isOTCTradeEnabled")
    private boolean isOTCTradeEnabled;

    @Expose
    @SerializedName("tradeWallStrength")
    private int tradeWallStrength;

    /**
     * Used by Gson and callers; every field keeps its Java default except tradePairName, which
     * starts as "".
     */
    public TradePair(){}

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getChartUrl() {
        return chartUrl;
    }

    public String getDeepStreamOrderBookUrl() {
        return deepStreamOrderBookUrl;
    }

    public String getDeepStreamOrderHistoryApiUrl() {
        return deepStreamOrderHistoryApiUrl;
    }

    public String getDeepStreamOrderHistoryUrl() {
        return deepStreamOrderHistoryUrl;
    }

    public String getDeepStreamTickerUrl() {
        return deepStreamTickerUrl;
    }

    public int getDenominationCurrencyDecimalPlaces() {
        return denominationCurrencyDecimalPlaces;
    }

    public int getDenominationCurrencyDisplayDecimalPlaces() {
        return denominationCurrencyDisplayDecimalPlaces;
    }

    public int getDenominationCurrencyInputDecimalPlaces() {
        return denominationCurrencyInputDecimalPlaces;
    }

    public String getFirebaseUrlSegment() {
        return firebaseUrlSegment;
    }

    public MulticoinRates getMulticoinRates() {
        return multicoinRates;
    }

    public long getOrderBookSize() {
        return orderBookSize;
    }

    public BigDecimal getSellMinQuantityPerTransaction() {
        return sellMinQuantityPerTransaction;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public BigDecimal getTickSize() {
        return tickSize;
    }

    public int getTradeCurrencyDisplayDecimalPlaces() {
        return tradeCurrencyDisplayDecimalPlaces;
    }

    public int getTradeCurrencyInputDecimalPlaces() {
        return tradeCurrencyInputDecimalPlaces;
    }

    public String getTradeDenominationCurrency() {
        return tradeDenominationCurrency;
    }

    /**
     * Compares case-insensitively, so "IST", "ist" or "Ist" all show as "IOST"; any other code is
     * returned as stored. A null tradeDenominationCurrency throws NullPointerException here, so
     * the field must be set first.
     */
    public String getTradeDenominationCurrencyDisplay() {
        return tradeDenominationCurrency.equalsIgnoreCase("IST") ? "IOST":tradeDenominationCurrency;
    }

    public BigDecimal getTradeMaximumAmount() {
        return tradeMaximumAmount;
    }

    public BigDecimal getTradeMinimumAmount() {
        return tradeMinimumAmount;
    }

    public Integer getTradePairId() {
        return tradePairId;
    }

    public String getTradePairName() {
        return tradePairName;
    }

    public String getTradeTypeFullName() {
        return tradeTypeFullName;
    }

    public String getTradeVolumeCurrency() {
        return tradeVolumeCurrency;
    }

    /**
     * Same mapping as the denomination display getter: the lower-case literal makes no difference
     * under equalsIgnoreCase, so "IST" also shows as "IOST". A null tradeVolumeCurrency throws
     * NullPointerException.
     */
    public String getTradeVolumeCurrencyDisplay() {
        return tradeVolumeCurrency.equalsIgnoreCase("ist") ? "IOST":tradeVolumeCurrency;
    }

    public int getTradeWallStrength() {
        return tradeWallStrength;
    }

    public int getVolumeCurrencyDecimalPlaces() {
        return volumeCurrencyDecimalPlaces;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isMarketOrderEnabled() {
        return isMarketOrderEnabled;
    }

    public boolean isOTCTradeEnabled() {
        return isOTCTradeEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChartUrl(String chartUrl) {
        this.chartUrl = chartUrl;
    }

    public void setDeepStreamOrderBookUrl(String deepStreamOrderBookUrl) {
        this.deepStreamOrderBookUrl = deepStreamOrderBookUrl;
    }

    public void setDeepStreamOrderHistoryApiUrl(String deepStreamOrderHistoryApiUrl) {
        this.deepStreamOrderHistoryApiUrl = deepStreamOrderHistoryApiUrl;
    }

    public void setDeepStreamOrderHistoryUrl(String deepStreamOrderHistoryUrl) {
        this.deepStreamOrderHistoryUrl = deepStreamOrderHistoryUrl;
    }

    public void setDeepStreamTickerUrl(String deepStreamTickerUrl) {
        this.deepStreamTickerUrl = deepStreamTickerUrl;
    }

    public void setDenominationCurrencyDecimalPlaces(int denominationCurrencyDecimalPlaces) {
        this.denominationCurrencyDecimalPlaces = denominationCurrencyDecimalPlaces;
    }

    public void setDenominationCurrencyDisplayDecimalPlaces(int denominationCurrencyDisplayDecimalPlaces) {
        this.denominationCurrencyDisplayDecimalPlaces = denominationCurrencyDisplayDecimalPlaces;
    }

    public void setDenominationCurrencyInputDecimalPlaces(int denominationCurrencyInputDecimalPlaces) {
        this.denominationCurrencyInputDecimalPlaces = denominationCurrencyInputDecimalPlaces;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setFirebaseUrlSegment(String firebaseUrlSegment) {
        this.firebaseUrlSegment = firebaseUrlSegment;
    }

    public void setMarketOrderEnabled(boolean marketOrderEnabled) {
        isMarketOrderEnabled = marketOrderEnabled;
    }

    public void setMulticoinRates(MulticoinRates multicoinRates) {
        this.multicoinRates = multicoinRates;
    }

    public void setOrderBookSize(long orderBookSize) {
        this.orderBookSize = orderBookSize;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSellMinQuantityPerTransaction(BigDecimal sellMinQuantityPerTransaction) {
        this.sellMinQuantityPerTransaction = sellMinQuantityPerTransaction;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTickSize(BigDecimal tickSize) {
        this.tickSize = tickSize;
    }

    public void setTradeCurrencyDisplayDecimalPlaces(int tradeCurrencyDisplayDecimalPlaces) {
        this.tradeCurrencyDisplayDecimalPlaces = tradeCurrencyDisplayDecimalPlaces;
    }

    public void setTradeCurrencyInputDecimalPlaces(int tradeCurrencyInputDecimalPlaces) {
        this.tradeCurrencyInputDecimalPlaces = tradeCurrencyInputDecimalPlaces;
    }

    public void setTradeDenominationCurrency(String tradeDenominationCurrency) {
        this.tradeDenominationCurrency = tradeDenominationCurrency;
    }

    /**
     * Writes the same field as setTradeDenominationCurrency. Storing "IST" makes
     * getTradeDenominationCurrency return "IST" and the display getter return "IOST"; storing
     * "IOST" makes both return "IOST".
     */
    public void setTradeDenominationCurrencyDisplay(String tradeDenominationCurrency) {
        this.tradeDenominationCurrency = tradeDenominationCurrency;
    }

    public void setTradeMaximumAmount(BigDecimal tradeMaximumAmount) {
        this.tradeMaximumAmount = tradeMaximumAmount;
    }

    public void setTradeMinimumAmount(BigDecimal tradeMinimumAmount) {
        this.tradeMinimumAmount = tradeMinimumAmount;
    }

    public void setTradePairId(Integer tradePairId) {
        this.tradePairId = tradePairId;
    }

    public void setTradePairName(String tradePairName) {
        this.tradePairName = tradePairName;
    }

    public void setTradeTypeFullName(String tradeTypeFullName) {
        this.tradeTypeFullName = tradeTypeFullName;
    }

    public void setTradeVolumeCurrency(String tradeVolumeCurrency) {
        this.tradeVolumeCurrency = tradeVolumeCurrency;
    }

    public void setTradeWallStrength(int tradeWallStrength) {
        this.tradeWallStrength = tradeWallStrength;
    }

    public void setVolumeCurrencyDecimalPlaces(int volumeCurrencyDecimalPlaces) {
        this.volumeCurrencyDecimalPlaces = volumeCurrencyDecimalPlaces;
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads values back by position,
     * so adding, removing or moving a write requires the same change there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue writes a type tag before the value, so a null id survives the round trip and
        // readValue can restore it as null.
        parcel.writeValue(tradePairId);
        parcel.writeString(tradePairName);
        parcel.writeString(tradeDenominationCurrency);
        parcel.writeString(tradeVolumeCurrency);
        // BigDecimal values go through Java serialization, since Parcel has no direct method for
        // them; readSerializable must cast them back.
        parcel.writeSerializable(tickSize);
        parcel.writeSerializable(tradeMinimumAmount);
        parcel.writeSerializable(tradeMaximumAmount);
        parcel.writeLong(orderBookSize);
        parcel.writeInt(volumeCurrencyDecimalPlaces);
        parcel.writeInt(tradeCurrencyInputDecimalPlaces);
        parcel.writeInt(denominationCurrencyDecimalPlaces);
        parcel.writeInt(denominationCurrencyInputDecimalPlaces);
        parcel.writeInt(denominationCurrencyDisplayDecimalPlaces);
        parcel.writeInt(tradeCurrencyDisplayDecimalPlaces);
        // Booleans are written as a byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isEnable ? 1 : 0));
        parcel.writeString(statusMessage);
        parcel.writeString(tradeTypeFullName);
        parcel.writeString(firebaseUrlSegment);
        parcel.writeString(deepStreamTickerUrl);
        parcel.writeString(deepStreamOrderHistoryUrl);
        parcel.writeString(deepStreamOrderHistoryApiUrl);
        parcel.writeString(deepStreamOrderBookUrl);
        parcel.writeString(chartUrl);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        // The flags argument i is passed on unchanged so the nested rates object is written under
        // the same rules as this object.
        parcel.writeParcelable(multicoinRates, i);
        parcel.writeByte((byte) (isMarketOrderEnabled ? 1 : 0));
        parcel.writeSerializable(sellMinQuantityPerTransaction);
        parcel.writeByte((byte) (isOTCTradeEnabled ? 1 : 0));
        parcel.writeInt(tradeWallStrength);
    }

    /**
     * Android finds this field by its exact name CREATOR when it rebuilds a TradePair from a
     * Parcel.
     */
    public static final Creator<TradePair> CREATOR = new Creator<TradePair>() {
        @Override
        public TradePair createFromParcel(Parcel in) {
            return new TradePair(in);
        }

        @Override
        public TradePair[] newArray(int size) {
            // Returns an array of nulls; the framework fills it with objects from
            // createFromParcel.
            return new TradePair[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch in order or in
     * method type would shift every later value.
     */
    public TradePair(Parcel in) {
        // readValue uses the tag written by writeValue and returns an Object, so the cast to
        // Integer restores the boxed id or null.
        tradePairId = (Integer) in.readValue(Integer.class.getClassLoader());
        tradePairName = in.readString();
        tradeDenominationCurrency = in.readString();
        tradeVolumeCurrency = in.readString();
        tickSize = (BigDecimal) in.readSerializable();
        tradeMinimumAmount = (BigDecimal) in.readSerializable();
        tradeMaximumAmount = (BigDecimal) in.readSerializable();
        orderBookSize = in.readLong();
        volumeCurrencyDecimalPlaces = in.readInt();
        tradeCurrencyInputDecimalPlaces = in.readInt();
        denominationCurrencyDecimalPlaces = in.readInt();
        denominationCurrencyInputDecimalPlaces = in.readInt();
        denominationCurrencyDisplayDecimalPlaces = in.readInt();
        tradeCurrencyDisplayDecimalPlaces = in.readInt();
        // Any nonzero byte reads back as true, matching the 1/0 written for each boolean.
        isEnable = in.readByte() != 0;
        statusMessage = in.readString();
        tradeTypeFullName = in.readString();
        firebaseUrlSegment = in.readString();
        deepStreamTickerUrl = in.readString();
        deepStreamOrderHistoryUrl = in.readString();
        deepStreamOrderHistoryApiUrl = in.readString();
        deepStreamOrderBookUrl = in.readString();
        chartUrl = in.readString();
        isSelected = in.readByte() != 0;
        // The MulticoinRates class loader lets readParcelable find that class when it rebuilds the
        // nested rates object.
        multicoinRates = in.readParcelable(MulticoinRates.class.getClassLoader());
        isMarketOrderEnabled = in.readByte() != 0;
        sellMinQuantityPerTransaction = (BigDecimal) in.readSerializable();
        isOTCTradeEnabled = in.readByte() != 0;
        tradeWallStrength = in.readInt();
    }

}
