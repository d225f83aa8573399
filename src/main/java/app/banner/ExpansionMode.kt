/*
 * Declares two expansion modes, Forced and Normal, with no attached behavior.
 */
package app.banner

enum class ExpansionMode {
    Forced,
    Normal
}
