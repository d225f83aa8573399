/*
 * Re-submits a FilterableListAdapter's list on any change, insert or removal, then scrolls the
 * RecyclerView to the top and flushes the binding's pending bindings.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AdapterRefreshObserver<T : Any>(
    private val adapter: FilterableListAdapter<T, *>,
    private val recyclerView: RecyclerView,
    private val bindingProvider: () -> ViewDataBinding?
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        refresh()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        refresh()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        refresh()
    }

    /**
     * The two-argument submitList does not pass through updateList, so items stays unchanged; the
     * scroll happens only when rows exist.
     */
    fun refresh() = adapter.submitList(adapter.currentList) {
        if (adapter.itemCount > 0) recyclerView.scrollToPosition(0)

        bindingProvider()?.run { executePendingBindings() }
    }
}
