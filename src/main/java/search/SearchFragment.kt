package search

import android.widget.Filter
import app.ui.base.BaseFragment

/**
 * A list screen narrowed by a typed query: onSearch keeps the query and updateViews runs the list's
 * filter with it, so an empty query shows the whole list again.
 */
class SearchFragment : BaseFragment() {

    var query: String = ""
        private set

    /** The list adapter's filter; set once the list exists. */
    var filter: Filter? = null

    fun onSearch(query: String) {
        this.query = query
    }

    fun updateViews() {
        filter?.filter(query)
    }
}
