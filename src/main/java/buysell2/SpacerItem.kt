/*
 * Emits a list spacer sized 180 when validation is enabled, else 300, also when the flag is null.
 */
package buysell2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.banner.spacerWidth

fun SpacerItem(viewModel: BuySellScreenState): @Composable LazyItemScope.() -> Unit = {
    val value = if (viewModel.isValidationEnabled.value == true) 180 else 300
    spacerWidth(value.toFloat())
}
