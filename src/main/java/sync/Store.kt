/*
 * Marker interface with key and value type parameters and no members.
 */
package sync

interface Store<K, V>
