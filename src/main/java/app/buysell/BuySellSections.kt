package app.buysell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account.AccountStatusContent
import app.banner.PrimaryButton
import app.futures.ui.BuySellSheetState
import app.setup.AnalyticsPublisher
import ui2.Marker
import ui2.NumberUtils

/**
 * Bottom bar of the pack buy/sell screen: the account's status prompt (login, e-mail, KYC, bank,
 * support) until the account may trade, then the buy or sell button. That button runs
 * [DeferredAction] case 0: analytics, amount validation, and the summary sheet for a valid amount.
 * The e-mail prompt reloads the screen through [onRefresh], as e-mail is verified outside it.
 */
@Composable
internal fun BuySellBottomBar(
    uiState: BuySellUiState,
    state: BuySellScreenState,
    navigateToLogin: () -> Unit,
    navigateToRaiseTicket: () -> Unit,
    navigateToAddBank: () -> Unit,
    navigateToSignUp: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToKycDetail: () -> Unit,
    analyticsPublisher: AnalyticsPublisher?,
    packName: String,
    sheetState: BuySellSheetState,
    onRefresh: () -> Unit,
) {
    // Rebuilt when any captured value changes, so a click never acts on stale state.
    val onConfirm = remember(analyticsPublisher, state, sheetState, packName, uiState) {
        DeferredAction(analyticsPublisher!!, state, sheetState, packName, uiState, 0)
    }
    AccountStatusContent(
        loading = uiState.progressState == Marker.Loading,
        isLoggedIn = uiState.isActiveSession,
        userInfo = uiState.userInfo,
        kycInfo = uiState.kycInfo,
        navigateToKyc, navigateToAddBank, navigateToRaiseTicket, navigateToKycDetail,
        onRefresh, navigateToLogin, navigateToSignUp,
        earlyAccessKycBanner = {},
        action = {
            PrimaryButton(
                text = stringResource(if (state.isBuy) R.string.buy else R.string.sell),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                fillWidth = true,
            )
        },
    )
}

/**
 * Body of the pack buy/sell screen: a retry on error, else the amount field, each coin's share
 * of the amount and the fees (with a link to the fee details). Typing sets the amount, validates
 * it for the side, and the screen's debounce then asks for a new quote.
 */
@Composable
internal fun BuySellContent(
    state: BuySellScreenState,
    uiState: BuySellUiState,
    sheetState: BuySellSheetState,
    onRetry: () -> Unit,
    navigateToFees: () -> Unit,
) {
    if (uiState.progressState == Marker.Error) {
        Column(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(uiState.errorMessage)
            PrimaryButton(text = stringResource(R.string.retry), onClick = onRetry)
        }
        return
    }
    // Validation reads the limits from quote.
    LaunchedEffect(uiState.basicInfo) { state.quote.value = uiState.basicInfo }
    val currency = uiState.basicInfo?.quoteCurrency.orEmpty()
    LazyColumn(
        state = state.listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            OutlinedTextField(
                value = state.amount.value,
                onValueChange = { text ->
                    state.amount.value = text
                    state.amountInput.value = text
                    state.balance.value = text.toDoubleOrNull() ?: 0.0
                    if (state.isBuy) state.validateBuyAmount() else state.validateSellAmount()
                },
                label = { Text(stringResource(R.string.amount)) },
                suffix = { Text(currency) },
                isError = state.errorMessage.value.isNotBlank(),
                supportingText = { Text(state.errorMessage.value) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        items(uiState.coins) { coin ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("${coin.coinName} (${NumberUtils.formatNumberDefaults(coin.quantity, coin.displayDecimal)} ${coin.coinCode})")
                Text("${NumberUtils.formatNumberDefaults(coin.amount)} $currency")
            }
        }
        items(uiState.fees) { fee ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(fee.title)
                Text("${NumberUtils.formatNumberDefaults(fee.amount)} $currency")
            }
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = navigateToFees) { Text(stringResource(R.string.view_fees)) }
            }
        }
    }
}
