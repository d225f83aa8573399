/*
 * Marker for captured types; it declares no members of its own.
 */
package typesystem

interface CapturedTypeMarker : TypeConstructorMarker
