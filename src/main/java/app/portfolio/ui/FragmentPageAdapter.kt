/*
 * ViewPager2 adapter that serves pages from a list the caller fills. The list must hold every page
 * before pages are requested.
 */
package app.portfolio.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance itself, so the position must be within the list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
