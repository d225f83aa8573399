/*
 * Declares an empty class with no properties or behavior.
 */
package mapper

class MapperPlaceholder {
}
