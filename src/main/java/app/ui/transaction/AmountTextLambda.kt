package app.ui.transaction

import androidx.compose.animation.c_2
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.util.formatAmount
import app.theme2.StyleLocal
import app.ui.util.ComposeUtilsKt
import app.ui.animation.ShakeDefaults
import kotlin.Unit
import app.ui.modal.O1_2

/**
 * Draws one amount as text, taking visibility, color and style from composition locals on each
 * run.
 */
class AmountTextLambda(
    val amount: Double
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(composer: Composer, value: Int) {
        // Low two bits equal to 2 mean the caller reports no change, so the last output is kept
        // when the composer allows skipping.
        if ((value and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The amount is shown only while values are visible.
            val text = if (!composer.consume(ShakeDefaults.defaultProvider).visible) "" else formatAmount(amount, 0, null, 7)
            val color = composer.consume(StyleLocal.localStyle).colors.content.primary()
            val style = ComposeUtilsKt.toAmountStyle(composer.consume(StyleLocal.localStyle).typography.amount)
            O1_2.b(
                text,
                c_2.a(Modifier.Companion, null, 3),
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65528
            )
        }
    }
}
