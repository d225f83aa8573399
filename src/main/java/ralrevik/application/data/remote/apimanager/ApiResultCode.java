package ralrevik.application.data.remote.apimanager;

import android.util.SparseArray;

import java.util.EnumSet;

/**
 * Result codes returned by the server, each tied to a fixed integer. The numbers have gaps and are
 * not in ascending order, so ordinal() never matches the code. Use value or get(int) instead.
 */
public enum ApiResultCode {
    /** The Invalid. */
    Invalid(0),
    /** The Success. */
    Success(1),
    /** The Invalid version. */
    InvalidVersion(2),
    /** The Invalid phone hash. */
    InvalidPhoneHash(3),
    /** The Invalid nonce. */
    InvalidNonce(4),
    /** The Invalid TimeStamp. */
    InvalidTimestamp(5),
    /** The Invalid app. */
    InvalidApp(6),
    /** The Invalid API key. */
    InvalidApiKey(7),
    /** The Invalid signature. */
    InvalidSignature(8),
    /** The Invalid session. */
    InvalidSession(9),
    /** The Invalid request id. */
    InvalidRequestId(10),
    /** The Invalid account. */
    InvalidAccount(11),
    /** The Invalid pin. */
    InvalidPin(12),
    /** The Invalid mobile. */
    InvalidMobile(13),
    /** The Invalid country id. */
    InvalidCountry(14),
    /** The Invalid currency id. */
    InvalidCurrency(15),
    /** The Invalid device. */
    InvalidDevice(16),
    /** The Invalid name. */
    InvalidName(17),
    /** The Invalid email. */
    InvalidEmail(18),
    /** The Invalid photo. */
    InvalidPhoto(19),
    /** The Invalid timezoneId. */
    InvalidTimezone(20),
    /** The Invalid contact. */
    InvalidContact(21),
    /** The Invalid virtualcurrency address. */
    InvalidVirtualCurrencyAddress(22),
    /** The Invalid amount. */
    InvalidAmount(23),
    /** The Invalid lable. */
    InvalidLable(24),
    /** The Invalid zebian. */
    InvalidZebian(25),
    /** The Invalid merchant. */
    InvalidMerchant(26),
    /** The Invalid coupon provider. */
    InvalidCouponProvider(27),
    /** The Invalid uuid. */
    InvalidUUID(51),
    /** The Invalid platfrom. */
    InvalidPlatfrom(52),
    /** The can not satrt verification request. */
    CanNotSatrtVerificationRequest(53),
    /** The Invalid verification id. */
    InvalidVerificationId(54),
    /** The verification request expired. */
    VerificationRequestExpired(55),
    /** The invalid verification code. */
    InvalidVerificationCode(56),
    /** The verification attempt exceeded. */
    VerificationAttemptExceeded(57),
    /** The verification complete token is invalid. */
    InvalidVerificationCompleteToken(58),

    /** The unable to setup pin. */
    UnableToSetupPin(59),

    /** The verification not found. */
    VerificationNotFound(60),

    /**
     * The mobile no is reserved.
     */
    ReserverMobileNo(61),
    /**
     * The older user notification , where user want to set mobile no but its
     * older user and havent set pin yet.
     */
    AccountAgeOldAndNoPinSet(62),

    /** The invalid contact list. */
    InvalidContactList(63),

    /** The invalid bitcoin address. */
    InvalidBitcoinAddress(64),

    InvalidTransactionGuid(65),

    InvalidTxid(66),

    InvalidBitcoinQueue(67),

    /** The invalid tonumber. */
    InvalidTonumber(68),

    /** The invalid balance. */
    InvalidBalance(69),

    /** The invalid contact list guid. */
    InvalidContactListGuid(70),

    /** transaction limit exceeded */
    TransactionLimitExceed(71),

    /** invalid push handle */
    InvalidPushHandle(72),

    /** invalid push platform */
    InvalidPushPlatform(73),

    /** invalid push register id */
    InvalidPushRegisterId(74),

    /** Not Able To Create Or Update Registration Push notification */
    NotAbleToCreateOrUpdateRegistrationPush(75),

    /**
     * Value 31 is declared here among codes in the 60s and 70s. Declaration order does not affect
     * lookup; only the value does.
     */
    InvalidOutgoingTransactionStatus(31),

    PendingTransactionExists(87),

    /**
     * The fb reward paid to email.
     */
    FBRewardPaidToEmail(88),
    /**
     * The fb not enough friends yet.
     */
    FBNotEnoughFriendsYet(89),
    /**
     * The fb reward in process.
     */
    FBRewardInProcess(90),
    /**
     * The fb record not found.
     */
    FBRecordNotFound(91),
    FBEmailAssociatedWithAnotherAccount(92),


    /**
     * The fb id associated with another account.
     */
    FBIdAssociatedWithAnotherAccount(93),
    /**
     * The fb device already registered.
     */
    FBDeviceAlreadyRegistered(94),
    /**
     * The fb account already registered.
     */
    FBAccountAlreadyRegistered(95),
    /**
     * The fb user id already registered.
     */
    FBUserIdAlreadyRegistered(96),
    /**
     * The fb invalid facebook user id.
     */
    FBInvalidFacebookUserId(97),
    /**
     * The fb invalid facebook post id.
     */
    FBInvalidFacebookPostId(98),

    AccountBlockDuetoTooManyPINattempts(99),

    /**
     * The country id not supported
     */
    CountryNotSupported(101),

    /**
     * The account blocked
     */
    AccountBlocked(102),

    /**
     * The account locked
     */
    AccountLocked(103),

    /**
     * The account deleted
     */
    AccountDeleted(104),

    /**
     * invalid bank account.
     */
    InvalidBankAccount(122),

    /**
     * invalid bank payment
     */
    InvalidBankPayment(123),

    /**
     * bank payment not pending
     */
    BankPaymentNotPending(124),

    /**
     * Referral code already redeemed
     */
    ReferralCodeAlreadyRedeem(131),

    /**
     * Invalid transaction fees in satoshi
     */
    InvalidTransactionFeesInsatoshi(141),

    /**
     * OTP required
     */
    AskOTP(204),

    /**
     * The Internal server error.
     */
    InternalServerError(500),
    /**
     * The Storage cannot be reached.
     */
    StorageUnreachable(501),
    /**
     * The Valid http context not available.
     */
    HttpContextUnavailable(502),
    /**
     * The service unavailable for the app.
     */
    ServiceUnavailableApp(503),
    /**
     * The service unavailable for the device.
     */
    ServiceUnavailableDevice(504),
    /**
     * The service unavailable for the API key.
     */
    ServiceUnavailableAPIKey(505),
    /**
     * The request already pending.
     */
    RequestAlreadyPending(507),

    /**
     * The Connection timeout.
     */
    ConnectionTimeout(1000),
    /**
     * The Invalid api URL.
     */
    ApiUrlNotfound(1001),
    /**
     * The Other exception.
     */
    OtherException(1002),
    /**
     * The Not Found Pending Orders.
     */
    NotFoundPendingOrders(1017),

    /**
     * The Invalid Profile Found.
     */
    InvalidProfileFound(1018),

    /**
     * The Insufficient Fiat Balance.
     */
    InsufficientFiatBalance(203),
    InvalidAuthentication(5000),
    Throttling(506),
    /**
     * This constant has the same value, 507, as RequestAlreadyPending. The lookup is filled in
     * declaration order, so get(507) returns RequestPending, not RequestAlreadyPending.
     */
    RequestPending(507),
    EmailNotVefied(109),
    /**
     * PIN use pending
     */
    PINUsePending(154),

    PINRequestPending(153),

    InvalidNationality(157),
    InvalidDeviceName(158),
    InvalidIMEI(159),
    InvalidUserConsent(160),
    InvalidExperince(161),
    InvalidResidentType(162),
    InvalidIncomeSource(163),
    InvalidIncomeSourceDetails(164),
    InvalidGrossAnnualIncome(165),
    InvalidSourceofCrypto(166),
    InvalidUserMoreInfo(167),

    /**
     * Crypto Consent status = 2000.
     */
    CryptoConsentRequired(2000),

    /**
     * cancel trade response. it means trade is already cancelled.
     */
    TradeAlreadyCancled(2012),
    DeactivateForceFully(3017),
    SubmissionScreen(2048),

    TwilioWaiting(3021),
    TwilioRejected(3023),

    InvalidAuthToken(401),
    NoRecordFound(3013),
    /**
     * The trailing comma before the semicolon is legal. The semicolon must stay, because it ends
     * the constant list before the fields.
     */
    XpressCoinList(4010),;

    /**
     * This is the integer as sent by the server. get(int) maps it back to a constant.
     */
    public final int value;

    /**
     * The map is keyed by value, so int codes are looked up without boxing.
     */
    private static final SparseArray<ApiResultCode> lookup = new SparseArray<>();

    static {
        // EnumSet.allOf iterates in declaration order. When two constants share a value, the later
        // one overwrites the earlier one in the map.
        for (ApiResultCode type : EnumSet.allOf(ApiResultCode.class))
            lookup.put(type.getValue(), type);
    }

    /**
     * Instantiates a new api result code.
     *
     * @param value the value
     */
    ApiResultCode(int value) {
        this.value = value;
    }

    /**
     * Gets the result code for the given value.
     *
     * @param i the value
     * @return the api result code
     */
    public static ApiResultCode get(int i) {
        // Returns null for any integer not declared above, so callers must handle an unknown code.
        return lookup.get(i);
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        return this.value;
    }
}
