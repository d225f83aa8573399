/*
 * Holds one fill record parsed by Gson, plus an isPriceDown flag for display. toString formats the
 * record for logs, and equality is left as object identity.
 */
package ralrevik.application.ui.exchange.models;

import annotations.DataManager;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import ralrevik.application.utils.DateUtils;

public class TradeHistory {

    @Expose
    @SerializedName("lastModifiedDate")
    private Long lastModifiedDate;

    @Expose
    @SerializedName("fill_qty")
    private BigDecimal fill_qty;

    @Expose
    @SerializedName("trans_id")
    private Integer trans_id;

    @Expose
    @SerializedName("fill_price")
    private BigDecimal fill_price;

    @Expose
    @SerializedName("fill_flags")
    private Integer fill_flags;

    @SerializedName("isPriceDown")
    @DataManager
    private boolean isPriceDown;

    public Integer getFill_flags() {
        return fill_flags;
    }

    public BigDecimal getFill_price() {
        return fill_price;
    }

    public BigDecimal getFill_qty() {
        return fill_qty;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Integer getTrans_id() {
        return trans_id;
    }

    public boolean isPriceDown() {
        return isPriceDown;
    }

    public void setFill_flags(Integer type) {
        this.fill_flags = type;
    }

    public void setFill_price(BigDecimal fill_price) {
        this.fill_price = fill_price;
    }

    public void setFill_qty(BigDecimal fill_qty) {
        this.fill_qty = fill_qty;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setPriceDown(boolean priceDown) {
        isPriceDown = priceDown;
    }

    public void setTrans_id(Integer trans_id) {
        this.trans_id = trans_id;
    }

    @Override
    @NonNull
    public String toString() {
        // The date is formatted through DateUtils.getTimeAgo rather than printed as the raw Long.
        return "trans_id : " + trans_id + " fill_qty : " + fill_qty + " fill_flags : " +
                fill_flags + " lastModifiedDate : " + DateUtils.getTimeAgo(lastModifiedDate, true);
    }

    @Override
    public int hashCode() {
        // Both hashCode and equals defer to Object, so two records with the same trans_id are
        // still distinct. Sets and maps therefore remove duplicates only when they hold the same
        // reference.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
