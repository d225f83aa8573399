/*
 * Lazy log message for updateAvailable, prefixed with the fragment's tag.
 */
package cards.ui

class UpdateAvailableLog(val fragment: CategoryFragment) : () -> String {
    override fun invoke() = CategoryFragment.logTag(fragment) + " updateAvailable() : "
}
