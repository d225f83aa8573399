/*
 * Shows the coach-mark sheet, suspending until its show animation ends.
 */
package app.cyravio.listing

internal suspend fun CryptoPackScreenState.showCoachMark() {
    coachMarkState.show()
}
