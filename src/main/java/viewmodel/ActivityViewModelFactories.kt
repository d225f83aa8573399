package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The host activity's default ViewModel factory of a fragment (activity-scoped ViewModels). */
object ActivityViewModelFactories {
    /** Throws IllegalStateException while the fragment has no activity; [expression] names the read. */
    fun requireDefaultViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
