/*
 * Adapts a fragment into a Function0 that yields a ViewModelStore when invoked, for code that
 * takes a store producer rather than a store.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import viewmodel.ActivityViewModelStores

/** Supplies the ViewModelStore of the fragment's host activity. */
class ActivityViewModelStoreLambda(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Looks the store up anew on each invocation, so nothing is cached here.
     */
    override fun invoke(): ViewModelStore =
        ActivityViewModelStores.requireViewModelStore(fragment, "requireActivity().viewModelStore")
}
