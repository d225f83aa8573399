package history

import androidx.fragment.app.Fragment

/** The transaction history list; a tapped transaction opens its detail screen. */
open class HistoryListFragment : Fragment()
