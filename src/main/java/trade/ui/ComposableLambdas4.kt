/*
 * Wraps the header content and the submenu title content in two ComposableLambda instances. Both
 * are created on first use of the object and exposed as static fields.
 */
package trade.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas4 {
    @JvmField
    val lambda4: ComposableLambda = composableLambdaInstance(-1553510471, false, ComposableLambda4Content)
    @JvmField
    val lambda5: ComposableLambda = composableLambdaInstance(-1795222174, false, ComposableLambda5Content)
}
