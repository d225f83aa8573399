/*
 * Holds five untyped values and a branch number, and when invoked casts those values to the types
 * that branch expects and runs one UI action. Branch 0 logs order analytics, validates the buy or
 * sell amount and opens the TDS price sheet. Branch 1 logs pack analytics and navigates to the
 * trade pack route. Branch 2 closes the KYC consent sheet and either launches KYC or switches
 * flow, and any other number copies the referral code. Coroutine work is launched on the scope of
 * the state object it acts on.
 */
package app.buysell

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.banner.MessageType
import app.callbacks2.DispatchLambda
import app.futures.ui.BuySellSheetState
import app.navigation2.CryptoPackListAnalyticsBuilder
import app.navigation2.CryptoPackNavigator
import app.navigation2.NavRoute
import app.navigation2.SellOrderAnalyticsBuilder
import app.navigation2.SellSideAnalyticsBuilder
import app.referral.CodeDisplayState
import app.setup.AnalyticsPublisher
import kotlinx.coroutines.launch
import kyc.KycType
import kyc.home.KycScreenState
import kyc.home.KycUiState
import ui2.NumberUtils

/**
 * The meaning of each constructor value depends on branch, so a caller must pass them in the order
 * that branch casts them; a mismatch fails with ClassCastException only when invoke runs, not at
 * construction.
 */
internal class DeferredAction(
    private val target: Any,
    private val state: Any,
    private val callback: Any,
    private val name: Any,
    private val extra: Any,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                val analyticsPublisher = target as AnalyticsPublisher
                val screenState = state as BuySellScreenState
                val sheet = callback as BuySellSheetState
                val packName = name as String
                val uiState = extra as app.buysell.BuySellUiState

                // Analytics logging
                analyticsPublisher.publish(
                    "buy_sell_order_confirm",
                    { DispatchLambda(1, screenState, packName, uiState)(this) }
                )
                analyticsPublisher.publish(
                    "CyraVio Previewsummary",
                    { ComposeLambda(0, packName, screenState)(this) }
                )

                // When the amount is not valid, the matching buy or sell validation runs and the
                // screen scrolls to the top in a coroutine that is launched and not awaited.
                if (!screenState.hasValidAmount()) {
                    if (screenState.isBuy) {
                        screenState.validateBuyAmount()
                    } else {
                        screenState.validateSellAmount()
                    }
                    screenState.scope.launch {
                        screenState.scrollToTop()
                    }
                }

                // This is checked again rather than placed in an else, so the TDS sheet opens
                // whenever the amount is valid at this point and the balance is nonzero; a zero
                // balance skips the sheet entirely.
                if (screenState.hasValidAmount() && screenState.getBalance() != 0.0) {
                    val balance = NumberUtils.orZeroDouble(screenState.getBalance())
                    sheet.tdsRate.value = balance
                    sheet.scope.launch {
                        sheet.showTdsPriceSheet()
                    }
                }
            }

            1 -> {
                val analyticsPublisher = target as AnalyticsPublisher
                val navigator = state as CryptoPackNavigator
                val packId = callback as Long
                val packName = name as String?
                val userParams = extra as Map<String, Any?>

                // Analytics logging
                analyticsPublisher.publish(
                    "cryptopack_buy_sell",
                    CryptoPackListAnalyticsBuilder(1, userParams, packName)
                )
                analyticsPublisher.publish(
                    "CyraVio Buynow Sellnow",
                    SellSideAnalyticsBuilder(packName, 1)
                )
                analyticsPublisher.publish(
                    "buy_sell_order_initiated",
                    SellOrderAnalyticsBuilder(1, userParams, packName)
                )

                // Navigation
                val nameVal = packName ?: ""
                // A null pack name becomes an empty string in the route path.
                val path = NavRoute.TradePackRoute.tradePackPath(nameVal, packId, false)
                navigator.navController.navigate(path)
            }

            2 -> {
                val screen = target as KycScreenState
                val uiState = state as KycUiState
                val onLaunchHvKyc = callback as (Boolean) -> Unit
                val onKycFlowChange = name as (KycType) -> Unit
                val isManualKycState = extra as MutableState<Boolean>

                screen.toggleConsentSheet(false)
                // With latestFlow fixed to Manual, the analytics label below resolves to
                // Auto_to_Zero.
                val latestFlow = KycType.Manual
                
                // Analytics
                val from =
                    if (latestFlow == KycType.Auto) "Zero_to_Auto" else "Auto_to_Zero"
                val analyticsPayload = app.ui.callbacks.CoinSheetRestart(5, screen, from)
                screen.analyticsPublisher.publish("kyc_switch_initiate", analyticsPayload)

                // When the current KYC type already equals latestFlow, KYC launches with false;
                // when it differs or data is null, the manual flag is set before the flow change
                // callback is called.
                if (uiState.data?.kycType == latestFlow) {
                    // Already on the requested flow: launch KYC directly
                    onLaunchHvKyc(false)
                } else {
                    isManualKycState.value = true
                    onKycFlowChange(latestFlow)
                }
            }

            else -> {
                val codeDisplay = target as CodeDisplayState
                val onCopyCode = state as () -> Unit
                val clipManager = callback as ClipboardManager
                val showMessage = name as (String, String, MessageType) -> Unit
                val context = extra as Context

                val referralCode = codeDisplay.userReferral?.referralCode
                // Without a referral code nothing happens: the copy callback is not called and the
                // clipboard is left unchanged.
                if (referralCode != null) {
                    onCopyCode()
                    clipManager.setText(AnnotatedString(referralCode))
                    // From API 33 the platform shows its own clipboard confirmation, so the in-app
                    // success message is shown only up to API 32.
                    if (Build.VERSION.SDK_INT <= 32) {
                        val title = context.getString(R.string.code_copied_to_clipboard)
                        val message = context.getString(R.string.share_your_code_with_friends)
                        showMessage(title, message, MessageType.Success)
                    }
                }
            }
        }
    }
}
