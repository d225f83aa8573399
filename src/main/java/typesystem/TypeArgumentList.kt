/*
 * A growable list of type projections that also serves as a TypeArgumentListMarker; capacity only
 * presizes the storage.
 */
package typesystem

class TypeArgumentList(capacity: Int) : TypeArgumentListMarker, ArrayList<TypeProjectionMarker>(capacity)
