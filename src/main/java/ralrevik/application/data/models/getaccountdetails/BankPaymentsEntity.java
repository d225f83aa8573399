/*
 * Describes one bank payment: amount, fees, refund, gst, currency, type, status, invoice number
 * and time. Gson maps each field to the JSON key named in its @SerializedName. The amounts are
 * boxed Doubles and stay null when their key is absent, except gstAmount, a primitive that stays
 * 0.0.
 */
package ralrevik.application.data.models.getaccountdetails;

import com.google.gson.annotations.SerializedName;

public class BankPaymentsEntity {

    @SerializedName("amount")
    private Double amount;
    @SerializedName("bankPaymentProcessStatus")
    private Integer bankPaymentProcessStatus;
    @SerializedName("bankPaymentType")
    private Integer bankPaymentType;
    /**
     * The key keeps the lowercase str suffix, so JSON must use exactly bankPaymentTypestr.
     */
    @SerializedName("bankPaymentTypestr")
    private String bankPaymentTypestr;
    @SerializedName("currency")
    private String currency;
    @SerializedName("fees")
    private Double fees;
    @SerializedName("refundAmount")
    private Double refundAmount;
    @SerializedName("invoiceNumber")
    private String invoiceNumber;
    /**
     * Time is stored as the raw string, with no parsing or format check.
     */
    @SerializedName("time")
    private String time;

    /**
     * A primitive double, so a missing or null key leaves 0.0 rather than null.
     */
    @SerializedName("gstAmount")
    private double gstAmount;

    public Double getAmount() {
        return amount;
    }

    public Integer getBankPaymentProcessStatus() {
        return bankPaymentProcessStatus;
    }

    public Integer getBankPaymentType() {
        return bankPaymentType;
    }

    public String getBankPaymentTypestr() {
        return bankPaymentTypestr;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getFees() {
        return fees;
    }

    public void setBankPaymentProcessStatus(Integer bankPaymentProcessStatus) {
        this.bankPaymentProcessStatus = bankPaymentProcessStatus;
    }

    public void setBankPaymentType(Integer bankPaymentType) {
        this.bankPaymentType = bankPaymentType;
    }

    public void setBankPaymentTypestr(String bankPaymentTypestr) {
        this.bankPaymentTypestr = bankPaymentTypestr;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFees(Double fees) {
        this.fees = fees;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * refundAmount has a getter but no setter, so it can only come in through Gson.
     */
    public Double getRefundAmount() {
        return refundAmount;
    }

    /**
     * Returns gstAmount under a shorter name. It never returns null.
     */
    public double getGst() {
        return gstAmount;

    }
}
