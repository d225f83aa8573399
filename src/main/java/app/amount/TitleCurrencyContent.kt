/*
 * Holds the arguments for AmountInputs.TitleCurrencyRow and passes value, modifier, title,
 * currency, onClick and enabled to it when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TitleCurrencyContent(
    val value: Double,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier?,
    val title: String,
    val currency: String,
    val onClick: Function0<Unit>,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        AmountInputs.TitleCurrencyRow(
            value,
            modifier,
            title,
            currency,
            onClick,
            enabled
        )
    }
}
