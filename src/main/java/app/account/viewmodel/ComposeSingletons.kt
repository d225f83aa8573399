/*
 * Holds one shared composable lambda, themeContent, whose body renders nothing.
 */
package app.account.viewmodel

import androidx.compose.runtime.Composable

class ComposeSingletons {
    companion object {
        val themeContent = @Composable { }
    }
}
