/*
 * Supplies a ViewPager2 with fragments from a list that addFragment fills. The page count is the
 * list size, and pages follow the order in which fragments were added.
 */
package app.ui.summary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseFragment

class SummaryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance, not a new one; an out-of-range position throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position];
    }

    public fun addFragment(fragment: BaseFragment) {
        fragments.add(fragment)
    }

}
