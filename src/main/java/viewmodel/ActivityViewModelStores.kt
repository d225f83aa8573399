package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** The host activity's ViewModelStore of a fragment (activity-scoped ViewModels). */
object ActivityViewModelStores {
    /** Throws IllegalStateException while the fragment has no activity; [expression] names the read. */
    fun requireViewModelStore(fragment: Fragment, expression: String): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
