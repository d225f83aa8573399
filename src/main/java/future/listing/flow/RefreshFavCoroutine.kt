/*
 * Refreshes favourites through the view model's repository.
 */
package future.listing.flow

import com.ralrevik.feature.future.listing.FPairVM

private suspend fun refreshFav(vm: FPairVM) { vm.fPairRepo.refreshFav() }
