/*
 * The three variance kinds, each holding the text that toString returns instead of the constant
 * name.
 */
package typesystem

enum class Variance(private val presentation: String) {
    IN("in"), OUT("out"), INV("");

    override fun toString(): String = presentation
}
