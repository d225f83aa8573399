/*
 * Refreshes pair info by clearing the repository cache.
 */
package future.listing.flow

import com.ralrevik.feature.future.listing.FPairVM

/**
 * Nothing is refetched here; only the cache is cleared.
 */
private suspend fun refreshPairInfo(vm: FPairVM) { vm.fPairRepo.clearCache() }
