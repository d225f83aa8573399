// Stand-in for Realm Kotlin's realmListOf (not served): an unmanaged list holding the elements.
package io.realm.kotlin.ext

import io.realm.kotlin.types.RealmList

private class UnmanagedRealmList<E>(list: MutableList<E>) : RealmList<E>, MutableList<E> by list

fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList(elements.toMutableList())

fun <T> Iterable<T>.toRealmList(): RealmList<T> = UnmanagedRealmList(toMutableList())
