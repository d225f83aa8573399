/*
 * Toggles one trade pair's favourite flag through the remote API and reports the outcome as a
 * favourite message on the view model's event flow. The caller invokes the instance from a
 * coroutine. On an accepted status code, the favourites list in the reply decides whether the
 * message says added or removed. Any other status code produces a failed message at error level.
 */
package ralrevik.application.ui.main.ui.instant

import app.ui.ErrorSnackbar
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.ui.main.ui.instant.InstantHomeViewModel.FavouriteMessage
import ralrevik.application.ui.main.ui.instant.models.InstantTradePair

class FavouriteToggleContinuation(
  private val pair: InstantTradePair,
  private val viewModel: InstantHomeViewModel,
) {
  suspend operator fun invoke() {
    val favouriteResponse =
      ApiManager2.updateInstantTradeFavourite(pair.pairId.toString())
    // Both codes mean the toggle went through; the returned favourites tell whether the pair is now in them.
    if (favouriteResponse?.statusCode == ResponseCode.Success.value || favouriteResponse?.statusCode == ResponseCode.NoRecordsFound.value) {
      val favouriteResponseList =
        (favouriteResponse.data as List<InstantFavouritesResponse>?)
      // Ids are compared as strings, so the two id fields need not share a type; a null list
      // counts as removed.
      if (favouriteResponseList?.any { it.tradePairId.toString() == pair.pairId.toString() } == true) {
        viewModel.eventFlow.emit(
          FavouriteMessage(
            direction = "added",
            coinName = pair.currencyName,
            level = ErrorSnackbar.ErrorLevel.INFO
          )
        )
      } else {
        viewModel.eventFlow.emit(
          FavouriteMessage(
            direction = "removed",
            coinName = pair.currencyName,
            level = ErrorSnackbar.ErrorLevel.INFO
          )
        )
      }
    } else {
      viewModel.eventFlow.emit(
        FavouriteMessage(
          direction = "failed",
          coinName = pair.currencyName,
          level = ErrorSnackbar.ErrorLevel.ERROR
        )
      )
    }
  }
}
