/*
 * Captures every argument of one coin-listing screen composable call in immutable fields so the
 * same call can be replayed later through the composable invoke operator. Each replay hands the
 * stored values back unchanged, so a replay shows exactly what the first call showed until a new
 * instance is built. The callbacks are typed with Any? parameters, so their argument types are not
 * checked here.
 */
package jalterel.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker

/**
 * Holds the arguments of a [QtListing] call so that the composable can be
 * invoked again with them.
 */
class ListingContentLambda(
    val isOnline: Boolean,
    val isLoadingDetails: Boolean,
    val data: List<ZInstantCoin>,
    val categoryList: List<ZCoinCategory>,
    val onCategoryChange: Function2<Any?, Any?, Unit>,
    val selectedCategoryIndex: Int,
    val selectedCurrency: Pair<String, String>,
    val progressState: Marker,
    val errorMessage: String,
    val isActiveSession: Boolean,
    val onRetry: Function0<Unit>,
    val searchQuery: String,
    val onSearch: Function1<Any?, Unit>,
    val onItemClick: Function1<Any?, Unit>,
    val screenState: QtListingScreenState,
    val handleNav: Function1<Any?, Unit>,
    val addToRecentSearch: Function1<Any?, Unit>,
    val recentCoins: List<ZInstantCoin>,
    val kycInfo: ZKycInfo?,
    val userInfo: UserInfo?,
    val modifier: Modifier,
    // Change and default flags of the original QtListing call.
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaultFlags: Int
) {
    /**
     * Invokes [QtListing] with all bound arguments.
     */
    @Composable
    operator fun invoke() {
        // Forwards the 21 bound values positionally, in declaration order from isOnline to
        // modifier. The four trailing Int fields are not among the forwarded arguments. Reordering
        // either list silently misaligns parameters of matching type.
        QtListing(
            isOnline,
            isLoadingDetails,
            data,
            categoryList,
            onCategoryChange,
            selectedCategoryIndex,
            selectedCurrency,
            progressState,
            errorMessage,
            isActiveSession,
            onRetry,
            searchQuery,
            onSearch,
            onItemClick,
            screenState,
            handleNav,
            addToRecentSearch,
            recentCoins,
            kycInfo,
            userInfo,
            modifier,
        )
    }
}
