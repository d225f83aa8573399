/*
 * Holds the four bottom sheet states, a coroutine scope and a tab list state for the listing
 * screen. It opens or closes sheets by launching their suspending show or hide calls on that
 * scope, so callers do not need to be in a coroutine. The context is taken only as a constructor
 * parameter and is not kept as a property.
 */
package jalterel.listing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ralrevik.core.db.objects.ZInstantCoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class QtListingScreenState(
    val coachMarkSheetState: SheetState,
    val currencySheetState: SheetState,
    val sortSheetState: SheetState,
    val expressSheetState: SheetState,
    val scope: CoroutineScope,
    context: Context,
    val tabListState: LazyListState,
) {

    /**
     * Set before the express sheet's show is launched, so it already holds the tapped coin when
     * the sheet starts opening.
     */
    val selectedCoin: MutableState<ZInstantCoin?> = mutableStateOf(null)
    fun showExpressSheet(coin: ZInstantCoin) {
        selectedCoin.value = coin
        scope.launch {
            expressSheetState.show()
        }
    }

    /**
     * Coach-mark show and hide go through the named coroutine classes, while the sort and currency
     * methods launch inline lambdas that make the same calls.
     */
    fun showCoachMarkSheet() {
        scope.launch(block = ShowCoachMarkSheetCoroutine(this))
    }

    fun hideCoachMarkSheet() {
        scope.launch(block = HideCoachMarkSheetCoroutine(this))
    }

    fun hideSortSheet() {
        scope.launch { sortSheetState.hide() }
    }

    fun hideCurrencySheet() {
        scope.launch { currencySheetState.hide() }
    }

    fun showCurrencySheet() {
        scope.launch { currencySheetState.show() }
    }
}
