/*
 * Adapts the attach steps to ViewPager2, whose RecyclerView adapter is observed through
 * AdapterDataObserverAdapter. The pager handler wraps the ViewPager2 and ignores the adapter
 * argument.
 */
package app.dots

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dotsindicator.BaseDotsIndicator

class ViewPager2Attacher : DotsIndicatorAttacher<ViewPager2, RecyclerView.Adapter<*>>() {

    override fun createPagerHandler(
        attachable: ViewPager2,
        adapter: RecyclerView.Adapter<*>
    ): BaseDotsIndicator.Pager = ViewPager2IndicatorHandler(attachable)

    /**
     * Returns null when no adapter is set, which makes attachTo throw IllegalStateException.
     */
    override fun getAttachableAdapter(attachable: ViewPager2): RecyclerView.Adapter<*>? {
        return attachable.adapter
    }

    override fun registerAdapterObserver(
        attachable: ViewPager2,
        adapter: RecyclerView.Adapter<*>,
        onChanged: () -> Unit
    ) {
        adapter.registerAdapterDataObserver(AdapterDataObserverAdapter(onChanged));
    }
}
