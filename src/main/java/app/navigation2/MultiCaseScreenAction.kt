/*
 * Runs one of four screen actions chosen by kind, each taking its five inputs as untyped arguments
 * and casting them back when invoked, so a mismatched argument throws ClassCastException only
 * then. Kind 0 publishes the "all cyravio" buy analytics and opens a pack, and kind 1 decides
 * whether the wallet fund-transfer sheet may open. Kind 2 switches the KYC flow to Auto. The other
 * kinds either send the user to the app settings or request runtime permissions.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import app.permission2.Permission
import app.setup.AnalyticsPublisher
import app.ui.callbacks.SocketAnalyticsAction
import app.ui.callbacks.CoinSheetRestart
import app.wallet.transfer.FundTransferSheetState
import androidx.activity.result.ActivityResultLauncher
import feature.future.FMasterState
import feature.future.FutureState
import feature.future.wallet.NavigateUpAction
import feature.future.wallet.ShowKycSheetEffect
import feature.future.wallet.ShowSheetAction
import feature.future.wallet.WalletScreenState
import feature.future.wallet.WalletUiState
import kyc.KycType
import kyc.home.KycScreenState
import kyc.home.KycUiState
import kotlinx.coroutines.launch

class MultiCaseScreenAction(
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
                val packId = thirdArg as Long?
                val packName = fourthArg as String?
                val userParams = fifthArg as Map<String, Any?>
                // Same flow as the "my cyravio" buy action, but tagged for "all cyravio"
                // (builder kind 1, SocketAnalyticsAction kind 2).
                analyticsPublisher.publish(
                    event = "cryptopack_buy_sell",
                    setup = BuyPackAnalyticsBuilder(1, userParams, packName)
                )
                analyticsPublisher.publish("CyraVio Buynow Sellnow", SocketAnalyticsAction(packName, 2))
                analyticsPublisher.publish("buy_sell_order_initiated", BuyOrderAnalyticsBuilder(1, userParams, packName))
                // A null packId throws NullPointerException here, after the three events are
                // published; a null name navigates with an empty string.
                appState.navigateToPack(packId!!, packName ?: "")
            }

            1 -> {
                val userState = firstArg as FMasterState
                val fundTransferSheetState = secondArg as FundTransferSheetState
                val screenState = thirdArg as WalletScreenState
                val appState = fourthArg as FutureState
                val uiState = fifthArg as WalletUiState
                val priorityStatus = userState.kycInfo?.kycStatus
                // Counts as verified only when kycStatus is PriorityLevel.PriorityLow; a null
                // kycInfo or status gives false.
                val isKycVerified = priorityStatus is PriorityLevel.PriorityLow
                val quoteData = userState.fuser
                val kycData = userState.userInfo
                val bankStatus = kycData?.bankStatus
                // True only for FlowStep.FlowStepFourth; a null userInfo gives false.
                val isBankVerified = bankStatus is FlowStep.FlowStepFourth

                // The sheet opens only when all five user checks pass and fuser is present, and
                // the sheet state receives the current wallet UI state before it becomes visible.
                if (isKycVerified && kycData != null && isBankVerified && !kycData.isAccountRestricted && kycData.isEmailVerified && quoteData != null) {
                    fundTransferSheetState.applyUiState(uiState)
                    fundTransferSheetState.sheetVisible.value = true
                } else if (isKycVerified && kycData != null && isBankVerified && !kycData.isAccountRestricted && kycData.isEmailVerified) {
                    // This branch is reached only when every check but fuser passes, so quoteData
                    // is null here and the sheet and navigate-up actions are bound on mainAction
                    // instead of the sheet being opened.
                    if (quoteData == null) {
                        appState.mainAction.bindActions(
                            ShowSheetAction(fundTransferSheetState),
                            NavigateUpAction(appState.futureAppNavigation)
                        )
                    }
                } else {
                    // Any failed KYC, bank, restriction or email check shows the KYC sheet from a
                    // coroutine in the screen's scope.
                    screenState.scope.launch { ShowKycSheetEffect(screenState)() }
                }
            }

            2 -> {
                val screenState = firstArg as KycScreenState
                val uiState = secondArg as KycUiState
                val launchHvKyc = thirdArg as (Boolean) -> Unit
                val onKycFlowChange = fourthArg as (KycType) -> Unit
                val isManualKyc = fifthArg as MutableState<Boolean>
                val targetFlow = KycType.Auto
                // The switch event is published and the consent sheet closed before either path
                // runs.
                screenState.analyticsPublisher.publish(
                    event = "kyc_switch_initiate",
                    setup = CoinSheetRestart(5, screenState, "Zero_to_Auto")
                )
                screenState.toggleConsentSheet(false)
                // If the data already uses Auto, the KYC launch runs with true; otherwise,
                // including when data is null, manual mode is cleared and the flow changes to
                // Auto.
                if (uiState.data?.kycType == targetFlow) {
                    launchHvKyc(true)
                } else {
                    isManualKyc.value = false
                    onKycFlowChange(targetFlow)
                }
            }

            else -> {
                val permissions = firstArg as List<Permission>
                val settingsLauncher = secondArg as ActivityResultLauncher<Intent>
                val context = thirdArg as Context
                val permissionLauncher = fourthArg as ActivityResultLauncher<Array<String>>
                val stringPermissions = fifthArg as List<String>
                // The scan stops at the first permission that needs a rationale; an empty list
                // leaves the flag false and goes straight to the request.
                var canShowPermissionRationale = false
                val iterator = permissions.iterator()
                while (true) {
                    if (!iterator.hasNext()) break
                    val permission = iterator.next()
                    // The context must be a ComponentActivity, or the cast throws on the first
                    // iteration.
                    val componentActivity = context as ComponentActivity
                    if (ActivityCompat.shouldShowRequestPermissionRationale(componentActivity, permission.permissionName)) {
                        canShowPermissionRationale = true
                        break
                    }
                }

                // Any permission that needs a rationale sends the user to the app's settings page instead of asking again.
                if (canShowPermissionRationale) {
                    // The package: URI built from this app's package name makes the settings
                    // screen open this app's details page.
                    val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null))
                    settingsLauncher.launch(settingsIntent)
                } else {
                    // The request uses stringPermissions, while the rationale check used the
                    // permissionName of each entry in permissions.
                    val permissionsArray = stringPermissions.toTypedArray()
                    permissionLauncher.launch(permissionsArray)
                }
                return Unit
            }
        }
        return Unit
    }
}
