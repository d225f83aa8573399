package Go

import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.utils.Utils

/**
 * Refreshes the instant trade favourites when the user has session credentials.
 */
class InstantHomeOnActive {
    suspend operator fun invoke() {
        // Favourites are fetched only when session credentials exist. Otherwise the call does
        // nothing.
        if (Utils.hasSessionCredentials()) {
            ApiManager2.getInstantTradeFavourites()
        }
    }

}
