/*
 * Subscribes the given view model to pair info for each symbol name it receives.
 */
package app.util2

import com.ralrevik.feature.future.listing.FPairVM

internal class PairInfoListenerRef(
    private val vm: FPairVM,
) : (String) -> Unit {
    override fun invoke(symbolName: String) {
        vm.startListenPairInfo(symbolName, false)
    }
}
