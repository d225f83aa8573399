/*
 * Realm-persisted record that holds only a pair id.
 */
package com.ralrevik.core.db.objects

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class ZFavCoin : RealmObject {
    /**
     * As primary key, each pairId value is stored at most once.
     */
    @PrimaryKey
    var pairId: Long = 0L
}
