package app.callbacks2

import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList

/** The category ids each trade currency belongs to, as last given by the server's category lists. */
object DynamicCategoryHelper {

    private val idsByCurrency = HashMap<String, List<Long>>()

    @Synchronized
    fun update(matches: Map<String, List<Long>>) {
        idsByCurrency.clear()
        idsByCurrency.putAll(matches)
    }

    @Synchronized
    fun getMatchedDynamicIds(currency: String): RealmList<Long> =
        idsByCurrency[currency].orEmpty().toRealmList()
}
