/*
 * Captures every argument the listing content needs, including focus, keyboard and interaction
 * handles, so that it can later be invoked as a composable that takes no parameters. invoke passes
 * all 22 stored values positionally to QtListing. Because screenState is the second argument, the
 * call resolves to the overload that takes QtListingScreenState there, not to the NoData/Success
 * switch that begins with two Booleans.
 */
package jalterel.listing

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import kyc.UserInfo
import kyc.info.ZKycInfo
import app.jalterel.nav.NavDestination

class QtListingLambda(
    private val visible: Boolean,
    private val screenState: QtListingScreenState,
    private val changeCount: Int,
    private val data: List<ZInstantCoin>,
    private val categoryList: List<ZCoinCategory>,
    private val searchText: String,
    private val onSearch: (String) -> Unit,
    private val onCategoryChange: (catIndex: Int, isSelected: Boolean) -> Unit,
    private val onItemClick: (ZInstantCoin) -> Unit,
    private val isRefreshing: Boolean,
    private val selectedCurrency: Pair<String, String>,
    private val handleNav: (NavDestination) -> Unit,
    private val onRefresh: () -> Unit,
    private val addToRecentSearch: (ZInstantCoin) -> Unit,
    private val recentCoins: List<ZInstantCoin>,
    private val coinSheetState: ZKycInfo?,
    private val categorySheetState: UserInfo?,
    private val modifier: Modifier,
    private val colors: FocusRequester,
    private val platformContext: SoftwareKeyboardController,
    private val typography: FocusManager,
    private val shapes: MutableInteractionSource
) {
    @Composable
    operator fun invoke() {
        // The positional order must follow that overload: colors is the FocusRequester,
        // platformContext the keyboard controller, typography the FocusManager and shapes the
        // MutableInteractionSource.
        QtListing(visible, screenState, changeCount,data,categoryList, searchText,onSearch,onCategoryChange,
            onItemClick,isRefreshing, selectedCurrency, handleNav,onRefresh,addToRecentSearch,recentCoins,
            coinSheetState, categorySheetState,modifier,colors, platformContext, typography,shapes)

    }
}
