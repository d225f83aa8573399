/*
 * Inserts a recent-search record holding the given coin id and timestamp into a Realm write and
 * returns the managed copy.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZRecentSearchCoin
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class RecentSearchCoinWriter(@JvmField val coinId: Long, @JvmField val searchTime: Long) :
    Function1<MutableRealm, ZRecentSearchCoin> {
    override fun invoke(realm: MutableRealm): ZRecentSearchCoin {
        // UpdatePolicy.ALL replaces an existing object with the same primary key instead of
        // rejecting the insert.
        return realm.copyToRealm(
            ZRecentSearchCoin().apply {
                pairId = coinId
                timeStamp = searchTime
            },
            updatePolicy = UpdatePolicy.ALL
        )
    }
}
