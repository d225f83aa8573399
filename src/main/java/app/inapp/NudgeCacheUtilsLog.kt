/*
 * A lambda that returns a fixed log prefix for removeProcessingAndVisibleNudgeFromCache messages.
 */
package app.inapp

val NudgeCacheUtilsLog: () -> String = {
    "InApp_8.2.0_Utils removeProcessingAndVisibleNudgeFromCache() : "
}
