package app.feed

import account.data.FOrderHistoryData
import account.data.PairData
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ui.animation.LiftUpShadow

/**
 * The futures order-history page: the rows of ScaffoldContentLambda under a shadow shown once the
 * list is scrolled.
 */
@Composable
internal fun OrderHistoryContent(
        data: LazyPagingItems<FOrderHistoryData>,
        onRetry: () -> Unit,
        retryEnabled: Boolean,
        pairInfoMap: Map<String, PairData>,
        modifier: Modifier = Modifier,
        listState: LazyListState = rememberLazyListState(),
) {
    val isScrolled by remember { derivedStateOf { listState.canScrollBackward } }
    LiftUpShadow(isScrolled, modifier.fillMaxSize()) {
        ScaffoldContentLambda(listState, data, pairInfoMap, retryEnabled, onRetry)(this)
    }
}
