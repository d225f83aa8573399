/*
 * Runs a write block chosen by factoryId. Id 0 takes a MutableRealm and replaces the stored
 * favourites with one ZFavCoin per pair id. Any other id passes the list and a Map receiver to
 * MongoCollectionImpl.f.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZFavCoin
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.mongodb.internal.MongoCollectionImpl

class FavCoinWriter(val factoryId: Int, val pairIds: List<Any?>) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        when (factoryId){
            0 -> {
                val realm = receiver as MutableRealm
                // TRUEPREDICATE matches every ZFavCoin, so ids missing from the new list are
                // dropped.
                realm.delete(realm.query(ZFavCoin::class, "TRUEPREDICATE"))
                (pairIds as List<Number>).forEach { number->
                    val pairId = number.toLong()
                    val favCoin = ZFavCoin()
                    favCoin.pairId = pairId
                    realm.copyToRealm(favCoin, UpdatePolicy.ALL)
                }
                return Unit
            }
            else -> return MongoCollectionImpl.f(pairIds, receiver as Map<*, *>)
        }
    }
}
