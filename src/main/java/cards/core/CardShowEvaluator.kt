/*
 * Decides whether a display card may be shown right now, and logs the reason when it may not.
 * canShowCard2 runs three checks in a fixed order: show count, daily time slot, then expiry. It
 * returns false at the first check that fails, so the later checks never run. The time-slot check
 * is a private extension on CardLimits that reads the device clock itself, while the expiry check
 * uses the nowEpoch passed in by the caller.
 */
package cards.core

import logger.Logger
import entity.DisplayCard
import model.CardLimits
import java.util.Calendar

internal class CardShowEvaluator(val logger: Logger) {

    /**
     * Prefix put before every log message from this evaluator.
     */
    val logTag = "CardsCore_2.0.2_Evaluator"

    fun canShowCard2(card: DisplayCard, nowEpoch: Long): Boolean {
        // Checks the show count, the time slot and the expiry
        val limits = card.limits
        // check the show count
        val maxShowCount = limits.maxShowCount
        // A maxShowCount of -1 means no limit; otherwise reaching the limit blocks the card, e.g.
        // a limit of 3 with totalShowCount 3 returns false.
        if (maxShowCount != -1L && card.syncOptions.totalShowCount >= maxShowCount) {
            logger.log(3) { "$logTag canShowCard() : Cannot show card, already shown max times. Card-id: ${card.id}" }
            return false
        }

        // Check showTime, if this card can be shown now.
        if (!limits.isInActiveTimeSlot()) {
            logger.log(3) { "$logTag canShowCard() : Cannot show card, not in the time slot. Card-id: ${card.id}" }
            return false
        }

        // check the expiry
        val expiry = card.expiry
        // An expiry of -1 means the card never expires; nowEpoch is divided by 1000 so it is
        // compared in seconds, e.g. 5_000 gives 5, so an expiry of 4 has passed.
        if (expiry != -1L && expiry < nowEpoch/1000) {
            logger.log(3) { "$logTag canShowCard() : Card has expired. Card-id: ${card.id}" }
            return false
        }

        return true
    }

    // Times are "HH:mm"; a missing start or end means no restriction.
    private fun CardLimits.isInActiveTimeSlot(): Boolean {

        if (showTime.endTime.isEmpty() || showTime.startTime.isEmpty()) {
            return true
        }

        val startTimeTokens = showTime.startTime.split(":")
        val startHours = startTimeTokens[0]
        val startMinutes = startTimeTokens[1]
        // Each time is packed as hours*100 + minutes, e.g. "09:30" gives 930; a value without a
        // colon or with non-numeric parts throws here.
        val startTimeInMinutes: Long = (startHours.toInt() * 100 + startMinutes.toInt()).toLong()

        val endTimeTokens = showTime.endTime.split(":")
        val endHours = endTimeTokens[0]
        val endMinutes = endTimeTokens[1]
        val endTimeInMinutes: Long = (endHours.toInt() * 100 + endMinutes.toInt()).toLong()

        // The current hour and minute come from the device's default time zone.
        val currentTime = Calendar.getInstance()
        val currentHour = currentTime[Calendar.HOUR_OF_DAY]
        val currentMinute = currentTime[Calendar.MINUTE]

        if (startTimeInMinutes == -1L || endTimeInMinutes == -1L) {
            return false
        }
        if (startTimeInMinutes == 0L && endTimeInMinutes == 0L) {
            // default case
            return false
        }
        if (startTimeInMinutes == endTimeInMinutes) {
            // same time
            return false
        }

        var startTime = 0
        var startMinute = 0
        // Unpacking reverses the encoding, e.g. 930 gives hour 9 and minute 30; a packed 0 leaves
        // both at 0.
        if (startTimeInMinutes != 0L) {
            startTime = startTimeInMinutes.toInt() / 100
            startMinute = startTimeInMinutes.toInt() % 100
        }
        var endTime = 0
        var endMinute = 0
        if (endTimeInMinutes != 0L) {
            endTime = endTimeInMinutes.toInt() / 100
            endMinute = endTimeInMinutes.toInt() % 100
        }
        // A start hour after the end hour means the slot wraps past midnight, e.g. 22:00–06:00
        // accepts 23:10 and 03:00 but rejects 06:30, because 30 is after the end minute 0.
        return if (startTime > endTime) {
            if (startTime < currentHour || endTime > currentHour) {
                true
            } else if (startTime == currentHour) {
                currentMinute >= startMinute
            } else endTime == currentHour && currentMinute <= endMinute
        } else if (startTime < endTime) {
            // Hours strictly between start and end pass outright, and the boundary hours are
            // checked by minute, e.g. 09:30–17:15 accepts 12:00 and 17:10 but rejects 09:20.
            if (startTime + 1 <= currentHour && currentHour < endTime) {
                true
            } else if (startTime == currentHour) {
                currentMinute >= startMinute
            } else endTime == currentHour && currentMinute <= endMinute
        } else {
            // When start and end fall in the same hour, e.g. 10:05–10:45, the card passes only
            // during that hour with the minute inside the range.
            startTime == endTime && currentHour == startTime && currentMinute >= startMinute && currentMinute <= endMinute
        }
    }
}
