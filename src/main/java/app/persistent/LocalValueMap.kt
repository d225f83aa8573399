/*
 * A persistent hash trie map from composition locals to their states that also serves as the
 * runtime's composition local map. putValue and Builder.build return the existing map when the
 * trie is unchanged, so updates that change nothing keep the map's identity; otherwise a new
 * LocalValueMap wraps the new root node. get with a composition local reads through the runtime's
 * read helper, and the other overrides pass straight to the persistent hash map and its builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.persistent

import androidx.compose.runtime.State as AnimatedState
import androidx.compose.runtime.CompositionLocal as LocalKey
import androidx.compose.runtime.PersistentCompositionLocalMap as LocalMap
import androidx.compose.runtime.read
import androidx.compose.runtime.CompositionLocal as LocalReference
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership as OwnerToken
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode as HashNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap as HashTrieMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder as HashTrieMapBuilder

class LocalValueMap(node: HashNode<LocalKey<Any?>, AnimatedState<Any?>>, size: Int) :
    HashTrieMap<LocalKey<Any?>, AnimatedState<Any?>>(node, size),
    LocalMap {

    override fun builder(): Builder {
        return Builder(this)
    }

    fun newBuilder(): HashTrieMapBuilder<LocalKey<Any?>, AnimatedState<Any?>> {
        return Builder(this)
    }

    /**
     * update returns null when the key already maps to this very value. Otherwise the result holds
     * the new root and a size change: 1 for a new key, 0 for a replaced value.
     */
    override fun putValue(key: LocalKey<Any?>, value: AnimatedState<Any?>): LocalValueMap {
        val hash = key.hashCode()
        val result = rootNode.update(key, hash, 0, value)

        // Nothing changed, so this map can be shared
        if (result == null) {
            return this
        }

        val node = result.node
        val newSize = entryCount + result.sizeDelta
        return LocalValueMap(node, newSize)
    }

    override fun <T> get(reference: LocalReference<T>): T {
        return LocalReads.read(this, reference)
    }

    override fun containsKey(key: LocalKey<Any?>): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: AnimatedState<Any?>): Boolean {
        return super.containsValue(value)
    }

    override operator fun get(key: LocalKey<Any?>): AnimatedState<Any?>? {
        return super.get(key)
    }

    override fun getOrDefault(key: LocalKey<Any?>, defaultValue: AnimatedState<Any?>): AnimatedState<Any?> {
        return super<HashTrieMap>.getOrDefault(key, defaultValue)
    }

    /**
     * built is the last map handed out; the builder starts from it and compares its root against
     * the current node to tell whether any edit happened.
     */
    class Builder(@JvmField var built: LocalValueMap) :
        HashTrieMapBuilder<LocalKey<Any?>, AnimatedState<Any?>>(built), LocalMap.Builder {

        override fun containsKey(key: LocalKey<Any?>): Boolean {
            return super.containsKey(key)
        }

        override fun containsValue(value: AnimatedState<Any?>): Boolean {
            return super.containsValue(value)
        }

        // Reuses the last built map while the trie has not been modified
        override fun build(): LocalValueMap {
            val node = currentNode
            var map = built
            if (node !== map.rootNode) {
                // A fresh ownership token makes later edits through this builder copy trie nodes
                // instead of changing the nodes now shared with the returned map.
                ownerToken = OwnerToken()
                map = LocalValueMap(currentNode, size)
            }
            built = map
            return map
        }

        override operator fun get(key: LocalKey<Any?>): AnimatedState<Any?>? {
            return super.get(key)
        }

        override fun getOrDefault(key: LocalKey<Any?>, defaultValue: AnimatedState<Any?>): AnimatedState<Any?> {
            return super<HashTrieMapBuilder>.getOrDefault(key, defaultValue)
        }

        override fun remove(key: LocalKey<Any?>): AnimatedState<Any?>? {
            return super<HashTrieMapBuilder>.remove(key)
        }

        // R8's name of PersistentHashMapBuilder's ownership.
        private var ownerToken: OwnerToken
            get() = ownership
            set(value) { ownership = value }
    }

    companion object {

        /**
         * Shared empty map over the trie's empty node with size 0; putValue on it returns new maps
         * and leaves it empty.
         */
        @JvmField
        val EMPTY: LocalValueMap =
            LocalValueMap(HashNode.EMPTY as HashNode<LocalKey<Any?>, AnimatedState<Any?>>, 0)
    }
}

// R8's names of the runtime's PersistentHashMap members and CompositionLocalMap's read.
private val <K, V> HashTrieMap<K, V>.rootNode: HashNode<K, V> get() = node
private val HashTrieMap<*, *>.entryCount: Int get() = size
private val HashTrieMapBuilder<LocalKey<Any?>, AnimatedState<Any?>>.currentNode: HashNode<LocalKey<Any?>, AnimatedState<Any?>>
    get() = node
/**
 * Reorders the arguments for the trie's put, which takes the hash before the key; shift 0 starts
 * at the root level.
 */
private fun <K, V> HashNode<K, V>.update(key: K, hash: Int, shift: Int, value: V) = put(hash, key, value, shift)
private object LocalReads {
    fun <T> read(map: LocalMap, key: LocalReference<T>): T = map.read(key)
}
