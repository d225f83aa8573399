/*
 * Adapts the attach steps to the classic ViewPager. It observes the PagerAdapter through a
 * DataSetObserver that forwards each change to the indicator's refresh lambda.
 */
package app.dots

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import dotsindicator.BaseDotsIndicator

class ViewPagerAttacher : DotsIndicatorAttacher<ViewPager, PagerAdapter>() {

    override fun createPagerHandler(
        attachable: ViewPager,
        adapter: PagerAdapter
    ): BaseDotsIndicator.Pager = ViewPagerIndicatorHandler(attachable)

    /**
     * Returns null when no adapter is set, which makes attachTo throw IllegalStateException.
     */
    override fun getAttachableAdapter(attachable: ViewPager): PagerAdapter? {
        return attachable.adapter
    }

    override fun registerAdapterObserver(
        attachable: ViewPager,
        adapter: PagerAdapter,
        onChanged: () -> Unit
    ) {
        val adapterObserver = DataSetObserverAdapter(onChanged)
        adapter.registerDataSetObserver(adapterObserver)
    }
}
