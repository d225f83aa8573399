/*
 * A response that adds a list of bank payment entries, read from the bankPayments key, plus a
 * paymentType integer.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrevik.application.data.models.getaccountdetails.BankPaymentsEntity;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class FiatTransactionResponse extends  ApiResponse{

    /**
     * Starts at 0 and, unlike bankPayments, has no serialized-name annotation; callers set it
     * through setPaymentType.
     */
    private int paymentType = 0;

    @SerializedName("bankPayments")
    private List<BankPaymentsEntity> bankPayments;

    public List<BankPaymentsEntity> getBankPayments() {
        return bankPayments;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setBankPayments(List<BankPaymentsEntity> bankPayments) {
        this.bankPayments = bankPayments;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
