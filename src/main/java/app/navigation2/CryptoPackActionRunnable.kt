/*
 * Runs one of three UI actions chosen by kind, with its inputs passed as five untyped arguments
 * that each branch casts back to the types it needs. Kind 0 publishes buy analytics and opens a
 * crypto pack, kind 1 copies the user's referral code to the clipboard, and the other kinds close
 * the fee summary sheet and then either execute the order or ask for a connection. A wrong
 * argument order or type makes the casts throw ClassCastException when the action runs, not when
 * it is built, and invoke always returns Unit.
 */
package app.navigation2

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.ClipboardManager
import app.banner.MessageType
import app.referral.CodeDisplayState
import app.setup.AnalyticsPublisher
import app.ui.callbacks.SocketAnalyticsAction
import androidx.compose.ui.text.AnnotatedString
import jalterel.buysell.FeeSummaryUiState
import jalterel.buysell.QtBuySellScreenState
import jalterel.buysell.QtBuySellUiState
import jalterel.data.QtFeeSummaryData
import kotlinx.coroutines.launch

class CryptoPackActionRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val analyticsPublisher = firstArg as AnalyticsPublisher
                val appState = secondArg as CryptoPackNavigator
                // The cast allows a null packId, but the !! at navigation throws
                // NullPointerException if it is null.
                val packId = thirdArg as Long?
                val packName = fourthArg as String?
                val userParams = fifthArg as Map<String, Any?>
                // Three events go out before navigation, all tagged with the "my cyravio"
                // variants (builder kind 0).
                analyticsPublisher.publish(
                    event = "cryptopack_buy_sell",
                    setup = BuyPackAnalyticsBuilder(0, userParams, packName)
                )
                analyticsPublisher.publish("CyraVio Buynow Sellnow", SocketAnalyticsAction(packName, 1))
                analyticsPublisher.publish("buy_sell_order_initiated", BuyOrderAnalyticsBuilder(0, userParams, packName))
                appState.navigateToPack(packId!!, packName ?: "")
            }

            1 -> {
                val codeState = firstArg as CodeDisplayState
                val onCopyCode = secondArg as () -> Unit
                val clipManager = thirdArg as ClipboardManager
                val showToast = fourthArg as (String, String, MessageType) -> Unit
                val context = fifthArg as Context
                // Nothing happens without a referral or a referral code; when there is one,
                // onCopyCode runs before the code reaches the clipboard.
                if (codeState.userReferral != null) {
                    val referralCode = codeState.userReferral.referralCode
                    if (referralCode != null) {
                        onCopyCode()
                        clipManager.setText(AnnotatedString(referralCode))
                        // The toast is shown only up to API 32; from API 33 Android shows its own
                        // confirmation when an app copies to the clipboard.
                        if (Build.VERSION.SDK_INT <= 32) {
                            showToast(context.getString(R.string.str_code_copied_title), context.getString(R.string.str_copied_to_clipboard), MessageType.Success)
                        }
                    }
                }
            }

            else -> {
                val screenState = firstArg as QtBuySellScreenState
                val onClearSummary = secondArg as () -> Unit
                val uiState = thirdArg as QtBuySellUiState
                val summaryState = fourthArg as FeeSummaryUiState
                val onExecuteOrder = fifthArg as (QtFeeSummaryData) -> Unit
                // The sheet is closed and onClearSummary called whether or not the device is
                // online; a null summary while online does nothing more.
                screenState.toggleSummarySheet(false)
                onClearSummary()
                if (uiState.isOnline) {
                    summaryState.summary?.let(onExecuteOrder)
                } else {
                    screenState.toggleInternetSheet(true)
                }
            }
        }
        return Unit
    }
}
