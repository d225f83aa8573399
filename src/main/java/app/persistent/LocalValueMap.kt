package app.persistent

import composition.AnimatedState
import composition.LocalKey
import composition.LocalMap
import composition.LocalReads
import composition.LocalReference
import tokens.OwnerToken
import trie.HashNode
import trie.HashTrieMap
import trie.HashTrieMapBuilder

/**
 * Persistent map from LocalKey to AnimatedState. putValue returns a new map and leaves the
 * receiver unchanged.
 */
class LocalValueMap(node: HashNode<LocalKey<Any?>, AnimatedState<Any?>>, size: Int) :
    HashTrieMap<LocalKey<Any?>, AnimatedState<Any?>>(node, size),
    LocalMap {

    override fun builder(): Builder {
        return Builder(this)
    }

    override fun newBuilder(): HashTrieMapBuilder<LocalKey<Any?>, AnimatedState<Any?>> {
        return Builder(this)
    }

    override fun putValue(key: LocalKey<Any?>, value: AnimatedState<Any?>): LocalValueMap {
        val hash = key.hashCode()
        // Starts at the root with shift 0. A null result means the key already held this value.
        val result = rootNode.update(key, hash, 0, value)

        // Nothing changed, so this map can be shared
        if (result == null) {
            return this
        }

        val node = result.node
        // sizeDelta is 1 for a new key and 0 when an existing value is replaced.
        val newSize = entryCount + result.sizeDelta
        return LocalValueMap(node, newSize)
    }

    override fun read(reference: LocalReference<*>): Any? {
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
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * built caches the last map returned by build.
     */
    class Builder(@JvmField var built: LocalValueMap) :
        HashTrieMapBuilder<LocalKey<Any?>, AnimatedState<Any?>>(built) {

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
            // A new map is made only if the trie changed since the last build.
            if (node !== map.rootNode) {
                // A fresh owner token is set because the current nodes are now shared with the
                // returned map.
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
            return super.getOrDefault(key, defaultValue)
        }

        override fun remove(key: LocalKey<Any?>): AnimatedState<Any?>? {
            return super.remove(key)
        }
    }

    companion object {

        /**
         * Shared starting map with the empty root and size 0.
         */
        @JvmField
        val EMPTY: LocalValueMap =
            LocalValueMap(HashNode.EMPTY as HashNode<LocalKey<Any?>, AnimatedState<Any?>>, 0)
    }
}
