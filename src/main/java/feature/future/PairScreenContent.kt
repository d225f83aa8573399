/*
 * Holds the arguments for one FutureMainContainer call and makes that call when invoked during
 * composition. Any missing view model is obtained through Koin's koinViewModel, and a missing
 * modifier becomes the empty Modifier. A missing pickerState selects a call form that leaves that
 * parameter out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package feature.future

import app.setup.AnalyticsPublisher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralrevik.feature.future.listing.FPairVM
import ui2.ReportListener
import ui2.UserConfig
import transactions.TransactionHistoryViewModel
import app.theme.ThemeMode

class PairScreenContent(
    val uiTheme: ThemeMode,
    val oldAppNavigation: ReportListener,
    val analyticsPublisher: AnalyticsPublisher,
    val userConfig: UserConfig,
    val modifier: Modifier?,
    val viewModel: FutureMasterViewModel?,
    val pairVM: FPairVM?,
    val pairPickerState: TransactionHistoryViewModel?,
    val pickerState: FutureMainContainerState?,
    val deeplinkData: String,
    val changedBits: Int,
    val flags: Int,
) {

    @androidx.compose.runtime.Composable operator fun invoke() {
        // A null slot stands for the parameter's default, as the flags of the compiled call said.
        val masterViewModel = viewModel ?: org.koin.androidx.compose.koinViewModel<FutureMasterViewModel>()
        val pairViewModel = pairVM ?: org.koin.androidx.compose.koinViewModel<FPairVM>()
        val transactionVM = pairPickerState ?: org.koin.androidx.compose.koinViewModel<TransactionHistoryViewModel>()
        // With no picker state the argument is omitted so FutureMainContainer's own default
        // applies, and deeplinkData is then passed by name.
        if (pickerState == null) FutureMainContainer(
            uiTheme, oldAppNavigation, analyticsPublisher, userConfig, modifier ?: Modifier, masterViewModel, pairViewModel,
            transactionVM, deeplinkData = deeplinkData,
        ) else FutureMainContainer(
            uiTheme, oldAppNavigation, analyticsPublisher, userConfig, modifier ?: Modifier, masterViewModel, pairViewModel,
            transactionVM, pickerState, deeplinkData,
        )
        return Unit
    }
}
