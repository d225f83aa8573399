/*
 * Lazy log message for a generic updateUi entry, prefixed with the fragment's tag.
 */
package cards.ui

class UpdateUiLog(val fragment: CategoryFragment) : () -> String {
    override fun invoke() = CategoryFragment.logTag(fragment) + " updateUi() : "
}
