/*
 * Casts its single argument to a Map and passes it with two stored g_2 values and the flag to
 * MongoCollectionImpl.j.
 */
package app.kyc.ui3

import io.realm.kotlin.mongodb.internal.MongoCollectionImpl
import org.mongodb.kbson.g_2

class KycReviewLazyContent(
    private val value: g_2,
    private val text: g_2,
    private val modifier: Boolean
) : (Any?) -> Any? {

    /**
     * The cast throws when the argument is null or not a Map.
     */
    override fun invoke(documentEntity: Any?): Any? {
        return MongoCollectionImpl.j(
            value,
            text,
            modifier,
            documentEntity as Map<*, *>
        )
    }
}
