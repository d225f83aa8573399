/*
 * Marker for the constructors of error types; it declares no members.
 */
package typesystem

interface ErrorTypeConstructorMarker : TypeConstructorMarker
