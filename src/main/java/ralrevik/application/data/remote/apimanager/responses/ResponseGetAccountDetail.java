/*
 * Holds the account-detail payload on top of ApiResponse: account identity strings, a KYC-edit
 * flag, a routing code name, and nested entities for settings, address, bank accounts, email
 * verification, referral, verification and verified profile. Gson fills the fields by reflection.
 * Callers read them through getters, and only the referral has a setter.
 */
package ralrevik.application.data.remote.apimanager.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ralrevik.application.data.models.getaccountdetails.AccountSettingsEntity;
import ralrevik.application.data.models.getaccountdetails.AddressDetail;
import ralrevik.application.data.models.getaccountdetails.BankAccountsEntity;
import ralrevik.application.data.models.getaccountdetails.EmailVerification;
import ralrevik.application.data.models.getaccountdetails.ReferralEntity;
import ralrevik.application.data.models.getaccountdetails.VarificationEntity;
import ralrevik.application.data.models.getaccountdetails.VerifiedProfileEntity;
import ralrevik.application.data.remote.apimanager.ApiResponse;

public class ResponseGetAccountDetail extends ApiResponse {

    /**
     * Gson reads this list from the "NotificationSetting" key. It stays null when the key is
     * absent, so callers of getmNotificationSetting() must check before iterating.
     */
    @SerializedName("NotificationSetting")
    private ArrayList<NotificationSetting> mNotificationSetting;
    private String accountGuid;
    private String accountNumberString;
    private AccountSettingsEntity accountSettings;
    private String accountname;
    private boolean allowKYCEdit;
    private String routingCodeName;
    private boolean displaySwiftCode;


    private final String adhaarConsent = "";
    private final boolean isAadhaarConsentAccepted = false;
    private final boolean isIndian = false;
    private AddressDetail addressDetail;
    private BankAccountsEntity bankAccounts;
    private EmailVerification emailVerification;
    /**
     * The JSON key is the spelling in the annotation, not the field name. Renaming the field is
     * harmless, but changing the annotation stops the referral block from being read.
     */
    @SerializedName("refferal")
    private ReferralEntity referral;
    private VarificationEntity varification;
    private VerifiedProfileEntity verifiedProfile;


    public AddressDetail getAddressDetail() {
        return this.addressDetail;
    }

    /**
     * Primitive, so a missing key yields false rather than null.
     */
    public boolean isAllowKYCEdit() {
        return allowKYCEdit;
    }

    public BankAccountsEntity getBankAccounts() {
        return this.bankAccounts;
    }

    public AccountSettingsEntity getAccountSettings() {
        return this.accountSettings;
    }

    public EmailVerification getEmailVerification() {
        return this.emailVerification;
    }

    public ReferralEntity getReferral() {
        return this.referral;
    }

    public VerifiedProfileEntity getVerifiedProfile() {
        return this.verifiedProfile;
    }

    public String getAccountGuid() {
        return this.accountGuid;
    }

    public String getAccountNumberString() {
        return this.accountNumberString;
    }

    public String getAccountname() {
        return this.accountname;
    }


    public VarificationEntity getVarification() {
        return this.varification;
    }

    public boolean isIndian() {
        return isIndian;
    }

    public boolean isAadhaarConsentAccepted() {
        return isAadhaarConsentAccepted;
    }

    public String getRoutingCodeName() {
        return routingCodeName;
    }


    public ArrayList<NotificationSetting> getmNotificationSetting() {
        return mNotificationSetting;
    }

    /**
     * Lets a caller replace the referral after parsing. No other value here can be changed from
     * outside once the response is built.
     */
    public void setReferral(ReferralEntity referral) {
        this.referral = referral;
    }
}
