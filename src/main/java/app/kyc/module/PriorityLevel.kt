/*
 * Four singleton levels, each carrying a numeric priority from 0 for none to 3 for high.
 */
package app.kyc.module

sealed class PriorityLevel(val priority: Int) {
    object PriorityNone : PriorityLevel(0)
    object PriorityHigh : PriorityLevel(3)
    object PriorityMedium : PriorityLevel(2)
    object PriorityLow : PriorityLevel(1)
}
