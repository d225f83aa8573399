/*
 * Wraps ComposableLambda3Content in one ComposableLambda, created on first use of the object and
 * exposed as a static field.
 */
package trade.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas3 {
    @JvmField
    val lambda3: ComposableLambda = composableLambdaInstance(347666238, false, ComposableLambda3Content)
}
