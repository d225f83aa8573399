package app.crypto.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.synenia.CryptoPackUiData

/**
 * Runs a source-form composable call with the Composer and changed flags of a compiled restart lambda.
 */
@Suppress("UNCHECKED_CAST")
fun restartComposable(composer: Composer?, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer?, Int) -> Unit)(composer, changed)
}

/**
 * The restart entry points of PackComposables.kt's composables, as the kind-switch lambdas call them.
 */
object PackComposables {
    /** The amount info row (minimum amount, investors, currency) is showInfoRow. */
    fun AmountInfoRow(text: String, bold: String, label: String, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
        restartComposable(composer, changed) { showInfoRow(text, bold, label, modifier) }

    /** The (pack, modifier) composable of PackComposables.kt is showStatusBadges. */
    fun showInfoRow(data: CryptoPackUiData, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
        restartComposable(composer, changed) { showStatusBadges(data, modifier) }

    /** The pack card. */
    fun PackCard(data: CryptoPackUiData, onClick: () -> Unit, currency: String, isFinished: Boolean, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        restartComposable(composer, changed) { showPackCard(data, onClick, currency, isFinished, modifier ?: Modifier) }
}
