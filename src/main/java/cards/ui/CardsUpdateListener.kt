// Plain stand-in for MoEngage's internal cards-update listener (not served here); only what the merged dispatcher cases call.
package cards.ui

/** Reloads the category while the fragment is started. */
class CardsUpdateListener(val fragment: CategoryFragment) : Runnable {
    override fun run() {
        if (fragment.started) fragment.viewModel.loadCardsForCategory(fragment.categoryName)
    }
}
