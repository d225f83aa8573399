/*
 * Single-method contract for deciding whether one type is a subtype of another.
 */
package typesystem

interface TypeCheckerProvider {
    fun isSubtype(subType: KotlinTypeMarker, superType: KotlinTypeMarker): Boolean
}
