// Stand-in for Realm Kotlin's ResultsChange (not served): the results as they stand after a change.
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults

class ResultsChange<T>(val list: RealmResults<T>)
