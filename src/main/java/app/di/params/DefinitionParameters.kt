package app.di.params

import kotlin.reflect.KClass

/**
 * A bag of parameter values used to resolve dependencies.
 * Parameters are **not type-safe**: they are stored as a `List<Any?>` and
 * accessed in insertion order via [takeNext], or by type via [findFirst].
 *
 * The resolution order is controlled by [preferFirst]:
 * - `true`  → always consume the **next** matching parameter (takeNext)
 * - `false` → always look up by **type/class** (findFirst)
 * - `null`  → try [takeNext] first; fall back to [findFirst] if absent
 */
open class DefinitionParameters(
    /**
     * The backing list of parameter values, passed as-is to this constructor.
     * Values can be any type and are consumed in order via [takeNext].
     */
    val _values: List<Any?> = ArrayList(),
) {
    /**
     * Controls the resolution strategy when a parameter of type [T] is requested.
     * - `Boolean.TRUE`  → consume the next sequentially-ordered parameter
     * - `Boolean.FALSE` → search by class type
     * - `null`          → default: try sequential consumption first, then type lookup
     */
    public val preferFirst: Boolean? = null

    /**
     * The current read position within [_values].
     * Incremented after each successful sequential consumption, so the next
     * call to [takeNext] returns the parameter that follows the last one consumed.
     * It is never advanced past the last index of [_values].
     */
    public var index: Int = 0

    /**
     * Fallback resolver: scans ALL parameters front-to-back and returns the
     * first one that is an instance of the given [type].
     *
     * Used when [takeNext] returns `null` and [preferFirst] allows type-based lookup.
     */
    public fun <T> findFirst(type: KClass<*>): T? {
        // Scans the whole list regardless of index, so this can return a value that takeNext
        // already consumed or has not reached yet. Index is never moved here.
        val resolved = _values.firstOrNull { type.isInstance(it) }
            ?.takeIf { type.isInstance(it) }

        // T is erased, so this cast checks nothing at runtime; the isInstance test above is the
        // only real type check.
        return resolved as? T
    }

    /**
     * Returns the parameter at [index] if it is an instance of [type], else `null`.
     *
     * After a match, [index] advances by one so the NEXT call to [takeNext] starts
     * from the following position, unless [index] already points at the last element.
     */
    public fun <T> takeNext(type: KClass<*>): T? {
        // This throws on an empty list, since index 0 is then out of range; resolve guards against
        // that before calling here.
        val resolved = _values[index].takeIf { type.isInstance(it) }?.takeIf { type.isInstance(it) }

        // Index stops at the last slot, so repeated calls keep returning the final value. With
        // ["a", 1]: String gives "a" and index becomes 1; Int gives 1 and index stays 1; Int again
        // gives 1.
        if (resolved != null && index < _values.size - 1) {
            /* Advance to the next position so subsequent calls skip this slot. */
            index++
        }

        return resolved as? T
    }

    /**
     * Primary entry point for resolving a given parameter [clazz].
     *
     * - Returns `null` immediately if the backing [_values] list is empty.
     * - When [preferFirst] is `null`: tries [takeNext] first, falling through to
     *   [findFirst] if sequential consumption yields `null`.
     * - When [preferFirst] is explicitly `true` or `false`: applies only the
     *   corresponding lookup method.
     */
    public open fun <T> resolve(clazz: KClass<*>): T? {
        // Required before takeNext, which indexes the list directly.
        if (_values.isEmpty()) {
            return null
        }

        return when (preferFirst) {
            /* null → default: try sequential consumption first, then type-based search. */
            null -> takeNext<T>(clazz) ?: findFirst(clazz)

            /* true  → only sequential consumption; no type-based fallback. */
            true  -> takeNext(clazz)

            /* false → only type-based search; no sequential consumption. */
            false -> findFirst(clazz)
        }
    }

    /**
     * Prints a snapshot of the values, not the current index.
     */
    final override fun toString(): String = buildString { this.append("DefinitionParameters").append(_values.toList()) }
}
