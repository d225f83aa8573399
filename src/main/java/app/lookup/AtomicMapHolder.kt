/*
 * Keeps a map in a volatile field so lookups see the latest assigned map, reading the field once
 * per call.
 */
package app.lookup

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMapHolder<K : Any, V : Any?> {
	@Volatile
	private var current: Map<K, V> = emptyMap()

	fun get(key: K): V? {
		return current[key]
	}

	private companion object {
		/** Updater for atomic swaps of [current]. */
		private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
			AtomicMapHolder::class.java,
			Any::class.java,
			"current"
		)
	}
}
