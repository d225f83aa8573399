/*
 * Lists the three gender values available inside this module.
 */
package app.session

internal enum class Gender {
    MALE, FEMALE, OTHER
}
