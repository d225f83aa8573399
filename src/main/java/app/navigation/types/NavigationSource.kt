/*
 * Single-constant enum whose only value is NAVIGATION.
 */
package app.navigation.types

enum class NavigationSource { NAVIGATION }
