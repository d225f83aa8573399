/*
 * Lists named events, each tied to a fixed integer that getValue returns. Code can refer to an
 * event by name and also get a stable number for it.
 */
package ralrevik.application.data.remote.apimanager;

public enum ApiEventType {
    GetAccountDetailsResponse(1),
    RateAlertNotificationAlert(2),
    WhiteListNotificationAlert(3),
    MultipleCurrencyBalanceResponse(4),
    CoinListResponse(5),
    GetUserFeedbackDataResponse(6),
    FiatTransactionResponse(7),
    ReceiveAddressListResponse(8),
    TransactionResponse(9),
    EventCallTradePair(10),
    EventCallGetAllCoins(11),
    MotherCurrencySelection(12),
    MotherCurrencyRate(13),
    TradeTickerChange(14),
    TradePair(15),
    EventCallTradePairListener(16),
    BalanceUpdate(17),
    LightningTransaction(18),
    SmsVerificationCode(19),
    VerifyAccountCodeByRequestType(20),
    FileStatusUpdate(21),
    SendAddressListUdate(22),
    FiatCoinTrendingChange(23),
    FiatHistoryCoinChange(24),
    /**
     * The numbers jump from 24 to 26 here, and no constant carries the value 25.
     */
    AppUpDate(26),
    StatementBottomSheetDismiss(27),
    EventCallTradePairSucess(28),
    EventCallCountryFeature(29),
    EventCallCountryAPISuccessFeature(30),
    EventCallInstantTradePairSuccess(31),
    InstantTradeSortUpdated(32),
    InstantTradePair(33),
    EventCallInstantTradePair(34),
    EventCallInstantTradeFavouritesSuccess(35),
    EventCallInstantTradeFavouritesFailed(36),
    AddFeatureDetailSuccess(37),
    EventRefreshBeldeNorState(38),
    EventForOrderCancel(39),
    EventForOrderCancelSuccess(40),
    EventForOrderCancelDetect(41),
    EventToggleBottomNav(42);

    /**
     * The constructor sets this once for each constant. Each constant has its own value, but the
     * value is not the ordinal: ordinals start at 0 with no gaps, so GetAccountDetailsResponse has
     * ordinal 0 and value 1.
     */
    private final int value;

    ApiEventType(int value) {
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
