/*
 * Renders the buy and sell part of a trade screen. tradeScreen wraps AccountStatusContent and
 * fills its action slot based on the user object. With no user object it shows a coach-overlay
 * button. With a user object it shows buySellMarginInputs, fed with amounts from
 * BuySellScreenState that formatAmount turns into strings. Clicks go back out through an analytics
 * log call and then the onBuySell callback. shimmerPlaceholder draws a loading skeleton with the
 * same spacing and button split. The only local state is a remembered flag that decides the
 * isAutoKyc argument.
 */
package trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.AccountStatusContent
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.banner.ShimmerLabel
import app.futures.enums.OrderSide
import app.ui.common.ActionButtons
import app.kyc.web.lambdaOne
import app.icon.ColorPalette
import app.util.formatAmount
import app.persistent.ComposeHelpers
import app.theme2.StyleLocal
import app.ui.amount.shimmerLines
import app.ui.amount.StatusRows.titleWithSubtitle
import buysell2.BuySellScreenState
import buysell2.FBuySellUiState
import feature.future.FMasterState
import feature.future.FutureState
import feature.future.FutureStateFlows
import ui.shimmer.ShimmerState
import ui2.Marker
import ui2.OrderType

/* ───────────────────────────────────────────────────────────────
 *  TRADE  —  buy / sell margin inputs + trade screen
 * ─────────────────────────────────────────────────────────────── */

@Composable
fun buySellMarginInputs(
    tradeType: OrderType,
    buyMargin: String,
    sellMargin: String,
    margin: String,
    currency: String,
    loading: Boolean,
    onBuyLong: () -> Unit,
    onSellShort: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rows are spaced 12dp apart and aligned to the start, which is the same arrangement
    // shimmerPlaceholder uses.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A Limit order type shows two labelled rows, one for the buy value and one for the sell
        // value. Any other order type shows a single margin row. Every row uses the secondary
        // subtitle colour, the currency suffix and the primary text colour from the current local
        // style.
        when (tradeType) {
            is OrderType.Limit -> {
                titleWithSubtitle(
                    title = stringResource(R.string.label_buy_spread),
                    subtitle = buyMargin,
                    subtitleColor = ColorPalette.secondary,
                    suffix = currency,
                    textColor = StyleLocal.localStyle.current.colors.text.primary,
                )
                titleWithSubtitle(
                    title = stringResource(R.string.label_sell_spread),
                    subtitle = sellMargin,
                    subtitleColor = ColorPalette.secondary,
                    suffix = currency,
                    textColor = StyleLocal.localStyle.current.colors.text.primary,
                )
            }

            else -> {
                // This single row is shown for every non-Limit order type, so the buyMargin and
                // sellMargin arguments are not displayed in that case.
                titleWithSubtitle(
                    title = stringResource(R.string.label_margin),
                    subtitle = margin,
                    subtitleColor = ColorPalette.secondary,
                    suffix = currency,
                    textColor = StyleLocal.localStyle.current.colors.text.primary,
                )
            }
        }

        // Both buttons have weight 1f inside a full-width row, so they share the width left after
        // the 8dp gap equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The buy button calls onBuyLong. Its enabled flag is the loading argument passed
            // through unchanged, and the sell button does the same.
            LabeledButton(
                text = stringResource(R.string.BUY_SELL),
                onClick = onBuyLong,
                modifier = Modifier.weight(1f),
                enabled = loading,
                fullWidth = true,
            )

            LabeledIconButton(
                text = stringResource(R.string.label_sell_short),
                onClick = onSellShort,
                modifier = Modifier.weight(1f),
                enabled = loading,
                fullWidth = true,
            )
        }
    }
}

@Composable
fun tradeScreen(
    uiState: FBuySellUiState,
    userState: FMasterState,
    screenState: BuySellScreenState,
    onBuySell: (side: OrderSide) -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
    futureState: FutureState = FutureStateFlows.kycFlow.current,
) {
    // The analytics publisher comes from the kycFlow composition local directly, not from the
    // futureState parameter.
    val publisher = FutureStateFlows.kycFlow.current.analyticsPublisher
    // The flag is remembered so it survives recomposition. It starts as true and is passed to
    // AccountStatusContent as isAutoKyc.
    val showAccountContent = remember { mutableStateOf(true) }
    // The loading argument is true only when progressState equals Marker.Loading. Each navigation
    // callback is a method reference bound to futureState.oldAppNavigation.
    AccountStatusContent(
        loading = uiState.progressState == Marker.Loading,
        isLoggedIn = userState.isLoggedIn,
        userInfo = userState.userInfo,
        kycInfo = userState.kycInfo,
        onKycClick = futureState.oldAppNavigation::navigateToKyc,
        onAddBankClick = futureState.oldAppNavigation::navigateToAddBank,
        onRaiseTicketClick = futureState.oldAppNavigation::navigateToRaiseTicket,
        onVerifyKycClick = futureState.oldAppNavigation::navigateToKycDetail,
        onVerifyEmailClick = futureState.oldAppNavigation::navigateToVerifyEmail,
        onLoginClick = futureState.oldAppNavigation::navigateToLogin,
        onSignUpClick = futureState.oldAppNavigation::navigateToSignUp,
        earlyAccessKycBanner = lambdaOne,
        action = {
            if (userState.fuser == null) {
                // When fuser is null, the action slot holds only the button that shows the coach
                // overlay.
                ActionButtons.ActionButton(onButtonClick = futureState.mainAction::showCoachOverlay)
            } else {
                // This write happens inside composition, so isAutoKyc becomes false on the next
                // recomposition. Nothing in this code sets the flag back to true.
                showAccountContent.value = false
                // All three amounts use the same getSizeDecimals precision. The currency falls
                // back to an empty string when the code is null. Each click reads the order type
                // at click time, logs it with the side, and then calls onBuySell.
                buySellMarginInputs(
                    tradeType = screenState.getOrderType(),
                    buyMargin = formatAmount(
                        value = screenState.totalProfit.value,
                        decimals = screenState.getSizeDecimals(),
                    ),
                    sellMargin = formatAmount(
                        value = screenState.profitPercent.value,
                        decimals = screenState.getSizeDecimals(),
                    ),
                    margin = formatAmount(
                        value = screenState.marginCost.value,
                        decimals = screenState.getSizeDecimals(),
                    ),
                    currency = screenState.getCurrencyCode() ?: "",
                    loading = loading,
                    onBuyLong = {
                        publisher.logTradeClick(screenState.getOrderType(), OrderSide.BUY)
                        onBuySell(OrderSide.BUY)
                    },
                    onSellShort = {
                        publisher.logTradeClick(screenState.getOrderType(), OrderSide.SELL)
                        onBuySell(OrderSide.SELL)
                    },
                )
            }
        },
        modifier = modifier,
        isAutoKyc = showAccountContent.value,
    )
}

/**
 * This skeleton mirrors buySellMarginInputs. Two shimmer lines stand in for the text rows and two
 * weighted shimmer blocks stand in for the buttons.
 */
@Composable
fun shimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // top rows: two text lines
        repeat(2) { shimmerLines(shimmerState = shimmerState) }

        // bottom row: two equal-width shimmer buttons side-by-side
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each ShimmerLabel has weight 1f, so the two blocks split the row width the same way
            // the buy and sell buttons do.
            repeat(2) {
                ShimmerLabel(
                    modifier = Modifier.weight(1f),
                    shimmerState = shimmerState,
                )
            }
        }
    }
}
