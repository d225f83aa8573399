/*
 * Wraps a string as a ValueProvider whose toString returns the wrapped string unchanged.
 */
package enumvalue

data class LowerCaseValue(override val value: String) : ValueProvider {
    override fun toString(): String = value
}
