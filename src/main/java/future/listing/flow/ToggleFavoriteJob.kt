package future.listing.flow

import com.ralrevik.feature.future.listing.FPairVM

/**
 * Body of the coroutine started by FPairVM's toggleFav: hands the pair id to the
 * view model's repository.
 */
class ToggleFavoriteJob(
    private val vm: FPairVM,
    private val pairId: String,
) {
    /**
     * Completes when toggleFav returns and runs on the caller's coroutine.
     */
    suspend fun run() {
        vm.fPairRepo.toggleFav(pairId)
    }
}
