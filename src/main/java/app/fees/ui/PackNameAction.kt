@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.fees.ui

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PackNameAction(
    val packId: Long,
    val packName: String,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer_: Composer?, changedFlags: Int) {
        // Only changed gets 0x1 set. changed1 is passed as a plain Int, and changedFlags is
        // unused.
        // The banner is re-run in source form, so changed1 (its defaults mask) is not passed.
        val body: @Composable () -> Unit = {
        PaymentSheets.showPackBanner(
            packId,
            packName,
            modifier,
        )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer?, Int) -> Unit)(composer_, updateChangedFlags(changed or 0x1))
    }
}
