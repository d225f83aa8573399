/*
 * Marker for captured type constructors; it adds nothing to TypeConstructorMarker.
 */
package typesystem

interface CapturedTypeConstructorMarker : TypeConstructorMarker
