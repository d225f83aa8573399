/*
 * Provides a shared empty row lambda for slots that render nothing.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ScreenLambdas {
    val contentLambda: @Composable RowScope.() -> Unit = {}
}
