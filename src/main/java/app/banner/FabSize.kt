/*
 * Two sizes that FabIcon maps to icon size, border, padding and shape.
 */
package app.banner

enum class FabSize {
    Big,
    Small
}
