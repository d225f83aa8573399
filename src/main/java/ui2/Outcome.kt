/*
 * Three data-less outcome singletons: Profit, Loss and Neutral.
 */
package ui2

sealed interface Outcome {
    data object Profit : Outcome
    data object Loss : Outcome
    data object Neutral : Outcome
}
