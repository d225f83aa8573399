package com.ralrevik.core.db.objects

import io.realm.kotlin.types.RealmObject

/**
 * One trading pair of a coin, with its rate in the primary quote currency (null when not sent).
 */
open class ZCurrPair : RealmObject {
    var pairName: String = ""
    var ratePrimaryCcy: Double? = null
}
