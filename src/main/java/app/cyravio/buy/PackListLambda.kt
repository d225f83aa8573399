/*
 * Implements the function type, so an instance can be passed wherever LazyListScope content is
 * expected; every card shares one currency and one detail callback.
 */
package app.cyravio.buy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.synenia.MyPackUiData

// Row content listing every crypto pack with the given currency.
class PackListLambda(
    private val cryptoPackList: List<MyPackUiData>,
    private val currency: String,
    private val onPackDetail: (String) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Adds one item per pack in list order; an empty list adds none.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(cryptoPackList) { pack ->
            CryptoPackCard(pack, currency, onPackDetail)
        }
    }
}
