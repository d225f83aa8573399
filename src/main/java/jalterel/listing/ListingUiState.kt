package jalterel.listing

import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import coin.ui.SortOption
import coachmark.CoachMarkItem
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker

/**
 * UI state of the coin listing screen.
 *
 * Holds the coin data, loading and progress states, user session info,
 * selected filters and the error message shown by the UI.
 */
data class ListingUiState(
    val isOnline: Boolean = true,
    val listing: List<ZInstantCoin> = emptyList(),
    val allCoins: List<ZInstantCoin> = emptyList(),
    val quoteCurrencies: List<ZQuoteCurrency> = emptyList(),
    val selectedQuoteCurrency: Pair<String, String> = Pair<String, String>("", ""),
    val errorMessage: String = "",
    val isLoadingDetails: Boolean = false,
    val isActiveSession: Boolean = false,
    val progressState: Marker = Marker.Idle,
    val autoCoachMark: Boolean = false,
    val currency: String = "",
    val coachMarkData: List<CoachMarkItem> = emptyList(),
    val categories: List<ZCoinCategory> = emptyList(),
    val selectedCategoryIndex: Int? = null,
    val searchQuery: String? = null,
    val selectedSort: String = SortOption.NEW.id,
    val selectedPair: ZInstantCoin? = null,
    val isFavOperationSuccess: Boolean = false,
    val kycInfo: ZKycInfo? = null,
    val userInfo: UserInfo? = null,
    val hasCurrencyDropDown: Boolean = false,
    val recentCoins: List<ZInstantCoin> = emptyList(),
    val isTrending: Boolean = false,
) {

    /**
     * Returns the categories of the given quote currency (none when it is blank),
     * followed by the favorite category.
     */
    fun filterCategories(quoteCurrency: String): ArrayList<ZCoinCategory> {
        // Matching ignores case, and the favorite category is always appended last, even when
        // nothing matches. A blank quote currency gives just the favorite category. For example,
        // categories quoted in "INR" and "USDT" with "inr" yield the INR categories, then
        // favorite. Each call returns a new mutable list, so changes to it never touch categories.
        return ArrayList(
            categories.filter { category ->
                quoteCurrency.isNotBlank() && category.quoteCurrency.equals(quoteCurrency, true)
            } + listOf(ZCoinCategory.favoriteCategory)
        )
    }
}
