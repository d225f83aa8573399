/*
 * Wraps the view model as a function value that sets its search query.
 */
package future.listing.flow

import com.ralrevik.feature.future.listing.FPairVM

class PickerSearchFunction(
    private val lvm: FPairVM
): (String) -> Unit {
    override fun invoke(p1: String) {
        lvm.setSearchQuery(p1)
    }
}
