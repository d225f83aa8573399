/*
 * A suspend block for launch that shows the currency sheet of the screen state; the scope argument
 * is not read.
 */
package jalterel.listing

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ShowCurrencySheetCoroutine(private val screenState: QtListingScreenState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        screenState.currencySheetState.show()

    }
}
