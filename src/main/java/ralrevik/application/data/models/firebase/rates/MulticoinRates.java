/*
 * Carries one market's rate snapshot for a virtual currency, so it can be passed between Android
 * components as a Parcelable. Callers fill it through the setters, or the Creator rebuilds it from
 * a Parcel. writeToParcel and the Parcel constructor must read and write the same fields in the
 * same order, because a Parcel holds values by position and not by name. Ten fields make that
 * trip. The seven fields from priceChangePercent24hr on have no defaults, and six of them never
 * enter the Parcel.
 */
package ralrevik.application.data.models.firebase.rates;

import androidx.annotation.Keep;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

@Keep
public class MulticoinRates implements Parcelable {

    /**
     * These defaults hold only for objects built with the no-arg constructor. The Parcel
     * constructor overwrites each of them with whatever was read.
     */
    private String baseCurrency = "";
    private String buyRate = "";
    private String high24hr = "";
    private long lastUpdated = 0;
    private String low24hr = "";
    private String market = "";
    private String sellRate = "";
    private String virtualCurrencyCode = "";
    private BigDecimal volumeTraded24hr = BigDecimal.ZERO;
    private String priceChangePercent24hr;
    /**
     * The six display fields have no accessors here and are not written to or read from the
     * Parcel. A copy rebuilt from a Parcel has them null.
     */
    private String buyDisplay;
    private String sellDisplay;
    private String lastPriceDisplay;
    private String highRateDisplay;
    private String lowRateDisplay;
    private String volumeDisplay;

    public MulticoinRates() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MulticoinRates(Parcel in) {
        this.baseCurrency = in.readString();
        this.buyRate = in.readString();
        this.high24hr = in.readString();
        this.lastUpdated = in.readLong();
        this.low24hr = in.readString();
        this.market = in.readString();
        // This read sits between market and sellRate, matching its place in writeToParcel rather
        // than its place in the field list.
        this.priceChangePercent24hr = in.readString();
        this.sellRate = in.readString();
        this.virtualCurrencyCode = in.readString();
        // The cast matches the writeSerializable call that ends writeToParcel. That call must stay
        // last, after virtualCurrencyCode.
        this.volumeTraded24hr = (BigDecimal) in.readSerializable();
    }

    public static final Creator<MulticoinRates> CREATOR = new Creator<MulticoinRates>() {
        @Override
        public MulticoinRates createFromParcel(Parcel in) {
            return new MulticoinRates(in);
        }

        @Override
        public MulticoinRates[] newArray(int size) {
            return new MulticoinRates[size];
        }
    };

    public String getMarket() {
        return market;
    }

    public String getVirtualCurrencyCode() {
        return virtualCurrencyCode;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public void setHigh24hr(String high24hr) {
        this.high24hr = high24hr;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLow24hr(String low24hr) {
        this.low24hr = low24hr;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPriceChangePercent24hr(String priceChangePercent24hr) {
        this.priceChangePercent24hr = priceChangePercent24hr;
    }

    public void setSellRate(String sellRate) {
        this.sellRate = sellRate;
    }

    public void setVirtualCurrencyCode(String virtualCurrencyCode) {
        this.virtualCurrencyCode = virtualCurrencyCode;
    }

    public void setVolumeTraded24hr(BigDecimal volumeTraded24hr) {
        this.volumeTraded24hr = volumeTraded24hr;
    }

    /**
     * If a field is added, removed or reordered here, the same change must be made in the Parcel
     * constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseCurrency);
        dest.writeString(this.buyRate);
        dest.writeString(this.high24hr);
        dest.writeLong(this.lastUpdated);
        dest.writeString(this.low24hr);
        dest.writeString(this.market);
        dest.writeString(this.priceChangePercent24hr);
        dest.writeString(this.sellRate);
        dest.writeString(this.virtualCurrencyCode);
        dest.writeSerializable(this.volumeTraded24hr);
    }
}
