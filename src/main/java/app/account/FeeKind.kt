/*
 * Chooses which fee title FeeActionRow shows: buy, sell or generic.
 */
package app.account

enum class FeeKind {
    Buy,
    Sell,
    Generic
}
