/*
 * Wraps the transaction history list in a LiftUpShadow, driving its flag from the list's scroll
 * position. The list state defaults to a remembered one but can be passed in so a caller can
 * observe or control scrolling.
 */
package app.feed

import account.data.PairData
import account.data.FTransactionHistoryData
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import app.ui.animation.LiftUpShadow

@Composable
fun ProfitSummaryPanel(
    pairInfoMap: Map<String, PairData>,
    data: LazyPagingItems<FTransactionHistoryData>,
    onRetry: () -> Unit,
    compact: Boolean,
    modifier: Modifier = Modifier,
    scaffoldState: LazyListState = rememberLazyListState()
) {
    val context = LocalContext.current
    // True only while the item at index 0 is the first visible one, whatever its offset;
    // derivedStateOf makes readers recompose only when that answer flips.
    val isScrolling by remember { derivedStateOf { scaffoldState.firstVisibleItemIndex == 0 } }
    LiftUpShadow(isScrolling, modifier.fillMaxHeight()) {
        ProfitScanContent(
            scaffoldState = scaffoldState,
            data = data,
            pairInfoMap = pairInfoMap,
            context = context,
            compact = compact,
            onRetry = onRetry
        )
    }
}
