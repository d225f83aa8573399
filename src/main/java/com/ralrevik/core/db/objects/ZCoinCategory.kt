/*
 * Realm-stored coin category with ordering sequence, name, quote currency and id, plus two shared
 * preset instances built once in the companion object.
 */
package com.ralrevik.core.db.objects

import io.realm.kotlin.types.RealmObject

class ZCoinCategory : RealmObject {
    var sequence: Long = 0
    var categoryName: String = ""
    var quoteCurrency: String = ""
    var categoryID: Long = 0

    companion object {
        val allCategory = ZCoinCategory().apply {
            sequence = 1
            categoryName = "All"
            categoryID = 1
        }
        /**
         * Sequence 0 sorts before allCategory's 1; id -1 differs from allCategory's 1.
         */
        val favoriteCategory = ZCoinCategory().apply {
            categoryID = -1
            categoryName = "fav"
            sequence = 0
        }
    }
}
