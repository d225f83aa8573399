package app.detail

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The detail screen that PortfolioEventHandler's case 5 drives (absent from the tree; nothing opens it). Written from
 * that caller only: its sections, and what the case calls on it.
 */
class DetailFragment : Fragment() {

    /** The screen's sections: unavailable shows only the empty state. */
    class Sections(
        val emptyStateView: View?,
        val contentView: View?,
        val infoView: View?,
        val actionView: View?,
        val footerView: View?
    )

    var binding: Sections? = null

    /** What the screen shows, as last handed to it, and whether its content is the flagged kind. */
    var content: Any? = null
    var contentFlag = false
    var isLoading = false

    fun showContent(data: Any?, flag: Boolean) {
        content = data
        contentFlag = flag
    }

    fun showProgress() {
        isLoading = true
    }

    fun hideProgress() {
        isLoading = false
    }
}
