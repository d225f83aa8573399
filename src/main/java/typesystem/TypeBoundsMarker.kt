/*
 * Marker for types that carry bounds; it is usable anywhere a SimpleTypeMarker is expected.
 */
package typesystem

interface TypeBoundsMarker : SimpleTypeMarker
