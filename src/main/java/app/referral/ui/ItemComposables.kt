/*
 * Exposes a lazy-list item lambda whose only content is the Illustration.
 */
package app.referral.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ItemComposables {
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Illustration()
    }
}
