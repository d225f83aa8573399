/*
 * Holds a reusable default sheet body that calls content() within a ColumnScope.
 */
package app.currency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object BottomSheetHolder {
    val defaultSheet: @Composable ColumnScope.() -> Unit = {
        content()
    }
}
