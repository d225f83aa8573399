/*
 * Holds one price and amount pair, filled by Gson or the setters, and carried between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package ralrevik.application.ui.exchange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradeBook implements Parcelable {

    @SerializedName("price")
    @Expose
    private BigDecimal price;

    @SerializedName("amount")
    @Expose
    private BigDecimal amount;

    /**
     * Reads price first and then amount, matching the order in writeToParcel. Changing only one of
     * the two orders would swap the values. A null written by writeValue reads back as null.
     */
    public TradeBook(Parcel in) {
        price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TradeBook> CREATOR = new Creator<TradeBook>() {
        @Override
        public TradeBook createFromParcel(Parcel in) {
            return new TradeBook(in);
        }

        @Override
        public TradeBook[] newArray(int size) {
            return new TradeBook[size];
        }
    };

    /**
     * Gives Gson and callers a way to create an empty instance, with both fields null until they
     * are set.
     */
    public TradeBook() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(price);
        dest.writeValue(amount);
    }
}
