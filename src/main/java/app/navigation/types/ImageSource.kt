/*
 * Single-constant enum; IMAGE is its only value.
 */
package app.navigation.types

enum class ImageSource { IMAGE }
