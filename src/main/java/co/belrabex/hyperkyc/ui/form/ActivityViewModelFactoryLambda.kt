/*
 * Adapts a fragment into a Function0 that yields a ViewModelProvider.Factory when invoked, for
 * code that takes a factory producer rather than a factory.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.ActivityViewModelFactories

/** Supplies the default ViewModelProvider.Factory of the fragment's host activity. */
class ActivityViewModelFactoryLambda(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Delegates on every call with the held fragment and a fixed description string, so no factory
     * is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ActivityViewModelFactories.requireDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
