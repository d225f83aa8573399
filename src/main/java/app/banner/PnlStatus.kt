/*
 * Lists the three profit/loss states that choose a tag's colors and icon.
 */
package app.banner

sealed interface PnlStatus {
    data object Loss : PnlStatus

    data object Neutral : PnlStatus

    data object Profit : PnlStatus
}
