/*
 * Subscribes to listing prices for the saved currency paired with pairCurrency and records the
 * pair in the repo's recentSearchCoins, so later runs for the same pair return early.
 */
package jalterel.repository

import app.datastore.PreferenceKey.CurrencyKey
import kotlinx.coroutines.delay

class SubscribeListingJob(private val repo: QtRepoImpl, private val pairCurrency: String) {

    private val logger get() = repo.logger
    private val priceHandler get() = repo.priceHandler

    suspend fun run() {
        // Without a saved currency the job returns before doing anything.
        val currency = repo.settings.flowSettings.getString(CurrencyKey.key) ?: return
        if(repo.recentSearchCoins.any { it.first ==  currency && it.second == pairCurrency} ) {
            logger.d("Calling Return as Currency already subscribed -> $currency && $pairCurrency")
            return
        }
        logger.d("Calling unSubscribeListingPrice -> $currency && $pairCurrency")
        // Unsubscribes first and waits 100 ms before subscribing again. With a null priceHandler
        // both calls are skipped, but the pair is still recorded.
        priceHandler?.unSubscribeListingPrice(currency, pairCurrency)
        delay(100)
        logger.d("Calling subscribeListingPrice -> $currency && $pairCurrency")
        priceHandler?.subscribeListingPrice(currency, pairCurrency)

        repo.recentSearchCoins.add(currency to pairCurrency)
    }
}
