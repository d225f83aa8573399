/*
 * Lazy log message for updateUi when cards exist, prefixed with the fragment's tag.
 */
package cards.ui

class CardsAvailableLog(val fragment: CategoryFragment) : () -> String {
    override fun invoke() = CategoryFragment.logTag(fragment) + " updateUi() : Cards available"
}
