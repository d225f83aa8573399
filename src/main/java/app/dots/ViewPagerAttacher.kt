package app.dots

import Q3.a_2
import androidx.viewpager.widget.ViewPager
import dotsindicator.BaseDotsIndicator

class ViewPagerAttacher : DotsIndicatorAttacher<ViewPager, a_2>() {

    override fun createPagerHandler(
        attachable: ViewPager,
        adapter: a_2
    ): BaseDotsIndicator.Pager = ViewPagerIndicatorHandler(attachable)

    override fun getAttachableAdapter(attachable: ViewPager): a_2? {
        return attachable.adapter
    }

    override fun registerAdapterObserver(
        attachable: ViewPager,
        adapter: a_2,
        onChanged: () -> Unit
    ) {
        val adapterObserver = DataSetObserverAdapter(onChanged)
        // Each attach registers one more observer on the adapter's a.
        adapter.a.registerObserver(adapterObserver)
    }
}
