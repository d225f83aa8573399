/*
 * Tells whether a path evaluation was started by a scheduled job or by a performed event.
 */
package app.campaign.path

internal enum class PathTriggerType {
    SCHEDULED_JOB,
    EVENT_PERFORMED,
}
