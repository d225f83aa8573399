// Stand-in for androidx.paging PagingDataAdapter (not served): a RecyclerView adapter over PagingData.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var loader: PageLoader<*, T>? = null
    private var items: List<T> = emptyList()
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    override fun getItemCount(): Int = items.size

    protected fun getItem(position: Int): T? {
        loader?.access(position)
        return items.getOrNull(position)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        loader?.let { listener(it.loadStates.value) }
    }

    fun refresh() { loader?.refresh() }

    fun retry() { loader?.retry() }

    /** Shows [pagingData] and keeps loading its pages; returns only when cancelled. */
    suspend fun submitData(pagingData: PagingData<T>) {
        val current = pagingData.loader
        loader = current
        coroutineScope {
            launch {
                current.items.collect {
                    items = it
                    notifyDataSetChanged()
                }
            }
            launch { current.loadStates.collect { states -> listeners.toList().forEach { it(states) } } }
            current.run()
        }
    }
}
