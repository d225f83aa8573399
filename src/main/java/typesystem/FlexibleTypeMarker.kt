/*
 * Marker for flexible types, which getRepresentativeType turns into a SimpleType.
 */
package typesystem

interface FlexibleTypeMarker : KotlinTypeMarker
