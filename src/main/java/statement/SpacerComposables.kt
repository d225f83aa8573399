/*
 * Holds a single reference to SpacerContent under the name spacerLambda.
 */
package statement

object SpacerComposables {
    val spacerLambda = SpacerContent
}
