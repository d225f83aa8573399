/*
 * Wraps a list of bank accounts together with a loosely typed MiscText value. The nested
 * BankAccountListEntity holds one account's names, number, currency, ids, verification state,
 * routing and swift codes, plus several flags. All members are plain setters and getters with no
 * checks. The list stays null until set, and nothing here guards against an empty list or
 * duplicate entries.
 */
package ralrevik.application.data.models.getaccountdetails;

import java.util.List;

public class BankAccountsEntity {

    private List<BankAccountListEntity> bankAccountList;
    /**
     * Declared as Object, so it can hold any value. Callers must check its runtime type before
     * using it as a string or anything else.
     */
    private Object MiscText;

    public List<BankAccountListEntity> getBankAccountList() {
        return bankAccountList;
    }

    public void setBankAccountList(List<BankAccountListEntity> bankAccountList) {
        this.bankAccountList = bankAccountList;
    }

    public Object getMiscText() {
        return MiscText;
    }

    public void setMiscText(Object MiscText) {
        this.MiscText = MiscText;
    }

    /**
     * Static nested class, so instances can be created without an outer BankAccountsEntity.
     */
    public static class BankAccountListEntity {

        private String AccountName;
        private String AccountNumber;
        private String BankName;
        private String Currency;
        /**
         * The numeric id and the string guid are separate fields. Setting one does not update the
         * other.
         */
        private int BankAccountId;
        private String BankAccountGuid;
        /**
         * The boolean accessors drop the leading Is from the field names: isActive and setActive
         * serve IsActive, and the same pattern holds for the other flags.
         */
        private boolean IsActive;
        private boolean IsChangeBankAccountRequested;
        /**
         * An int with no meaning attached in this class. Unset accounts read 0.
         */
        private int BankVerificationStatusId;
        /**
         * Free text that sits beside the numeric status. Nothing links the two.
         */
        private String VerificationRemark;
        private boolean IsRalrevikDefaultBank;
        private boolean IsSystemAccount;
        private String RoutingCode;
        private String RoutingCodeName;
        private String SwiftCode;

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String AccountNumber) {
            this.AccountNumber = AccountNumber;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
        }

        public int getBankAccountId() {
            return BankAccountId;
        }

        public void setBankAccountId(int BankAccountId) {
            this.BankAccountId = BankAccountId;
        }

        public String getBankAccountGuid() {
            return BankAccountGuid;
        }

        public void setBankAccountGuid(String BankAccountGuid) {
            this.BankAccountGuid = BankAccountGuid;
        }

        public boolean isActive() {
            return IsActive;
        }

        public void setActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public boolean isChangeBankAccountRequested() {
            return IsChangeBankAccountRequested;
        }

        public void setChangeBankAccountRequested(boolean IsChangeBankAccountRequested) {
            this.IsChangeBankAccountRequested = IsChangeBankAccountRequested;
        }

        public int getBankVerificationStatusId() {
            return BankVerificationStatusId;
        }

        public void setBankVerificationStatusId(int BankVerificationStatusId) {
            this.BankVerificationStatusId = BankVerificationStatusId;
        }

        public String getVerificationRemark() {
            return VerificationRemark;
        }

        public void setVerificationRemark(String VerificationRemark) {
            this.VerificationRemark = VerificationRemark;
        }

        /**
         * Reads IsRalrevikDefaultBank. Like every flag here, it is false until set.
         */
        public boolean isRalrevikDefaultBank() {
            return IsRalrevikDefaultBank;
        }

        public void setRalrevikDefaultBank(boolean IsRalrevikDefaultBank) {
            this.IsRalrevikDefaultBank = IsRalrevikDefaultBank;
        }

        public boolean isSystemAccount() {
            return IsSystemAccount;
        }

        public void setSystemAccount(boolean IsSystemAccount) {
            this.IsSystemAccount = IsSystemAccount;
        }

        public String getRoutingCode() {
            return RoutingCode;
        }

        public void setRoutingCode(String RoutingCode) {
            this.RoutingCode = RoutingCode;
        }

        public String getRoutingCodeName() {
            return RoutingCodeName;
        }

        public void setRoutingCodeName(String RoutingCodeName) {
            this.RoutingCodeName = RoutingCodeName;
        }

        public String getSwiftCode() {
            return SwiftCode;
        }

        public void setSwiftCode(String SwiftCode) {
            this.SwiftCode = SwiftCode;
        }
    }
}
