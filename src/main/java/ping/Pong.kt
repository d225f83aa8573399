/*
 * Immutable wrapper around an untyped response. Only code in this module can construct it.
 */
package ping

data class Pong internal constructor(
    val response: Any?
)
