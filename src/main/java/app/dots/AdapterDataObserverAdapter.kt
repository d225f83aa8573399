package app.dots

import androidx.recyclerview.widget.RecyclerView

/**
 * Routes each overridden data callback to onChanged, ignoring positions and counts.
 */
class AdapterDataObserverAdapter(private val onChanged: () -> Unit) : RecyclerView.AdapterDataObserver() {

    override fun a() {
        onChanged.invoke()
    }

    override fun b() {
        onChanged.invoke()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        b()
        onChanged.invoke()
    }

    override fun d(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun e(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun f(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }
}
