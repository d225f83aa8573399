/*
 * Holds the immutable buy/sell screen state exposed through the view model's uiState. Its defaults
 * describe a market buy with amount "100", online status, idle progress and two fiat decimals.
 */
package jalterel.buysell

import com.ralrevik.core.db.objects.ZInstantCoin
import kyc.UserInfo
import kyc.info.ZKycInfo
import jalterel.data.DailyLimitData
import jalteRel.QuotePairInfo
import ui2.Marker
import ui2.OrderSide
import ui2.OrderType

/**
 * The preview-summary analytics dereferences pairInfo and priceInfo with !!, so both must be
 * loaded before that event fires. The order events read side, type, coinCode, quoteCurrency and
 * isViewFeeClicked.
 */
data class QtBuySellUiState(
    val type: OrderType = OrderType.Market,
    val side: OrderSide = OrderSide.Buy,
    val coinCode: String = "",
    val quoteCurrency: String = "",
    val isOnline: Boolean = true,
    val userInfo: UserInfo? = null,
    val kycInfo: ZKycInfo? = null,
    val progressState: Marker = Marker.Idle,
    val isActiveSession: Boolean = false,
    val errorMessage: String = "",
    val amount: String = "100",
    val pairInfo: ZInstantCoin? = null,
    val priceInfo: QuotePairInfo.PairPricing? = null,
    val isGstEnabled: Boolean = false,
    val isLimitEnabled: Boolean = false,
    val isBalanceLoading: Boolean = false,
    val isCoinFavourite: Boolean? = null,
    val balanceInfo: QuotePairInfo.BalanceInfo? = null,
    val isFavLoading: Boolean = false,
    val isViewFeeClicked: Boolean = false,
    val dailyLimitInfo: DailyLimitData? = null,
    val fiatPrecision: Int = 2
)
