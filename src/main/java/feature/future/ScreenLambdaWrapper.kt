/*
 * Holds five untyped argument slots and a branch number, and when invoked during composition casts
 * the slots back and calls one of four screens: FutureMainEntry, TpslBottomSheet, AboutUsActions
 * or ScanScreen. Each slot means something different in each branch, so the order used at
 * construction must match the casts in the chosen branch. Missing optional arguments are replaced
 * with defaults before the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package feature.future

import app.aboutus.AboutUsActions
import app.setup.AnalyticsPublisher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.mlkit.vision.barcode.BarcodeScanner
import ui2.ReportListener
import ui2.UserConfig
import app.position.PositionState
import app.barcode.ui.ScanScreen
import app.theme.ThemeMode
import app.trade.ui2.AddTPSLSheetState
import app.trade.ui2.TpslBottomSheet
import app.trade.ui2.AddTpslSheetStateFactory.rememberAddTpslSheetState
import future.response.socket.PriceInfo

// Restart lambda shared by several composables; branch selects which one is recomposed.
class ScreenLambdaWrapper(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val flags: Int,
    val changedBits: Int,
    val branch: Int,
) {

    /**
     * Builds branch 2 from named About Us arguments; companyInfo and the two callbacks fill slots
     * one to three, modifier slot four and version slot five, matching the casts in branch 2.
     */
    constructor(
        version: String,
        companyInfo: String,
        onPrivacyPolicyClick: Function0<Unit>,
        onTermsOfUseClick: Function0<Unit>,
        modifier: Modifier?,
        flags: Int,
        changedBits: Int,
    ) : this(companyInfo, onPrivacyPolicyClick, onTermsOfUseClick, modifier, version, flags, changedBits, 2)

    // In @Composable source form the changed masks are not passed on; a null slot stands for the
    // parameter's default.
    @androidx.compose.runtime.Composable operator fun invoke() {
        // Any branch value other than 0, 1 or 2 falls through to the scan screen.
        when (branch) {
            0 -> {
                // Each cast throws ClassCastException if its slot holds another type, and a cast
                // to a non-null type also throws when the slot is null.
                val uiTheme = firstArg as ThemeMode
                val oldAppNavigation = secondArg as ReportListener
                val analyticsPublisher = thirdArg as AnalyticsPublisher
                // A null user config falls back to UserConfig.DEFAULT.
                val userConfig = fourthArg as UserConfig?
                val deeplinkData = fifthArg as String
                FutureMainEntry(
                    uiTheme, oldAppNavigation, analyticsPublisher, userConfig ?: UserConfig.DEFAULT,
                    deeplinkData,
                )
                return Unit
            }
            1 -> {
                val uiState = firstArg as PositionState
                val onAddTPSLClick = secondArg as Function0<Unit>
                // Only the map type is checked here; the later cast to Map<String, PriceInfo> is
                // unchecked, so entries of another type fail only where they are read.
                val priceMap = thirdArg as Map<*, *>
                // A null modifier becomes the empty Modifier, and a null sheet state is replaced
                // by the result of rememberAddTpslSheetState().
                val modifier = fourthArg as Modifier?
                val state = fifthArg as AddTPSLSheetState?
                TpslBottomSheet(
                    uiState, onAddTPSLClick, priceMap as Map<String, PriceInfo>, modifier ?: Modifier, state ?: rememberAddTpslSheetState(),
                )
                return Unit
            }
            2 -> {
                // Version is read from the fifth slot, where the secondary constructor puts it.
                val version = fifthArg as String
                val companyInfo = firstArg as String
                val onPrivacyPolicyClick = secondArg as Function0<Unit>
                val onTermsOfUseClick = thirdArg as Function0<Unit>
                val modifier = fourthArg as Modifier?
                AboutUsActions(
                    version, companyInfo, onPrivacyPolicyClick, onTermsOfUseClick, modifier ?: Modifier,
                )
                return Unit
            }
            else -> {
                val modifier = firstArg as Modifier?
                val barcodeScanner = secondArg as BarcodeScanner
                // Both scan callbacks are cast with an Any? parameter, so any result value can be
                // passed to them.
                val onQrCodeScanSuccess = thirdArg as Function1<Any?, Unit>
                val onQrCodeScanFailure = fourthArg as Function1<Any?, Unit>
                val onGalleryClicked = fifthArg as Function0<Unit>
                ScanScreen(
                    modifier ?: Modifier, barcodeScanner, onQrCodeScanSuccess, onQrCodeScanFailure, onGalleryClicked,
                )
                return Unit
            }
        }
    }
}
