@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.kyc2

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icon.AppIcon
import coin.ui.EmptyState

/**
 * Stores one call's arguments so the same composable can be invoked again with them. Only changed
 * is altered on the way through.
 */
class StatusContentLambda(
    val icon: AppIcon,
    val text: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val index: Int
) : Function2<Composer?, Int, Unit> {
    // index 0 re-runs IconTextRow, any other index re-runs EmptyState
    override fun invoke(composer: Composer?, value: Int) {
        val body: @Composable () -> Unit = body@{
        if ((this).index == 0) {
            // The low bit of changed is always set before updateChangedFlags. The other fields pass
            // through as stored.
            IconTextRow((this).icon, (this).text, (this).modifier)
            return@body
        }
        EmptyState((this).icon, (this).text, (this).modifier)
        }
        // The source form of both calls: the body is invoked as the compiled (Composer, Int) form.
        (body as (Composer, Int) -> Unit)(composer!!, updateChangedFlags((this).changed or 1))
    }
}
