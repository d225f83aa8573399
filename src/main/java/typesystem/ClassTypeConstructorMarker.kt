/*
 * Marker for class type constructors; it declares no members and extends KotlinTypeMarker.
 */
package typesystem

interface ClassTypeConstructorMarker : KotlinTypeMarker
