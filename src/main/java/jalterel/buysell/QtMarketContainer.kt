/*
 * Renders the market order's amount input. A crossfade keyed on the UI state's progress state
 * shows the balance card on Success and a shimmer placeholder for every other value. Side,
 * balance, KYC and pair info come from the UI state, while amount text, slider percentage,
 * editability and error come from the order view model, whose callbacks receive the user's edits.
 * A separate effect plays reject haptic feedback when the error turns non-blank.
 */
package jalterel.buysell

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.animation.Crossfade
import app.amountinput.BalanceCard
import app.amountinput.ShimmerBalance
import app.core.orFalse
import app.kyc.module.PriorityLevel
import ui.shimmer.ShimmerState
import ui2.Marker
import ui2.OrderSide

/**
 * Market screen content container.
 *
 * Binds [QtBuySellUiState] + [OrderViewModel] into [BalanceCard]
 * (quantity/available-balance input) once the progress state is
 * loaded; any other state renders the shimmer placeholder.
 */
@Composable
fun QtMarketContainer(
    uiState: QtBuySellUiState,
    fiatPrecision: Int,
    onBalanceClick: () -> Unit,
    marketScreenState: OrderViewModel,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    // Read during composition because a composition local can't be read inside the effect's
    // coroutine.
    val view = LocalView.current
    val error = marketScreenState.errorMessage
    // Reject haptic each time a non-blank error is shown
    LaunchedEffect(error) {
        // The effect reruns only when the error text changes, so the same error twice in a row
        // buzzes once, and clearing it to blank buzzes nothing.
        if (marketScreenState.errorMessage.isNotBlank()) {
            view.performHapticFeedback(HapticFeedbackConstants.REJECT)
        }
    }

    // Each change of progressState fades between the content for the old and new values.
    Crossfade(
        targetState = uiState.progressState,
        modifier = modifier,
        label = "",
        content = { state ->
            when (state) {
                Marker.Success -> {
                    val isBalanceLoading = uiState.isBalanceLoading
                    val isBuy = uiState.side is OrderSide.Buy

                    val amount = marketScreenState.amountText.value
                    val isCryptoToCrypto =
                        uiState.pairInfo?.isCryptoToCrypto.orFalse()
                    val sliderValue = marketScreenState.sliderPercent.intValue
                    val isActive = uiState.isActiveSession
                    // Null percentages from the card are dropped, so onPercentChanged only ever
                    // receives an Int.
                    val onValueChanged: (Int?) -> Unit = { it?.let(marketScreenState::onPercentChanged) }
                    val onAmountChanged = marketScreenState::onAmountChanged

                    // Balance and currency follow the side: Buy pairs fiatBalance with
                    // quoteCurrency, Sell pairs coinQuantity with coinCode; the balance is null
                    // while balanceInfo is absent.
                    val balanceAmount = if (isBuy) {
                        uiState.balanceInfo?.fiatBalance
                    } else {
                        uiState.balanceInfo?.coinQuantity
                    }

                    // Highlighting needs both a known balance and low KYC priority, so a missing
                    // balance never highlights even at low KYC.
                    val kycLow = (balanceAmount != null) &&
                        (uiState.kycInfo?.kycStatus
                            == PriorityLevel.PriorityLow)
                    val currency =
                        if (isBuy) uiState.quoteCurrency else uiState.coinCode
                    val isEditable = marketScreenState.isEditable.value

                    BalanceCard(
                        isFiat = isBuy,
                        // The balance shows once loaded (hidden while it reloads), as the limit form's does.
                        isBalanceVisible = !isBalanceLoading,
                        amount = amount,
                        isSelected = sliderValue,
                        isPercentageEnabled = isActive,
                        onPercentageSelect = onValueChanged,
                        onAmountUpdate = onAmountChanged,
                        balance = balanceAmount,
                        isEnabled = isCryptoToCrypto,
                        decimals = fiatPrecision,
                        coinCode = currency,
                        showLabel = isEditable,
                        isHighlighted = kycLow,
                        onBalanceClick = {
                            onBalanceClick()
                        },
                        error = marketScreenState.errorMessage
                    )
                }

                else -> {
                    // Every progress value other than Success lands here.
                    ShimmerPlaceholder(shimmerState)
                }
            }
        }
    )
}

/**
 * Placeholder shown in place of the balance card, animated by the caller's shimmer state.
 */
@Composable
fun ShimmerPlaceholder(shimmerState: ShimmerState) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerBalance(shimmerState = shimmerState)
    }
}
