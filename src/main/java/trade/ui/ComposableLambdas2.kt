/*
 * Wraps ComposableLambda2Content in one ComposableLambda, created on first use of the object and
 * exposed as a static field.
 */
package trade.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas2 {
    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(-3377506, false, ComposableLambda2Content)
}
