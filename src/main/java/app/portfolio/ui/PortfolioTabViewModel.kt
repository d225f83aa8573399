/*
 * Holds the portfolio tab's observable state: the overview, a PnL beta flag, the coin list and two
 * more flags. Helper coroutine classes take this view model and write to its mutable fields. The
 * coin sorting helper reads coinComparator from here.
 */
package app.portfolio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.sorting.ItemComparator
import kotlinx.coroutines.CoroutineExceptionHandler
import ralrevik.application.ui.main.ui.portfolio.models.OverviewInfo
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import ralrevik.application.utils.EventLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PortfolioTabViewModel: ViewModel(){

    /**
     * Its handler body is empty, so an exception thrown in a coroutine launched with this handler
     * is dropped without being logged.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // exceptions are ignored
        }
    }
    val exceptionHandler: ExceptionHandler = ExceptionHandler()

    val mutableOverview = EventLiveData<OverviewInfo>()
    /**
     * This is the same object as mutableOverview and has the same type, so callers can still write
     * through it. The other pairs below work the same way.
     */
    val overview: EventLiveData<OverviewInfo> = mutableOverview
    val mutablePnlBetaFlag = EventLiveData<Boolean>()
    val pnlBetaFlag: EventLiveData<Boolean> = mutablePnlBetaFlag
    val mutableCoinItems = EventLiveData<List<PortfolioCoinItem>>()
    val coinItems: EventLiveData<List<PortfolioCoinItem>> = mutableCoinItems
    val mutableSecondFlag = EventLiveData<Boolean>()
    val secondFlag: EventLiveData<Boolean> = mutableSecondFlag
    val mutableThirdFlag = EventLiveData<Boolean>()
    val thirdFlag: EventLiveData<Boolean> = mutableThirdFlag

    val coinComparator = ItemComparator(5)

    /** After half a second, raises the PnL beta flag when [position] is 1 (the coins tab). */
    fun handlePnlBetaFlag(position: Int) {
        // The position is passed as the enabled value. Because the coroutine runs in
        // viewModelScope, the pending delay is cancelled when the view model is cleared.
        viewModelScope.launch(exceptionHandler) { PnlBetaFlagCoroutine(position, this@PortfolioTabViewModel).run() }
    }
}
