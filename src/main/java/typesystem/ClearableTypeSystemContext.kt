/*
 * A type system context that can also be told to drop whatever it has cached.
 */
package typesystem

interface ClearableTypeSystemContext : TypeSystemContext {
    fun clearCaches()
}
