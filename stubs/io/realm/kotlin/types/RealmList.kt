// Stand-in for Realm Kotlin's RealmList (not served): an unmanaged list.
package io.realm.kotlin.types

interface RealmList<E> : MutableList<E>
