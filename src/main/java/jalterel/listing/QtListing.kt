/*
 * Chooses the listing screen's body from progressState. NoData gives either a retry row or an
 * empty view, Success gives the full listing, and any other state gives a placeholder section. All
 * of these sit in a full-size column with 16dp vertical gaps. On success, most parameters go to
 * another QtListing overload, which is picked by argument types because screenState is passed
 * second.
 */
package jalterel.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shimmer.ScrollableSection
import app.jalterel.nav.NavDestination
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import kyc.UserInfo
import kyc.info.ZKycInfo
import ui2.Marker
import ui.content.ButtonRow
import ui.content.ShowEmpty

@Composable
fun QtListing(
    isOnline: Boolean,
    isLoadingDetails: Boolean,
    data: List<ZInstantCoin>,
    categoryList: List<ZCoinCategory>,
    onCategoryChange: (catIndex: Int, isSelected: Boolean) -> Unit,
    selectedCategoryIndex: Int,
    selectedCurrency: Pair<String, String>,
    progressState: Marker,
    errorMessage: String,
    isActiveSession: Boolean,
    onRetry: () -> Unit,
    searchQuery: String,
    onSearch: (String) -> Unit,
    onItemClick: (ZInstantCoin) -> Unit,

    screenState: QtListingScreenState,
    handleNav: (NavDestination) -> Unit,
    addToRecentSearch: (ZInstantCoin) -> Unit,
    recentCoins: List<ZInstantCoin>,
    kycInfo: ZKycInfo?,
    userInfo: UserInfo?,
    modifier: Modifier = Modifier
) {
        Column (
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            when (progressState) {
                Marker.NoData -> {
                    // With isLoadingDetails true, NoData shows errorMessage as a row that calls
                    // onRetry when clicked; otherwise it shows the plain empty view.
                    if (isLoadingDetails) {
                        ButtonRow(
                            text = errorMessage,
                            onClick = onRetry,
                        )
                    } else {
                        ShowEmpty()
                    }
                }

                Marker.Success -> {
                    // Success
                        val modifier =
                            Modifier
                                .fillMaxWidth()

                        // The arguments are positional, so isActiveSession and onRetry land in
                        // whatever slots the overload has at those positions; keep this order in
                        // step with that signature.
                        QtListing(isOnline, screenState,
                            selectedCategoryIndex,data,categoryList,
                            searchQuery,onSearch,
                            onCategoryChange,onItemClick,
                            isActiveSession,selectedCurrency,handleNav,onRetry,
                            addToRecentSearch,recentCoins, kycInfo,userInfo,
                            modifier)
                }


                else -> {
                    // Any state other than NoData and Success falls back to a ScrollableSection
                    // with loopCount 12, and isActiveSession is passed as isDark.
                    ScrollableSection(
                        loopCount = 12,
                        isDark = isActiveSession
                    )
                }
            }
        }
    }
