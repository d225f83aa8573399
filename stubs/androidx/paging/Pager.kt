// Stand-in for androidx.paging Pager, PagingData and cachedIn (not served).
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow { emit(PagingData(PageLoader(config, initialKey, pagingSourceFactory))) }
}

/** One paged list; its loader starts when a LazyPagingItems or PagingDataAdapter collects it. */
class PagingData<T : Any> internal constructor(internal val loader: PageLoader<*, T>)

/** Shares the PagingData in [scope], so a new collector gets the pages already loaded. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)

internal class PageLoader<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val factory: () -> PagingSource<Key, Value>,
) {
    val items = MutableStateFlow<List<Value>>(emptyList())
    val loadStates = MutableStateFlow(
        CombinedLoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
    )
    private val requests = Channel<Int>(Channel.UNLIMITED)
    private val mutex = Mutex()
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private var source: PagingSource<Key, Value>? = null
    private var lastIndex: Int? = null

    /** Reading near the end asks for the next page. */
    fun access(index: Int) {
        lastIndex = index
        val append = loadStates.value.append
        if (append is LoadState.NotLoading && !append.endOfPaginationReached && source != null &&
            index >= items.value.size - maxOf(config.prefetchDistance, 1)
        ) requests.trySend(APPEND)
    }

    fun refresh() { requests.trySend(REFRESH) }

    fun retry() { requests.trySend(RETRY) }

    /** Loads the first page if none is loaded yet, then serves requests until cancelled. */
    suspend fun run() {
        mutex.withLock { if (source == null) load(REFRESH) }
        for (request in requests) mutex.withLock {
            val states = loadStates.value
            when (request) {
                REFRESH -> load(REFRESH)
                APPEND -> if (states.append is LoadState.NotLoading && !states.append.endOfPaginationReached) load(APPEND)
                else -> if (states.refresh is LoadState.Error) load(REFRESH) else if (states.append is LoadState.Error) load(APPEND)
            }
        }
    }

    private suspend fun load(type: Int) {
        val refresh = type == REFRESH
        val key: Key?
        if (refresh) {
            val old = source
            key = if (old == null || pages.isEmpty()) initialKey
            else old.getRefreshKey(PagingState(pages.toList(), lastIndex, config)) ?: initialKey
            source = factory()
            loadStates.value = loadStates.value.copy(refresh = LoadState.Loading)
        } else {
            key = pages.lastOrNull()?.nextKey ?: return
            loadStates.value = loadStates.value.copy(append = LoadState.Loading)
        }
        val size = if (refresh) config.initialLoadSize else config.pageSize
        val result = try {
            source!!.load(PagingSource.LoadParams(key, size, config.enablePlaceholders))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            PagingSource.LoadResult.Error(e)
        }
        when (result) {
            is PagingSource.LoadResult.Error -> loadStates.value =
                if (refresh) loadStates.value.copy(refresh = LoadState.Error(result.throwable))
                else loadStates.value.copy(append = LoadState.Error(result.throwable))
            is PagingSource.LoadResult.Page -> {
                if (refresh) pages.clear()
                pages.add(result)
                items.value = pages.flatMap { it.data }
                loadStates.value = CombinedLoadStates(
                    LoadState.NotLoading(false),
                    LoadState.NotLoading(pages.first().prevKey == null),
                    LoadState.NotLoading(result.nextKey == null),
                )
            }
        }
    }

    private companion object {
        const val REFRESH = 0
        const val APPEND = 1
        const val RETRY = 2
    }
}
