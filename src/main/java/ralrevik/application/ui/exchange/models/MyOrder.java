/*
 * Holds one order as Gson reads it from JSON, with each field filled from the key named in its
 * @SerializedName annotation. The getters and setters only read and replace fields, with no checks
 * or conversions. Several Java names differ from their JSON keys, so match server data by key
 * rather than by field name.
 */
package ralrevik.application.ui.exchange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MyOrder {

    @SerializedName("market_order_amt")
    @Expose
    private BigDecimal marketOrderAmount;

    @SerializedName("open_size")
    @Expose
    private BigDecimal openQty;

    @SerializedName("filled_size")
    @Expose
    private BigDecimal executedQty;

    /**
     * The JSON "type" key is stored in tradeType, while "side" is stored in orderType, so code
     * that reads either getter gets the other key's value from what its name suggests.
     */
    @SerializedName("type")
    @Expose
    private String tradeType;

    @SerializedName("side")
    @Expose
    private String orderType;

    @SerializedName("price")
    @Expose
    private BigDecimal price;

    /**
     * stopRate holds the "stop_price" key, and amount below holds "executed_value".
     */
    @SerializedName("stop_price")
    @Expose
    private BigDecimal stopRate;

    @SerializedName("executed_value")
    @Expose
    private BigDecimal amount;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * createdDate is a boxed Long, so it stays null when the key is absent. orderId below is a
     * primitive and reads 0 in that case, which makes a missing id look the same as an id of 0.
     */
    @SerializedName("created_at")
    @Expose
    private Long createdDate;

    @SerializedName("id")
    @Expose
    private long orderId;

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public BigDecimal getExecutedQty() {
        return executedQty;
    }

    public BigDecimal getMarketOrderAmount() {
        return marketOrderAmount;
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

    public BigDecimal getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getStopRate() {
        return stopRate;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setExecutedQty(BigDecimal executedQty) {
        this.executedQty = executedQty;
    }

    public void setMarketOrderAmount(BigDecimal marketOrderAmount) {
        this.marketOrderAmount = marketOrderAmount;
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

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopRate(BigDecimal stopRate) {
        this.stopRate = stopRate;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
