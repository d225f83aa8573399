/*
 * Stores one socket price message's listings under its quote currency in the local data provider.
 */
package jalterel.repository

import app.alrilia.QtListingPrice

class ListenQtSocketResponseCoroutine(
    private val repo: QtRepoImpl,
    private val message: QtListingPrice
) {

    suspend operator fun invoke() {
        repo.localQTDataProvider.saveListings(message.quoteCurrency, message.list)
    }
}
