/*
 * Runs a block chosen by factoryId. Id 0 takes a MutableRealm and swaps the stored quote
 * currencies for the given ones. Id 1 takes a LazyListScope and calls c with the list's size plus
 * Carousel accessor and content objects that wrap the list. Any other id passes the list and a Map
 * receiver to MongoCollectionImpl.c.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListScope
import app.referral.ui.Carousel
import com.ralrevik.core.db.objects.ZQuoteCurrency
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.mongodb.internal.MongoCollectionImpl

public class QuoteCurrencyWriter(val factoryId: Int, val  quoteCurrencyList: List<Any?> ) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        when (factoryId){
            0 ->  {
                // The cast throws ClassCastException unless the receiver is the MutableRealm of a
                // write block.
                val realm = receiver as MutableRealm
                // Clearing every ZQuoteCurrency first means currencies absent from the new list do
                // not survive.
                realm.delete(realm.query(ZQuoteCurrency::class, "TRUEPREDICATE"))
                (quoteCurrencyList as List<ZQuoteCurrency>).forEach { currency->
                    realm.copyToRealm(currency, UpdatePolicy.ALL)
                }

                return Unit
            }

            1 -> {
                val lazyRow = receiver as LazyListScope

                lazyRow.c(
                    quoteCurrencyList.size,
                    null,
                    Carousel.CarouselItemAccessor(quoteCurrencyList),
                    y0.a_2(-1091073711, Carousel.CarouselItemContent(quoteCurrencyList), true)
                )
                return Unit
            }

            else -> return MongoCollectionImpl.c(quoteCurrencyList, receiver as Map<*, *>)
        }
    }
}
