/*
 * Empty marker for the type parameters that the TypeSystemContext lookups return.
 */
package typesystem

interface TypeArgumentMarker
