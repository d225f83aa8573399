/*
 * Wraps ComposableLambda1Content in one ComposableLambda, created on first use of the object and
 * exposed as a static field.
 */
package trade.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas1 {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(-1049200829, false, ComposableLambda1Content)
}
