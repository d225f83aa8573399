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
) : Function2<Any?, Any?, Any?> {

    /**
     * Unlike ScreenLambdaWrapper, the low bit is set on changedBits, which goes first; flags
     * follows unchanged as the second mask.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        FutureMainContainer(
            uiTheme, oldAppNavigation, analyticsPublisher, userConfig, modifier, viewModel, pairVM,
            pairPickerState, pickerState, deeplinkData, composer as Composer,
            updateChangedFlags(changedBits or 1), flags,
        )
        return Unit
    }
}
