/*
 * States whether an event node concerns an event that has executed or one that has not.
 */
package app.campaign.path

internal enum class EventExecutionState {
  HAS_EXECUTED,
  HAS_NOT_EXECUTED,
}
