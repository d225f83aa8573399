package market

import app.auth2.FirebaseStore
import com.google.firebase.database.Query
import ralrevik.application.data.managers.CountryManager

/**
 * Builds the market-data query whose updates refresh the instant coin list of one currency: the
 * trending path multifiatTrending/<country code>/<currency>/data on the secondary database.
 */
object StreamRequestFactory {
    @JvmStatic
    fun getInstance(): StreamRequestFactory = this

    fun create(currency: String?): Query = FirebaseStore.secondaryDatabase.child(
        "multifiatTrending/" + CountryManager.getInstance().getConfigHolder().getCountryCode() + "/" + currency + "/data"
    )
}
