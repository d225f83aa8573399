/*
 * Holds a buy rate, a sell rate and a market value as BigDecimal, with a currency code, a
 * timestamp and a flag, and can travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back by position and not by name.
 */
package ralrevik.application.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MultiCoinRates implements Parcelable {

    private BigDecimal buyRate;
    private BigDecimal sellRate;
    private BigDecimal market;
    private String virtualCurrencyCode;
    /**
     * lastUpdated and isApiCall have no accessors here, so they only change through the Parcel
     * constructor.
     */
    private long lastUpdated;
    /**
     * This starts as true for instances made with the no-argument constructor, while the Parcel
     * constructor replaces it with whatever byte was written.
     */
    private boolean isApiCall = true;

    public BigDecimal getBuyRate() {
        return buyRate;
    }

    public BigDecimal getMarket() {
        return market;
    }

    public String getVirtualCurrencyCode() {
        return virtualCurrencyCode;
    }

    public void setBuyRate(BigDecimal buyRate) {
        this.buyRate = buyRate;
    }

    public void setMarket(BigDecimal market) {
        this.market = market;
    }

    public void setSellRate(BigDecimal sellRate) {
        this.sellRate = sellRate;
    }

    public void setVirtualCurrencyCode(String virtualCurrencyCode) {
        this.virtualCurrencyCode = virtualCurrencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal is Serializable, so the rates go through Java serialization rather than a
        // numeric Parcel field; the Parcel constructor casts them back in the same order.
        dest.writeSerializable(this.buyRate);
        dest.writeSerializable(this.sellRate);
        dest.writeSerializable(this.market);
        dest.writeString(this.virtualCurrencyCode);
        dest.writeLong(this.lastUpdated);
        // A Parcel has no boolean writer here, so the flag is stored as one byte, 1 or 0; the
        // reader treats any non-zero byte as true.
        dest.writeByte(isApiCall ? (byte) 1 : (byte) 0);
    }

    public MultiCoinRates() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value onto the wrong field.
     */
    public MultiCoinRates(Parcel in) {
        this.buyRate = (BigDecimal) in.readSerializable();
        this.sellRate = (BigDecimal) in.readSerializable();
        this.market = (BigDecimal) in.readSerializable();
        this.virtualCurrencyCode = in.readString();
        this.lastUpdated = in.readLong();
        this.isApiCall = in.readByte() != 0;
    }

    public static final Creator<MultiCoinRates> CREATOR = new Creator<MultiCoinRates>() {
        @Override
        public MultiCoinRates createFromParcel(Parcel source) {
            return new MultiCoinRates(source);
        }

        @Override
        public MultiCoinRates[] newArray(int size) {
            return new MultiCoinRates[size];
        }
    };
}
