/*
 * Turns every RecyclerView adapter change notification into a call to one no-argument lambda,
 * dropping positions and counts.
 */
package app.dots

import androidx.recyclerview.widget.RecyclerView

class AdapterDataObserverAdapter(private val onChanged: () -> Unit) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        onChanged.invoke()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The two-argument overload already invokes the lambda, so a change with a payload fires
        // it twice.
        onItemRangeChanged(positionStart, itemCount)
        onChanged.invoke()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChanged.invoke()
    }
}
