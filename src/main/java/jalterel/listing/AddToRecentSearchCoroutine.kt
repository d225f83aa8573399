/*
 * A suspend block for launch that saves the given coin through the view model's repository,
 * ignoring the scope argument.
 */
package jalterel.listing

import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.CoroutineScope

class AddToRecentSearchCoroutine(
    private val viewModel: QtListingViewModel,
    private val coin: ZInstantCoin
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.qtRepo.saveInstantCoin(coin)
    }

}
