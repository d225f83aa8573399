/*
 * Packs a choice of composable and its two arguments into one Function2<Composer?, Int, Unit>
 * object, so one class can stand in for six different restart lambdas. The constructor stores the
 * recomposition flags, a variant number and two untyped arguments. invoke switches on the variant,
 * casts the arguments to the types that branch's target expects, and calls the matching private
 * restart form below with changed forced to have bit 0 set. Each restart form hands composer and
 * changed to restartComposable and calls the real composable with its own parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.crypto.ui

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.synenia.CryptoPackUiData
import app.checkout.PriceData
import app.checkout.showAmountRows
import app.kyc2.ReasonsSheet
import app.settings.SocialIconButtons
import app.theme.ThemedContent
import app.ui.text.TextCard

class ComposeLambdaDispatcher(
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
    private val arg0: Any?,
    private val arg1: Any?,
) : Function2<Composer?, Int, Unit> {

    /**
     * Variants 0 to 4 each select a fixed target, and every other value, including negatives,
     * falls to ThemedContent because the constructor is public. A wrong argument type shows up as
     * ClassCastException only when the lambda runs. Casts to generic function or list types check
     * only the erased class.
     */
    override fun invoke(composer: Composer?, ignored: Int): Unit = when (variant) {
        0 -> PackComposables.showInfoRow(
            arg0 as CryptoPackUiData, arg1 as Modifier, composer,
            updateChangedFlags(changed or 1), defaults
        )

        1 -> showAmountRows(
            arg0 as PriceData, arg1 as Modifier, composer,
            updateChangedFlags(changed or 1), defaults
        )

        // Unlike the other branches, the callback comes in arg0 and the modifier in arg1, and this
        // restart form takes its flags before the composer.
        2 -> SocialIcons.SocialIconButtons(
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            arg1 as Modifier,
            arg0 as Function1<Int, Unit>
        )

        3 -> ReasonsSheet(
            arg0 as List<String>, arg1 as Modifier, composer,
            updateChangedFlags(changed or 1), defaults
        )

        4 -> TextCard(
            arg0 as String,
            arg1 as Modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )

        else -> ThemedContent(
            arg0, arg1 as Function2<Composer?, Int, Unit>, composer,
            updateChangedFlags(changed or 1), defaults
        )
    }
}

// Restart forms of the composables above, calling them in source form with their own parameters.
private fun showAmountRows(priceData: PriceData, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { showAmountRows(priceData, modifier) }

private object SocialIcons {
    @Suppress("UNCHECKED_CAST")
    fun SocialIconButtons(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier, onClick: Function1<*, Unit>) =
        restartComposable(composer, changed) { SocialIconButtons(onClick as (String) -> Unit, modifier) }
}

private fun ReasonsSheet(reasons: List<String>, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { ReasonsSheet(reasons, modifier) }

private fun TextCard(text: String, modifier: Modifier, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { TextCard(text, modifier) }

@Suppress("UNCHECKED_CAST")
private fun ThemedContent(mode: Any?, content: Function2<Composer?, Int, Unit>, composer: Composer?, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { ThemedContent(mode as app.theme.ThemeMode, content as @androidx.compose.runtime.Composable () -> Unit) }
