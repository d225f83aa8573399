/*
 * Builds the AddTPSLSheetState that the take-profit and stop-loss sheet runs on. The factory
 * remembers a fully expanding bottom sheet state, a pager state, a scroll state and a coroutine
 * scope, and reads the user's currency and the Android context from composition locals. It then
 * bundles them into one remembered state object.
 */
package app.trade.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import ui2.LocalUserConfig

object AddTpslSheetStateFactory {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    fun rememberAddTpslSheetState(): AddTPSLSheetState {
        // Create the shared sheet state
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // Create pager state
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { 14 }
        )

        // Create scroll state
        val scrollState = rememberScrollState()

        // Get currency from configuration
        val currency = LocalUserConfig.current.currency

        // Create coroutine scope and context
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // Create and return the state object
        return remember(sheetState, coroutineScope) {
            AddTPSLSheetState(
                sheet = sheetState,
                currency = currency,
                pagerState = pagerState,
                scrollState = scrollState,
                context = context,
                scope = coroutineScope
            )
        }
    }
}
