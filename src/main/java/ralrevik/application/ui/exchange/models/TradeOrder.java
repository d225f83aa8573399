/*
 * Holds one trade order as Gson reads it from JSON, where the JSON keys match the field names. It
 * also carries Description and title, which have no annotations and can be set by the app through
 * their setters. The getters and setters copy values in and out with no checks, and nothing here
 * ties one field to another, such as quantities to amounts. Dates are kept as the strings the
 * server sent, unlike MyOrder, which keeps a numeric createdDate.
 */
package ralrevik.application.ui.exchange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradeOrder {

    private String Description;


    private String title;

    /**
     * orderId and tradePairId are primitives, so an absent key leaves them at 0 instead of null.
     */
    @SerializedName("orderId")
    @Expose
    private long orderId;

    @SerializedName("tradePairId")
    @Expose
    private long tradePairId;

    @SerializedName("amount")
    @Expose
    private BigDecimal amount;

    /**
     * createdDate and lastModifyDate stay as unparsed strings, so any sorting or display
     * formatting has to parse them first.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("matchedQuantity")
    @Expose
    private BigDecimal matchedQuantity;

    @SerializedName("orderType")
    @Expose
    private String orderType;

    @SerializedName("rate")
    @Expose
    private BigDecimal rate;

    @SerializedName("qty")
    @Expose
    private BigDecimal qty;

    @SerializedName("tradePair")
    @Expose
    private String tradePair;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The totalFees and makerDiscount values carry no unit of their own. Their currencies come in
     * the separate feesCurrency and makerDiscountCurrency strings, so each amount has to be read
     * together with its currency field.
     */
    @SerializedName("totalFees")
    @Expose
    private BigDecimal totalFees;

    @SerializedName("makerDiscount")
    @Expose
    private BigDecimal makerDiscount;

    @SerializedName("openQty")
    @Expose
    private BigDecimal openQty;

    @SerializedName("makerDiscountCurrency")
    @Expose
    private String makerDiscountCurrency;

    @SerializedName("feesCurrency")
    @Expose
    private String feesCurrency;

    @SerializedName("lastModifyDate")
    @Expose
    private String lastModifyDate;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getFeesCurrency() {
        return feesCurrency;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public BigDecimal getMakerDiscount() {
        return makerDiscount;
    }

    public String getMakerDiscountCurrency() {
        return makerDiscountCurrency;
    }

    public BigDecimal getMatchedQuantity() {
        return matchedQuantity;
    }

    public BigDecimal getOpenQty() {
        return openQty;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getTotalFees() {
        return totalFees;
    }

    public String getTradePair() {
        return tradePair;
    }

    public long getTradePairId() {
        return tradePairId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * This setter assigns the capitalised Description field directly, because the field's name
     * differs from the parameter's and needs no this prefix.
     */
    public void setDescription(String description) {
        Description = description;
    }

    public void setFeesCurrency(String feesCurrency) {
        this.feesCurrency = feesCurrency;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setMakerDiscount(BigDecimal makerDiscount) {
        this.makerDiscount = makerDiscount;
    }

    public void setMakerDiscountCurrency(String makerDiscountCurrency) {
        this.makerDiscountCurrency = makerDiscountCurrency;
    }

    public void setMatchedQuantity(BigDecimal matchedQuantity) {
        this.matchedQuantity = matchedQuantity;
    }

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalFees(BigDecimal totalFees) {
        this.totalFees = totalFees;
    }

    public void setTradePair(String tradePair) {
        this.tradePair = tradePair;
    }

    public void setTradePairId(long tradePairId) {
        this.tradePairId = tradePairId;
    }

}
