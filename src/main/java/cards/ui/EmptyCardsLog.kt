/*
 * Lazy log message for updateUi when the category has no cards.
 */
package cards.ui

class EmptyCardsLog(val fragment: CategoryFragment) : () -> String {
    override fun invoke() =
        CategoryFragment.logTag(fragment) + " updateUi() : No cards available. Will show empty indicator."
}
