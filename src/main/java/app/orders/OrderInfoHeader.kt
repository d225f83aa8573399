/*
 * Holds a RowScope composable lambda that draws HeaderContent, for slots that take row content.
 */
package app.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val headerComposable: @Composable RowScope.() -> Unit = {
    HeaderContent()
}
