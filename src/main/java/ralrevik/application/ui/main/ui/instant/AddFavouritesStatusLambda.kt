/*
 * Works as a suspending function that takes a view state and a favourites list and returns a new
 * state in which each coin's favourite flag has been set.
 */
package ralrevik.application.ui.main.ui.instant

import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin

class AddFavouritesStatusLambda :
    suspend (InstantHomeViewModel.ViewState, List<InstantFavouritesResponse>) -> InstantHomeViewModel.ViewState {

    override suspend fun invoke(
        state: InstantHomeViewModel.ViewState,
        favourites: List<InstantFavouritesResponse>
    ): InstantHomeViewModel.ViewState {
        val coinsWithFvStatus = state.coins.map { coin ->
            val isFavourite = favourites.any { coin.id == "${it.tradePairId}" }
            coin.copy(isFavourite = isFavourite)
        }
        return state.copy(coinsWithFvStatus)
    }
}
