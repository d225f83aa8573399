// Stand-in for androidx.paging load states (not served).
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)
    object Loading : LoadState(false)
    class Error(val error: Throwable) : LoadState(false)
}

/** refresh, prepend and append states of one list. */
data class CombinedLoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)
