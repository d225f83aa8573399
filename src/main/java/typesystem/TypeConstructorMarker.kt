/*
 * Root marker for type constructors; it declares no members, so implementations supply all
 * behavior.
 */
package typesystem

interface TypeConstructorMarker
