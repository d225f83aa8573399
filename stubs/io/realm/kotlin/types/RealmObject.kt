// Stand-in for Realm Kotlin's RealmObject (io.realm.kotlin:library-base), which is not served: a plain marker.
package io.realm.kotlin.types

interface RealmObject
