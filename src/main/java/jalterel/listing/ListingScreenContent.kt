/*
 * Stores every argument of QtListingContainer along with three flag words, and when invoked with a
 * composer and an int, calls QtListingContainer with the stored arguments through that composer.
 * The file-level suppression gives access to updateChangedFlags. Only changed feeds the flag word
 * that is passed on, and p2 is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package jalterel.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import app.jalterel.nav.NavDestination
import app.setup.AnalyticsPublisher
import com.ralrevik.core.db.objects.ZInstantCoin

// Re-runs QtListingContainer with the captured arguments and flags when the scope recomposes.
class ListingScreenContent(
    private val uiState: ListingUiState,
    private val onCurrencyChange: (Pair<String, String>) -> Unit,
    private val onCategoryChange: (Int, Boolean) -> Unit,
    private val onMenuClick: () -> Unit,
    private val coachMarkCompleted: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val onSort: (String) -> Unit,
    private val handleNav: (NavDestination) -> Unit,
    private val addToRecentSearch: (ZInstantCoin) -> Unit,
    private val onRetry: () -> Unit,
    private val modifier: Modifier,
    private val screenState: QtListingScreenState,
    private val listSettings: AnalyticsPublisher,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) :
    Function2<Composer?, Int?, Unit> {
    /**
     * The fields are vals, so every invoke passes the same argument values that the constructor
     * received.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        // Only the first flag word is ORed with 1 before updateChangedFlags, so its lowest bit is
        // always set; changed1 and defaults pass as captured.
        val content: @Composable () -> Unit = { QtListingContainer(
            uiState,
            onCurrencyChange,
            onCategoryChange,
            onMenuClick,
            coachMarkCompleted,
            onSearch,
            onSort,
            handleNav,
            addToRecentSearch,
            onRetry,
            modifier,
            screenState,
            listSettings,
        ) }
        // The cast lets the lambda be called with an explicit composer and flag word; if p1 is
        // null, the !! throws a NullPointerException before any content runs.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1!!, updateChangedFlags(changed or 1))
    }
}
