/*
 * Wraps the view model's pair info refresh as a function value.
 */
package future.listing.flow

import com.ralrevik.feature.future.listing.FPairVM

class RefreshPairInfoFunction(
    private val lvm: FPairVM
):()->Unit {
    override fun invoke() {
        lvm.refreshPairInfo()
    }
}
