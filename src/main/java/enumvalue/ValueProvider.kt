/*
 * Declares a single read-only string value for implementing types to expose.
 */
package enumvalue

interface ValueProvider {
    val value: String
}
