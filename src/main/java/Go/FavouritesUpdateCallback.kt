/*
 * Turns favourites data into feedback on the chart screen. The icon branch reads a list of
 * favourites, and the other branch reads a single add, remove or failure result. Each branch casts
 * the untyped value, so a value of the wrong type throws ClassCastException. QTChartSellCallback
 * registers the mode 1 form as an observer of the view model's event flow.
 */
package Go

import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.InstantHomeViewModel.FavouriteMessage
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity
import ralrevik.application.utils.showSnackbar
import java.util.Locale

/**
 * Mode 0 updates the favourite icon from the favourites list; any other mode reports a favourite update result.
 */
class FavouritesUpdateCallback(
    private val activity: QTChartScreenActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val favourites = value as List<InstantFavouritesResponse>?
                // The current pair is a favourite when any entry carries its id
                val isFavourite = favourites!!.any { response ->
                    val currentPair = TradeManager.getInstance().selectedInstantTradePair
                    // The selected pair is read from TradeManager for each entry. With no selected
                    // pair, or with an empty list, the result is false, while a null list throws
                    // at the !!.
                    currentPair != null && response.tradePairId == currentPair.pairId
                }
                if (isFavourite) {
                    activity.binding.toolbar.view.setIcon(2131231808)
                } else {
                    activity.binding.toolbar.view.setIcon(2131231551)
                }
            }
            else -> {
                val favouritesResult = value as FavouriteMessage
                // Only the exact direction "failed" is an error; that path shows the error
                // snackbar and returns before any success text is built.
                val failedToUpdate = favouritesResult.direction == "failed"
                val errorLevel = favouritesResult.level
                var coinName = favouritesResult.coinName
                if (failedToUpdate) {
                    coinName = coinName.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                    showSnackbar(
                        activity,
                        "Something went wrong!",
                        "$coinName couldnot be updated.",
                        errorLevel
                    )
                    return
                }
                val status = favouritesResult.direction
                val statusText = status.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.ROOT
                    ) else it.toString()
                }
                // Any direction other than "added" gets the From wording: direction "removed" with
                // coin "btc" gives "Coin Removed From Favourites !" and "Btc has been removed from
                // your favourites".
                val title = "Coin $statusText ${if (status == "added") "To" else "From"} Favourites !"
                coinName = coinName.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                val message =
                    "$coinName has been ${status.lowercase()} ${if (status == "added") "to" else "from"} your favourites"

                showSnackbar(activity, title, message, errorLevel)
            }
        }
    }
}
