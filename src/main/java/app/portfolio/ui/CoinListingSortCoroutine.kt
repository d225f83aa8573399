/*
 * Sorts a coin list in place with the tab view model's shared comparator, waits one second, then
 * posts the list to the coin items LiveData. A null list does nothing, and exceptions are logged
 * to Crashlytics.
 */
package app.portfolio.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

/**
 * coroutine class to sort coins
 * */
class CoinListingSortCoroutine(
    private val coinItems: MutableList<PortfolioCoinItem>?,
    private val owner: PortfolioTabViewModel
) {
    suspend fun run() {

        coinItems?.let{items ->
            try {
                items.sortWith(owner.coinComparator)
                delay(1000L)
                // This is the caller's own list object, now sorted, rather than a sorted copy.
                owner.mutableCoinItems.postValue(items)

            }catch (e: Exception){
                FirebaseCrashlytics.getInstance().log(e.message ?: "")
            }
        }
    }
}
