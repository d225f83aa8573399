/*
 * Declares an empty class that holds no state and does nothing.
 */
package mapper

class NoopMapper {
}
