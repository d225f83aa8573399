/*
 * A Runnable that records pendingFragment on the activity and then replaces the content of
 * R.id.realTimePriceFrame with fragment under tag. addToBackStack is fixed at false, so only the
 * first branch runs.
 */
package app.ui.callbacks2

import androidx.fragment.app.Fragment
import ralrevik.application.R
import ralrevik.application.ui.activity.ArchiveAddressActivity

class FragmentReplaceTask(private val activity: ArchiveAddressActivity, private val pendingFragment: Fragment, private val fragment: Fragment, private val tag: String) : Runnable {
        private val addToBackStack: Boolean = false
        private val containerId: Int = R.id.realTimePriceFrame
        override fun run() {
                // This is set before the transaction and can differ from the fragment actually
                // placed.
                activity.fragment = pendingFragment
                if (!addToBackStack) {
                        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                        fragmentTransaction.replace(containerId, fragment, tag)
                        // Unlike commit, this does not throw after the activity's state is saved,
                        // though the change may then be lost.
                        fragmentTransaction.commitAllowingStateLoss()
                } else {
                        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                        fragmentTransaction.replace(containerId, fragment, tag)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                }
        }
}
