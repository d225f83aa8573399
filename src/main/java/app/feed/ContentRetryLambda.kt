/*
 * Holds the arguments for one of two paging list composables and draws the chosen one when
 * invoked. Each public constructor fixes the private target: the transaction-history overload
 * stores 1 and the order-history overload stores 0. invoke then casts the star-projected data back
 * to the matching item type. It passes the list state, modifier, pair map and retry settings
 * through unchanged. changedFlags and flags are stored but never read here.
 */
package app.feed

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import account.data.FOrderHistoryData
import account.data.PairData
import account.data.FTransactionHistoryData

class ContentRetryLambda private constructor(
    // 0 recomposes OrderHistoryContent, any other value showFeedContent
    private val target: Int,
    private val pairInfoMap: Map<String, PairData>,
    private val data: LazyPagingItems<*>,
    private val onRetry: () -> Unit,
    private val retryEnabled: Boolean,
    private val modifier: Modifier,
    private val style: LazyListState,
    val changedFlags: Int,
    val flags: Int
) {
    /**
     * pairInfoMap comes first here and fourth in the other overload. Both overloads take a
     * LazyPagingItems, so without this reordering their erased JVM signatures would clash.
     */
    constructor(
        pairInfoMap: Map<String, PairData>,
        data: LazyPagingItems<FTransactionHistoryData>,
        onRetry: () -> Unit,
        retryEnabled: Boolean,
        modifier: Modifier,
        style: LazyListState,
        changedFlags: Int,
        flags: Int
    ) : this(1, pairInfoMap, data, onRetry, retryEnabled, modifier, style, changedFlags, flags)

    constructor(
        data: LazyPagingItems<FOrderHistoryData>,
        onRetry: () -> Unit,
        retryEnabled: Boolean,
        pairInfoMap: Map<String, PairData>,
        modifier: Modifier,
        style: LazyListState,
        changedFlags: Int,
        flags: Int
    ) : this(0, pairInfoMap, data, onRetry, retryEnabled, modifier, style, changedFlags, flags)

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        when (target) {
            0 -> OrderHistoryContent(listState = style, modifier = modifier, data = data as LazyPagingItems<FOrderHistoryData>, pairInfoMap = pairInfoMap, onRetry = onRetry, retryEnabled = retryEnabled)
            else -> showFeedContent(lazyListState = style, modifier = modifier, data = data as LazyPagingItems<FTransactionHistoryData>, pairInfoMap = pairInfoMap, onRetry = onRetry, retryEnabled = retryEnabled)
        }
    }
}
