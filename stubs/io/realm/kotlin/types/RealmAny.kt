// Stand-in for Realm Kotlin's RealmAny (not served): a value of any Realm-supported type.
package io.realm.kotlin.types

interface RealmAny
