package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * Builds an event payload from alternating keys and values: of("pair", name, "rate", rate).
 * A null value is kept as null.
 */
object MapBuilder {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun of(vararg keysAndValues: String?): HashMap<String, String> {
        val map = HashMap<String, String?>()
        for (i in 0 until keysAndValues.size - 1 step 2) {
            map[keysAndValues[i]!!] = keysAndValues[i + 1]
        }
        return map as HashMap<String, String>
    }

    /** The same pairing for event properties whose values are not all strings: build("coin", symbol). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> build(vararg keysAndValues: Any?): HashMap<String, V> {
        val map = HashMap<String, Any?>()
        for (i in 0 until keysAndValues.size - 1 step 2) {
            map[keysAndValues[i].toString()] = keysAndValues[i + 1]
        }
        return map as HashMap<String, V>
    }

    /**
     * Applies a layout node's materialized modifier, then opens its content group key (and
     * innerKey when given). The caller closes them.
     */
    @JvmStatic
    fun <N> startContentGroups(
        changed: Int,
        materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
        updater: SkippableUpdater<N>,
        composer: Composer,
        key: Int
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun <N> startContentGroups(
        changed: Int,
        materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
        updater: SkippableUpdater<N>,
        composer: Composer,
        key: Int,
        innerKey: Int
    ) {
        startContentGroups(changed, materializer, updater, composer, key)
        composer.startReplaceableGroup(innerKey)
    }
}
