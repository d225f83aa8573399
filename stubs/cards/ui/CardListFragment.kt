// Stand-in for the marketing SDK's cards list screen (not served): instead of one tab per card
// category it shows the tree's category page for all cards, with the app id it was given.
package cards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class CardListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        frame.id = View.generateViewId()
        if (savedInstanceState == null) {
            val page = CategoryFragment()
            page.arguments = Bundle(arguments ?: Bundle()).apply { putString("category_name", "All") }
            childFragmentManager.beginTransaction().add(frame.id, page).commit()
        }
        return frame
    }
}
