package com.ralrevik.core.db.objects

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class ZRecentSearchCoin : RealmObject {

    /**
     * Primary key allows one row per pairId; a coin searched again replaces its row.
     */
    @PrimaryKey
    var pairId: Long = 0

    var timeStamp: Long = 0
}
