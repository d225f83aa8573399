// Stand-in for androidx.paging.compose (not served): paged items for lazy lists.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PageLoader
import androidx.paging.PagingData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private var loader: PageLoader<*, T>? = null
    private var items by mutableStateOf<List<T>>(emptyList())

    var loadState by mutableStateOf(
        CombinedLoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
    )
        private set

    val itemCount: Int get() = items.size

    /** Reading an item near the end loads the next page. */
    operator fun get(index: Int): T? {
        loader?.access(index)
        return items.getOrNull(index)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun refresh() { loader?.refresh() }

    fun retry() { loader?.retry() }

    internal suspend fun collect() {
        flow.collectLatest { data ->
            val current = data.loader
            loader = current
            coroutineScope {
                launch { current.items.collect { items = it } }
                launch { current.loadStates.collect { loadState = it } }
                current.run()
            }
        }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collect() }
    return items
}
