/*
 * Hides the coach-mark sheet, suspending until its hide animation ends.
 */
package app.cyravio.listing

internal suspend fun CryptoPackScreenState.hideCoachMarks() {
    coachMarkState.hide()
}
