package ralrevik.application.ui.main.ui.instant

import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin

class AddFavouritesStatusLambda :
    suspend (InstantCoinsFragment.ViewState, List<InstantFavouritesResponse>) -> InstantCoinsFragment.ViewState {

    override suspend fun invoke(
        state: InstantCoinsFragment.ViewState,
        favourites: List<InstantFavouritesResponse>
    ): InstantCoinsFragment.ViewState {
        // Every coin's flag is recomputed, so earlier favourite marks never carry over.
        val coinsWithFvStatus = state.coins.map { coin ->
            val isFavourite = favourites.any { coin.id == "${it.tradePairId}" }
            coin.copy(isFavourite = isFavourite)
        }
        return state.copy(coinsWithFvStatus)
    }
}
